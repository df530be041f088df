/*
 * Loads one page of transfer-in bills that match a search condition and marks the stashed bill
 * among them. loadBills builds the query from the login info, the optional condition and default
 * dates. On success it stores the list in listData, calls markStashedBills on that new list and
 * sets dataSize from the page count. On failure listData gets a null list, so observers still
 * receive an update.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.request

import android.annotation.SuppressLint
import android.text.TextUtils

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import network.ServiceFactory
import util.DateUtil
import app.api2.RedeployApiUrls
import app.listdata.ListDataModel
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInHomeViewModel
import app.pda.api.PdaApi
import com.daldenia.app.pda.model.PdaAllocateBill
import com.daldenia.app.pda.model.PdaSearchCondition
import com.daldenia.app.pda.model.PdaStashBill

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PdaAllocateInHomeRequest(private val viewModel: PdaAllocateInHomeViewModel) : JetpackBaseViewModel() {

    /**
     * Created once per instance and reused by each loadBills call.
     */
    private val pdaApi = ServiceFactory.createService<PdaApi>(PdaApi::class.java)

    @SuppressLint("CheckResult")
    fun loadBills(condition: PdaSearchCondition?, page: Int, stashBill: PdaStashBill?) {
        val lsLoginInfoModel = AppConfigManager.getInstance().getLsLoginInfoModel()
        // The page size is fixed at 10, and page is passed through unchanged as pageIndex.
        val pageSize = 10
        val paramMap = mutableMapOf<String, Any?>(
            "mobile" to lsLoginInfoModel.getMobile(),
            "_platform_num" to lsLoginInfoModel.getPlatformNum(),
            "pageIndex" to page,
            "isRedeployIn" to "true",
            "billState" to 1,
            "pageSize" to pageSize
        )
        condition?.let {
            // A missing start or end time in a non-null condition falls back to the same defaults
            // that are used below.
            val startTime = it.startTime ?: (DateUtil.getDistanceCurrentDate(29).getTime())
            paramMap["startTime"] = DateUtil.formatDateFromMillis(startTime)
            val endTime = it.endTime ?: System.currentTimeMillis()
            paramMap["endTime"] = DateUtil.formatDateFromMillis(endTime)

            // Department codes, bill number, remark and goods name are sent only when they are
            // non-empty, and the bill number is sent under keyWord.
            val outDepartmentCode = it.outDepartment?.deptCode.takeIf { !it.isNullOrEmpty() }
            outDepartmentCode?.let { paramMap["deptCode"] = it }
            val inDepartmentCode = it.inDepartment?.deptCode.takeIf { !it.isNullOrEmpty() }
            inDepartmentCode?.let { paramMap["inDeptCode"] = it }
            val billNumber = it.billNum.takeIf { !it.isNullOrEmpty() }
            val remark = it.remark.takeIf { !it.isNullOrEmpty() }
            val goodsName = it.goods.takeIf { !it.isNullOrEmpty() }

            billNumber?.let { paramMap["keyWord"] = it }
            goodsName?.let { paramMap["goodsName"] = it }
            remark?.let { paramMap["remark"] = it }
        }

        //  设置默认的单据时间为最近三十天。
        val paramStartTime = "startTime"
        // Keys can only be missing here when condition is null, because a non-null condition
        // always sets both times.
        if (!paramMap.containsKey(paramStartTime)) {
            val startTime = DateUtil.getDistanceCurrentDate(29).getTime()
            paramMap[paramStartTime] = DateUtil.formatDateFromMillis(startTime)
        }
        val paramEndTime = "endTime"
        if (!paramMap.containsKey(paramEndTime)) {
            val endTime = System.currentTimeMillis()
            paramMap[paramEndTime] = DateUtil.formatDateFromMillis(endTime)
        }

        pdaApi.queryAllocateBillResult(RedeployApiUrls.redeployInListUrl, paramMap)
            .compose(getTransformerWithLoading(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                val result = it.getContent()
                val list = result?.getResult()?.getList()
                // listData must be set before markStashedBills runs, because that method reads the
                // list from listData.
                viewModel.listData.value = ListDataModel(list, true)
                //  更新搁置单。
                markStashedBills(stashBill)
                // Falls back to 0 when the response has no content, result or page condition.
                viewModel.dataSize.set(result?.getResult()?.getPageCond()?.getCount() ?: 0)
            }, Consumer {
                showErrorMessage(it.message)
                viewModel.listData.value = ListDataModel(null, true)
            })
    }

    fun markStashedBills(bill: PdaStashBill?) {
        viewModel.listData.value?.list?.let { list ->
            val targetBillNumber = bill?.bill?.getBillNumber()
            for (it in list) {
                // Only PdaAllocateBill entries are touched. The stash flag of each one is reset,
                // so only bills whose number TextUtils.equals the stash bill's number stay marked.
                if (it is PdaAllocateBill) {
                    val billNumber = it.billNumber
                    it.stash = TextUtils.equals(billNumber, targetBillNumber)
                }
            }
        }
    }


}
