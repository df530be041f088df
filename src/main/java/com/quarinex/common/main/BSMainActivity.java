/*
 * Base activity for a bottom-tab screen. It turns the subclass's tab models into one fragment per
 * tab and switches between them inside a single container as tabs are tapped or selected. Each
 * model's link is resolved first through the router, then through createFragmentForLink, and last
 * as a web page if it is a network URL. Models that yield no fragment are dropped, so tabs and
 * fragments stay index-aligned. applyTabs rebuilds fragments only when forced or when the new list
 * differs, then pushes the list to the bottom bar and shows the selected tab.
 */
package com.quarinex.common.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quarinex.common.ui.main.tabbar.BottomBarItem;
import com.quarinex.basic.view.tabbar.BottomBarLayout;
import com.quarinex.common.ui.main.tabbar.BottomBarModel;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;
import com.quarinex.common.h5.BaseH5FragmentWithTitle;
import com.quarinex.router.Router;
import com.quarinex.router.facade.Postcard;
import com.quarinex.router.facade.callback.NavCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BSMainActivity<V extends BSBaseView, P extends BSBasePresenter<V>> extends BSBaseActivity<V,P>
        implements BottomBarLayout.OnItemSelectedListener {

    /**
     * After createFragments this holds only the models that produced a fragment, in the same order
     * as fragments.
     */
    public  List<BottomBarModel> tabs;
    public  List<Fragment> fragments;
    public  BottomBarLayout bottomBarLayout;
    private int currentIndex;
    private Fragment currentFragment;
    public boolean cacheTabs = false;
    /**
     * When true, every applyTabs selects tab 0, overriding the kept or requested index.
     */
    public boolean resetSelection;

    /**
     * Rewrites tabs in place to the surviving models. For example, tabs [A with a router link, B
     * with an empty link, C with an https link that the router and the subclass both ignore] gives
     * fragments [A's fragment, a web page for C] and tabs [A, C]. applyTabs assigns the caller's
     * list to tabs first, so it is that caller's list that is cleared and refilled.
     */
    private List<Fragment> createFragments() {

        List<Fragment> list = new ArrayList<>();
        List<BottomBarModel> models = new ArrayList<>();

        if (tabs != null && !tabs.isEmpty()) {
            for (int i = 0; i < tabs.size(); i++) {
                final BottomBarModel model = tabs.get(i);

                if (model == null || TextUtils.isEmpty(model.getLink())) {
                    continue;
                }

                //根据link进行区分
                Object ret = Router.getInstance().build(model.getLink()).withString("tabInfo",model.getTabInfo()).skip().navigation(activity,new NavCallback(){
                    @Override
                    public void onFound(Postcard postcard) {
                        model.setRouterKey(postcard.getDestinationKey());
                    }
                });
                if(ret==null){
                    ret = createFragmentForLink(model.getLink());
                }
                //非native，按网络url方式处理
                if(ret==null){
                    if (URLUtil.isNetworkUrl(model.getLink())){
                        ret = BaseH5FragmentWithTitle.createWindow(model.getLink(), true);
                    }else{
                        continue;
                    }
                }
                // A result that is not a Fragment is dropped together with its model.
                if(ret instanceof Fragment){
                    list.add((Fragment)ret);
                    models.add(model);
                }

            }
            tabs.clear();
            tabs.addAll(models);
        }
        return list;
    }


    /**
     * Returns true only when both lists are non-empty, equal in size and pairwise equal by
     * equalsTabs; a null or empty list on either side counts as changed.
     */
    private boolean isSameTabs(List<BottomBarModel> oldList, List<BottomBarModel> newList) {

        if (newList == null || newList.size() <= 0) {
            return false;
        }

        if (oldList == null || oldList.size() <= 0) {
            return false;
        }

        if (newList.size() != oldList.size()) {
            return false;
        }

        for (int i = 0, size = oldList.size(); i < size; i++) {

            BottomBarModel oldItem = oldList.get(i);
            BottomBarModel newItem = newList.get(i);

            if (!oldItem.equalsTabs(newItem)) {
                return false;
            }
        }

        return true;
    }

    private synchronized void showFragment(int index) {

        if (fragments == null || fragments.size() == 0) {
            return;
        }

        // An index past the end is clamped to the last fragment, e.g. 5 with three fragments shows
        // index 2.
        index = Math.min(index, fragments.size() - 1);

        Fragment fragment = fragments.get(index);
        // Reselecting the shown fragment does nothing and leaves currentIndex as it was.
        if (currentFragment == fragment) {
            return;
        }
        final FragmentManager fm = getSupportFragmentManager();
        if (currentFragment != null) {
            fm.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
        }
        currentFragment = fragment;
        currentIndex = index;
        if (fragment.isAdded()) {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            // A fragment that is not yet added is removed and then added to the tab container;
            // later selections only show and hide it.
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            fm.beginTransaction().add(com.daldenia.component.R.id.fl_tab_container, fragment).commitAllowingStateLoss();
        }
    }

    private synchronized void applyTabs(List<BottomBarModel> list, boolean force) {
        boolean isTheVersionOfTheInvariant = !force && isSameTabs(tabs, list);

        // Old fragments are taken out of the manager before new ones are built, so a changed list
        // leaves none behind.
        if (fragments != null && !isTheVersionOfTheInvariant) {
            final FragmentManager fm = getSupportFragmentManager();
            for (Fragment f : fragments) {
                if (f.isAdded()) {
                    fm.beginTransaction().remove(f).commitAllowingStateLoss();
                }
            }
        }
        this.tabs = list;
        // With an unchanged list the existing fragments are kept, though tabs now points at the
        // new list object.
        if (!isTheVersionOfTheInvariant || fragments == null) {
            fragments = createFragments();
            bindFragments(fragments, tabs);
        }
        int size = tabs.size();

        // e.g. currentIndex 3 with a two-tab list becomes 0.
        if (resetSelection || currentIndex < 0 || currentIndex > size - 1) {
            currentIndex = 0;
        }
        bottomBarLayout.setIsCacheTab(cacheTabs);
        bottomBarLayout.setTabItems(tabs, currentIndex);
        // selectTab moves the bar highlight and shows the fragment, so bar and container agree
        // after each apply.
        selectTab(currentIndex);
    }

    @Override
    public int getLayoutId() {
        return com.daldenia.component.R.layout.common_activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar must be found before applyTabs, which uses it.
        bottomBarLayout = findViewById(com.daldenia.component.R.id.bottom_bar_new);
        bottomBarLayout.setOnItemSelectedListener(BSMainActivity.this);
        if (savedInstanceState != null) {
            // Tab fragments restored by the fragment manager are replaced by the ones built below.
            final FragmentManager fm = getSupportFragmentManager();
            for (Fragment f : fm.getFragments()) {
                if (f != null && f.getId() == com.daldenia.component.R.id.fl_tab_container) {
                    fm.beginTransaction().remove(f).commitAllowingStateLoss();
                }
            }
        }
        tabs = getBottomTabs();
        // tabs is assigned before the call, so force is passed to bypass a comparison of the list
        // with itself.
        applyTabs(tabs, true);
    }

    /**
     * Called only when the router returns nothing for a link; returning null makes a network URL
     * open as a web page and drops any other link's tab.
     */
    public abstract Fragment createFragmentForLink(String link);

    /**
     * Receives the newly built fragments and the filtered tabs, index-aligned, each time fragments
     * are rebuilt.
     */
    public abstract void bindFragments(List<Fragment> fragments, List<BottomBarModel> tabs);

    public abstract List<BottomBarModel> getBottomTabs();

    @Override
    public void onItemSelected(BottomBarItem bottomChangedBean, int position) {
        showFragment(position);
    }

    public void selectTab(int index) {
        bottomBarLayout.onPageSelected(index);
        showFragment(index);
    }

    public synchronized void setTabs(List<BottomBarModel> list) {
        applyTabs(list, false);
    }

    /**
     * The index is stored first so applyTabs keeps it as the selection, unless resetSelection is
     * set or it lies outside the new list.
     */
    public synchronized void setTabsAtIndex(List<BottomBarModel> list, int index) {
        this.currentIndex = index;
        applyTabs(list, false);
    }

    @Override
    public Fragment getCurrentFragment() {
        if (fragments == null || fragments.size() == 0) {
            return null;
        }
        if(currentIndex>=0&&currentIndex<fragments.size()) {
            return fragments.get(currentIndex);
        }
        return null;
    }

    public int getCurrentItem() {
        return currentIndex;
    }
}
