/*
 * Screen for assembling a document of goods: the user picks a department, scans or enters goods,
 * edits each one in a separate screen, and the edited goods collect in the view model's
 * sourceList, which the adapter shows. Child screens return through onActivityResult, which routes
 * on the request code. A product-list pick goes to request.prepareEditGoodInfo, and edit results
 * are merged into sourceList by key. Writes to currentEditGoodInfo, whether direct or after a
 * confirm dialog, open the edit screen. mPageViewModel is assigned in initViewModel, which must
 * run before getDataBindingConfig and bindData touch it. finish() asks for confirmation while
 * goods are listed, and closeActivity() closes without asking.
 */
package com.daldenia.app.pda.shift.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import build.BR
import app.ui.DisplayUtils
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.basic.utils.preferences.PreferenceUtils
import com.quarinex.common.dialog.BaseConfirmDialog
import com.quarinex.common.dialog.simple.AppSimpleInputBottomDialog
import com.quarinex.common.utils.onViewClick
import com.quarinex.component.view.titlebar.ActionList
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaShiftAddItemLayoutBinding
import com.daldenia.app.pda.databinding.PdaShiftAddLayoutBinding
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp
import com.daldenia.app.pda.shift.model.PdaShiftResultAction
import com.daldenia.app.pda.shift.ui.dialog.PdaShiftChooseLocationDialog
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftAddViewModel
import com.daldenia.app.pda.utils.PdaScanHelper
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import com.daldenia.component.ui.view.bbsview.RecyclerItemListener
import com.daldenia.component.ui.view.decoration.AppSpacesItemDecoration
import callback.ConfirmCallback
import router.Route
import app.listdata.DataBindingConfig

/**
 * The route path matches the one built in start(), so navigating through the router lands here.
 */
@Route(path = "pdashiftaddpage")
class PdaShiftAddActivity : JPBaseActivity<PdaShiftAddLayoutBinding>(), AppSimpleInputBottomDialog.InputConfirmListener {
    /**
     * Lateinit, so any access before initViewModel assigns it throws.
     */
    private lateinit var mPageViewModel: PdaShiftAddViewModel
    /**
     * Assigned in initView; the sourceList observer writes into it, so it must exist before that
     * observer fires.
     */
    private lateinit var mAdapter: GoodsAdapter

    /**
     * Bound to the layout as actionHandler, so the layout's bindings call these methods.
     */
    inner class ActionHandler {
        /**
         * This goes through the overridden finish(), so a non-empty goods list still triggers the
         * exit confirmation.
         */
        fun close() {
            finish()
        }

        fun chooseDepartment() {
            // The store id is null until a department is set; the result comes back in
            // handleDeptResult.
            PdaShiftDeptListActivity.start(activity, mPageViewModel.department.value?.storeId, REQUEST_CODE_CHOOSE_DEPT)
        }

        fun loadUnbindCompareSetting() {
            // Reads a stored boolean, defaulting to true when none is stored, and hands it to
            // request.save.
            mPageViewModel.request.save(PreferenceUtils.getBoolean(activity, "pda_sp", "key_is_un_bind_store_compare_table", true))
        }

        /**
         * The direction defaults to 1 and is only forwarded to the builder.
         */
        fun showLocationDialog(direction: Int = 1) {
            PdaShiftChooseLocationDialog
                .Builder()
                .withDirection(direction)
                .build()
                .show(supportFragmentManager, null)
        }

        fun showRemarkInput() {
            // Pre-fills the current remark and caps input at 200 characters; the confirmed text
            // returns through onInputConfirmed.
            AppSimpleInputBottomDialog.SimpleInputBuilder()
                .setTitle("备注")
                .setContent(mPageViewModel.remark.value)
                .applyDefaults()
                .setMaxLength(200)
                .createDialog()
                .show(supportFragmentManager, "DpaInputDialog")
        }

        fun openProductListAction() {
            openProductList()
        }
    }

