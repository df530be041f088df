/*
 * Lists pick acceptors for selection, plus an "all" row, without paging or pull-to-refresh. Each
 * item's class picks its view type and layout: AcceptorQuery items get the "all" layout and other
 * items the normal one. Neither adapter stores the selection; every bind asks getSelectedItem.
 * After a click calls itemClickCallback, the whole list redraws so each row reads the selection
 * again.
 */
package com.daldenia.app.pick.ui.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.daldenia.app.pick.R
import com.daldenia.app.pick.databinding.PdaPickBillAcceptorListItemAllLayoutBinding
import com.daldenia.app.pick.databinding.PdaPickBillAcceptorListItemLayoutBinding
import com.daldenia.app.pick.model.PdaPickAcceptor
import query.AcceptorQuery

class PdaPickAcceptorAdapter(
    context: Context,
    var getSelectedItem: () -> PdaPickAcceptor?,
    var itemClickCallback: (item: PdaPickAcceptor?) -> Unit
) : JPRecyclerViewLoadMoreAdapter<Any?>(context) {

    /**
     * These ids must differ from each other so getLayoutRes can tell the two rows apart; other
     * view types go to the base class.
     */
    private val VIEW_TYPE_XXX = 131103
    private val VIEW_TYPE_ALL = 131119


    override fun getLayoutRes(viewType: Int): Int {
        return if (viewType == VIEW_TYPE_XXX)
            R.layout.pda_pick_bill_acceptor_list_item_layout
        else if (viewType == VIEW_TYPE_ALL)
            R.layout.pda_pick_bill_acceptor_list_item_all_layout
        else
            super.getLayoutRes(viewType)
    }

    override fun bindItem(binding: ViewDataBinding, dataPosition: Int) {
        val item = data[dataPosition]
        if (binding is PdaPickBillAcceptorListItemLayoutBinding) {
            binding.vm = item as PdaPickAcceptor
            // The selection is read at bind time, so any change made by the click callback shows
            // up on the next bind.
            binding.selectedItem = getSelectedItem.invoke()
            binding.rootLayout.setOnClickListener {
                itemClickCallback.invoke(item)
                // Rebinds every row, not just this one, so the previously selected row also
                // updates.
                notifyDataSetChanged()
            }
        } else if (binding is PdaPickBillAcceptorListItemAllLayoutBinding) {
            // The "all" row counts as selected when the current selection is itself an
            // AcceptorQuery.
            binding.isSelected = getSelectedItem.invoke() is AcceptorQuery
            binding.rootLayout.setOnClickListener {
                itemClickCallback.invoke(item as PdaPickAcceptor)
                notifyDataSetChanged()
            }
        }
    }

    override fun getDataItemViewType(position: Int): Int {
        // An AcceptorQuery item gives VIEW_TYPE_ALL. Any other item, including null, fails the
        // is-check and gives VIEW_TYPE_XXX.
        return if (data[position] is AcceptorQuery) VIEW_TYPE_ALL else VIEW_TYPE_XXX
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }
}
