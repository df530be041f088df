/*
 * Screen where the user picks goods from one or more tabs and hands the picks back to the caller.
 * initData reads from the intent the tab list, the maximum count and any preselected goods;
 * returnResult later reads a ResultReceiver. setupTabs builds one router-created fragment per tab
 * and a private PTNewProductHost that makes every change to chosenList. Tab fragments and the
 * current-choice dialog reach that list through the activity's select, unselect, isSelected,
 * getCurrentChooseGoodsList and remove methods, and each change refreshes the count label and the
 * commit button. Commit sends the list through the receiver and closes the page; back sends null.
 */
package com.daldenia.component.productpool.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.router.Router;
import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.R2;
import com.daldenia.component.productpool.model.TabModel;
import com.daldenia.component.productpool.mvp.ProductPoolProductAddContract;
import com.daldenia.component.productpool.mvp.ProductPoolProductAddPresenter;
import com.daldenia.component.productpool.ui.dialog.ProductPoolCurrentChooseGoodsDialog;

import androidx.annotation.Nullable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import router.Route;
import host.PTNewProductHost;

@Route(path = "commoditypool")
public class ProductPoolChooseProductActivity extends BSBaseActivity<ProductPoolProductAddContract.View, ProductPoolProductAddPresenter> implements ProductPoolProductAddContract.View, PTNewProductHost, ProductPoolCurrentChooseGoodsDialog.ChooseGoodsProvider {

    @BindView(R2.id.title_bar)
    public TitleBarLayout titleBarLayout;
    @BindView(R2.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R2.id.tab_layout_divider)
    public View tabLayoutDivider;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    private TabPagerAdapter adapter;
    private ArrayList<TabModel> tabModels;

