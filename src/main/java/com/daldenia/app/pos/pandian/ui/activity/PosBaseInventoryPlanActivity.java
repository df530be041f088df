/*
 * Base screen for choosing an inventory plan, where the user filters by month, department and
 * state and the presenter loads the matching plans into a pull-to-refresh list. The filter choices
 * are held in month, deptCode and stateCode. Every selection writes one of them and then refreshes
 * the list, whose request listener reads all three. The month comes from a year-month picker and
 * the other two from a drop-down popup that is rebuilt on each opening. Three flags set by
 * updateArrows track which control is open, so a second tap closes it, and showPlanDetail opens a
 * dialog chosen by the plan's count type before calling the onPlanInfoReady hook.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.base.ItemAdapter;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.quarinex.pandian.R2;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosKeyNameResponse;
import com.daldenia.app.pos.pandian.model.PosQueryMyStoreResponse;
import com.daldenia.app.pos.pandian.ui.adapter.PosInventoryPlanAdapter;
import com.daldenia.app.pos.pandian.ui.dialog.PosInventoryBrandDialog;
import com.daldenia.app.pos.pandian.ui.dialog.PosInventorySingleProductDialog;
import com.daldenia.app.pos.pandian.ui.mvp.PosBaseInventoryPlanContract;
import com.daldenia.app.pos.pandian.ui.mvp.PosBaseInventoryPlanPresenter;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import app.inventory.InventoryHolder;
import app.pos.inventory2.InventoryPlanCallback;
import app.popup.DropDownPopupWindow;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class PosBaseInventoryPlanActivity extends BSBaseActivity<PosBaseInventoryPlanContract.View, PosBaseInventoryPlanPresenter> implements PosBaseInventoryPlanContract.View, InventoryPlanCallback {

    /**
     * Shared config singleton; bindData reads the platform number and the login mobile from it to
     * request the department list.
     */
    private AppConfigManager functionManager = AppConfigManager.getInstance();

    public TitleBarLayout titleBar;
    public LinearLayout timeLayout;
    public TextView timeText;
    public ImageView timeArrow;

    public LinearLayout deptLayout;
    public TextView deptText;

    public LinearLayout stateLayout;
    public TextView stateText;
    public ImageView stateArrow;

    public LinearLayout downMenuLayout;

    public BBSRecyclerView2 recyclerView;

    public PosInventoryPlanAdapter adapter;

    private TimePickerView timePicker;

    /**
     * Null means no department filter; it stays null until a department is picked, and the
     * catch-all first entry also carries a null code.
     */
    public String deptCode;
    /**
     * Each entry carries its own selection flag and these lists outlive each popup, so the
     * previous choice is shown again on the next opening.
     */
    private List<PosKeyNameResponse> deptList = new ArrayList<>();
    private List<PosKeyNameResponse> stateList = new ArrayList<>();
    /**
     * Current month as six digits, year then month with no separator; the picker later writes the
     * same form.
     */
    public String month = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());
    /**
     * Starts at 0 to match the entry that initData creates as selected in stateList.
     */
    public String stateCode = "0";

    private DropDownPopupWindow dropDownWindow;

    /**
     * True only for the first onResume, which passes it to the presenter; later resumes pass
     * false.
     */
    private boolean firstLoad = true;

    @Override
    public PosBaseInventoryPlanPresenter createPresenter() {
        return new PosBaseInventoryPlanPresenter();
    }

    private String formatDotMonth(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM", Locale.CHINA);
        return format.format(date);
    }

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // This is the lower bound of the picker range.
        startDate.set(2000, Calendar.DECEMBER, 31);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is now plus 720,000 ms (60 * 60 * 200), which is twelve minutes, so the
        // current month is the last one the picker allows.
        endDate.setTimeInMillis(new Date().getTime() + 60 * 60 * 200);
        TimePickerBuilder timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (timeText != null) {
                    // Formatting as yyyy.MM and dropping the dot gives the six-digit yyyyMM form
                    // that the month field holds, while the text shows the dotted form.
                    month = formatDotMonth(date).replace(".","");
                    timeText.setText(formatDotMonth(date));
                    // Refreshing triggers requestData, which reloads plans with the new month and
                    // the unchanged department and state.
                    recyclerView.onRefresh();
                }
            }
        }).setDate(startDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pos_pickerview_custom_lunar3, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel values to onTimeSelect above,
                                // so a month is applied only when the finish button is pressed,
                                // just before the picker closes.
                                PosBaseInventoryPlanActivity.this.timePicker.returnData();
                                PosBaseInventoryPlanActivity.this.timePicker.dismiss();
                            }
                        });
                    }
                }).setLineSpacingMultiplier(2.4f)
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.line_color));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Overrides the earlier setDate(startDate), so the picker opens on today rather than on
        // the lower bound of the range.
        timePicker.setDate(calendar);

        this.timePicker = timePicker.build();
        // However the picker closes, all three arrows return to the down state.
        this.timePicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                updateArrows(false, false, false);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        // The first entry has a null code, meaning no state filter; the 0 entry is created
        // preselected to agree with the default stateCode.
        stateList.add(new PosKeyNameResponse(null, "全部"));
        stateList.add(new PosKeyNameResponse("0", "未结转", true));
        stateList.add(new PosKeyNameResponse("1", "已结转"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.pos_activity_inventory_plan;
    }

    @Override
    public void initView(View view) {
        titleBar = findViewById(R.id.tbl_title);
        timeLayout = findViewById(R.id.ll_time);
        timeText = findViewById(R.id.tv_time);
        timeArrow = findViewById(R.id.iv_time);

        deptLayout = findViewById(R.id.ll_dept);
        deptText = findViewById(R.id.tv_dept);

        stateLayout = findViewById(R.id.ll_state);
        stateText = findViewById(R.id.tv_state);
        stateArrow = findViewById(R.id.iv_state);

        recyclerView = findViewById(R.id.bbs_recyclerView);

        downMenuLayout = findViewById(R.id.ll_down_menu);

        initTimePicker();
        timeText.setText(new SimpleDateFormat("yyyy.MM", Locale.CHINA).format(new Date()));
        adapter = new PosInventoryPlanAdapter(this, this);
        // Only refresh is enabled, and pages start at 1. requestData ignores isRefresh and
        // currentPage and always requests plans with the current three filters, passing true as
        // the last argument.
        recyclerView.setupAdapter(adapter).enableRefresh(true).enableLoadMore(false).setAutoRefresh(false)
                .setStartPage(1)
                .setRequestListener(new AbsBBSRecyclerView.RequestListener() {
                    @Override
                    public void requestData(boolean isRefresh, int currentPage) {
                        presenter.loadInventoryPlans(deptCode, month, stateCode, true);
                    }

                    @Override
                    public void onPageChanged(int currentPage) {

                    }
                })
                .build();
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        // Loads the stores for this platform and user; the result arrives in setDeptList.
        presenter.loadDeptList(functionManager.getPlatformNum(), functionManager.getLsLoginInfoModel().getMobile());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses titleBar, so initView must already have assigned it by this point.
        StatusBarHelper.setStatusBarDrawable(this, titleBar, R.drawable.titlebar_gradient_bg, 255, true);
        TitleBarUtils.setupTitleBar(titleBar, this, "选择盘点计划", null, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared InventoryHolder singleton when this screen is destroyed.
        InventoryHolder.getInstance().clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads plans with the current filters each time the screen resumes.
        presenter.loadInventoryPlans(deptCode, month, stateCode, firstLoad);
        firstLoad = false;
    }

    public void onError(String msg) {

    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @OnClick({R2.id.ll_time, R2.id.ll_dept, R2.id.ll_state})
    public void onClick(final View view) {
        // Any open drop-down is closed before another control is opened.
        if (view.getId() == R.id.ll_time) {
            if (dropDownWindow != null && dropDownWindow.isShowing()) {
                dropDownWindow.dismiss();
            }
            timePicker.show();
            updateArrows(true, false, false);
        } else if (view.getId() == R.id.ll_dept) {
            if (dropDownWindow != null && dropDownWindow.isShowing()) {
                dropDownWindow.dismiss();
            }
            // The flag is read before updateArrows changes it. If the department list was open,
            // this tap has just dismissed it and nothing new is shown, so the arrow goes back
            // down. If it was closed, the popup opens and the arrow points up.
            if (!deptDropDownShow) {
                showDropDown(deptList, "Dept");
            }
            updateArrows(false, !deptDropDownShow, false);
        } else if (view.getId() == R.id.ll_state) {
            if (dropDownWindow != null && dropDownWindow.isShowing()) {
                dropDownWindow.dismiss();
            }
            if (!stateDropDownShow) {
                showDropDown(stateList, "State");
            }
            updateArrows(false, false, !stateDropDownShow);
        }
    }

    private boolean timeDropDownShow;
    private boolean deptDropDownShow;
    private boolean stateDropDownShow;

    /**
     * Records which control is open and flips each arrow to match; the department arrow is a
     * compound drawable on its text, while the other two are image views.
     */
    public void updateArrows(boolean timeDown, boolean deptDown, boolean stateDown) {
        timeDropDownShow = timeDown;
        deptDropDownShow = deptDown;
        stateDropDownShow = stateDown;

        timeArrow.setImageResource(timeDown ? R.drawable.pos_p_up_arrow : R.drawable.pos_p_down_arrow);
        deptText.setCompoundDrawablesWithIntrinsicBounds(0, 0, deptDown ? R.drawable.pos_p_up_arrow : R.drawable.pos_p_down_arrow, 0);
        stateArrow.setImageResource(stateDown ? R.drawable.pos_p_up_arrow : R.drawable.pos_p_down_arrow);
    }

    private void showDropDown(List<PosKeyNameResponse> list, String type) {
        // A new popup and adapter are built on every call; only the selection flags in the passed
        // list carry over between openings.
        View popView = LayoutInflater.from(activity).inflate(R.layout.pos_drop_down_list, null);
        dropDownWindow = new DropDownPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        dropDownWindow.setContentView(popView);
        LinearLayout bgLayout = popView.findViewById(R.id.ll_bg);
        RecyclerView recyclerView = popView.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemAdapter<PosKeyNameResponse> adapter = new ItemAdapter<PosKeyNameResponse>() {
            @Override
            public void bindItem(int position, ViewHolder holder) {
                PosKeyNameResponse item = getItem(position);
                ((KeyNameViewHolder) holder).bind(item);
            }

            @Override
            public ViewHolder createItemViewHolder(int viewType, ViewGroup parent) {
                return new KeyNameViewHolder(LayoutInflater.from(activity).inflate(R.layout.pos_drop_down_item, parent, false));
            }

            public class KeyNameViewHolder extends ViewHolder {
                public TextView tvContent;
                public ImageView ivChoose;

                public KeyNameViewHolder(@NonNull View itemView) {
                    super(itemView);
                    tvContent = itemView.findViewById(R.id.tv_content);
                    ivChoose = itemView.findViewById(R.id.iv_choose);
                }

                public void bind(PosKeyNameResponse item) {
                    tvContent.setText(item.getName());
                    ivChoose.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                }
            }
        };
        adapter.addItems(list);
        adapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection is single-choice: all flags are cleared and only the tapped entry is
                // set, which is what the popup marks the next time it opens.
                for (PosKeyNameResponse item : list) {
                    item.setSelect(false);
                }
                PosKeyNameResponse item = list.get(position);
                item.setSelect(true);
                // type decides which filter gets the code: Dept writes deptCode and any other
                // value writes stateCode, and picking the catch-all entry writes null and removes
                // that filter.
                if (TextUtils.equals(type, "Dept")) {
                    deptCode = item.getCode();
                    deptText.setText(item.getName());
                } else {
                    stateCode = item.getCode();
                    stateText.setText(item.getName());
                }
                // The outer list is reached through the activity because the local recyclerView
                // here is the popup's own list.
                PosBaseInventoryPlanActivity.this.recyclerView.onRefresh();
                dropDownWindow.dismiss();
                updateArrows(false, false, false);
            }
        });
        recyclerView.setAdapter(adapter);
        // A tap on the dimmed background closes the popup without changing any filter.
        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropDownWindow.dismiss();
                updateArrows(false, false, false);
            }
        });
        // Scrolls so the selected entry is visible; if more than one were flagged, the last one
        // wins.
        for (PosKeyNameResponse item : list) {
            if (item.isSelect()) {
                recyclerView.scrollToPosition(list.indexOf(item));
            }
        }
        dropDownWindow.setOutsideTouchable(false);
        // An alpha of 0x99 over black dims the screen beneath the list.
        dropDownWindow.setBackgroundDrawable(new ColorDrawable(0x99000000));
        dropDownWindow.showAsDropDown(downMenuLayout);
    }

    @Override
    public void setDeptList(List<PosQueryMyStoreResponse.PosStoreItem> storeList) {
        // A preselected catch-all entry with a null code goes first, followed by one entry per
        // store that uses the store id as its code.
        deptList.add(new PosKeyNameResponse(null, "全部", true));
        for (PosQueryMyStoreResponse.PosStoreItem item : storeList) {
            deptList.add(new PosKeyNameResponse(item.getStoreId(), item.getStoreName()));
        }
        // A size of 1 means the store list was empty and only the catch-all entry exists, so
        // deptCode is set to its null code and its label is shown.
        if (deptList.size() == 1) {
            deptCode = deptList.get(0).getCode();
            deptText.setText(deptList.get(0).getName());
        }
    }

    @Override
    public void setInventoryPlanList(List<PosInventoryPlanInfoResponse.ResultBean> list) {
        // Hands the plans to the list, then ends the refresh indicator.
        recyclerView.getBbsExecuteListener().onLoadSuccess(list);
        recyclerView.getBbsExecuteListener().onLoadFinish();
    }

    @Override
    public void showPlanDetail(PosInventoryPlanInfoResponse.ResultBean item) {
        showCountTypeDialog(item);
        onPlanInfoReady();
    }

    /**
     * Empty hook that subclasses may override to act once a plan's dialog has been shown.
     */
    public void onPlanInfoReady() {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter key-down events are not passed to super, so no view receives them and false
        // reports them as unhandled; the matching key-up still goes through.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    private void showCountTypeDialog(PosInventoryPlanInfoResponse.ResultBean item) {
        // Count types 1 and 2 share the brand dialog with different labels for the name and code
        // columns, 3 opens the single-product dialog, and any other value, null included, only
        // shows a toast.
        if (TextUtils.equals("1", item.getCountType()) || TextUtils.equals("2", item.getCountType())) {
            String name = "品类名称";
            String code = "品类编码";
            switch (item.getCountType()) {
                case "1":
                    name = "品类名称";
                    code = "品类编码";
                    break;
                case "2":
                    name = "品牌名称";
                    code = "品牌编码";
                    break;
            }
            // The dialog title joins getCountTypeName and getIsPlateName.
            PosInventoryBrandDialog posInventoryBrandDialog = PosInventoryBrandDialog.newInstance(item, name, code, item.getCountTypeName() + item.getIsPlateName());
            posInventoryBrandDialog.show(getSupportFragmentManager(), "PosInventoryBrandDialog");
        } else if (TextUtils.equals("3", item.getCountType())) {
            //加载商品列表
            PosInventorySingleProductDialog dialog = PosInventorySingleProductDialog.newInstance(item, "商品名称", "商品编码", item.getCountTypeName() + item.getIsPlateName());
            dialog.show(getSupportFragmentManager(), "PosInventorySingleProductDialog");
        } else {
            showToast("全场盘点无盘点类型");
        }
    }

    /**
     * Empty here; subclasses may override confirmPlan and cancelPlan.
     */
    @Override
    public void confirmPlan(PosInventoryPlanInfoResponse.ResultBean item) {

    }

    @Override
    public void cancelPlan(PosInventoryPlanInfoResponse.ResultBean item) {

    }
}
