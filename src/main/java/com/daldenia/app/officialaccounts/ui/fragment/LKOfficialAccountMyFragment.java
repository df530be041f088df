/*
 * Shows an account profile page: a collapsing header with avatar, name, counts and signature, and
 * below it a pager with two child tabs. Profile data arrives from the presenter through the View
 * callbacks; showSelectedAccount, showAccountList and showError each end the pull-to-refresh. The
 * needRefresh flag is set by bindData and by DelayEvent, and it decides whether a newly loaded
 * account is also pushed into both child tabs. Sharing fetches a share key, then calls
 * presenter.getInfo(), and showBigV hands the image url it receives to openPosterEditor. Event bus
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.daldenia.app.officialaccounts.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseAppEntity;
import com.quarinex.common.net.host.HostUrls;
import com.quarinex.common.share.sharekey.ShareKeyResponse;
import com.quarinex.common.share.sharekey.ShareKeyService;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.util.ScreenUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.ActionList;
import com.quarinex.component.view.titlebar.ImageAction;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.router.Router;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountMyContract;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountMyPresenter;
import com.daldenia.app.officialaccounts.util.AppBarStateChangeListener;
import com.daldenia.component.officialaccounts.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.officialaccounts.PersonSelectCallback;
import config.AppConfig;
import event.DelayEvent;
import event.TipsEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import track.TrackBuilder;
import image.AvatarTransformation;
import image.ImageTransitions;
import app.ui.DisplayUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the fragment and the contract View for its presenter, which is built by
 * createPresenter; every view callback below is driven by that presenter.
 */
public class LKOfficialAccountMyFragment extends BSBaseFragment<LKOfficialAccountMyContract.View, LKOfficialAccountMyPresenter> implements LKOfficialAccountMyContract.View {

    /**
     * Starts empty and is replaced only by a non-empty key from fetchShareKey; whatever it holds
     * when the poster is built goes into the bsharekey parameter of both poster links.
     */
    public String shareKey = "";
    /**
     * Set only when the host activity implements PersonSelectCallback and cleared in onDetach, so
     * showAccountList must tolerate null.
     */
    private PersonSelectCallback listener;
    private SmartRefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;
    private ImageView topLeftIcon;
    private ImageView topRightIcon;
    private ImageView avatarView;
    private LinearLayout switchAccountLayout;
    private TextView nameView;
    private TextView upvoteView;
    private TextView followCountView;
    private TextView signatureView;
    /**
     * Reused from the child fragment manager after recreation, otherwise created in setupTabs;
     * both must be non-null before showSelectedAccount pushes data into them.
     */
    private LKOfficialAccountZuopingFragment zuopingFragment;
    private LKOfficialAccountDongtaiFragment dongtaiFragment;
    private TitleBarLayout titleBar;
    /**
     * Tracks the visible tab so that onRefresh reloads the right child; it is updated by the tab
     * listener and by showZupingTab.
     */
    private Fragment currentFragment;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private PersonInfo personInfo;
    /**
     * True after bindData and after a DelayEvent; onRefresh clears it, so a pull refresh updates
     * only the header unless the presenter turns it back on through setNeedRefresh.
     */
    private boolean needRefresh;
    private ImageView tipsView;

    /**
     * Called from the share action. The key is requested on the io scheduler. A non-empty key is
     * stored, and presenter.getInfo() runs either way.
     */
    private void fetchShareKey() {
        Map<String, Object> params = new HashMap<>();
        // Uses the same page-level value as the track page id set in openPosterEditor.
        params.put("pagelevelid", "150280");
        new ShareKeyService().getShareKey("0001", params)
                .map(new Function<BaseAppEntity<ShareKeyResponse>, ShareKeyResponse>() {
                    @Override
                    public ShareKeyResponse apply(BaseAppEntity<ShareKeyResponse> entity) throws Exception {
                        return entity.getContent();
                    }
                })
                .map(new Function<ShareKeyResponse, String>() {
                    @Override
                    public String apply(ShareKeyResponse shareKeyResponse) throws Exception {
                        return shareKeyResponse.getResult();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String shareKey) throws Exception {
                        // An empty key keeps the previous shareKey; the poster is still made.
                        if (!TextUtils.isEmpty(shareKey)) {
                            LKOfficialAccountMyFragment.this.shareKey = shareKey;
                        }
                        presenter.getInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the poster is still requested, and it keeps the previous
                        // shareKey, which is "" if no key ever arrived.
                        presenter.getInfo();
                    }
                });
    }

