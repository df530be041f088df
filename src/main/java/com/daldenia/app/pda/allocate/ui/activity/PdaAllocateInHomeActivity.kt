/*
 * Shows a paged, refreshable list of allocation-in bills and opens a detail screen for the tapped
 * bill. bindData stores the global state view model in AllocateConfigHolder, requests user
 * permissions, registers observers and triggers the first load. initView builds the list, and
 * every refresh or load-more goes through loadPage, which passes the current search condition, the
 * page and the stashed bills to the page view model. stashViewModel is assigned only inside
 * getViewModels, so that call must happen before initObservers or loadPage use it.
 */
package com.daldenia.app.pda.allocate.ui.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import build.BR
import app.listdata.DataBindingConfig
import app.ui.DisplayUtils
import config.AllocateConfigHolder
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.common.dialog.BaseConfirmDialog
import com.quarinex.component.view.titlebar.ActionList
import com.quarinex.component.view.titlebar.ImageAction
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.allocate.ui.adapter.PdaAllocateHomeAdapter
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInHomeViewModel
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateStashModel
import com.daldenia.app.pda.databinding.PdaAllocateInHomeLayoutBinding
import com.daldenia.app.pda.model.PdaAllocateBill
import com.daldenia.app.pda.ui.mvvm.viewmodel.PdaAllocateGlobalStateViewModel
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import com.daldenia.component.ui.view.decoration.AppSpacesItemDecoration
import callback.ConfirmCallback
import router.Route

/**
 * 首页列表
 */
@Route(path = "padallocateinhome")
class PdaAllocateInHomeActivity : PdaAllocateHomeBaseActivity<PdaAllocateInHomeLayoutBinding, PdaAllocateInHomeViewModel>() {

