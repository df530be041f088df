/*
 * Lists the goods a receiving bill may take and hands one back to the caller. The caller passes a
 * bill direction, supplier code, department code and starting search text through start, and every
 * search reads those extras again from the intent. The view model's request fills
 * specificationList, which is copied into listData for the list. A tap asks the request for that
 * goods' price, and once specification is set the screen returns it with RESULT_OK and closes.
 */
package com.daldenia.app.pda.check.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listdata.DataBindingConfig
import app.listdata.ListDataModel
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.adapter.PdaPickAdapter
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckChooseProductViewModel
import com.daldenia.app.pda.databinding.PdaCheckChooseProductLayoutBinding
import com.daldenia.app.pda.model.PdaProductSpecification
import com.daldenia.app.pda.utils.PdaScanHelper
import router.Route

/**
 * Goods chooser of a receiving bill (选择商品): the supplier's goods for the department that match
 * the typed or scanned text; a tap fetches the goods' purchase price and returns them under
 * key_specification.
 */
@Route(path = "pdaproductlist")
class PdaCheckChooseProductActivity : JPBaseActivity<PdaCheckChooseProductLayoutBinding>() {

    /**
     * Keys shared by start, search, choose and the result, so a caller must read the result back
     * through getSpecification rather than with its own key string.
     */
    companion object {
        const val KEY_BILL_DIRECTION = "key_bill_direction"
        const val KEY_SUPPLIER_CODE = "key_supplier_code"
        const val KEY_DEPT_CODE = "key_dept_code"
        const val KEY_SEARCH = "key_search"
        const val KEY_SPECIFICATION = "key_specification"

        fun start(activity: Activity, requestCode: Int, billDirection: Int, supplierCode: String?, deptCode: String?, searchStr: String?) {
            Router.getInstance().build("pdaproductlist")
                .withInt(KEY_BILL_DIRECTION, billDirection)
                .withString(KEY_SUPPLIER_CODE, supplierCode)
                .withString(KEY_DEPT_CODE, deptCode)
                .withString(KEY_SEARCH, searchStr)
                .navigation(activity, requestCode)
        }

        /** The goods chosen, with their purchase price, or null. */
        fun getSpecification(data: Intent?): PdaProductSpecification? = data?.getParcelableExtra(KEY_SPECIFICATION)
    }

    /**
     * getDataBindingConfig, initView and the click handler all read this, so initViewModel must
     * set it before any of them run.
     */
    private lateinit var mPageViewModel: PdaCheckChooseProductViewModel

    inner class ClickHandler {
        /** The search button. */
        fun onTopClick(view: View?) {
            search()
        }

        /** The clear icon. */
        fun onBottomClick(view: View?) {
            // Clearing sets an empty string rather than null, so search sends an empty key instead
            // of the old text.
            mPageViewModel.searchStr.set("")
            search()
        }
    }

    override fun getLayoutId(): Int = R.layout.pda_check_choose_product_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaCheckChooseProductViewModel::class.java)
        return mPageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, ClickHandler())
    }

    override fun initView(view: View?) {
        super.initView(view)
        // A row tap hands that row's goods to choose; refresh and load-more are off, so each
        // search replaces the whole list.
        binding.recyclerView.setBBSAdapter(PdaPickAdapter<PdaProductSpecification>(
                this, R.layout.pda_check_choose_product_item_layout) { choose(it) })
            .setBBSLayoutManager(LinearLayoutManager(this))
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .build()
        // search reads only searchStr, so the field's text is copied into it before the scanner or
        // Enter key starts a search.
        PdaScanHelper.bindKeyListeners(binding.searchInput) {
            mPageViewModel.searchStr.set(binding.searchInput.text?.toString())
            search()
        }
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        // The request fills specificationList; this wrapping into listData is what the bound list
        // shows.
        observe(mPageViewModel.specificationList) { list ->
            mPageViewModel.listData.value = ListDataModel(list, true)
        }
        // A cleared, null specification is skipped so that it never closes the screen with an
        // empty result.
        observe(mPageViewModel.specification) { specification ->
            if (specification == null) return@observe
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_SPECIFICATION, specification))
            finish()
        }
        // The caller's search text is taken and searched only on a fresh start; with a saved
        // bundle the view model keeps its text and list and no new query is sent.
        if (bundle == null) {
            mPageViewModel.searchStr.set(intent.getStringExtra(KEY_SEARCH) ?: "")
            search()
        }
    }

    private fun search() {
        // The key is trimmed, so " 123 " searches as "123"; the bill direction falls back to 1
        // when the caller gave none.
        mPageViewModel.request.querySpecificationList(
            1, mPageViewModel.searchStr.get()?.trim(),
            intent.getStringExtra(KEY_SUPPLIER_CODE), intent.getStringExtra(KEY_DEPT_CODE),
            true, intent.getIntExtra(KEY_BILL_DIRECTION, 1)
        )
    }

    private fun choose(specification: PdaProductSpecification) {
        // While queryGoods is true, taps are dropped, so no second price request starts for
        // another row.
        if (mPageViewModel.queryGoods) return
        mPageViewModel.request.loadSpecPrice(
            intent.getIntExtra(KEY_BILL_DIRECTION, 1), intent.getStringExtra(KEY_SUPPLIER_CODE),
            intent.getStringExtra(KEY_DEPT_CODE), specification
        )
    }
}
