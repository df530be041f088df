/*
 * Loads the data shown by SpPopHomeViewModel: tool tab resources and valet order statistics. Each
 * method calls a MainApi endpoint on the IO scheduler and handles the result on the main thread.
 * On success it writes the response data into the view model's matching field. On failure it shows
 * the error message and sets that field to null. The two requests are independent and may be
 * called in any order.
 */
package com.daldenia.app.home.ui.mvvm.request

import android.annotation.SuppressLint
import api.MainApi
import app.home.api.HomeUrls
import config.AppConfig
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.BSInternal
import com.quarinex.component.internal.KWInternal
import com.daldenia.app.home.ui.mvvm.viewmodel.SpPopHomeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SpPopHomeRequest: JetpackBaseViewModel {

    private val viewModel: SpPopHomeViewModel

    private val mainApi: MainApi


    constructor(viewModel: SpPopHomeViewModel) {
        mainApi = MainApi.mainApi
        this.viewModel = viewModel
    }

    @SuppressLint("CheckResult")
    fun getTools(){
        mainApi.fetchTabResList(
                HomeUrls.TAB_RES_LIST_URL,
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
                    // Setting null after an error lets observers clear the tools section, so stale
                    // data does not remain.
                    viewModel.toolsData.value = null
                })
    }

    @SuppressLint("CheckResult")
    fun getValetOrder(){
        // Takes only the statistics URL. Unlike getTools, no user or resource parameters are
        // passed here.
        mainApi.fetchValetOrder(HomeUrls.VALET_ORDER_STATS_URL)
                .compose(getTransformerWithLoading(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ BaseG5Response ->
                    viewModel.orderData.value = BaseG5Response.data
                }, { throwable ->
                    showErrorMessage(throwable.message)
                    viewModel.orderData.value = null
                })
    }

}
