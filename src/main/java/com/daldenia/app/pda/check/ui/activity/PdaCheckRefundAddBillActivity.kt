/*
 * Builds or edits a return-to-supplier bill held in the page view model's bill LiveData. bindData
 * loads the bill or asks for a new number through PdaCheckBillLines, and an observer derives flag
 * from the bill state; every picker, scan, line edit and submit checks that flag. Supplier, order,
 * department and line edits come back through onActivityResult by request code, and the lines are
 * written back through setProducts, which updates the bill and the shown list together. A scan
 * asks the request for the goods, whose answer in specification opens the line editor; after a
 * save or audit the bill is reloaded.
 */
package com.daldenia.app.pda.check.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.common.dialog.simple.AppSimpleInputBottomDialog
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.adapter.PdaPickAdapter
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckChooseProductViewModel
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckRefundAddBillViewModel
import com.daldenia.app.pda.databinding.PdaCheckRefundAddBillItemLayoutBinding
import com.daldenia.app.pda.databinding.PdaCheckRefundAddBillLayoutBinding
import com.daldenia.app.pda.model.PdaBill
import com.daldenia.app.pda.model.PdaProduct
import com.daldenia.app.pda.model.PdaProductSpecification
import com.daldenia.app.pda.utils.PdaScanHelper
import permission.PdaPermissionManager
import router.Route

/**
 * A return-to-supplier bill (退货返厂单): a new one gets a bill number; supplier, order and
 * department are picked, goods scanned or typed (the goods found open the line editor with their
 * stock location and price), then 保存 or 审核. An opened bill is loaded; a saved or audited one
 * can no longer be changed.
 */
