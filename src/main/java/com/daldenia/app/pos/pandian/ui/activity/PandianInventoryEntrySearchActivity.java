/*
 * Lets the user filter inventory entries that have already been counted, by name, goods code or
 * barcode, and delete entries from that list. The entries are copied from InventoryHolder into
 * carList. Each search filters carList in memory and puts the matches into the recycler view, and
 * carList itself is left unchanged. Text can come from typing, the search action, a PDA scan key
 * or the router scan screen, whose result returns as an LSScanToH5Event. When the user presses
 * back, carList, including any deletions, is written back to InventoryHolder.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.function.event.LSScanToH5Event;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.common.utils.KeyboardUtils2;
import com.quarinex.component.util.LogUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TextAction;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.quarinex.router.Router;
import com.daldenia.app.pda.utils.PdaScanHelper;
import com.daldenia.app.pos.pandian.model.LocationResponse;
import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodsInfoResponse;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;
import com.daldenia.app.pos.pandian.ui.adapter.PosBaseInventoryAdapter;
import com.daldenia.app.pos.pandian.ui.dialog.PosInventoryInputNumDialog;
import com.daldenia.app.pos.pandian.ui.mvp.PosBaseInventoryContract;
import com.daldenia.app.pos.pandian.ui.mvp.PosBaseInventoryPresenter;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import callback.ConfirmCallback;
import app.ui.DisplayUtils;
import kotlin.jvm.functions.Function0;
import app.pos.inventory3.InventoryViewHelper;
import listener.InputResultListener;
import app.inventory.InventoryHolder;
import kotlin.Unit;
import router.Route;

/**
 * 搜索已盘点商品的列表
 */
@Route(path = "pos_inventory_entry_search")
public class PandianInventoryEntrySearchActivity extends BSBaseActivity<PosBaseInventoryContract.View, PosBaseInventoryPresenter> implements PosBaseInventoryContract.View {


    /**
     * Built in initView with the mode flags. Its getData() holds the rows currently on screen,
     * which may be a filtered subset, and onItemDeleted indexes into that.
     */
    public PosBaseInventoryAdapter adapter;
    public BBSRecyclerView2<PosBaseInventoryBeans> recyclerView;

    public EditText contentEdit;
    public ImageView scanIcon;
    public TitleBarLayout titleBar;

    /**
     * Passed to the adapter. The quantity dialogs in showProductDetail and showProductEntry open
     * only when this is true.
     */
    public boolean countState;

    public String keyword = "";

    public boolean cwMode = false;
    public boolean apMode = false;
    public boolean useShelf;

    /**
     * The working copy that every search filters. Deletions remove items from it by reference, and
     * onBackPressed hands it back to InventoryHolder.
     */
    private ArrayList<PosBaseInventoryBeans> carList = new ArrayList<PosBaseInventoryBeans>();

    @Override
    public PosBaseInventoryPresenter createPresenter() {
        return new PosBaseInventoryPresenter();
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);

        // addAll copies the holder's entries into this activity's own list, so deletions do not
        // touch the holder's list object until onBackPressed.
        ArrayList<PosBaseInventoryBeans> listCar = InventoryHolder.getInstance().getListCar();
        if (null != listCar && !listCar.isEmpty()) {
            carList.addAll(listCar);
        }

