/*
 * Holds the screen state for adding a check-to-store bill as observable fields and LiveData, which
 * start with their defaults from the init block. updateSummary recomputes the product count, total
 * quantity and money from a product list, and formatTotalMoney renders that money for display.
 * isSHowRemarkContent is derived from bill by mapping. The single CheckBillRequest is built with
 * this view model and handed back through getRequests.
 */
package com.daldenia.app.pda.check.ui.mvvm.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.listdata.ListDataModel
import app.pda.util.PdaUtils
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.basic.base.jetpack.livedata.UnPeekLiveData
import com.quarinex.basic.base.jetpack.livedata.UnStickyMutableLiveData
import com.quarinex.component.view.titlebar.ActionList
import com.daldenia.app.pda.check.ui.mvvm.request.CheckBillRequest
import com.daldenia.app.pda.model.PdaBill
import com.daldenia.app.pda.model.PdaProduct
import com.daldenia.app.pda.model.PdaResult
import pda.PdaProductHelper

class PdaCheckToStoreAddBillViewModel : JPBaseViewModel() {
    val request = CheckBillRequest(this)

    val title = ObservableField<String>()
    val scanGoodsInfo = UnStickyMutableLiveData<String>()
    val actions = MutableLiveData<ActionList>()
    val listData = MutableLiveData<ListDataModel>()
    val bill = MutableLiveData<PdaBill>()
    val isOperated = MutableLiveData<Boolean>()
    val pdaResult = UnPeekLiveData<PdaResult<Any>>()
    val isExpand = ObservableField<Boolean>() // 是否展开商品列表
    val count = ObservableField<Int>() // 商品数量
    // 调整总量
    val totalCount = ObservableField<String>()
    // 订货总价
    val totalMoney = MutableLiveData<String>()
    val retryLoadBill = MutableLiveData<Boolean>() // 是否重新请求单据
    /**
     * True only when a bill is present and its billState is 1 or 2; a null bill gives false.
     */
    val isSHowRemarkContent: LiveData<Boolean> = bill.map {
        it != null && it!!.billState == 1 || it != null && it!!.billState == 2
    }
    val notifyCurrentListChanged = MutableLiveData<Boolean>() // 通知列表数据已变更

    init {
        listData.value = ListDataModel(null, true)
        isOperated.value = false
        updateSummary()
        isExpand.set(true)
        count.set(0)
        totalCount.set("0")
        // This runs after updateSummary and sets the money total to a formatted zero amount
        // before a list is summed.
        totalMoney.value = PdaUtils.formatNumber(0.0)
        retryLoadBill.value = false
    }

    /**
     * 总金额显示文本，无查看权限时显示 ****
     */
    fun formatTotalMoney(isMoneyLook:Boolean):String {
        if(isMoneyLook) {
            // Falls back to "0.0" when totalMoney is unset; if updateSummary stored "****", the
            // result is "¥****".
            return "¥"+ (totalMoney.value ?: "0.0")
        }
        return "****"

    }

    /**
     * 根据商品列表汇总商品数量、总量和总金额
     */
    fun updateSummary(list: List<PdaProduct>? = null) {
        // Only the first product's purchPrice decides masking for the whole list; an empty or null
        // list passes null.
        val shouldMaskValue = PdaProductHelper.shouldMaskValue(list?.getOrNull(0)?.purchPrice)
        var amountTotal = 0.0
        var money = 0.0
        list?.forEach { product: PdaProduct ->
            amountTotal += product.amount + product.giftAmount //订货量

            if (!shouldMaskValue) {
                // A null or non-numeric purchMoney adds 0.
                money += product.purchMoney?.toDoubleOrNull() ?: 0.0
            }

        }
        count.set(list?.size ?: 0)
        // The fraction is dropped, so a total of 6.5 shows as "6".
        totalCount.set(amountTotal.toLong().toString())
        if (shouldMaskValue) {
            totalMoney.value = "****"
        }else {
            totalMoney.value = PdaUtils.formatNumber(money)
        }
    }

    override fun getRequests(): List<JetpackBaseViewModel>? {
        // The request is the only entry in this list.
        return listOf(request)
    }

}
