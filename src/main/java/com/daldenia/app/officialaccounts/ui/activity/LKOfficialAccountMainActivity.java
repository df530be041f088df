/*
 * Hosts the official-account home screen: a bottom tab bar whose tabs switch fragments that are
 * managed by hand inside a content area, with two extra tabs when AppConfig.isThbApp() is true.
 * Four parallel lists (titles, selected icons, unselected icons, fragments) are filled together,
 * so one tab position indexes all of them. The ViewPager only carries blank placeholder pages to
 * drive the TabLayout, while showFragment swaps the visible content through hide, show and add
 * transactions. A loaded account list opens a switch dialog, and EventBus events either return to
 * the first tab or rebuild the customer tracking fragment.
 */
package com.daldenia.app.officialaccounts.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.quarinex.basic.utils.preferences.Preferences;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.view.NoScrollViewPager;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.app.officialaccounts.ui.dialog.LKOfficialAccountSwitchDialog;
import com.daldenia.app.officialaccounts.ui.fragment.LKOfficalAccountMaterialFragment;
import com.daldenia.app.officialaccounts.ui.fragment.LKOfficialAccountMsgFragment;
import com.daldenia.app.officialaccounts.ui.fragment.LKOfficialAccountMyFragment;
import com.daldenia.app.officialaccounts.ui.fragment.LKOfficialAccountPublishFragment;
import com.daldenia.app.officialaccounts.ui.fragment.LKOfficialAccountUserDataFragment;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountMainContract;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountMainPresenter;
import com.daldenia.component.officialaccounts.R;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

import router.Route;

import event.DelayEvent;
import events.RefreshEvent;

/**
 * 公众号
 */
