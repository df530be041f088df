/*
 * Edits one allocate-out bill. Its header (departments, source order, remark) lives in the view
 * model's bill, and its goods lines live in sourceList, which refreshData copies into the adapter.
 * bindData decides the mode: with no bill number a blank bill gets status 1 and a generated
 * number; otherwise an observer sets status from the loaded bill's billState and loadBill runs.
 * Picker screens are opened by ActivityClickHandler and answer through onActivityResult under the
 * request codes below, each updating bill or sourceList. Line edits come back through
 * handleProductEditResult into editingItem. save checks the header and lines, hands saveBill the
 * flattened lines, and observeLiveData finishes on a result with code 2 or 3.
 */
package com.daldenia.app.pda.allocate.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.listdata.DataBindingConfig
import build.BR
import callback.ConfirmCallback
import com.daldenia.app.pda.R
import com.daldenia.app.pda.allocate.ui.adapter.PdaAllocateOutDetailAdapter
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutDetailViewModel
import com.daldenia.app.pda.databinding.PdaAllocateOutDetailLayoutBinding
import com.daldenia.app.pda.model.PdaAllocateBill
import com.daldenia.app.pda.model.PdaAllocateDetailItem
import com.daldenia.app.pda.model.PdaAllocateProduct
import com.daldenia.app.pda.model.PdaDepartment
import com.daldenia.app.pda.utils.PdaScanHelper
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.common.dialog.BaseConfirmDialog
import com.quarinex.common.dialog.simple.AppSimpleInputBottomDialog
import com.quarinex.component.view.titlebar.ActionList
import com.quarinex.component.view.titlebar.ImageAction
import com.quarinex.router.Router
import app.ui.DisplayUtils
import config.AllocateConfigHolder
import router.Route

/**
 * An allocate-out bill (拨出单): new (a bill number is generated), a draft or a bill awaiting audit
 * to change, or an audited one to look at. Out and in departments, an allocate order to start
 * from, goods by scan or search, each line edited on its own screen; 暂存 keeps it as a draft,
 * 提交 sends it for audit; the home list then refreshes.
 */
@Route(path = "pdaallocateoutdetail")
class PdaAllocateOutDetailActivity : PdaAllocateDetailBaseActivity<PdaAllocateOutDetailLayoutBinding, PdaAllocateOutDetailViewModel>() {

    companion object {
        /**
         * Distinct request codes so onActivityResult can tell which picker answered.
         */
        const val REQUEST_OUT_DEPARTMENT = 0x30011
        const val REQUEST_IN_DEPARTMENT = 0x30012
        const val REQUEST_ORDER = 0x30013
        const val REQUEST_PRODUCT = 0x30014
    }

    /** The line whose edit screen is open; its result is written back into it. */
    private var editingItem: PdaAllocateDetailItem? = null

    inner class ActivityClickHandler {
        /** 1 the out department, 2 the in department. */
        fun onDepartmentClick(type: Int) {
            // Departments, source order and remark can be changed only while isEditProductEnable
            // holds; scanning goods is not gated this way.
            if (!mPageViewModel.isEditProductEnable()) return
            // The out department is asked for with department scene 2 and the in department with
            // 3, and each answers under its own request code.
            Router.getInstance().build("pdadepartmentlist")
                .withInt(PdaAllocateDepartmentActivity.KEY_ALLOCATE_SCENE, 1)
                .withInt(PdaAllocateDepartmentActivity.KEY_DEPARTMENT_SCENE, if (type == 1) 2 else 3)
                .navigation(this@PdaAllocateOutDetailActivity, if (type == 1) REQUEST_OUT_DEPARTMENT else REQUEST_IN_DEPARTMENT)
        }

        /** The allocate order (原单) of the two departments. */
        fun onPrimaryClick() {
            if (!mPageViewModel.isEditProductEnable()) return
            val bill = mPageViewModel.bill.value
            // The picker is given the current departments; any not yet chosen pass as null.
            PdaAllocateOriginalOrderActivity.start(this@PdaAllocateOutDetailActivity, REQUEST_ORDER,
                bill?.deptCode, bill?.inDeptCode, bill?.outDeptType)
        }

        /** The bill's remark. */
        fun onSecondaryClick() {
            if (!mPageViewModel.isEditProductEnable()) return
            AppSimpleInputBottomDialog.SimpleInputBuilder().setTitle("备注").setContent(mPageViewModel.bill.value?.remark)
                .applyStyle().setMaxLength(300).build().show(supportFragmentManager, "DpaInputDialog")
        }

        /** The goods scanned or typed, searched among the out department's goods. */
        fun onScanClick() {
            val bill = mPageViewModel.bill.value
            // Goods are searched within the out department, so none can be added before it is
            // chosen.
            if (bill?.deptCode.isNullOrEmpty()) {
                showToast("请先选择调出部门")
                return
            }
            PdaAllocateChooseProductActivity.start(this@PdaAllocateOutDetailActivity, REQUEST_PRODUCT,
                bill?.deptCode, mPageViewModel.scanGoodsInfo.value?.trim())
        }

        /** 暂存 */
        fun onSaveClick() {
            save(0)
        }

        /** 提交: a bill awaiting audit is changed, any other is submitted. */
        fun onSubmitClick() {
            // A missing status counts as 1, the status of a new bill, while 暂存 sends operate 0
            // whatever the status.
            save(if (mPageViewModel.isStatusSubmittable(mPageViewModel.status.value ?: 1)) 1 else 2)
        }
    }

