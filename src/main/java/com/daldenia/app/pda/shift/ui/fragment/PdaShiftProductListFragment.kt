/*
 * Shows a paged, refreshable list of goods for one department and search word, and hands a tapped
 * item back through a shared view model. The router builds the fragment with the two argument
 * strings, and bindData copies them into the view model. Because that view model comes from the
 * parent fragment's scope or the activity's scope, the host shares deptCode, searchStr,
 * startSearch and result with it. Every refresh or page change calls request.loadGoodInfo(), a
 * startSearch emission refreshes the list, and tapping a row posts an OperationResult carrying
 * SUCCESS and that one item.
 */
package com.daldenia.app.pda.shift.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import build.BR
import app.listdata.DataBindingConfig
import com.quarinex.basic.base.jetpack.JPBaseFragment
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.common.utils.KeyboardUtils2
import com.quarinex.router.Router
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaShiftProductListFragmentLayoutBinding
import com.daldenia.app.pda.databinding.PdaShiftProductListItemLayoutBinding
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp
import com.daldenia.app.pda.shift.model.PdaShiftResultAction
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel
import router.Route
import result.OperationResult

@Route(path = "pdashiftfragmentproductpage")
class PdaShiftProductListFragment : JPBaseFragment<PdaShiftProductListFragmentLayoutBinding>() {

    private lateinit var mPageViewModel: PdaShiftProductListViewModel

    companion object {
        const val KEY_DEPT_CODE = "key_dept_code"
        const val KEY_SEARCH_WORD = "key_search_word"

        /**
         * The two strings travel as router extras under the KEY_ constants and are read back from
         * arguments in bindData, so the keys must match on both sides.
         */
        fun createFragment(context: Context, deptCode: String?, searchKey: String?): Fragment? {
            return Router.getInstance()
                .build("pdashiftfragmentproductpage")
                .withString(KEY_DEPT_CODE, deptCode)
                .withString(KEY_SEARCH_WORD, searchKey)
                .navigation(context) as Fragment
        }
    }

    private fun loadData() {
        mPageViewModel.request.loadGoodInfo()
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId).addBindingParam(BR.viewModel, mPageViewModel)
    }

    override fun createViewModel(): JPBaseViewModel {
        // When nested, the fragment shares the parent's instance so the parent can observe result;
        // otherwise it shares the activity's instance.
        mPageViewModel = if (parentFragment != null) {
            getParentFragmentScopeViewModel(PdaShiftProductListViewModel::class.java)
        } else {
            getActivityScopeViewModel(PdaShiftProductListViewModel::class.java)
        }
        return mPageViewModel
    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        // The argument values overwrite whatever deptCode and searchStr the shared model already
        // held, each time bindData runs.
        mPageViewModel.deptCode.value = arguments?.getString(KEY_DEPT_CODE)
        mPageViewModel.searchStr.value = arguments?.getString(KEY_SEARCH_WORD)
        observeLiveData(mPageViewModel.startSearch) {
            getBinding().recyclerView.refresh()
        }

        //判空加数据
        if (mPageViewModel.listData.value?.list.isNullOrEmpty()) {
            loadData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pda_shift_product_list_fragment_layout
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
    }

    override fun initView(view: View?) {
        super.initView(view)
        (getBinding().recyclerView as BBSRecyclerView2<PdaShiftQueryGoodInfoResp>).apply {
            // Refresh is on, automatic load-more and refresh are off, and paging starts at 1; both
            // callbacks ignore page and isRefresh and call the same loadData.
            setBbsAdapter(ProductListAdapter(mContext)).setRefreshEnabled(true).setAutoLoadMore(false).setAutoRefresh(false).setStartPage(1).setOnLoadListener(object : AbsBBSRecyclerView.OnLoadListener {
                override fun onPageChanged(page: Int) {
                    loadData()
                }

                override fun onRefresh(isRefresh: Boolean, page: Int) {
                    loadData()
                }
            }).build()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ProductListAdapter(context: Context) :
            JPRecyclerViewLoadMoreAdapter<PdaShiftQueryGoodInfoResp>(context) {

        override fun getLayoutRes(viewType: Int): Int {
            return when (viewType) {
                // Data rows use the item layout, and any other view type falls back to the base
                // adapter's layout.
                itemViewType -> R.layout.pda_shift_product_list_item_layout
                else -> super.getLayoutRes(viewType)
            }
        }

        override fun bindItem(binding: ViewDataBinding, position: Int) {
            if (binding is PdaShiftProductListItemLayoutBinding) {
                val item = data[position]
                binding.vm = item
                // The item is captured per bind, so a tap reports the row it was bound to;
                // postValue delivers the result to observers on the main thread.
                KeyboardUtils2.setClickListener(binding.root){
                    mPageViewModel.result.postValue(
                        OperationResult(
                            PdaShiftResultAction.SUCCESS,
                            listOf(item)
                        )
                    )
                }
            }
        }

        /**
         * getDataItemType returns this value for every position, so all data rows share one
         * layout.
         */
        private val itemViewType = 0x2001f

        override fun getDataItemType(position: Int): Int {
            return itemViewType
        }

        override fun isLoadMoreEnabled(): Boolean {
            return true
        }

        /**
         * Load-more stays enabled but never fires on its own, matching setAutoLoadMore(false)
         * above.
         */
        override fun isAutoLoadEnabled(): Boolean {
            return false
        }
    }
}
