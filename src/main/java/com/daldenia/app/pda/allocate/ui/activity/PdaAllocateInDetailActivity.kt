/*
 * Shows a received allocation bill as a list of items and lets the user scan items, edit one item,
 * add a remark, stash the bill and submit the receipt. bindData loads the bill either from the
 * stashed copy in the app-scoped PdaAllocateStashModel or by bill number, depending on the
 * useStash flag that initData reads from the "key_stash" intent extra. Items live in
 * mPageViewModel.sourceList. Scan and edit results change that list or an item in it, and
 * refreshData then copies request.getPageList() into the adapter. The submit outcome arrives
 * through pdaResult, where code 1 closes the page.
 */
package com.daldenia.app.pda.allocate.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import callback.ConfirmCallback
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.common.dialog.BaseConfirmDialog
import com.quarinex.common.dialog.simple.AppSimpleInputBottomDialog
import com.quarinex.component.view.titlebar.ActionList
import com.quarinex.component.view.titlebar.ImageAction
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.allocate.ui.adapter.PdaAllocateInDetailAdapter
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInDetailViewModel
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateStashModel
import com.daldenia.app.pda.databinding.PdaAllocateInDetailLayoutBinding
import com.daldenia.app.pda.model.PdaAllocateBill
import com.daldenia.app.pda.model.PdaAllocateDetailItem
import com.daldenia.app.pda.model.PdaStashBill
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import app.listdata.DataBindingConfig
import build.BR
import config.AllocateConfigHolder
import app.pda.price.PdaPriceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import router.Route
import app.ui.DisplayUtils

@Route(path = "pdaallocateindetail")
open class PdaAllocateInDetailActivity : PdaAllocateDetailBaseActivity<PdaAllocateInDetailLayoutBinding, PdaAllocateInDetailViewModel>() {

    companion object {
        /**
         * Request code for the scan screen; onActivityResult matches it to route the returned list
         * to handleScanResult.
         */
        const val REQUEST_SCAN_CHECK = 0x30001
    }

    /**
     * Comes from getAppViewModel in createViewModels, so a stashed bill can outlive this page. As
     * a lateinit, it throws if read before createViewModels has run.
     */
    lateinit var stashViewModel: PdaAllocateStashModel

