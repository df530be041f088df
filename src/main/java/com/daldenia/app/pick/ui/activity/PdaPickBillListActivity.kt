/*
 * Shows the pick bills page by page, filtered by bill number, date, receiver and pick state. A
 * tapped bill opens the send screen when it waits to be sent, and the pick screen otherwise.
 * Paging, the reloads and the result handling live in PdaPickFilterBillListActivity; this class
 * supplies the layout, the view model's request and the two list views, one for bills and one for
 * receivers. The view model stores the state filter as 0, 1 or 2. onStateSelected and onStateClick
 * map it to and from the dialog's own codes, so the two mappings must stay each other's inverse.
 */
package com.daldenia.app.pick.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.daldenia.app.pick.R
import com.daldenia.app.pick.databinding.PdaPickBillListItemLayoutBinding
import com.daldenia.app.pick.databinding.PdaPickBillListLayoutBinding
import com.daldenia.app.pick.dialog.PdaPickProductStateSelectedDialog
import com.daldenia.app.pick.model.PdaPdaPickBill
import com.daldenia.app.pick.ui.mvvm.request.BasePickBillRequest
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillListViewModel
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillListViewModel
import com.daldenia.app.pda.utils.PdaScanHelper
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import router.Route

/**
 * 拣货单列表：按单号、日期、收货方与拣货状态筛选拣货单，点击进入拣货（已复核待发货的单据进入发货页）。
 */
@Route(path = "pdapickbilllist")
class PdaPickBillListActivity :
    PdaPickFilterBillListActivity<PdaPickBillListLayoutBinding, PdaPickBillListViewModel>(),
    PdaPickProductStateSelectedDialog.StateListener {

    override fun getLayoutId(): Int = R.layout.pda_pick_bill_list_layout

    override fun getPageViewModel(): PdaPickBillListViewModel =
        getActivityViewModel(PdaPickBillListViewModel::class.java)

    /**
     * The base's paging listener and reloadData both call through this, so bill pages and receiver
     * lists come from the same request object of the view model.
     */
    override fun billRequest(): BasePickBillRequest<*> = mPageViewModelPda.request

    override fun buildViewConfig(): DataBindingConfig {
        return DataBindingConfig(getLayoutId())
            .addBindingParam(BR.vm, mPageViewModelPda)
            .addBindingParam(BR.click, ClickHandler())
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The binding exposes the list views without their element types, so they are cast to the
        // types the base helpers expect.
        @Suppress("UNCHECKED_CAST")
        setupBillRecyclerView(binding.listRecyclerView as BBSRecyclerView2<PdaPdaPickBill>, BillAdapter(mContext))
        @Suppress("UNCHECKED_CAST")
        setupAcceptorRecyclerView(binding.billRecyclerView as BBSRecyclerView2<Any>)
        // the scanner's ENTER searches; the box keeps the number, selected for the next scan
        PdaScanHelper.bindKeyListeners(binding.filterEditText) { refreshList() }
    }

    override fun onStateSelected(state: Int) {
        // The dialog reports -2 on every dismissal; only real choices change the filter.
        // Its states are 1 un-picked, 2 un-sent, -1 all; the list's are 0 to pick, 1 picked, 2 all.
        mPageViewModelPda.stateDropdownShown.value = false
        // Example: choosing un-sent (2) sets list state 1, and choosing all (-1) sets 2.
        val listState = when (state) {
            1 -> 0
            2 -> 1
            -1 -> 2
            else -> return
        }
        // Picking the state that is already active leaves the filter alone and sends no second
        // request.
        if (mPageViewModelPda.state.value != listState) {
            mPageViewModelPda.state.value = listState
            refreshList()
        }
    }

    /** Opens the pick screen of a bill, or the send screen when the bill waits to be sent. */
    fun openBill(bill: PdaPdaPickBill) {
        // The target is chosen from the bill's pickState alone; either screen receives only the
        // bill number, through the base openBill.
        val target = if (PdaPickBaseBillListViewModel.isSending(bill.pickState)) {
            PdaPickSendProductActivity::class.java
        } else {
            PdaPickBillDetailActivity::class.java
        }
        openBill(target, bill)
    }

    inner class ClickHandler : AcceptorHandler() {

        override fun onTimeClick() {
            mPageViewModelPda.stateDropdownShown.value = false
            super.onTimeClick()
        }

        /** Opens or closes the receiver panel; opening it loads the receivers of the current type. */
        fun onAcceptorClick() {
            // An unset value counts as closed, so the first tap opens the panel.
            val show = mPageViewModelPda.acceptorPanelVisible().value != true
            // The state dropdown flag is cleared first, so the panel and the dropdown are not
            // shown as open together.
            mPageViewModelPda.stateDropdownShown.value = false
            mPageViewModelPda.acceptorPanelVisible().value = show
            // Receivers load only on opening, so closing the panel sends no request.
            if (show) reloadData()
        }

        /** Opens the state choice; the current list state is ticked. */
        fun onStateClick() {
            mPageViewModelPda.acceptorPanelVisible().value = false
            mPageViewModelPda.stateDropdownShown.value = true
            // Inverse of onStateSelected: list state 1 ticks dialog state 2, list state 2 ticks
            // -1, and 0 or an unset state ticks 1.
            val dialogState = when (mPageViewModelPda.state.value) {
                1 -> 2
                2 -> -1
                else -> 1
            }
            val dialog = PdaPickProductStateSelectedDialog()
            // The current choice is handed to the dialog as its "state" argument.
            dialog.arguments = Bundle().apply { putInt("state", dialogState) }
            dialog.show(supportFragmentManager, "state")
        }

        /** Searches the bills by the bill number typed or scanned. */
        fun onSearchClick(view: View?) {
            // Any open receiver panel is closed before the search reloads the bills.
            mPageViewModelPda.acceptorPanelVisible().value = false
            refreshList()
        }
    }

    inner class BillAdapter(context: Context) : JPRecyclerViewLoadMoreAdapter<PdaPdaPickBill>(context) {

        private val itemViewType = 0x00020011

        /**
         * Only the bill row type gets this layout; every other view type falls back to the base
         * adapter's layouts.
         */
        override fun getLayoutRes(viewType: Int): Int {
            if (viewType == itemViewType) return R.layout.pda_pick_bill_list_item_layout
            return super.getLayoutRes(viewType)
        }

        override fun getDataItemViewType(position: Int): Int = itemViewType

        override fun bindItem(binding: ViewDataBinding, position: Int) {
            if (binding is PdaPickBillListItemLayoutBinding) {
                val bill = data[position]
                binding.vm = bill
                binding.pageVm = mPageViewModelPda
                // The receiver type is read at bind time, so rows keep the value they were bound
                // with until they are bound again.
                binding.acceptor = mPageViewModelPda.acceptor.value
                // A null row does nothing when tapped, instead of opening a screen.
                binding.root.setOnClickListener { bill?.let { openBill(it) } }
            }
        }
    }
}
