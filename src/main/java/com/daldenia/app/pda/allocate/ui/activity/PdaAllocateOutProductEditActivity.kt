/*
 * Edits one goods line of an allocate-out bill and returns it. startEdit routes the line, the
 * bill's department codes and types, and enableEdit. bindData sets the title and direction, reads
 * that flag, binds the line, then loads the out department's locations and the goods' data there.
 * Most actions first check a view model flag (enableEdit, isEditAmountEnable,
 * isEditPurchePriceEnable, isGiftEditable, isLocationEditable) and then act through
 * mPageViewModel.request. Typed input returns through onInputConfirmed keyed by its tag, pickers
 * answer through onActivityResult, and 确定 hands the line back through returnLine.
 */
package com.daldenia.app.pda.allocate.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import app.listdata.DataBindingConfig
import app.pda.util.PdaUtils
import build.BR
import com.alibaba.fastjson.JSON
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaAllocateOutProductEditLayoutBinding
import com.daldenia.app.pda.model.PdaAllocateDetailItem
import com.daldenia.app.pda.model.PdaAllocateProductPeriodInfo
import com.quarinex.router.Router
import router.Route

/**
 * A line of an allocate-out bill (商品明细): the amount (±, typed; under bill control not above the
 * order's count), the allocate price where it may be changed, gift, out location, per-period
 * amounts of a batch goods and the remark; 确定 hands the line back (read it with getEditResult).
 */
@Route(path = "allocateoutproductedit")
class PdaAllocateOutProductEditActivity : PdaAllocateProductEditBaseActivity<PdaAllocateOutProductEditLayoutBinding>() {

    companion object {
        const val KEY_ENABLE_EDIT = "key_enable_edit"
        /**
         * Request codes for the two pickers, and tags that tell onInputConfirmed which field a
         * typed value belongs to.
         */
        private const val REQUEST_LOCATION = 0x30004
        private const val REQUEST_PERIOD = 0x30005
        private const val TAG_AMOUNT = "amount"
        private const val TAG_PRICE = "price"
        private const val TAG_REMARK = "remark"

        fun startEdit(activity: Activity, requestCode: Int, item: PdaAllocateDetailItem, deptCode: String?, inDeptCode: String?,
                      outDeptType: String?, inDeptType: String?, enableEdit: Boolean) {
            // withLine adds the line and the four department fields; enableEdit is sent alongside,
            // and the editor's actions check it before changing anything.
            withLine(Router.getInstance().build("allocateoutproductedit"), item, deptCode, inDeptCode, outDeptType, inDeptType)
                .withBoolean(KEY_ENABLE_EDIT, enableEdit)
                .navigation(activity, requestCode)
        }

        /** The line as it was edited, or null when the result carries none. */
        fun getEditResult(data: Intent?): PdaAllocateDetailItem? = readLine(data)
    }

