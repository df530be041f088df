/*
 * Rechecks a picked bill line by line. A scanned or typed code is matched against the goods lines,
 * within the chosen location if there is one, and the matched line's recheck count goes up. Each
 * line keeps its recheck count in pickAmount, capped by distAmount, which holds the picked amount.
 * Scans, plus, minus and typed amounts all go through applyCheckAmount, which refuses an amount
 * over the cap, marks the line and asks the view model to refresh the list. The recheck type is
 * read from preferences on every resume. A save closes the screen with a result through
 * closeWhenSaved.
 */
package com.daldenia.app.pick.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.basic.utils.preferences.PreferenceUtils
import com.daldenia.app.pick.R
import com.daldenia.app.pick.databinding.PdaPickRepeatCheckBillDetailItemLayoutBinding
import com.daldenia.app.pick.databinding.PdaPickRepeatCheckBillDetailLayoutBinding
import com.daldenia.app.pick.dialog.PdaPickDetailGoodsAmountInputDialog
import com.daldenia.app.pick.model.PdaPickBillInfo
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckBillDetailViewModel
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import kotlin.math.max
import router.Route

/**
 * 拣货复核详情页(通过Intent带入单号)：扫码或输入商品逐行复核已拣数量，复核完成后保存。
 * 复核方式取自复核设置(1: 每次加一, 2: 直接填入拣货数量)。
 */
