/*
 * Fetches content tag groups from the official-account label endpoint and hands them to the given
 * view model's groupList. The request runs on the io scheduler and results arrive on the main
 * thread; a non-empty list is posted as is, while a failure or an empty result shows a message and
 * posts null.
 */
package com.daldenia.app.officialaccounts.ui.mvvm.request

import android.annotation.SuppressLint
import network.ServiceFactory
import app.officialaccounts.net.OfficialAccountApi
import app.officialaccounts.net.OfficialAccountHost
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.officialaccounts.ui.mvvm.viewmodel.LKOfficialAccountContentTagViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContentTagRequest(private val viewModel: LKOfficialAccountContentTagViewModel): JetpackBaseViewModel() {

    private val apiService = ServiceFactory.create(OfficialAccountApi::class.java)

    @SuppressLint("CheckResult")
    fun loadContentTags() {
        apiService.getContentTags(OfficialAccountHost.labelUrl)
            .compose(getTransformerWithLoading(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val group = it?.data
                    // An exception thrown here inside the RxJava success lambda is passed to the
                    // error lambda, so missing or empty data ends with this message shown and null
                    // posted.
                    require(!(it == null || group == null || group.isEmpty())) { "没有数据" }
                    viewModel.groupList.postValue(it?.data)
                },
                {
                    showErrorMessage(it?.message)
                    // Null tells observers that no tags were loaded.
                    viewModel.groupList.postValue(null)
                }
            )
    }

}
