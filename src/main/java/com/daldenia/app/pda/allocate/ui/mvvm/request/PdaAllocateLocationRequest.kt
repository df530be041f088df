/*
 * Fetches the store locations for the department, goods and bill direction held in the view
 * model's observable fields, and publishes them through listData.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.request

import android.annotation.SuppressLint

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import network.ServiceFactory
import app.listdata.ListDataModel
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateLocationListViewModel
import app.pda.api.ApiUrls
import app.pda.api.PdaApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PdaAllocateLocationRequest(private val viewModel: PdaAllocateLocationListViewModel) : JetpackBaseViewModel() {

    private val pdaApi = ServiceFactory.createService(PdaApi::class.java)

    @SuppressLint("CheckResult")
    fun loadLocations() {
        // The fields are read at call time, so they must be set on the view model before
        // loadLocations runs; unset fields are sent as null.
        var map = HashMap<String, Any?>()
        val instance = AppConfigManager.getInstance()
        map["_platform_num"] =instance.platformNum
        map["dept_code"] = viewModel.dept_code.get()
        map["goods_code"] = viewModel.goods_code.get()
        map["billDirection"] = viewModel.billDirection.get()

        pdaApi.queryLocations(ApiUrls.storeListUrl, map)
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                val result = it.getContent()
                // The result list from the response is published as it is.
                viewModel.listData.value = ListDataModel(result.result, true)
            }, Consumer {
                showErrorMessage(it.message)
                // On failure an empty list is published rather than the null used by the home
                // request, so observers get an empty list and not the previous data.
                viewModel.listData.value = ListDataModel(ArrayList(), true)
            })
    }
}