        // Shows the full, unfiltered list first. This uses recyclerView, so it depends on initView
        // having already assigned it.
        recyclerView.getBbsExecuteListener().executeOnLoadDataSuccess(carList);
        recyclerView.getBbsExecuteListener().executeOnLoadFinish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pandian_inventory_entry_search_layout;
    }


    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        // extras is dereferenced directly, so the caller must pass extras.
        countState = extras.getBoolean("countState", false);
        cwMode = extras.getBoolean("isCw", false);
        apMode = extras.getBoolean("isAp", false);
        useShelf = extras.getBoolean("isUseShelf", false);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        titleBar = findViewById(R.id.title_bar);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, null, null, true);
        titleBar.setTitleCustomView(R.layout.pandian_inventory_entry_search_view);
        // Runs the search on the current text, untrimmed, each time the title bar action is
        // tapped.
        titleBar.addAction(new TextAction("搜索") {

            @Override
            public View createView(ViewGroup parent) {
                TextView tv = (TextView) super.createView(parent);
                tv.setTextColor(PandianInventoryEntrySearchActivity.this.getResources().getColor(android.R.color.white) );
                return tv;
            }

            @Override
            public void performAction(View v) {
                searchGoods(contentEdit.getText().toString());
            }

            @Override
            public ViewGroup.LayoutParams getLayoutParams() {
                // Gives the action a fixed width of 50dp and fills the title bar's height.
                return new ViewGroup.LayoutParams(DisplayUtils.dpToPx(50.0f), ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });

        recyclerView = findViewById(R.id.bbs_recyclerView);
        contentEdit = (EditText) titleBar.findViewById(R.id.et_content);
        scanIcon = (ImageView) titleBar.findViewById(R.id.iv_scan);

        StatusBarHelper.setStatusBarBackground(this, titleBar, R.drawable.titlebar_gradient_bg, 255, true);


        // Reads countState, apMode, cwMode and useShelf, so initData must have run before this
        // line.
        adapter = new PosBaseInventoryAdapter(activity, this, countState, apMode, cwMode, useShelf,false);
        // Refresh and load-more are both turned off. Any request the view still sends shows the
        // whole carList again and drops the current filter.
        recyclerView.setBBSAdapter(adapter).setRefreshEnable(false)
                .setLoadMoreEnable(false)
                .setStartPage(1).setBBSRequestListener(new AbsBBSRecyclerView.BBSRequestListener() {
            @Override
            public void sendRequestData(boolean isNew, int page) {
                recyclerView.getBbsExecuteListener().executeOnLoadDataSuccess(carList);
                recyclerView.getBbsExecuteListener().executeOnLoadFinish();
            }

            @Override
            public void onTypeChanged(int type) {

            }
        }).build();

        scanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback name "queryLocal" is the value onEventMainThread checks. Scan
                // results carrying any other callback name are ignored here.
                Router.getInstance().build("commonscan")
                        .withString("callbackName", "queryLocal")
                        .navigation(activity);
            }
        });

        contentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the field focusable on tap and then requests focus, so the keyboard can
                // open for it.
                contentEdit.setFocusableInTouchMode(true);
                contentEdit.setFocusable(true);
                contentEdit.requestFocus();
                KeyboardUtils2.showSoftInput(activity, contentEdit);
            }
        });

        // About 400 ms after initView, focuses the search field and opens the keyboard.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                contentEdit.requestFocus();
                KeyboardUtils2.showSoftInput(activity, contentEdit);
            }
        }, 400);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the text trims to nothing, such as after clearing it or typing
                // just spaces. searchGoods("") then restores the full list and shows the "please
                // enter" toast. Non-empty edits do not search until the user acts.
                if (s.toString().trim().length() == 0) {
                    searchGoods("");
                }
            }
        });

        // When a bound scan key fires, onInputChanged(null) runs, which searches whatever text the
        // field holds at that moment.
        PdaScanHelper.INSTANCE.bindKeyListeners(contentEdit, true, true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onInputChanged(null);
                return null;
            }
        });

    }

    /**
     * 搜索商品
     */
    public void searchGoods(String key) {
        // Hides the keyboard, then handles empty input. An empty key shows the full carList again
        // together with a toast and ends the search.
        KeyboardUtils2.hideSoftInput(contentEdit);
        if(TextUtils.isEmpty(key)){
            recyclerView.getBbsExecuteListener().executeOnLoadDataSuccess(carList);
            recyclerView.getBbsExecuteListener().executeOnLoadFinish();
            showToast("请输入搜索内容");
            return;
        }

        // Each entry's target is "name|code|barcode", built from its single detail, or else from
        // the first item of its detail list. For example, name Milk, code A01 and barcode 690123
        // give "Milk|A01|690123", which matches the key "A01". A null field is appended as the
        // text "null".
        List<PosBaseInventoryBeans> result = new ArrayList<PosBaseInventoryBeans>();

        for (PosBaseInventoryBeans beans : carList) {
            String target = "";
            PosProductDetailBean posProductDetailBean = beans.getPosProductDetailBean();
            if (null != posProductDetailBean) {
                StringBuilder builder = new StringBuilder();
                builder.append(posProductDetailBean.getGoodsName()).append("|");
                builder.append(posProductDetailBean.getGoodsCode()).append("|");
                builder.append(posProductDetailBean.getBarCode()).toString();
                target = builder.toString();

            } else {
                List<PosProductDetailBean> posProductDetailBeans = beans.getPosProductDetailBeans();
                if (null == posProductDetailBeans || posProductDetailBeans.size() <= 0) {
                    target = "";
                } else {
                    PosProductDetailBean productDetailBean = posProductDetailBeans.get(0);
                    StringBuilder builder = new StringBuilder();
                    builder.append(productDetailBean.getGoodsName()).append("|");
                    builder.append(productDetailBean.getGoodsCode()).append("|");
                    builder.append(productDetailBean.getBarCode()).toString();
                    target = builder.toString();
                }
            }

            // Entries with no detail at all have an empty target, so no search ever returns them.
            if (TextUtils.isEmpty(target)) {
                continue;
            }

            // A plain case-sensitive substring test on the untrimmed key. A key can also match
            // across the "|" separators.
            if (target.contains(key)) {
                result.add(beans);
            }
        }

        // The matches replace the rows on screen, while carList keeps every entry.
        recyclerView.getBbsExecuteListener().executeOnLoadDataSuccess(result);
        recyclerView.getBbsExecuteListener().executeOnLoadFinish();
    }

    /**
     * Ignores input unless the search field has focus. Null or empty text falls back to the
     * field's current content.
     */
    public void onInputChanged(String text) {
        LogUtils.log(text);

        if (contentEdit.hasFocus()) {
            if (TextUtils.isEmpty(text)) {
                searchGoods(contentEdit.getText().toString());
            } else {
                searchGoods(text);
            }
        }
    }


    /**
     * realPosition is a position in the adapter's displayed data, which may be filtered, not in
     * carList. So the code removes the row from a copy of the displayed data, then finds that same
     * object in carList.
     */
    @Override
    public void onItemDeleted(final int realPosition, boolean useLocal) {
        KeyboardUtils2.hideSoftInput(contentEdit);
        BaseConfirmDialog.newInstance("是否删除此条盘点记录", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                final List<PosBaseInventoryBeans> data = new ArrayList<>(adapter.getData());
                // Removes the entry by index from the copied list, which throws
                // IndexOutOfBoundsException if realPosition is outside it.
                final PosBaseInventoryBeans posBaseInventoryBeans = data.remove(realPosition);
                recyclerView.getBbsExecuteListener().executeOnLoadDataSuccess(data);
                recyclerView.getBbsExecuteListener().executeOnLoadFinish();
                if(null != posBaseInventoryBeans){
                    // remove the same instance, not an equal one
                    Iterator<PosBaseInventoryBeans> iterator = carList.iterator();
                    // Stops at the first identical entry, so only one entry is removed from
                    // carList.
                    while (iterator.hasNext()) {
                        if (iterator.next() == posBaseInventoryBeans) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }).show(getSupportFragmentManager(), null);
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK and stores carList in the holder, so deletions made here are kept for
        // the caller.
        setResult(Activity.RESULT_OK);
        InventoryHolder.getInstance().setListCar(carList);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the event bus so onEventMainThread can receive scan results while the
        // activity exists. onDestroy undoes this.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * A null event or null scan text only shows a toast. For "queryLocal" events, setText sets
     * non-empty text, so the text watcher does not search, and the explicit searchGoods call runs
     * the one search.
     */
    public void onEventMainThread(LSScanToH5Event result) {
        if (result == null || result.getScanResult() == null) {
            showToast("扫码结果失败");
            return;
        }

        if (TextUtils.equals("queryLocal", result.getH5CallBack())) {
            contentEdit.setText(result.getScanResult());
            searchGoods(result.getScanResult());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard whenever the screen leaves the foreground.
        KeyboardUtils2.hideSoftInput(contentEdit);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showBillNumber(String billNumber) {

    }

    @Override
    public void showPlanNumber(String planNumber) {
        InventoryViewHelper.showInventoryHint(this, planNumber);
    }

    @Override
    public void showProductList(List<PosProductDetailBean> products) {

    }

    @Override
    public void showProductDetail(final PosProductDetailBean product) {
        // Only when countState is true, the dialog opens with the current amount filled in. The
        // entered text is stored as the amount unchanged, and then every row is redrawn.
        if (countState) {
            PosInventoryInputNumDialog.createWithoutFilter("已盘数量",
                    "请输入盘点数量",
                    product.getAmount(),
                    "number",
                    new InputResultListener() {
                        @Override
                        public void onResult(String text) {
                            product.setAmount(text);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void showProductEntry(final PosProductDetailBean product) {
        // Same quantity flow as showProductDetail: only when countState is true, the entered text
        // replaces the amount and every row is redrawn.
        if (countState) {
            PosInventoryInputNumDialog.createWithoutFilter("已盘数量",
                    "请输入盘点数量",
                    product.getAmount(),
                    "number",
                    new InputResultListener() {
                        @Override
                        public void onResult(String text) {
                            product.setAmount(text);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void setInventoryEntryResult(List<PosBaseInventoryBeans> entryList) {

    }

    @Override
    public void showGoodsInfo(PosInventoryGoodsInfoResponse response) {

    }

    @Override
    public void showInventoryBean(PosBaseInventoryBeans bean) {

    }

    @Override
    public void showItemCount(int num) {

    }

    @Override
    public void showDeptName(String deptName) {

    }

    @Override
    public void showLocationChoices(List<LocationResponse.LocationInfo> list, PosInventoryGoodsInfoResponse.ResultBean resultBean, PosBaseInventoryBeans entryBean) {

    }

    @Override
    public void showEmptyState() {

    }
}