    /**
     * Handlers for the layout, bound under BR.actions in createDataBinding.
     */
    inner class ActivityActions {
        @SuppressLint("CheckResult")
        fun openProductScan() {
            // Builds the scan parameters on the io scheduler and opens the scan screen on the main
            // thread. A missing bill gives "" for both dept codes and "0" for both dept types.
            Observable.just(true).map {
                val deptCode = mPageViewModel.bill.value?.deptCode ?: ""
                val inDeptCode = mPageViewModel.bill.value?.inDeptCode ?: ""

                // A new list, so the scan screen gets its own list, though the item objects in it
                // are still the same ones.
                val dataList = arrayListOf<PdaAllocateDetailItem>()
                dataList.addAll(mPageViewModel.sourceList.value ?: arrayListOf())
                val outDeptType = mPageViewModel.bill.value?.outDeptType ?: "0"
                val inDeptType = mPageViewModel.bill.value?.inDeptType ?: "0"
                PdaAllocateInProductScanActivity.ScanParams(
                    true,
                    deptCode,
                    inDeptCode,
                    dataList,
                    outDeptType = outDeptType,
                    inDeptType = inDeptType
                )
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                PdaAllocateInProductScanActivity.startScan(this@PdaAllocateInDetailActivity, REQUEST_SCAN_CHECK, it)
            }
        }

        fun confirmReceive() {

            // Each item's difference is already absolute, so any mismatch on any item asks for
            // confirmation. A null list counts as 0.
            val showErrorCount = mPageViewModel.sourceList.value?.sumBy {
                it.getActualInDiffOutCount()
            } ?: 0
            // For example, two items with differences 2 and 3 give 5, and the dialog shows that
            // count before submitting. If every item gives 0, the bill is submitted with no
            // prompt.
            if (showErrorCount > 0) {
                BaseConfirmDialog.newInstance("验收数量与发货存在差异${showErrorCount}件，是否确认收货", true, object : ConfirmCallback {
                    override fun onConfirm() {
                        // The server reply comes back through pdaResult, which observeLiveData
                        // handles.
                        mPageViewModel.request.submitReceive()
                    }

                    override fun onCancel() {}
                }).show(supportFragmentManager, "")
            } else {
                mPageViewModel.request.submitReceive()
            }
        }

        fun openFilter() {
            showFilterView()
        }

        fun inputRemark() {
            // The input is prefilled with the bill's remark and limited to 300 characters.
            AppSimpleInputBottomDialog.SimpleInputBuilder().setTitle("备注").setContent(mPageViewModel.bill.value?.remark).applyStyle().setMaxLength(300).build().show(
                supportFragmentManager,
                "DpaInputDialog"
            )
        }

        fun stashBill() {
            BaseConfirmDialog.Builder().setCancelText("否").setConfirmText("是").setCancelable(false)
                .setContent("是否暂存本单据，每个设备同一时间只能暂存一个单据").setCallback(object : ConfirmCallback {
                    override fun onConfirm() {
                        // 进行暂存操作
                        val model = PdaStashBill()
                        model.bill = mPageViewModel?.bill?.value
                        model.sourceList = mPageViewModel?.sourceList?.value
                        PdaPriceHelper.saveAllocationInStashInfo(model)
                        stashViewModel.stashBill.value = model
                        showStashSuccess()
                    }

                    override fun onCancel() {}
                }).build().show(supportFragmentManager, "showStashDialog")
        }

        /**
         * Asks whether to leave. Confirming finishes the page, and cancelling keeps it open with
         * the data intact.
         */
        fun showStashSuccess() {
            BaseConfirmDialog.Builder().setCancelText("否").setConfirmText("是").setCancelable(false)
                .setContent("单据已暂存成功，是否离开拨入验收").setCallback(object : ConfirmCallback {
                    override fun onConfirm() {
                        finish()
                    }

                    override fun onCancel() {}
                }).build().show(supportFragmentManager, "showStashSuccessDialog")
        }
    }


    private fun handleScanResult(it: Intent?) {
        // The scan result replaces the whole source list rather than merging into it.
        mPageViewModel.sourceList.value = PdaAllocateInProductScanActivity.getScanResult(it)
        refreshData()
    }

    override fun saveInputRemark(tag: String?, content: String?) {
        val bill = mPageViewModel.bill

        // With no bill loaded yet, a fresh PdaAllocateBill is made that holds only this remark.
        // postValue applies it later on the main thread, so bill.value read right after this call
        // may still be old.
        val value = (mPageViewModel.bill.value ?: PdaAllocateBill()).apply {
            inputRemark = content
        }
        bill.postValue(value)
    }

    override fun refreshData() {
        super.refreshData()

        // The adapter's own list is cleared and refilled in place. The change is then signalled
        // through notifyCurrentListChanged rather than through the adapter.
        val data = mAdapter.data
        data.clear()
        data.addAll(mPageViewModel.request.getPageList())
        mPageViewModel.notifyCurrentListChanged.postValue(true)
    }

    override fun observeLiveData() {
        observe(mPageViewModel.pdaResult, Observer {
            // Only code 1 counts as success. Other codes are not handled here. super.finish() goes
            // straight to the base finish and skips any finish override in subclasses of this open
            // class.
            if (it?.code == 1) {
                showToast(it?.message)
                AllocateConfigHolder.get().viewModel?.homeRefresh?.postValue(true)
                super.finish()
            }
        })
        // Any change to the filter list rebuilds the shown page.
        observe(mPageViewModel.filterList, Observer {
            refreshData()
        })
    }

    override fun createDataBinding(): DataBindingConfig {
        return DataBindingConfig(layoutId).addBindingParam(BR.viewModel, mPageViewModel).addBindingParam(BR.actions, ActivityActions())
    }

