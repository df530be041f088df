/*
 * Shows a paged, searchable list of nearby places and returns the user's pick to the caller
 * through setResult, either as a place under KEY_LOCATION or as a true flag under
 * KEY_LOACTION_NONE. A place passed in the launch intent becomes the checked row. Refresh,
 * load-more and the keyboard search action all go through requestPageFromList. That method loads
 * places from the location stored in the view model, or first asks for permission and locates the
 * device when none is stored. Keyboard visibility follows the view model's showKeyBoardEnable
 * LiveData.
 */
package com.daldenia.app.officialaccounts.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.listdata.DataBindingConfig
import app.listdata.ListDataModel
import app.ui.DisplayUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter
import com.daldenia.app.officialaccounts.ui.mvvm.viewmodel.LKOfficalAccountLocationViewModel
import com.daldenia.component.location.AppLocationManager
import com.daldenia.component.location.LocationPermissionHelper
import com.daldenia.component.location.model.AppLocationInfo
import com.daldenia.component.location.model.AppLocationPoiInfo
import com.daldenia.component.officialaccounts.R
import com.daldenia.component.officialaccounts.databinding.LKOfficalAccountLocationItemLayoutBinding
import com.daldenia.component.officialaccounts.databinding.LKOfficalAccountLocationItemNoneLayoutBinding
import com.daldenia.component.officialaccounts.databinding.LKOfficalAccountLocationLayoutBinding
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2
import com.daldenia.component.ui.view.decoration.AppSpacesItemDecoration
import locating.LocationCallback
import build.BR
import router.Route

@Route(path = "locationAddressSearchList")
class LKOfficalAccountLocationActivity : JPBaseActivity<LKOfficalAccountLocationLayoutBinding>() {

    companion object {
        /**
         * Used both as the intent extra read for the preselected place and as the result extra
         * carrying the chosen place.
         */
        val KEY_LOCATION = "key_location"

        /**
         * Result extra set to true when the user picks the "none" row instead of a place.
         */
        val KEY_LOACTION_NONE = "key_none_location"
    }

    /**
     * Assigned inside createViewModel; createBindingConfig, bindData, initView and the adapter all
     * read it, so they must run after that assignment.
     */
    private lateinit var mPageViewModel: LKOfficalAccountLocationViewModel
    private val mAppLocationManager = AppLocationManager()

    private lateinit var bbsRecyclerView: BBSRecyclerView2<Any>
    private var mPoiInfo: AppLocationPoiInfo? = null

    override fun observeLocationLifecycle() {
        super.observeLocationLifecycle()
        // Registers the location manager as a lifecycle observer so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(mAppLocationManager)
    }

    override fun createBindingConfig(): DataBindingConfig {
        return DataBindingConfig(layoutId)
            .addBindingParam(BR.viewModel, mPageViewModel)
            .addBindingParam(BR.click, LocationClickHandler())
    }

