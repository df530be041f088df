/*
 * Lets the user browse stock by location within one warehouse. The warehouses the user is in
 * charge of load once; the observer takes the first one unless a warehouse is already chosen, and
 * every change of warehouse clears both tabs. The two tab pages share the view model: a location
 * code that is typed, scanned or picked loads the goods at that location, and a goods code loads
 * the locations that hold it. Each result fills its own adapter. Picks made on other screens come
 * back through onActivityResult, sorted by request code.
 */
package com.daldenia.app.pda.shift.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import app.listdata.DataBindingConfig
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.component.view.titlebar.ActionList
import com.quarinex.component.view.titlebar.BaseAction
import com.quarinex.common.utils.onViewClick
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaShiftLocationManageByLocationLayoutBinding
import com.daldenia.app.pda.databinding.PdaShiftLocationManageByProductLayoutBinding
import com.daldenia.app.pda.databinding.PdaShiftLocationManageLayoutBinding
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsByLocationResp
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsLocationResp
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationManageViewModel
import com.daldenia.app.pda.utils.PdaScanHelper
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import router.Route

/**
 * 储位管理: the warehouses the user is in charge of (the first is taken until another is picked),
 * the goods at a location (first tab) and the locations of a goods (second tab); from here a move
 * bill is started, and the title bar opens the move history and the move settings.
 */
@Route(path = "pdashiftlocationmanage")
class PdaShiftLocationManageActivity : JPBaseActivity<PdaShiftLocationManageLayoutBinding>() {

    /**
     * Request codes that onActivityResult uses to tell a warehouse pick from a location pick; they
     * must stay distinct.
     */
    companion object {
        const val REQUEST_CODE_CHOOSE_DEPT = 2097247
        const val REQUEST_CODE_CHOOSE_LOCATION = 2097263
    }

    private lateinit var mPageViewModel: PdaShiftLocationManageViewModel
    /**
     * Bindings of the two tab pages, inflated in initView; any use before that throws.
     */
    private lateinit var mByLocation: PdaShiftLocationManageByLocationLayoutBinding
    private lateinit var mByProduct: PdaShiftLocationManageByProductLayoutBinding
    /**
     * Created on first use; the observers clear and refill these lists in place and then notify,
     * so the adapters are never replaced.
     */
    private val mGoodsAdapter by lazy {
        InfoAdapter<PdaShiftQueryGoodsByLocationResp.Sku>(this, R.layout.pda_shift_location_manage_by_location_item_layout)
    }
    private val mLocationAdapter by lazy {
        InfoAdapter<PdaShiftQueryGoodsLocationResp>(this, R.layout.pda_shift_location_manage_by_product_item_layout)
    }

    inner class ShiftLocationClickHandler {
        /** Picks another warehouse. */
        fun onDeptClick(view: View?) {
            // Passes the current warehouse's code, which is null when none is chosen yet; the pick
            // comes back under REQUEST_CODE_CHOOSE_DEPT.
            PdaShiftDeptListActivity.start(this@PdaShiftLocationManageActivity, mPageViewModel.department.value?.storeId, REQUEST_CODE_CHOOSE_DEPT)
        }

        /** Starts a move bill of the warehouse shown. */
        fun onActionClick() {
            val department = mPageViewModel.department.value
            // The code and name are read from the same department value, and both may be null if
            // the warehouse list has not loaded.
            PdaShiftAddActivity.start(this@PdaShiftLocationManageActivity, department?.storeId, department?.storeName)
        }
    }

    private inner class HistoryAction : BaseAction("历史") {
        override fun onClick(view: View) {
            PdaShiftHistoryActivity.navigateToHistory(this@PdaShiftLocationManageActivity, mPageViewModel.department.value?.storeId)
        }
    }

