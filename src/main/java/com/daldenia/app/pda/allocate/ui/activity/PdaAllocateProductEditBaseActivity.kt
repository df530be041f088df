package com.daldenia.app.pda.allocate.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel
import com.daldenia.app.pda.model.PdaAllocateDetailItem
import com.google.gson.Gson
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.common.dialog.simple.AppSimpleInputBottomDialog
import com.quarinex.router.facade.Postcard

/**
 * Base of the allocate line editors (收货明细 of an allocate-in bill, 商品明细 of an allocate-out
 * bill): the one line view model, the line and its departments handed over (the line as JSON under
 * key_detail_item), the input dialog of a value, and the edited line handed back.
 */
abstract class PdaAllocateProductEditBaseActivity<B : ViewDataBinding> : JPBaseActivity<B>(),
    AppSimpleInputBottomDialog.InputConfirmListener {

    companion object {
        const val KEY_DEPT_CODE = "key_dept_code"
        const val KEY_IN_DEPT_CODE = "key_in_dept_code"
        const val KEY_OUT_DEPT_TYPE = "key_out_dept_type"
        const val KEY_IN_DEPT_TYPE = "key_in_dept_type"
        const val KEY_DETAIL_ITEM = "key_detail_item"
        private val GSON = Gson()

        /** The line and its departments on the route to an editor. */
        fun withLine(postcard: Postcard, item: PdaAllocateDetailItem, deptCode: String?, inDeptCode: String?,
                     outDeptType: String?, inDeptType: String?): Postcard =
            postcard.withString(KEY_DEPT_CODE, deptCode)
                .withString(KEY_IN_DEPT_CODE, inDeptCode)
                .withString(KEY_OUT_DEPT_TYPE, outDeptType)
                .withString(KEY_IN_DEPT_TYPE, inDeptType)
                .withString(KEY_DETAIL_ITEM, GSON.toJson(item))

        /** The line under key_detail_item, or null when there is none. */
        fun readLine(data: Intent?): PdaAllocateDetailItem? =
            data?.getStringExtra(KEY_DETAIL_ITEM)?.let { GSON.fromJson(it, PdaAllocateDetailItem::class.java) }
    }

    protected lateinit var mPageViewModel: PdaAllocateProductEditViewModel

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaAllocateProductEditViewModel::class.java)
        return mPageViewModel
    }

    /** The departments and the line handed over, into the view model. */
    protected fun bindLine() {
        mPageViewModel.deptCode.value = intent.getStringExtra(KEY_DEPT_CODE)
        mPageViewModel.inDeptCode.value = intent.getStringExtra(KEY_IN_DEPT_CODE)
        mPageViewModel.outDeptType.value = intent.getStringExtra(KEY_OUT_DEPT_TYPE)
        mPageViewModel.inDeptType.value = intent.getStringExtra(KEY_IN_DEPT_TYPE)
        val item = readLine(intent) ?: PdaAllocateDetailItem()
        mPageViewModel.goodsCode.value = item.getGoodsCode()
        mPageViewModel.detailItem.value = item
    }

    /** The line back to the screen that opened the editor. */
    protected fun returnLine(item: PdaAllocateDetailItem) {
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_DETAIL_ITEM, GSON.toJson(item)))
    }

    /** The input dialog of one value; its answer comes to onInputConfirmed under tag. */
    protected fun showInput(tag: String, title: String, content: String?, number: Boolean) {
        val builder = AppSimpleInputBottomDialog.SimpleInputBuilder().setTitle(title).setContent(content).setValue(tag)
        if (number) builder.setNumberInputType()
        builder.applyStyle().setMaxLength(300).build().show(supportFragmentManager, tag)
    }
}
