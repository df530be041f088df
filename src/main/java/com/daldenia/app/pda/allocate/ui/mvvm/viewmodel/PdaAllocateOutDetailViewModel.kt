/*
 * Holds the detail-screen state for an outgoing allocation bill. An integer status (1, 2 or 3) and
 * the bill from the base view model together decide whether products can be edited, whether the
 * bill can be submitted, whether its amount counts as locked, and which title and order hint
 * appear. The status LiveData drives selectOrderHint. getRequests hands the single
 * AllocateOutDetailRequest, built with this view model, to the base class.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.component.view.titlebar.ActionList
import com.daldenia.app.pda.allocate.ui.mvvm.request.AllocateOutDetailRequest
import com.daldenia.app.pda.model.PdaProductSpecification
import config.AllocateConfigHolder

class PdaAllocateOutDetailViewModel : PdaAllocateDetailBaseViewModel() {

    val actions = ObservableField<ActionList>()
    val request = AllocateOutDetailRequest(this)

    override fun getRequests(): List<JetpackBaseViewModel>? = listOf(request)
    val status = MutableLiveData<Int>()
    val selectOrderHint: LiveData<String> = status.map {
        if (it == 3) "" else "请选择订单"
    }
    val scanGoodsInfo = MutableLiveData<String>()
    val productBarcodeMap = mutableMapOf<String, PdaProductSpecification>()
    fun isEditProductEnable(): Boolean {
        return isStatusEditable(status.value)
    }

    /**
     * A null status, before any value is posted, counts as editable; only 3 blocks editing.
     */
    fun isStatusEditable(state: Int?): Boolean = state == null || state != 3
    /**
     * With state 2 this is true only when the bill's billState is not 0, including when no bill is
     * loaded: billState 1 gives true, billState 0 gives false.
     */
    fun isStatusSubmittable(state: Int) = state == 2 && !isDraftState(state)
    fun isDraftState(state: Int): Boolean = state == 1 || (state == 2 && bill.value?.billState == 0)

    // Only states 1 and 2 qualify; bill control, or an order bill number while origin amounts are used, yields false
    fun isBillAmountLocked(state: Int?): Boolean {
        if (state in listOf(1, 2)) {
            if (!AllocateConfigHolder.get().params.isBillControl) {
                if (!AllocateConfigHolder.get().params.isUsedOriginBillAmount) {
                    return true
                }
                // Without a loaded bill the amount counts as locked.
                val value = bill.value ?: return true
                if (value.orderBillNumber.isNullOrEmpty()) {
                    return true
                }
            }
        }
        return false
    }

    // state 2 = modify, 3 = details, anything else = new
    fun getTitleByState(state: Int): String {
        return when (state) {
            3 -> "单据详情"
            2 -> "修改单据"
            else -> "新增单据"
        }
    }

}