    /**
     * The same view as binding.recyclerView, cast to its typed form in initView; the homeRefresh
     * observer refreshes through it.
     */
    private lateinit var bbsRecyclerView: BBSRecyclerView2<PdaAllocateBill>
    /**
     * Assigned only in getViewModels; its stashBill value feeds loadPage and the observer that
     * re-marks list rows.
     */
    private lateinit var stashViewModel: PdaAllocateStashModel

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId).addBindingParam(BR.viewModel, mPageViewModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.pda_allocate_in_home_layout
    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        // This must run before initObservers, which subscribes to homeRefresh only when the
        // holder's view model is non-null.
        AllocateConfigHolder.get().viewModel = getActivityViewModel(PdaAllocateGlobalStateViewModel::class.java)
        // The click handler in initView refuses to open bills while userPermission is still null.
        sharedViewModel.request.loadUserPermission()

        initObservers()
        // The first page, until a search condition is set (the condition's observer reloads then).
        if (mPageViewModel.condition.value == null) {
            binding.recyclerView.onRefresh()
        }

        // Puts a single search icon in the title bar.
        mPageViewModel.actions.set(
            ActionList().also {
                it.add(SearchActionItem(R.drawable.pda_search_icon, this))
            }
        )
    }

    override fun initView(view: View?) {
        super.initView(view)
        bbsRecyclerView = binding.recyclerView as BBSRecyclerView2<PdaAllocateBill>

        // One gap value is used for the list's bottom padding and for the spacing between items.
        val gap = resources.getDimension(R.dimen.pda_dp_8).toInt()
        bbsRecyclerView.withAdapter(
            PdaAllocateHomeAdapter(mContext, true) {
                // When permissions have not loaded yet, a retry dialog asks for them again with
                // loadUserPermission(true), and the return keeps the bill from opening.
                if (sharedViewModel.userPermission.value == null) {
                    BaseConfirmDialog.newInstance("系统参数异常, 点击重试", true, true, "取消", "重试", object :
                        ConfirmCallback {
                        override fun onConfirm() {
                            sharedViewModel.request.loadUserPermission(true)
                        }

                        override fun onCancel() {
                        }
                    }).show(supportFragmentManager, "")
                    return@PdaAllocateHomeAdapter
                }
                // A bill with stash == true gets a choice: confirm continues the stashed work
                // (isStash = true), and cancel starts over (isStash = false). A null bill fails
                // this check and opens with a null id.
                if (it?.stash == true) {
                    BaseConfirmDialog.Builder()
                        .setNegativeText("否，重新开始")
                        .setPositiveText("是，继续")
                        .setCancelable(false)
                        .setContent("该单据已有暂存记录，是否继续收货")
                        .setCallback(object : ConfirmCallback {
                            override fun onConfirm() {
                                openBillDetail(it, true)
                            }

                            override fun onCancel() {
                                openBillDetail(it, false)
                            }
                        })
                        .build()
                        .show(supportFragmentManager, "showStashTipsDialog")
                } else {
                    openBillDetail(it, false)
                }
            }
        )
            .withRefreshEnabled(true)
            .withLoadMoreEnabled(true)
            .withStartPage(1)
            .withPadding(Rect(0, 0, 0, gap))
            .withItemDecoration(AppSpacesItemDecoration(0, gap))
            .withPageListener(object : AbsBBSRecyclerView.OnPageLoadListener {
                // Load-more and refresh both go through loadPage with the page number the list
                // supplies, and isPull is ignored.
                override fun onLoadMore(page: Int) {
                    this@PdaAllocateInHomeActivity.loadPage(page)
                }

                override fun onRefreshPage(isPull: Boolean, page: Int) {
                    this@PdaAllocateInHomeActivity.loadPage(page)
                }
            })
            .build()
    }

    private fun initObservers() {
        // Each new search condition reloads the list from its first page.
        observe(mPageViewModel.condition) {
            binding.recyclerView.onRefresh()
        }

        // A change in the stash set re-marks the rows already loaded and redraws them without
        // fetching again.
        observe(stashViewModel.stashBill) {
            mPageViewModel.request.markStashedBills(it)
            binding.recyclerView.notifyDataChanged()
        }

        AllocateConfigHolder.get().viewModel?.let {
            observe(it.homeRefresh) {
                bbsRecyclerView.onRefresh()
            }
        }
    }

    /**
     * The condition may be null, meaning no search filter has been set yet. The stashed bills are
     * passed along so the view model can mark them.
     */
    private fun loadPage(page: Int) {
        mPageViewModel.request.loadBills(
            mPageViewModel.condition.value,
            page,
            stashViewModel.stashBill.value
        )
    }

    /**
     * Merges the base class's view models, with nulls dropped, with the stash model, and also
     * assigns stashViewModel as a side effect.
     */
    override fun getViewModels(): Array<JPBaseViewModel> {
        return mutableListOf<JPBaseViewModel>().also {
            it.addAll(super.getViewModels().filterNotNull())
            stashViewModel = getAppViewModel(PdaAllocateStashModel::class.java)
            it.add(stashViewModel)
        }.toTypedArray()
    }

    /**
     * Navigates to the detail route with the bill id, which is null for a null bill, and the
     * continue-stash flag.
     */
    fun openBillDetail(bill: PdaAllocateBill?, isStash: Boolean) {
        Router.getInstance().build("pdaallocateindetail")
            .withString("key_bill_id", bill?.id)
            .withBoolean("key_stash", isStash)
            .navigation(mContext)
    }

    /**
     * A title bar image action with 13dp horizontal padding; a click opens the search screen
     * through the activity with startSearchActivity(3).
     */
    class SearchActionItem(drawable: Int, activity: PdaAllocateInHomeActivity) : ImageAction(drawable) {
        private val activity = activity
        override fun createView(parent: ViewGroup): View {
            val view = super.createView(parent)
            view.setPadding(DisplayUtils.dpToPx(13f), 0, DisplayUtils.dpToPx(13f), 0)
            return view
        }

        override fun onClick(view: View) {
            activity.startSearchActivity(3)
        }
    }

    /**
     * Scoped to this activity, so the adapter's click handler and the observers all share one
     * instance.
     */
    override fun getPageViewModel(): PdaAllocateInHomeViewModel {
        return getActivityViewModel(PdaAllocateInHomeViewModel::class.java)
    }
}