    private fun bindObservers() {
        // The title bar gets one action, the bill setting icon.
        mPageViewModel.actions.set(ActionList().apply {
            add(BillSettingAction(R.drawable.pda_bill_setting_icon, this@PdaShiftAddActivity))
        })
        // CLOSE and SUCCESS both use closeActivity, which skips the unsaved-goods confirmation in
        // finish(); only CLOSE also toasts its info. Other actions are ignored.
        observeData(mPageViewModel.result, Observer {
            when (it.action) {
                PdaShiftResultAction.CLOSE -> {
                    closeActivity()
                    showToast(it.info?.toString())
                }
                PdaShiftResultAction.SUCCESS -> {
                    closeActivity()
                }
                else -> {
                }
            }
        })
        // Every value emitted here opens the edit screen, including values posted from the list
        // rows and the confirm dialog below.
        observeData(mPageViewModel.currentEditGoodInfo, Observer {
            openProductEdit(it)
        })
        // Index 0 holds the goods info, index 1 an optional message to confirm before editing
        observeData(mPageViewModel.currentEditGoodInfoAndMessage, Observer { goodInfoAndMessage ->
            if (goodInfoAndMessage?.getOrNull(0) == null) {
                return@Observer
            }
            if (goodInfoAndMessage.getOrNull(1) != null) {
                // With a message, the goods reach the edit screen only if the user confirms;
                // cancelling drops them.
                BaseConfirmDialog.newInstanceWithOptions(goodInfoAndMessage.getOrNull(1)?.toString(), false, false, object : ConfirmCallback {
                    override fun onConfirm() {
                        mPageViewModel.currentEditGoodInfo.postValue(goodInfoAndMessage[0] as PdaShiftQueryGoodInfoResp)
                    }

                    override fun onCancel() {

                    }
                }).show(supportFragmentManager, "")
            } else {
                mPageViewModel.currentEditGoodInfo.postValue(goodInfoAndMessage[0] as PdaShiftQueryGoodInfoResp)
            }
        })
        // Replaces the adapter's data wholesale and redraws the whole list, so any change to
        // sourceList must be reposted to show.
        observeData(mPageViewModel.sourceList, Observer {
            mAdapter.data.clear()
            mAdapter.data.addAll(it)
            mAdapter.notifyDataSetChanged()
        })
    }

    override fun onInputConfirmed(tag: String?, content: String?) {
        // postValue delivers the remark to observers on the main thread later, not synchronously.
        mPageViewModel.remark.postValue(content)
    }

    /**
     * Back and close both land here. A null or empty list closes at once; otherwise the user must
     * confirm discarding the edited goods.
     */
    override fun finish() {
        if (mPageViewModel.sourceList.value.isNullOrEmpty()) {
            closeActivity()
        } else {
            BaseConfirmDialog.newInstance("存在编辑商品，确认是否退出", true, object : ConfirmCallback {
                override fun onConfirm() {
                    closeActivity()
                }

                override fun onCancel() {
                }
            }).show(supportFragmentManager, "")
        }
    }

    /**
     * Calls super.finish() to bypass the override; calling finish() here would reopen the
     * confirmation.
     */
    override fun closeActivity() {
        super.finish()
    }

    private fun openProductEdit(product: PdaShiftQueryGoodInfoResp) {
        // The current list goes along with the product, so the edit screen also receives the goods
        // already in the document.
        PdaShiftProductEditActivity.launch(this, product, REQUEST_CODE_GOODS_INFO_EDIT, mPageViewModel.sourceList.value)
    }

