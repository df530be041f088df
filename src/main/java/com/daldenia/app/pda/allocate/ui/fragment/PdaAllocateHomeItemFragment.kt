/*
 * Lists the 拨出 bills of one status as a paged list that refreshes and loads more. createViewModel
 * must run first: it sets this tab's own view model and the activity-scoped home view model that
 * initView and bindData use. Each page request goes through loadPage, which passes the home's
 * current condition, this tab's status and the page number to the tab's request. A change of
 * condition, or a homeRefresh signal from the global allocate view model, refreshes the list.
 */
package com.daldenia.app.pda.allocate.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseFragment
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.allocate.ui.adapter.PdaAllocateHomeAdapter
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutHomeItemViewModel
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutHomeViewModel
import com.daldenia.app.pda.databinding.PdaAllocateHomeItemLayoutBinding
import com.daldenia.app.pda.model.PdaAllocateBill
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import com.daldenia.component.ui.view.decoration.AppSpacesItemDecoration
import config.AllocateConfigHolder
import router.Route

/**
 * One status tab of the 拨出 home (全部 -2, 草稿 0, 待审核 -1, 已审核 1, 已验收 3): the bills of that
 * status under the home's search condition, reloaded whenever the condition changes. A tap opens
 * the bill.
 */
@Route(path = "padallocateouthomefragment")
class PdaAllocateHomeItemFragment : JPBaseFragment<PdaAllocateHomeItemLayoutBinding>() {

    companion object {
        const val KEY_BILL_STATUS = "KEY_BILL_STATUS"
    }

    private lateinit var mPageViewModel: PdaAllocateOutHomeItemViewModel
    private lateinit var homeViewModel: PdaAllocateOutHomeViewModel

    /**
     * Status from the arguments; a missing argument or missing arguments both give -2.
     */
    private val billStatus: Int
        get() = arguments?.getInt(KEY_BILL_STATUS, -2) ?: -2

    override fun getLayoutId(): Int = R.layout.pda_allocate_home_item_layout

    override fun createViewModel(): JPBaseViewModel {
        // Each tab has its own list; the condition is the home's.
        mPageViewModel = getFragmentViewModel(PdaAllocateOutHomeItemViewModel::class.java)
        // Activity scope, so every tab reads the same condition object.
        homeViewModel = getActivityScopeViewModel(PdaAllocateOutHomeViewModel::class.java)
        return mPageViewModel
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId).addBindingParam(BR.vm, mPageViewModel)
    }

    override fun initView(view: View?) {
        super.initView(view)
        val gap = resources.getDimension(R.dimen.pda_dp_8).toInt()
        val recyclerView = getBinding().recyclerView as BBSRecyclerView2<PdaAllocateBill>
        // false selects the 拨出 row binding.
        recyclerView.withAdapter(PdaAllocateHomeAdapter(context, false) { bill ->
            openBill(bill)
        })
            .withRefreshEnabled(true)
            .withLoadMoreEnabled(true)
            .withStartPage(1)
            .withPadding(Rect(0, 0, 0, gap))
            .withItemDecoration(AppSpacesItemDecoration(0, gap))
            .withPageListener(object : AbsBBSRecyclerView.OnPageLoadListener {
                // Both refresh and load-more use the page number the view hands over, and pages
                // start at 1 here.
                override fun onLoadMore(page: Int) {
                    this@PdaAllocateHomeItemFragment.loadPage(page)
                }

                override fun onRefreshPage(isPull: Boolean, page: Int) {
                    this@PdaAllocateHomeItemFragment.loadPage(page)
                }
            })
            .build()
    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        // A new condition (and the first one) reloads the list from the first page.
        observeLiveData(homeViewModel.condition) {
            getBinding().recyclerView.onRefresh()
        }
        // a bill saved or submitted on the bill screen
        AllocateConfigHolder.get().viewModel?.let { global ->
            observeLiveData(global.homeRefresh) { getBinding().recyclerView.onRefresh() }
        }
        // With no condition set yet, the observer above has nothing to deliver, so the first load
        // starts here. A condition that is already set reaches the observer instead, which avoids
        // a second load.
        if (homeViewModel.condition.value == null) {
            getBinding().recyclerView.onRefresh()
        }
    }

    private fun loadPage(page: Int) {
        // The condition may be null when no search has been made yet.
        mPageViewModel.request.loadBills(homeViewModel.condition.value, billStatus, page)
    }

    private fun openBill(bill: PdaAllocateBill?) {
        // A null bill, such as a tap on a row past the data, is ignored.
        bill ?: return
        Router.getInstance().build("pdaallocateoutdetail")
            .withString("key_bill_id", bill.id)
            .withString("key_bill_num", bill.billNumber)
            .navigation(context)
    }
}
