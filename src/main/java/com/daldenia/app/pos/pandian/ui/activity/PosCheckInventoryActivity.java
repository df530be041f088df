/*
 * Shows the header of one inventory count plan and a refreshable list of its count records, and
 * routes to the entry, search and recheck screens from there. The plan comes from the shared
 * InventoryHolder in initData, and initView and bindData both read that plan and countState, so
 * they depend on initData having run first. The list is loaded through the presenter with the plan
 * bill number and shelf flag, both on first bind and on every pull-to-refresh. The view callbacks
 * showCheckInventoryList, showInventoryDetail, showShelfDetail, showCountResult and setCountState
 * feed results back into the list or into routed screens. A RESULT_OK from a screen started with
 * requestCode reloads the list.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import app.inventory.InventoryHolder;
import app.inventory2.DateFormatUtils;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.ScreenUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarAction;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.quarinex.pandian.R2;
import com.quarinex.router.Router;
import com.daldenia.app.pos.pandian.model.PosCheckInventoryResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.ui.adapter.PosCheckInventoryAdapter;
import com.daldenia.app.pos.pandian.ui.mvp.PosCheckInventoryContract;
import com.daldenia.app.pos.pandian.ui.mvp.PosCheckInventoryPresenter;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import java.util.List;

import router.Route;

/**
 * 已点查询
 */
@Route(path = "pos_check_inventoryplan")
public class PosCheckInventoryActivity extends BSBaseActivity<PosCheckInventoryContract.View, PosCheckInventoryPresenter> implements PosCheckInventoryContract.View {

    private TitleBarLayout titleBar;
    private BBSRecyclerView2 bbsRecyclerView;
    private TextView tvPlanNum;
    private TextView tvType;
    private TextView tvDepart;
    private TextView tvRemark;
    private TextView tvTime;
    private View addInventoryLayout;

    private PosCheckInventoryAdapter adapter;
    /**
     * Plan whose records are listed; filled from InventoryHolder in initData and passed along to
     * every routed entry screen.
     */
    private PosInventoryPlanInfoResponse.ResultBean planResultBean = null;
    /**
     * Request code used for the entry, search and detail screens; onActivityResult refreshes the
     * list when one of them returns RESULT_OK.
     */
    private int requestCode = 1;
    /**
     * True while the plan is open, which is when the plan's count state is "0"; it controls the
     * add-record entry and is forwarded to routed screens.
     */
    private boolean countState;

