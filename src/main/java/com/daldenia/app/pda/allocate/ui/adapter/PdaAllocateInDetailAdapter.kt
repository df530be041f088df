package com.daldenia.app.pda.allocate.ui.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.common.utils.KeyboardUtils2
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaAllocateInDetailItemLayoutBinding
import com.daldenia.app.pda.model.PdaAllocateDetailItem

/**
 * The lines of a bill being received (拨入验收): one row per goods; a tap opens the line's edit
 * screen. Rows are not deleted here.
 */
class PdaAllocateInDetailAdapter(context: Context?,
                                 val itemClickCallback: ((PdaAllocateDetailItem) -> Unit)? = null,
                                 val getDeptTypeCallBack: (() -> String?)? = null)
    : JPRecyclerViewLoadMoreAdapter<PdaAllocateDetailItem>(context) {

    private val VIEW_TYPE_ITEM = 0x20020

    override fun isRefreshEnabled(): Boolean = false

    override fun isLoadMoreEnabled(): Boolean = false

    override fun getDataItemViewType(position: Int): Int = VIEW_TYPE_ITEM

    override fun getLayoutRes(viewType: Int): Int {
        return if (viewType == VIEW_TYPE_ITEM) {
            R.layout.pda_allocate_in_detail_item_layout
        } else {
            super.getLayoutRes(viewType)
        }
    }

    override fun bindItem(binding: ViewDataBinding, dataPosition: Int) {
        if (binding is PdaAllocateInDetailItemLayoutBinding) {
            val item = data[dataPosition]
            item.position = dataPosition
            binding.setIsFirst(dataPosition == 0)
            binding.setVm(item)
            binding.setDeptType(getDeptTypeCallBack?.invoke() ?: "0")
            binding.setIsShowDelete(false)
            KeyboardUtils2.setOnClick(binding.rootLayout) {
                itemClickCallback?.invoke(item)
            }
        }
    }
}