    /**
     * Nothing happens until personInfo is set, because its id is read first. The map is serialized
     * with fastjson and passed as "shareInfo" to the "posteredith5" route.
     */
    private void openPosterEditor(String url) {
        if (personInfo == null) {
            return;
        }
        // For example, id 42 gives "42", which goes into both the QR code link and the
        // mini-program path.
        long accountId = personInfo.getId();
        String accountIdStr = accountId + "";

        String platformNum = AppConfigManager.getInstance().getLsLoginInfoModel().getPlatformNum();
        String entityId = AppConfigManager.getInstance().getLsLoginInfoModel().getDeptCode();

        Map<String, Object> bossDataMap = new HashMap<>();
        bossDataMap.put("cmsUrl", HostUrls.ServerHostUrls.appHostUrl + "cms/publish/999/lth.json");
        bossDataMap.put("posterId", "201");
        bossDataMap.put("isQRCode", "0");
        bossDataMap.put("mpType", "0");
        bossDataMap.put("userName", "YOUR_MINI_PROGRAM_ID");
        bossDataMap.put("mpThemeURL", url);
        // Values are concatenated raw, with no URL encoding. With platformNum "P1", entityId "D9",
        // id 42 and shareKey "k7" the query ends with
        // "&_platform_num=P1&entityid=D9&account_id=42&bsharekey=k7"; an empty key leaves a bare
        // "&bsharekey=".
        bossDataMap.put("shareCodeURL", "https://qrcode.example/minapi/open/v3/getwxacode"
                + "?scene=0&bus_type=2&code_type=2&cmd="
                + "lthpersonal" + "&_platform_num="
                + platformNum + "&entityid="
                + entityId + "&account_id="
                + accountIdStr
                + "&bsharekey="
                + shareKey);
        // Carries the same cmd, platform, entity, account and share key parameters as
        // shareCodeURL, so both entry points open the same personal page.
        bossDataMap.put("path", "/pages/index/index?cmd=" +
                "lthpersonal" + "&_platform_num="
                + platformNum + "&entityid="
                + entityId + "&account_id="
                + accountIdStr
                + "&bsharekey="
                + shareKey);
        bossDataMap.put("title", personInfo.getName());
        bossDataMap.put("name", personInfo.getName());
        bossDataMap.put("avatar", personInfo.getAvatar());
        bossDataMap.put("desc", personInfo.getDesc());

        // The key is left out entirely when tags are null or empty. Otherwise each tag is followed
        // by one space, so ["art","music"] becomes "art music " with a trailing space.
        if (personInfo.getTags() != null && !personInfo.getTags().isEmpty()) {
            String tag = "";
            for (String item : personInfo.getTags()) {
                tag = tag + item + " ";
            }
            bossDataMap.put("skill_tag", tag);
        }

        String creatorId = null;
        if (personInfo != null) {
            creatorId = Long.toString(personInfo.getId());
        }

        // The tracking ids ride inside the payload so the poster page can report views and clicks.
        bossDataMap.put("track", new TrackBuilder()
                .setPageId("150280")
                .setViewId("800448")
                .setClickId("800449")
                .build());
        // The map is a HashMap, so the key order in the JSON is not fixed; the receiver must look
        // values up by key.
        String bossData = JSON.toJSONString(bossDataMap);

        Bundle bundle = new Bundle();
        bundle.putString("shareInfo", bossData);
        Router.getInstance().build("posteredith5").with(bundle).navigation(getActivity());
    }