    override fun getLayoutId(): Int = R.layout.pda_allocate_out_product_edit_layout

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, ProductEditActions())
            .addBindingParam(BR.formatter, ProductEditFormatter())
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        mPageViewModel.title.value = "商品明细"
        mPageViewModel.billDirection.value = 1
        // A missing extra leaves editing on.
        mPageViewModel.enableEdit.value = intent.getBooleanExtra(KEY_ENABLE_EDIT, true)
        bindLine()
        // the layout binds neither: observed, they hold the values the clicks read
        observe(mPageViewModel.isEditAmountEnable) {}
        observe(mPageViewModel.isLocationEditable) {}
        mPageViewModel.request.loadOutLocations()
        mPageViewModel.request.loadGoodsInfoInDept()
    }

    override fun onInputConfirmed(value: String?, input: String?) {
        when (value) {
            // An empty amount is passed on as an empty string for setAmount to handle.
            TAG_AMOUNT -> mPageViewModel.request.setAmount(input ?: "")
            // An empty price is dropped; the current price is passed along with the new one.
            TAG_PRICE -> if (!input.isNullOrEmpty()) mPageViewModel.request.applyPurchasePrice(input, mPageViewModel.purchPrice.value)
            TAG_REMARK -> mPageViewModel.request.setRemark(input ?: "")
        }
    }

    private fun isEditable(): Boolean = mPageViewModel.enableEdit.value == true

    private fun changeAmount(step: Int) {
        if (mPageViewModel.isEditAmountEnable.value != true) return
        // Steps from the current amount and never goes below 0: amount 0 with step -1 sends "0".
        val amount = mPageViewModel.amount.value ?: 0
        mPageViewModel.request.setAmount((amount + step).coerceAtLeast(0).toString())
    }

    private fun changePrice(step: Double) {
        if (mPageViewModel.isEditPurchePriceEnable.value != true) return
        // A missing or unparsable price counts as 0.0. Price 0.5 minus 1.0 gives -0.5, which is
        // clamped to 0.0 and then passed through formatFixed with 4.
        val price = mPageViewModel.purchPrice.value?.toDoubleOrNull() ?: 0.0
        mPageViewModel.request.applyPurchasePrice(PdaUtils.formatFixed((price + step).coerceAtLeast(0.0), 4),
            mPageViewModel.purchPrice.value)
    }

    /** The allocate price as the screen shows it. */
    inner class ProductEditFormatter {
        fun formatPrice(price: String?): Spannable = SpannableString(price ?: "")
    }

    inner class ProductEditActions {
        /** 确定: the line back to the bill. */
        fun onHandleClick(view: View?) {
            // With no line loaded, nothing is handed back here and the screen just closes.
            val item = mPageViewModel.detailItem.value
            if (item != null) {
                returnLine(item)
            }
            finish()
        }

        /** 取消 */
        fun onCallClick(view: View?) {
            finish()
        }

        fun addAmount() = changeAmount(1)

        fun subAmount() = changeAmount(-1)

        fun addPrice() = changePrice(1.0)

        fun subPrice() = changePrice(-1.0)

        fun inputAmount(item: PdaAllocateDetailItem?) {
            if (mPageViewModel.isEditAmountEnable.value != true) return
            // The dialog opens with the current amount, or 0 when it is unset.
            showInput(TAG_AMOUNT, "调拨数量", (mPageViewModel.amount.value ?: 0).toString(), true)
        }

        /** A batch goods takes its amounts per period; any other goods its amount. */
        fun editAmount(item: PdaAllocateDetailItem?) {
            if (!isEditable()) return
            // The period screen is opened for the out department and goods code, and its answer
            // comes back under REQUEST_PERIOD.
            if (mPageViewModel.isBatchGoods.value == true) {
                PdaAllocateProductPeriodInfoActivity.launch(this@PdaAllocateOutProductEditActivity, REQUEST_PERIOD,
                    item?.goodsType, mPageViewModel.deptCode.value, item?.getGoodsCode(), null)
            } else {
                inputAmount(item)
            }
        }

        fun inputPrice() {
            if (mPageViewModel.isEditPurchePriceEnable.value != true) return
            showInput(TAG_PRICE, "调拨价", mPageViewModel.purchPrice.value, true)
        }

        fun setAsGift(view: View?) {
            if (mPageViewModel.isGiftEditable.value != true) return
            // Toggles the gift state: a gift becomes a normal line, and any other state, null
            // included, becomes a gift; the line is then flagged as changed.
            mPageViewModel.request.setAsGift(mPageViewModel.isGift.value != true)
            mPageViewModel.request.setChangedFlag(true)
        }

        fun selectLocation(item: PdaAllocateDetailItem?) {
            // Both the screen-wide flag and the location flag must hold; the picker is opened for
            // the out department with direction 1.
            if (!isEditable() || mPageViewModel.isLocationEditable.value != true) return
            PdaAllocateLocationListActivity.start(this@PdaAllocateOutProductEditActivity, REQUEST_LOCATION,
                mPageViewModel.deptCode.value, item?.getGoodsCode(), 1)
        }

        fun editRemark() {
            if (!isEditable()) return
            showInput(TAG_REMARK, "备注", mPageViewModel.remark.value, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are ignored; a result without data gives null from getLocationInfo and
        // no periodList extra, so nothing changes.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_LOCATION -> PdaAllocateLocationListActivity.getLocationInfo(data)?.let { mPageViewModel.request.setLocation(it) }
            // The period screen answers with a JSON array under periodList, which is parsed with
            // fastjson into period records before the line is split by them.
            REQUEST_PERIOD -> data?.getStringExtra("periodList")?.let {
                mPageViewModel.request.splitByPeriods(JSON.parseArray(it, PdaAllocateProductPeriodInfo::class.java))
            }
        }
    }
}
