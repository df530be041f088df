/*
 * Shows a searchable, paged list of providers and returns the tapped one to the caller as an
 * activity result. The page view model holds both the search text and the loaded list. The
 * recycler view is set to start at page 1 with 20 rows per page, and it routes both refresh and
 * load-more through requestPage, which sends the current search text and page to the view model's
 * request object. A search from the keyboard or the search button refreshes the list. Callers
 * start the screen with navigate and read the chosen provider from the result intent under
 * PROVIDER_EXTRA_KEY.
 */
package com.daldenia.app.pda.check.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.ViewDataBinding
import app.ui.DisplayUtils
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.common.utils.KeyboardUtils2
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreProviderListViewModel
import com.daldenia.app.pda.databinding.PdaCheckToStoreProviderListItemLayoutBinding
import com.daldenia.app.pda.databinding.PdaCheckToStoreProviderListLayoutBinding
import com.daldenia.app.pda.model.PdaProvider
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import com.daldenia.component.ui.view.decoration.AppSpacesItemDecoration
import router.Route

@Route(path = "checkstoreproviderlist")
class PdaCheckToStoreProviderListActivity : JPBaseActivity<PdaCheckToStoreProviderListLayoutBinding>() {

    /**
     * Assigned in initViewModel, which must run before createBindingConfig or bindData read it, or
     * a lateinit access error is thrown.
     */
    private lateinit var mPageViewModel: PdaCheckToStoreProviderListViewModel

    companion object {
        const val PROVIDER_EXTRA_KEY="key_provider"

        fun navigate(activity: Activity, requestCode: Int) {
            Router.getInstance().build("checkstoreproviderlist").navigation(activity, requestCode)
        }
    }

    private fun requestPage(page: Int) {
        // The search text is read when each page is requested, so a load-more page uses whatever
        // the field holds at that moment, possibly null after a reset.
        mPageViewModel.request.loadProviderList(mPageViewModel.searchStr.get(), page)
    }

    override fun createBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId).apply {
            addBindingParam(BR.viewModel, mPageViewModel)
            addBindingParam(BR.click, ProviderClickHandler())
        }
    }

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaCheckToStoreProviderListViewModel::class.java)
        return mPageViewModel
    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)

        // The first page is requested only when the list is null or empty, so rows the view model
        // already holds are shown without a new request.
        if (mPageViewModel.listData.value?.list.isNullOrEmpty()) {
            requestPage(1)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pda_check_to_store_provider_list_layout
    }

    override fun initView(view: View?) {
        // setAutoRefresh(false) leaves the first load to bindData, so page 1 is not requested
        // twice on start.
        super.initView(view)
        (binding.recyclerView as BBSRecyclerView2<PdaProvider>).bindAdapter(ProviderListAdapter(appContext))
                .setRefreshEnabled(true)
                .setShowNoMoreFooter(false)
                .setAutoRefresh(false)
                .setStartPage(1)
                .setPageSize(20)
                .setEmptyImageRes(R.drawable.pda_list_empty_icon)
                .setEmptyText("暂无搜索结果哦～")
                .setListPadding(Rect(0, 0, 0, DisplayUtils.dpToPx(12f)))
                .setItemDecoration(AppSpacesItemDecoration(0, DisplayUtils.dpToPx(1f), Color.parseColor("#E7E7E7")))
                .setOnRequestListener(object : AbsBBSRecyclerView.OnRequestListener {
                    override fun requestLoadMore(page: Int) {
                        requestPage(page)
                    }

                    override fun requestData(refresh: Boolean, page: Int) {
                        requestPage(page)
                    }

                }).build()

        // Returns true only for the search action, which consumes it; other editor actions fall
        // through to the default handling.
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.recyclerView.onRefresh()
                KeyboardUtils2.hideSoftInput(binding.searchEdit)
                true
            } else false
        }
    }

    inner class ProviderListAdapter(context: Context?) : JPRecyclerViewLoadMoreAdapter<PdaProvider>(context) {
        // the only view type this list shows
        private val viewTypeItem = 131103

        override fun getLayoutRes(viewType: Int): Int {
            return when (viewType) {
                viewTypeItem -> R.layout.pda_check_to_store_provider_list_item_layout
                else -> super.getLayoutRes(viewType)
            }
        }

        override fun bindItem(binding: ViewDataBinding, position: Int) {
            if (binding is PdaCheckToStoreProviderListItemLayoutBinding) {
                // The provider is captured per bind, so each row's click returns that row's own
                // provider.
                val value = data[position]

                binding.vm = value
                KeyboardUtils2.setSingleClickListener(binding.rootLayout) {
                   val intent=Intent()
                    intent.putExtra(PROVIDER_EXTRA_KEY,value)
                    setResult(Activity.RESULT_OK,intent)
                    // setResult comes before finish, so the caller receives RESULT_OK together
                    // with the provider.
                    finish()
                }
            }
        }

        override fun getViewTypeForPosition(position: Int): Int {
            return viewTypeItem
        }

        override fun isLoadMoreEnabled(): Boolean {
            return true
        }

        override fun isPullRefreshEnabled(): Boolean {
            return true
        }

    }

    inner class ProviderClickHandler {
        fun onResetClick(view: View) {
            // Only clears the search text; the list is not reloaded until the next search or
            // refresh.
            mPageViewModel.searchStr.set(null)
        }

        fun onSearchClick(view: View) {
            // Does the same as the keyboard search action: refreshes the list with the current
            // text, then hides the keyboard.
            binding.recyclerView.onRefresh()
            KeyboardUtils2.hideSoftInput(binding.searchEdit)
        }
    }

}