    override fun getLayoutId(): Int {
        return R.layout.pda_shift_add_layout
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Depends on mPageViewModel having been set by initViewModel.
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.viewModel, mPageViewModel)
            .addBindingParam(BR.actionHandler, ActionHandler())
    }

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaShiftAddViewModel::class.java)
        return mPageViewModel
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        // Observers are registered before the bill number request is issued.
        bindObservers()
        mPageViewModel.request.createBillNumber()
    }

    override fun onCreate(bundle: Bundle?) {
        // Set before super.onCreate so the keyboard stays hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        super.onCreate(bundle)
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // The launch intent carries the code and name extras that start() puts in it.
        mPageViewModel.request.initDepartment(intent)
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The list is display-only: refresh and load-more are off, it has one column, and items
        // are spaced 6dp apart.
        mAdapter = GoodsAdapter(activity)
        (binding.recyclerView as BBSRecyclerView2<PdaShiftQueryGoodInfoResp>).setBBSAdapter(mAdapter)
            .setRefreshEnable(false)
            .setLoadMoreEnable(false)
            .setSpanCount(1)
            .setItemDecoration(AppSpacesItemDecoration(0, DisplayUtils.dpToPx(6f)))
            .setRecyclerItemListener(object : RecyclerItemListener() {
            })
            .build()

        // A key event on the input field, such as a scan, opens the product list.
        PdaScanHelper.bindKeyListeners(binding.input) {
            openProductList()
        }
    }

    private fun openProductList() {
        val department = mPageViewModel.department.value
        // Passes the store id, which is null without a department, and the current scanGoodsInfo
        // value.
        PdaShiftProductListActivity.start(this, department?.storeId, mPageViewModel.scanGoodsInfo.value, REQUEST_CODE_CHOOSE_GOODS)
    }

    private inner class GoodsAdapter(context: Context?) : JPRecyclerViewLoadMoreAdapter<PdaShiftQueryGoodInfoResp>(context) {
        /**
         * A fixed view type used only to pick the item layout in getLayoutRes.
         */
        private val VIEW_TYPE_ITEM = 131103

        override fun hasLoadMore(): Boolean {
            return false
        }

        override fun left(): Boolean {
            return false
        }

        override fun getDataViewType(position: Int): Int = VIEW_TYPE_ITEM

        override fun getLayoutRes(viewType: Int): Int {
            // Any other view type falls back to the base adapter's layout.
            return if (viewType == VIEW_TYPE_ITEM) R.layout.pda_shift_add_item_layout else super.getLayoutRes(viewType)
        }

        override fun bindItem(binding: ViewDataBinding, dataPosition: Int) {
            if (binding is PdaShiftAddItemLayoutBinding) {
                val info = data[dataPosition]
                binding.vm = info
                // Only row 0 is flagged as first, for the item layout to use.
                binding.isFirst = dataPosition == 0
                // Tapping a row posts its goods to currentEditGoodInfo, which reopens the edit
                // screen for that row.
                binding.rootLayout.onViewClick {
                    mPageViewModel.currentEditGoodInfo.postValue(info)
                }
                // Tapping the divider asks for confirmation, then removal goes through
                // request.removeGoodInfo.
                binding.divider.onViewClick {
                    BaseConfirmDialog.newInstance("确认删除数据", true, object : ConfirmCallback {
                        override fun onConfirm() {
                            mPageViewModel.request.removeGoodInfo(info)
                        }

                        override fun onCancel() {
                        }
                    }).show(supportFragmentManager, "")
                }
            }
        }
    }

    private fun handleDeptResult(data: Intent?) {
        val department = PdaShiftDeptListActivity.getDepartmentFromResult(data)
        // A null department leaves the current one unchanged.
        department?.let {
            mPageViewModel.department.postValue(it)
        }
    }

    private fun handleProductListResult(data: Intent?) {
        val resultInfo = PdaShiftProductListActivity.getResultInfo(data)
        // A null result leaves the list untouched.
        if (resultInfo != null) {
            mPageViewModel.request.prepareEditGoodInfo(resultInfo)
        }
    }

    private fun handleProductEditResult(data: Intent?) {
        // Merges the edited goods into sourceList by key. For example, if an existing row has
        // amount 5 and the edit also returns 5, the same list is reposted as is. If the edit
        // returns 8, the user is asked, and on confirm the old row is removed and the edited one
        // is inserted at the top.
        PdaShiftProductEditActivity.getInfoFromIntent(data)?.let { editInfo ->
            val productList = mPageViewModel.sourceList.value
            // The index is -1 both when the list is null and when no row has the key.
            val index = productList?.indexOfFirst { it.key == editInfo.key } ?: -1
            if (index > -1) {
                val productItem = productList?.getOrNull(index)
                // A null amount on the existing row counts as 0 for this comparison.
                if ((productItem?.amount ?: 0) == editInfo.amount) {
                    mPageViewModel.sourceList.postValue(productList)
                } else {
                    BaseConfirmDialog.newInstance("单据内已存在记录，是否仅更新此商品的移出数量？", true, object : ConfirmCallback {
                        override fun onConfirm() {
                            productList?.removeAt(index)
                            productList?.add(0, editInfo)
                            mPageViewModel.sourceList.postValue(productList)
                        }

                        override fun onCancel() {
                        }
                    }).show(supportFragmentManager, "")
                }
            } else {
                // New goods go to the top. If the list is null, nothing is added, but null is
                // still posted.
                productList?.add(0, editInfo)
                mPageViewModel.sourceList.postValue(productList)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are dropped before fragments see them.
        if (resultCode != RESULT_OK) {
            return
        }
        // Forward the result to hosted fragments as well
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
        when (requestCode) {
            REQUEST_CODE_CHOOSE_DEPT -> {
                handleDeptResult(data)
            }
            REQUEST_CODE_CHOOSE_GOODS -> {
                handleProductListResult(data)
            }
            REQUEST_CODE_GOODS_INFO_EDIT -> {
                handleProductEditResult(data)
            }
        }
    }

    companion object {
        /**
         * Three request codes tell the department, product-list and product-edit results apart in
         * onActivityResult.
         */
        const val REQUEST_CODE_CHOOSE_GOODS = 2097199
        const val REQUEST_CODE_GOODS_INFO_EDIT = 2097215
        const val REQUEST_CODE_CHOOSE_DEPT = 2097231
        const val KEY_DEPT_CODE = "key_dept_code"
        const val KEY_DEPT_NAME = "key_dept_name"

        /**
         * Opens this screen through the router with the department code and name as string extras;
         * either may be null.
         */
        fun start(context: Context, deptCode: String?, deptName: String?) {
            Router.getInstance()
                .build("pdashiftaddpage")
                .withString(KEY_DEPT_CODE, deptCode)
                .withString(KEY_DEPT_NAME, deptName)
                .navigation(context)
        }
    }
}
