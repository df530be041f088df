/*
 * Shows a paged, searchable product list with drop-down category and brand filters. The list's
 * refresh and load-more callbacks ask the view model's request to load a page. The keyword,
 * category and brand filters are held on the view model, and each filter change calls refresh so
 * loading starts again. Category and brand lists arrive through LiveData observers that open
 * lazily built popups, and each popup reports picks back through a listener that updates a label
 * and a view model filter. A host context that implements PTNewProductHost is kept from attach to
 * detach and passed to each product row as its selection callback.
 */
package com.daldenia.component.productpool.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import host.PTNewProductHost
import com.blankj.utilcode.util.KeyboardUtils
import com.quarinex.basic.base.jetpack.JPBaseFragment
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter
import com.daldenia.component.productpool.R
import com.daldenia.component.productpool.databinding.ProductpoolFragmentAddSpProductBinding
import com.daldenia.component.productpool.eventbus.OnRemoveSelectedGoodsEvent
import com.daldenia.component.productpool.model.SPBrandInfo
import com.daldenia.component.productpool.model.SPCategoryInfo
import com.daldenia.component.productpool.model.SPProductInfo
import com.daldenia.component.productpool.ui.adapter.SPProductViewHolder
import com.daldenia.component.productpool.ui.mvvm.viewmodel.ProductPoolSPProductViewModel
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView
import app.listdata.DataBindingConfig
import build.BR
import router.Route
import app.ui.viewtype.ViewTyped

