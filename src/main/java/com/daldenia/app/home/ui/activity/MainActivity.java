/*
 * Hosts the app's bottom-tab main screen, where each tab link opens an H5 fragment. Tabs come from
 * the presenter's cached list, or from a one-tab default when the cache is empty, and
 * showBottomNav saves where the message tab sits. The back key walks back through the current H5
 * page, then returns to tab 0, and on tab 0 needs two presses within 2 s before an exit event is
 * posted. onCreate sets WebView.hostContext and the static weak instance, and schedules an update
 * check; onDestroy clears them along with every pending handler callback. Login events reload the
 * config.
 */
package com.daldenia.app.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import toast.ToastUtils;

import com.blankj.utilcode.util.ResourceUtils;
import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.basic.utils.preferences.PreferencesHelper;
import com.quarinex.common.ui.main.tabbar.BottomBarItem;
import com.quarinex.basic.view.tabbar.BottomBarLayout;
import com.quarinex.common.ui.main.tabbar.BottomBarModel;
import com.quarinex.common.app.AppStartHelper;
import com.quarinex.common.event.LSAppExitEvent;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.h5.BaseH5Fragment;
import com.quarinex.common.h5.BaseH5FragmentWithTitle;
import com.quarinex.common.main.BSMainActivity;
import com.quarinex.common.update.UpdateManager;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.eventbus.LoginEvent;
import com.quarinex.component.function.kwim.KWIMMessageTabChangeEvent;
import com.quarinex.component.view.WebView;
import com.daldenia.app.home.R;
import com.daldenia.app.home.mvp.MainContract;
import com.daldenia.app.home.mvp.MainPresenter;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import router.Route;
import constants.PageType;

@Route(path = "main")
public class MainActivity extends BSMainActivity<MainContract.View, MainPresenter> implements MainContract.View, BottomBarLayout.OnItemSelectedListener, BottomBarLayout.OnItemInterceptListener {

    private boolean backPressedOnce;
    /**
     * One handler serves both the 2000 ms back-press reset and the 1500 ms update check, so
     * onDestroy can cancel both with a single call.
     */
    private final Handler handler = new Handler();
    /**
     * Runs 2000 ms after the first back press on tab 0, so only a second press inside that window
     * exits.
     */
    private final Runnable resetBackPressedRunnable = () -> backPressedOnce = false;
    /**
     * 当前 main activity 实例
     */
    public static WeakReference<MainActivity> currentInstance;

    @Override
    public Fragment createFragmentForLink(String link) {
        return BaseH5FragmentWithTitle.createWindow(link, true);
    }

    @Override
    public void bindFragments(List<Fragment> fragments, List<BottomBarModel> tabs) {
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Starts the presenter's config load each time data is bound; login events call the same
        // method again.
        getPresenter().getConfig();
    }

    @Override
    public void onTabSelected(BottomBarItem bottomBarItem, int position) {
        super.onTabSelected(bottomBarItem, position);
        // The base class still handles the selection, but positions at or past the end of tabs
        // stop here; with 3 tabs, position 3 returns without opening a link.
        if (tabs.size() <= position) {
            return;
        }
        BottomBarModel tabBean = tabs.get(position);
        openOriginLink(tabBean.getOriginLink());
    }

    private void openOriginLink(String originLink) {
    }

    @Override
    public void showBottomNav(List<BottomBarModel> tabList) {
        setTabs(tabList);
        for (int i = 0; i < tabList.size(); i++) {
            BottomBarModel tab = tabList.get(i);
            // The return stops at the first link containing "immsgbox", so -1 is stored only when
            // no tab matches; for links [home, immsgbox, mine] the stored value is 1 and no event
            // is posted.
            if (!TextUtils.isEmpty(tab.getLink()) && tab.getLink().contains("immsgbox")) {
                PreferencesHelper.putInt("extra_tab_im_position", i);
                if (i == 0) {
                    // Posted only when the message tab is the very first tab.
                    EventBusHelper.post(new KWIMMessageTabChangeEvent(true));
                }
                return;
            }
        }
        PreferencesHelper.putInt("extra_tab_im_position", -1);
    }

    @Override
    public boolean onTabInterceptor(BottomBarItem bottomBarItem, int position) {
        // Returning false lets every tab selection go through.
        return false;
    }