    private fun save(operate: Int) {
        val bill = mPageViewModel.bill.value
        // Checks stop at the first failure. With no bill at all, bill?.billNumber is null, so the
        // number toast shows first. saveBill runs only when the number, both departments and at
        // least one item of sourceList are present.
        when {
            bill?.billNumber.isNullOrEmpty() -> showToast("单据号不能为空")
            bill?.deptCode.isNullOrEmpty() -> showToast("请选择调出部门")
            bill?.inDeptCode.isNullOrEmpty() -> showToast("请选择调入部门")
            mPageViewModel.sourceList.value.isNullOrEmpty() -> showToast("请添加商品")
            else -> mPageViewModel.request.saveBill(lines(), operate)
        }
    }

    /**
     * Each item may hold several product rows, and they are flattened in order; an item with a
     * null detailList adds none. For example, items with 2 and 1 rows give 3 lines.
     */
    private fun lines(): List<PdaAllocateProduct> =
        mPageViewModel.sourceList.value?.flatMap { it.detailList ?: arrayListOf() } ?: emptyList()

    override fun getLayoutId() = R.layout.pda_allocate_out_detail_layout

    override fun getPageViewModel(): PdaAllocateOutDetailViewModel {
        return getActivityViewModel(PdaAllocateOutDetailViewModel::class.java)
    }

    override fun createDataBinding(): DataBindingConfig {
        return DataBindingConfig(layoutId).addBindingParam(BR.vm, mPageViewModel).addBindingParam(BR.click, ActivityClickHandler())
    }

    override fun getAdapter(): JPRecyclerViewLoadMoreAdapter<PdaAllocateDetailItem> {
        // The adapter's lambdas read mPageViewModel when they are called, so they see the current
        // bill and edit flag rather than those at adapter creation.
        return PdaAllocateOutDetailAdapter(this, { item ->
            editingItem = item
            // editingItem is the same object that sits in sourceList, because refreshData fills
            // the adapter with those objects; writing its detailList later changes the list entry
            // in place.
            val bill = mPageViewModel.bill.value
            PdaAllocateOutProductEditActivity.startEdit(this, REQUEST_PRODUCT_EDIT, item, bill?.deptCode, bill?.inDeptCode,
                bill?.outDeptType, bill?.inDeptType, mPageViewModel.isEditProductEnable())
        }, { mPageViewModel.isEditProductEnable() }, { item ->
            BaseConfirmDialog.newInstance("确定删除该商品？", true, object : ConfirmCallback {
                override fun onConfirm() {
                    // Removal is by identity (!==), so only the tapped item goes even if another
                    // has equal content; assigning a new list notifies the observers of
                    // sourceList.
                    mPageViewModel.sourceList.value = mPageViewModel.sourceList.value?.filter { it !== item }
                }

                override fun onCancel() {}
            }).show(supportFragmentManager, "")
        }, { mPageViewModel.bill.value?.outDeptType })
    }

    override fun getBBSRecyclerView() = mBinding.recyclerView as BBSRecyclerView2<PdaAllocateDetailItem>

    override fun initFilterView() {
        mFiliterView = mBinding.tvCountDesc1
    }

    override fun initView(view: View?) {
        super.initView(view)
        // a scan (the scanner's enter) looks up what it typed
        PdaScanHelper.bindKeyListeners(mBinding.scanEditText) {
            ActivityClickHandler().onScanClick()
        }
    }

    override fun refreshData() {
        super.refreshData()
        // The adapter's own list is cleared and refilled with the item objects of sourceList, then
        // notifyCurrentListChanged is posted, which delivers on the main thread.
        val data = mAdapter.data
        data.clear()
        data.addAll(mPageViewModel.sourceList.value ?: emptyList())
        mPageViewModel.notifyCurrentListChanged.postValue(true)
    }

