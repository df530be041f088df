/*
 * Binds a fixed list of allocation detail items into one row layout, with refresh and load-more
 * both turned off. Each row binding is filled from its item and three optional callbacks. The
 * adapter asks those callbacks again on every bind, so a change in their answers appears once the
 * rows rebind. Taps on the row and on its delete view go back to the caller through the item and
 * delete callbacks.
 */
package com.daldenia.app.pda.allocate.ui.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.common.utils.KeyboardUtils2
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaAllocateOutDetailItemLayoutBinding
import com.daldenia.app.pda.model.PdaAllocateDetailItem

class PdaAllocateOutDetailAdapter(context: Context?,
                                  val itemClickCallback: ((PdaAllocateDetailItem) -> Unit)? = null,
                                  val isShowDeleteCallback: (() -> Boolean)? = null,
                                  val deleteClickCallback: ((PdaAllocateDetailItem) -> Unit)? = null,
                                  val getDeptTypeCallBack:(() -> String?)? = null)
    : JPRecyclerViewLoadMoreAdapter<PdaAllocateDetailItem>(context) {

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun getDataItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    /**
     * Any view type other than VIEW_TYPE_ITEM falls back to the base adapter's layout.
     */
    override fun getLayoutRes(viewType: Int): Int {
        return if (viewType == VIEW_TYPE_ITEM) {
            R.layout.pda_allocate_out_detail_item_layout
        } else {
            super.getLayoutRes(viewType)
        }
    }

    override fun bindItem(binding: ViewDataBinding, dataPosition: Int) {
        if (binding is PdaAllocateOutDetailItemLayoutBinding) {
            val item = data[dataPosition]
            // Writes the row index into the item on every bind, so the item passed to the
            // callbacks carries its current row.
            item.position = dataPosition
            binding.isFirst = dataPosition == 0
            binding.vm = item
            // With no callback, or a null answer, dept type is "0". Delete stays hidden unless its
            // callback returns true.
            binding.deptType = getDeptTypeCallBack?.invoke() ?: "0"
            binding.isShowDelete = isShowDeleteCallback?.invoke() ?: false

            KeyboardUtils2.setOnClick(binding.rootLayout){
                itemClickCallback?.invoke(item)
            }

            // The delete tap is wired to dividerFirst and passes this row's item to
            // deleteClickCallback.
            KeyboardUtils2.setOnClick(binding.dividerFirst){
                deleteClickCallback?.invoke(item)
            }
        }

    }


    private val VIEW_TYPE_ITEM = 0x2001F

}