    /**
     * Runs after setupTabs at the end of initView, so setMultipleAccounts has no effect before
     * then because of its null check.
     */
    private void bindViews() {
        avatarView = (ImageView) findViewSafely(R.id.pic);
        switchAccountLayout = (LinearLayout) findViewSafely(R.id.ll_switch_account);

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the avatar opens account checking only when the switch row is showing,
                // which happens only after setMultipleAccounts(true).
                if (switchAccountLayout.getVisibility() == View.VISIBLE) {
                    presenter.checkAccounts();
                }
            }
        });
        switchAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.checkAccounts();
            }
        });

        nameView = (TextView) findViewSafely(R.id.name);
        upvoteView = (TextView) findViewSafely(R.id.zan_no);
        followCountView = (TextView) findViewSafely(R.id.guanzhu_no);
        signatureView = (TextView) findViewSafely(R.id.qianming);
    }

    /**
     * Both lists are cleared first, so calling this again does not leave duplicate tabs or titles
     * behind.
     */
    private void setupTabs() {
        titles.clear();
        fragments.clear();
        titles.add("作品");
        titles.add("动态");

        // After recreation the child manager already holds restored tab fragments; reusing them
        // keeps the held references pointing at the instances actually on screen instead of new,
        // detached copies.
        List<Fragment> existingFragments = getChildFragmentManager().getFragments();
        if (existingFragments != null && !existingFragments.isEmpty()) {
            for (Fragment fragment : existingFragments) {
                if (fragment instanceof LKOfficialAccountZuopingFragment) {
                    zuopingFragment = (LKOfficialAccountZuopingFragment) fragment;
                } else if (fragment instanceof LKOfficialAccountDongtaiFragment) {
                    dongtaiFragment = (LKOfficialAccountDongtaiFragment) fragment;
                }
            }
        }

        if (zuopingFragment == null) {
            zuopingFragment = LKOfficialAccountZuopingFragment.newInstance(new Bundle());
        }
        if (dongtaiFragment == null) {
            dongtaiFragment = LKOfficialAccountDongtaiFragment.newInstance(new Bundle());
        }

        fragments.add(zuopingFragment);
        fragments.add(dongtaiFragment);
        currentFragment = zuopingFragment; // 初始化 currentFragment
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count (2), so neither child is destroyed when switching tabs
        // and their held references stay live.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        // 绑定TabLayout和ViewPager
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabIndicatorFullWidth(true);
        // Zero height hides the built-in indicator; the icon in each custom tab view serves as the
        // indicator instead.
        tabLayout.setSelectedTabIndicatorHeight(0);

        // 设置自定义tab view
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Custom views are set after setupWithViewPager because that call rebuilds the tabs
            // from the adapter's titles.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = pagerAdapter.createTabView(i);
            tab.setCustomView(tabView);
        }

        // 为TabLayout添加tab选择监听器,用于保存当前选中的fragment
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(Color.parseColor("#FF5747"));
                ((ImageView) tab.getCustomView().findViewById(R.id.icon)).setVisibility(View.VISIBLE);
                // Positions follow the order in which the fragments were added: 0 is
                // zuopingFragment and 1 is dongtaiFragment.
                switch (tab.getPosition()) {
                    case 0:
                        currentFragment = zuopingFragment;
                        break;
                    case 1:
                        currentFragment = dongtaiFragment;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.title)).setTextColor(Color.parseColor("#333333"));
                ((ImageView) tab.getCustomView().findViewById(R.id.icon)).setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void requestPersonInfo() {
        presenter.getPersonInfo();
    }

    /**
     * Reloads the header through the presenter and refreshes only the visible tab; the works tab
     * reloads its data, while the other tab is only reset to its empty view.
     */
    private void onRefresh(RefreshLayout layout) {
        needRefresh = false;
        requestPersonInfo();
        if (currentFragment instanceof LKOfficialAccountZuopingFragment) {
            ((LKOfficialAccountZuopingFragment) currentFragment).refreshData();
        } else if (currentFragment instanceof LKOfficialAccountDongtaiFragment) {
            ((LKOfficialAccountDongtaiFragment) currentFragment).showEmptyView();
        }
    }

    @Override
    public void showBigV(String thpImg) {
        // Passes the image url on as the poster theme; openPosterEditor returns without navigating
        // if no account has been loaded.
        openPosterEditor(thpImg);
    }

    @Override
    public void showInfo(String content) {
        // The content is ignored, and the same share-failure toast is shown for every message.
        showToast("分享失败");
    }

    @Override
    public void setMultipleAccounts(boolean multiple) {
        // Null before bindViews has run, so an early presenter call is dropped instead of
        // crashing.
        if (switchAccountLayout != null) {
            switchAccountLayout.setVisibility(multiple ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showSelectedAccount(PersonInfo personInfo) {
        // The account is stored before validation, so an object with id 0 is kept even though
        // nothing is displayed for it.
        this.personInfo = personInfo;
        if (personInfo == null || personInfo.getId() == 0) {
            return;
        }
        bindPersonInfo();
        // Child tabs receive the account only when a refresh was requested, which avoids reloading
        // them after a header-only pull refresh.
        if (needRefresh) {
            zuopingFragment.setPersonInfo(this.personInfo);
            dongtaiFragment.setPersonInfo(this.personInfo);
        }
    }

    private void bindPersonInfo() {
        // The RESOURCE disk cache stores the transformed avatar, so later loads skip the
        // transformation; finishRefresh at the end stops the spinner on success.
        Glide.with(context)
                .load(personInfo.getAvatar())
                .transform(new AvatarTransformation(context))
                .placeholder(R.drawable.officialaccount_icon_user_avatar)
                .transition(ImageTransitions.defaultTransition())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(avatarView);
        nameView.setText(personInfo.getName());
        upvoteView.setText(personInfo.getUpvote_count());
        followCountView.setText(personInfo.getFollow_count());
        signatureView.setText(personInfo.getDesc());
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
        // Ends the spinner on failure as well, so the refresh indicator never stays stuck.
        refreshLayout.finishRefresh();
    }

    @Override
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * Does nothing before initView has created the pager; otherwise it switches to the first tab
     * and points currentFragment at it directly.
     */
    public void showZupingTab() {
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
            currentFragment = zuopingFragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.officialaccount_my_layout;
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Marks the first account load as one that must also populate both child tabs.
        setNeedRefresh(true);
    }

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
    }

    @Override
    public LKOfficialAccountMyPresenter createPresenter() {
        return new LKOfficialAccountMyPresenter();
    }

    /**
     * Order matters here: the refresh layout and app bar are wired first, tabLayout and viewPager
     * must be found before setupTabs reads them, and bindViews comes last.
     */
    @Override
    public void initView(View root) {
        super.initView(root);
        EventBusHelper.register(this);
        final FragmentActivity activity = getActivity();

        refreshLayout = (SmartRefreshLayout) findViewSafely(R.id.srl_layout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));

        appBarLayout = (AppBarLayout) findViewSafely(R.id.appBarLayout);
        topLeftIcon = (ImageView) findViewSafely(R.id.top_left_icon);
        topRightIcon = (ImageView) findViewSafely(R.id.top_right_icon);
        // The corner icons are hidden only when the bar is fully collapsed; every other state
        // shows them.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                if (state == State.EXPANDED) {
                    topLeftIcon.setVisibility(View.VISIBLE);
                    topRightIcon.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    topLeftIcon.setVisibility(View.GONE);
                    topRightIcon.setVisibility(View.GONE);
                } else {
                    topLeftIcon.setVisibility(View.VISIBLE);
                    topRightIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        this.titleBar = (TitleBarLayout) findViewSafely(R.id.title_bar);
        StatusBarHelper.setStatusBarColor(activity, titleBar, R.color.officialaccount_titlebar, true);
        StatusBarHelper.setLightMode(getActivity());
        TitleBarUtils.initTitleBar(titleBar, activity, "童趣", null, true);
        titleBar.setTitleTextSize(18);
        // 角标提示
        tipsView = (ImageView) findViewSafely(R.id.tips);
        //编辑按钮、分享按钮（分享仅限童话邦）
        ActionList rightAction = new ActionList();

        // One app configuration gets both edit and share actions; the other gets only the edit
        // action, padded like the share button.
        if (AppConfig.isThbApp()) {
            //编辑按钮
            ImageAction deployAction = new ImageAction(R.drawable.officialaccount_home_bianji_icon) {
                @Override
                public void performAction(View v) {
                    // Editing requires a loaded account with a non-empty name; the account is
                    // passed to the edit screen as a Serializable extra.
                    if (personInfo == null || TextUtils.isEmpty(personInfo.getName())) {
                        return;
                    }
                    Router.getInstance()
                            .build("officialaccountperon")
                            .withSerializable("info", personInfo)
                            .navigation(LKOfficialAccountMyFragment.this.getActivity());
                }

                @Override
                public ViewGroup.LayoutParams getLayoutParams() {
                    // Gives the edit icon a fixed 32 by 28 dp slot, converted to pixels for this
                    // context.
                    return new ViewGroup.MarginLayoutParams(ScreenUtils.dpToPx(LKOfficialAccountMyFragment.this.context, 32),
                            ScreenUtils.dpToPx(LKOfficialAccountMyFragment.this.context, 28));
                }
            };

            //分享按钮
            ImageAction shareAction = new ImageAction(R.drawable.officialaccount_home_fenxiang_icon) {
                @Override
                public void performAction(View v) {
                    // Starts the share chain; the key request runs on the io scheduler, and the
                    // poster follows through presenter.getInfo().
                    fetchShareKey();
                }

                @Override
                public View createView(ViewGroup viewGroup) {
                    View view = super.createView(viewGroup);
                    view.setPadding(DisplayUtils.dpToPx(13), 0, DisplayUtils.dpToPx(13), 0);
                    return view;
                }
            };
            rightAction.add(deployAction);
            rightAction.add(shareAction);
        } else {
            //编辑按钮
            rightAction.add(new ImageAction(R.drawable.officialaccount_home_bianji_icon) {
                @Override
                public View createView(ViewGroup viewGroup) {
                    View view = super.createView(viewGroup);
                    view.setPadding(DisplayUtils.dpToPx(13), 0, DisplayUtils.dpToPx(13), 0);
                    return view;
                }

                @Override
                public void performAction(View v) {
                    if (personInfo == null || TextUtils.isEmpty(personInfo.getName())) {
                        return;
                    }
                    Router.getInstance()
                            .build("officialaccountperon")
                            .withSerializable("info", personInfo)
                            .navigation(LKOfficialAccountMyFragment.this.getActivity());
                }
            });
        }
        titleBar.setRightActionList(rightAction);
        tabLayout = (TabLayout) findViewSafely(R.id.tab_layout);
        viewPager = (ViewPager) findViewSafely(R.id.view_pager);

        setupTabs();
        bindViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a host that implements the callback receives account lists; for any other host they
        // are dropped.
        if (activity instanceof PersonSelectCallback) {
            listener = (PersonSelectCallback) activity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration happens in onDestroy rather than onDestroyView, so events can still
        // arrive while the view is torn down and rebuilt.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * A creation event reloads the whole page; a delayed event waits 1500 ms before marking a
     * refresh and requesting the account; any other event does both at once.
     */
    public void onEventMainThread(DelayEvent event) {
        if (event != null && event.isCreat()) {
            reloadPage();
        } else if (event.isNeedDelay()) {
            // Handler() binds to the looper of the thread that delivers the event, and the delayed
            // task runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setNeedRefresh(true);
                    requestPersonInfo();
                }
            }, 1500);
        } else {
            needRefresh = true;
            requestPersonInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reapplies the light status bar whenever the pager makes this page visible, but only
        // after initView has set titleBar and while an activity is attached.
        if (titleBar != null && isVisibleToUser && getActivity() != null) {
            StatusBarHelper.setLightMode(getActivity());
        }
    }

    @Override
    public void showAccountList(List<PersonInfo> personInfos) {
        // Forwards the loaded accounts to the host for selection; the refresh ends whether or not
        // a host listener exists.
        if (listener != null) {
            listener.onPersonsLoaded(personInfos);
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Keeps a reference to the outer fragments list rather than a copy, and reads page titles from
     * the outer titles list, so the two lists must stay in the same order.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * 创建自定义tab view
         */
        public View createTabView(int position) {
            // Tab 0 is styled as selected here because setupWithViewPager selects it before the
            // selection listener is attached, so onTabSelected never styles it.
            View view = LayoutInflater.from(context).inflate(R.layout.lk_official_account_item_my_tab, null);
            TextView textView = (TextView) view.findViewById(R.id.title);
            textView.setText(titles.get(position));
            ImageView icon = (ImageView) view.findViewById(R.id.icon);
            if (position == 0) { // 第一个tab默认选中
                textView.setTextColor(Color.parseColor("#FF5747"));
                icon.setVisibility(View.VISIBLE);
            }
            return view;
        }
    }

    /**
     * Shows or hides the corner badge according to the event's flag.
     */
    public void onEventMainThread(TipsEvent event) {
        if (event != null && event.isShow()) {
            tipsView.setVisibility(View.VISIBLE);
        } else if (!event.isShow()) {
            tipsView.setVisibility(View.GONE);
        }
    }

    /**
     * A null bundle is replaced with an empty one, so the fragment always has arguments.
     */
    public static LKOfficialAccountMyFragment newInstance(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        LKOfficialAccountMyFragment fragment = new LKOfficialAccountMyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
