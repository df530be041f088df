package com.daldenia.app.pda.check.ui.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaCheckChooseProductItemLayoutBinding
import com.daldenia.app.pda.model.PdaProductSpecification

/**
 * The goods rows of a goods chooser (选择商品, of a check or an allocate bill); a tap hands the
 * row's goods to onPick.
 */
class PdaChooseProductAdapter(context: Context, private val onPick: (PdaProductSpecification) -> Unit) :
    JPRecyclerViewLoadMoreAdapter<PdaProductSpecification>(context) {

    private val VIEW_TYPE_ITEM = 0x20051

    override fun getDataItemViewType(position: Int): Int = VIEW_TYPE_ITEM

    override fun getLayoutRes(viewType: Int): Int {
        return if (viewType == VIEW_TYPE_ITEM) {
            R.layout.pda_check_choose_product_item_layout
        } else {
            super.getLayoutRes(viewType)
        }
    }

    override fun isRefreshEnabled(): Boolean = false

    override fun isLoadMoreEnabled(): Boolean = false

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        if (binding is PdaCheckChooseProductItemLayoutBinding) {
            val specification = data[position]
            binding.setVm(specification)
            binding.root.setOnClickListener { onPick(specification) }
            binding.executePendingBindings()
        }
    }
}
