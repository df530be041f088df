/*
 * Loads every storage location of one department and hands the result to
 * PdaShiftLocationAllListViewModel in two forms. The raw list goes to allListData, and a
 * ListDataModel wrapping it is posted to listData. The department code is the only parameter and
 * is sent under the deptCode key.
 */
package com.daldenia.app.pda.shift.ui.mvvm.request

import android.annotation.SuppressLint

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.model.BaseDataEntity6
import com.quarinex.common.utils.KeyboardUtils2
import com.daldenia.app.pda.shift.model.PdaShiftQueryByLocationResp
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationAllListViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import network.ServiceFactory

import api.PdaShiftApi

import app.listdata.ListDataModel

/**
 * 查询门店全部储位
 */
class PdaShiftLocationAllRequest(private val viewModel: PdaShiftLocationAllListViewModel) : JetpackBaseViewModel() {
    private val api = ServiceFactory.createService(PdaShiftApi::class.java)
    @SuppressLint("CheckResult")
    fun loadAllLocations(deptCode: String?) {
        api.queryAllLocation(PdaShiftApi.PDA_ALL_LOCATION, KeyboardUtils2.buildParamMap("deptCode" to deptCode))
            .compose(getTransformerWithLoading(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t: BaseDataEntity6<List<PdaShiftQueryByLocationResp>>? ->
                viewModel.allListData = t?.data
                // allListData is assigned before listData is posted, so an observer of listData
                // can already read the same list from allListData.
                viewModel.listData.postValue(ListDataModel(t?.data))
            }) {
                showErrorMessage(it.message)
                // On failure allListData is left as it was, while listData still receives a
                // ListDataModel wrapping null.
                viewModel.listData.postValue(ListDataModel(null))
            }
    }
}
