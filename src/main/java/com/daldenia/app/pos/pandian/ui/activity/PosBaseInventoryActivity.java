/*
 * Base screen for entering inventory count results, which concrete subclasses finish by supplying
 * the barcode lookup. A scanned or typed barcode goes to doSearch and then to
 * showGoodsInfo(response), which resolves one product, possibly through a goods picker, a batch
 * dialog and a storage-location picker. The resolved product waits in pendingGoodsInfo and
 * pendingBeans until it is merged into the adapter's list. Continuous mode merges it at once;
 * single mode waits for a typed quantity and confirmEntry. The plan flags set in initData decide
 * the adapter and which layout rows appear, so initView depends on them being set first. The
 * current location, shelf code and cached check record are written to preferences and cache so a
 * resumed session (isCatch) can restore them.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import util.DateUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quarinex.basic.utils.preferences.PreferencesHelper;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.common.utils.KeyboardUtils2;
import com.quarinex.component.util.cache.CacheHelper;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.LocationResponse;
import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosCheckInventoryResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodsInfoResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;
import com.daldenia.app.pos.pandian.ui.adapter.PosBaseInventoryAdapter;
import com.daldenia.app.pos.pandian.ui.dialog.PosExpiryBatchDialog;
import com.daldenia.app.pos.pandian.ui.dialog.PosInventoryInputDialog;
import com.daldenia.app.pos.pandian.ui.dialog.PosSelectCurrentLocationDialog;
import com.daldenia.app.pos.pandian.ui.mvp.PosBaseInventoryContract;
import com.daldenia.app.pos.pandian.ui.mvp.PosBaseInventoryPresenter;
import com.daldenia.app.pos.pandian.util.KeyboardHeightWatcher;
import com.daldenia.app.pos.pandian.util.NotNullBigDecimal;
import com.daldenia.app.pos.pandian.util.PanDianErrorUtil;
import com.daldenia.app.pda.utils.PdaScanHelper;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import app.inventory.InventoryHolder;

import app.inventory2.InventoryBeanUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import callback.ConfirmCallback;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import listener.InputResultListener;

public abstract class PosBaseInventoryActivity extends BSBaseActivity<PosBaseInventoryContract.View, PosBaseInventoryPresenter> implements PosBaseInventoryContract.View {
    /**
     * Reset values that switchScanMode writes back into the screen: defaultValue for text fields
     * and codes, defaultValue2 for the stock and scanned-count labels.
     */
    public final String defaultValue = "";
    public final String defaultValue2 = "0";
    public TitleBarLayout titleBar;
    public BBSRecyclerView2<PosBaseInventoryBeans> recyclerView;
    public RelativeLayout searchLayout;
    public LinearLayout bottomLayout;
    public TextView skuNumView;
    public TextView checkNumView;
    public TextView remarkView;
    public TextView locationView;
    public TextView scanView;
    public TextView continuousScanView;
    public TextView continuousDescView;
    public LinearLayout shelvesLayout;
    public LinearLayout cwLayout;
    public TextView shelvesNumView;
    private PosBaseInventoryAdapter listAdapter;
    public PosInventoryPlanInfoResponse.ResultBean planResultBean;
    public PosCheckInventoryResponse.ResultBean checkResultBean;
    public PanDianErrorUtil errorUtil;
    public RelativeLayout searchContainer;
    public ImageView scanDialogCloseView;
    public boolean isLocked;
    public ViewGroup scanProductInfoLayout;//扫码内容布局
    public TextView goodsDescView;
    public TextView barcodeView;
    public TextView stockCountView;
    public TextView scanGoodsCountLabel;
    public TextView scanGoodsCount;

    public EditText barcodeInput;
    public TextView searchButton;
    public LinearLayout loadingLayout;

    public LinearLayout numberLayout;
    /**
     * Goods resolved by the latest lookup, waiting to be entered; set in showLocationChoices, read
     * by addOrIncrementProduct and mergeIntoList, and dropped by clearPendingResult and
     * showPlanNumber.
     */
    private PosInventoryGoodsInfoResponse.ResultBean pendingGoodsInfo;//暂存查询结果
    /**
     * Batch rows chosen for the pending goods in PosExpiryBatchDialog or returned as resultSub;
     * null for non-batch goods.
     */
    private PosBaseInventoryBeans pendingBeans;//暂存查询结果
    public boolean isBatchPlan;//是否批次盘点
    public boolean isShelfEnabled;//是否货架管理
    /**
     * Current storage location; saveLocation mirrors it into preferences under the same keys
     * initData reads back when isCatch is set.
     */
    public String locationCode = defaultValue;
    public String locationName = defaultValue;
    /**
     * Shelf code used when matching list rows and stamped on new rows; it is edited through
     * showShelfInputDialog.
     */
    public String shelfCode = defaultValue;
    public EditText quantityInput;
    public TextView ensureButton;
    public ImageView subButton;
    public ImageView addButton;

    public boolean isCountOpen;//是否启动盘点计数
    public boolean isPlate;//是否盲盘
    public boolean isOpen;
    /**
     * When true, initData restores the plan, the check record and the location from cache and
     * preferences, and showBillNumber keeps the plan's existing begin time.
     */
    public boolean isCatch;

    public String extraText = defaultValue;

    public AppConfigManager functionManager = AppConfigManager.getInstance();
    /**
     * Quantity prefilled when single or continuous mode starts and when a found item is shown with
     * an empty quantity field.
     */
    public final int defaultStep = 1;

    //保存当前盘点模式
    public String scanMode = defaultValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroy, so the event bus stops
        // delivering to this activity once it is destroyed.
        super.onCreate(savedInstanceState);
        //注册当前模块eventBus事件
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除当前模块eventBus事件
        EventBusHelper.unregister(this);
    }

    @Override
    public PosBaseInventoryPresenter createPresenter() {
        return new PosBaseInventoryPresenter();
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        errorUtil = new PanDianErrorUtil();
        getLifecycle().addObserver(errorUtil);//绑定生命周期
        // Both flags come from the launching intent and default to false when absent.
        isCatch = getIntent().getBooleanExtra("isCatch", false);
        isOpen = getIntent().getBooleanExtra("isOpen", false);
        if (isCatch) {//从缓存获取数据
            // Resume path: these cache names are the same ones that showShelfInputDialog writes
            // the check record to, so a shelf edit survives a restart.
            planResultBean = CacheHelper.readObject(activity, "pandian_planResultBean.cache", PosInventoryPlanInfoResponse.ResultBean.class, false);
            checkResultBean = CacheHelper.readObject(activity, "pandian_checkResultBean.cache", PosCheckInventoryResponse.ResultBean.class, false);
            InventoryHolder.getInstance().setPlanResultBean(planResultBean);
            locationCode = PreferencesHelper.getString("locationCode");
            locationName = PreferencesHelper.getString("locationName");

        } else {
            // Fresh entry takes the plan from the shared holder and the check record from the
            // intent, and starts with no location chosen.
            planResultBean = InventoryHolder.getInstance().getPlanResultBean();
            checkResultBean = (PosCheckInventoryResponse.ResultBean) getIntent().getSerializableExtra("checkResultBean");
            locationCode = defaultValue;
            locationName = defaultValue;
        }

        // Every later flag and presenter call reads the plan, so without one the page shows a
        // toast and closes, and the return stops the flag reads below.
        if (planResultBean == null) {
            showToast("");
            finishPage();
            return;
        }
        // The shelf code is restored only when resuming with a cached check record that has a
        // non-blank shelf; otherwise it starts blank.
        shelfCode = (isCatch && checkResultBean != null && !TextUtils.isEmpty(checkResultBean.getS_hjh())) ? checkResultBean.getS_hjh() : defaultValue;
        // Type "2" marks a batch plan, IsPlate "0" hides stock amounts in the detail views, and
        // CountState "0" turns counting on; any other value, including null, leaves the flag
        // false.
        isBatchPlan = TextUtils.equals("2", planResultBean.getType());
        isPlate = TextUtils.equals("0", planResultBean.getIsPlate());
        isCountOpen = TextUtils.equals("0", planResultBean.getCountState());
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        titleBar = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.bbs_recyclerView);
        searchLayout = findViewById(R.id.search_layout);
        skuNumView = findViewById(R.id.tv_label_sku_num);
        checkNumView = findViewById(R.id.tv_label_check_num);
        remarkView = findViewById(R.id.tv_remark);
        locationView = findViewById(R.id.tv_chuwei);
        shelvesLayout = findViewById(R.id.ll_shelves);
        cwLayout = findViewById(R.id.ll_cw);
        shelvesNumView = findViewById(R.id.tv_shelves_num);
        scanView = findViewById(R.id.tv_scan);
        continuousScanView = findViewById(R.id.tv_continu_scan);
        loadingLayout = findViewById(R.id.ll_loading);
        bottomLayout = findViewById(R.id.bottom_layout_pdb);
        searchContainer = findViewById(R.id.ll_search);
        scanDialogCloseView = findViewById(R.id.iv_scan_dialog_close);
        scanProductInfoLayout = findViewById(R.id.scan_product_info_layout);
        goodsDescView = findViewById(R.id.tv_goods_desc);
        barcodeView = findViewById(R.id.tv_barcode);
        stockCountView = findViewById(R.id.tv_scan_goods_stock_count);
        scanGoodsCountLabel = findViewById(R.id.tv_scan_goods_count_label);
        scanGoodsCount = findViewById(R.id.tv_scan_goods_count);

        barcodeInput = findViewById(R.id.et_content_net);
        searchButton = findViewById(R.id.tv_search_1);
        numberLayout = findViewById(R.id.ll_number);
        ensureButton = findViewById(R.id.tv_ensure);
        subButton = findViewById(R.id.iv_sub);
        addButton = findViewById(R.id.iv_add);
        quantityInput = findViewById(R.id.et_content_num);
        // The quantity field is set up for numeric entry; the plus and minus buttons below change
        // it in steps of one.
        quantityInput.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        continuousDescView = findViewById(R.id.tv_continuous_desc);
        StatusBarHelper.setStatusBarBackground(this, titleBar, R.drawable.titlebar_gradient_bg, 255, true);
        //根据盘点模式设置adapter
        listAdapter = new PosBaseInventoryAdapter(activity, this, isCountOpen, isPlate, isBatchPlan, isShelfEnabled, false);
        recyclerView.withAdapter(listAdapter)
                .setRefreshEnabled(false)
                .setLoadMoreEnabled(false)
                .setFirstPage(1)
                .setRequestListener(new AbsBBSRecyclerView.RequestListener() {//设置监听
                    @Override
                    public void onRequestPage(int index) {

                    }

                    @Override
                    public void onRequestData(final boolean loadMore, final int sid) {

                    }
                })
                .build();
        //根据不同盘点模式情况设置页面展示
        if (isCountOpen) {
            cwLayout.setVisibility(isBatchPlan ? View.VISIBLE : View.GONE);
            shelvesLayout.setVisibility(isBatchPlan || !isShelfEnabled ? View.GONE : View.VISIBLE);
        }
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual search uses the same path as a hardware scan: the typed barcode plus the
                // current mode go to the subclass lookup.
                doSearch(barcodeInput.getText().toString(), scanMode);
            }
        });
        scanDialogCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "-1" matches neither scan mode, so switchScanMode hides the search panel and
                // shows the bottom bar, and the cleared pending goods make a later confirm stop at
                // its first check.
                setScanMode("-1");
                clearPendingResult();
            }
        });
        scanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is written before setScanMode because setScanMode only changes the
                // layout; showLocationChoices and addOrIncrementProduct read the field.
                scanMode = "";
                setScanMode(scanMode);
            }
        });
        continuousScanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continuous mode: each resolved product is added with one unit at once, without
                // the quantity row.
                scanMode = "1";
                setScanMode(scanMode);
            }
        });
        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmEntry();
            }
        });
        shelvesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShelfInputDialog();
            }
        });
        subButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current quantity is normalised and one is subtracted, for example "3"
                // becomes "2"; the cursor then goes to the end and the field keeps focus.
                String amount = readAmount();
                quantityInput.setText(new NotNullBigDecimal(amount).subtract(new NotNullBigDecimal("1")).toPlainString());
                quantityInput.setSelection(quantityInput.getText().length());
                quantityInput.requestFocus();
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = readAmount();
                // A blank field counts as 0, so the first press on an empty field gives "1" and
                // "4" gives "5".
                quantityInput.setText(new NotNullBigDecimal(TextUtils.isEmpty(amount) ? "0" : amount).add(new NotNullBigDecimal("1")).toPlainString());
                quantityInput.setSelection(quantityInput.getText().length());
                quantityInput.requestFocus();
            }
        });
        // The empty listener makes the panel clickable, so taps on it are taken by the panel
        // rather than passed to the views beneath.
        searchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The search panel is raised by the bottomMargin reported while the soft keyboard is shown
        // and dropped back to 0 when it hides; the cast requires the panel's parent to be a
        // RelativeLayout.
        KeyboardHeightWatcher.attach(this).setListener(new KeyboardHeightWatcher.OnKeyboardChangeListener() {

            @Override
            public void onKeyboardHidden(int currentHeight) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchContainer.getLayoutParams();
                params.bottomMargin = 0;
                searchContainer.setLayoutParams(params);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight, int bottomMargin) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchContainer.getLayoutParams();
                params.bottomMargin = bottomMargin;
                searchContainer.setLayoutParams(params);
            }
        });
        //监听PDA扫描器
        PdaScanHelper.INSTANCE.bindKeyListeners(barcodeInput, true, true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                doSearch(barcodeInput.getText().toString(), scanMode);
                return null;
            }
        });
    }

    /***扫码查询商品***/
    public abstract void doSearch(String barcode, String mode);

    /***展示商品详情***/
    private void showGoodsInfo(PosInventoryGoodsInfoResponse.ResultBean tag) {
        scanProductInfoLayout.setVisibility(View.VISIBLE);
        barcodeView.setText(tag.buildDisplayStr());
        barcodeInput.setText(tag.getBarCode());
        barcodeInput.selectAll();
        goodsDescView.setText(tag.getGoodsName());
        stockCountView.setText(isPlate ? "***" : ("" + tag.getStockAmount()));
        scanGoodsCountLabel.setVisibility(View.GONE);
        scanGoodsCount.setVisibility(View.GONE);

    }

    /***展示商品明细***/

    private void showProductDetail2(PosProductDetailBean tag) {
        scanProductInfoLayout.setVisibility(View.VISIBLE);
        barcodeView.setText(tag.buildDisplayStr());
        barcodeInput.setText(tag.getBarCode());
        barcodeInput.selectAll();
        if (TextUtils.equals("1", scanMode)) {
            scanGoodsCountLabel.setVisibility(View.VISIBLE);
            scanGoodsCount.setVisibility(View.VISIBLE);
        } else {
            scanGoodsCountLabel.setVisibility(View.GONE);
            scanGoodsCount.setVisibility(View.GONE);
        }
        if (TextUtils.equals("0", tag.getBatchGoodsIs())) {//非批次商品
            scanGoodsCount.setText("" + tag.getAmount());
            stockCountView.setText(isPlate ? "" : "" + tag.getStockAmount());
            goodsDescView.setText(tag.getGoodsName());
        } else {//批次商品
            scanGoodsCount.setText("" + tag.getAmount());
            stockCountView.setText(isPlate ? "" : "" + tag.getBatchStockAmount());
            String batchNum = tag.getBatchNum();
            String tempDate = "";
            // Production date is used when its flag is "1"; otherwise expiry date when that flag
            // is "1"; otherwise no date.
            if (TextUtils.equals("1", tag.getProductDateIs())) {
                tempDate = tag.getProductDate();
            } else if (TextUtils.equals("1", tag.getExpireDateIs())) {
                tempDate = tag.getExpireDate();
            }
            String date = "";
            // A date that cannot be parsed or reformatted leaves the date text blank rather than
            // stopping the display.
            try {
                date = TimeUtils.date2String(TimeUtils.string2Date(tempDate, ""), "yyyy-MM-dd");
            } catch (Exception ignored) {
            }

            // The slash appears only when a batch number exists; for example batch B01 with a
            // parsed date shows the name, a line break, then B01/ followed by the yyyy-MM-dd date,
            // while no batch number shows the date alone.
            goodsDescView.setText(tag.getGoodsName() + "\n" + batchNum + (!TextUtils.isEmpty(batchNum) ? "/" : "") + date);
        }
    }

    /***商品选择结果处理***/
    public void handleGoodsSelection(PosInventoryGoodsInfoResponse.ResultBean tag) {
        if (TextUtils.equals("1", tag.getBatchGoodsIs())) {//存在批次
            tag.setLocationCode(locationCode);
            tag.setLocationName(locationName);
            showDialog(PosExpiryBatchDialog.newInstance(new PosExpiryBatchDialog.OnBeansSelectedListener() {

                @Override
                public void onBeansSelected(PosBaseInventoryBeans cwInfo) {
                    onGoodsSelected(tag, cwInfo);
                }
            }, tag, isBatchPlan, isShelfEnabled, shelfCode), "PosExpiryBatchDialog");
        } else {//非批次不用选
            onGoodsSelected(tag, null);
        }
    }

    /***商品选择结果处理***/
    public void onGoodsSelected(PosInventoryGoodsInfoResponse.ResultBean goodsInfo, PosBaseInventoryBeans expiryBatch) {
        if (isBatchPlan) {//如果是批次盘点，需要通过API接口获取商品详情
            presenter.updateInventoryItem(planResultBean.getDeptCode(), locationCode, goodsInfo.getGoodsCode(), planResultBean.getPlanBillNum(), goodsInfo, expiryBatch);
        } else {//如果不是批次盘点，那么在当前页面获取商品详情
            showLocationChoices(null, goodsInfo, expiryBatch);
        }
    }

    @Override
    public void showBillNumber(String tag) {//成功进入
        planResultBean.setBeginTime(isCatch ? planResultBean.getBeginTime() : DateUtil.formatTime(System.currentTimeMillis()));//非 catch模式说明是第一次进去，需要记录进入盘点时间作为开始盘点的时间
    }

    @Override
    public void showPlanNumber(String tag) {
        pendingGoodsInfo = null;
        pendingBeans = null;
        errorUtil.handleError(this, tag);
    }

    @Override
    public void showDeptName(String tag) {
        errorUtil.handleError(this, tag);
    }

    @Override
    public void showLocationChoices(List<LocationResponse.LocationInfo> locations, PosInventoryGoodsInfoResponse.ResultBean goodsInfo, PosBaseInventoryBeans expiryBatch) {
        if (locations != null && locations.size() > 1) {
            showLocationPicker(locations, goodsInfo, expiryBatch);
            return;
        }
        if (locations != null && locations.size() == 1) {
            LocationResponse.LocationInfo location = locations.get(0);
            goodsInfo.setLocationCode(location.getLocationCode());
            goodsInfo.setLocationName(location.getLocationName());
            goodsInfo.setStockAmount(location.getAmount());
            // Auto-fill defaults to on when the preference has never been set.
            if (PreferencesHelper.getBoolean("pos_is_auto_fill_location", true)) {
                saveLocation(location.getLocationCode(), location.getLocationName());
            }
        }
        pendingGoodsInfo = goodsInfo;
        pendingBeans = expiryBatch;
        // Continuous mode: addOrIncrementProduct adds one unit to matching rows or inserts a new
        // row, the detail card shows that row, the list is published, and pending is cleared so
        // each scan is counted once.
        if (TextUtils.equals("1", scanMode)) {//表示当前处于连续扫描模式
            PosBaseInventoryBeans tempBeans = addOrIncrementProduct();
            showProductDetail2(tempBeans.getPosProductDetailBean());
            syncListToCar();
            clearPendingResult();

        } else if (TextUtils.equals("", scanMode)) {//表示当前处于普通扫描模式
            //判断是否是批次商品
            if (TextUtils.equals("0", goodsInfo.getBatchGoodsIs())) {
                showGoodsInfo(goodsInfo);
            } else {
                // The batch rows get the chosen location and its stock before the card shows the
                // row at childPosition, the one picked in the batch dialog.
                List<PosProductDetailBean> posProductDetailBeans = expiryBatch.getPosProductDetailBeans();

                for (PosProductDetailBean bean : posProductDetailBeans) {//需要给仓位信息赋值
                    bean.setLocationCode(goodsInfo.getLocationCode());
                    bean.setLocationName(goodsInfo.getLocationName());
                    bean.setStockAmount(goodsInfo.getStockAmount());
                }
                showProductDetail2(posProductDetailBeans.get(expiryBatch.getChildPosition()));
            }
            // A quantity the user already typed is kept; an empty field is filled with
            // defaultStep, and the whole text is selected on focus so typing replaces it.
            quantityInput.setText(!TextUtils.isEmpty(quantityInput.getText()) ? quantityInput.getText() : defaultStep + "");
            quantityInput.setSelection(quantityInput.getText().length());
            quantityInput.setSelectAllOnFocus(true);
            // The keyboard request for the quantity field is posted to run 300 ms later instead of
            // at once.
            quantityInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils2.showSoftInput(activity, quantityInput);
                }
            }, 300);

        }
    }

    /**
     * The list is wrapped in a LocationResponse for the dialog, and the picked entry is fed back
     * as a one-element list so showLocationChoices takes its single-location branch.
     */
    private void showLocationPicker(List<LocationResponse.LocationInfo> locations, PosInventoryGoodsInfoResponse.ResultBean goodsInfo, PosBaseInventoryBeans expiryBatch) {
        LocationResponse resp = new LocationResponse();
        resp.setResult(locations);
        showDialog(PosSelectCurrentLocationDialog.newInstance(resp, new PosSelectCurrentLocationDialog.LocationSelectListener() {
            @Override
            public void onSelect(LocationResponse.LocationInfo location) {
                List<LocationResponse.LocationInfo> selectedLocations = new ArrayList<>();
                selectedLocations.add(location);
                showLocationChoices(selectedLocations, goodsInfo, expiryBatch);
            }

        }), "PosSelectCurrentLocationDialog");

    }

    /**
     * Trimmed field text normalised by InventoryBeanUtils.normalizeNumber; this is the amount
     * added to existing rows on confirm.
     */
    private String readAmount() {
        String amount = quantityInput.getText().toString().trim();
        return InventoryBeanUtils.normalizeNumber(amount);
    }

    /**
     * With counting off, the search panel and bottom bar are hidden and nothing else changes.
     * Single and continuous mode share the same resets of labels and fields and differ only in
     * showing the quantity row or the continuous description. Any other mode value hides the
     * search panel, clears the fields, shows the bottom bar and hides the keyboard.
     */
    public void switchScanMode(String scanMode, int delayMillis) {
        //根据当前不同的盘点计数状态切换视图布局显示
        if (!isCountOpen) {
            bottomLayout.setVisibility(View.GONE);
            searchContainer.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.equals("", scanMode)) {//表示当前处于普通扫描模式
            searchContainer.setVisibility(View.VISIBLE);
            scanProductInfoLayout.setVisibility(View.GONE);
            numberLayout.setVisibility(View.VISIBLE);
            continuousDescView.setVisibility(View.GONE);
            goodsDescView.setText(defaultValue);
            barcodeView.setText(defaultValue);
            stockCountView.setText(defaultValue2);
            scanGoodsCount.setText(defaultValue2);
            barcodeInput.setText(defaultValue);
            quantityInput.setText(defaultValue);
            barcodeInput.setHint("");
            bottomLayout.setVisibility(View.GONE);
            // This overwrites the reset two lines above, so single mode always starts with the
            // quantity at defaultStep.
            quantityInput.setText(defaultStep + "");//重置输入数量
            barcodeInput.requestFocus();
            // The barcode field switches to plain text input inside the delayed task, just before
            // the keyboard is requested; delayMillis is 0 when called through setScanMode.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    barcodeInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    KeyboardUtils2.showSoftInput(activity, barcodeInput);
                }
            }, delayMillis);

        } else if (TextUtils.equals("1", scanMode)) {//表示当前处于连续扫描模式
            searchContainer.setVisibility(View.VISIBLE);
            scanProductInfoLayout.setVisibility(View.GONE);
            numberLayout.setVisibility(View.GONE);
            continuousDescView.setVisibility(View.VISIBLE);
            goodsDescView.setText(defaultValue);
            barcodeView.setText(defaultValue);
            stockCountView.setText(defaultValue2);
            scanGoodsCount.setText(defaultValue2);
            barcodeInput.setText(defaultValue);
            quantityInput.setText(defaultValue);
            barcodeInput.setHint("");
            bottomLayout.setVisibility(View.GONE);
            // Even though its row is hidden, the quantity is reset to defaultStep here too;
            // buildProductDetail reads it, so a new row created by a continuous scan starts at 1.
            quantityInput.setText(defaultStep + "");//重置输入数量
            barcodeInput.requestFocus();
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    barcodeInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    KeyboardUtils2.showSoftInput(activity, barcodeInput);
                }
            }, delayMillis);

        } else {//表示当前关闭了扫描模式
            searchContainer.setVisibility(View.GONE);
            scanProductInfoLayout.setVisibility(View.GONE);
            numberLayout.setVisibility(View.GONE);
            goodsDescView.setText(defaultValue);
            barcodeView.setText(defaultValue);
            stockCountView.setText(defaultValue2);
            scanGoodsCount.setText(defaultValue2);
            barcodeInput.setText(defaultValue);
            quantityInput.setText(defaultValue);
            bottomLayout.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(activity);
        }

    }

    /**
     * This does not write the scanMode field: the scan buttons set the field themselves, while the
     * close button passes "-1" and leaves the field at its last mode.
     */
    public void setScanMode(String scanMode) {
        switchScanMode(scanMode, 0);
    }

    /**
     * Keeps the location in memory and in preferences under the keys initData reads on resume; the
     * label shows the code, two spaces, then the name.
     */
    public void saveLocation(String locationCode, String locationName) {
        this.locationCode = locationCode;
        this.locationName = locationName;
        PreferencesHelper.putString("locationCode", locationCode);
        PreferencesHelper.putString("locationName", locationName);
        locationView.setText(this.locationCode + "  " + this.locationName);
    }

    /**
     * The keyboard is hidden before any dialog opens; a null dialog is ignored.
     */
    public void showDialog(KidDialogFragment tag, String simpleName) {
        KeyboardUtils.hideSoftInput(activity);
        if (tag != null) tag.show(getSupportFragmentManager(), simpleName);
    }

    public void showShelfInputDialog() {
        // The dialog is prefilled with the current shelf code, or with null when it is blank, and
        // limits input to 20 characters.
        PosInventoryInputDialog dialog = PosInventoryInputDialog.create("", "", !TextUtils.equals("", shelfCode) ? shelfCode : null, "text", new InputFilter.LengthFilter(20), new InputResultListener() {
            @Override
            public void onInputConfirmed(String content) {
                // A confirmed shelf updates the field, the check record and its cache file (the
                // one initData restores from), a preference and the label.
                shelfCode = content;
                checkResultBean.setS_hjh(shelfCode);
                CacheHelper.saveObject(activity, "pandian_checkResultBean.cache", checkResultBean, false);
                PreferencesHelper.putString("", shelfCode);
                shelvesNumView.setText(shelfCode);
            }

            @Override
            public void onCancel() {

            }
        });
        showDialog(dialog, "PosInventoryInputDialog");
    }

    /**
     * Used for non-batch goods and for every continuous scan. Each row whose single detail matches
     * the pending goods under the plan and shelf rules gets the increment: one in continuous mode,
     * otherwise the typed quantity. For example, amount "2" plus a quantity of "3" gives "5". The
     * last matching row is returned and scrolled to. With no match, a new row built from the
     * pending goods is inserted at the top. Null adapter data shows a toast and returns null.
     */
    public PosBaseInventoryBeans addOrIncrementProduct() {
        List<PosBaseInventoryBeans> result = listAdapter.getData();
        if (result == null) {
            showToast("");
            return null;
        }
        // Stays -1 until a match is found, which is how the insert branch below knows that no row
        // matched.
        int mPosition = -1;
        PosBaseInventoryBeans target = null;
        if (!result.isEmpty()) {
            // 每个匹配的条目都累加数量，最后一个匹配项作为结果
            for (PosBaseInventoryBeans bean : result) {
                PosProductDetailBean product = bean.getPosProductDetailBean();
                if (product != null && InventoryBeanUtils.isSameGoods(isBatchPlan, isShelfEnabled, shelfCode, product, pendingGoodsInfo)) {
                    if (TextUtils.equals("1", scanMode)) {
                        product.setAmount(new NotNullBigDecimal(product.getAmount()).add(new BigDecimal("1")).toPlainString());
                    } else {

                        product.setAmount(new NotNullBigDecimal(product.getAmount()).add(new NotNullBigDecimal(readAmount())).toPlainString());
                    }
                    mPosition = result.indexOf(bean);
                    target = bean;
                }
            }
        }
        if (mPosition == -1) {
            target = new PosBaseInventoryBeans();
            target.setPosProductDetailBean(buildProductDetail(pendingGoodsInfo));
            mPosition = 0;
            listAdapter.getData().add(mPosition, target);
        }
        refreshList();
        // The list is refreshed before scrolling, and the empty-state view is hidden because a row
        // now exists.
        recyclerView.getRecyclerView().scrollToPosition(mPosition);
        recyclerView.getEmptyLayout().hide();
        return target;
    }

    /**
     * The new row's amount comes from the quantity field: blank gives "1", otherwise the
     * normalised text. The shelf code is stored only when shelves are enabled.
     */
    private PosProductDetailBean buildProductDetail(PosInventoryGoodsInfoResponse.ResultBean goodsInfo) {
        PosProductDetailBean product = InventoryBeanUtils.toProductDetail(goodsInfo);
        String inputAmount = quantityInput.getText().toString().trim();
        product.setAmount(TextUtils.isEmpty(inputAmount) ? "1" : InventoryBeanUtils.normalizeNumber(inputAmount));
        product.setGoodsShelf(isShelfEnabled ? shelfCode : "");
        return product;
    }

    /**
     * 将现车数据同步给ListCar
     *
     */
    @Deprecated
    public void syncListToCar() {
        // Stores the adapter's current list in InventoryHolder; called after rows are added by a
        // scan or confirm and after loaded results arrive.
        InventoryHolder.getInstance().setListCar(listAdapter.getData());
    }


    /**
     * Batch goods path from confirmEntry. Each row is checked through the first entry of its
     * detail list, and the loop stops at the first row whose goods match. In single mode a matched
     * row gets the quantity added to the matching batch, or gains a new batch entry, or has its
     * details replaced by the dialog's list. With no match, newItem is inserted at the top.
     */
    private void mergeIntoList(PosBaseInventoryBeans newItem) {
        List<PosBaseInventoryBeans> result = listAdapter.getData();
        if (result == null) {
            showToast("");
            return;
        }
        int mPosition = -1;
        if (!result.isEmpty()) {
            for (PosBaseInventoryBeans bean : result) {
                List<PosProductDetailBean> beans = bean.getPosProductDetailBeans();
                if (beans == null || beans.isEmpty()) {
                    continue;
                }
                //防止出现下标不合法
                PosProductDetailBean product = beans.get(0);
                if (product == null) {
                    continue;
                }
                //需要判断货架信息是不是一致的
                if (InventoryBeanUtils.isSameGoods(isBatchPlan, isShelfEnabled, shelfCode, product, pendingGoodsInfo)) {
                    if (TextUtils.equals("", scanMode)) {
                        // Inside this branch, the new batch is merged by batch identity: a
                        // matching batch takes the new batch stock and the added quantity (for
                        // example "4" plus "2" gives "6"), and an unmatched batch is appended with
                        // the typed quantity as its amount.
                        if (newItem.isEmptyCW()) {
                            PosProductDetailBean new_temp = newItem.getPosProductDetailBeans().get(0);
                            boolean isMatch = false;
                            for (PosProductDetailBean tempProduct : beans) {
                                if (InventoryBeanUtils.isSameBatch(tempProduct, new_temp)) {
                                    isMatch = true;
                                    tempProduct.setBatchStockAmount(new_temp.getBatchStockAmount());
                                    tempProduct.setAmount(new NotNullBigDecimal(tempProduct.getAmount()).add(new NotNullBigDecimal(readAmount())).toPlainString());
                                    break;
                                }
                            }
                            if (!isMatch) {//没匹配,追加条目
                                new_temp.setAmount(new NotNullBigDecimal(readAmount()).toPlainString());
                                beans.add(new_temp);
                            }
                        } else {
                            // Otherwise the row takes the full batch list from the dialog, and
                            // only the entry at childPosition gets the typed quantity added.
                            bean.setPosProductDetailBeans(newItem.getPosProductDetailBeans());
                            PosProductDetailBean temp = bean.getPosProductDetailBeans().get(newItem.getChildPosition());
                            temp.setAmount(new NotNullBigDecimal(temp.getAmount()).add(new NotNullBigDecimal(readAmount())).toPlainString());
                        }
                    }
                    mPosition = result.indexOf(bean);
                    break;
                }
            }
        }
        if (mPosition == -1) {
            PosProductDetailBean temp;
            // A new row whose position is not -1 is reduced to just the chosen batch, with the
            // typed quantity as its amount and childPosition reset to 0. Otherwise the full list
            // is kept and the quantity is added to the chosen batch's existing amount.
            if (newItem.getPosition() != -1) {
                List<PosProductDetailBean> beans = new ArrayList<>();
                temp = newItem.getPosProductDetailBeans().get(newItem.getChildPosition());
                temp.setAmount(readAmount());
                beans.add(temp);
                newItem.setPosProductDetailBeans(beans);
                newItem.setChildPosition(0);
            } else {
                temp = newItem.getPosProductDetailBeans().get(newItem.getChildPosition());
                temp.setAmount(new NotNullBigDecimal(temp.getAmount()).add(new NotNullBigDecimal(readAmount())).toPlainString());
            }
            mPosition = 0;
            listAdapter.getData().add(mPosition, newItem);
        }
        refreshList();
        recyclerView.getEmptyLayout().hide();
        //滚动到当前位置
        recyclerView.getRecyclerView().scrollToPosition(mPosition);
    }

    /**
     * Single-mode confirm. Both merge paths read pendingGoodsInfo and the quantity field, so they
     * run before setScanMode resets the field and before clearPendingResult. Missing pending goods
     * or a blank quantity stop it with a toast.
     */
    public void confirmEntry() {
        if (pendingGoodsInfo == null) {
            showToast("");
            return;
        }
        if (TextUtils.isEmpty(quantityInput.getText().toString().trim())) {
            showToast("");
            return;
        }

        if (TextUtils.equals("0", pendingGoodsInfo.getBatchGoodsIs())) {//非批次商品
            addOrIncrementProduct();

        } else {//批次商品
            mergeIntoList(pendingBeans);
        }
        syncListToCar();//将现车数据同步给ListCar
        // Re-entering the same mode clears the card, resets the quantity to defaultStep and
        // refocuses the barcode field for the next scan.
        setScanMode(scanMode);
        clearPendingResult();
        showToast("");
    }

    /**
     * Returns the adapter's own list, not a copy made here.
     */
    public List<PosBaseInventoryBeans> getListData() {
        return listAdapter.getData();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshList() {
        // A full data-set refresh is followed by a recount, so both totals follow every list
        // change made through this method.
        listAdapter.notifyDataSetChanged();
        updateCounts();//刷新数量
    }

    @Override
    public void showItemCount(int count) {
    }

    /**
     * Total counted quantity and distinct goods codes across all rows. A row with a single detail
     * counts that detail; otherwise every entry in its batch list is counted. For example, a row
     * of A with 2 plus a batch row of B with 1 and 3 gives 6 and 2. An empty or null list shows 0
     * and 0.
     */
    public void updateCounts() {
        List<PosBaseInventoryBeans> result = listAdapter.getData();
        if (result == null || result.isEmpty()) {
            checkNumView.setText("0");
            skuNumView.setText("0");
            return;
        }
        BigDecimal numCount = BigDecimal.ZERO;
        Set<String> set = new HashSet<>();
        for (PosBaseInventoryBeans bean : result) {
            PosProductDetailBean product = bean.getPosProductDetailBean();
            if (product != null) {
                numCount = numCount.add(new NotNullBigDecimal(product.getAmount()));
                set.add(product.getGoodsCode());
            } else {
                List<PosProductDetailBean> productDetailBeans = bean.getPosProductDetailBeans();
                if (productDetailBeans != null && !productDetailBeans.isEmpty()) {
                    for (PosProductDetailBean tempProduct : productDetailBeans) {
                        numCount = numCount.add(new NotNullBigDecimal(tempProduct.getAmount()));
                        set.add(tempProduct.getGoodsCode());
                    }
                }
            }
        }
        checkNumView.setText(numCount.toPlainString());
        skuNumView.setText(String.valueOf(set.size()));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showProductList(List<PosProductDetailBean> products) {

    }

    @Override
    public void setInventoryEntryResult(List<PosBaseInventoryBeans> list) {
        // A non-empty result is passed to the recycler view's success and finish handlers, then
        // published and counted; a null or empty result changes nothing.
        if (list != null && list.size() > 0) {
            recyclerView.getBbsExecuteListener().executeOnSuccess(list);
            recyclerView.getBbsExecuteListener().executeOnFinish();
            syncListToCar();//将现车数据同步给ListCar
            updateCounts();
        }
    }

    /**
     * 处理商品信息查询结果
     *
     * @param response 商品信息查询结果
     */
    @Override
    public void showGoodsInfo(PosInventoryGoodsInfoResponse response) {
        List<PosInventoryGoodsInfoResponse.ResultBean> resultBeans = response.getResult();
        if (resultBeans == null || resultBeans.isEmpty()) {
            return;
        }
        if (resultBeans.size() > 1) {
            PosSelectGoodsActivity.launch(activity, shelfCode, locationCode, locationName, 1, resultBeans);
            return;
        }
        handleGoodsSelection(resultBeans.get(0));
    }

    @Override
    public void onItemDeleted(int position, boolean isMergedCurrent) {
        // Removal happens only after the dialog is confirmed; the row at position is taken out of
        // the adapter's list and the totals are recounted.
        showDialog(BaseConfirmDialog.newInstance("", new ConfirmCallback() {

            @Override
            public void onConfirm() {
                listAdapter.getData().remove(position);
                refreshList();
            }

            @Override
            public void onCancel() {

            }

        }), "BaseConfirmDialog");

    }

    @Override
    public int getLayoutId() {
        return R.layout.pos_inventory_entry_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and data is handled. The picked goods are read from
        // "result", and for batch goods the chosen rows come from "resultSub", so the batch dialog
        // in handleGoodsSelection is not shown again.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            PosInventoryGoodsInfoResponse.ResultBean resp = (PosInventoryGoodsInfoResponse.ResultBean) data.getSerializableExtra("result");
            if (TextUtils.equals("1", resp.getBatchGoodsIs())) {//存在批次
                onGoodsSelected(resp, (PosBaseInventoryBeans) data.getSerializableExtra("resultSub"));
            } else {//非批次
                onGoodsSelected(resp, null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The soft keyboard is hidden whenever the screen is paused.
        KeyboardUtils.hideSoftInput(activity);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Once cleared, confirmEntry stops at its pending-goods check until another lookup stages
     * goods.
     */
    public void clearPendingResult() {
        pendingGoodsInfo = null;
        pendingBeans = null;
    }
}
