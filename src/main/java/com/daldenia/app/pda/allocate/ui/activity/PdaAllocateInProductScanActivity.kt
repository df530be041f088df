/*
 * The bill's lines are not put into the intent. startScan stores them in the AllocateConfigHolder
 * singleton, bindData reads them from there into detailItems, and clickConfirm writes detailItems
 * back, which is where getScanResult reads them, whatever intent it is given. A scan passes the
 * input's text to the request, and showList redraws the list. A tap on a line's count or location
 * opens the edit screen for that line and remembers it, and the returned result is copied onto
 * that line.
 */
package com.daldenia.app.pda.allocate.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.listdata.DataBindingConfig
import build.BR
import com.daldenia.app.pda.R
import com.daldenia.app.pda.adapter.PdaPickAdapter
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInProductScanViewModel
import com.daldenia.app.pda.databinding.PdaAllocateInProductScanItemLayoutBinding
import com.daldenia.app.pda.databinding.PdaAllocateInProductScanLayoutBinding
import com.daldenia.app.pda.model.PdaAllocateDetailItem
import com.daldenia.app.pda.utils.PdaScanHelper
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.router.Router
import config.AllocateConfigHolder
import router.Route

/**
 * Receiving by scan (扫描收货) of an allocate-in bill: the bill's lines, a scanned or typed code
 * ticks off the lines of that goods; a tap on a line's count opens its edit screen; 确定 hands the
 * lines back to the bill. The lines travel through AllocateConfigHolder's allocateInDetails.
 */
@Route(path = "pdaallocateinscandetail")
class PdaAllocateInProductScanActivity : JPBaseActivity<PdaAllocateInProductScanLayoutBinding>() {

    /** What the bill screen hands over: the direction, the departments and the bill's lines. */
    data class ScanParams(
        val isAllocateIn: Boolean,
        val deptCode: String,
        val inDeptCode: String,
        val dataList: List<PdaAllocateDetailItem>,
        val outDeptType: String = "0",
        val inDeptType: String = "0"
    )

    companion object {
        const val KEY_IS_ALLOCATE_IN = "key_is_allocate_in"
        const val KEY_DEPT_CODE = "key_dept_code"
        const val KEY_IN_DEPT_CODE = "key_in_dept_code"
        const val KEY_OUT_DEPT_TYPE = "key_out_dept_type"
        const val KEY_IN_DEPT_TYPE = "key_in_dept_type"
        /**
         * clickInCount opens the edit screen with this code, and onActivityResult only handles
         * results with this code.
         */
        const val REQUEST_EDIT = 0x30002

        fun startScan(activity: Activity, requestCode: Int, params: ScanParams) {
            // The lines are stored before navigating, because bindData reads them from the holder
            // and not from the intent.
            AllocateConfigHolder.get().allocateInDetails = params.dataList
            Router.getInstance().build("pdaallocateinscandetail")
                .withBoolean(KEY_IS_ALLOCATE_IN, params.isAllocateIn)
                .withString(KEY_DEPT_CODE, params.deptCode)
                .withString(KEY_IN_DEPT_CODE, params.inDeptCode)
                .withString(KEY_OUT_DEPT_TYPE, params.outDeptType)
                .withString(KEY_IN_DEPT_TYPE, params.inDeptType)
                .navigation(activity, requestCode)
        }

        /** The lines as the scan left them. */
        fun getScanResult(data: Intent?): List<PdaAllocateDetailItem>? = AllocateConfigHolder.get().allocateInDetails
    }

    /**
     * It is set in initViewModel and read by the binding config, the adapter's state lambda and
     * every handler.
     */
    private lateinit var mPageViewModel: PdaAllocateInProductScanViewModel

    /** The line whose edit screen is open. */
    private var editing: PdaAllocateDetailItem? = null

