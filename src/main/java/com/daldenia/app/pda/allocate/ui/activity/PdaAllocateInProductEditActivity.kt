/*
 * Edits one bill line that arrives through the withLine and readLine helpers of the base class,
 * both keyed by the same extras. bindData sets the title, the direction (2 for allocate-in, 1
 * otherwise) and edit mode, then shows the line. The text input dialog returns a tag that routes
 * its text to the received count or the remark, the ± buttons step the count by one, and the
 * location list returns through request code 0x30003. Each change goes through the view model's
 * request, and 确定 marks the line checked, stamps the time and returns it.
 */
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
import com.daldenia.app.pda.databinding.PdaAllocateInProductEditLayoutBinding
import com.daldenia.app.pda.model.PdaAllocateDetailItem
import com.quarinex.router.Router
import router.Route

/**
 * A line of an allocate-in bill being received (收货明细): the received count (±, typed), the
 * receiving remark; 确定 hands the line back, ticked off, to the screen that opened it (read it with
 * getEditResult).
 */
@Route(path = "allocateinproductedit")
class PdaAllocateInProductEditActivity : PdaAllocateProductEditBaseActivity<PdaAllocateInProductEditLayoutBinding>() {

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
        /**
         * The tag travels with the input dialog and comes back as value in onInputConfirmed, which
         * picks the setter from it.
         */
        private const val TAG_ACTUAL_AMOUNT = "actualAmount"
        private const val TAG_IN_REMARK = "inRemark"

        fun startEdit(activity: Activity, requestCode: Int, params: EditParams) {
            // withLine puts the line, both department codes and both types into the route; only
            // the direction flag is added here.
            withLine(Router.getInstance().build("allocateinproductedit"), params.item, params.deptCode, params.inDeptCode,
                params.outDeptType, params.inDeptType)
                .withBoolean(KEY_IS_ALLOCATE_IN, params.isAllocateIn)
                .navigation(activity, requestCode)
        }

        /** The line as it was edited, or null when the result carries none. */
        fun getEditResult(data: Intent?): PdaAllocateDetailItem? = readLine(data)
    }

    override fun getLayoutId(): Int = R.layout.pda_allocate_in_product_edit_layout

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, ClickHandler())
            .addBindingParam(BR.formatter, Formatter())
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        mPageViewModel.title.value = "收货明细"
        // A missing flag counts as allocate-in and gives 2.
        mPageViewModel.billDirection.value = if (intent.getBooleanExtra(KEY_IS_ALLOCATE_IN, true)) 2 else 1
        mPageViewModel.enableEdit.value = true
        bindLine()
    }

    /**
     * A tag other than these two is ignored, and null input becomes an empty string.
     */
    override fun onInputConfirmed(value: String?, input: String?) {
        when (value) {
            TAG_ACTUAL_AMOUNT -> mPageViewModel.request.setActualAmount(input ?: "")
            TAG_IN_REMARK -> mPageViewModel.request.setInRemark(input ?: "")
        }
    }

    private fun changeActualAmount(step: Int) {
        // A count that was never set counts as 0.
        val actual = mPageViewModel.actualAmount.value ?: 0
        // The count never goes below zero: 0 with -1 gives -1, raised to 0, so "0" is set, while 3
        // with +1 sets "4".
        mPageViewModel.request.setActualAmount((actual + step).coerceAtLeast(0).toString())
    }

    /** A price shown on the screen. */
    inner class Formatter {
        /**
         * A null price shows as empty text.
         */
        fun format(price: String?): Spannable = SpannableString(price ?: "")
    }

    inner class ClickHandler {
        /** 取消 */
        fun onFirstButtonClick(view: View?) {
            finish()
        }

        /** 确定: the line, ticked off, back to the opening screen. */
        fun onSecondButtonClick(view: View?) {
            // When there is no line, the screen closes without returning one.
            val item = mPageViewModel.detailItem.value ?: return finish()
            item.isChecked = true
            // The check time is the current time in epoch milliseconds.
            item.checkTime = System.currentTimeMillis()
            returnLine(item)
            finish()
        }

        fun onLocationClick(item: PdaAllocateDetailItem?) {
            // Request code 0x30003 is the one onActivityResult checks; the in-department code and
            // the goods code are passed, along with 2 as it stands.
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
            // When count editing is off, the dialog does not open; the ± buttons check the same
            // flag.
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
            // The dialog opens with the current remark in it.
            showInput(TAG_IN_REMARK, "备注", mPageViewModel.inRemark.value, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick that carries a location changes the line; a null location is
        // ignored.
        if (requestCode == 0x30003 && resultCode == Activity.RESULT_OK) {
            PdaAllocateLocationListActivity.getLocationInfo(data)?.let { mPageViewModel.request.setLocation(it) }
        }
    }
}