    @BindView(R2.id.tv_select_count)
    public TextView tv_select_count;
    @BindView(R2.id.commit)
    public TextView commit;
    /**
     * The value -1 comes from a missing extra. It and any other value of 0 or less mean no limit,
     * because select only checks the cap when it is above zero.
     */
    private int maxCount = -1;
    /**
     * The shared selection. The dialog receives this same object from getCurrentChooseGoodsList,
     * and commit sends it back to the caller.
     */
    private ArrayList<Object> chosenList;
    /**
     * Stays null until setupTabs runs; until then select, unselect and isSelected all return
     * false.
     */
    private PTNewProductHost chooseListener;
    /**
     * tab标题列表
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * 每个tab对应的fragments
     */
    private ArrayList<Fragment> tabFragments = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        // tabModels is not null-checked here, but setupTabs iterates over it, so the "key_tab"
        // extra has to be present.
        tabModels = getIntent().getParcelableArrayListExtra("key_tab");
        maxCount = getIntent().getIntExtra("key_max_count", -1);
        // Preselected goods arrive as a Serializable list under "key_list". Without it the
        // selection starts empty, so chosenList is non-null once this method returns.
        if (getIntent().getSerializableExtra("key_list") != null) {
            chosenList = (ArrayList) getIntent().getSerializableExtra("key_list");
        }
        if (chosenList == null) {
            chosenList = new ArrayList<>();
        }
    }

    private void setupTabs() {
        // Disabled first; the refreshCommitState call in initView turns it back on when
        // preselected goods exist.
        commit.setEnabled(false);
        // the tab fragments add and remove goods through this shared selection
        chooseListener = new PTNewProductHost() {
            @Override
            public boolean select(Object o) {
                // Example: with maxCount 3 and three goods chosen, a fourth select shows the limit
                // toast, adds nothing and returns false.
                if (maxCount > 0 && chosenList.size() >= maxCount) {
                    showToast(String.format("最多选择%s个",maxCount));
                    return false;
                } else {
                    // Inserted at index 0, so the newest pick comes first in the list that the
                    // dialog and the caller see. select does not check whether the object is
                    // already in the list.
                    chosenList.add(0, o);
                    refreshCommitState();
                    return true;
                }
            }

            @Override
            public boolean unselect(Object o) {
                // ArrayList.remove drops only the first element equal to o and changes nothing if
                // none matches; true is returned either way.
                chosenList.remove(o);
                refreshCommitState();
                return true;
            }

            @Override
            public boolean isSelected(Object o) {
                // Membership uses equals, so a fragment can ask with a different object equal to
                // one already chosen.
                return chosenList.contains(o);
            }
        };

        // Each tab's command is resolved through the router, and results that are not Fragments
        // are skipped. A title is added only together with its fragment, so both lists keep
        // matching indices for the adapter.
        for (TabModel m : tabModels) {
            Object object = Router.getInstance().build(m.getCmd()).skip().navigation(activity);
            if (object instanceof Fragment) {
                ((Fragment) object).setArguments(m.getArgs());
                tabFragments.add((Fragment) object);
                tabTitles.add(m.getTitle());
            }
        }

        adapter = new TabPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(adapter);
        // Keeping every page in memory means tab fragments are not destroyed when the user swipes
        // away, so their shown state stays in step with chosenList.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabIndicatorFullWidth(true);
        // Height 0 hides TabLayout's own indicator; the custom view's "indicator" child, toggled
        // by the listener below, takes its place.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // setupWithViewPager has already created one tab per adapter page, so getTabAt(i)
            // lines up with getTabView(i).
            tab.setCustomView(adapter.getTabView(i));
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab gets the highlight text color, bold text and a visible indicator;
                // onTabUnselected reverses all three.
                TextView name = tab.getCustomView().findViewById(R.id.name);
                name.setTextColor(Color.parseColor("#FFFF5747"));
                name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                View viewDivider = tab.getCustomView().findViewById(R.id.indicator);
                viewDivider.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView name = tab.getCustomView().findViewById(R.id.name);
                name.setTextColor(Color.parseColor("#FF121212"));
                name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                View viewDivider = tab.getCustomView().findViewById(R.id.indicator);
                viewDivider.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With one tab or none, the tab strip and its divider are hidden.
        if (tabFragments.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
            tabLayoutDivider.setVisibility(View.GONE);
        }
        // With a single tab, the title bar shows "Choose" plus that tab's title, replacing the
        // generic title that initView sets before calling setupTabs.
        if (tabTitles.size() == 1) {
            String title = String.format("选择%s", tabTitles.get(0));
            TitleBarUtils.setupTitleBarBackPress(titleBarLayout, this, title, null, true);
        }
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        StatusBarHelper.setStatusBarBackground(this,titleBarLayout, R.drawable.titlebar_gradient_bg,255,true);
        TitleBarUtils.setupTitleBarBackPress(titleBarLayout, this, "选择商品", null, true);
        // The navigation button goes through onBackPressed, so it also sends the null result to
        // the caller.
        titleBarLayout.setNavigationOnClickListener((v) -> {
            onNavigationClick(v);
        });
        // setupTabs must run before refreshCommitState, because setupTabs disables commit. The
        // refresh then reflects the preselected goods; for example, two of them give a count of 2
        // and an enabled button.
        setupTabs();
        refreshCommitState();
        // throttleFirst passes the first click and ignores further clicks for one second, so a
        // quick double tap cannot open the dialog twice.
        RxView.clicks(tv_select_count)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (chosenList == null || chosenList.isEmpty()) {
                            showToast("未选择商品");
                        } else {
                            new ProductPoolCurrentChooseGoodsDialog.Builder()
                                    .build()
                                    .show(getSupportFragmentManager(), null);
                        }
                    }
                });
        // The same one-second throttle keeps a double tap from sending the result twice.
        RxView.clicks(commit)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (chosenList == null || chosenList.isEmpty()) {
                            showToast("未选择商品");
                        } else {
                            returnResult(chosenList);
                        }

                    }
                });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void bindData(@Nullable Bundle bundle) {
        super.bindData(bundle);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.productpool_activity_choose_product;
    }

    @Override
    public int getLayoutId() {
        return R.layout.productpool_activity_choose_product;
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    private void returnResult(ArrayList<Object> result) {
        // The caller passes a ResultReceiver as the "key_finisher" extra. Without it nothing is
        // sent, and this method does not finish the page.
        Parcelable parcelable = getIntent().getParcelableExtra("key_finisher");
        if (parcelable == null) {
            return;
        }
        Bundle resultData = new Bundle();
        // result may be null, as passed by onBackPressed, in which case the receiver gets a null
        // "key_list"; result code 1 is sent in both cases.
        resultData.putSerializable("key_list", result);
        ((ResultReceiver) parcelable).send(1, resultData);
        finishPage();

    }

    @Override
    public ProductPoolProductAddPresenter createPresenter() {
        return new ProductPoolProductAddPresenter();
    }

    /**
     * Pager adapter over the activity's own fragment and title lists, which it holds by reference;
     * both lists must keep the same length and order.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        /**
         * Tab 0 is styled as selected up front, because TabLayout starts with the first tab
         * selected and the listener only fires on later changes.
         */
        public View getTabView(int pos) {
            // Inflated without a parent; setCustomView attaches it to the tab.
            View view = LayoutInflater.from(activity).inflate(R.layout.productpool_add_product_tab_item, null);
            TextView name = view.findViewById(R.id.name);
            View viewDivider = view.findViewById(R.id.indicator);
            name.setText(titles.get(pos));
            if (pos == 0) {
                name.setTextColor(Color.parseColor("#FFFF5747"));
                name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewDivider.setVisibility(View.VISIBLE);
            }
            return view;
        }

        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            return titles.get(pos);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public boolean select(Object o) {
        if (chooseListener != null) {
            return chooseListener.select(o);
        }
        return false;
    }

    @Override
    public boolean unselect(Object o) {
        if (chooseListener != null) {
            return chooseListener.unselect(o);
        }
        return false;
    }

    @Override
    public boolean isSelected(Object o) {
        if (chooseListener != null) {
            return chooseListener.isSelected(o);
        }
        return false;
    }

    @Override
    public List<Object> getCurrentChooseGoodsList() {
        return chosenList;
    }

    /**
     * The label always shows the current size; for example, five picks give "已选(5)". commit is
     * disabled on an empty list, and its click handler checks for emptiness as well.
     */
    private void refreshCommitState() {
        if (chosenList == null || chosenList.isEmpty()) {
            commit.setEnabled(false);
            tv_select_count.setText(String.format("已选(%s)", 0));
        } else {
            commit.setEnabled(true);
            tv_select_count.setText(String.format("已选(%s)", chosenList.size()));
        }
    }

    @Override
    public void remove(Object goods) {
        LogUtils.d("remove="+goods);
        unselect(goods);
    }

    @Override
    public void onBackPressed() {
        // Tells the caller that the user backed out by sending a null list, before the normal back
        // handling runs.
        returnResult(null);
        super.onBackPressed();
    }
}
