package com.daldenia.component.productpool.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import app.listdata.ListDataModel
import com.daldenia.component.productpool.model.SPBrandInfo
import com.daldenia.component.productpool.model.SPCategoryInfo
import com.daldenia.component.productpool.ui.mvvm.request.ProductPoolSPProductRequest
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel

/**
 * State of the live-goods tab (tab_sp_op): the goods page, the search keyword, the category tree
 * with the opened path, the brands, and the chosen category and brand codes.
 */
class ProductPoolSPProductViewModel : JPBaseViewModel() {

    /** The last loaded goods page, as the list binding takes it. */
    val productListData = MutableLiveData<ListDataModel>(ListDataModel(null, false))

    /** The keyword typed into the search box (two-way bound). */
    val productKeywords = MutableLiveData<String>()

    /** The top-level categories, each holding its loaded sub-categories. */
    val categoryList = MutableLiveData<List<SPCategoryInfo>>()

    /** The opened path in the category popup, from the top level down. */
    val categoryPath = MutableLiveData<ArrayList<SPCategoryInfo>>()

    /** The brands loaded so far. */
    val majorBrandList = MutableLiveData<List<SPBrandInfo>>()

    /** Code of the chosen category, null for all. */
    var selectedCategoryId: String? = null

    /** Code of the chosen brand, null for all. */
    var selectedBrandId: String? = null

    val request = ProductPoolSPProductRequest(this)

    override fun getRequests(): List<JetpackBaseViewModel> = listOf(request)
}
