/*
 * Shows a plan's recheck tasks, one paged list per tab, and sends a task either to the entry
 * screen or to being given up. initData resolves the plan; bindData wires the view model's two
 * task results, the give-up result and the shared refresh flag, then loads page 1 of both tabs.
 * Each list asks for pages through its request listener, which stores the page number before
 * calling loadTasks. Because of this, pages, tabs, pageIndex, TAB_TITLES and TAB_STATES are all
 * read by the same tab index.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldenia.app.pos.pandian.livedata.PosRefurbishesLiveData;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse;
import com.daldenia.app.pos.pandian.ui.adapter.PosRecheckPlanAdapter;
import com.daldenia.app.pos.pandian.ui.mvvm.request.RecheckPlanRequest;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosRecheckInventoryPlanViewModel;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.quarinex.basic.base.jetpack.JPBaseActivity;
import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.pandian.R;
import com.quarinex.pandian.databinding.PosRecheckInventoryPlanLayoutBinding;
import com.quarinex.pandian.databinding.PosRecheckPlanListLayoutBinding;
import com.quarinex.pandian.databinding.PosRecheckPlanTabItemLayoutBinding;
import com.quarinex.router.Router;

import java.util.ArrayList;
import java.util.List;

import app.inventory.InventoryHolder;
import app.listdata.DataBindingConfig;
import app.listdata.ListDataModel;
import build.BR;
import inventory.PDListManager;
import router.Route;

/**
 * Recheck (复核) tasks of a stock-take plan, on two tabs: tasks still to recheck and rechecked
 * tasks. A task opens the recheck entry screen; a task still to recheck can be given up. The plan
 * comes as "planBillNum" and "deptCode", as the plan's count sheets open this screen (or whole, as
 * "planResultBean"), and is kept in PDListManager for the view models.
 */