    override fun getLayoutId(): Int = R.layout.pda_shift_location_manage_layout

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaShiftLocationManageViewModel::class.java)
        return mPageViewModel
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.vm, mPageViewModel)
            .addBindingParam(BR.click, ShiftLocationClickHandler())
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Inflated with the pager as parent for layout params but not attached, because
        // instantiateItem adds the views itself and a view that already has a parent cannot be
        // added again.
        mByLocation = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pda_shift_location_manage_by_location_layout, binding.viewPager, false)
        mByProduct = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pda_shift_location_manage_by_product_layout, binding.viewPager, false)
        listOf<ViewDataBinding>(mByLocation, mByProduct).forEach {
            // Without a lifecycle owner, LiveData bound in the page layouts would not update them.
            it.lifecycleOwner = this
            it.setVariable(BR.vm, mPageViewModel)
        }
        val pages = listOf(mByLocation.root, mByProduct.root)
        val titles = listOf("按储位", "按商品")
        // The two pages are fixed views kept for the activity's whole life, so instantiateItem
        // returns the view itself and isViewFromObject compares by identity.
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun getPageTitle(position: Int): CharSequence = titles[position]

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(pages[position])
                return pages[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        (mByLocation.recyclerView as BBSRecyclerView2<PdaShiftQueryGoodsByLocationResp.Sku>).setBBSAdapter(mGoodsAdapter)
            .setRefreshEnable(false)
            .setLoadMoreEnable(false)
            .setSpanCount(1)
            .build()
        (mByProduct.recyclerView as BBSRecyclerView2<PdaShiftQueryGoodsLocationResp>).setBBSAdapter(mLocationAdapter)
            .setRefreshEnable(false)
            .setLoadMoreEnable(false)
            .setSpanCount(1)
            .build()

        // a location code typed or scanned shows the goods at it; the location line opens the
        // location search of the warehouse
        PdaScanHelper.bindKeyListeners(mByLocation.etKey) { loadGoodsByLocation() }
        // The search icon runs the same load as the scanner's enter key.
        mByLocation.ivSearch.onViewClick { loadGoodsByLocation() }
        mByLocation.tvLocation.onViewClick {
            // Opens the location search of the current warehouse; the chosen location comes back
            // under REQUEST_CODE_CHOOSE_LOCATION.
            PdaShiftLocationListActivity.launch(this, mPageViewModel.department.value?.storeId, REQUEST_CODE_CHOOSE_LOCATION)
        }
        // a goods code or bar code typed or scanned shows the locations of the goods
        PdaScanHelper.bindKeyListeners(mByProduct.etKey) { loadGoodsLocations() }
        mByProduct.ivSearch.onViewClick { loadGoodsLocations() }
    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        // The title bar shows the history text action first, then the settings gear.
        mPageViewModel.actionList.value = ActionList().apply {
            add(HistoryAction())
            add(BillSettingAction(R.drawable.pda_bill_setting_icon, this@PdaShiftLocationManageActivity))
        }
        observeData(mPageViewModel.queryChargeDepartmentResp, Observer { resp ->
            val list = resp?.result?.list
            // A null response, a missing result or an empty list all lead to the same toast, and
            // no warehouse is set.
            if (list.isNullOrEmpty()) {
                showToast("没有启用储位的仓库")
            } else if (mPageViewModel.department.value == null) {
                mPageViewModel.department.value = list[0]
            }
        })
        observeData(mPageViewModel.department, Observer { department ->
            binding.deptNameText.text = department?.storeName
            // Results belong to the warehouse they were queried in, so any change, even re-picking
            // the same warehouse, empties both tabs and the goods count.
            mGoodsAdapter.data.clear()
            mGoodsAdapter.notifyDataSetChanged()
            mLocationAdapter.data.clear()
            mLocationAdapter.notifyDataSetChanged()
            mByLocation.tvQuantity.text = null
        })
        observeData(mPageViewModel.queryGoodsByLocationResp, Observer { resp ->
            mGoodsAdapter.data.clear()
            resp?.list?.let { mGoodsAdapter.data.addAll(it) }
            mGoodsAdapter.notifyDataSetChanged()
            // The count shows the response's total for the whole query, not the rows on this page;
            // a null response clears it.
            mByLocation.tvQuantity.text = if (resp == null) null else "商品数：${resp.total}"
        })
        observeData(mPageViewModel.queryGoodsLocationResp, Observer { list ->
            mLocationAdapter.data.clear()
            list?.let { mLocationAdapter.data.addAll(it) }
            mLocationAdapter.notifyDataSetChanged()
            // Only a non-null empty list shows the prompt; a null value just clears the tab.
            if (list != null && list.isEmpty()) {
                showToast("该商品没有储位库存")
            }
        })
        // Departments are requested only when no response is held yet, so binding again with the
        // same view model does not query again.
        if (mPageViewModel.queryChargeDepartmentResp.value == null) {
            mPageViewModel.request.loadChargeDepartments()
        }
    }

    private fun loadGoodsByLocation() {
        val key = mByLocation.etKey.text?.toString()?.trim()
        if (key.isNullOrEmpty()) {
            showToast("请输入储位编码")
            return
        }
        // The location line shows the key as typed, before the query answers.
        mByLocation.tvLocation.text = key
        // Always loads the first page; the adapter has no load-more, so later pages are not
        // fetched here.
        mPageViewModel.request.loadGoodsByLocation(mPageViewModel.department.value?.storeId, key, 1)
    }

    private fun loadGoodsLocations() {
        val key = mByProduct.etKey.text?.toString()?.trim()
        if (key.isNullOrEmpty()) {
            showToast("请输入商品编码")
            return
        }
        // A null store code is sent unchanged when no warehouse is chosen.
        mPageViewModel.request.loadGoodsLocations(mPageViewModel.department.value?.storeId, key)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick changes nothing, whichever screen it came from.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_CHOOSE_DEPT -> PdaShiftDeptListActivity.getDepartmentFromResult(data)?.let {
                mPageViewModel.department.value = it
            }
            REQUEST_CODE_CHOOSE_LOCATION -> PdaShiftLocationListActivity.parseLocation(data)?.let {
                // The chosen code goes into the box first because loadGoodsByLocation reads its
                // key from there.
                mByLocation.etKey.setText(it.locationCode)
                loadGoodsByLocation()
            }
        }
    }

    /** The rows of one result list (goods at a location, locations of a goods): its row layout binds the item as info. */
    private class InfoAdapter<T>(context: Context?, @LayoutRes private val itemLayout: Int) : JPRecyclerViewLoadMoreAdapter<T>(context) {
        override fun hasLoadMore(): Boolean = false

        /** The row layout is the view type, which the base adapter inflates. */
        override fun getDataViewType(position: Int): Int = itemLayout

        override fun bindItem(binding: ViewDataBinding, dataPosition: Int) {
            // Each row layout must declare an info variable; the item at dataPosition is bound to
            // it.
            binding.setVariable(BR.info, data[dataPosition])
        }
    }
}
