/*
 * Runs the screen that builds or edits one receiving bill, held as a single PdaBill in
 * mPageViewModel.bill. bindData loads or creates that bill through PdaCheckBillLines and works out
 * from its state whether anything may be changed. The pickers and the line editor are started with
 * their own request codes, and onActivityResult writes each result back into the bill. Line
 * changes go through products() and setProducts(), which also refresh listData, and listData in
 * turn feeds the summary. editingIndex carries the target line from editLine or addGoods to the
 * editor's result, and submit checks the bill before the request sends it.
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
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreAddBillViewModel
import com.daldenia.app.pda.databinding.PdaCheckToStoreAddBillItemLayoutBinding
import com.daldenia.app.pda.databinding.PdaCheckToStoreAddBillLayoutBinding
import com.daldenia.app.pda.model.PdaBill
import com.daldenia.app.pda.model.PdaProduct
import com.daldenia.app.pda.model.PdaProductSpecification
import com.daldenia.app.pda.utils.PdaScanHelper
import permission.PdaPermissionManager
import permission.PdaPermissionState
import router.Route

/**
 * A receiving bill (验收入库单): a new one gets a bill number; supplier, purchase order (its lines
 * become the goods) and delivery department are picked, goods scanned (a scanned line opens the
 * line editor, other goods the goods chooser) or chosen, then 保存 or 审核. An opened bill is
 * loaded; only a new bill or a draft can be changed.
 */
