/*
 * Loads the detail of one move bill for the history detail screen and stores it in the
 * queryShiftDetailResp LiveData of the PdaShiftHistoryDetailViewModel it is given. queryDetail
 * sends the bill number, department code and platform number, and it clears that field when the
 * request fails.
 */
package com.daldenia.app.pda.shift.ui.mvvm.request

import android.annotation.SuppressLint
import api.PdaShiftApi
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import com.quarinex.common.utils.KeyboardUtils2
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryDetailViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ServiceFactory

class PdaShiftHistoryDetailRequest(private val viewModel: PdaShiftHistoryDetailViewModel) :
    JetpackBaseViewModel() {
    private val api: PdaShiftApi = ServiceFactory.createService(PdaShiftApi::class.java)

    @SuppressLint("CheckResult")
    fun queryDetail(deptCode: String?, billNumber: String?) {
        // A null billNumber or deptCode goes into the map as a null value, and nothing here checks
        // them before the request is sent.
        val params: HashMap<String, String?> = KeyboardUtils2.paramsOf(
            "billNumber" to billNumber,
            "deptCode" to deptCode,
            "_platform_num" to AppConfigManager.getInstance()?.platformNum,
        )
        api.queryDetail(PdaShiftApi.PDA_QUERY_DETAIL, params)
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Results arrive on the main thread, so value can be set directly instead of
                    // posted.
                    viewModel.queryShiftDetailResp.value = it?.data
                },
                {
                    showErrorMessage(it.message)
                    // Setting null on failure replaces any detail left from an earlier query, so
                    // observers see the failure as no data.
                    viewModel.queryShiftDetailResp.value = null
                })
    }

}
