/*
 * Hosts the bill-check home screen, which has a title bar with search and add actions over five
 * status tabs, each backed by a PdaCheckHomeItemFragment. Subclasses supply the bill direction,
 * the title and the screen that adds or edits a bill. Two activity-scoped view models are shared:
 * the page model holds the title, the actions, the search condition and the selected bill, and the
 * permission model loads the permission params for the direction on entry. Search results and
 * returns from the bill screen come back through onActivityResult and update the condition.
 * Opening the bill screen is blocked until the permission params exist.
 */
package com.daldenia.app.pda.check.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import build.BR
import com.blankj.utilcode.util.AdaptScreenUtils
import com.google.android.material.tabs.TabLayout
import com.quarinex.basic.base.jetpack.JPBaseActivity
import com.quarinex.basic.base.jetpack.JPBaseViewModel
import com.quarinex.common.dialog.BaseConfirmDialog
import com.quarinex.common.utils.KeyboardUtils2
import com.quarinex.component.view.titlebar.ActionList
import com.quarinex.component.view.titlebar.ImageAction
import com.quarinex.component.view.titlebar.TextAction
import com.daldenia.app.pda.R
import com.daldenia.app.pda.adapter.PdaTabAdapter
import com.daldenia.app.pda.check.ui.fragment.PdaCheckHomeItemFragment
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckHomeBaseViewModel
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPermissionViewModel
import com.daldenia.app.pda.databinding.PdaCheckHomeBaseLayoutBinding
import com.daldenia.app.pda.model.PdaBill
import com.daldenia.app.pda.model.PdaSearchCondition
import app.listdata.DataBindingConfig
import callback.ConfirmCallback
import permission.PdaPermissionManager

/**
 * 查盘模块
 */
abstract class PdaCheckHomeBaseActivity : JPBaseActivity<PdaCheckHomeBaseLayoutBinding>() {

    companion object{
        /**
         * Request code for the search screen; onActivityResult applies its returned condition.
         */
        const val REQUEST_SEARCH = 10001
        /**
         * Request code for the bill screen; onActivityResult uses it to refresh the list.
         */
        const val REQUEST_BILL = 10002
    }

    /**
     * Assigned only inside createViewModels, so getDataBindingConfig and bindData must not run
     * before it.
     */
    private lateinit var mPageViewModel: PdaCheckHomeBaseViewModel
    lateinit var mPermissionViewModel: PdaCheckPermissionViewModel


    /**
     * Passed to permission loading, the search screen and every tab fragment.
     */
    abstract fun getBillDirection():Int

    abstract fun getPageTitle():String

    override fun getLayoutId() = R.layout.pda_check_home_base_layout

    override fun createViewModel(): JPBaseViewModel? = null

    /**
     * The also blocks fill both lateinit fields while the array is built, so the view models exist
     * before any other method reads them.
     */
    override fun createViewModels(): Array<JPBaseViewModel> = arrayOf(
        getActivityViewModel(PdaCheckHomeBaseViewModel::class.java).also { mPageViewModel = it },
        getActivityViewModel(PdaCheckPermissionViewModel::class.java).also { mPermissionViewModel = it },
    )

    override fun getDataBindingConfig(): DataBindingConfig {
        // Exposes the page view model to the layout as the viewModel variable, so the title and
        // actions set in initActionBar reach the title bar.
        return DataBindingConfig(getLayoutId()).addBindingParam(BR.viewModel, mPageViewModel)
    }

    override fun bindData(savedInstanceState: Bundle?) {
        super.bindData(savedInstanceState)
        // Permissions are requested on entry; checkPermissionParams later reads the result from
        // PdaPermissionManager.
        mPermissionViewModel.request.loadPermissions(getBillDirection())
        // Title bar, tabs and the bill observer are set up after the permission load has started.
        initActionBar()
        initTabLayout()
        observeSelectedBill()
    }

    private fun initActionBar() {
        mPageViewModel.title.set(getPageTitle())
        mPageViewModel.actions.set(ActionList().also {
            it.add(SearchAction(R.drawable.pda_search_icon, this))
            it.add(AddBillAction("新增", this))
        })
    }

    private fun openSearch() {
        // Hands the current condition to the search screen so it opens with the filters now in
        // use.
        PdaCheckToStoreSearchActivity.launcher.launch(this,REQUEST_SEARCH, getBillDirection(), mPageViewModel.condition.value)
    }

