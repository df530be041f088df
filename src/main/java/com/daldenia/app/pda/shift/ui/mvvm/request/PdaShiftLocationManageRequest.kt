/*
 * Runs three lookups for location management: the departments the logged-in employee is in charge
 * of, the goods at one location page by page, and the locations that hold one product. Each call
 * goes through the shared PdaShiftApi instance on the io scheduler. Its result is set on the main
 * thread to its own LiveData in PdaShiftLocationManageViewModel. Every failure shows the error
 * text and sets that LiveData to null. The methods share no state besides the api, so they can be
 * called in any order.
 */
package com.daldenia.app.pda.shift.ui.mvvm.request

import android.annotation.SuppressLint

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import com.quarinex.common.model.BaseDataEntity4
import com.quarinex.common.model.BaseDataEntity6
import com.quarinex.common.utils.KeyboardUtils2
import com.daldenia.app.pda.shift.model.PdaShiftQueryChargeDepartmentResp
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsByLocationRequest
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsByLocationResp
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsLocationRequest
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsLocationResp
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationManageViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import network.ServiceFactory

import api.PdaShiftApi

/**
 * 储位管理相关查询
 */
class PdaShiftLocationManageRequest(private val viewModel: PdaShiftLocationManageViewModel) : JetpackBaseViewModel() {
    private val api = ServiceFactory.createService(PdaShiftApi::class.java)
    @SuppressLint("CheckResult")
    fun loadChargeDepartments() {
        // Platform number and employee id are read from AppConfigManager, so the login info must
        // be present before this runs. A page size of 10000 asks for the whole list in one reply,
        // because no later page is ever requested.
        api.queryChargeDepartment(
            PdaShiftApi.PDA_QUERY_CHARGE_DEPARTMENT,
            KeyboardUtils2.buildParamMap(
                "platformNo" to AppConfigManager.getInstance()?.platformNum,
                "userId" to AppConfigManager.getInstance().lsLoginInfoModel.empId,
                "type" to "2",
                "status" to "1",
                "pageSize" to "10000"
            )
        )
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t: BaseDataEntity4<PdaShiftQueryChargeDepartmentResp>? ->
                // 只保留已启用且启用储位的部门
                val enabledDepartments = t?.content?.result?.list?.filter { it.isEnable && it.isLocation }
                // The filtered list is written back into the same content object, so observers
                // still get the full response but with a shorter list. For example, three
                // departments where one has isLocation false arrive as two. If content or result
                // is null, the assignment is skipped.
                val content = t?.content
                content?.result?.list = enabledDepartments
                viewModel.queryChargeDepartmentResp.value = content
            }) {
                showErrorMessage(it.message)
                viewModel.queryChargeDepartmentResp.value = null
            }
    }

    @SuppressLint("CheckResult")
    fun loadGoodsByLocation(
        deptCode: String?,
        locationCode: String?,
        pageIndex: Int,
        isDesc: Boolean = true,
        pageSize: Int = 20
    ) {
        val requestParams = PdaShiftQueryGoodsByLocationRequest()
        requestParams.deptCode = deptCode
        requestParams.keyWord = locationCode
        requestParams.pageIndex = pageIndex
        requestParams.pageSize = pageSize
        // keyWord carries the location code. isDesc defaults to true and sends desc; false sends
        // asc.
        requestParams.order = if (isDesc) "desc" else "asc"
        api.queryGoodsByLocation(
            PdaShiftApi.PDA_QUERY_GOODS_BY_LOCATION,
            requestParams
        )
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t: BaseDataEntity6<PdaShiftQueryGoodsByLocationResp>? ->
                viewModel.queryGoodsByLocationResp.value = t?.data
            }) { t: Throwable ->
                showErrorMessage(t.message)
                viewModel.queryGoodsByLocationResp.value = null
            }
    }

    @SuppressLint("CheckResult")
    fun loadGoodsLocations(deptCode: String?, productCode: String?) {
        api.queryGoodsLocation(
            PdaShiftApi.PDA_QUERY_GOODS_LOCATION,
            PdaShiftQueryGoodsLocationRequest(deptCode, productCode)
        )
            .compose(getTransformerWithLoading(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t: BaseDataEntity6<List<PdaShiftQueryGoodsLocationResp>>? ->
                viewModel.queryGoodsLocationResp.value = t?.data ?: listOf()
            }) {
                showErrorMessage(it.message)
                viewModel.queryGoodsLocationResp.value = null
            }
    }
}
