package com.daldenia.component.productpool.ui.mvvm.request

import app.listdata.ListDataModel
import app.retailer.url.RetailerApiUrls
import com.daldenia.component.productpool.api.SPProductService
import com.daldenia.component.productpool.model.SPBrandInfo
import com.daldenia.component.productpool.model.SPCategoryInfo
import com.daldenia.component.productpool.ui.mvvm.viewmodel.ProductPoolSPProductViewModel
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel
import com.quarinex.common.function.AppConfigManager
import com.quarinex.common.utils.KeyboardUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ServiceFactory

/**
 * Requests of the live-goods tab (tab_sp_op): one page of goods for the keyword, category and
 * brand chosen in the view model, the category tree level by level, and the brands page by page.
 */
class ProductPoolSPProductRequest(val viewModel: ProductPoolSPProductViewModel) :
    JetpackBaseViewModel() {

    private val mApi = ServiceFactory.getService(SPProductService::class.java)

    /** The next brand page to load; brands are appended to one list. */
    private var brandPage = 1
    private var brandsComplete = false
    private var brandsLoading = false

    private fun baseParams(): MutableMap<String, Any?> {
        val loginModel = AppConfigManager.getInstance()?.lsLoginInfoModel
        return KeyboardUtils2.mapOfPairs(
            "mobile" to (loginModel?.mobile ?: ""),
            "_platform_num" to (loginModel?.platformNum ?: ""),
            "deptCode" to (loginModel?.deptCode ?: "")
        )
    }

    /**
     * Loads one page (20 rows) of goods. The rows go to productListData, which the list takes as
     * page [page]; a failure marks the page failed.
     */
    fun loadProducts(page: Int) {
        val params = baseParams()
        params["pageIndex"] = page
        params["pageSize"] = PAGE_SIZE
        KeyboardUtils2.putIfNotNull(params, "keyWord", viewModel.productKeywords.value?.trim()?.takeIf { it.isNotEmpty() })
        KeyboardUtils2.putIfNotNull(params, "navCode", viewModel.selectedCategoryId)
        KeyboardUtils2.putIfNotNull(params, "brandCode", viewModel.selectedBrandId)
        mApi.querySkuList(RetailerApiUrls.skuListAppUrl, params)
            .compose(getTransformerWithLoading(false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.productListData.value = ListDataModel(it?.data?.list ?: emptyList<Any>())
            }, {
                showErrorMessage(it?.message)
                viewModel.productListData.value = ListDataModel(null, true, true)
            })
    }

    /**
     * Loads the sub-categories of [parentCode] (empty for the top level) at [level]. The top level
     * goes to categoryList; a lower level is hung under its parent and opens it.
     */
    fun loadCategories(parentCode: String, level: String) {
        val params = baseParams()
        params["parentNavCode"] = parentCode
        params["navLevel"] = level
        mApi.queryCategories(RetailerApiUrls.pubNavUrl, params)
            .compose(getTransformerWithLoading(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val list = it?.data ?: emptyList()
                if (parentCode.isEmpty()) {
                    viewModel.categoryList.value = list
                } else {
                    val parent = findCategory(viewModel.categoryList.value, parentCode)
                    if (parent != null) {
                        parent.children = list
                        // A category without sub-categories is a leaf from now on.
                        if (list.isEmpty()) {
                            parent.setLeaf(true)
                        }
                        expandCategory(parent)
                    }
                }
            }, {
                showErrorMessage(it?.message)
            })
    }

    /**
     * Opens [info] in the category popup: the path becomes its ancestors plus itself, and its
     * sub-categories load first if they are not loaded yet.
     */
    fun expandCategory(info: SPCategoryInfo) {
        val children = info.children
        if (children == null && !info.isLeaf) {
            loadCategories(info.navCode ?: "", (info.navLevel + 1).toString())
            return
        }
        val path = ArrayList<SPCategoryInfo>()
        buildPath(viewModel.categoryList.value, info.navCode, path)
        viewModel.categoryPath.value = path
    }

    /**
     * Marks [info] as the one selected category of the loaded tree (or clears its mark when it was
     * selected) and redraws the popup.
     */
    fun selectCategory(info: SPCategoryInfo) {
        val select = !info.isSelected
        clearSelection(viewModel.categoryList.value)
        info.isSelected = select
        viewModel.categoryPath.value = viewModel.categoryPath.value ?: ArrayList()
    }

    /**
     * Loads the next page of brands and appends it to majorBrandList. Does nothing while a page is
     * loading or after the last page.
     */
    fun loadBrands() {
        if (brandsLoading || brandsComplete) {
            return
        }
        brandsLoading = true
        val params = baseParams()
        params["pageIndex"] = brandPage
        params["pageSize"] = BRAND_PAGE_SIZE
        mApi.queryBrands(RetailerApiUrls.brandInfoUrl, params)
            .compose(getTransformerWithLoading(brandPage == 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                brandsLoading = false
                val rows = it?.data?.list ?: emptyList()
                // Pages are appended to the list already shown, so the brand popup built from
                // the first page sees the later ones too.
                val old = viewModel.majorBrandList.value
                val all = if (old is ArrayList<SPBrandInfo>) old else ArrayList<SPBrandInfo>().apply {
                    old?.let { addAll(it) }
                }
                all.addAll(rows)
                val total = it?.data?.total ?: 0
                brandsComplete = rows.size < BRAND_PAGE_SIZE || (total > 0 && all.size >= total)
                brandPage++
                viewModel.majorBrandList.value = all
            }, {
                brandsLoading = false
                showErrorMessage(it?.message)
            })
    }

    private fun findCategory(list: List<SPCategoryInfo>?, code: String?): SPCategoryInfo? {
        list?.forEach {
            if (it.navCode == code) {
                return it
            }
            val found = findCategory(it.children, code)
            if (found != null) {
                return found
            }
        }
        return null
    }

    private fun buildPath(list: List<SPCategoryInfo>?, code: String?, path: ArrayList<SPCategoryInfo>): Boolean {
        list?.forEach {
            path.add(it)
            if (it.navCode == code || buildPath(it.children, code, path)) {
                return true
            }
            path.removeAt(path.size - 1)
        }
        return false
    }

    private fun clearSelection(list: List<SPCategoryInfo>?) {
        list?.forEach {
            it.isSelected = false
            clearSelection(it.children)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
        const val BRAND_PAGE_SIZE = 50
    }
}
