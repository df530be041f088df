/*
 * Loads one page of suppliers for PdaCheckToStoreProviderListViewModel through PdaApi and puts it
 * into the view model's listData. Results are observed on the main thread, so listData is assigned
 * directly through value.
 */
package com.daldenia.app.pda.check.ui.mvvm.request

import android.annotation.SuppressLint
import network.ServiceFactory
import app.api.pda.PdaApi
import app.api.pda.PdaUrls
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreProviderListViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProviderListRequest(viewModel: PdaCheckToStoreProviderListViewModel): JetpackBaseViewModel() {
    private val viewModel = viewModel;
    private val api: PdaApi = ServiceFactory.create(PdaApi::class.java)
    @SuppressLint("CheckResult")
    fun loadProviderList(searchStr: String?, page: Int) {
        // Pages hold 20 rows; the search text is sent as categoryCode, as an empty string when
        // null.
        api.queryProviders(
            PdaUrls.QUERY_SUPPLIER_URL, mapOf(
                "workControl" to "0",
                "_platform_num" to AppConfigManager.getInstance().lsLoginInfoModel.platformNum,
                "page" to page,
                "pageSize" to 20,
                "categoryCode" to (searchStr ?: "")
            )
        ).compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.listData.value = ListDataModel(it.content?.result?.list, true)
            }, {
                showErrorMessage(it.message)
                // A ListDataModel with a null list is still set, so list observers receive an
                // update after a failure.
                viewModel.listData.value = ListDataModel(null, true)
            })
    }

}
