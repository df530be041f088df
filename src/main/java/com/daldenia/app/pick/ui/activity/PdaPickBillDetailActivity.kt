/*
 * Shows one picking bill's rows, lets the operator set a picked amount for each row, and saves the
 * bill. initData takes the bill number from the Intent, and loadBillInfo asks the view model's
 * request to query the bill. Every change to an amount goes through applyPickAmount, which rejects
 * values above distAmount and posts notifyCurrentListChanged. Each dataChanged emission writes the
 * bill number, remark and row list as JSON into preferences, and finishActivity clears that entry.
 * CompleteBillAction asks for confirmation when any row is short before calling saveBill, and the
 * success observer returns KEY_SAVE_SUCCESS to the caller.
 */
package com.daldenia.app.pick.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import build.BR
import callback.ConfirmCallback
import com.google.gson.Gson
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.basic.utils.preferences.PreferenceUtils
import com.quarinex.common.dialog.BaseConfirmDialog
import com.daldenia.app.pick.R
import com.daldenia.app.pick.databinding.PdaPickBillDetailItemLayoutBinding
import com.daldenia.app.pick.databinding.PdaPickBillDetailLayoutBinding
import com.daldenia.app.pick.dialog.PdaPickDetailGoodsAmountInputDialog
import com.daldenia.app.pick.dialog.PdaPickGoodsLocationListDialog
import com.daldenia.app.pick.dialog.PdaPickRemarkContentDialog
import com.daldenia.app.pick.model.PdaPickBillInfo
import com.daldenia.app.pick.model.PdaPickBillInfoResult
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillDetailViewModel
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import kotlin.math.max
import router.Route
import app.listdata.DataBindingConfig

/**
 * 拣货单详情页(通过Intent带入单号，进而查询拣货单详情)
 */
