/*
 * Loads tool tab resources for SpServiceHomeViewModel. The request goes through MainApi on the IO
 * scheduler, and its result is handled on the main thread. Success stores the response data in
 * toolsData. Failure shows the error message and sets toolsData to null.
 */
package com.daldenia.app.home.ui.mvvm.request

import android.annotation.SuppressLint
import api.MainApi
import app.home.api.HomeUrls
import config.AppConfig
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.BSInternal
import com.quarinex.component.internal.KWInternal
import com.daldenia.app.home.ui.mvvm.viewmodel.SpServiceHomeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SpServiceHomeRequest: JetpackBaseViewModel {

    private val viewModel: SpServiceHomeViewModel

    private val mainApi: MainApi


    constructor(viewModel: SpServiceHomeViewModel) {
        mainApi = MainApi.mainApi
        this.viewModel = viewModel
    }

    @SuppressLint("CheckResult")
    fun getTools(){
        // Uses the view model's resourceId together with the current user id, app code, skey and
        // platform number. The resourceId must be set before this call.
        mainApi.fetchTabResList(HomeUrls.TAB_RES_LIST_URL,
                BSInternal.getInstance().lsLoginInfoModel.userId,
                AppConfig.getAppCode(),
                viewModel.resourceId,
                KWInternal.getInstance().authAccount.skey,
                BSInternal.getInstance().platformNum)
                .compose(getTransformerWithLoading(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ BaseG5Response ->
                    viewModel.toolsData.value = BaseG5Response.data
                }, { throwable ->
                    showErrorMessage(throwable.message)
                    // Clearing to null lets observers tell a failed load apart from the last
                    // successful one.
                    viewModel.toolsData.value = null
                })
    }

}