    override fun observeLiveData() {
        observe(mPageViewModel.pdaResult, Observer {
            // A null result or any other code does nothing.
            when (it?.code) {
                // 2 saved as a draft, 3 submitted
                2, 3 -> {
                    showToast(if (it.code == 2) "暂存成功" else "提交成功")
                    // Asks the home list, through the shared holder's view model when one is set,
                    // to reload before this screen closes.
                    AllocateConfigHolder.get().viewModel?.homeRefresh?.postValue(true)
                    finish()
                }
                1 -> showToast(it.message)
            }
        })
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        mPageViewModel.actions.set(ActionList().apply {
            add(object : ImageAction(R.drawable.pda_bill_setting_icon) {
                override fun createView(parent: ViewGroup): View {
                    val view = super.createView(parent)
                    view.setPadding(DisplayUtils.dpToPx(13f), 0, DisplayUtils.dpToPx(13f), 0)
                    return view
                }

                override fun onActionClick(view: View) {
                    Router.getInstance().build("pdaallocatesetting").navigation(this@PdaAllocateOutDetailActivity)
                }
            })
        })
        // The intent extra takes precedence, and getBillNo is used only when the extra is absent.
        val billNo = intent?.getStringExtra(KEY_BILL_NUM) ?: getBillNo()
        if (billNo.isNullOrEmpty()) {
            // A new bill starts at status 1 with an empty PdaAllocateBill, and a bill number is
            // then requested.
            mPageViewModel.status.value = 1
            mPageViewModel.bill.value = PdaAllocateBill()
            mPageViewModel.request.generateBillNumber()
        } else {
            observe(mPageViewModel.bill, Observer { bill ->
                // a draft or a bill awaiting audit may be changed; an audited one is shown
                if (bill != null && mPageViewModel.status.value == null && !bill.billNumber.isNullOrEmpty()) {
                    mPageViewModel.status.value = if (bill.billState == 0 || bill.billState == -1) 2 else 3
                }
            })
            mPageViewModel.request.loadBill(billNo, 1)
        }
    }

    override fun saveInputRemark(tag: String?, content: String?) {
        // A remark confirmed before any bill exists starts a fresh PdaAllocateBill; reassigning
        // the value notifies the observers of bill.
        mPageViewModel.bill.value = (mPageViewModel.bill.value ?: PdaAllocateBill()).apply { remark = content }
    }

    override fun handleProductEditResult(it: Intent?) {
        // No result, or one without a line, leaves the bill unchanged.
        val edited = PdaAllocateOutProductEditActivity.getEditResult(it) ?: return
        editingItem?.let { item ->
            item.detailList = edited.detailList
            // Only detailList is taken from the edited copy and the item's other fields stay as
            // they were; refreshData then redraws the list from sourceList.
            refreshData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled pickers and results without data change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_OUT_DEPARTMENT, REQUEST_IN_DEPARTMENT -> {
                val department = data.getParcelableExtra<PdaDepartment>(PdaAllocateDepartmentActivity.KEY_DEPARTMENT) ?: return
                mPageViewModel.bill.value = (mPageViewModel.bill.value ?: PdaAllocateBill()).apply {
                    if (requestCode == REQUEST_OUT_DEPARTMENT) {
                        deptCode = department.deptCode
                        deptName = department.deptName
                        outDeptType = department.deptType
                    } else {
                        inDeptCode = department.deptCode
                        inDeptName = department.deptName
                        inDeptType = department.deptType
                    }
                }
            }
            REQUEST_ORDER -> {
                val order = PdaAllocateOriginalOrderActivity.getBill(data) ?: return
                mPageViewModel.bill.value = (mPageViewModel.bill.value ?: PdaAllocateBill()).apply {
                    orderBillNumber = order.orderBillNumber
                    // A department from the order replaces the chosen one only when present; a
                    // null from the order keeps the current value.
                    deptCode = order.deptCode ?: deptCode
                    deptName = order.deptName ?: deptName
                    inDeptCode = order.inDeptCode ?: inDeptCode
                    inDeptName = order.inDeptName ?: inDeptName
                }
                // The order's lines replace every current goods line, and their specs are then
                // fetched.
                mPageViewModel.sourceList.value = mPageViewModel.request.toDetailItems(order.detailList)
                mPageViewModel.request.fetchProductSpecs(mPageViewModel.sourceList.value)
            }
            REQUEST_PRODUCT -> {
                val product = PdaAllocateChooseProductActivity.getProduct(data) ?: return
                val items = ArrayList(mPageViewModel.sourceList.value ?: emptyList())
                // Goods are matched by goods code. Scanning the same goods again adds 1 to its
                // first row, e.g. 3.0 becomes 4.0, instead of adding a line; a new goods starts at
                // 1.0.
                val same = items.find { it.getGoodsCode() == product.goodsCode }
                if (same != null) {
                    same.detailList?.firstOrNull()?.let { it.amount = it.amount + 1 }
                } else {
                    items.add(PdaAllocateDetailItem(1, product).apply { detailList?.firstOrNull()?.amount = 1.0 })
                }
                // The scan field is cleared so the next scan starts empty.
                mPageViewModel.scanGoodsInfo.value = ""
                // items is a copy, so assigning it gives sourceList a new value, although a
                // matched item was changed in place.
                mPageViewModel.sourceList.value = items
                mPageViewModel.request.fetchProductSpecs(items)
            }
        }
    }
}
