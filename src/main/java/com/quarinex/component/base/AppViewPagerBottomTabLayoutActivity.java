package com.quarinex.component.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;
import app.listdata.DataBindingConfig;

import com.google.android.material.tabs.TabLayout;
import com.quarinex.basic.base.jetpack.JPBaseActivity;
import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.component.R;
import com.quarinex.component.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * App通用的带tab的底部导航界面
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class AppViewPagerBottomTabLayoutActivity<B extends ViewDataBinding>
        extends JPBaseActivity<B> {

    // Assigned in initView. Any method that touches the tabs must not run before that.
    public TabLayout tabLayout;
    // Assigned in initView. Pages change only through the tabs or setCurrentItem, because initView
    // turns scrolling off.
    public NoScrollViewPager viewPager;

    /**
     * 加载Tab数据信息
     */
    public abstract List<TabViewInfo> loadTabInfos();

    /**
     * 装饰TabInfo 比如更换Icon等
     */
    public void decorateTabs(List<TabViewInfo> tabs) {
        // The tab count comes from the pager adapter through setupWithViewPager. tabInfos must
        // hold one entry per tab, or get(i) throws.
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            // Inflated with no parent, so the layout params on the root view of the XML are not
            // applied.
            View itemView = LayoutInflater.from(
                            AppContextHolder)
                    .inflate(com.quarinex.component.R.layout.app_common_viewpager_bottom_tab_view, null);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Only index 0 starts in the selected style. When the page later moves to
            // selectedIndex, the tab selection callbacks restyle both affected tabs.
            bindTabView(itemView, tabInfos.get(i), i == 0);
            tab.setCustomView(itemView);
        }
    }

    public List<TabViewInfo> tabInfos;
    public int selectedIndex;
    public FragmentStatePagerAdapter pagerAdapter;
    public Fragment currentFragment;

    public abstract void onTabPageSelected(int index, Fragment fragment);

    public void onTabPageReselected(int index, CharSequence words) {
    }

    public FragmentStatePagerAdapter createPagerAdapter(List<TabViewInfo> tabs) {
        // 可重写该方法以便实现自定义的Adapter
        return new ViewPagerTabAdapter(getSupportFragmentManager(), tabs);
    }


    @Override
    public int getLayoutId() {
        return R.layout.app_common_viewpager_bottom_tab_layout;
    }

    @Override
    public JPBaseViewModel R() {
        return null;
    }

    @Override
    public DataBindingConfig J() {
        return new DataBindingConfig(getLayoutId());
    }


    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted so that it runs after the rest of onCreate has finished and the tabs exist. It
        // marks the custom view of selectedIndex as selected. With zero tabs it does nothing.
        getWindow().getDecorView().post(new Runnable() {

            @Override
            public void run() {
                if (tabLayout.getTabCount() > 0) {
                    tabLayout.getTabAt(selectedIndex).getCustomView().setSelected(true);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIndexFromIntent(intent);
        if (tabInfos == null || tabInfos.size() <= 0) {
            return;
        }
        // Returns before this point when there are no tabs, so only selectedIndex changes then.
        viewPager.setCurrentItem(selectedIndex);
        currentFragment = pagerAdapter.getItem(selectedIndex);
    }

    private void readIndexFromIntent(Intent intent) {
        // A missing or non-numeric "index" extra throws inside parseInt. The exception is caught
        // and selectedIndex keeps its previous value, which is 0 on first launch.
        try {
            selectedIndex = Integer.parseInt(intent.getStringExtra("index"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        readIndexFromIntent(getIntent());
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setScrollble(false);
        viewPager.setSmoothScrollble(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int index) {
                // The listener is attached before setupTabs, so setCurrentItem there fires this
                // callback for any page other than the current one.
                currentFragment = pagerAdapter.getItem(index);
                onTabPageSelected(index, currentFragment);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        setupTabs();

    }

    public void setupTabs() {
        final List<TabViewInfo> tabs = loadTabInfos();
        // This must be assigned before setupViewPager, because decorateTabs reads tabInfos and not
        // its argument.
        this.tabInfos = tabs;
        setupViewPager(createPagerAdapter(tabs), tabs);
        // 选中Tabitem
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TabViewInfo tabInfo = tabInfos.get(tab.getPosition());
                bindTabView(view, tabInfo, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TabViewInfo tabInfo = tabInfos.get(tab.getPosition());
                bindTabView(view, tabInfo, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabPageReselected(tab.getPosition(), tab.getText());
            }
        });
        if (tabInfos != null && tabInfos.size() > 0) {
            viewPager.setCurrentItem(selectedIndex);
            // Set explicitly because onPageSelected does not fire when selectedIndex is already
            // the current page, for example 0 on a new adapter.
            currentFragment = pagerAdapter.getItem(selectedIndex);
        }
    }

    // A value of 0 in a colour or icon field leaves that property as it was. Colours are resource
    // ids that go through getColor. When both icon fields are set, the Drawable is applied last
    // and wins.
    public void bindTabView(View tabView, TabViewInfo tabInfo, boolean selected) {
        final ImageView ivIcon = tabView.findViewById(R.id.iv_icon);
        final TextView tvName = tabView.findViewById(R.id.tv_name);
        tvName.setText(tabInfo.title);
        if(selected) {
            if (tabInfo.selectedTextColor > 0) {
                tvName.setTextColor(getResources().getColor(tabInfo.selectedTextColor));
            }
            if (tabInfo.selectedIconRes > 0) {
                ivIcon.setImageResource(tabInfo.selectedIconRes);
            }
            if (tabInfo.selectedIcon != null) {
                ivIcon.setImageDrawable(tabInfo.selectedIcon);
            }
        } else{
            if (tabInfo.unselectedTextColor > 0) {
                tvName.setTextColor(getResources().getColor(tabInfo.unselectedTextColor));
            }
            if (tabInfo.unselectedIconRes > 0) {
                ivIcon.setImageResource(tabInfo.unselectedIconRes);
            }
            if (tabInfo.unselectedIcon != null) {
                ivIcon.setImageDrawable(tabInfo.unselectedIcon);
            }
        }
    }

    /**
     * 设置tab对应的未读数量
     */
    public void setUnreadCount(int index, int num) {
        int count = tabLayout.getTabCount();
        if (count <= 0) {
            return;
        }
        // The index is clamped into range. With 4 tabs, 7 becomes 3 and -2 becomes 0.
        index = Math.min(index, count - 1);
        index = Math.max(0, index);
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        View customView = tab.getCustomView();
        TextView tvUnreadNum = customView.findViewById(R.id.tv_unread_num);
        // A count of 0 or less hides the badge, but its text is still updated.
        tvUnreadNum.setVisibility(num <= 0 ? View.GONE : View.VISIBLE);
        tvUnreadNum.setText(Integer.toString(num));
    }

    public void setupViewPager(FragmentStatePagerAdapter pagerAdapter, final List<TabViewInfo> childInfos) {
        if (pagerAdapter == null) {
            return;
        }
        this.pagerAdapter = pagerAdapter;
        viewPager.setAdapter(pagerAdapter);
        if(pagerAdapter.getCount()>0) {
            // Every page is kept alive, so switching tabs never destroys a fragment. This is
            // skipped for an empty adapter.
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        }
        tabLayout.setupWithViewPager(viewPager);
        decorateTabs(childInfos);
    }

    @Override
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public static class ViewPagerTabAdapter extends FragmentStatePagerAdapter {

        public ViewPagerTabAdapter(FragmentManager fm, List<TabViewInfo> fragments) {
            super(fm);
            // A null list becomes an empty one. Any other list is shared by reference with the
            // caller.
            this.tabViewInfos = fragments == null ? new ArrayList<TabViewInfo>() : fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instance held in TabViewInfo, so every call for a position
            // gives back the same object.
            return tabViewInfos.get(position).fragment;
        }

        @Override
        public int getCount() {
            return tabViewInfos.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabViewInfos.get(position).title;
        }

        private List<TabViewInfo> tabViewInfos;
    }

    // Int fields use 0 to mean "not set". See bindTabView.
    public static class TabViewInfo {
        public String title;
        public Fragment fragment;
        public int selectedTextColor;
        public int unselectedTextColor;

        public int selectedIconRes;
        public int unselectedIconRes;
        public Drawable selectedIcon;
        public Drawable unselectedIcon;

    }
}
