/*
 * Filters a transfer-in bill's detail items by pick status and submits the received quantities for
 * that bill. All methods work from the shared view model: getFilteredList and getPageList read
 * filterList and sourceList, while submitReceive reads bill and sourceList and reports success
 * through pdaResult or failure through showErrorMessage. The filter list must be set before
 * getPageList is called, because an empty filter list yields an empty result.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.request

import android.annotation.SuppressLint

import com.quarinex.common.function.AppConfigManager
import com.quarinex.common.utils.KeyboardUtils2
import app.api2.RedeployApiUrls
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInDetailViewModel
import com.daldenia.app.pda.model.PdaAllocateBillListFilterType
import com.daldenia.app.pda.model.PdaAllocateDetailItem
import com.daldenia.app.pda.model.PdaResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PdaAllocateInDetailRequest(private val viewModel: PdaAllocateInDetailViewModel) : BaseAllocateRequest(viewModel) {

    //  获取根据过滤显示出来的列表
    private fun getFilteredList(): List<PdaAllocateDetailItem> {
        // A null filter list counts as empty, and with no flags set no branch below matches, so
        // nothing is returned.
        val filterList = viewModel.filterList.value ?: ArrayList()
        val noPick = PdaAllocateBillListFilterType.NO_PICK
        val isNoPick = filterList.contains(noPick)
        val partPick = PdaAllocateBillListFilterType.PART_PICK
        val isPartPick = filterList.contains(partPick)
        val picked = PdaAllocateBillListFilterType.PICKED
        val isPicked = filterList.contains(picked)
        val finalList = ArrayList<PdaAllocateDetailItem>()
        val sourceList = viewModel.sourceList.value ?: emptyList<PdaAllocateDetailItem>()
        for (item in sourceList) {
            // Branches are checked per item in order. For example, with filters NO_PICK and
            // PICKED, an unchecked item passes the second branch, a checked item whose in/out
            // difference is 0 passes the last one, and a checked item with a difference of 3 is
            // dropped.
            if (isNoPick && isPartPick && isPicked) {
                //  全显示
                finalList.add(item)
            } else if (isNoPick && !item.isChecked) {
                //  显示未拣货
                finalList.add(item)
            } else if (isPartPick && item.isChecked && item.getActualInDiffOutCount() != 0) {
                //  显示部分拣货（确认数量不同）
                finalList.add(item)
            } else if (isPicked && item.isChecked && item.getActualInDiffOutCount() == 0) {
                //  显示已拣货（确认数量相同）
                finalList.add(item)
            }
        }
        return finalList
    }

    //  获取分页加载的列表
    fun getPageList(): List<PdaAllocateDetailItem> {
        // Returns the whole filtered list on every call; no page slicing happens here.
        return getFilteredList()
    }

    @SuppressLint("CheckResult")
    fun submitReceive() {
        val userInfo = AppConfigManager.getInstance().lsLoginInfoModel
        //  收货明细，下面逐条加入
        val inRemarkArr = ArrayList<Any?>()
        // inRemarkArr goes into the map as the same list object, so the rows added to it below are
        // still sent.
        val paramMap = mutableMapOf<String, Any?>(
                "_platform_num" to (userInfo.platformNum ?: ""),
                "employeeCode" to (userInfo.code ?: ""),
                "employeeName" to (userInfo.name ?: ""),
                "inRemarkArr" to inRemarkArr
        )
        val bill = viewModel.bill.value
        if (bill != null) {
            // Null or empty bill fields are left out of the map, but createTime is put even when
            // it is null.
            bill.billNumber.takeIf { !it.isNullOrEmpty() }?.let { paramMap["outBillNumber"] = it }
            bill.deptCode.takeIf { !it.isNullOrEmpty() }?.let { paramMap["outDetptCode"] = it }
            bill.inputRemark.takeIf { !it.isNullOrEmpty() }?.let { paramMap["remark"] = it }
            paramMap["outBuildDate"] = bill.createTime
            // Builds one row per detail entry across all source items, whatever the current filter
            // is; items with no detailList add nothing.
            viewModel.sourceList.value?.forEach { item ->
                item.detailList?.forEach {
                    inRemarkArr.add(KeyboardUtils2.createMap("InsideId" to it.insideId,
                            "actualAmount" to it.actualAmount,
                            "remark" to it.inRemark,
                            "location_code" to it.location_code,
                            "location_name" to it.location_name))
                }
            }
        }
        // The whole parameter map is wrapped once more under the key param.
        getApi().submitAllocateIn(RedeployApiUrls.generateRedeployInUrl, mutableMapOf("param" to paramMap))
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { result ->
                if (result.isSuccessful()) {
                    //  返回收货成功
                    viewModel.pdaResult.postValue(PdaResult(1, "收货成功"))
                } else {
                    // RxJava hands an exception thrown in the success consumer to the error
                    // consumer below, so a server failure message is shown the same way as a
                    // network error.
                    throw IllegalArgumentException(result.message.toString())
                }
            }, Consumer {
                showErrorMessage(it.message)
            })
    }

}