    override fun createViewModel(): JPBaseViewModel {
        return getActivityViewModel(LKOfficalAccountLocationViewModel::class.java).apply {
            mPageViewModel = this
        }
    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        // Showing the keyboard is posted on the edit text with a 200 ms delay, while hiding it
        // happens at once.
        observeLiveData(mPageViewModel.showKeyBoardEnable, Observer<Boolean> { show ->
            if (show) {
                binding.editText.postDelayed({
                    KeyboardUtils.showSoftInput(binding.editText)
                }, 200)
            } else {
                KeyboardUtils.hideSoftInput(binding.editText)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.l_k_offical_account_location_layout
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        super.initData(bundle, savedInstanceState)
        // May be null when the caller passes no place; the list then treats the "none" row as
        // selected.
        mPoiInfo = intent.getParcelableExtra(KEY_LOCATION)
    }

    override fun initView(view: View?) {
        super.initView(view)
        mPageViewModel.checkedAppLocationPoiInfo.set(mPoiInfo)
        // Pages start at 1 with 15 items each, and auto refresh triggers the first load.
        // Pull-to-refresh and load-more both pass their page number to requestPageFromList.
        bbsRecyclerView = (binding.recyclerView as BBSRecyclerView2<Any>).apply {
            withAdapter(LocationAdapter(mContext)).withRefreshEnabled(true).withAutoRefresh(true).withLoadMoreEnabled(true)
                .withStartPage(1).withPageSize(15).withItemDecoration(
                    AppSpacesItemDecoration(
                        DisplayUtils.dpToPx(12f),
                        DisplayUtils.dpToPx(0.5f),
                        Color.parseColor("#FFE8E8E8")
                    )
                ).withLoadListener(object : AbsBBSRecyclerView.OnPageLoadListener {
                    override fun onLoadMore(page: Int) {
                        requestPageFromList(page)
                    }

                    override fun onRefresh(isPullRefresh: Boolean, page: Int) {
                        requestPageFromList(page)
                    }
                }).build()
        }
        binding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 点击输入法搜索按钮时回调
                    bbsRecyclerView.onRefresh()
                    return true
                }
                return false
            }
        })
    }


    /**
     * A location stored in the view model is reused, so later pages skip permission and
     * positioning. Without one, the device is located once, the result is stored, and then the
     * requested page is loaded.
     */
    private fun requestPageFromList(page: Int) {
        val appLocationInfo = mPageViewModel.locationInfo.get()
        if (appLocationInfo?.location != null) {
            mPageViewModel.request.loadPois(
                mAppLocationManager,
                page,
                appLocationInfo
            )
        } else {
            // The first callback runs the positioning, the second shows a "no permission" toast
            // and closes the activity, and the third posts a ListDataModel with null data.
            LocationPermissionHelper.requestLocationPermission(this, {
                mAppLocationManager.startLocation(object : LocationCallback {
                    override fun onLocationFailed(msg: String?) {
                        showToast(msg)
                        // Posts a ListDataModel with null data for the page.
                        mPageViewModel.listData.value = ListDataModel(
                            null, true
                        )
                    }

                    override fun onLocationSuccess(appLocationInfo: AppLocationInfo) {
                        if (appLocationInfo?.location != null) {
                            mPageViewModel.locationInfo.set(appLocationInfo)
                            mPageViewModel.request.loadPois(
                                mAppLocationManager,
                                page,
                                appLocationInfo
                            )
                        } else {
                            // A success result without a location is routed through the failure
                            // path, so the user gets the same toast and null-data update.
                            onLocationFailed("定位失败")
                        }
                    }
                })
            }, {
                showToast("没有权限")
                finish()
            }, {
                mPageViewModel.listData.value = ListDataModel(
                    null, true
                )
            })
        }
    }

    inner class LocationClickHandler {
        fun onClearKeywordClick(v: View) {
            // LiveData.postValue delivers on the main thread later, so observers of keyWord do not
            // see the null immediately.
            mPageViewModel.keyWord.postValue(null)
        }

        fun setEnabledState(isEnabled: Boolean) {
            mPageViewModel.showKeyBoardEnable.postValue(isEnabled)
        }
    }

    inner class LocationAdapter(context: Context?) : JPRecyclerViewLoadMoreAdapter<Any?>(context) {
        /**
         * Kotlin infix calls are left-associative, so this is (2 shl 16) or 0x1f, which is 131072
         * or 31 = 131103. The "none" type below is 131072 or 47 = 131119.
         */
        private val VIEW_TYPE_XXX = 2 shl 16 or 0x1f
        private val VIEW_TYPE_NONE = 2 shl 16 or 0x2f

        override fun getLayoutRes(viewType: Int): Int {
            return when (viewType) {
                VIEW_TYPE_XXX -> {
                    R.layout.l_k_offical_account_location_item_layout
                }
                VIEW_TYPE_NONE -> {
                    R.layout.l_k_offical_account_location_item_none_layout
                }
                else -> super.getLayoutRes(viewType)
            }
        }

        /**
         * Each row's click ends the activity with RESULT_OK, so picking any row returns at once.
         */
        override fun bindItem(binding: ViewDataBinding, dataPosition: Int) {
            if (binding is LKOfficalAccountLocationItemLayoutBinding) {
                // Assumes every non-"none" binding sits on an AppLocationPoiInfo entry; any other
                // element type would throw here.
                val appLocationPoiInfo = data[dataPosition] as AppLocationPoiInfo
                binding.setVm(appLocationPoiInfo)
                binding.setIsSelected(
                    appLocationPoiInfo.id == mPageViewModel.checkedAppLocationPoiInfo.get()?.id)
                binding.setIsShowFullAddress(
                    !(appLocationPoiInfo.id == mPageViewModel.checkedAppLocationPoiInfo.get()?.id || dataPosition == 1))
                binding.rootView.setOnClickListener {
                    val data = Intent().apply {
                        putExtra(KEY_LOCATION, appLocationPoiInfo)
                    }
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            } else if (binding is LKOfficalAccountLocationItemNoneLayoutBinding) {
                // The "none" row counts as selected exactly when no place is checked.
                binding.setIsSelected(mPageViewModel.checkedAppLocationPoiInfo.get() == null)
                binding.rootView.setOnClickListener {
                    val data = Intent().apply {
                        putExtra(KEY_LOACTION_NONE, true)
                    }
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }

        }

        override fun getItemType(position: Int): Int {
            return when (position) {
                // The adapter position 0 is always the "none" row, and every later position is a
                // place row.
                0 -> VIEW_TYPE_NONE
                else -> VIEW_TYPE_XXX
            }

        }

        override fun isLoadMoreEnabled(): Boolean {
            return true
        }

        override fun isRefreshEnabled(): Boolean {
            return true
        }
    }
}