@Route(path = "pdacheckrefundaddbill")
class PdaCheckRefundAddBillActivity : JPBaseActivity<PdaCheckRefundAddBillLayoutBinding>(),
    AppSimpleInputBottomDialog.InputConfirmListener {

    /**
     * BILL_DIRECTION is sent with every save or audit; the line editor passes the same -1 to the
     * location picker.
     */
    companion object {
        const val KEY_BILL = "key_bill"
        const val BILL_DIRECTION = -1

        /**
         * These codes tell the results apart in onActivityResult, so each must differ from the
         * others.
         */
        private const val REQUEST_PROVIDER = 0x2301
        private const val REQUEST_ORDER = 0x2302
        private const val REQUEST_DEPT = 0x2303
        private const val REQUEST_EDIT = 0x2304

        fun start(activity: Activity, requestCode: Int, bill: PdaBill?) {
            Router.getInstance().build("pdacheckrefundaddbill")
                .withParcelable(KEY_BILL, bill)
                .navigation(activity, requestCode)
        }
    }

    private lateinit var mPageViewModel: PdaCheckRefundAddBillViewModel
    private lateinit var mProductViewModel: PdaCheckChooseProductViewModel
    private lateinit var mAdapter: ProductAdapter

    /** The line being edited, replaced by the editor's result. */
    private var editingIndex = -1

    inner class ClickHandler {
        fun onSupplierClick(view: View?) {
            // Each picker returns early on a bill that can no longer be changed, so such a bill
            // keeps its supplier, order and department.
            if (!isEditable()) return
            PdaCheckToStoreProviderListActivity.navigate(this@PdaCheckRefundAddBillActivity, REQUEST_PROVIDER)
        }

        fun onOrderClick(view: View?) {
            if (!isEditable()) return
            val bill = mPageViewModel.bill.value
            // The order list is filtered by the supplier and department picked so far; either is
            // null if not chosen yet.
            PdaCheckOrderListActivity.start(this@PdaCheckRefundAddBillActivity, REQUEST_ORDER, bill?.supplierCode, bill?.deptCode)
        }

        fun onDeptClick(view: View?) {
            if (!isEditable()) return
            Router.getInstance().build("checkdeliverydepartment").navigation(this@PdaCheckRefundAddBillActivity, REQUEST_DEPT)
        }

        fun onRemarkClick(view: View?) {
            if (!isEditable()) return
            PdaCheckBillLines.showRemarkInput(mPageViewModel.bill, supportFragmentManager)
        }

        /** 审核 */
        fun onToggleAClick(view: View?) = submit("2")

        /** 保存 */
        fun onToggleBClick(view: View?) = submit("1")
    }

    override fun getLayoutId(): Int = R.layout.pda_check_refund_add_bill_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaCheckRefundAddBillViewModel::class.java)
        // The goods chooser's view model is created here, scoped to this activity, so that its
        // request can be handed to loadSpecification.
        mProductViewModel = getActivityViewModel(PdaCheckChooseProductViewModel::class.java)
        return mPageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, ClickHandler())
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Row taps pass the index rather than the item, so editLine reads the line from the bill
        // and the editor's result goes back into the same place.
        mAdapter = ProductAdapter(this) { index -> editLine(index) }
        binding.recyclerView.setBBSAdapter(mAdapter)
            .setBBSLayoutManager(LinearLayoutManager(this))
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .build()
        // Key events on binding.remarkInput start a goods search with its text; the bill's remark
        // itself is set through the dialog in onRemarkClick.
        PdaScanHelper.bindKeyListeners(binding.remarkInput) {
            searchGoods(binding.remarkInput.text?.toString())
        }
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        mPageViewModel.permission = PdaPermissionManager.get().permissionParams
        mPageViewModel.title.set("退货返厂单")
        // flag is true when there is no bill yet or billState is 0 or -1; any other state makes
        // the screen read-only. Example: a bill loaded with state 1 gives false, so isEditable
        // blocks every change.
        observe(mPageViewModel.bill) { bill ->
            mPageViewModel.flag.value = bill == null || bill.billState == 0 || bill.billState == -1
        }
        // A found goods opens the editor; addGoods clears specification first, so the same value
        // does not open the editor twice.
        observe(mPageViewModel.specification) { specification ->
            if (specification != null) addGoods(specification)
        }
        // After a save or audit the caller is told RESULT_OK, and the bill is reloaded by its
        // number so that flag follows its new state.
        observe(mPageViewModel.saveOrAuditResult) { state ->
            if (state == null) return@observe
            setResult(Activity.RESULT_OK)
            mPageViewModel.request.loadBill(mPageViewModel.bill.value?.billNumber)
        }
        // This does nothing when a bill is already held, so a recreated screen keeps its edits
        // instead of reloading.
        PdaCheckBillLines.loadOrCreate(intent, mPageViewModel.bill, mPageViewModel.request::loadBill,
            mPageViewModel.request::generateBillNumber)
    }

    private fun isEditable(): Boolean = mPageViewModel.flag.value == true

    /**
     * Returns a copy of the bill's lines; changes to it reach the bill only through setProducts.
     */
    private fun products(): MutableList<PdaProduct> = PdaCheckBillLines.products(mPageViewModel.bill)

    private fun setProducts(list: List<PdaProduct>) =
        PdaCheckBillLines.setProducts(mPageViewModel.bill, mPageViewModel.listData, list)

    private fun searchGoods(text: String?) {
        val key = text?.trim()
        // Blank input, a read-only bill or a lookup already running ends here, so " " sends
        // nothing and a second scan during a lookup is dropped.
        if (key.isNullOrEmpty() || !isEditable() || mPageViewModel.queryGoods) return
        mPageViewModel.request.loadSpecification(mProductViewModel.request, key, mPageViewModel.bill.value)
    }

    /** A goods found by a scan: its line (a new one with the found location and price) opens in the editor. */
    private fun addGoods(specification: PdaProductSpecification) {
        // Reset first so the observer does not fire again for the same goods; scanGoodsInfo is
        // emptied too.
        mPageViewModel.specification.value = null
        mPageViewModel.scanGoodsInfo.value = ""
        val list = products()
        // Matching is by goods code, and the first matching line is edited. Example: scanning
        // goods already on the third line sets editingIndex 2, while new goods give -1, and the
        // editor's result is then added at the top.
        val index = list.indexOfFirst { it.goodsCode == specification.goodsCode }
        val product = if (index >= 0) list[index] else PdaCheckBillLines.newLine(specification)
        editingIndex = index
        openEditor(product)
    }

    private fun editLine(index: Int) {
        // An index no longer in the list does nothing, and neither does a read-only bill.
        val product = products().getOrNull(index) ?: return
        if (!isEditable()) return
        editingIndex = index
        openEditor(product)
    }

    private fun openEditor(product: PdaProduct) {
        val bill = mPageViewModel.bill.value
        // The editor gets the department, whether the line already has a location (taken as
        // location support) and whether the bill follows an order. Example: a new line without a
        // locationCode on a bill with an orderBillNumber gives (deptCode, false, true).
        PdaCheckRefundProductEditActivity.start(
            this, REQUEST_EDIT, product,
            PdaCheckRefundProductEditActivity.ProductEditParameter(
                bill?.deptCode, !product.locationCode.isNullOrEmpty(), !bill?.orderBillNumber.isNullOrEmpty()
            )
        )
    }

    private fun submit(operateState: String) {
        val bill = mPageViewModel.bill.value
        // The checks run in order, so a missing supplier is reported before a missing department
        // or an empty line list; only a bill that passes all three is sent, with operateState "1"
        // for 保存 and "2" for 审核.
        when {
            !isEditable() -> return
            bill?.supplierCode.isNullOrEmpty() -> showToast("请选择供应商")
            bill?.deptCode.isNullOrEmpty() -> showToast("请选择部门")
            bill?.newDetailList.isNullOrEmpty() -> showToast("请添加商品")
            else -> mPageViewModel.request.saveOrAuditBill(BILL_DIRECTION, operateState)
        }
    }

    override fun onInputConfirmed(value: String?, input: String?) {
        // Only the dialog tagged as the remark changes the bill; other tags are ignored.
        PdaCheckBillLines.setRemark(mPageViewModel.bill, value, input)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are dropped, so backing out of a picker
        // changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // The order branch writes into this bill object, or into a new one when none is held yet.
        val bill = mPageViewModel.bill.value ?: PdaBill()
        when (requestCode) {
            REQUEST_PROVIDER -> PdaCheckBillLines.setSupplier(mPageViewModel.bill, data)
            // A picked order sets only the order and contract numbers; the bill's lines stay as
            // they are.
            REQUEST_ORDER -> PdaCheckOrderListActivity.getOrder(data)?.let {
                mPageViewModel.bill.value = bill.apply {
                    orderBillNumber = it.billNumber
                    contractNumber = it.contractNumber
                }
            }
            REQUEST_DEPT -> PdaCheckBillLines.setDepartment(mPageViewModel.bill, data)
            REQUEST_EDIT -> {
                // A result without a line is ignored and leaves editingIndex as it was.
                val product = PdaCheckRefundProductEditActivity.getProduct(data) ?: return
                val list = products()
                val delete = PdaCheckRefundProductEditActivity.isDelete(data)
                // An editingIndex inside the list replaces or removes that line, while -1 adds the
                // line at the top unless it is deleted. Example: editingIndex 2 with delete
                // removes the third line.
                if (editingIndex in list.indices) {
                    if (delete) list.removeAt(editingIndex) else list[editingIndex] = product
                } else if (!delete) {
                    list.add(0, product)
                }
                // Reset so the next result is matched to the line chosen next.
                editingIndex = -1
                // Writes the list back into the bill and refreshes the shown list in one step.
                setProducts(list)
            }
        }
    }

    private class ProductAdapter(context: Context, private val onPick: (Int) -> Unit) :
        PdaPickAdapter<PdaProduct>(context, R.layout.pda_check_refund_add_bill_item_layout, null) {

        override fun bindItem(binding: ViewDataBinding, position: Int) {
            // Only the refund item binding is filled; a click sends this bind's position to
            // editLine.
            if (binding is PdaCheckRefundAddBillItemLayoutBinding) {
                binding.setInfo(data[position])
                binding.setPosition(position)
                binding.root.setOnClickListener { onPick(position) }
                // Bindings are applied at once so the row shows its line before it is drawn.
                binding.executePendingBindings()
            }
        }
    }
}