@Route(path = "checkstoreaddbill")
class PdaCheckToStoreAddBillActivity : JPBaseActivity<PdaCheckToStoreAddBillLayoutBinding>(),
    AppSimpleInputBottomDialog.InputConfirmListener {

    /**
     * KEY_BILL carries the bill given to start(), and KEY_PRODUCT is the extra from which
     * onActivityResult reads the line editor's result.
     */
    companion object {
        const val KEY_BILL = "key_bill"
        const val KEY_PRODUCT = "key_product"

        /**
         * Each pick or edit has its own code so onActivityResult can tell its results apart, which
         * means the five values must stay distinct.
         */
        private const val REQUEST_PROVIDER = 0x2401
        private const val REQUEST_ORDER = 0x2402
        private const val REQUEST_DEPT = 0x2403
        private const val REQUEST_EDIT = 0x2404
        private const val REQUEST_CHOOSE = 0x2405

        /**
         * A null bill is passed through as it is; the caller gets this screen's result on
         * requestCode.
         */
        fun start(activity: Activity, requestCode: Int, bill: PdaBill?) {
            Router.getInstance().build("checkstoreaddbill")
                .withParcelable(KEY_BILL, bill)
                .navigation(activity, requestCode)
        }
    }

    /**
     * Set in initViewModel, and read later by getDataBindingConfig, the click handler and every
     * method that uses the bill.
     */
    private lateinit var mPageViewModel: PdaCheckToStoreAddBillViewModel

    /** The line being edited, replaced by the editor's result. */
    private var editingIndex = -1

    /**
     * Bound to the layout as BR.click; each handler that changes the bill first checks
     * isEditable(), so taps on a loaded checked bill do nothing.
     */
    inner class AddBillClickHandler {
        fun onExpandToggleClick(view: View?) {
            // An unset value counts as collapsed, so the first tap expands.
            mPageViewModel.isExpand.set(mPageViewModel.isExpand.get() != true)
        }

        fun onSupplierClick(view: View?) {
            if (!isEditable()) return
            PdaCheckToStoreProviderListActivity.navigate(this@PdaCheckToStoreAddBillActivity, REQUEST_PROVIDER)
        }

        fun onOrderBillClick(view: View?) {
            if (!isEditable()) return
            val bill = mPageViewModel.bill.value
            // The order list is filtered by supplier, so the supplier must be chosen first;
            // deptCode may still be null here and is passed as it is.
            if (bill?.supplierCode.isNullOrEmpty()) {
                showToast("请先选择供应商")
                return
            }
            PdaCheckOrderListActivity.start(this@PdaCheckToStoreAddBillActivity, REQUEST_ORDER, bill?.supplierCode, bill?.deptCode)
        }

        fun onDeptClick(view: View?) {
            if (!isEditable()) return
            Router.getInstance().build("checkdeliverydepartment").navigation(this@PdaCheckToStoreAddBillActivity, REQUEST_DEPT)
        }

        /** The remark row shown while the bill can be changed. */
        fun onBillNumberClick(view: View?) {
            if (!isEditable()) return
            // The activity is the dialog's InputConfirmListener, and onInputConfirmed passes the
            // entered value to setRemark.
            PdaCheckBillLines.showRemarkInput(mPageViewModel.bill, supportFragmentManager)
        }

        /** 选择商品 */
        fun onFooterClick(view: View?) {
            if (!isEditable()) return
            chooseGoods(null)
        }

        /** 保存 (save) or 审核 (check), by the button tapped. */
        fun onBillActionClick(view: View?) {
            // Only the view with id layout_bill_check sends "2"; any other view, or a null one,
            // sends "1".
            submit(if (view?.id == R.id.layout_bill_check) "2" else "1")
        }
    }

    override fun getLayoutId(): Int = R.layout.pda_check_to_store_add_bill_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaCheckToStoreAddBillViewModel::class.java)
        return mPageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The permission state is built from the manager's current params once, when the binding
        // is configured.
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, AddBillClickHandler())
            .addBindingParam(BR.persmission, PdaPermissionState.of(PdaPermissionManager.get().permissionParams))
    }

    override fun initView(view: View?) {
        super.initView(view)
        // A row tap passes its position to editLine and the delete button passes it to deleteLine;
        // refresh and paging are off because the rows come from the bill and not from a paged
        // request.
        binding.recyclerView.setBBSAdapter(ProductAdapter(this, mPageViewModel, { editLine(it) }, { deleteLine(it) }))
            .setBBSLayoutManager(LinearLayoutManager(this))
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .build()
        // The key listener reads whatever text is in the input box at that moment and treats it as
        // a scanned code.
        PdaScanHelper.bindKeyListeners(binding.input) {
            onScan(binding.input.text?.toString())
        }
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        mPageViewModel.title.set("验收入库单")
        // Example: billState 1 gives false, so every guarded action stops; a null bill, 0 or -1
        // gives true.
        observe(mPageViewModel.bill) { bill ->
            mPageViewModel.isOperated.value = bill == null || bill.billState == 0 || bill.billState == -1
        }
        // The summary is recomputed on each list change; if the list is not a List of PdaProduct,
        // the cast yields null and that is what updateSummary gets.
        observe(mPageViewModel.listData) { data ->
            @Suppress("UNCHECKED_CAST")
            mPageViewModel.updateSummary(data?.list as? List<PdaProduct>)
        }
        observe(mPageViewModel.pdaResult) { result ->
            if (result != null) showToast(result.message)
        }
        // Reset to false before acting, so the same true is not handled twice; RESULT_OK tells the
        // caller the bill changed, and then the bill is loaded again by its number.
        observe(mPageViewModel.retryLoadBill) { retry ->
            if (retry != true) return@observe
            mPageViewModel.retryLoadBill.value = false
            setResult(Activity.RESULT_OK)
            mPageViewModel.request.loadBill(mPageViewModel.bill.value?.billNumber)
        }
        // The intent, the bill LiveData and both request functions are handed over; which of the
        // two runs is decided inside PdaCheckBillLines.
        PdaCheckBillLines.loadOrCreate(intent, mPageViewModel.bill, mPageViewModel.request::loadBill,
            mPageViewModel.request::generateBillNumber)
    }

    /**
     * Until the bill observer has set isOperated, its value is null, and null counts as not
     * editable.
     */
    private fun isEditable(): Boolean = mPageViewModel.isOperated.value == true

    /**
     * Edits to this list reach the screen only after they are passed back through setProducts,
     * which also updates listData.
     */
    private fun products(): MutableList<PdaProduct> = PdaCheckBillLines.products(mPageViewModel.bill)

    private fun setProducts(list: List<PdaProduct>) =
        PdaCheckBillLines.setProducts(mPageViewModel.bill, mPageViewModel.listData, list)

    /** A scanned code: its line opens in the editor; goods not on the bill are looked up in the chooser. */
    private fun onScan(text: String?) {
        // The text is trimmed first; a blank scan, or any scan while the bill is locked, is
        // ignored.
        val code = text?.trim()
        if (code.isNullOrEmpty() || !isEditable()) return
        mPageViewModel.scanGoodsInfo.value = ""
        // Example: scanning "X1" when the third line has barCode or goodsCode "X1" opens
        // editLine(2); a code on no line opens the chooser with "X1" as its search text.
        val index = products().indexOfFirst { it.barCode == code || it.goodsCode == code }
        if (index >= 0) editLine(index) else chooseGoods(code)
    }

    private fun chooseGoods(searchStr: String?) {
        val bill = mPageViewModel.bill.value
        // The chooser filters by both supplier and department, so both must be set before it
        // opens.
        if (bill?.supplierCode.isNullOrEmpty() || bill?.deptCode.isNullOrEmpty()) {
            showToast("请先选择供应商和部门")
            return
        }
        PdaCheckChooseProductActivity.start(this, REQUEST_CHOOSE, 1, bill?.supplierCode, bill?.deptCode, searchStr)
    }

    private fun editLine(index: Int) {
        // A stale position outside the list returns quietly.
        val product = products().getOrNull(index) ?: return
        if (!isEditable()) return
        // Remembered so that the editor's result replaces this line instead of being added as a
        // new one.
        editingIndex = index
        PdaCheckProductEditActivity.start(this, REQUEST_EDIT, mPageViewModel.bill.value?.deptCode,
            !product.locationCode.isNullOrEmpty(), product)
    }

    private fun deleteLine(index: Int) {
        val list = products()
        // A position outside the list, for example after the list shrank, is ignored.
        if (!isEditable() || index !in list.indices) return
        list.removeAt(index)
        setProducts(list)
    }

    private fun submit(operateState: String) {
        val bill = mPageViewModel.bill.value
        // The checks run in order and only the first one that fails shows its toast; the request
        // is sent only when supplier, department and lines are all present.
        when {
            !isEditable() -> return
            bill?.supplierCode.isNullOrEmpty() -> showToast("请选择供应商")
            bill?.deptCode.isNullOrEmpty() -> showToast("请选择配送部门")
            bill?.newDetailList.isNullOrEmpty() -> showToast("请添加商品")
            else -> mPageViewModel.request.submitBill(operateState)
        }
    }

    override fun onInputConfirmed(value: String?, input: String?) {
        PdaCheckBillLines.setRemark(mPageViewModel.bill, value, input)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result without data leaves the bill unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // A fresh PdaBill stands in when none is loaded; only the order branch uses it.
        val bill = mPageViewModel.bill.value ?: PdaBill()
        when (requestCode) {
            REQUEST_PROVIDER -> PdaCheckBillLines.setSupplier(mPageViewModel.bill, data)
            REQUEST_DEPT -> PdaCheckBillLines.setDepartment(mPageViewModel.bill, data)
            REQUEST_ORDER -> PdaCheckOrderListActivity.getOrder(data)?.let { order ->
                mPageViewModel.bill.value = bill.apply {
                    orderBillNumber = order.billNumber
                    contractNumber = order.contractNumber
                    // The order's department fills the bill only when none was chosen, so a
                    // department the user picked is kept.
                    if (deptCode.isNullOrEmpty()) {
                        deptCode = order.deptCode
                        deptName = order.deptName
                    }
                }
                // The order's lines replace all current lines, and an order without lines clears
                // them.
                setProducts(order.newDetailList ?: emptyList())
            }
            REQUEST_CHOOSE -> PdaCheckChooseProductActivity.getSpecification(data)?.let { addGoods(it) }
            REQUEST_EDIT -> {
                val product = data.getParcelableExtra<PdaProduct>(KEY_PRODUCT) ?: return
                val list = products()
                // A valid editingIndex replaces that line; -1 (from addGoods) or an index no
                // longer in the list puts the result first, at position 0.
                if (editingIndex in list.indices) list[editingIndex] = product else list.add(0, product)
                editingIndex = -1
                setProducts(list)
            }
        }
    }

    /** Chosen goods: the line that has them opens, or a new line with the goods' price and location. */
    private fun addGoods(specification: PdaProductSpecification) {
        val list = products()
        // Goods are matched only by goodsCode, so the same goods never get a second line.
        val index = list.indexOfFirst { it.goodsCode == specification.goodsCode }
        if (index >= 0) {
            editLine(index)
            return
        }
        // The new line is not added to the list yet; it appears only if the editor returns
        // RESULT_OK, so a cancel adds nothing.
        val product = PdaCheckBillLines.newLine(specification)
        editingIndex = -1
        PdaCheckProductEditActivity.start(this, REQUEST_EDIT, mPageViewModel.bill.value?.deptCode,
            !product.locationCode.isNullOrEmpty(), product)
    }

    /**
     * Starts with no data; rows are filled from listData through the layout binding.
     */
    private class ProductAdapter(
        context: Context,
        private val pageVm: PdaCheckToStoreAddBillViewModel,
        private val onPick: (Int) -> Unit,
        private val onDelete: (Int) -> Unit,
    ) : PdaPickAdapter<PdaProduct>(context, R.layout.pda_check_to_store_add_bill_item_layout, null) {

        override fun bindItem(binding: ViewDataBinding, position: Int) {
            if (binding is PdaCheckToStoreAddBillItemLayoutBinding) {
                binding.setPageVm(pageVm)
                // The row binds both the page view model and its own product, so item views can
                // read page-wide state.
                binding.setVm(data[position])
                binding.setShowDelete(true)
                // Both listeners capture the position at bind time and pass it to the activity's
                // callbacks.
                binding.root.setOnClickListener { onPick(position) }
                binding.viewDelete.setOnClickListener { onDelete(position) }
                binding.executePendingBindings()
            }
        }
    }
}
