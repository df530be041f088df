/*
 * Shows a paged list of shift history records for a department code passed in through the route
 * extras, and opens a detail screen when a row is tapped. The list's refresh and load-more
 * callbacks both ask the view model's request to load a page for the stored department code and a
 * fixed end time. The activity observes the response LiveData and turns each value into a
 * ListDataModel for the bound list. A null response becomes an error state.
 */
package com.daldenia.app.pda.shift.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.listdata.DataBindingConfig
import app.listdata.ListDataModel
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaShiftHistoryItemLayoutBinding
import com.daldenia.app.pda.databinding.PdaShiftHistoryLayoutBinding
import com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryViewModel
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView
import router.Route

@Route(path = "pdashifthistory")
class PdaShiftHistoryActivity : JPBaseActivity<PdaShiftHistoryLayoutBinding>() {

    companion object {

        /**
         * Extra key written by navigateToHistory and read back in initData, so both sides must use
         * this same constant.
         */
        private const val DEPT_CODE_KEY = "deptCode"

        /**
         * 跳转 <[PdaShiftHistoryActivity]>
         */
        fun navigateToHistory(
            context: Context,
            deptCode: String?,
        ) {
            // A null deptCode is still put into the extras, and initData then falls back to an
            // empty string.
            Router.getInstance().build("pdashifthistory")
                .withString(DEPT_CODE_KEY, deptCode)
                .navigation(context)
        }
    }

    private lateinit var deptCode: String

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the view model as BR.viewModel and reads the lateinit pageViewModel, so
        // initViewModel must already have assigned it or this throws.
        return DataBindingConfig(layoutId).addBindingParam(BR.viewModel, pageViewModel)
    }


    private lateinit var pageViewModel: PdaShiftHistoryViewModel

    override fun initViewModel(): JPBaseViewModel {
        pageViewModel = getActivityViewModel(PdaShiftHistoryViewModel::class.java)
        return pageViewModel
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        observe(pageViewModel.queryHistoryResp, object : Observer<PdaShiftQueryListWithPageResp?> {
            override fun onChanged(resp: PdaShiftQueryListWithPageResp?) {
                // A null response sets an error model with no items, while any other response
                // publishes that page's record list.
                if (resp == null) {
                    pageViewModel.historyListData.value = ListDataModel(null, isError = true)
                } else {
                    pageViewModel.historyListData.value = ListDataModel(resp.list)
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.pda_shift_history_layout
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        deptCode = bundle?.getString(DEPT_CODE_KEY) ?: ""
    }

    override fun initView(view: View?) {
        super.initView(view)

        mViewBinding.recyclerView.setBBSAdapter(InnerAdapter(this))
            .setBBSLayoutManager(LinearLayoutManager(this))
            .setStartPage(1)
            .setBBSRecyclerViewListener(object : AbsBBSRecyclerView.BBSRecyclerViewListener {
                override fun onLoadMore(page: Int) {
                    // Load-more and refresh send the same request and differ only in the page
                    // number. deptCode is lateinit, so a callback arriving before initData would
                    // throw.
                    pageViewModel.request.loadHistory(deptCode, endTime, page)
                }

                override fun onRefresh(isRefresh: Boolean, page: Int) {
                    pageViewModel.request.loadHistory(deptCode, endTime, page)
                }
            })
            .build()
    }

    inner class InnerAdapter(context: Context) :
        JPRecyclerViewLoadMoreAdapter<PdaShiftQueryListWithPageResp.Record>(context) {


        /**
         * Every data row reports this view type, so getLayoutRes picks the history item layout for
         * data rows and leaves any other type to the base adapter.
         */
        private val itemViewType = 131103

        override fun getLayoutRes(viewType: Int): Int {
            return if (viewType == itemViewType) {
                R.layout.pda_shift_history_item_layout
            } else {
                super.getLayoutRes(viewType)
            }
        }

        override fun bindItem(binding: ViewDataBinding?, position: Int) {
            if (binding is PdaShiftHistoryItemLayoutBinding) {
                // The position indexes the adapter's data list directly, and the tapped row passes
                // that same record to the detail screen.
                val record = getData()[position]
                binding.setVariable(BR.record, record)
                binding.root.setOnClickListener {
                    PdaShiftHistoryDetailActivity.navigateToDetail(this@PdaShiftHistoryActivity, record)
                }
            }

        }

        override fun getDataItemViewType(position: Int): Int {
            return itemViewType
        }

    }


    /**
     * Captured on first access and then fixed for this activity instance. Every later page and
     * refresh reuses it, so a request made at time T keeps sending T.
     */
    private val endTime by lazy { System.currentTimeMillis() }
}