    /**
     * The edit result is copied onto the item saved in tempSourceItemDetail when the edit was
     * opened. That item is the same object held in the list, so refreshData shows the change. If
     * either value is null, nothing happens.
     */
    override fun handleProductEditResult(it: Intent?) {
        val data = PdaAllocateInProductEditActivity.getEditResult(it)
        data?.let {
            mPageViewModel.tempSourceItemDetail.value?.let { item ->
                item.detailList = data.detailList
                item.isChecked = data.isChecked
                refreshData()
            }
        }
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        val actions = mPageViewModel.actions
        val list = ActionList().apply {
            // A settings icon with 13dp side padding that opens the "pdaallocateinsetting" route.
            add(object : ImageAction(R.drawable.pda_bill_setting_icon) {
                override fun createView(parent: ViewGroup): View {
                    val view = super.createView(parent)
                    view.setPadding(DisplayUtils.dpToPx(13f), 0, DisplayUtils.dpToPx(13f), 0)
                    return view
                }

                override fun onActionClick(view: View) {
                    Router.getInstance().build("pdaallocateinsetting").navigation(this@PdaAllocateInDetailActivity)
                }
            })
        }
        actions.set(list)
        // With a bill number, the stash path passes the stashed bill, which may be null if nothing
        // was stashed. Otherwise the bill is loaded by number. With no bill number, only the toast
        // is shown and nothing loads.
        if (!getBillNo().isNullOrEmpty()) {
            if (mPageViewModel.useStash.value == true) {
                mPageViewModel.request.loadStashBill(stashViewModel.stashBill.value)
            } else {
                mPageViewModel.request.loadBill(getBillNo()!!, 2)
            }
            return
        }
        showToast("单据号不能为空")
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // The flag defaults to false, so the bill is loaded by number unless the caller asks for
        // the stash.
        val useStash = intent.getBooleanExtra("key_stash", false)
        mPageViewModel.realInAmount.set(PdaPriceHelper.isRealInAmount(this))
        mPageViewModel.useStash.value = useStash
    }

    override fun getLayoutId() = R.layout.pda_allocate_in_detail_layout

    override fun getAdapter(): JPRecyclerViewLoadMoreAdapter<PdaAllocateDetailItem> {
        // The click callback records the tapped item before opening the edit screen, which
        // handleProductEditResult later depends on. The second lambda gives the adapter the bill's
        // current inDeptType each time it asks.
        return PdaAllocateInDetailAdapter(this, { item ->

            mPageViewModel.tempSourceItemDetail.value = item
            val deptCode = mPageViewModel.bill.value?.deptCode ?: ""
            val inDeptCode = mPageViewModel.bill.value?.inDeptCode ?: ""
            val outDeptType = mPageViewModel.bill.value?.outDeptType ?: "0"
            val inDeptType = mPageViewModel.bill.value?.inDeptType ?: "0"
            val data = PdaAllocateInProductEditActivity.EditParams(
                true,
                deptCode,
                inDeptCode,
                item,
                outDeptType = outDeptType,
                inDeptType = inDeptType
            )
            PdaAllocateInProductEditActivity.startEdit(this, REQUEST_PRODUCT_EDIT, data)
        }, { mPageViewModel.bill.value?.inDeptType })
    }

    override fun getPageViewModel(): PdaAllocateInDetailViewModel {
        return getActivityViewModel(PdaAllocateInDetailViewModel::class.java)
    }

    override fun initFilterView() {
        mFiliterView = mBinding.dividerFour
    }

    /**
     * An unchecked cast, which relies on the layout's recyclerView being a BBSRecyclerView2.
     */
    override fun getBBSRecyclerView() = mBinding.recyclerView as BBSRecyclerView2<PdaAllocateDetailItem>

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped. Only the scan request is handled in this
        // method.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_SCAN_CHECK) {
            handleScanResult(data)
        }
    }

    override fun isAddItemDecoration(): Boolean {
        return false
    }

    /**
     * The stash model is set up here, before bindData can read it.
     */
    override fun createViewModels(): Array<JPBaseViewModel> {
        stashViewModel = getAppViewModel(PdaAllocateStashModel::class.java)
        return arrayOf(stashViewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the allocate-in details in the shared AllocateConfigHolder when the page is
        // destroyed.
        AllocateConfigHolder.get().setAllocateInDetails(null)
    }

}
