/*
 * Search screen for the items of one inventory-count plan. Typed text, the title-bar search
 * action, pull-to-refresh, PDA scanner keys and scan results arriving over the event bus all end
 * in searchByKeyword. That method asks the presenter for the plan's items, and the presenter
 * answers through setInventoryEntryResult or onInventoryLoadFailed, which feed the recycler list.
 * In count mode, the product entry and detail callbacks open a quantity dialog whose value goes
 * back to the presenter. Sending a quantity or confirming a deletion sets resultChanged, and
 * leaving the screen then reports RESULT_OK. The event bus is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.Nullable;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.function.event.LSScanToH5Event;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.common.utils.KeyboardUtils2;
import com.quarinex.component.util.LogUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarAction;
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
import com.daldenia.app.pos.pandian.ui.mvp.PandianInventoryCheckSearchContract;
import com.daldenia.app.pos.pandian.ui.mvp.PandianInventoryCheckSearchPresenter;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import java.util.List;

import callback.ConfirmCallback;
import app.ui.DisplayUtils;
import listener.InputResultListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import router.Route;
import app.inventory2.BarcodeScanner;
import app.pos.inventory3.InventoryViewHelper;

@Route(path = "pos_inventory_check_search")
public class PandianInventoryCheckSearchActivity extends BSBaseActivity<PandianInventoryCheckSearchContract.View, PandianInventoryCheckSearchPresenter> implements PandianInventoryCheckSearchContract.View, BarcodeScanner.ScanListener {
    public TitleBarLayout titleBar;
    public BBSRecyclerView2<PosBaseInventoryBeans> recyclerView;
    public PosBaseInventoryAdapter adapter;
    public String keyword = "";
    public EditText contentEdit;
    public ImageView scanIcon;
    public String deptCode;
    public String planBillNo;
    /**
     * When true, the product callbacks open the quantity dialog; the flag is also handed to the
     * adapter.
     */
    public boolean countMode;
    public boolean isCw = false;
    public boolean isAp = false;
    public boolean isUseShelf;
    /**
     * Set once a quantity change or confirmed delete is sent to the presenter, even before it
     * completes; onBackPressed then returns RESULT_OK.
     */
    public boolean resultChanged = false;

    @Override
    public int getLayoutId() {
        return R.layout.pandian_inventory_entry_search_layout;
    }

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        // Reads the plan and department identifiers and the mode flags from the launching bundle;
        // each boolean falls back to false when its key is absent.
        planBillNo = arguments.getString("planBillnum");
        deptCode = arguments.getString("deptCode");
        countMode = arguments.getBoolean("countState", false);
        isCw = arguments.getBoolean("isCw", false);
        isAp = arguments.getBoolean("isAp", false);
        isUseShelf = arguments.getBoolean("isUseShelf", false);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        titleBar = findViewById(R.id.title_bar);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, null, null, true);
        titleBar.setTitleCustomView(R.layout.pandian_inventory_entry_search_view);
        // Title-bar action that searches with whatever text is currently in the edit field, drawn
        // in white.
        titleBar.addAction(new TitleBarAction("搜索") {
            @Override
            public View createView(ViewGroup parent) {
                TextView view = (TextView) super.createView(parent);
                view.setTextColor(getResources().getColor(android.R.color.white));
                return view;
            }

            @Override
            public void onActionClick(View view) {
                searchByKeyword(contentEdit.getText().toString());
            }

            @Override
            public ViewGroup.LayoutParams getLayoutParams() {
                // Fixed 50dp width converted to pixels, full title-bar height.
                return new ViewGroup.LayoutParams(DisplayUtils.dpToPx(50.0F), ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
        recyclerView = findViewById(R.id.bbs_recyclerView);
        // The edit field and scan icon belong to the custom title view inflated above, so they are
        // found through titleBar.
        contentEdit = titleBar.findViewById(R.id.et_content);
        scanIcon = titleBar.findViewById(R.id.iv_scan);
        StatusBarHelper.setStatusBarBackground(this, titleBar, R.drawable.titlebar_gradient_bg, 255, true);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Only clearing the field triggers a search here, reloading with an empty keyword;
                // typed text waits for an explicit search, refresh or scan key.
                if (content.length() == 0) {
                    searchByKeyword("");
                }
            }
        });

        adapter = new PosBaseInventoryAdapter(activity, this, countMode, isAp, isCw, isUseShelf, true);
        // Refresh only, no load-more, starting at page 1 and not refreshing on its own; every pull
        // reruns the search with the current text, and the pending load is finished by
        // setInventoryEntryResult or onInventoryLoadFailed.
        recyclerView.bindAdapter(adapter).setRefreshEnabled(true).setLoadMoreEnabled(false).setAutoRefresh(false).setStartPage(1).setOnLoadListener(new AbsBBSRecyclerView.OnLoadListener() {
            @Override
            public void onLoad(boolean isRefresh, int nextPage) {
                searchByKeyword(contentEdit.getText().toString());
            }

            @Override
            public void onPageChanged(int nextPage) {

            }
        }).build();

        scanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared scanner route with callbackName "queryPlanBill"; the result
                // returns as an LSScanToH5Event, and onEventMainThread accepts only events
                // carrying that same name.
                Router.getInstance().build("commonscan").withString("callbackName", "queryPlanBill").navigation(activity);
            }
        });

        contentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is made available in touch mode before it is requested, and then the
                // keyboard is shown explicitly.
                contentEdit.setFocusableInTouchMode(true);
                contentEdit.setFocusable(true);
                contentEdit.requestFocus();
                KeyboardUtils2.showKeyboard(activity, contentEdit);
            }
        });
        // 延迟请求焦点并弹出软键盘
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                contentEdit.requestFocus();
                KeyboardUtils2.showKeyboard(activity, contentEdit);
            }
        }, 400);
        // Given to the PDA key listener below; it passes null, so onScanComplete falls back to the
        // text typed in the field.
        Function0<Unit> realSearchFunction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onScanComplete(null);
                return null;
            }
        };
        PdaScanHelper.INSTANCE.bindKeyListeners(contentEdit, true, true, realSearchFunction);
    }


    /**
     * Every search path ends here; planBillNo scopes the query and content is the keyword, which
     * is empty for the initial load and after the field is cleared.
     */
    public void searchByKeyword(String content) {
        presenter.searchInventory(planBillNo, content);
    }

    @Override
    public PandianInventoryCheckSearchPresenter createPresenter() {
        return new PandianInventoryCheckSearchPresenter();
    }

    @Override
    public void showPlanNumber(String planNumber) {
        InventoryViewHelper.showInventoryHint(this,planNumber);
    }

    /**
     * Left empty: this screen shows no department, location, goods, count, empty-state, bill or
     * product-list updates.
     */
    @Override
    public void showDeptName(String deptName) {
    }

    @Override
    public void showLocationChoices(List<LocationResponse.LocationInfo> locationInfos,
                                    PosInventoryGoodsInfoResponse.ResultBean goodsInfo,
                                    PosBaseInventoryBeans baseInventory) {
    }

    @Override
    public void showGoodsInfo(PosInventoryGoodsInfoResponse posResponse) {
    }


    @Override
    public void showItemCount(int count) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showBillNumber(String billNumber) {

    }

    @Override
    public void showProductList(List<PosProductDetailBean> data) {
    }

    @Override
    public void showProductEntry(PosProductDetailBean data) {
        // Does nothing outside count mode; the dialog opens with the current amount, and the
        // entered value is sent with the plan and department numbers to the presenter for this
        // item.
        if (countMode) {
            PosInventoryInputNumDialog.createWithoutFilter("已盘数量", "请输入盘点数量", data.getAmount(),"number",new InputResultListener() {
                @Override
                public void onInputResult(String result) {
                    resultChanged = true;
                    presenter.modifyInventoryItem(planBillNo, deptCode, result, data);
                }

                @Override
                public void onCancel() {
                }
            }).show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void showProductDetail(PosProductDetailBean data) {
        if (countMode) {
            // Same behaviour as showProductEntry: the quantity dialog appears only in count mode
            // and its value goes to modifyInventoryItem.
            PosInventoryInputNumDialog.createWithoutFilter("已盘数量", "请输入盘点数量", data.getAmount(),"number",new InputResultListener() {
                @Override
                public void onInputResult(String result) {
                    resultChanged = true;
                    presenter.modifyInventoryItem(planBillNo, deptCode, result, data);
                }

                @Override
                public void onCancel() {
                }
            }).show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInventoryBean(PosBaseInventoryBeans inventoryItem) {
    }

    @Override
    public void showModifyResult(String amount, PosProductDetailBean baseInventory) {
        // Writes the new amount onto the bean held by the list and redraws every row; a null bean
        // is ignored.
        if (baseInventory != null) {
            baseInventory.setAmount(amount);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setInventoryEntryResult(List<PosBaseInventoryBeans> data) {
        // onSuccess hands the rows to the list's pending load and onComplete closes the load that
        // onLoad or the initial search started.
        recyclerView.getBbsExecuteListener().onSuccess(data);
        recyclerView.getBbsExecuteListener().onComplete();
    }

    @Override
    public void onInventoryLoadFailed() {
        // The failure is reported with an empty message, and the load is then completed in the
        // same way as on success.
        recyclerView.getBbsExecuteListener().onFailure("");
        recyclerView.getBbsExecuteListener().onComplete();
    }

    @Override
    public void onBackPressed() {
        // The caller gets RESULT_OK only when something was changed or deleted; otherwise the
        // result is left at its default.
        if (resultChanged)
            setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onItemDeleted(int position, boolean shouldConfirm) {
        // With confirmation, the item is read at position when the user confirms and deletion goes
        // through the presenter, so that index must still be valid then. Without confirmation, the
        // row is only removed from the local list and no request is made.
        if (shouldConfirm) {
            BaseConfirmDialog.create("是否删除此条盘点记录", new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    resultChanged = true;
                    presenter.submitDelete(planBillNo, deptCode, position, adapter.getData().get(position));
                }

                @Override
                public void onCancel() {

                }
            }).show(getSupportFragmentManager(), null);
        } else {
            adapter.getData().remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive the scanner result events; it is paired with
        // unregister in onDestroy.
        EventBusHelper.register(this);
    }
    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Auto-refresh is off, so this call performs the first load, with an empty keyword.
        searchByKeyword("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }
    @Override
    public void onScanComplete(String result) {
        LogUtils.log(result);
        // A null or empty result, such as the one from the PDA key listener, is replaced by the
        // field's current text.
        if (TextUtils.isEmpty(result)){
            result =contentEdit.getText().toString();
        }
        searchByKeyword(result);
    }

    public void onEventMainThread(LSScanToH5Event event) {
        // A missing event or scan result only shows a failure toast and does not search.
        if (event == null || event.getScanResult() == null) {
            showToast("扫码结果失败");
            return;
        }
        // Only results tagged "queryPlanBill" from the scan icon are used; the text is also put in
        // the field so later refreshes search the same value.
        if (TextUtils.equals("queryPlanBill",event.getH5CallBack())){
            contentEdit.setText(event.getScanResult());
            searchByKeyword(event.getScanResult());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen pauses, including when the scanner screen
        // opens.
        KeyboardUtils2.hideKeyboard(contentEdit);
    }
}