@Route(path = "pdarepeatcheckbilldetail")
class PdaPickRepeatCheckBillDetailActivity :
    PdaPickBaseBillDetailActivity<PdaPickRepeatCheckBillDetailLayoutBinding, PdaPickRepeatCheckBillDetailViewModel>() {

    override fun getLayoutId(): Int = R.layout.pda_pick_repeat_check_bill_detail_layout

    override fun getPageViewModel(): PdaPickRepeatCheckBillDetailViewModel =
        getActivityViewModel(PdaPickRepeatCheckBillDetailViewModel::class.java)

    override fun buildViewConfig(): DataBindingConfig {
        return DataBindingConfig(getLayoutId())
            .addBindingParam(BR.vm, mPageViewModelPda)
            .addBindingParam(BR.click, ClickHandler())
    }

    override fun getAdapter(): JPRecyclerViewLoadMoreAdapter<PdaPickBillInfo> = RepeatCheckAdapter(mContext)

    override fun realInitView(view: View?) {
        mInputEditText = binding.etSearch
        mAppBarLayout = binding.appBarLayout
        mFiliterView = binding.viewFourth
        @Suppress("UNCHECKED_CAST")
        mRecyclerView = binding.recyclerView as BBSRecyclerView2<PdaPickBillInfo>
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        takeBillNumber("复核单单号不能为空")
    }

    /**
     * When the setting was never saved, type 1 applies, which gives one more per scan or press.
     */
    override fun onResume() {
        super.onResume()
        // The setting page may have changed the recheck type.
        mPageViewModelPda.repeatCheckType.value =
            PreferenceUtils.getInt(mContext, "pick_setting_sp", "key_repeat_check_type", 1)
    }

    override fun loadBillInfo() {
        mPageViewModelPda.request.queryBillDetail()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        closeWhenSaved("保存成功")
    }

    /**
     * Same rule as the pick screen, against the picked amount held in distAmount: a null line or
     * an unchanged amount is accepted as is, an amount above it is refused.
     */
    fun applyCheckAmount(amount: Int, item: PdaPickBillInfo?, fromInput: Boolean = true): Boolean {
        // A null line has nothing to change; returning true lets a caller such as the amount
        // dialog carry on.
        if (item == null) return true
        // An unchanged amount returns true without marking the line, so confirming the same number
        // again leaves the picking flag as it was.
        if (item.pickAmount == amount) return true
        // Example: with distAmount 5, amount 6 plays the fail sound and returns false with
        // pickAmount untouched, while amount 5 is stored.
        if (amount > item.distAmount) {
            mPageViewModelPda.showFailSound.postValue(true)
            // Scans reach this with fromInput true and get the dialog form; plus, minus and the
            // amount dialog pass false and get the short toast.
            if (fromInput) showToastDialog("复核数量不得大于拣货数量") else showToast("复核数量不得大于拣货数量")
            return false
        }
        item.pickAmount = amount
        // Marks the line as rechecked; the give-up button later clears this flag together with the
        // amount.
        item.setPicking(true)
        // postValue hands the refresh to the main thread, whichever thread this runs on.
        mPageViewModelPda.notifyCurrentListChanged.postValue(true)
        return true
    }

    /** The amount one press of + (or one scan) gives under the current recheck type. */
    private fun nextAmount(item: PdaPickBillInfo): Int =
        if (mPageViewModelPda.repeatCheckType.value == 2) item.distAmount else item.pickAmount + 1

    /** Matches the scanned code against the lines (and the chosen location) and counts it. */
    override fun reloadData() {
        val input = mPageViewModelPda.inputStr.value
        if (TextUtils.isEmpty(input)) {
            showToastDialog("请先输入商品信息", true)
            return
        }
        // With a location chosen, only lines at that location can match, which is how goods
        // sharing a code are told apart.
        val location = mPageViewModelPda.selectedLocation.value
        // A line matches when the input equals its goods code or its barcode exactly.
        val matches = mPageViewModelPda.billInfoList.value.orEmpty().filter {
            (location == null || TextUtils.equals(location.locationCode, it.locationCode))
                    && (TextUtils.equals(input, it.goodsCode) || TextUtils.equals(input, it.goodsBarCode))
        }
        if (matches.isEmpty()) {
            showToastDialog("没有匹配到该商品", true)
            return
        }
        // Several matches without a location are ambiguous, so nothing is counted; with a
        // location, the first match is taken.
        if (location == null && matches.size > 1) {
            showToastDialog("当前商品条码系统内有重复，请手动选择对应商品", true)
            return
        }
        val item = matches[0]
        // The previously selected line loses its flag before the new one is set.
        mPageViewModelPda.selectedItem.value?.itemSelected = false
        mPageViewModelPda.selectedItem.value = item
        item.itemSelected = true
        mPageViewModelPda.checkedBillInfo.value = item
        // A line already at its picked amount is still selected and shown, but the scan adds
        // nothing to it.
        if (item.pickAmount >= item.distAmount) {
            showToastDialog("复核数量不得大于拣货数量", true)
            return
        }
        // Example: with pickAmount 1 and distAmount 4, type 1 sets 2, and type 2 sets 4 in one
        // scan.
        applyCheckAmount(nextAmount(item), item)
    }

    inner class ClickHandler : PdaPickBaseBillDetailActivity<PdaPickRepeatCheckBillDetailLayoutBinding, PdaPickRepeatCheckBillDetailViewModel>.ClickHandler() {

        /** Opens the recheck setting (how + counts); the type is reread on return. */
        fun showDropDown() {
            startActivity(Intent(mContext, PdaPickRepeatCheckSettingActivity::class.java))
        }

        /** Saves the recheck; a difference from the picked amounts needs a confirmation first. */
        fun submit() {
            // A difference is any line whose recheck count is below its picked amount; an empty
            // list has none and saves directly.
            val short = mPageViewModelPda.billInfoList.value.orEmpty().any { it.pickAmount < it.distAmount }
            if (short) {
                confirmThen(supportFragmentManager, "复核与拣货存在差异，请确定是否复核完成？") {
                    mPageViewModelPda.request.saveBill()
                }
            } else {
                mPageViewModelPda.request.saveBill()
            }
        }
    }

    inner class RepeatCheckAdapter(context: Context) : JPRecyclerViewLoadMoreAdapter<PdaPickBillInfo>(context) {

        private val itemViewType = 131103

        override fun getLayoutRes(viewType: Int): Int {
            if (viewType == itemViewType) return R.layout.pda_pick_repeat_check_bill_detail_item_layout
            return super.getLayoutRes(viewType)
        }

        override fun getDataItemViewType(position: Int): Int = itemViewType

        /**
         * The bill's lines come in one query, so this list has no load-more or footer.
         */
        override fun isLoadMoreEnabled(): Boolean = false

        override fun isFooterEnabled(): Boolean = false

        override fun bindItem(binding: ViewDataBinding, dataPosition: Int) {
            if (binding !is PdaPickRepeatCheckBillDetailItemLayoutBinding) return
            val item = data[dataPosition]
            binding.vm = item
            // isLast is true only for the final row; with a single line, that line is both first
            // and last.
            binding.isLast = dataPosition == dataSize - 1
            binding.viewPickingFlag.setOnClickListener {
                item ?: return@setOnClickListener
                // The reset sets the fields directly instead of going through applyCheckAmount, so
                // it also clears the picked flag.
                confirmThen(supportFragmentManager, "确定要放弃该商品的已拣数据") {
                    item.picking = false
                    item.pickAmount = 0
                    mPageViewModelPda.notifyCurrentListChanged.postValue(true)
                }
            }
            // Plus follows the recheck type through nextAmount, and nothing is checked beforehand,
            // so applyCheckAmount's cap refuses a press past the picked amount.
            binding.viewPlus.setOnClickListener { item?.let { applyCheckAmount(nextAmount(it), it, false) } }
            // max keeps the count from going below 0, so minus on a count of 0 stores nothing new.
            binding.viewMinus.setOnClickListener { item?.let { applyCheckAmount(max(0, it.pickAmount - 1), it, false) } }
            binding.llCountLabel.setOnClickListener {
                item ?: return@setOnClickListener
                PdaPickDetailGoodsAmountInputDialog.AmountInputBuilder()
                    .setTitle("复核数量")
                    .setText2(item.pickAmount.toString())
                    .setDesc("${item.distAmount}")
                    .setCallback2(object : PdaPickDetailGoodsAmountInputDialog.AmountCallback {
                        // The dialog gets applyCheckAmount's result, so it knows whether the typed
                        // amount was taken.
                        override fun validate(amount: Int): Boolean = applyCheckAmount(amount, item, false)
                    }).build().show(supportFragmentManager, null)
            }
        }
    }
}
