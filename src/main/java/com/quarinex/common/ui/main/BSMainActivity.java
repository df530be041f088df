package com.quarinex.common.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;
import com.quarinex.common.h5.BaseH5FragmentWithTitle;
import com.quarinex.common.ui.main.tabbar.BottomBarLayout;
import com.quarinex.common.ui.main.tabbar.BottomBarModel;
import com.quarinex.component.view.NoScrollViewPager;
import com.quarinex.router.Router;
import com.quarinex.router.facade.Postcard;
import com.quarinex.router.facade.callback.NavCallback;
import com.daldenia.component.R;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public abstract class BSMainActivity<V extends BSBaseView, P extends BSBasePresenter<V>> extends BSBaseActivity<V, P>
        implements BottomBarLayout.OnItemSelectedListener {

    public static final String KEY_STATE_POSITION = "state_position";
    public NoScrollViewPager viewPager;
    public BSMainAdapter adapter;
    public BottomBarLayout bottomBar;

    public List<BottomBarModel> bottomTabs;

    public String selectedLink;

    public static String getLinkOf(BSMainActivity activity) {
        return activity.getCurrentLink();
    }

    /**
     * 获取当前item对应的link
     */
    private String getCurrentLink() {
        int index = viewPager.getCurrentItem();
        if (bottomTabs != null && index >= 0 && index < bottomTabs.size()) {
            return bottomTabs.get(index).getLink();
        }
        return "";
    }

    public abstract List<BottomBarModel> getBottomTabs();

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);

        this.bottomTabs = getBottomTabs();
        bottomBar.setTabItems(bottomTabs);
        adapter.setFragments(createFragments());
        viewPager.setAdapter(adapter);
        viewPager.setScrollble(false);
        viewPager.setSmoothScrollble(false);
        viewPager.setOffscreenPageLimit(adapter.getCount());
        bottomBar.setViewPager(0, viewPager);
        bottomBar.setOnItemSelectedListener(this);
    }

    private List<Fragment> createFragments() {
        // init fragment
        List<Fragment> fragments = new ArrayList<>();
        List<BottomBarModel> restList = new ArrayList<>();
        if (bottomTabs != null && !bottomTabs.isEmpty()) {
            for (int i = 0; i < bottomTabs.size(); i++) {
                BottomBarModel barModel = bottomTabs.get(i);
                if (barModel != null && !TextUtils.isEmpty(barModel.getLink())) {
                    Object obj = Router.getInstance().build(barModel.getLink())
                            .skip()
                            .navigation(a, new NavCallback() {
                                @Override
                                public void onFound(Postcard postcard) {
                                    barModel.setRouterKey(postcard.getDestinationKey());
                                }
                            });
                    if (obj == null) {
                        obj = createFragmentForLink(barModel.getLink());
                    }
                    if (obj == null) {
                        if (URLUtil.isNetworkUrl(barModel.getLink())) {
                            obj = BaseH5FragmentWithTitle.createWindow(barModel.getLink(), true);
                        } else {
                            continue;
                        }
                    }
                    if (obj instanceof Fragment) {
                        fragments.add((Fragment) obj);
                        restList.add(barModel);
                    }
                }
            }
            //fragment 和 bottomTabs需要一一对应
            bottomTabs.clear();
            bottomTabs.addAll(restList);
        }
        return fragments;
    }

    /**
     * 创建对应link的fragment
     */
    public abstract Fragment createFragmentForLink(String link);

    /**
     * 关联fragment的个数和底部items一致 否则会显示问题
     */
    public void setBottomTabs(List<BottomBarModel> lists) {
        boolean sameTabs = isSameTabs(lists);
        bottomTabs = lists;
        if (!sameTabs) {
            adapter.setFragments(createFragments());
        }
        int selectPosition = getSelectedIndex();
        bottomBar.setTabItems(bottomTabs);
        bottomBar.setViewPager(selectPosition, viewPager);
        bottomBar.onPageSelected(selectPosition);
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    private boolean isSameTabs(List<BottomBarModel> lists) {
        boolean isSame = false;
        List<BottomBarModel> oldTabs = bottomTabs;
        if (lists != null && lists.size() > 0 && oldTabs != null && oldTabs.size() > 0) {
            if (lists.size() == oldTabs.size()) {
                int count = oldTabs.size();
                for (int i = 0; i < count; i++) {
                    if (!oldTabs.get(i).equalsTabs(lists.get(i))) {
                        return false;
                    }
                    isSame = true;
                }
            }
        }
        return isSame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_main;
    }

    @Override
    public void initData(@Nullable Bundle data, @Nullable Bundle savedInstanceState) {
        super.initData(data, savedInstanceState);
        if (savedInstanceState != null) {
            selectedLink = savedInstanceState.getString(KEY_STATE_POSITION);
        }
    }

    @Override
    public void initView(@Nullable View contentView) {
        viewPager = findViewById(R.id.viewpager);
        bottomBar = findViewById(R.id.bottom_bar);
        this.adapter = new BSMainAdapter(getSupportFragmentManager());
        this.adapter.setOnAdapterPageChangeListener(new BSMainAdapter.OnAdapterPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectedLink = BSMainActivity.getLinkOf(BSMainActivity.this);
                BSMainActivity.this.onPageChanged(position);
            }
        });
    }

    public void onPageChanged(int position) {

    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        if (viewPager != null) {
            outState.putString(KEY_STATE_POSITION, getCurrentLink());
        }
        super.onSaveInstanceState(outState);
    }

    public int getSelectedIndex() {
        if (!TextUtils.isEmpty(selectedLink)) {
            if (bottomTabs == null || bottomTabs.size() == 0) {
                return 0;
            }

            for (int i = 0; i < bottomTabs.size(); i++) {
                if (selectedLink.equals(bottomTabs.get(i).getLink())) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void restoreCurrentItem() {
        int index = getSelectedIndex();
        viewPager.setCurrentItem(index);
    }
}