@Route(path = "officialaccountmain")
public class LKOfficialAccountMainActivity extends BSBaseActivity<LKOfficialAccountMainContract.View, LKOfficialAccountMainPresenter>
        implements LKOfficialAccountMainContract.View, LKOfficialAccountSwitchDialog.AccountSource {
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Parallel to titles, iconSelected and iconUnSelected; all four must keep the same length and
     * order, since a tab position indexes each of them.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Integer> iconSelected = new ArrayList<>();
    private ArrayList<Integer> iconUnSelected = new ArrayList<>();
    /**
     * The fragment now shown in content_layout; it is null before the first showFragment call and
     * briefly while the tracking fragment is being replaced.
     */
    private Fragment currentFragment;
    private MainPagerAdapter pagerAdapter;
    private LKOfficialAccountMyFragment myFragment;

    /**
     * Both AccountSource methods defer to the presenter, which holds the list stored in
     * onPersonsLoaded.
     */
    @Override
    public List<PersonInfo> getAccountList() {
        return presenter.getAccountList();
    }

    @Override
    public void onAccountSelected(PersonInfo personInfo) {
        presenter.selectAccount(personInfo);
    }
    @Override
    public LKOfficialAccountMainPresenter createPresenter() {
        return new LKOfficialAccountMainPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lk_official_account_main_layout;
    }
    /**
     * Same effect as onAccountSelected: both paths end in presenter.selectAccount.
     */
    @Override
    public void onPersonSelected(PersonInfo person) {
        // 选择人员
        presenter.selectAccount(person);
    }
    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Loading starts after the base binding; its result arrives in onPersonsLoaded.
        loadData();
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The onEventMainThread handlers receive events between this registration and the
        // unregistration in onDestroy.
        EventBusHelper.register(this);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // The views must be found before initTabs, which configures them.
        initTabs();
    }

    /**
     * 对应标签
     */
    private void initTabs() {
        titles.add("我的");
        iconSelected.add(R.drawable.officialaccount_my_select);
        iconUnSelected.add(R.drawable.officialaccount_my_unselect);
        myFragment = new LKOfficialAccountMyFragment();
        fragments.add(myFragment);
        // Tab order is 我的, optional 素材, 发布, 消息, optional 客户追踪: three tabs normally, five when
        // isThbApp() is true.
        if (AppConfig.isThbApp()) {
            titles.add("素材");
            iconSelected.add(R.drawable.officialaccount_material_icon_select);
            iconUnSelected.add(R.drawable.officialaccount_material_icon_unselect);
            fragments.add(new LKOfficalAccountMaterialFragment());
        }
        titles.add("发布");
        Fragment fabufragment = new LKOfficialAccountPublishFragment();
        iconSelected.add(R.drawable.officialaccount_fabu_select);
        iconUnSelected.add(R.drawable.officialaccount_fabu_unselect);
        fragments.add(fabufragment);
        titles.add("消息");
        iconSelected.add(R.drawable.officialaccount_xiaoxi_select);
        iconUnSelected.add(R.drawable.officialaccount_xiaoxi_unselect);
        fragments.add(new LKOfficialAccountMsgFragment());
        if (AppConfig.isThbApp()) {
            titles.add("客户追踪");
            iconSelected.add(R.drawable.officialaccount_user_data_select);
            iconUnSelected.add(R.drawable.officialaccount_user_data_unselect);
            fragments.add(new LKOfficialAccountUserDataFragment());
        }

        // The first fragment is shown directly, because the pager built next holds only
        // placeholders and never displays these fragments itself.
        showFragment(0);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeping every page offscreen stops the pager from destroying and recreating its
        // placeholder pages.
        viewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());
        viewPager.setScrollble(false);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabIndicatorFullWidth(true);
        tabLayout.setSelectedTabIndicatorHeight(0);
        // setupWithViewPager creates one tab per pager page, so the tab count matches the lists,
        // and each tab gets its custom view from createTabView.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(this.pagerAdapter.createTabView(i));
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // On selection the tab takes the highlight color and the selected icon for its
                // position, then the content swaps to the matching fragment; onTabUnselected below
                // reverts the color and icon.
                TextView txt_title = (TextView) tab.getCustomView().findViewById(R.id.title);
                txt_title.setTextColor(Color.parseColor("#FF5747"));
                ImageView iv_content = tab.getCustomView().findViewById(R.id.icon);
                iv_content.setImageResource(iconSelected.get(tab.getPosition()));

                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView txt_title = (TextView) tab.getCustomView().findViewById(R.id.title);
                txt_title.setTextColor(Color.parseColor("#666666"));
                ImageView iv_content = (ImageView) tab.getCustomView().findViewById(R.id.icon);
                iv_content.setImageResource(iconUnSelected.get(tab.getPosition()));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the page only from the first tab; from any other tab it returns to tab 0
        // instead.
        if (currentFragment != null && currentFragment instanceof LKOfficialAccountMyFragment) {
            finishPage();
        } else {
            // Moving the pager selects tab 0, and its listener already calls showFragment(0), so
            // the direct call that follows does nothing because currentFragment already matches.
            viewPager.setCurrentItem(0);
            showFragment(0);
        }
    }

    /**
     * fragment懒加载
     */
    private synchronized void showFragment(int index) {
        // With no fragments there is nothing to show.
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        // An index past the end falls back to the last fragment; for example, index 4 with three
        // tabs shows index 2.
        index = Math.min(index, fragments.size() - 1);

        Fragment fragment = fragments.get(index);

        // Showing the fragment that is already current does nothing.
        if (currentFragment != fragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (currentFragment != null) {
                fragmentManager.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
            }

            currentFragment = fragment;
            // When a stored PersonInfo exists, its id is passed as the lkerNum argument. Arguments
            // are set only while the fragment's state is not saved, because setArguments is not
            // allowed after that.
            PersonInfo info = Preferences.getObject(PersonInfo.class);
            if (info != null) {
                Bundle bundle = currentFragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("lkerNum", Long.toString(info.getId()));
                if (!currentFragment.isStateSaved()) {
                    currentFragment.setArguments(bundle);
                }
            }

            if (fragment.isAdded()) {
                fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            } else {
                // A fragment that is not yet added is removed and then added into content_layout
                // in two separate transactions; commitAllowingStateLoss lets both commit even
                // after the state is saved.
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                fragmentManager.beginTransaction().add(R.id.content_layout, fragment).commitAllowingStateLoss();
            }
        }
    }

    private void loadData() {
        presenter.loadAccountList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onPersonsLoaded(List<PersonInfo> persons) {
        // The list is stored in the presenter first, so getAccountList can return it once the
        // switch dialog is shown.
        presenter.setAccountList(persons);
        LKOfficialAccountSwitchDialog.SwitchDialogBuilder builder = new LKOfficialAccountSwitchDialog.SwitchDialogBuilder();
        LKOfficialAccountSwitchDialog dialog = builder.build();
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * tab 适配器
     */
    public class MainPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * This list is separate from the activity's fragment list: the constructor uses only that
         * list's size and fills this one with the same number of empty Fragment instances.
         */
        private List<Fragment> fragments = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            int count = fragments.size();
            for (int i = 0; i < count; i++) {
                this.fragments.add(new Fragment());
            }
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
            // Titles come from the activity's list, and the TabLayout reads them during
            // setupWithViewPager.
            return titles.get(position);
        }

        public View createTabView(int index) {
            View view = LayoutInflater.from(activity).inflate(R.layout.lk_official_account_item_home_tab, null);
            TextView txt_title = (TextView) view.findViewById(R.id.title);
            txt_title.setText(titles.get(index));
            ImageView iv_content = view.findViewById(R.id.icon);

            iv_content.setImageResource(iconUnSelected.get(index));
            // Tab 0 starts in the selected style because initTabs shows fragment 0 first, and the
            // selection listener is attached only after the tabs are built.
            if (index == 0) {
                txt_title.setTextColor(Color.parseColor("#FF5747"));
                iv_content.setImageResource(iconSelected.get(0));
            }
            return view;
        }
    }

    @Override
    public void onTokenReceived(String msg) {
        showToast(msg);
    }

    public void onEventMainThread(RefreshEvent refreshEvent) {
        // After a 300 ms delay the screen returns to the first tab, and currentFragment is then
        // set to myFragment, which is the fragment at index 0.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(0);
                showFragment(0);
                currentFragment = myFragment;
            }
        }, 300);
    }

    /**
     * 非创建事件时，替换并移除客户追踪 fragment
     */
    public void onEventMainThread(DelayEvent delayEvent) {
        // Nothing happens for a null or creation event, or when there is at most one fragment.
        if (delayEvent == null || delayEvent.isCreat() || fragments == null || fragments.size() <= 1) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tracking fragment is replaced in place by a new instance and the old one is removed
        // from the manager; ArrayList.set is not a structural change, so the loop keeps iterating.
        for (Fragment fragment : fragments) {
            if (fragment instanceof LKOfficialAccountUserDataFragment) {
                int index = fragments.indexOf(fragment);
                fragments.set(index, new LKOfficialAccountUserDataFragment());
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                // If the old instance was on screen, clearing currentFragment stops showFragment
                // from hiding the removed fragment and makes it show the new one at the same
                // index.
                if (currentFragment == fragment) {
                    currentFragment = null;
                    showFragment(index);
                }
            }
        }
    }
}
