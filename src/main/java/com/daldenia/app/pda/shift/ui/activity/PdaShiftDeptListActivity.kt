/*
 * Shows a one-column list of charge departments, lets the user tap one, and returns that choice to
 * the caller as an activity result. The list comes from the request on the shared
 * PdaShiftLocationManageViewModel. Its response LiveData is observed and posted again into the
 * page view model's listData, which the layout binds. The selected code arrives as an intent extra
 * and is stored in the page view model's checkedDept. Each row compares checkedDept with its
 * department's storeId to decide whether to show the check icon, and a tap ends the screen with
 * the tapped row's department.
 */
package com.daldenia.app.pda.shift.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.listdata.DataBindingConfig
import app.listdata.ListDataModel
import build.BR
import com.blankj.utilcode.util.AdaptScreenUtils
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.common.utils.KeyboardUtils2
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaShiftDeptListLayoutBinding
import com.daldenia.app.pda.databinding.PdaShiftLocationManageDeptItemLayoutBinding
import com.daldenia.app.pda.shift.model.PdaShiftQueryChargeDepartmentResp
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftDeptListViewModel
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationManageViewModel
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import com.daldenia.component.ui.view.decoration.AppSpacesItemDecoration
import router.Route

/**
 * This path must match the string passed to build in start, or navigation will not reach this
 * screen.
 */
@Route(path = "pdashiftchoosedeptlist")
class PdaShiftDeptListActivity: JPBaseActivity<PdaShiftDeptListLayoutBinding>() {

    companion object {

        const val KEY_DEPT_CODE = "key_dept_code"

        const val KEY_INFO = "key_info"

        /**
         * Returns null when data is null or has no KEY_INFO extra, which is the case when the
         * tapped row's department was null.
         */
        fun getDepartmentFromResult(data: Intent?): PdaShiftQueryChargeDepartmentResp.Result.Department? {
            return data?.getParcelableExtra(Companion.KEY_INFO)
        }

        /**
         * The requestCode is passed to navigation, so the caller gets the chosen department back
         * through its activity result and can read it with getDepartmentFromResult.
         */
        fun start(context: Activity?, deptCode: String?, requestCode: Int) {
            Router.getInstance().build("pdashiftchoosedeptlist")
                .withString(KEY_DEPT_CODE, deptCode).navigation(context, requestCode)
        }
    }

    private lateinit var mMainViewModel: PdaShiftLocationManageViewModel
    private lateinit var mPageViewModel: PdaShiftDeptListViewModel

    /**
     * Needs initPageViewModel to have run first, because reading an unassigned lateinit property
     * throws.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId).addBindingParam(BR.viewModel, mPageViewModel)
    }

    override fun initPageViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaShiftDeptListViewModel::class.java)
        return mPageViewModel
    }

    private fun loadDepartments() {
        mMainViewModel.request.loadChargeDepartments()
    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        // Every response replaces the whole list, and a null response or result posts a
        // ListDataModel with a null list.
        observe(mMainViewModel.queryChargeDepartmentResp) { resp ->
            mPageViewModel.listData.postValue(
                ListDataModel(
                    resp?.result?.list
                )
            )
        }

        // Loads only when the page view model holds no items yet, so a view model that already has
        // data is not fetched again.
        if (mPageViewModel.listData.value?.list.isNullOrEmpty()) {
            loadDepartments()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pda_shift_dept_list_layout
    }

    override fun getViewModels(): Array<JPBaseViewModel> {
        mMainViewModel = getActivityViewModel(PdaShiftLocationManageViewModel::class.java)
        return arrayOf<JPBaseViewModel>(mMainViewModel)
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // This is null when the extra is absent. bindItem compares it with storeId, so in that
        // case rows whose storeId is null would show the check icon.
        mPageViewModel.checkedDept.setValue(intent.getStringExtra(KEY_DEPT_CODE))
    }

    /**
     * Pull-to-refresh is on, while load-more and auto-refresh are off, so the first fetch comes
     * from bindData and later ones come from a pull.
     */
    override fun initView(view: View?) {
        super.initView(view)
        (binding.recyclerView as BBSRecyclerView2<PdaShiftQueryChargeDepartmentResp.Result.Department>)
            .setAdapter(DeptAdapter(this))
            .setRefreshEnable(true)
            .setLoadMoreEnable(false)
            .setAutoRefresh(false)
            .setSpanCount(1)
            .setItemDecoration(
                AppSpacesItemDecoration(
                    AdaptScreenUtils.pt2Px(25f), 1,
                    Color.parseColor("#E7E7E7")
                )
            ).setLoadListener(
                object : AbsBBSRecyclerView.OnLoadDataListener() {
                    // Both callbacks ignore page and reload the full list, because
                    // loadChargeDepartments takes no paging argument.
                    override fun onLoadMore(page: Int) {
                        loadDepartments()
                    }

                    override fun onRefresh(isPull: Boolean, page: Int) {
                        loadDepartments()
                    }
                }
            ).build()
    }

    inner class DeptAdapter(context: Context?) : JPRecyclerViewLoadMoreAdapter<PdaShiftQueryChargeDepartmentResp.Result.Department?>(context) {

        /**
         * Every data row gets this type from getDataViewType, and any other type falls back to the
         * base adapter's layout.
         */
        private val VIEW_TYPE_ITEM = 131103

        override fun getLayoutRes(viewType: Int): Int {
            return if (viewType == VIEW_TYPE_ITEM) {
                R.layout.pda_shift_location_manage_dept_item_layout
            } else super.getLayoutRes(viewType)
        }

        override fun bindItem(binding: ViewDataBinding, dataPosition: Int) {
            if (binding is PdaShiftLocationManageDeptItemLayoutBinding) {
                binding.run {
                    val data = getData()[dataPosition]
                    info = data
                    // mark the department that is currently selected
                    if (data != null && data.storeId == mPageViewModel.checkedDept.value) {
                        tvDept.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.pda_shift_dept_checked_icon, 0
                        )
                    } else {
                        tvDept.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0
                        )
                    }
                    // The tap also returns when data is null, and the result then carries no
                    // department.
                    KeyboardUtils2.setOnClick(root) {
                        finishWithResult(data)
                    }
                    // The padding is reset on every bind, so recycled views do not keep padding
                    // from another layout.
                    root.setPadding(0, 0, 0, 0)
                }
            }
        }

        override fun getDataViewType(position: Int): Int {
            return VIEW_TYPE_ITEM
        }

        override fun isFooterEnabled(): Boolean {
            return false
        }

        override fun isHeaderEnabled(): Boolean {
            return false
        }
    }

    /**
     * The result is RESULT_OK even when data is null, and in that case KEY_INFO is left out of the
     * intent.
     */
    private fun finishWithResult(data: PdaShiftQueryChargeDepartmentResp.Result.Department?) {
        val intent = Intent()
        data?.run {
            intent.putExtra(KEY_INFO, data)
        }
        setResult(RESULT_OK, intent)
        super.finish()
    }
}