@Route(path = "pos_recheck_inventory_plan")
public class PosRecheckInventoryPlanActivity extends JPBaseActivity<PosRecheckInventoryPlanLayoutBinding>
        implements PosRecheckPlanAdapter.TaskActions {

    private static final String[] TAB_TITLES = {"待复核", "已复核"};
    /**
     * Tab 0 lists tasks still to recheck and tab 1 rechecked ones; these arrays and the page, tab
     * and page-number lists must keep the same length and order.
     */
    private static final String[] TAB_STATES = {RecheckPlanRequest.STATE_REVIEWING, RecheckPlanRequest.STATE_REVIEWED};

    private PosRecheckInventoryPlanViewModel viewModel;
    private PosInventoryPlanInfoResponse.ResultBean planBean;
    private final List<PosRecheckPlanListLayoutBinding> pages = new ArrayList<>();
    private final List<PosRecheckPlanTabItemLayoutBinding> tabs = new ArrayList<>();
    /**
     * Page number last asked for on each tab, starting at 1.
     */
    private final int[] pageIndex = {1, 1};

    @Override
    public int getLayoutId() {
        return R.layout.pos_recheck_inventory_plan_layout;
    }

    @Override
    public void initData(@Nullable Bundle parameters, @Nullable Bundle savedInstanceState) {
        super.initData(parameters, savedInstanceState);
        // Lookup order: the whole plan extra, then the plan chosen on the plan list if its bill
        // number equals the extra, then a plan built from the bill number and dept code, and last
        // the plan already in PDListManager.
        planBean = (PosInventoryPlanInfoResponse.ResultBean) getIntent().getSerializableExtra("planResultBean");
        String planBillNum = getIntent().getStringExtra("planBillNum");
        PosInventoryPlanInfoResponse.ResultBean chosen = InventoryHolder.getInstance().getPlanResultBean();
        // TextUtils.equals treats two nulls as equal, so with no bill number extra a chosen plan
        // whose number is null is taken as well.
        if (planBean == null && TextUtils.equals(planBillNum, chosen.getPlanBillNum())) {
            planBean = chosen; // the plan chosen on the plan list: its state, type and shelf use set the entry's views
        }
        if (planBean == null && !TextUtils.isEmpty(planBillNum)) {
            // This minimal plan holds only the bill number and dept code; its other fields stay
            // unset.
            planBean = new PosInventoryPlanInfoResponse.ResultBean();
            planBean.setPlanBillNum(planBillNum);
            planBean.setDeptCode(getIntent().getStringExtra("deptCode"));
        }
        if (planBean != null) {
            // Storing the plan lets the entry screen fall back to it when its own extra is
            // missing.
            PDListManager.getInstance().setPlanResultBean(planBean);
        } else {
            planBean = PDListManager.getInstance().getPlanResultBean();
        }
    }

    @Override
    public JPBaseViewModel initViewModel() {
        viewModel = getViewModel(PosRecheckInventoryPlanViewModel.class);
        return viewModel;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(getLayoutId()).addBindingParam(BR.vm, viewModel);
    }

    @Override
    public void initView(View parent) {
        super.initView(parent);
        PosRecheckInventoryPlanLayoutBinding binding = getViewBinding();
        binding.titleBar.setTitle("盘点复核");
        binding.titleBar.setNavigationOnClickListener(v -> finish());
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            final int tab = i;
            PosRecheckPlanListLayoutBinding page = PosRecheckPlanListLayoutBinding.inflate(inflater);
            // Each page gets its own adapter but shares the view model, with this activity as task
            // actions; auto refresh is off because bindData starts the first load, and pages count
            // from 1.
            page.recyclerView.setBbsAdapter(new PosRecheckPlanAdapter(this, viewModel, this))
                    .setRefreshEnabled(true).setLoadMoreEnabled(true).setAutoRefresh(false).setStartPage(1)
                    .setRequestListener(new AbsBBSRecyclerView.RequestListener() {
                        @Override
                        public void onPageLoaded(int pageNum) {
                        }

                        @Override
                        public void sendRequest(boolean pullDown, int pageNum) {
                            // Storing the page first is needed because loadTasks reads the page
                            // number from pageIndex, not from the listener.
                            pageIndex[tab] = pageNum;
                            loadTasks(tab);
                        }
                    }).build();
            pages.add(page);
        }
        // Pages are built up front and kept in pages, so instantiateItem only attaches an existing
        // root and destroyItem detaches it; since the view itself is the page key,
        // isViewFromObject compares by identity.
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = pages.get(position).getRoot();
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }
        });
        // setupWithViewPager builds the tabs from getPageTitle, so the custom tab views below must
        // be set after it.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            PosRecheckPlanTabItemLayoutBinding tabBinding = PosRecheckPlanTabItemLayoutBinding.inflate(inflater);
            tabBinding.titleView.setText(TAB_TITLES[i]);
            // Tab 0 starts checked to match the pager's first page.
            tabBinding.setIsChecked(i == 0);
            tabs.add(tabBinding);
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) tab.setCustomView(tabBinding.getRoot());
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.size(); i++) {
                    // Only the selected position is checked, so exactly one tab shows as checked
                    // after each page change.
                    tabs.get(i).setIsChecked(i == position);
                }
            }
        });
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Each result goes to its own page: the to-recheck list to tab 0 and the rechecked list to
        // tab 1.
        viewModel.getReviewingListData().observe(this, data -> showTasks(0, data));
        viewModel.getReviewedData().observe(this, data -> showTasks(1, data));
        viewModel.getGiveUpTaskData().observe(this, result -> {
            if (result != null && result.isSuccess()) {
                showToast("已放弃复核任务");
                // Both tabs are reloaded from page 1 after a successful give-up.
                reload();
            }
        });
        PosRefurbishesLiveData.getInstance().observe(this, flag -> {
            // The entry screen posts this flag after a successful submit, so returning here brings
            // fresh lists.
            if (flag != null && flag.isRefurbishes()) reload();
        });
        // First load of both tabs, which is needed because the lists do not refresh on their own.
        reload();
    }

    private void reload() {
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // Every reload starts again at page 1 on each tab.
            pageIndex[i] = 1;
            loadTasks(i);
        }
    }

    private void loadTasks(int tab) {
        String planBillNum = planBean == null ? null : planBean.getPlanBillNum();
        // Without a bill number no request is sent; the page gets an empty model instead.
        if (TextUtils.isEmpty(planBillNum)) {
            pages.get(tab).setInfo(new ListDataModel(null, true, true));
            return;
        }
        // The keyword is always null here, and the state comes from TAB_STATES for this tab.
        viewModel.getRequest().queryTasks(planBillNum, TAB_STATES[tab], null, pageIndex[tab]);
    }

    private void showTasks(int tab, PosRecheckTaskResponse data) {
        PosRecheckPlanListLayoutBinding page = pages.get(tab);
        // Each result replaces the page's data, and a null response or list shows as empty;
        // executePendingBindings applies it at once rather than on the next frame.
        page.setInfo(new ListDataModel(data == null || data.getList() == null
                ? new ArrayList<>() : new ArrayList<Object>(data.getList()), true));
        page.executePendingBindings();
    }

    @Override
    public void openTask(PosRecheckTaskResponse.RecheckItem item) {
        // These extra keys match what the entry screen's initData reads.
        Router.getInstance().build("pos_recheck_inventory_entry")
                .withSerializable("planResultBean", planBean)
                .withSerializable("recheckItem", item)
                .navigation(activity);
    }

    @Override
    public void giveUpTask(PosRecheckTaskResponse.RecheckItem item) {
        // A give-up goes ahead only with the authority flag exactly true, a non-null task and a
        // task still marked reviewing; any other case returns without a message.
        if (!Boolean.TRUE.equals(viewModel.getGiveUpAuthority().getValue()) || item == null || !item.isReviewing()) {
            return;
        }
        // Without a plan the bill number is null; the outcome arrives through the give-up observer
        // in bindData.
        viewModel.getRequest().giveUpTask(planBean == null ? null : planBean.getPlanBillNum(), item);
    }
}
