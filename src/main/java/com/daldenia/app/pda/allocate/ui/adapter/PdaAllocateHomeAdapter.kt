/*
 * Shows allocate bills in a paged load-more list. Every data row uses one layout, bound to the
 * row's bill and to the isAllocateIn flag given at construction. A tap on a row passes that row's
 * bill, or null, to itemClick.
 */
package com.daldenia.app.pda.allocate.ui.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import build.BR
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.daldenia.app.pda.R
import com.daldenia.app.pda.model.PdaAllocateBill

/**
 * Bills of an allocate home list (拨出 or 拨入验收); a tap on a row hands its bill to the caller.
 */
class PdaAllocateHomeAdapter(
    context: Context?,
    private val isAllocateIn: Boolean,
    private val itemClick: ((PdaAllocateBill?) -> Unit)? = null
) : JPRecyclerViewLoadMoreAdapter<PdaAllocateBill>(context) {

    /**
     * The one view type used for every data row.
     */
    private val itemViewType = 131105

    override fun getDataItemViewType(position: Int): Int = itemViewType

    override fun getLayoutRes(viewType: Int): Int {
        return if (viewType == itemViewType) {
            R.layout.pda_allocate_out_home_fragment_item_layout
        } else {
            // Any other view type falls back to the base adapter's layout.
            super.getLayoutRes(viewType)
        }
    }

    override fun bindItem(binding: ViewDataBinding?, position: Int) {
        binding ?: return
        // getOrNull binds null instead of throwing when position is past the data, and a tap on
        // that row then passes null.
        val bill = data.getOrNull(position)
        binding.setVariable(BR.vm, bill)
        binding.setVariable(BR.isAllocateIn, isAllocateIn)
        binding.root.setOnClickListener {
            itemClick?.invoke(bill)
        }
        // Bindings are applied now, so a recycled row does not briefly show its previous bill.
        binding.executePendingBindings()
    }
}
