/*
 * Looks up the storage locations of a department that match a keyword and sets the returned list
 * on queryLocationByLocationResp of PdaShiftLocationListViewModel. The call is wrapped in
 * getLoadingMessageTransformer with its own loading text, rather than getTransformerWithLoading.
 */
package com.daldenia.app.pda.shift.ui.mvvm.request

import android.annotation.SuppressLint

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.model.BaseDataEntity6
import com.daldenia.app.pda.shift.model.PdaShiftQueryByLocationRequest
import com.daldenia.app.pda.shift.model.PdaShiftQueryByLocationResp
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationListViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import network.ServiceFactory

import api.PdaShiftApi

/**
 * 查询储位信息
 */
class PdaShiftLocationQueryRequest(private val viewModel: PdaShiftLocationListViewModel) : JetpackBaseViewModel() {
    private val api = ServiceFactory.createService(PdaShiftApi::class.java)
    @SuppressLint("CheckResult")
    fun queryLocations(deptCode: String?, keyWord: String?) {
        api.queryByLocation(
            PdaShiftApi.PDA_QUERY_BY_LOCATION,
            PdaShiftQueryByLocationRequest(deptCode, keyWord)
        )
            .compose(getLoadingMessageTransformer("加载储位信息"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t: BaseDataEntity6<List<PdaShiftQueryByLocationResp>>? ->
                viewModel.queryLocationByLocationResp.value = t?.data
            }) { t: Throwable ->
                showErrorMessage(t.message)
                // Null is also set when a successful reply carries no data, so this value alone
                // does not tell an empty result from an error.
                viewModel.queryLocationByLocationResp.value = null
            }
    }
}