    private fun initTabLayout() {
        val tabTitles = listOf("全部", "草稿", "待审核", "已审核", "作废")
        val layout = binding.tabLayout
        val pager = binding.viewPager
        pager.apply {
            val fragmentManager = supportFragmentManager
            // Builds one page per title; the second lambda maps the tab index to the third
            // argument of the fragment factory.
            adapter = PdaTabAdapter(fragmentManager,tabTitles.size,{ index ->
                tabTitles[index]
            },{
                // Worked mapping: tab 1 (草稿) passes 0, tab 2 (待审核) passes -1, tab 3 passes 1, tab
                // 4 passes 2, and tab 0 (全部) or any other index passes -2.
                PdaCheckHomeItemFragment.factory.create(this@PdaCheckHomeBaseActivity, getBillDirection(),when (it) {
                    1 ->  0
                    2 -> -1
                    3 -> 1
                    4 -> 2
                    else ->  -2
                })
            })
            // A limit of 5 keeps all pages alive, so switching tabs does not recreate the
            // fragments.
            offscreenPageLimit = tabTitles.size
        }
        layout.apply {
            // Tabs are created from the adapter's page titles here, which is why tabCount below
            // equals the title count.
            setupWithViewPager(binding.viewPager)
            setTabIndicatorFullWidth(true)

            val DEFAULT_COLORS = Color.parseColor("#121212")
            val SELECTED_COLORS = Color.parseColor("#FF5747")
            
            for(index in 0 until tabCount) {
                val tabItem = LayoutInflater.from(mContext).inflate(R.layout.pda_check_home_tab_item_layout,this, false)
                val title = tabItem.findViewById<TextView>(R.id.title)
                title.text = tabTitles[index]
                // The selection listener is added after the first tab is already selected, so tab
                // 0's red title and icon call are set by hand here.
                if(index == 0) {
                    title.setTextColor(SELECTED_COLORS)
                    val indicator = tabItem.findViewById<View>(R.id.icon)
                    KeyboardUtils2.show(indicator)
                }
                getTabAt(index)?.setCustomView(tabItem)
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{

                override fun onTabReselected(tab: TabLayout.Tab) {

                }


                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs without a custom view are ignored.
                    val customView = tab.customView ?:return
                    val title = customView.findViewById<TextView>(R.id.title)
                    title?.setTextColor(SELECTED_COLORS)
                    val indicator = customView.findViewById<ImageView>(R.id.icon)
                    indicator?.let { KeyboardUtils2.show(it) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val customView = tab.customView ?:return
                    val title = customView.findViewById<TextView>(R.id.title)
                    title?.setTextColor(DEFAULT_COLORS)
                    val indicator = customView.findViewById<View>(R.id.icon)
                    KeyboardUtils2.hide(indicator)
                }
            })
        }
    }

    private fun applySearchResult(data: Intent?) {
       // If the extra is missing the condition stays as it was.
       data?.getParcelableExtra<PdaSearchCondition>("key_condition")?.let {
           mPageViewModel.condition.value = it
       }
    }

    private fun observeSelectedBill() {
        // Any non-null selected bill set on the shared page view model opens the bill screen for
        // that bill.
        observe(mPageViewModel.selectedPdaBill) { pdaBill ->
            gotToAddBillActivity(pdaBill)
        }
    }

    abstract fun startAddBillActivity(pdaBill: PdaBill? = null)

    private fun gotToAddBillActivity(pdaBill: PdaBill? = null) {
        // Returns early if the permission params are not loaded; the user has to tap again after a
        // retry.
        if(!checkPermissionParams()) {
            return
        }
        startAddBillActivity(pdaBill)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode!=Activity.RESULT_OK) {
            return
        }
        if(requestCode==REQUEST_SEARCH) {
            applySearchResult(data)
        }else if(requestCode==REQUEST_BILL) {
            // Writes the current condition back unchanged, so observers of the holder that react
            // to each assignment run again and reload, with no new search.
            mPageViewModel.condition.value = mPageViewModel.condition.value
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the permission data loaded in bindData when the screen goes away.
        PdaPermissionManager.get().clear()
    }

    private fun checkPermissionParams(): Boolean {
        val permissionGlobalParams = PdaPermissionManager.get().permissionParams
        if(permissionGlobalParams==null) {
            // The dialog lets the user cancel or retry; only retry reloads, passing true as the
            // second argument.
            BaseConfirmDialog.newInstance("系统参数异常, 点击重试", true,true,"取消", "重试", object : ConfirmCallback {
                override fun onCancel() {}

                override fun onConfirm() {
                    mPermissionViewModel.request.loadPermissions(getBillDirection(), true)
                }

            }).show(supportFragmentManager, "")
            // False blocks the caller, so startAddBillActivity is not reached on this tap.
            return false
        }
        return true
    }

    private class SearchAction(imgResId:Int, private val activity:PdaCheckHomeBaseActivity) : ImageAction(imgResId) {
        override fun getActionView(parent: ViewGroup): View {
            val searchActionView = super.getActionView(parent)
            // 40pt converted to pixels is applied left and right so the search icon gets a wider
            // touch area.
            val padding = AdaptScreenUtils.pt2Px(40f)
            searchActionView.setPadding(padding,0,padding,0)
            return searchActionView
        }

        override fun onActionClick(v: View) {
            activity.openSearch()
        }
    }

    private class AddBillAction(title:String, private val activity:PdaCheckHomeBaseActivity) :
        TextAction(title) {
            override fun getActionView(parent: ViewGroup?): View {
                val addBill = super.getActionView(parent)

                // Only right padding is added, keeping the text close to its left icon.
                addBill.setPadding(0,0,AdaptScreenUtils.pt2Px(22f),0)

                // The styling is applied only when the base action view is a TextView; any other
                // view is returned as is.
                if(addBill is TextView) {
                    addBill.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pda_add_bill_icon, 0 ,0 ,0)
                    addBill.setTextColor(Color.WHITE)
                    addBill.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(32f).toFloat())
                    addBill.setCompoundDrawablePadding(AdaptScreenUtils.pt2Px(10f))
                }
                return addBill
            }

            override fun onActionClick(v: View?) {
                // Called with no bill, so the subclass starts the bill screen in add mode while
                // the same permission check still applies.
                activity.gotToAddBillActivity()
            }
        }

    override fun getCurrentFragment(): Fragment? {
        // Safe calls mean this returns null before the binding or adapter exists, or when the
        // adapter is not a PdaTabAdapter.
        val pager = binding?.viewPager
        val adapter = pager?.adapter as? PdaTabAdapter
        return adapter?.getCurrentFragment()
    }
}