    private int refreshRequestCode = 1;


    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        // Fills the header only when a plan was found. The list is built with auto refresh turned
        // off, so the presenter call at the end starts the first load.
        if (planResultBean != null) {
            tvPlanNum.setText(planResultBean.getPlanBillNum());
            // Count type name and plate name are joined with no separator between them.
            tvType.setText(planResultBean.getCountTypeName() + planResultBean.getIsPlateName());
            tvTime.setText(DateFormatUtils.formatDotDateOrToday(planResultBean.getCountDate()));
            // Department is shown as "[code]name", so code 01 and name Fresh give "[01]Fresh".
            tvDepart.setText("[" + planResultBean.getDeptCode() + "]" + planResultBean.getDeptName());
            tvRemark.setText(planResultBean.getRemark());
            // The add-record entry is shown only while the plan is open.
            addInventoryLayout.setVisibility(countState ? View.VISIBLE : View.GONE);
            presenter.loadCheckInventoryList(planResultBean.getPlanBillNum(), planResultBean.getUseShelf());
        }
    }


    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        planResultBean = InventoryHolder.getInstance().getPlanResultBean();
        // Only the exact string "0" counts as open; "1", an empty string or null all leave
        // countState false.
        countState = TextUtils.equals("0", planResultBean.getCountState());//是否是开放状态
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // An ENTER key-down returns false without calling super, so it never reaches the window's
        // views; key-up and all other keys are dispatched as usual.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            //拦截回车键按下事件
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }

    }

    @Override
    public void initView(View mRootView) {
        // Views are looked up by id here; the ButterKnife binding class only wires click
        // listeners.
        titleBar = (TitleBarLayout) findViewById(R.id.title_bar);
        bbsRecyclerView = (BBSRecyclerView2) findViewById(R.id.bbs_recyclerView);
        tvPlanNum = (TextView) findViewById(R.id.tv_plan_num);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvDepart = (TextView) findViewById(R.id.tv_depart);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        tvTime = (TextView) findViewById(R.id.tv_time);
        addInventoryLayout = findViewById(R.id.add_inventory_layout);
        StatusBarHelper.setStatusBarBackground(
                this, titleBar,
                R.drawable.titlebar_gradient_bg,
                true);
        // Title bar with back handling, the "已盘情况" title and a search action on the right.
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "已盘情况", new TitleBarAction(R.drawable.pandian_title_right_search_icon) {
            @Override
            public View createView(ViewGroup parent) {
                View view = super.createView(parent);
                // Adds 13dp of right padding to the search icon's view.
                view.setPadding(0, 0, ScreenUtils.dpToPx(activity, 13.0F), 0);
                return view;
            }

            @Override
            public void onClick(View view) {

                // Search opens only when the list has at least one record; otherwise a toast asks
                // the user to create a count sheet first.
                if (adapter.getDataSize() > 0) {
                    // The flags come from the plan's string codes: type "2" sets isCw, isPlate "0"
                    // sets isAp, and useShelf "1" sets isUseShelf; any other value, null included,
                    // gives false.
                    boolean isCw = TextUtils.equals("2", planResultBean.getType());
                    boolean isAp;
                    if (TextUtils.equals("0", planResultBean.getIsPlate())) {
                        isAp = true;
                    } else {
                        isAp = false;
                    }

                    boolean isUseShelf;
                    if (TextUtils.equals("1", planResultBean.getUseShelf())) {
                        isUseShelf = true;
                    } else {
                        isUseShelf = false;
                    }

                    // Started with requestCode, so a RESULT_OK coming back from search reloads the
                    // list.
                    Router.getInstance()
                            .build("pos_inventory_check_search")
                            .withString("planBillnum", planResultBean.getPlanBillNum())
                            .withString("deptCode", planResultBean.getDeptCode())
                            .withBoolean("countState", countState)
                            .withBoolean("isCw", isCw)
                            .withBoolean("isAp", isAp)
                            .withBoolean("isUseShelf", isUseShelf)
                            .navigation(activity, requestCode);
                } else {
                    showToast("请创建盘点单");
                }

            }
        }, true);
        // The adapter needs the plan's shelf flag and countState, which must already be set by
        // initData; it also receives this activity as its second argument.
        adapter = new PosCheckInventoryAdapter(activity, this, planResultBean.getUseShelf(), countState);
        // Pull-to-refresh is on and load-more is off, so the list always holds the full result of
        // a single request.
        bbsRecyclerView
                .setBbsAdapter(adapter)
                .setRefreshEnabled(true)
                .setLoadMoreEnabled(false)
                .setAutoRefresh(false)
                .setStartPage(1)
                .setBbsRequestListener(new AbsBBSRecyclerView.BBSRequestListener() {
                    @Override
                    public void onRequest(boolean isRefresh, int page) {
                        // Both isRefresh and page are ignored; every request reloads the whole
                        // list for the plan, the same way bindData does.
                        presenter.loadCheckInventoryList(planResultBean.getPlanBillNum(), planResultBean.getUseShelf());
                    }

                    @Override
                    public void onStatusChanged(int status) {
                    }
                }).build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pos_check_inventory_activity_layout;
    }

    @Override
    public PosCheckInventoryPresenter createPresenter() {
        return new PosCheckInventoryPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void showCheckInventoryList(List<PosCheckInventoryResponse.ResultBean> data) {
        // Hands the loaded records to the recycler view, then marks the load as finished.
        bbsRecyclerView.getBbsExecuteListener().onDataLoaded(data);
        bbsRecyclerView.getBbsExecuteListener().onLoadFinished();
    }

    /**
     * The ButterKnife binding uses R2 ids, while the body compares against R ids.
     */
    @OnClick({R2.id.add_inventory_layout, R2.id.tv_recheck_inventory})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.add_inventory_layout) {
            // The entry screen opens only while the plan is open, with isOpen true to start a new
            // record. The tracking call runs either way, and a null plan gives the label
            // "Planid:".
            if (countState) {
                Router.getInstance().build("pos_inventory_entry")
                        .withSerializable("planResultBean", planResultBean)
                        .withBoolean("isOpen", true)
                        .navigation(activity, requestCode);
            }
            trackPlanEvent("Planid:"+(planResultBean != null ? planResultBean.getPlanBillNum() : ""));
        } else if (i == R.id.tv_recheck_inventory) {
            // No request code is passed here, so coming back from the recheck screen does not
            // refresh the list.
            Router.getInstance().build("pos_recheck_inventory_plan")
                    .withString("planBillNum", planResultBean.getPlanBillNum())
                    .withString("deptCode", planResultBean.getDeptCode())
                    .navigation(activity);
        }
    }

    @Override
    public void showInventoryDetail(PosCheckInventoryResponse.ResultBean data) {
        // Opens an existing record, with isOpen false setting it apart from the new-record route
        // in onClick.
        Router.getInstance().build("pos_inventory_entry")
                .withSerializable("checkResultBean", data)
                .withSerializable("planResultBean", planResultBean)
                .withBoolean("isOpen", false)
                .withBoolean("countState", countState)
                .navigation(activity, requestCode);

        trackEvent("inventid:"+data.getBillNumber());
    }

    @Override
    public void showShelfDetail(PosCheckInventoryResponse.ResultBean.HuoJiaBean bean, PosCheckInventoryResponse.ResultBean checkResultBean) {
        // Changes the record it is given, copying the shelf's detail list and hjh value into it
        // before the record is passed to the entry screen.
        checkResultBean.setDetailList(bean.getmList());
        checkResultBean.setS_hjh(bean.getHjh());
        Router.getInstance().build("pos_inventory_entry")
                .withSerializable("checkResultBean", checkResultBean)
                .withSerializable("planResultBean", planResultBean)
                .withBoolean("isOpen", false)
                .withBoolean("countState", countState)
                .navigation(activity, requestCode);
    }

    @Override
    public void showCountResult(PosCheckInventoryResponse.ResultBean data) {
        // Same route and extras as showInventoryDetail, but without the tracking call.
        Router.getInstance().build("pos_inventory_entry")
                .withSerializable("checkResultBean", data)
                .withSerializable("planResultBean", planResultBean)
                .withBoolean("isOpen", false)
                .withBoolean("countState", countState)
                .navigation(activity, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK for a request code of 1 refreshes the recycler view.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            bbsRecyclerView.onRefresh();
        } else if (requestCode == refreshRequestCode && resultCode == Activity.RESULT_OK) {
            bbsRecyclerView.onRefresh();
        }
    }

    /**
     * Keeps the field, the plan's string code ("0" open, "1" closed) and the add-record entry's
     * visibility in step, so routes started later carry the new state.
     */
    @Override
    public void setCountState(boolean countState) {
        this.countState = countState;
        planResultBean.setCountState(countState?"0":"1");
        addInventoryLayout.setVisibility(countState ? View.VISIBLE : View.GONE);
    }
    public void trackPlanEvent(String pp) {

    }
    public void trackEvent(String pp) {

    }
}
