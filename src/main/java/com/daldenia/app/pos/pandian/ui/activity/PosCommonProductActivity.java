/*
 * Shows one inventory product's name, unit, barcode, goods number, stock and counted quantity, and
 * lets the user change the count through an input dialog and return the edited bean to the caller.
 * initData reads the bean and three flags from the launching intent. initView and bindData then
 * fill the views from the product detail held in that bean, so both depend on initData having run
 * first. The dialog writes the new quantity into the bean, and only the confirm button hands it
 * back as the result.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.app.Activity;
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
import com.daldenia.app.pos.pandian.ui.mvp.PosCommonProductContract;
import com.daldenia.app.pos.pandian.ui.mvp.PosCommonProductPresenter;
import com.daldenia.app.pos.pandian.util.NotNullBigDecimal;

import router.Route;

@Route(path = "pos_common_commodity")
@Deprecated
public class PosCommonProductActivity extends BSBaseActivity<PosCommonProductContract.View,PosCommonProductPresenter> implements PosCommonProductContract.View {
    private PosProductDetailBean productDetail;
    /**
     * Flags from the intent: isChuwei reveals the location row, isApply masks the stock figure,
     * and isCountState makes the screen read-only by hiding the bottom bar and ignoring taps on
     * the quantity.
     */
    private boolean isChuwei;
    private boolean isApply;
    private boolean isCountState;

    @BindView(R2.id.title_bar)
    public TitleBarLayout titleBar;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_content)
    public TextView tvContent;
    @BindView(R2.id.tv_stock)
    public TextView tv_stock;
    @BindView(R2.id.et_num)
    public TextView et_num;
    /**
     * The object returned to the caller on confirm; it carries the quantity set through the
     * dialog.
     */
    private PosBaseInventoryBeans inventoryBeans;
    @BindView(R2.id.ll_chuwei)
    public LinearLayout llChuwei;
    @BindView(R2.id.tv_chuwei)
    public TextView tvChuwei;
    @BindView(R2.id.bottom_layout)
    public LinearLayout bottom_layout;
    @Override
    public PosCommonProductPresenter createPresenter() {
        return new PosCommonProductPresenter();
    }

    @Override
    public void bindData(@Nullable  Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        if (isChuwei){
            // The location is shown as code, two spaces, then name, so code A01 and name Shelf
            // give "A01  Shelf". The row is only ever made visible here, so without the flag it
            // keeps its layout visibility.
            tvChuwei.setText(productDetail.getLocationCode()+"  "+productDetail.getLocationName());
            llChuwei.setVisibility(View.VISIBLE);
        }
        bottom_layout.setVisibility(isCountState?View.GONE:View.VISIBLE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter key-down events return false without reaching super, so neither the focused view
        // nor the activity reacts to Enter. Key-up and all other keys are dispatched as usual.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pos_common_product_layout;
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        // The intent must carry a PosBaseInventoryBeans under resultBean; without it the next line
        // fails on a null bean.
        inventoryBeans = (PosBaseInventoryBeans) getIntent().getSerializableExtra("resultBean");
        productDetail = inventoryBeans.getPosProductDetailBean();
        isChuwei = getIntent().getBooleanExtra("isCw",false);
        isApply = getIntent().getBooleanExtra("isAp",false);
        isCountState = getIntent().getBooleanExtra("countState",false);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        StatusBarHelper.setStatusBarDrawable(this,titleBar,R.drawable.titlebar_gradient_bg,255,true);
        TitleBarUtils.initTitleBar(titleBar, this, "商品详情", null, true);
        tvName.setText(productDetail.getGoodsName());
        // Unit, barcode and goods number are joined by bars after a leading slash, so unit box,
        // barcode 123 and number G1 give /box|123|G1.
        tvContent.setText("/" + productDetail.getBasicUnit() + "|" +productDetail.getBarCode() + "|" + productDetail.getGoodsNo());
        // 处理隐藏库存信息
        tv_stock.setText(isApply ? "***" : "" + new NotNullBigDecimal(productDetail.getStockAmount()).intValue() );
        // Shows the counted amount as an int; the dialog later replaces this with the exact string
        // the user typed.
        et_num.setText("" + new NotNullBigDecimal(productDetail.getAmount()).intValue());
    }

    @OnClick({R2.id.tv_ensure, R2.id.tv_cancle, R2.id.et_num})
    public void onButtonClick(View v) {
        if (v.getId() == R.id.tv_ensure) {
            Intent intent = new Intent();
            intent.putExtra("result", inventoryBeans);
            setResult(Activity.RESULT_OK, intent);
            // Returning RESULT_OK with the bean under result is the only way the edited quantity
            // leaves this screen.
            finishPage();
        } else if (v.getId() == R.id.tv_cancle) {
            // Cancel finishes without setting a result, so the caller gets the default cancelled
            // result and the edits are not returned.
            finishPage();
        } else if (v.getId() == R.id.et_num){
            // In count state the quantity can be viewed but not edited.
            if (!isCountState){
                showAmountDialog();
            }
        }
    }
    private void showAmountDialog() {
        // The dialog opens prefilled with the quantity currently shown. On confirm the typed
        // string is stored on the product detail and copied into the label, while cancel leaves
        // both unchanged.
        PosInventoryInputDialog dialog = PosInventoryInputDialog.createWithoutFilter("已盘数量", "请输入已盘数量", et_num.getText().toString(), "number", new listener.InputResultListener() {
            @Override
            public void onResult(String qty) {
                inventoryBeans.getPosProductDetailBean().setAmount(qty);
                et_num.setText(qty);
            }


            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }
}
