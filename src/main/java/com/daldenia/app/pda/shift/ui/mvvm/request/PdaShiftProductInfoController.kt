/*
 * Searches goods for the shift screen by department and search text and publishes the outcome.
 * loadGoodInfo sends one request. On the main thread it posts either a SUCCESS result with the
 * goods plus the list data, or an EMPTY result with a null list.
 */
package com.daldenia.app.pda.shift.ui.mvvm.request

import android.annotation.SuppressLint
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.BSInternal
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoRequest
import com.daldenia.app.pda.shift.model.PdaShiftResultAction
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ServiceFactory
import result.OperationResult
import api.PdaShiftApi

class PdaShiftProductInfoController(private val viewModel: PdaShiftProductListViewModel) : JetpackBaseViewModel() {

    private val api: PdaShiftApi = ServiceFactory.createService(PdaShiftApi::class.java)


    @SuppressLint("CheckResult")
    fun loadGoodInfo() {
        api.queryGoodInfo(
            PdaShiftApi.PDA_GET_GOOD_INFO,
            PdaShiftQueryGoodInfoRequest().apply {
                // billType and showStock are fixed request values. The department and search word
                // are read from the view model's LiveData at call time.
                billType = "3";
                showStock = "1";
                deptCode = viewModel.deptCode.value;
                searchWord = viewModel.searchStr.value;
                _platform_num = BSInternal.getInstance().platformNum;
            }
        ).compose(getLoadingMessageTransformer("加载商品信息")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (it == null || it.data == null || it.data.isEmpty()) {
                // RxJava passes an exception thrown inside the success callback to the error
                // callback below. A null or empty result therefore takes the same EMPTY path as a
                // request failure.
                throw  IllegalArgumentException("")
            }
            viewModel.result.postValue(OperationResult(PdaShiftResultAction.SUCCESS, it.data))
            viewModel.listData.postValue(ListDataModel(it.data))
        }, {
            // For both failure kinds, EMPTY is posted before the message is shown and the null
            // list is published.
            viewModel.result.postValue(OperationResult(PdaShiftResultAction.EMPTY))
            showErrorMessage(it?.message)
            viewModel.listData.postValue(ListDataModel(null))
        })
    }
}
