/*
 * Holds the observable state of a screen that builds a bill for moving goods between storage
 * locations: the scanned goods, the source and target locations, the department, a remark and the
 * list of goods to move. The goods list feeds a derived summary with the item count and total
 * amount, and the single request object is handed to the base class through getRequests.
 */
package com.daldenia.app.pda.shift.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.component.view.titlebar.ActionList
import com.daldenia.app.pda.shift.model.PdaShiftLocationInfo
import com.daldenia.app.pda.shift.model.PdaShiftQueryChargeDepartmentResp
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp
import com.daldenia.app.pda.shift.ui.mvvm.request.PdaShiftAddRequest
import result.OperationResult

class PdaShiftAddViewModel : JPBaseViewModel() {
    val actions = ObservableField<ActionList>()

    val notifyCurrentListChanged = MutableLiveData<Boolean>()

    val listData = MutableLiveData<ListDataModel>()

    //接口请求逻辑
    val request = PdaShiftAddRequest(this)

    //操作结果监听
    val result = MutableLiveData<OperationResult>()

    val billNumber = MutableLiveData<String>()

    //扫描商品
    val scanGoodsInfo = MutableLiveData<String>()

    //移入仓位
    val inLocationInfo = MutableLiveData<PdaShiftLocationInfo>()
    //移出仓位
    val outLocationInfo = MutableLiveData<PdaShiftLocationInfo>()
    //备注
    val remark = MutableLiveData<String>()


    val department = MutableLiveData<PdaShiftQueryChargeDepartmentResp.Result.Department>()


    //移仓清单
    val sourceList = MutableLiveData<MutableList<PdaShiftQueryGoodInfoResp>>()

    //统计单据信息【统计数量，金额】
    val statisticsListData: LiveData<Array<String>> = sourceList.map { input ->
        var countSize = input?.size ?: 0
        // The summary is recomputed only when sourceList gets a new value, so changing the list in
        // place does not refresh it.
        var totalAmount = 0
        input?.forEach {
            totalAmount += it.amount
        }
        // The count comes first and the total second; for example, amounts 3 and 5 give ["2",
        // "8"].
        arrayOf(countSize.toString(), totalAmount.toString())
    }

    //当前选择的item
    val currentEditGoodInfo = MutableLiveData<PdaShiftQueryGoodInfoResp>()
    //当前选择的item和更新消息
    val currentEditGoodInfoAndMessage = MutableLiveData<Array<Any?>>()


    init {
        listData.value = ListDataModel(null, false)

        // Starting with an empty list makes the summary read ["0", "0"] before any goods are
        // added.
        sourceList.value = mutableListOf()
    }


    /**
     * Returns a one-element list that holds only the request object.
     */
    override fun getRequests(): List<JetpackBaseViewModel>? {
        return listOf(request)
    }
}
