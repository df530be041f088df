/*
 * Shows one product's details from a PosBaseInventoryBeans passed in the intent and lets the user
 * edit its counted quantity, then returns that same bean as the activity result. Three boolean
 * extras control the screen: "isCw" shows the location row, "isAp" masks stock, and "countState"
 * locks the count and hides the bottom buttons. initData must run before initView and bindData,
 * since both read productDetail.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.quarinex.pandian.R2;
import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;
import com.daldenia.app.pos.pandian.ui.dialog.PosInventoryInputDialog;
import com.daldenia.app.pos.pandian.ui.mvp.PosSelectSpecificationContract;
import com.daldenia.app.pos.pandian.ui.mvp.PosSelectSpecificationPresenter;
import com.daldenia.app.pos.pandian.util.NotNullBigDecimal;

import router.Route;

import listener.InputResultListener;

/**
 * 选择规格
 */
@Deprecated
@Route(path = "pos_select_specification")
public class PosSelectSpecificationActivity extends BSBaseActivity<PosSelectSpecificationContract.View, PosSelectSpecificationPresenter> implements PosSelectSpecificationContract.View {

    @BindView(R2.id.title_bar)
    public TitleBarLayout titleBar;
    @BindView(R2.id.ll_chuwei)
    public LinearLayout llChuwei;
    @BindView(R2.id.tv_chuwei)
    public TextView tvChuwei;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_content)
    public TextView tvContent;
    @BindView(R2.id.tv_attr_1)
    public TextView tv_attr_1;
    @BindView(R2.id.tv_attr_2)
    public TextView tv_attr_2;
    @BindView(R2.id.tv_stock)
    public TextView tv_stock;
    @BindView(R2.id.et_num)
    public TextView et_num;
    @BindView(R2.id.bottom_layout)
    public LinearLayout bottom_layout;

    /**
     * 是否显示储位
     */
    private boolean showLocation;
    /**
     * 是否隐藏库存
     */
    private boolean hideStock;
    /**
     * 是否锁定计数
     */
    private boolean countLocked;

    /**
     * Returned whole on confirm; an edited amount is written into its nested detail bean, the same
     * object held in productDetail.
     */
    private PosBaseInventoryBeans inventoryBean;
    private PosProductDetailBean productDetail;

    @Override
    public PosSelectSpecificationPresenter createPresenter() {
        return new PosSelectSpecificationPresenter();
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The location row is only ever made visible here; nothing in this class hides it.
        if (showLocation) {
            tvChuwei.setText(productDetail.getLocationCode() + "  " + productDetail.getLocationName());
            llChuwei.setVisibility(View.VISIBLE);
        }
        // With countLocked set, the bottom layout is gone and taps on the count do nothing.
        bottom_layout.setVisibility(countLocked ? View.GONE : View.VISIBLE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.pos_select_specification_layout;
    }

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        // A missing "resultBean" extra gives null here, and the next line then throws, so callers
        // must always supply it.
        inventoryBean = ((PosBaseInventoryBeans) getIntent().getSerializableExtra("resultBean"));
        productDetail = inventoryBean.getPosProductDetailBean();
        // Each flag defaults to false when its extra is absent.
        showLocation = getIntent().getBooleanExtra("isCw", false);
        hideStock = getIntent().getBooleanExtra("isAp", false);
        countLocked = getIntent().getBooleanExtra("countState", false);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        StatusBarHelper.setStatusBarBackgroundAlpha(this,
                titleBar,
                R.drawable.titlebar_gradient_bg,
                255,
                true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "选择明细规格", null, true);
        tvName.setText(productDetail.getGoodsName());
        // Joins unit, barcode and goods number, e.g. unit "box", barcode "123", number "A1" gives
        // "/box|123|A1".
        tvContent.setText("/" + productDetail.getBasicUnit()
                + "|" + productDetail.getBarCode()
                + "|" + productDetail.getGoodsNo());
        tv_attr_1.setText(productDetail.getSubGroupName1() + ":" + productDetail.getAttrName1());
        tv_attr_2.setText(productDetail.getSubGroupName2() + ":" + productDetail.getAttrName2());
        // With hideStock set, the stock always reads "***" no matter what value it has.
        tv_stock.setText((hideStock ? "***" : ("" + new NotNullBigDecimal(productDetail.getStockAmount()).intValue())));
        et_num.setText("" + new NotNullBigDecimal(productDetail.getAmount()).intValue());
    }

    @OnClick({R2.id.et_num, R2.id.tv_ensure, R2.id.tv_cancle})
    public void onButtonClick(View view) {
        // Confirm returns the bean whether or not the amount was edited; cancel closes without
        // setting a result.
        if (view.getId() == R.id.tv_ensure) {
            Intent intent = new Intent();
            intent.putExtra("result", inventoryBean);
            setResult(RESULT_OK, intent);
            finishActivity();
        } else if (view.getId() == R.id.tv_cancle) {
            finishActivity();
        } else if (view.getId() == R.id.et_num) {
            if (countLocked) {
                return;
            }
            showNumInputDialog();
        }
    }

    private void showNumInputDialog() {
        // The dialog is prefilled with the current count text; a result saves the entered string
        // into the bean and onto the screen, and cancelling leaves both as they were.
        PosInventoryInputDialog.createWithoutFilter("已盘数量", "请输入已盘数量", et_num.getText().toString(), "number", new InputResultListener() {
            @Override
            public void onInputResult(String num) {
                inventoryBean.getPosProductDetailBean().setAmount(num);
                et_num.setText(num);
            }

            @Override
            public void onCancel() {

            }
        }).show(getSupportFragmentManager(), null);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Swallows Enter key-down the same way the location screen does; every other event goes to
        // the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
