/*
 * Runs the home screen for outgoing allocation bills, with five status tabs in a ViewPager and
 * title-bar actions for searching and for creating a bill. bindData gives the global state view
 * model to the shared allocate config holder, starts loading permissions, puts the two actions
 * into the page view model and then builds the tabs. Each tab position maps to a bill status code
 * that is passed to a routed fragment. Fragments are cached under that code so getCurrentFragment
 * can find them again. Creating a bill goes through checkPermission, which offers a retry dialog
 * while permissions are still missing.
 */
package com.daldenia.app.pda.allocate.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import config.AllocateConfigHolder
import build.BR
import com.google.android.material.tabs.TabLayout
import com.quarinex.common.dialog.BaseConfirmDialog
import com.quarinex.common.utils.gone
import com.quarinex.common.utils.visible
import com.quarinex.component.view.titlebar.ActionList
import com.quarinex.component.view.titlebar.ActionView
import com.quarinex.component.view.titlebar.BaseAction
import com.quarinex.router.Router
import com.daldenia.app.pda.R
import com.daldenia.app.pda.adapter.PdaTabAdapter
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutHomeViewModel
import com.daldenia.app.pda.databinding.PdaAllocateOutgoingHomeLayoutBinding
import com.daldenia.app.pda.ui.mvvm.viewmodel.PdaAllocateGlobalStateViewModel
import callback.ConfirmCallback
import app.ui.DisplayUtils
import app.listdata.DataBindingConfig
import router.Route

@Route(path = "padallocateouthome")
class PdaAllocateOutHomeActivity : PdaAllocateHomeBaseActivity<PdaAllocateOutgoingHomeLayoutBinding, PdaAllocateOutHomeViewModel>() {


    private lateinit var mViewPager: ViewPager

    /**
     * Tab order matters: the position-to-status mapping in setupTabs and the one in
     * getCurrentFragment both assume this exact list, so all three must change together.
     */
    private val titleList = mutableListOf("全部", "草稿", "待审核", "已审核", "已验收")
    /**
     * Holds at most one fragment per status code (-2, 0, -1, 1 or 3). It is filled lazily by the
     * tab adapter's fragment lambda.
     */
    private val mFragments = mutableMapOf<Int, Fragment>()

    override fun getLayoutId(): Int = R.layout.pda_allocate_outgoing_home_layout