@Route(path = "tab_sp_op")
class ProductPoolSPProductFragment : JPBaseFragment<ProductpoolFragmentAddSpProductBinding>() {
    /**
     * Lateinit: it is set in initViewModel, and createDataBindingConfig and every observer read
     * it, so it must be set before any of them runs or Kotlin throws on access.
     */
    private lateinit var mPageViewModel: ProductPoolSPProductViewModel
    /**
     * Null until onAttach sees a PTNewProductHost context, and null again after onDetach.
     */
    private var mListener: PTNewProductHost? = null
    /**
     * Created on the first showCategoryPopup call and reused after that, so the list passed at
     * creation is the only one it is built with.
     */
    private var mCategoryPopupWindow: CategoryPopupWindow? = null
    private var mBrandPopupWindow: BrandPopupWindow? = null
    override fun createDataBindingConfig(): DataBindingConfig {
        // Binds the view model and a fresh ClickHandler into the layout as vm and click. The
        // layout's click bindings call the ClickHandler methods.
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, ClickHandler())
    }

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getFragmentViewModel(ProductPoolSPProductViewModel::class.java)
        return mPageViewModel
    }

    override fun onDestroyView() {
        // Both popups are dismissed before the view is torn down, because they are anchored to
        // views in this binding.
        mCategoryPopupWindow?.dismiss()
        mBrandPopupWindow?.dismiss()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.productpool_fragment_add_sp_product
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Start page 1 means a refresh asks for page 1, and both refresh and load-more go through
        // the same loadProducts(page) call.
        binding.recyclerView
            .setRecyclerAdapter(InnerAdapter(mContext))
            .setRefreshEnabled(true)
            .setLoadMoreEnabled(true)
            .setAutoLoadEnabled(true)
            .setStartPage(1)
            .setEmptyText("当前无商品哦")
            .setDividerEnabled(false)
            .setEmptyTopMargin(48)
            .setEmptyIcon(R.drawable.productpool_icon_product_pool_empty_view)
            .setLoadListener(object : AbsBBSRecyclerView.LoadListener {
                override fun onLoadMore(page: Int) {
                    mPageViewModel.request.loadProducts(page)
                }

                override fun onRefresh(isInit: Boolean, page: Int) {
                    mPageViewModel.request.loadProducts(page)
                }
            })
            .build()
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        binding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.click?.hideKeyboardAndRefresh()
                }
                // Returning false leaves the editor action unconsumed, so the IME's default
                // handling still runs after the search is triggered.
                return false
            }
        })
        observe(mPageViewModel.categoryList, object : Observer<List<SPCategoryInfo>?> {
            override fun onChanged(t: List<SPCategoryInfo>?) {
                // A null or empty category list opens no popup. Any non-empty value posted to
                // categoryList opens the popup again.
                if (t == null || t.isEmpty()) {
                    return
                }
                showCategoryPopup(t)
            }
        })
        observe(mPageViewModel.categoryPath, object : Observer<ArrayList<SPCategoryInfo>?> {
            override fun onChanged(t: ArrayList<SPCategoryInfo>?) {
                // Only tells an existing popup to redraw. A path change before the popup exists is
                // picked up later through getCategoryPath.
                mCategoryPopupWindow?.notifyCategoryPathChanged()
            }
        })
        observe(mPageViewModel.majorBrandList, object : Observer<List<SPBrandInfo>?> {
            override fun onChanged(t: List<SPBrandInfo>?) {
                if (t == null || t.isEmpty()) {
                    return
                }
                showBrandPopup(t)
            }

        })
    }


    inner class InnerAdapter(context: Context) :
        KWRecyclerLoadMoreAdapter<ViewTyped>(context) {
        override fun isLoadMoreEnabled(): Boolean {
            return true
        }

        override fun isRefreshEnabled(): Boolean {
            return true
        }

        /**
         * Binds only when the holder is an SPProductViewHolder and the item is an SPProductInfo.
         * The superclass handles all other rows.
         */
        override fun onBindRealViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindRealViewHolder(holder, position)
            val info = data[position]
            if (holder is SPProductViewHolder && info is SPProductInfo) {
                holder.bind(info, position)
            }
        }

        override fun onCreateRealViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Only items that report view type 131231 get an SPProductViewHolder. Any other type
            // falls back to the superclass's holder.
            return if (viewType == 131231) {
                SPProductViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.productpool_add_product_item, parent, false),
                    R.layout.productpool_product_info_sp_layout
                )
                    .setSelectionCallback(mListener)
                    .setAdapter(this)
            } else {
                super.onCreateRealViewHolder(parent, viewType)
            }
        }

        override fun getRealItemViewType(position: Int): Int {
            // Each item's own viewType decides which holder onCreateRealViewHolder builds for it.
            return data[position].viewType
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PTNewProductHost) {
            mListener = context
        }
    }


    /**
     * When this event is delivered, the whole list redraws, so every visible row binds again
     * against the current data.
     */
    fun onEventMainThread(event: OnRemoveSelectedGoodsEvent) {
        binding.recyclerView.notifyDataSetChanged()
    }


    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    // Click handlers bound from the layout
    inner class ClickHandler {
        fun clearKeywords() {
            // Clearing the keyword and then refreshing reloads the list from the start page
            // without a keyword filter.
            mPageViewModel.productKeywords.value = null
            hideKeyboardAndRefresh()
        }

        fun hideKeyboardAndRefresh() {
            KeyboardUtils.hideSoftInput(binding.searchInput)
            binding.recyclerView.refresh()
        }

        /**
         * The first tap only asks for brands, and the majorBrandList observer opens the popup once
         * a non-empty list arrives. Later taps reuse the cached list and open the popup directly.
         */
        fun loadBrandsIfEmpty() {
            val value = mPageViewModel.majorBrandList.value
            if (value == null || value.isEmpty()) {
                mPageViewModel.request.loadBrands()
            } else {
                showBrandPopup(value)
            }
        }

        fun loadCategoriesIfEmpty() {
            val value = mPageViewModel.categoryList.value
            if (value == null || value.isEmpty()) {
                // Same flow as brands: load on first use, then the categoryList observer shows the
                // popup. A cached non-empty list opens it at once.
                mPageViewModel.request.loadCategories("", "1")
            } else {
                showCategoryPopup(value)
            }
        }
    }

    private fun showCategoryPopup(list: List<SPCategoryInfo>) {
        if (mCategoryPopupWindow == null) {
            mCategoryPopupWindow =
                CategoryPopupWindow(mContext, list, object : CategoryPopupWindow.Listener {
                    override fun onCategoryChanged(categoryInfo: SPCategoryInfo?) {
                        updateCategoryUi(categoryInfo)
                    }

                    override fun onCategoryExpanded(categoryInfo: SPCategoryInfo) {
                        mPageViewModel.request.expandCategory(categoryInfo)
                    }

                    override fun onCategorySelected(categoryInfo: SPCategoryInfo) {
                        mPageViewModel.request.selectCategory(categoryInfo)
                    }

                    override fun getCategoryPath(): List<SPCategoryInfo> {
                        // Falls back to an empty list when no path has been posted yet.
                        return mPageViewModel.categoryPath.value ?: emptyList()
                    }

                    override fun onDismiss() {
                        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.productpool_arrow_down,
                            0
                        )
                    }
                })
        }
        // The arrow turns up while the popup is showing, and the listener's onDismiss turns it
        // back down.
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.productpool_arrow_up,
            0
        )
        mCategoryPopupWindow?.showAsDropDown(binding.bottomBar)
    }

    private fun updateCategoryUi(info: SPCategoryInfo?) {
        if (info == null) {
            binding.titleText.text = "选择品类"
        } else {
            binding.titleText.text = info.navName
        }
        // TextUtils.equals treats two nulls as equal, so the list reloads only on a real change.
        // For example, if the selected id is A and A is picked again, nothing reloads. If the
        // selection is cleared while A is set, the id becomes null and the list refreshes.
        if (!TextUtils.equals(info?.navCode, mPageViewModel.selectedCategoryId)) {
            mPageViewModel.selectedCategoryId = info?.navCode
            binding.recyclerView.refresh()
        }
    }

    private fun showBrandPopup(list: List<SPBrandInfo>) {
        if (mBrandPopupWindow == null) {
            mBrandPopupWindow = BrandPopupWindow(
                mContext, list,
                object : BrandPopupWindow.Listener {
                    override fun onBrandSelected(brandInfo: SPBrandInfo) {
                        updateBrandUi(brandInfo)
                    }

                    override fun onDismiss() {
                        binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.productpool_arrow_down,
                            0
                        )
                    }

                    override fun onLoadMore(page: Int) {
                        // The page number is ignored, and each load-more request calls loadBrands
                        // with no arguments.
                        mPageViewModel.request.loadBrands()
                    }
                })
        }
        binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.productpool_arrow_up,
            0
        )
        mBrandPopupWindow?.showAsDropDown(binding.bottomBar)
    }

    private fun updateBrandUi(info: SPBrandInfo) {
        // A brand arriving deselected clears the brand filter and resets the label to its
        // placeholder text.
        if (info.isSelected) {
            binding.emptyText.text = info.brandName
            mPageViewModel.selectedBrandId = info.brandCode
        } else {
            binding.emptyText.text = "选择品牌"
            mPageViewModel.selectedBrandId = null
        }
        // The list refreshes after every brand callback, even when the selected brand is
        // unchanged, unlike the category path, which checks for a change first.
        binding.recyclerView.refresh()
    }
}
