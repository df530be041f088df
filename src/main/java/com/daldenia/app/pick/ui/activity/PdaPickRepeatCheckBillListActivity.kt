/*
 * Lists the bills waiting for recheck, filtered by bill number, date and receiver, and opens the
 * recheck detail for a tapped bill. PdaPickFilterBillListActivity provides the paging, the reload
 * when the date range changes and the reload when a detail screen returns RESULT_OK; this class
 * gives it the view model's request and two list views. There is no state filter here. The click
 * handler toggles the receiver panel, closes it on a mask tap or a search, and sends the footer
 * tap to the shared date filter.
 */
package com.daldenia.app.pick.ui.activity

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.daldenia.app.pick.R
import com.daldenia.app.pick.databinding.PdaPickRepeatCheckBillListItemLayoutBinding
import com.daldenia.app.pick.databinding.PdaPickRepeatCheckBillListLayoutBinding
import com.daldenia.app.pick.model.PdaPdaPickBill
import com.daldenia.app.pick.ui.mvvm.request.BasePickBillRequest
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckBillListViewModel
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import router.Route

/**
 * 复核单列表：已拣货待复核的单据，按单号、日期与收货方筛选，点击进入复核详情。
 */
@Route(path = "pdapickrepeatcheckbilllist")
class PdaPickRepeatCheckBillListActivity :
    PdaPickFilterBillListActivity<PdaPickRepeatCheckBillListLayoutBinding, PdaPickRepeatCheckBillListViewModel>() {

    override fun getLayoutId(): Int = R.layout.pda_pick_repeat_check_bill_list_layout

    override fun getPageViewModel(): PdaPickRepeatCheckBillListViewModel =
        getActivityViewModel(PdaPickRepeatCheckBillListViewModel::class.java)

    /**
     * The same request serves both the paged bill queries and the receiver loads in the base.
     */
    override fun billRequest(): BasePickBillRequest<*> = mPageViewModelPda.request

    override fun buildViewConfig(): DataBindingConfig {
        return DataBindingConfig(getLayoutId())
            .addBindingParam(BR.vm, mPageViewModelPda)
            .addBindingParam(BR.click, ClickListener())
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The bills go into pendingBillListView and the receivers into repeatBillListView.
        @Suppress("UNCHECKED_CAST")
        setupBillRecyclerView(binding.pendingBillListView as BBSRecyclerView2<PdaPdaPickBill>, BillAdapter(mContext))
        @Suppress("UNCHECKED_CAST")
        setupAcceptorRecyclerView(binding.repeatBillListView as BBSRecyclerView2<Any>)
    }

    fun openBill(bill: PdaPdaPickBill) {
        // Every bill opens the recheck detail; no state decides the target here.
        openBill(PdaPickRepeatCheckBillDetailActivity::class.java, bill)
    }

    inner class ClickListener : AcceptorHandler() {

        /** The date filter (its arrow turns with timeDropdownShown). */
        fun onFooterClick() {
            onTimeClick()
        }

        /** Opens or closes the receiver panel; opening loads the receivers of the current type. */
        fun onHeaderClick() {
            // An unset value counts as closed, so the first tap opens the panel.
            val show = mPageViewModelPda.acceptorPanelVisible().value != true
            mPageViewModelPda.acceptorPanelVisible().value = show
            // Receivers load only on opening; closing sends no request.
            if (show) reloadData()
        }

        /** A tap outside an open panel closes it. */
        fun onMaskClick() {
            mPageViewModelPda.acceptorPanelVisible().value = false
        }

        /** Searches by the bill number typed or scanned. */
        fun onSearchClick(view: View?) {
            mPageViewModelPda.acceptorPanelVisible().value = false
            // The search reloads the bills using the number in the box.
            refreshList()
        }
    }

    inner class BillAdapter(context: Context) : JPRecyclerViewLoadMoreAdapter<PdaPdaPickBill>(context) {

        private val itemViewType = 0x00020013

        override fun getLayoutRes(viewType: Int): Int {
            if (viewType == itemViewType) return R.layout.pda_pick_repeat_check_bill_list_item_layout
            return super.getLayoutRes(viewType)
        }

        override fun getDataItemViewType(position: Int): Int = itemViewType

        override fun bindItem(binding: ViewDataBinding, position: Int) {
            if (binding is PdaPickRepeatCheckBillListItemLayoutBinding) {
                val bill = data[position]
                binding.setVm(bill)
                // The receiver type is read at bind time, and no page view model is bound to these
                // rows.
                binding.setAcceptor(mPageViewModelPda.acceptor.value)
                // A null row does nothing when tapped.
                binding.root.setOnClickListener { bill?.let { openBill(it) } }
            }
        }
    }
}
