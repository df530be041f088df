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
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel
import com.daldenia.app.pda.databinding.PdaAllocateOutProductEditLayoutBinding
import com.daldenia.app.pda.model.PdaAllocateDetailItem
import com.daldenia.app.pda.model.PdaAllocateProductPeriodInfo
import com.google.gson.Gson
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.common.dialog.simple.AppSimpleInputBottomDialog
import com.quarinex.router.Router
import router.Route

/**
 * A line of an allocate-out bill (商品明细): the amount (±, typed; under bill control not above the
 * order's count), the allocate price where it may be changed, gift, out location, per-period
 * amounts of a batch goods and the remark; 确定 hands the line back (read it with getEditResult).
 */
@Route(path = "allocateoutproductedit")
class PdaAllocateOutProductEditActivity : JPBaseActivity<PdaAllocateOutProductEditLayoutBinding>(),
    AppSimpleInputBottomDialog.InputConfirmListener {

    companion object {
        const val KEY_DEPT_CODE = "key_dept_code"
        const val KEY_IN_DEPT_CODE = "key_in_dept_code"
        const val KEY_OUT_DEPT_TYPE = "key_out_dept_type"
        const val KEY_IN_DEPT_TYPE = "key_in_dept_type"
        const val KEY_ENABLE_EDIT = "key_enable_edit"
        const val KEY_DETAIL_ITEM = "key_detail_item"
        private const val REQUEST_LOCATION = 0x30004
        private const val REQUEST_PERIOD = 0x30005
        private const val TAG_AMOUNT = "amount"
        private const val TAG_PRICE = "price"
        private const val TAG_REMARK = "remark"
        private val GSON = Gson()

        fun startEdit(activity: Activity, requestCode: Int, item: PdaAllocateDetailItem, deptCode: String?, inDeptCode: String?,
                      outDeptType: String?, inDeptType: String?, enableEdit: Boolean) {
            Router.getInstance().build("allocateoutproductedit")
                .withString(KEY_DEPT_CODE, deptCode)
                .withString(KEY_IN_DEPT_CODE, inDeptCode)
                .withString(KEY_OUT_DEPT_TYPE, outDeptType)
                .withString(KEY_IN_DEPT_TYPE, inDeptType)
                .withBoolean(KEY_ENABLE_EDIT, enableEdit)
                .withString(KEY_DETAIL_ITEM, GSON.toJson(item))
                .navigation(activity, requestCode)
        }

        /** The line as it was edited, or null when the result carries none. */
        fun getEditResult(data: Intent?): PdaAllocateDetailItem? =
            data?.getStringExtra(KEY_DETAIL_ITEM)?.let { GSON.fromJson(it, PdaAllocateDetailItem::class.java) }
    }

    private lateinit var mPageViewModel: PdaAllocateProductEditViewModel

    override fun getLayoutId(): Int = R.layout.pda_allocate_out_product_edit_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaAllocateProductEditViewModel::class.java)
        return mPageViewModel
    }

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
        mPageViewModel.deptCode.value = intent.getStringExtra(KEY_DEPT_CODE)
        mPageViewModel.inDeptCode.value = intent.getStringExtra(KEY_IN_DEPT_CODE)
        mPageViewModel.outDeptType.value = intent.getStringExtra(KEY_OUT_DEPT_TYPE)
        mPageViewModel.inDeptType.value = intent.getStringExtra(KEY_IN_DEPT_TYPE)
        mPageViewModel.enableEdit.value = intent.getBooleanExtra(KEY_ENABLE_EDIT, true)
        val item = getEditResult(intent) ?: PdaAllocateDetailItem()
        mPageViewModel.goodsCode.value = item.getGoodsCode()
        mPageViewModel.detailItem.value = item
        mPageViewModel.request.loadOutLocations()
    }

    override fun onInputConfirmed(value: String?, input: String?) {
        when (value) {
            TAG_AMOUNT -> mPageViewModel.request.setAmount(input ?: "")
            TAG_PRICE -> if (!input.isNullOrEmpty()) mPageViewModel.request.applyPurchasePrice(input, mPageViewModel.purchPrice.value)
            TAG_REMARK -> mPageViewModel.request.setRemark(input ?: "")
        }
    }

    private fun showInput(tag: String, title: String, content: String?, number: Boolean) {
        val builder = AppSimpleInputBottomDialog.SimpleInputBuilder().setTitle(title).setContent(content).setValue(tag)
        if (number) builder.setNumberInputType()
        builder.applyStyle().setMaxLength(300).build().show(supportFragmentManager, tag)
    }

    private fun isEditable(): Boolean = mPageViewModel.enableEdit.value == true

    private fun changeAmount(step: Int) {
        if (mPageViewModel.isEditAmountEnable.value != true) return
        val amount = mPageViewModel.amount.value ?: 0
        mPageViewModel.request.setAmount((amount + step).coerceAtLeast(0).toString())
    }

    private fun changePrice(step: Double) {
        if (mPageViewModel.isEditPurchePriceEnable.value != true) return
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
            val item = mPageViewModel.detailItem.value
            if (item != null) {
                setResult(Activity.RESULT_OK, Intent().putExtra(KEY_DETAIL_ITEM, GSON.toJson(item)))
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
            showInput(TAG_AMOUNT, "调拨数量", (mPageViewModel.amount.value ?: 0).toString(), true)
        }

        /** A batch goods takes its amounts per period; any other goods its amount. */
        fun editAmount(item: PdaAllocateDetailItem?) {
            if (!isEditable()) return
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
            mPageViewModel.request.setAsGift(mPageViewModel.isGift.value != true)
            mPageViewModel.request.setChangedFlag(true)
        }

        fun selectLocation(item: PdaAllocateDetailItem?) {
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
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_LOCATION -> PdaAllocateLocationListActivity.getLocationInfo(data)?.let { mPageViewModel.request.setLocation(it) }
            REQUEST_PERIOD -> data?.getStringExtra("periodList")?.let {
                mPageViewModel.request.splitByPeriods(JSON.parseArray(it, PdaAllocateProductPeriodInfo::class.java))
            }
        }
    }
}