    override fun getLayoutId(): Int = R.layout.pda_allocate_in_product_scan_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaAllocateInProductScanViewModel::class.java)
        return mPageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, ScanClickHandler())
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The lambda is called on each bind, so rows show the edit flag and department type
        // current at that time.
        binding.recyclerView.setBBSAdapter(ScanAdapter(this, ScanClickHandler()) {
            // A flag that is unset counts as false, and a department type that is unset counts as
            // "0".
            Pair(mPageViewModel.erp_isAllocateInEditAmountEnable.value == true, mPageViewModel.inDeptType.value ?: "0")
        })
            .setBBSLayoutManager(LinearLayoutManager(this))
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .build()
        // the scanner's enter ticks off what it typed
        PdaScanHelper.bindKeyListeners(binding.searchEdit) {
            scan()
        }
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        mPageViewModel.title.set("扫描收货")
        // A missing flag counts as allocate-in, which gives 2.
        mPageViewModel.billDirection.value = if (intent.getBooleanExtra(KEY_IS_ALLOCATE_IN, true)) 2 else 1
        mPageViewModel.deptCode.value = intent.getStringExtra(KEY_DEPT_CODE)
        mPageViewModel.inDeptCode.value = intent.getStringExtra(KEY_IN_DEPT_CODE)
        mPageViewModel.outDeptType.value = intent.getStringExtra(KEY_OUT_DEPT_TYPE)
        mPageViewModel.inDeptType.value = intent.getStringExtra(KEY_IN_DEPT_TYPE)
        // With nothing in the holder, the list starts empty.
        mPageViewModel.detailItems.value = AllocateConfigHolder.get().allocateInDetails ?: emptyList()
        // Only non-empty warnings show a toast.
        observe(mPageViewModel.errorWarings, Observer {
            if (!it.isNullOrEmpty()) showToast(it)
        })
        // This runs after detailItems is set, so the first list already has the bill's lines.
        mPageViewModel.request.showList()
    }

    private fun scan() {
        // The text is passed as it is, null included.
        mPageViewModel.request.scan(binding.searchEdit.text?.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with another code, and cancelled results, are ignored.
        if (requestCode != REQUEST_EDIT || resultCode != Activity.RESULT_OK) return
        // Without a returned line, editing is left as it was and nothing is redrawn.
        val edited = PdaAllocateInProductEditActivity.getEditResult(data) ?: return
        // Only detailList and isChecked are copied onto the line that was opened.
        editing?.let {
            it.detailList = edited.detailList
            it.isChecked = edited.isChecked
        }
        // The list is redrawn so that it shows the copied values.
        mPageViewModel.request.showList()
    }

    inner class ScanClickHandler {
        fun clickSearchProduct(view: View?) {
            scan()
        }

        fun clickScanProduct(view: View?) {
            scan()
        }

        fun clickConfirm(view: View?) {
            // Saving detailItems to the holder is what getScanResult reads after RESULT_OK.
            AllocateConfigHolder.get().allocateInDetails = mPageViewModel.detailItems.value
            // The result intent carries no data, because the lines are passed through the holder.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }

        fun clickBack(view: View?) {
            // Going back sets no result and leaves the holder with the lines startScan stored.
            finish()
        }

        fun clickLocation(item: PdaAllocateDetailItem?) {
            // A tap on the location opens the same edit screen as a tap on the count.
            clickInCount(item)
        }

        /** Opens the line's edit screen for its received count. */
        fun clickInCount(item: PdaAllocateDetailItem?) {
            item ?: return
            // The line is remembered so that onActivityResult knows where to copy the result; it
            // stays set afterwards.
            editing = item
            PdaAllocateInProductEditActivity.startEdit(
                this@PdaAllocateInProductScanActivity, REQUEST_EDIT,
                PdaAllocateInProductEditActivity.EditParams(
                    intent.getBooleanExtra(KEY_IS_ALLOCATE_IN, true),
                    mPageViewModel.deptCode.value ?: "",
                    mPageViewModel.inDeptCode.value ?: "",
                    item,
                    outDeptType = mPageViewModel.outDeptType.value ?: "0",
                    inDeptType = mPageViewModel.inDeptType.value ?: "0"
                )
            )
        }
    }

    /**
     * Passing a null listener turns off the base adapter's row tap; taps go through the click
     * handler bound into each row.
     */
    private class ScanAdapter(
        context: Context,
        private val click: ScanClickHandler,
        /** Whether the received count may be edited, and the receiving department's type. */
        private val state: () -> Pair<Boolean, String>
    ) :
        PdaPickAdapter<PdaAllocateDetailItem>(context, R.layout.pda_allocate_in_product_scan_item_layout, null) {

        override fun bindItem(binding: ViewDataBinding, position: Int) {
            // A binding of any other type is left unbound.
            if (binding is PdaAllocateInProductScanItemLayoutBinding) {
                // The state is read again for every row that is bound.
                val (editable, deptType) = state()
                binding.setVm(data[position])
                binding.setEditable(editable)
                binding.setDeptType(deptType)
                binding.setClick(click)
                binding.executePendingBindings()
            }
        }
    }
}
