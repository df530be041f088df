/*
 * Shows every storage location of one department so the user can pick one, filtering the loaded
 * list locally as they type and returning the chosen location to the calling activity. Callers
 * open it with launch, passing the department code and optionally a location that may not be
 * picked with its tip, then read the result with parseLocation. initData reads those extras;
 * initView wires the search box and the list, whose data request calls the view model's
 * loadAllLocations. Search and clear both rewrite the view model's listData from its full
 * allListData, and tapping a row either shows the tip or finishes with RESULT_OK.
 */
package com.daldenia.app.pda.shift.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.listdata.DataBindingConfig
import app.listdata.ListDataModel
import build.BR
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.quarinex.common.view.AppSearchView
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.databinding.PdaShiftLocationAllListLayoutBinding
import com.daldenia.app.pda.databinding.PdaShiftLocationListItemLayoutBinding
import com.daldenia.app.pda.shift.model.PdaShiftQueryByLocationResp
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationAllListViewModel
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import router.Route

@Route(path = "pdashiftalllocationlist")
class PdaShiftLocationAllListActivity : JPBaseActivity<PdaShiftLocationAllListLayoutBinding>() {

    override fun createBindingConfig(): DataBindingConfig {
        // Reads mPageViewModel, so initViewModel must already have assigned it; reading the
        // lateinit property earlier throws.
        return DataBindingConfig(layoutId).addBindingParam(BR.viewModel, mPageViewModel)
    }

    override fun initViewModel(): JPBaseViewModel {
        mPageViewModel = getActivityViewModel(PdaShiftLocationAllListViewModel::class.java)
        return mPageViewModel
    }

    private lateinit var mPageViewModel: PdaShiftLocationAllListViewModel

    /**
     * Department whose locations are listed; set in initData and required by requestLocations.
     */
    private lateinit var mDeptCode: String

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        // Requests only when the view model holds no rows yet, so data it already has is not
        // loaded again.
        if (mPageViewModel.listData.value?.list.isNullOrEmpty()) {
            realBinding.recyclerView.refresh()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pda_shift_location_all_list_layout
    }

    private var filterCode: String? = null
    private var filterTip: String? = null
    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // A missing extra becomes "", so the blank check covers both an absent and a
        // whitespace-only code; the toast says the warehouse data cannot be empty.
        mDeptCode = bundle?.getString(deptCodeKey) ?: ""
        if (mDeptCode.isBlank()) {
            showToast("仓库数据不能为空")
            finishPage()
        }

        // A null filterCode means every location can be picked; filterTip is the toast text shown
        // for the blocked one.
        filterCode = bundle?.getString(filterLocationKey)
        filterTip = bundle?.getString(filterLocationTipKey)
    }

    override fun initView(view: View?) {
        super.initView(view)
        realBinding.apply {
            val bbsRecyclerView = recyclerView as BBSRecyclerView2<PdaShiftQueryByLocationResp>

            searchView.setCallback(object : AppSearchView.Callback {
                override fun onSearch(s: String?) {
                    // An empty or null query restores the full list through onClear.
                    if (s.isNullOrEmpty()) {
                        onClear()
                    } else {
                        val list = arrayListOf<PdaShiftQueryByLocationResp>()
                        // Case-sensitive substring match on name or code; for example "A1" matches
                        // code "A12" but not "a12". A null allListData gives an empty result, and
                        // elements of other types are skipped.
                        mPageViewModel.allListData?.forEach {
                            if (it is PdaShiftQueryByLocationResp) {
                                if (it.locationName?.contains(s) == true || it.locationCode?.contains(s) == true) {
                                    list.add(it)
                                }
                            }
                        }
                        mPageViewModel.listData.value = ListDataModel(list, true)
                    }
                }

                override fun onClear() {
                    // Shows allListData again as the list content, undoing any search filter.
                    mPageViewModel.listData.value = ListDataModel(mPageViewModel.allListData, true)
                }

                override fun getHint(): String = "输入储位编码/名称"

            })

            bbsRecyclerView.setRecyclerAdapter(object :
                JPRecyclerViewLoadMoreAdapter<PdaShiftQueryByLocationResp>(this@PdaShiftLocationAllListActivity) {
                // getItemType always returns this value, so every row uses the location item
                // layout.
                private val viewType = 131103
                override fun getLayoutRes(itemType: Int): Int {
                    return if (itemType == viewType) R.layout.pda_shift_location_list_item_layout else super.getLayoutRes(
                        itemType
                    )
                }

                override fun bindItem(binding: ViewDataBinding, dataPosition: Int) {
                    if (binding !is PdaShiftLocationListItemLayoutBinding) {
                        return
                    }
                    // item can be null, hence the safe call when comparing its code.
                    val item = data[dataPosition]
                    binding.setVariable(BR.info, item)
                    binding.root.setOnClickListener {
                        // the filtered location cannot be picked, show its tip instead
                        if (filterCode != null && filterCode == item?.locationCode) {
                            showToast(filterTip)
                            return@setOnClickListener
                        }
                        // The chosen item goes back under locationExtraKey, which parseLocation
                        // reads on the caller's side.
                        setResultAndFinish(Activity.RESULT_OK, Intent().apply {
                            putExtra(locationExtraKey, item)
                        })
                    }
                }

                override fun getItemType(position: Int): Int {
                    return viewType
                }

                override fun isLoadMoreEnabled(): Boolean {
                    return true
                }

                override fun isRefreshEnabled(): Boolean {
                    return false
                }
            })
                .setRefreshEnable(false)
                .setLoadMoreEnable(false)
                .setStartPage(1)
                .setRequestListener(object : AbsBBSRecyclerView.RequestListener {
                    override fun onLoadPage(page: Int) {
                    }

                    override fun onRequestData(isRefresh: Boolean, page: Int) {
                        // Maps a refresh to isMore = false and any other request to true.
                        requestLocations(!isRefresh)
                    }

                })
                .build()
        }
    }

    companion object {

        private const val locationExtraKey = "location"
        private const val deptCodeKey = "deptCode"
        private const val filterLocationKey = "filter_location"
        private const val filterLocationTipKey = "filter_location_tip"

        /**
         * Returns null when the intent is null or carries no location extra.
         */
        fun parseLocation(intent: Intent?): PdaShiftQueryByLocationResp? {
            return intent?.getParcelableExtra(locationExtraKey)
        }

        /**
         * @param filterCode 过滤的储位，不能选择的储位
         * @param filterTip 过滤储位的提示，在选择过滤储位时会显示，例如：已被选择交接人员
         */
        fun launch(
            context: Activity, deptCode: String? = null, requestCode: Int,
            filterCode: String? = null,
            filterTip: String? = null
        ) {
            // The route path must equal the @Route path on this class; a null deptCode makes
            // initData show the toast and close the page.
            Router.getInstance().build("pdashiftalllocationlist").withString(
                deptCodeKey,
                deptCode
            ).withString(filterLocationKey, filterCode)
                .withString(filterLocationTipKey, filterTip)
                .navigation(context, requestCode)
        }
    }

    private fun requestLocations(isMore: Boolean) {
        // Loads the department's whole location list in one request, with no paging.
        mPageViewModel.request.loadAllLocations(mDeptCode)
    }

}
