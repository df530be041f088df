/*
 * Loads all departments the server returns for the logged-in user from the store query endpoint,
 * then filters them on the client by the search string. A department matches when its code or name
 * contains searchStr, and a null or empty searchStr keeps all of them. The filtered list is posted
 * to the PdaCheckDeliveryDepartmentViewModel, while any failure, including an empty server list,
 * shows an error message and sets a null list instead.
 */
package com.daldenia.app.pda.check.ui.mvvm.request

import android.annotation.SuppressLint
import pdaapi.PdaCheckApi
import app.api.pda.PdaUrls
import app.listdata.ListDataModel
import network.KRetrofitFactory
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.BSInternal
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckDeliveryDepartmentViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PdaCheckDeliveryDepartmentRequest(private val viewModel: PdaCheckDeliveryDepartmentViewModel) : JetpackBaseViewModel() {
    private val pdaCheckApi = KRetrofitFactory.createService(PdaCheckApi::class.java)

    @SuppressLint("CheckResult")
    fun searchDepartments(searchStr: String?) {
        val mLsLoginInfoModel = BSInternal.getInstance().lsLoginInfoModel
        val url = PdaUrls.queryMyStoreUrl
        // The search string is not sent; the server receives only platform number and mobile, so
        // narrowing happens after the response arrives.
        val map = hashMapOf(
            "_platform_num" to mLsLoginInfoModel.platformNum,
            "mobile" to mLsLoginInfoModel.mobile
        )
        pdaCheckApi.queryDepartments(url, map)
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ departmentContent ->
                val list = departmentContent.content?.result?.deptList
                if (list == null || list.isEmpty()) {
                    // Throwing inside the RxJava success callback routes the exception to the
                    // error callback below, which shows its message and sets a null list.
                    throw IllegalArgumentException("数据为空")
                }
                // An empty search string keeps every department
                val matching = departmentContent.content?.result?.deptList?.filter { data->
                   searchStr.isNullOrEmpty() || data.deptCode?.contains(searchStr) == true || data.deptName?.contains(searchStr) ==true
                }
                // For example, searchStr "A1" keeps a department with code "A1-02" or any name
                // containing "A1", while a null code or name never matches.
                viewModel.listData.postValue(ListDataModel(matching))
            }, {
                showErrorMessage(it.message)
                viewModel.listData.value = ListDataModel(null)
            })
    }
}
