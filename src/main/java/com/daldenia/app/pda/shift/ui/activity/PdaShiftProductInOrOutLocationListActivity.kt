/*
 * Lets the user pick a storage location for a goods shift and hands it back to the calling screen.
 * A caller starts it with launch, passing dept code, goods code, an optional location to exclude
 * and a direction. bindData copies those extras into the view model's request and starts a load,
 * and pull-to-refresh repeats the same load. Tapping a row is checked against the excluded
 * location; if it differs, the screen finishes with RESULT_OK carrying the location and direction,
 * which the caller reads back with getLocationInfo and getDirection.
 */
package com.daldenia.app.pda.shift.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import build.BR

import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.common.utils.setOnClick
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaShiftProductInOrOutLocationListItemLayoutBinding
import com.daldenia.app.pda.databinding.PdaShiftProductInOrOutLocationListLayoutBinding
import com.daldenia.app.pda.shift.model.PdaShiftLocationInfo
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductInOrOutLocationListViewModel
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2

import app.listdata.DataBindingConfig

import router.Route

@Route(path = "pdashiftproductinoroutlocationlist")
class PdaShiftProductInOrOutLocationListActivity :
    JPBaseActivity<PdaShiftProductInOrOutLocationListLayoutBinding>() {

    private lateinit var mPageViewModel: PdaShiftProductInOrOutLocationListViewModel

    companion object {

        const val KEY_INFO = "key_info"

        const val KEY_GOODS_CODE = "key_goods_code"

        const val KEY_DEPT_CODE = "key_dept_code"

        const val KEY_DIRECTION = "key_direction"

        const val KEY_FILTER_LOCATION = "key_filter_location"

        /**
         * Falls back to 1 both when the intent is null and when it has no direction extra,
         * matching the value launch writes for a null direction.
         */
        fun getDirection(intent: Intent?): Int {
            return intent?.getIntExtra(KEY_DIRECTION, 1) ?: 1
        }

        /**
         * Reads the chosen location from a result intent, yielding null when the intent is null or
         * finishWithResult was given no location.
         */
        fun getLocationInfo(intent: Intent?): PdaShiftLocationInfo? {
            return intent?.getParcelableExtra(KEY_INFO)
        }

        /**
         * Starts this screen for a result under requestCode, so the caller gets the chosen
         * location in its activity-result callback; a null direction is sent as 1.
         */
        fun launch(
            context: Activity?,
            deptCode: String?,
            goodsCode: String?,
            direction: Int?,
            filterLocation: PdaShiftLocationInfo?,
            requestCode: Int
        ) {
            Router.getInstance().build("pdashiftproductinoroutlocationlist")
                .withString(KEY_DEPT_CODE, deptCode)
                .withString(KEY_GOODS_CODE, goodsCode)
                .withParcelable(KEY_FILTER_LOCATION, filterLocation)
                .withInt(KEY_DIRECTION, direction ?: 1)
                .navigation(context, requestCode)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pda_shift_product_in_or_out_location_list_layout
    }

    /**
     * Reads mPageViewModel, which only createViewModel assigns; if this ran before it, the
     * lateinit access would throw.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId).addBindingParam(BR.viewModel, mPageViewModel)
    }

    override fun createViewModel(): JPBaseViewModel {
        mPageViewModel =
            getActivityViewModel(PdaShiftProductInOrOutLocationListViewModel::class.java)
        return mPageViewModel
    }

    override fun initView(view: View?) {
        // Sets up the list with pull-to-refresh on, load-more and auto-refresh off, and paging
        // starting at 1.
        super.initView(view)
        (getViewBinding().recyclerView as BBSRecyclerView2<PdaShiftLocationInfo>).setRecyclerAdapter(
            ProductLocationAdapter(
                mContext
            )
        )
            .setRefreshEnabled(true).setLoadMoreEnabled(false).setAutoRefresh(false).setStartPage(1)
            .setOnLoadListener(object : AbsBBSRecyclerView.OnLoadListener {
                // Ignores both refresh and page, so every pull reloads the whole list through the
                // same call bindData uses.
                override fun onLoad(refresh: Boolean, page: Int) {
                    loadFirstPage()
                }

                override fun onPageLoaded(page: Int) {
                }
            })
            .build()

    }

    override fun initData(savedInstanceState: Bundle?, savedViewModelState: Bundle?) {
        super.initData(savedInstanceState, savedViewModelState)
    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        // Copies the launch extras into the request before any load is started from this screen.
        mPageViewModel.request.applyIntentExtras(intent)
        val list = mPageViewModel.listData.value
        // load only when nothing has been loaded yet
        if (list?.list.isNullOrEmpty()) {
            loadFirstPage()
        }
    }

    private fun loadFirstPage() {
        mPageViewModel.request.loadLocations()
    }

    /**
     * Always reports RESULT_OK; a null info only leaves out KEY_INFO, so getLocationInfo on the
     * caller side returns null.
     */
    private fun finishWithResult(info: PdaShiftLocationInfo?) {
        val intent = Intent()
        if (null != info) {
            intent.putExtra(KEY_INFO, info)
        }
        // The view model's direction is echoed back so the caller can read it with getDirection.
        intent.putExtra(KEY_DIRECTION, mPageViewModel.direction)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    inner class ProductLocationAdapter(context: Context?) :
        JPRecyclerViewLoadMoreAdapter<PdaShiftLocationInfo>(context) {
        /**
         * The only data view type; any other type falls through to the base adapter's layout.
         */
        private val VIEW_TYPE_ITEM: Int = 131103
        override fun getLayoutRes(viewType: Int): Int {
            return if (viewType == VIEW_TYPE_ITEM) {
                R.layout.pda_shift_product_in_or_out_location_list_item_layout
            } else super.getLayoutRes(viewType)
        }

        override fun getDataViewType(position: Int): Int {
            return VIEW_TYPE_ITEM
        }

        override fun isLoadMoreEnabled(): Boolean {
            return true
        }

        override fun isHeaderEnabled(): Boolean {
            return false
        }

        /**
         * dataPosition indexes getData() directly, and the click listener captures that row's
         * item.
         */
        override fun bindItem(binding: ViewDataBinding, dataPosition: Int) {
            if (binding is PdaShiftProductInOrOutLocationListItemLayoutBinding) {
                val vm = getData()[dataPosition]
                binding.vm = vm
                // Example: with a filter location whose code is A01, tapping the A01 row shows a
                // toast and keeps the screen open, while tapping B02 finishes and returns B02.
                binding.root.setOnClick {
                    // the chosen location must differ from the filtered one
                    if (null != mPageViewModel.filterLocation && vm?.locationCode == mPageViewModel.filterLocation?.locationCode) {
                        showToast("移入移出储位不能重复，请重新选择")
                        return@setOnClick
                    }
                    finishWithResult(vm)
                }
            }
        }

    }
}
