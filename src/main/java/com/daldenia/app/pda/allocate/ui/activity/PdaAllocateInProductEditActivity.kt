package com.daldenia.app.pda.allocate.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import app.listdata.DataBindingConfig
import build.BR
import com.daldenia.app.pda.R
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel
import com.daldenia.app.pda.databinding.PdaAllocateInProductEditLayoutBinding
import com.daldenia.app.pda.model.PdaAllocateDetailItem
import com.google.gson.Gson
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.common.dialog.simple.AppSimpleInputBottomDialog
import com.quarinex.router.Router
import router.Route

/**
 * A line of an allocate-in bill being received (收货明细): the received count (±, typed), the
 * receiving remark; 确定 hands the line back, ticked off, to the screen that opened it (read it with
 * getEditResult).
 */
@Route(path = "allocateinproductedit")
class PdaAllocateInProductEditActivity : JPBaseActivity<PdaAllocateInProductEditLayoutBinding>(),
    AppSimpleInputBottomDialog.InputConfirmListener {

    /** What the opening screen hands over: the direction, the departments and the line. */
    data class EditParams(
        val isAllocateIn: Boolean,
        val deptCode: String,
        val inDeptCode: String,
        val item: PdaAllocateDetailItem,
        val outDeptType: String = "0",
        val inDeptType: String = "0"
    )

    companion object {
        const val KEY_IS_ALLOCATE_IN = "key_is_allocate_in"
        const val KEY_DEPT_CODE = "key_dept_code"
        const val KEY_IN_DEPT_CODE = "key_in_dept_code"
        const val KEY_OUT_DEPT_TYPE = "key_out_dept_type"
        const val KEY_IN_DEPT_TYPE = "key_in_dept_type"
        const val KEY_DETAIL_ITEM = "key_detail_item"
        private const val TAG_ACTUAL_AMOUNT = "actualAmount"
        private const val TAG_IN_REMARK = "inRemark"
        private val GSON = Gson()

        fun startEdit(activity: Activity, requestCode: Int, params: EditParams) {
            Router.getInstance().build("allocateinproductedit")
                .withBoolean(KEY_IS_ALLOCATE_IN, params.isAllocateIn)
                .withString(KEY_DEPT_CODE, params.deptCode)
                .withString(KEY_IN_DEPT_CODE, params.inDeptCode)
                .withString(KEY_OUT_DEPT_TYPE, params.outDeptType)
                .withString(KEY_IN_DEPT_TYPE, params.inDeptType)
                .withString(KEY_DETAIL_ITEM, GSON.toJson(params.item))
                .navigation(activity, requestCode)
        }

        /** The line as it was edited, or null when the result carries none. */
        fun getEditResult(data: Intent?): PdaAllocateDetailItem? =
            data?.getStringExtra(KEY_DETAIL_ITEM)?.let { GSON.fromJson(it, PdaAllocateDetailItem::class.java) }
    }

    private lateinit var mPageViewModel: PdaAllocateProductEditViewModel

    override fun getLayoutId(): Int = R.layout.pda_allocate_in_product_edit_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaAllocateProductEditViewModel::class.java)
        return mPageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, ClickHandler())
            .addBindingParam(BR.formatter, Formatter())
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        mPageViewModel.title.value = "收货明细"
        mPageViewModel.billDirection.value = if (intent.getBooleanExtra(KEY_IS_ALLOCATE_IN, true)) 2 else 1
        mPageViewModel.deptCode.value = intent.getStringExtra(KEY_DEPT_CODE)
        mPageViewModel.inDeptCode.value = intent.getStringExtra(KEY_IN_DEPT_CODE)
        mPageViewModel.outDeptType.value = intent.getStringExtra(KEY_OUT_DEPT_TYPE)
        mPageViewModel.inDeptType.value = intent.getStringExtra(KEY_IN_DEPT_TYPE)
        mPageViewModel.enableEdit.value = true
        val item = getEditResult(intent) ?: PdaAllocateDetailItem()
        mPageViewModel.goodsCode.value = item.getGoodsCode()
        mPageViewModel.detailItem.value = item
    }

    override fun onInputConfirmed(value: String?, input: String?) {
        when (value) {
            TAG_ACTUAL_AMOUNT -> mPageViewModel.request.setActualAmount(input ?: "")
            TAG_IN_REMARK -> mPageViewModel.request.setInRemark(input ?: "")
        }
    }

    private fun showInput(tag: String, title: String, content: String?, number: Boolean) {
        val builder = AppSimpleInputBottomDialog.SimpleInputBuilder().setTitle(title).setContent(content).setValue(tag)
        if (number) builder.setNumberInputType()
        builder.applyStyle().setMaxLength(300).build().show(supportFragmentManager, tag)
    }

    private fun changeActualAmount(step: Int) {
        val actual = mPageViewModel.actualAmount.value ?: 0
        mPageViewModel.request.setActualAmount((actual + step).coerceAtLeast(0).toString())
    }

    /** A price shown on the screen. */
    inner class Formatter {
        fun format(price: String?): Spannable = SpannableString(price ?: "")
    }

    inner class ClickHandler {
        /** 取消 */
        fun onFirstButtonClick(view: View?) {
            finish()
        }

        /** 确定: the line, ticked off, back to the opening screen. */
        fun onSecondButtonClick(view: View?) {
            val item = mPageViewModel.detailItem.value ?: return finish()
            item.isChecked = true
            item.checkTime = System.currentTimeMillis()
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_DETAIL_ITEM, GSON.toJson(item)))
            finish()
        }

        fun onLocationClick(item: PdaAllocateDetailItem?) {
            PdaAllocateLocationListActivity.start(this@PdaAllocateInProductEditActivity, 0x30003,
                mPageViewModel.inDeptCode.value, item?.getGoodsCode(), 2)
        }

        fun onAmountClick(item: PdaAllocateDetailItem?) {
            onActualAmountClick(item)
        }

        fun onDetailClick(item: PdaAllocateDetailItem?) {
            onActualAmountClick(item)
        }

        fun onActualAmountClick(item: PdaAllocateDetailItem?) {
            if (mPageViewModel.isEditActualAmountEnable.value != true) return
            showInput(TAG_ACTUAL_AMOUNT, "实收数量", (mPageViewModel.actualAmount.value ?: 0).toString(), true)
        }

        fun onSubActualAmountClick() {
            if (mPageViewModel.isEditActualAmountEnable.value == true) changeActualAmount(-1)
        }

        fun onAddActualAmountClick() {
            if (mPageViewModel.isEditActualAmountEnable.value == true) changeActualAmount(1)
        }

        fun onInRemarkClick() {
            showInput(TAG_IN_REMARK, "备注", mPageViewModel.inRemark.value, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x30003 && resultCode == Activity.RESULT_OK) {
            PdaAllocateLocationListActivity.getLocationInfo(data)?.let { mPageViewModel.request.setLocation(it) }
        }
    }
}
