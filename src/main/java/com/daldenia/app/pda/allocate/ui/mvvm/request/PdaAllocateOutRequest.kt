/*
 * Builds a paged query for allocation bills and writes the result into the supplied
 * PdaAllocateOutHomeItemViewModel. loadBills assembles a parameter map from the login info, the
 * status filter and an optional PdaSearchCondition, fills in default start and end times, then
 * calls PdaApi on an IO thread. The response, or an error, is written back to the view model's
 * listData and dataSize on the main thread.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.request

import android.annotation.SuppressLint
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.BSInternal
import network.KRetrofitFactory
import app.api2.RedeployApiUrls
import app.listdata.ListDataModel
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutHomeItemViewModel
import app.pda.api.PdaApi
import com.daldenia.app.pda.model.PdaSearchCondition
import util.DateUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PdaAllocateOutRequest(private val viewModel: PdaAllocateOutHomeItemViewModel) : JetpackBaseViewModel() {

    private val api=KRetrofitFactory.createService(PdaApi::class.java)

    /**
     * 获取调拨单（出）
     */
    @SuppressLint("CheckResult")
    fun loadBills(condition: PdaSearchCondition?,status: Int,page: Int){
        val infoModel = BSInternal.getInstance().lsLoginInfoModel

        // Page size is fixed at 10, so page selects which block of 10 rows the server returns.
        val map = mutableMapOf<String, Any?>(
            "mobile" to infoModel.mobile,
            "_platform_num" to infoModel.platformNum,
            "pageIndex" to page,
            "pageSize" to 10,
        )
        // 单据状态 全部为-2 多个用逗号拼接
        if (status!=-2){
            map["billState"] = status
        }else{
            // Status -2 becomes the single string "0,1,-1,3"; any other value is sent as an
            // integer.
            map["billState"] = listOf(0,1,-1,3).joinToString(",")
        }
        // 筛选条件
        condition?.let {
            // Within a condition, a missing start time falls back to
            // DateUtil.getDistanceCurrentDate(29) and a missing end time to the current time, the
            // same defaults used below.
            map["startTime"] = DateUtil.formatDateFromMillis(it.startTime ?: DateUtil.getDistanceCurrentDate(29).time)
            map["endTime"] = DateUtil.formatDateFromMillis(it.endTime ?: System.currentTimeMillis())
            // 调出门店
            if (it.outDepartment?.deptCode.isNullOrEmpty().not()){
                map["deptCode"] = it.outDepartment?.deptCode!!
            }
            // 调入门店
            if (it.inDepartment?.deptCode.isNullOrEmpty().not()){
                map["inDeptCode"] = it.inDepartment?.deptCode!!
            }

            // 单号
            if (it.billNum.isNullOrEmpty().not()){
                map["keyWord"] = it.billNum!!
            }
            // 商品
            if (it.goods.isNullOrEmpty().not()){
                map["goodsName"] = it.goods!!
            }
            // 备注
            if (it.remark.isNullOrEmpty().not()){
                map["remark"] = it.remark!!
            }
        }
        // 默认起始时间
        if (map.containsKey("startTime").not()){
            map["startTime"] =  DateUtil.formatDateFromMillis(DateUtil.getDistanceCurrentDate(29).time)
        }
        // 默认结束时间
        if (map.containsKey("endTime").not()){
            map["endTime"] =  DateUtil.formatDateFromMillis(System.currentTimeMillis())
        }

        api.queryAllocateBillResult(RedeployApiUrls.redeployInListUrl,map)
            .compose(getTransformerWithLoading(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewModel.listData.value = ListDataModel(it.content?.result?.list,true)
                    // A missing page count is shown as 0.
                    viewModel.dataSize.set(it.content?.result?.pageCond?.count ?: 0)
                },
                {
                    showErrorMessage(it.message)
                    // On failure listData still gets a new value with a null list, so observers
                    // are still notified.
                    viewModel.listData.value = ListDataModel(null,true)
                }
            )

    }
}
