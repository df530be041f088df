/*
 * Binds each line of the bill to one row layout. Each bind stores the row index in the line, marks
 * the first row, sets the department type taken from the callback on every bind, and hides the
 * delete control. A tap hands the line to itemClickCallback.
 */
package com.daldenia.app.pda.allocate.ui.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.quarinex.common.utils.KeyboardUtils2
import com.daldenia.app.pda.R
import com.daldenia.app.pda.adapter.PdaPickAdapter
import com.daldenia.app.pda.databinding.PdaAllocateInDetailItemLayoutBinding
import com.daldenia.app.pda.model.PdaAllocateDetailItem

/**
 * The lines of a bill being received (拨入验收): one row per goods; a tap opens the line's edit
 * screen. Rows are not deleted here.
 */
class PdaAllocateInDetailAdapter(context: Context?,
                                 val itemClickCallback: ((PdaAllocateDetailItem) -> Unit)? = null,
                                 val getDeptTypeCallBack: (() -> String?)? = null)
    : PdaPickAdapter<PdaAllocateDetailItem>(context, R.layout.pda_allocate_in_detail_item_layout, null) {

    override fun bindItem(binding: ViewDataBinding, dataPosition: Int) {
        if (binding is PdaAllocateInDetailItemLayoutBinding) {
            val item = data[dataPosition]
            // The position is rewritten on each bind, so it follows the row's current index.
            item.position = dataPosition
            binding.setIsFirst(dataPosition == 0)
            binding.setVm(item)
            // With no callback, or a null answer from it, the type is "0".
            binding.setDeptType(getDeptTypeCallBack?.invoke() ?: "0")
            binding.setIsShowDelete(false)
            // The click goes through KeyboardUtils2 rather than a plain listener, and reaches
            // itemClickCallback only if one was given.
            KeyboardUtils2.setOnClick(binding.rootLayout) {
                itemClickCallback?.invoke(item)
            }
        }
    }
}