    @Override
    public List<BottomBarModel> getBottomTabs() {
        List<BottomBarModel> tabList = getPresenter().getCacheTabs();
        // A non-empty cached list wins and sets cacheTabs to true; a null or empty one falls back
        // to getDefaultNav, which sets it to false.
        if (tabList != null && tabList.size() > 0) {
            cacheTabs = true;
            return tabList;
        }
        return getDefaultNav();
    }

    @Override
    public List<BottomBarModel> getDefaultNav() {
        // The default bar holds a single "mine" tab, whose link carries the command minehomepage.
        List<BottomBarModel> defaultTabs = new ArrayList<>();

        BottomBarModel mine = new BottomBarModel();
        mine.setContentText("我的");
        mine.setParam("我的");
        mine.setLink(String.format("https://app.store.example?cmd=%s", "minehomepage"));
        mine.setTextColor("#AEAEAE");
        mine.setSelectedColor("#4293FE");
        mine.setNormalDrawable(ResourceUtils.getDrawable(R.drawable.tlr_main_tab_mine));
        mine.setSelectedDrawable(ResourceUtils.getDrawable(R.drawable.tlr_main_tab_mine_on));
        defaultTabs.add(mine);

        cacheTabs = false;
        return defaultTabs;
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the visible fragment, so pages it started for a result receive
        // them; it is skipped when no fragment is current.
        if (getCurrentFragment() != null) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Off the first tab, a back press is always used up here: the H5 page steps back if it has
        // history, and otherwise tab 0 is selected.
        if (getCurrentItem() != 0) {
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof BaseH5Fragment) {
                final BaseH5Fragment baseH5Fragment = (BaseH5Fragment) fragment;
                if (baseH5Fragment.canGoBack()) {
                    baseH5Fragment.goBack();
                    return;
                }
            }
            selectTab(0);
            return;
        }
        // The first press on tab 0 arms the flag and shows a toast; a second press before the
        // reset runs posts LSAppExitEvent with this activity's hash code and then lets super
        // finish.
        if (!backPressedOnce) {
            backPressedOnce = true;
            ToastUtils.show(activity, "再按一次退出");

            handler.postDelayed(resetBackPressedRunnable, 2000);
            return;
        }

        EventBusHelper.post(new LSAppExitEvent(hashCode()));

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so anything in the base setup that reads
        // WebView.hostContext already finds this activity.
        WebView.hostContext = this;
        super.onCreate(savedInstanceState);
        checkAppUpdate();
        // 赋值当前实例
        currentInstance = new WeakReference<>(this);
        AppStartHelper.handleIntent(this, getIntent());
    }

    @Override
    public void onDestroy() {
        WebView.hostContext = null;
        // A null token removes every pending runnable, including the back-press reset and the
        // delayed update check, so neither runs after destruction.
        handler.removeCallbacksAndMessages(null);
        MobclickAgent.onKillProcess(getApplicationContext());
        super.onDestroy();
        if (currentInstance != null) {
            currentInstance.clear();
            currentInstance = null;
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see this one instead of the launch
        // intent.
        setIntent(intent);
        // When "isHome" is true, the first tab is selected before the intent is handled.
        boolean gotoHome = intent.getBooleanExtra("isHome", false);
        if (gotoHome) {
            selectTab(0);
        }
        AppStartHelper.handleIntent(this, intent);
        // 没登陆
        if (!AppConfigManager.getInstance().isLogin()) {
            onSessionInvalid();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppStartHelper.trackResume(this);
    }

    @Override
    public void onEventMainThread(LoginEvent loginEvent) {
        // resetSelection is true only when the code equals PageType.LOGIN; other codes keep the
        // current tab while the config reloads.
        boolean isSwitchAccount = loginEvent.getCode() == PageType.LOGIN;
        resetSelection = isSwitchAccount;
        getPresenter().getConfig();
        UVBaseApplication.Companion.getInstance().updateLoginEvent(true);
    }

    private void checkAppUpdate(){
        // The check runs 1500 ms after onCreate, unless onDestroy removes it first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UpdateManager.checkUpdateIfAllowed(MainActivity.this);
            }
        }, 1500);
    }

}
