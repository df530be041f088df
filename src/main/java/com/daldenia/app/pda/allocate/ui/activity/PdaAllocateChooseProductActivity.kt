/*
 * The start method puts the department code and an optional search text into router extras.
 * bindData copies the code into the view model, turns each new specificationList into the list's
 * data and, when a search text came in, searches with it at once. Later searches start from the
 * scanner's enter key or the confirm button, and each search reads the text bound to searchStr. A
 * tap on a row sets RESULT_OK with the goods under KEY_PRODUCT and closes the screen.
 */
package com.daldenia.app.pda.allocate.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.listdata.DataBindingConfig
import app.listdata.ListDataModel
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.adapter.PdaPickAdapter
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateChooseProductViewModel
import com.daldenia.app.pda.databinding.PdaAllocateChooseProductLayoutBinding
import com.daldenia.app.pda.model.PdaProductSpecification
import com.daldenia.app.pda.utils.PdaScanHelper
import router.Route

/**
 * Goods chooser of an allocate bill (选择商品): the goods of the out department that match the
 * typed or scanned text; a tap returns the goods; read it with getProduct.
 */
@Route(path = "pdaallocateproductlist")
class PdaAllocateChooseProductActivity : JPBaseActivity<PdaAllocateChooseProductLayoutBinding>() {

    companion object {
        const val KEY_DEPT_CODE = "key_dept_code"
        const val KEY_SEARCH_STR = "key_search_str"
        /**
         * The result extra holding the chosen goods as a Parcelable; getProduct reads it back from
         * the same key.
         */
        const val KEY_PRODUCT = "key_product"

        /** Opens the chooser for the goods of deptCode, searching searchStr first; the result comes to requestCode. */
        fun start(activity: Activity, requestCode: Int, deptCode: String?, searchStr: String? = null) {
            // The path has to match the @Route value of this class or the router cannot open it.
            Router.getInstance().build("pdaallocateproductlist")
                .withString(KEY_DEPT_CODE, deptCode)
                .withString(KEY_SEARCH_STR, searchStr)
                .navigation(activity, requestCode)
        }

        /** The goods chosen, or null when the result carries none. */
        fun getProduct(data: Intent?): PdaProductSpecification? = data?.getParcelableExtra(KEY_PRODUCT)
    }

    /**
     * It is set in initViewModel; getDataBindingConfig and bindData read it, and being lateinit it
     * throws if read earlier.
     */
    private lateinit var mPageViewModel: PdaAllocateChooseProductViewModel

    override fun getLayoutId(): Int = R.layout.pda_allocate_choose_product_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaAllocateChooseProductViewModel::class.java)
        return mPageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout's vm and click variables receive the view model and the click handler.
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, ChooseProductClickHandler())
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Each row is bound through PdaPickAdapter to the layout's vm variable, and its tap goes
        // to returnProduct.
        binding.recyclerView.setBBSAdapter(PdaPickAdapter<PdaProductSpecification>(
                this, R.layout.pda_check_choose_product_item_layout) { returnProduct(it) })
            .setBBSLayoutManager(LinearLayoutManager(this))
            .setRefreshEnabled(false)
            .setLoadMoreEnabled(false)
            .build()
        // a scan (the scanner's enter) searches what it typed
        PdaScanHelper.bindKeyListeners(binding.searchInput) {
            search()
        }
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        // The department code is set before any search below runs.
        mPageViewModel.deptCode = intent.getStringExtra(KEY_DEPT_CODE)
        observe(mPageViewModel.specificationList, Observer {
            // Each new list of goods replaces the list shown.
            mPageViewModel.listData.value = ListDataModel(it, true)
        })
        val searchStr = intent.getStringExtra(KEY_SEARCH_STR)
        // With no text passed in, nothing is searched until the user types or scans.
        if (!searchStr.isNullOrEmpty()) {
            // The text goes into searchStr so that the input shows it and search() reads it from
            // there.
            mPageViewModel.searchStr.set(searchStr)
            search()
        }
    }

    private fun search() {
        // Whatever the input holds, null included, is passed as it is.
        mPageViewModel.request.search(mPageViewModel.searchStr.get())
    }

    private fun returnProduct(product: PdaProductSpecification) {
        // The goods go back as a Parcelable extra, which getProduct reads.
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_PRODUCT, product))
        finish()
    }

    inner class ChooseProductClickHandler {
        fun onBackClick(view: View) {
            finish()
        }

        fun onConfirmClick(view: View) {
            search()
        }
    }
}