    override fun getPageViewModel(): PdaAllocateOutHomeViewModel {
        return getActivityViewModel(PdaAllocateOutHomeViewModel::class.java)
    }

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(getLayoutId())
            .bindVariable(
                BR.vm,
                mPageViewModel
            )
    }

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        // This runs before setupTabs, so the holder already has the global state view model when
        // the tabs are built.
        AllocateConfigHolder.instance.get().let {
            it.setViewModel(getActivityViewModel(PdaAllocateGlobalStateViewModel::class.java))
        }
        // This is the first permission load. If the result is still null when the add action is
        // tapped, checkPermission treats it as a failure.
        permissionViewModel.request.loadPermissions()
        //绑定
        mPageViewModel.actions.let {
            ActionList().apply {
                add(object : BaseAction(R.drawable.pda_search_icon) {
                    override fun createView(parent: ViewGroup): View {
                        return super.createView(parent).apply {
                            setPadding(DisplayUtils.dpToPx(11f), 0, DisplayUtils.dpToPx(11f), 0)
                        }
                    }

                    override fun onClick(view: View) {
                        startSearchActivity(1)
                    }
                })

                add(object : ActionView {
                    override fun createView(parent: ViewGroup): View {
                        // Inflated without a parent, so the layout's own root layout params are
                        // dropped. The 11dp side padding matches the search action.
                        return LayoutInflater.from(mContext)
                            .inflate(
                                R.layout.pda_allocation_add_bill_action_layout,
                                null
                            ).apply {
                                setPadding(DisplayUtils.dpToPx(11f), 0, DisplayUtils.dpToPx(11f), 0)
                            }
                    }

                    override fun onClick(view: View) {
                        // Nothing is opened while permissions are missing. The retry dialog is the
                        // only feedback, and the user must tap again after retrying.
                        if (!checkPermission()) {
                            return
                        }
                        //start create
                        Router.getInstance().build("pdaallocateoutdetail").navigation(this@PdaAllocateOutHomeActivity)
                    }

                })

            }.also { actionList ->
                it.set(actionList)
            }
        }
        setupTabs()
    }



    /**
     * Returns true only when userPermission holds a value. Otherwise it shows a cancel/retry
     * dialog and returns false. Retry reloads permissions with the flag set to true, and cancel
     * does nothing.
     */
    fun checkPermission(): Boolean {
        if (permissionViewModel.userPermission.value == null) {
            BaseConfirmDialog.newInstance(
                "系统参数异常, 点击重试",
                true,
                true,
                "取消",
                "重试",
                object : ConfirmCallback {
                    override fun onCancel() {

                    }

                    override fun onConfirm() {
                        // load permission data
                        permissionViewModel.request.loadPermissions(true)
                    }

                }
            ).show(supportFragmentManager, "")
            return false
        }
        return true
    }

    private fun setupTabs() {
        mViewPager = binding.viewPager
        // With five pages and a limit of five, every page stays attached once it is created, so
        // cached fragments keep their state across swipes.
        mViewPager.offscreenPageLimit = titleList.size
        val tabLayout = binding.tabLayout
        // The first lambda gives each page its title. The second lambda returns the cached
        // fragment for the page's status or builds one through the router with KEY_BILL_STATUS.
        // The !! throws if the router returns no fragment.
        val tabAdapter = PdaTabAdapter(supportFragmentManager, titleList.size, {
            return@PdaTabAdapter titleList[it]
        }, {
            // Example: position 2 (待审核) gives -1 and position 4 gives 3. Position 0 and any
            // unknown position fall to -2 (全部).
            val tabType = when (it) {
                1 -> {
                    //草稿
                    0
                }
                2 -> {
                    //待审核
                    -1
                }
                3 -> {
                    //已审核
                    1
                }
                4 -> {
                    //已验收
                    3
                }
                //全部
                else -> -2
            }
            (mFragments[tabType] ?: (Router.getInstance().build("padallocateouthomefragment")
                .withInt(
                    "KEY_BILL_STATUS",
                    tabType
                )
                .skip()
                .navigation(mContext) as Fragment?)?.also { fragment -> mFragments[tabType] = fragment })!!
        })
        mViewPager.adapter = tabAdapter
        tabLayout.setupWithViewPager(mViewPager)
        tabLayout.isTabIndicatorFullWidth = true
        val count = tabLayout.tabCount
        // The selection listener is added only after this loop, so tab 0, which is already
        // selected, gets its red title and visible icon set here by hand.
        for (i in 0 until count) {
            //绑定
            val rootView =
                LayoutInflater.from(mContext).inflate(
                    R.layout.pda_check_home_tab_item_layout,
                    tabLayout,
                    false
                )
            rootView.findViewById<TextView>(R.id.title).let { title ->
                title?.text = titleList[i]
                if (i == 0) {
                    title?.setTextColor(Color.parseColor("#FF5747"))
                    rootView.findViewById<View>(R.id.icon)?.visible()
                }
            }
            tabLayout.getTabAt(i)?.customView = rootView
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // Unselected tabs go back to the dark title with the icon hidden. This is the reverse
            // of onTabSelected below.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.title)
                        ?.setTextColor(Color.parseColor("#121212"))
                    it.findViewById<View>(R.id.icon)?.gone()
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.title)
                        ?.setTextColor(Color.parseColor("#FF5747"))
                    it.findViewById<ImageView>(R.id.icon)?.visible()
                }
            }

        })
    }

    override fun getCurrentFragment(): Fragment? {
        // fragments are cached under their bill status, not under the page position
        val billStatus = when (binding.viewPager.currentItem) {
            1 -> 0
            2 -> -1
            3 -> 1
            4 -> 3
            else -> -2
        }
        // Returns null when the fragment for the current page has not been created yet.
        return mFragments[billStatus]
    }
}
