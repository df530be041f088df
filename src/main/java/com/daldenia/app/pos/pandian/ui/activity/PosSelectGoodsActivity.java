/*
 * Lets the user search for and pick one goods item within the current count plan, and returns the
 * choice to the calling screen as an activity result. launch passes the starting list through a
 * static field and the shelf and location values through intent extras. initView shows that list.
 * A search can start from the search button, from the PDA key listener or from a scan result that
 * comes back over the event bus, and the presenter's answer arrives in showGoodsList.
 * showGoodsDetail returns the chosen item at once, or first opens a batch dialog when the item is
 * batch-managed. Plan settings come from the InventoryHolder singleton, which is read when the
 * activity is constructed.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.inventory.InventoryHolder;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.event.LSScanToH5Event;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.quarinex.pandian.R2;
import com.quarinex.router.Router;
import com.daldenia.app.pda.utils.PdaScanHelper;
import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodsInfoResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.ui.adapter.PosSelectGoodsAdapter;
import com.daldenia.app.pos.pandian.ui.dialog.PosExpiryBatchDialog;
import com.daldenia.app.pos.pandian.ui.mvp.PosSelectGoodsContract;
import com.daldenia.app.pos.pandian.ui.mvp.PosSelectGoodsPresenter;
import com.daldenia.app.pos.pandian.util.PanDianErrorUtil;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import java.util.List;

import router.Route;

@Route(path = "pos_select_goods")
public class PosSelectGoodsActivity extends BSBaseActivity<PosSelectGoodsContract.View, PosSelectGoodsPresenter> implements PosSelectGoodsContract.View {

    /**
     * Extra key for the value stored in hjhCode; that value is later passed to the batch dialog.
     */
    private static final String EXTRA_KEY_HJH = "hjh";

    /**
     * Location extras read in initData; they are copied onto batch-managed items before the batch
     * dialog opens.
     */
    private static final String EXTRA_LOCATION_CODE = "locationCode";
    private static final String EXTRA_LOCATION_NAME = "locationName";

    @BindView(R2.id.title_bar)
    public TitleBarLayout titleBar;
    @BindView(R2.id.tv_search)
    public TextView tvSearch;
    @BindView(R2.id.et_content)
    public EditText etContent;
    @BindView(R2.id.iv_scan)
    public ImageView iv_scan;
    @BindView(R2.id.bbs_recyclerView)
    public BBSRecyclerView2 mBBSRecyclerView;

    private String planBillNum;
    private String deptCode;

    private boolean isSpecialType;
    private boolean useShelf;

    private String hjhCode;
    private String locationCode = "";
    private String locationName = "";

    /**
     * Initial rows handed over by launch rather than inside the intent; static, so every instance
     * shares it, and onDestroy sets it back to null.
     */
    private static List<PosInventoryGoodsInfoResponse.ResultBean> goodsList;
    // 数据适配器
    private PosSelectGoodsAdapter adapter;
    // 盘点计划
    private final PosInventoryPlanInfoResponse.ResultBean planResultBean = InventoryHolder.getInstance().getPlanResultBean();
    /**
     * Registered as a lifecycle observer in initData, so it follows this activity's lifecycle
     * while it shows search errors.
     */
    private final PanDianErrorUtil errorUtil = new PanDianErrorUtil();
    private String countType;
    private final AppConfigManager functionHelper = AppConfigManager.getInstance();

    /**
     * Starts this screen for a result under requestCode; the static goodsList is set only after
     * navigation has been requested, and initView reads it later.
     */
    public static void launch(Activity from, String hjh, String locationCode, String locationName, int requestCode, List<PosInventoryGoodsInfoResponse.ResultBean> goodsList) {
        Router.getInstance()
                .build("pos_select_goods")
                .withString(EXTRA_KEY_HJH, hjh)
                .withString(EXTRA_LOCATION_CODE, locationCode)
                .withString(EXTRA_LOCATION_NAME, locationName)
                .navigation(from, requestCode);
        PosSelectGoodsActivity.goodsList = goodsList;
    }

    @Override
    public PosSelectGoodsPresenter createPresenter() {
        return new PosSelectGoodsPresenter();
    }

    @Override
    public void showGoodsList(List<PosInventoryGoodsInfoResponse.ResultBean> resultBeans, String errMsg) {
        // Clears the current rows before handing over the new ones; a non-empty errMsg is still
        // shown after the list update, so an empty result can appear together with an error.
        adapter.getData().clear();
        mBBSRecyclerView.getBbsExecuteListener().onSuccess(resultBeans);
        mBBSRecyclerView.getBbsExecuteListener().onComplete();
        if (!TextUtils.isEmpty(errMsg)) {
            errorUtil.showError(this, errMsg);
        }
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
    }

    @Override
    public void showGoodsDetail(PosInventoryGoodsInfoResponse.ResultBean resultBean) {
        // A batch flag of "1" copies the location onto the item, then waits for a batch choice and
        // returns both beans, under "result" and "resultSub"; any other value returns only
        // "result" at once.
        if (TextUtils.equals("1", resultBean.getBatchGoodsIs())) {
            resultBean.setLocationName(locationName);
            resultBean.setLocationCode(locationCode);
            // The dialog gets the item together with the plan flags and hjhCode; the result is set
            // and the screen closed only from its callback, so dismissing the dialog keeps the
            // user here.
            PosExpiryBatchDialog.newInstance(new PosExpiryBatchDialog.OnBeansSelectedListener() {
                        @Override
                        public void onBeansSelected(PosBaseInventoryBeans posBaseInventoryBeans) {
                            Intent intent = new Intent();
                            intent.putExtra("result", resultBean);
                            intent.putExtra("resultSub", posBaseInventoryBeans);
                            setResult(RESULT_OK, intent);
                            finishActivity();
                        }
                    }
                    , resultBean, isSpecialType, useShelf, hjhCode).show(getSupportFragmentManager(), null);
        } else {
            Intent intent = new Intent();
            intent.putExtra("result", resultBean);
            setResult(RESULT_OK, intent);
            finishActivity();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.pos_select_goods_layout;
    }

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        // Ties the error helper to this activity's lifecycle before any search can report an
        // error.
        getLifecycle().addObserver(errorUtil);

        countType = planResultBean.getCountType();
        deptCode = planResultBean.getDeptCode();
        planBillNum = planResultBean.getPlanBillNum();
        // Type "2" marks a special plan and useShelf "1" enables shelves; both flags are used only
        // as batch dialog arguments.
        isSpecialType = TextUtils.equals("2", planResultBean.getType());
        useShelf = TextUtils.equals("1", planResultBean.getUseShelf());

        // getStringExtra returns null for an absent key, so these overwrite the "" defaults with
        // null when the caller left them out.
        hjhCode = getIntent().getStringExtra(EXTRA_KEY_HJH);
        locationCode = getIntent().getStringExtra(EXTRA_LOCATION_CODE);
        locationName = getIntent().getStringExtra(EXTRA_LOCATION_NAME);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        StatusBarHelper.setStatusBarBackground(this,
                titleBar,
                com.daldenia.component.R.drawable.titlebar_gradient_bg,
                true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "商品选择", null, true);
        tvSearch.setOnClickListener(view1 -> search());
        // The adapter receives this view.
        adapter = new PosSelectGoodsAdapter(mActivity, this);
        mBBSRecyclerView
                .withAdapter(adapter)
                .setRefreshEnable(false)
                .setLoadMoreEnable(false)
                .build();
        // Shows the list handed over by launch; with refresh and load-more both disabled, later
        // changes come only through showGoodsList.
        mBBSRecyclerView.getBbsExecuteListener().onSuccess(goodsList);
        mBBSRecyclerView.getBbsExecuteListener().onComplete();
        // 扫码搜索
        iv_scan.setOnClickListener(v -> Router.getInstance()
                .build("commonscan")
                .withString("callbackName", "queryChild")
                .navigation(mActivity));
        // The PDA helper runs search from key input on the entry field, the same path as the
        // search button.
        PdaScanHelper.INSTANCE.bindKeyListeners(etContent, true, true, () -> {
            search();
            return null;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 防止软键盘自动弹起
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        // Registration is needed for onEventMainThread to receive scan results; onDestroy
        // unregisters.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        // Drops the static list so that it does not outlive this screen; each launch must supply
        // it again.
        goodsList = null;
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Ignores a null event or a null result, and any event whose callback name is not
     * "queryChild"; an empty but non-null result shows a toast instead of searching.
     */
    public void onEventMainThread(LSScanToH5Event scanToH5Event) {
        if (scanToH5Event == null || scanToH5Event.getScanResult() == null) {
            return;
        }
        if (TextUtils.equals("queryChild", scanToH5Event.getH5CallBack())) {
            if (TextUtils.isEmpty(scanToH5Event.getScanResult())) {
                showToast("扫码结果失败");
                return;
            }
            etContent.setText(scanToH5Event.getScanResult());
            search();
        }
    }

    /**
     * Sends the entry text exactly as typed, with no trimming; only empty text is skipped, so "  "
     * still sends a query with platform number, department, count type and plan number.
     */
    private void search() {
        String trim = etContent.getText().toString();
        if (!TextUtils.isEmpty(trim)) {
            presenter.searchGoods(functionHelper.getPlatformNum(), deptCode, countType, planBillNum, trim);
        }
    }

}