@Route(path = "pdapickbilldetail")
class PdaPickBillDetailActivity : PdaPickBaseBillDetailActivity<PdaPickBillDetailLayoutBinding, PdaPickBillDetailViewModel>(),
        PdaPickGoodsLocationListDialog.LocationListener,
        PdaPickRemarkContentDialog.RemarkListener {

    companion object {
        /**
         * Intent extra key for a boolean that initData copies into the view model's isCache; it
         * defaults to false when absent.
         */
        const val KEY_IS_CACHE = "is_cache"
    }

    override fun buildViewConfig(): DataBindingConfig {
        // Gives the layout the view model and a CompleteBillAction, so the layout's bindings can
        // reach confirmAndFinish.
        return DataBindingConfig(getLayoutId())
                .addBindingParam(BR.viewModel, mPageViewModelPda)
                .addBindingParam(BR.clickHandler, CompleteBillAction())
    }

    /**
     * Returns true when the item is null, the amount is unchanged or the amount was applied, and
     * false only when the amount exceeds distAmount. For example, with distAmount 5 and pickAmount
     * 5, the plus button asks for 6 and is rejected with the fail sound. Callers that leave
     * fromInput at its default get a dialog; the amount dialog's callbacks pass false and get a
     * plain toast.
     */
    fun applyPickAmount(amount: Int = 0, item: PdaPickBillInfo?, fromInput: Boolean = true): Boolean {
        if (item == null) return true
        if (item.pickAmount == amount) return true
        if (amount > item.distAmount)//大于分配数量
        {
            mPageViewModelPda.showFailSound.postValue(true)
            if (fromInput) {
                showToastDialog("拣货数量不得大于分配数量")
            } else {
                showToast("拣货数量不得大于分配数量")
            }
            return false
        }
        item.pickAmount = amount
        // Applying any accepted amount, zero included, marks the row as picking.
        item.setPicking(true)
        mPageViewModelPda.notifyCurrentListChanged.postValue(true)
        return true
    }

    /**
     * Looks up the typed code among the rows by goodsCode or goodsBarCode. When a location is
     * selected, only that location's rows are searched. It then selects the first match and opens
     * the amount dialog for it.
     */
    override fun reloadData() {
        mPageViewModelPda.apply {
            // Empty input stops here with a dialog, and nothing is matched.
            if (TextUtils.isEmpty(inputStr.value)) {
                showToastDialog("请先输入商品信息", true)
                return
            }
            var matchGoods = arrayListOf<PdaPickBillInfo>()
            if (selectedLocation.value == null) {
                billInfoList.value?.forEach {
                    //通过商品编码/条码匹配
                    if (TextUtils.equals(inputStr.value, it.goodsCode) || TextUtils.equals(inputStr.value, it.goodsBarCode)) {
                        matchGoods.add(it)
                    }
                    //因为要判断可能存在重复条码/助记码，所以找到重复之后就不需要继续找了
                    if (matchGoods.size > 1) {
                        showToastDialog("当前商品条码系统内有重复，请手动选择对应商品", true)
                        return
                    }
                }
            } else {
                billInfoList.value?.forEach {
                    //通过货位+商品编码/条码匹配
                    if (TextUtils.equals(selectedLocation.value?.locationCode, it.locationCode)
                            && (TextUtils.equals(inputStr.value, it.goodsCode) || TextUtils.equals(inputStr.value, it.goodsBarCode))) {
                        matchGoods.add(it)
                    }
                    // With a location selected, duplicates show no warning and the first match is
                    // used.
                    if (matchGoods.size > 1) {
                        return@forEach
                    }
                }
            }
            if (matchGoods.size > 0) {
                val item = matchGoods[0]
                // Clears the highlight on the previously selected row before switching, so only
                // the new row shows as selected.
                mPageViewModelPda.selectedItem.value?.itemSelected = false
                mPageViewModelPda.selectedItem.value = item
                mPageViewModelPda.selectedItem.value?.itemSelected = true
                // A row that is already fully picked is still selected, but no dialog opens for
                // it.
                if (item.pickAmount >= item.distAmount) {
                    showToastDialog("拣货数量不得大于分配数量", true)
                    return
                }
                var amount = item.pickAmount
                // A row not yet picked is prefilled with its full assigned amount. With distAmount
                // 8 and pickAmount 0, the dialog opens at 8; with pickAmount 3, it opens at 3.
                if (amount == 0) {
                    amount = item.distAmount
                    item.first = false
                }
                checkedBillInfo.value = item
                PdaPickDetailGoodsAmountInputDialog.AmountInputBuilder().setTitle("拣货数量").setText2(amount.toString()).setDesc("${item.distAmount}")
                        .setCallback2(
                                object : PdaPickDetailGoodsAmountInputDialog.AmountCallback {
                                    override fun validate(amount: Int): Boolean {
                                        // Amounts entered in the dialog go through the same limit
                                        // check as the list buttons.
                                        return applyPickAmount(amount, item, fromInput = false)
                                    }
                                }
                        ).build().show(supportFragmentManager, null)

            } else {
                showToastDialog("没有匹配到该商品", true)
            }
        }
    }

    override fun loadBillInfo() {
        // 查询单据详情
        mPageViewModelPda.request.queryBillDetail()
    }

    override fun getAdapter(): JPRecyclerViewLoadMoreAdapter<PdaPickBillInfo> = BillInfoAdapter(mContext)

    override fun getLayoutId(): Int {
        return R.layout.pda_pick_bill_detail_layout
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        val billNumber = intent.getStringExtra("billNumber")
        val isCache = intent.getBooleanExtra(KEY_IS_CACHE, false)
        // A null or empty bill number leaves billNumber unset and closes the page once the dialog
        // is dismissed.
        if (billNumber != null && billNumber.isNotEmpty()) {
            (mPageViewModelPda.billNumber as MutableLiveData<String>).value = billNumber
            mPageViewModelPda.isCache.value = isCache
        } else {
            showToastDialog("拣货单单号不能为空", callback = {
                finishActivity()
            })
        }
    }

    override fun finishActivity() {
        // Deletes the cache entry written by the dataChanged observer, on every path that goes
        // through finishActivity.
        PreferenceUtils.remove(mContext, "pick_bill_cache_sp", "key_bill_detail")
        super.finishActivity()
    }

    override fun realInitView(view: View?) {
        // Hands the bound views to the base class fields it works with.
        mInputEditText = binding.searchInput
        mAppBarLayout = binding.appBarLayout
        mFiliterView = binding.bottomDivider
        mRecyclerView = binding.recyclerView as BBSRecyclerView2<PdaPickBillInfo>
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeLiveData(mPageViewModelPda?.dataChanged, Observer {
            val gson = Gson()
            // Stores a map with keys billNumber, remark and list, with missing values written as
            // an empty string or an empty list.
            PreferenceUtils.putString(mContext, "pick_bill_cache_sp", "key_bill_detail", gson.toJson(
                    arrayOf(
                            "billNumber" to (mPageViewModelPda.billNumber.value ?: ""),
                            "remark" to (mPageViewModelPda.billInfo.value?.remark ?: ""),
                            "list" to (mPageViewModelPda.billInfoList.value ?: arrayListOf<PdaPickBillInfo>())
                    ).toMap()))
        })

        observeLiveData(mPageViewModelPda.success, Observer {
            // After the dialog closes, the caller receives RESULT_OK with KEY_SAVE_SUCCESS set to
            // true.
            showToastDialog("保存成功", callback = {
                val result = Intent()
                result.putExtra("KEY_SAVE_SUCCESS", true)
                setResult(Activity.RESULT_OK, result)
                finishActivity()
            })
        })

        observeLiveData(mPageViewModelPda.billInfo, Observer<PdaPickBillInfoResult> {
            // 根据订单状态判断是否可以拣货
            if (it?.state?.toInt() == 1) {
                showToast("该单据已拣货完成")
                finishActivity()
            }
        })
    }

    override fun getPageViewModel(): PdaPickBillDetailViewModel {
        return getActivityViewModel(PdaPickBillDetailViewModel::class.java)
    }

    inner class CompleteBillAction : ClickHandler() {


        /**
         * Scans every row for one picked below its distAmount. If any is found, saving waits for
         * the user to confirm; otherwise saveBill runs at once. Cancelling does nothing.
         */
        fun confirmAndFinish() {
            var invalidIndex: Int = -1
            mPageViewModelPda.billInfoList.value?.also { list ->
                list.withIndex()
                        .forEach label@{
                            // Any single short row is enough to require confirmation.
                            if (it.value.pickAmount < it.value.distAmount) {
                                invalidIndex = it.index
                                return@label
                            }
                        }
            }
            if (invalidIndex >= 0) {
                BaseConfirmDialog.newInstance("拣货与计划存在差异，请确定是否拣货完成？", true, object : ConfirmCallback {
                    override fun onConfirm() {
                        mPageViewModelPda.request.saveBill()
                    }

                    override fun onCancel() {
                    }
                }).show(supportFragmentManager, "")
            } else {
                mPageViewModelPda.request.saveBill()
            }
        }
    }

    inner class BillInfoAdapter(context: Context) : JPRecyclerViewLoadMoreAdapter<PdaPickBillInfo>(context) {
        /**
         * Every data row reports this type, and getLayoutRes maps it to the item layout; other
         * types fall back to the base adapter.
         */
        private val VIEW_TYPE_XXX = 0x0002001f
        override fun getLayoutRes(viewType: Int): Int {
            if (viewType == VIEW_TYPE_XXX) return R.layout.pda_pick_bill_detail_item_layout
            return super.getLayoutRes(viewType)
        }

        override fun bindItem(binding: ViewDataBinding, dataPosition: Int) {
            if (binding is PdaPickBillDetailItemLayoutBinding) {
                val item = data[dataPosition]
                binding.vm = item
                // isLast is true only for the final row of the current data.
                binding.isLast = dataPosition == dataSize - 1
                // After confirmation, the row goes back to not picking with pickAmount 0,
                // bypassing applyPickAmount.
                binding.divider.setOnClickListener {
                    item?.apply {
                        BaseConfirmDialog.newInstance("是否确认还原到未拣状态，还原后已拣数量将清零", true, object : ConfirmCallback {
                            override fun onConfirm() {
                                item.apply {
                                    picking = false
                                    pickAmount = 0
                                    mPageViewModelPda.notifyCurrentListChanged.postValue(true)
                                }
                            }

                            override fun onCancel() {
                            }
                        }).show(supportFragmentManager, "")
                    }
                }
                binding.thirdDivider.setOnClickListener {
                    item?.apply {
                        // Adds one; at the assigned amount the increase is rejected with a dialog.
                        applyPickAmount(max(0, pickAmount + 1), this)
                    }
                }
                binding.secondDivider.setOnClickListener {
                    item?.apply {
                        // Subtracts one, floored at 0; at 0 the amount is unchanged, so nothing
                        // happens.
                        applyPickAmount(max(0, pickAmount - 1), this)
                    }
                }
                binding.contentLayout.setOnClickListener {
                    // Opens the amount dialog prefilled with the row's current pickAmount, or "0"
                    // when the row is null.
                    PdaPickDetailGoodsAmountInputDialog.AmountInputBuilder()
                            .setTitle("拣货数量")
                            .setText2((item?.pickAmount ?: "0").toString())
                            .setDesc("${item?.distAmount ?: 0}")
                            .setCallback2(
                                    object : PdaPickDetailGoodsAmountInputDialog.AmountCallback {
                                        override fun validate(amount: Int): Boolean {
                                            return applyPickAmount(amount, item, fromInput = false)
                                        }
                                    }
                            ).build().show(supportFragmentManager, null)
                }
            }
        }

        override fun getDataItemViewType(position: Int): Int {
            return VIEW_TYPE_XXX
        }

        /**
         * The list shows no load-more row or footer.
         */
        override fun isLoadMoreEnabled(): Boolean {
            return false
        }

        override fun isFooterEnabled(): Boolean {
            return false
        }
    }
}
