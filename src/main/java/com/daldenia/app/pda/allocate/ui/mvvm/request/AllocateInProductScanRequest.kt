package com.daldenia.app.pda.allocate.ui.mvvm.request

import app.listdata.ListDataModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInProductScanViewModel

/**
 * Receiving by scan: a scanned or typed code ticks off the bill's lines of that goods (bar code
 * or goods code); the lines ticked last come first in the list.
 */
class AllocateInProductScanRequest(private val viewModel: PdaAllocateInProductScanViewModel) : JetpackBaseViewModel() {

    fun scan(code: String?) {
        val key = code?.trim()
        if (key.isNullOrEmpty()) {
            return
        }
        val items = viewModel.detailItems.value ?: emptyList()
        val found = items.filter { it.getBarCode() == key || it.getGoodsCode() == key }
        if (found.isEmpty()) {
            viewModel.errorWarings.value = "单据中没有该商品：$key"
            return
        }
        val now = System.currentTimeMillis()
        found.forEach {
            it.isChecked = true
            it.checkTime = now
        }
        showList()
    }

    /** The bill's lines, ticked ones first (latest first). */
    fun showList() {
        val items = viewModel.detailItems.value ?: emptyList()
        val sorted = items.sortedWith(compareByDescending<com.daldenia.app.pda.model.PdaAllocateDetailItem> { it.isChecked }
            .thenByDescending { it.checkTime })
        viewModel.listData.value = ListDataModel(sorted, true)
    }
}
