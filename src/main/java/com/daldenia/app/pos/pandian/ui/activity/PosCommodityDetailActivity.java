/*
 * Shows one product from an inventory record together with its batch and expiry lines. The user
 * can edit counted quantities, delete lines and add lines returned by the expiry batch screen. The
 * record, the plan and the isCw, isAp and countState flags arrive as intent extras, and the first
 * detail bean serves both as the header and as the template for new lines. Lines with no batch,
 * expiry or production date are filtered out before display. After every change the total is
 * recomputed from the adapter's data, and confirming returns the updated PosBaseInventoryBeans
 * under "result" with RESULT_OK.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.quarinex.pandian.R2;
import com.quarinex.router.Router;
import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;
import com.daldenia.app.pos.pandian.ui.adapter.PosCommodityDetailAdapter;
import com.daldenia.app.pos.pandian.ui.dialog.PosInventoryInputDialog;
import com.daldenia.app.pos.pandian.ui.mvp.PosCommodityDetailContract;
import com.daldenia.app.pos.pandian.ui.mvp.PosCommodityDetailPresenter;
import com.daldenia.app.pos.pandian.util.NotNullBigDecimal;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import java.util.ArrayList;
import java.util.List;

import callback.ConfirmCallback;
import router.Route;
import listener.InputResultListener;

@Deprecated
@Route(path = "pos_commodity_detail")
public class PosCommodityDetailActivity extends BSBaseActivity<PosCommodityDetailContract.View, PosCommodityDetailPresenter> implements PosCommodityDetailContract.View {

    private PosInventoryPlanInfoResponse.ResultBean planResultBean;
    private PosBaseInventoryBeans inventoryBeans;
    @BindView(R2.id.title_bar)
    public TitleBarLayout titleBar;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_content)
    public TextView tvContent;
    @BindView(R2.id.tv_stock_total)
    public TextView tvStockTotal;
    @BindView(R2.id.tv_num)
    public TextView tvNum;
    @BindView(R2.id.ll_chuwei)
    public LinearLayout llChuwei;
    @BindView(R2.id.tv_chuwei)
    public TextView tvChuwei;
    @BindView(R2.id.bottom_layout)
    public LinearLayout bottom_layout;
    @BindView(R2.id.bbs_RecyclerView)
    public BBSRecyclerView2 mBBSRecyclerView;
    private PosCommodityDetailAdapter adapter;
    /**
     * First detail bean of the record; it supplies the header text and the fields copied into each
     * new line.
     */
    private PosProductDetailBean productDetail;
    /**
     * From the isCw extra; it switches on the location row and chooses where a new line's stock
     * comes from.
     */
    private boolean showLocation;
    /**
     * From the isAp extra; when set, stock is shown as "***".
     */
    private boolean apMode;
    /**
     * When true, the ensure and cancel bar is hidden and tapping a line does not open the quantity
     * dialog.
     */
    private boolean countState;
    /**
     * Static, so all instances share the same request code of 1.
     */
    private static int expiryRequestCode = 1;

    /**
     * Only the detail lines that carry at least one of batch number, expiry date or production
     * date.
     */
    private List<PosProductDetailBean> productList = new ArrayList<>();


    @Override
    public void initData(@Nullable Bundle args, @Nullable Bundle savedInstanceState) {
        planResultBean = (PosInventoryPlanInfoResponse.ResultBean) getIntent().getSerializableExtra("planResultBean");
        inventoryBeans = (PosBaseInventoryBeans) getIntent().getSerializableExtra("resultBean");
        // Requires the record to hold at least one detail bean, or get(0) throws.
        productDetail = inventoryBeans.getPosProductDetailBeans().get(0);
        showLocation = getIntent().getBooleanExtra("isCw", false);
        apMode = getIntent().getBooleanExtra("isAp", false);
        countState = getIntent().getBooleanExtra("countState", false);
        for (PosProductDetailBean posProductDetailBean : inventoryBeans.getPosProductDetailBeans()) {
            // A line is skipped only when all three values are empty; a line with only batch "B1"
            // is kept.
            if (TextUtils.isEmpty(posProductDetailBean.getBatchNum()) && TextUtils.isEmpty(posProductDetailBean.getExpireDate()) && TextUtils.isEmpty(posProductDetailBean.getProductDate())) {
                continue;
            } else {
                productList.add(posProductDetailBean);
            }
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // An ENTER key-down is swallowed and never passed to super; all other keys are dispatched
        // normally.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            //拦截回车键按下事件
            return false;
        } else {
            return super.dispatchKeyEvent(event);
        }

    }


    @Override
    public void initView(View mRootView) {
        super.initView(mRootView);
        StatusBarHelper.setStatusBarBackground(
                this, titleBar,
                R.drawable.titlebar_gradient_bg,
                true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "商品详情", null, true);
        tvName.setText(productDetail.getGoodsName());
        // Shown as "/unit|barcode|goods number", so pcs, 123 and G7 give "/pcs|123|G7".
        tvContent.setText("/" + productDetail.getBasicUnit() + "|" + productDetail.getBarCode() + "|" + productDetail.getGoodsNo());
        // Stock is masked in ap mode; otherwise its intValue is shown.
        tvStockTotal.setText(apMode?"***":(new NotNullBigDecimal(productDetail.getStockAmount()).intValue() + ""));
        // This header amount is replaced by the summed total when bindData calls updateTotalNum.
        tvNum.setText(new NotNullBigDecimal(productDetail.getAmount()).intValue() + "");
        llChuwei.setVisibility(showLocation ? View.VISIBLE : View.GONE);
        adapter = new PosCommodityDetailAdapter(activity, this, countState, apMode, showLocation);
        // Refresh and load-more are off and the request listener does nothing, because the list is
        // filled once in bindData and then changed only locally.
        mBBSRecyclerView
                .setBbsAdapter(adapter)
                .setRefreshEnabled(false)
                .setLoadMoreEnabled(false)
                .setStartPage(1)
                .setBbsRequestListener(new AbsBBSRecyclerView.BBSRequestListener() {
                    @Override
                    public void onRequest(boolean isRefresh, int page) {
                    }

                    @Override
                    public void onStatusChanged(int status) {
                    }
                }).build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pos_commodity_detail_layout;
    }

    @Override
    public PosCommodityDetailPresenter createPresenter() {
        return new PosCommodityDetailPresenter();
    }

    @Override
    public void showLoading() {
        // Opens the expiry batch screen with expiryRequestCode; the chosen batch comes back
        // through onActivityResult.
        Router.getInstance()
                .build("pos_expiry_batch")
                .withSerializable("planResultBean", planResultBean)
                .withSerializable("resultBean", inventoryBeans)
                .withBoolean("isCw", showLocation)
                .navigation(activity, expiryRequestCode);
    }

    @OnClick({R2.id.tv_ensure, R2.id.tv_cancle})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_ensure) {
            // Confirm is refused when no lines remain, with a toast saying expiry goods must have
            // an expiry attribute chosen.
            if (adapter.getData() == null || adapter.getData().size() == 0){
                showToast("效期商品一定要选择效期属性");
                return;
            }
            // The adapter's lines replace the record's detail list before the record is sent back
            // as "result".
            inventoryBeans.setPosProductDetailBeans(adapter.getData());
            Intent intent = new Intent();
            intent.putExtra("result", inventoryBeans);
            setResult(Activity.RESULT_OK, intent);
            finishPage();
        } else if (i == R.id.tv_cancle) {
            finishPage();
        }
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The location row shows "code  name" from the header product, and only in isCw mode.
        if (showLocation) {
            tvChuwei.setText(productDetail.getLocationCode() + "  " + productDetail.getLocationName());
            llChuwei.setVisibility(View.VISIBLE);
        }
        // The ensure and cancel bar is shown only when countState is false.
        bottom_layout.setVisibility(countState ? View.GONE : View.VISIBLE);
        // The adapter receives the filtered list, not the record's full detail list.
        mBBSRecyclerView.getBbsExecuteListener().onDataLoaded(productList);
        mBBSRecyclerView.getBbsExecuteListener().onLoadFinished();
        updateTotalNum();
    }

    @Override
    public void showItemCount(int position) {
        // Asks before deleting; position is the value at the moment the dialog was opened.
        BaseConfirmDialog.newInstance("是否删除此条盘点记录", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                updateTotalNum();
                // After the last line is deleted, the record is reset to hold only the header
                // product, so it still has a first element.
                if (adapter.getData().size() == 0) {
                    List<PosProductDetailBean> productList = new ArrayList<>();
                    productList.add(productDetail);
                    inventoryBeans.setPosProductDetailBeans(productList);
                }
            }

            @Override
            public void onCancel() {

            }
        }).show(getSupportFragmentManager(), null);
    }

    @Override
    public void showCommodityDetail(PosProductDetailBean bean, int position) {
        // Quantities can be edited only when countState is false.
        if (!countState) {
            showInputDialog(bean.getAmount(), position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == expiryRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A null data Intent is skipped; otherwise the "result" extra is read as a detail
                // bean.
                PosProductDetailBean result = (PosProductDetailBean) data.getSerializableExtra("result");
                List<PosProductDetailBean> datas = adapter.getData();
                boolean isSame = false;
                // A line matches when batch number, expiry date and production date are all equal,
                // and TextUtils.equals treats two nulls as equal. The loop does not break, so each
                // matching line is updated.
                for (int i = 0; i < datas.size(); i++) {
                    if (TextUtils.equals(datas.get(i).getBatchNum(), result.getBatchNum())
                            && TextUtils.equals(datas.get(i).getExpireDate(), result.getExpireDate())
                            && TextUtils.equals(datas.get(i).getProductDate(), result.getProductDate())
                    ) {
                        isSame = true;
                        datas.get(i).setBatchNum(result.getBatchNum());
                        datas.get(i).setExpireDate(result.getExpireDate());
                        datas.get(i).setProductDate(result.getProductDate());
                        // Stock is taken from the result only outside location mode; in location
                        // mode the line keeps its current stock.
                        if (!showLocation) {
                            datas.get(i).setStockAmount(result.getStockAmount());
                        }

                        // Adds one to the matched line's count, so an amount of "3" becomes "4".
                        int newAmount = new NotNullBigDecimal(datas.get(i).getAmount()).intValue() + 1;
                        datas.get(i).setAmount("" + newAmount);
                        adapter.notifyDataSetChanged();
                        updateTotalNum();
                    }
                }
                // When nothing matches, a new line is built from the header product's fields, with
                // an amount of "1" and the batch, dates and location taken from the result.
                if (!isSame) {
                    PosProductDetailBean bean = new PosProductDetailBean();
                    bean.setBarCode(productDetail.getBarCode());
                    bean.setGoodsCode(productDetail.getGoodsCode());
                    bean.setGoodsName(productDetail.getGoodsName());
                    bean.setSkuId(productDetail.getSkuId());
                    bean.setGoodsSpec(productDetail.getGoodsSpec());
                    bean.setBasicUnit(productDetail.getBasicUnit());
                    bean.setSaleMod(productDetail.getSaleMod());
                    bean.setUnitRate(productDetail.getUnitRate());
                    bean.setTaxRate(productDetail.getTaxRate());
                    bean.setPurchPrice(productDetail.getPurchPrice());
                    bean.setIsDecimalControl(productDetail.getIsDecimalControl());
                    bean.setPgoodsCode(productDetail.getPgoodsCode());
                    bean.setGoodsNo(productDetail.getGoodsNo());
                    bean.setSpuFlag(productDetail.getSpuFlag());
                    bean.setBatchGoodsIs(productDetail.getBatchGoodsIs());
                    bean.setSubGroupName1(productDetail.getSubGroupName1());
                    bean.setSubGroupName2(productDetail.getSubGroupName2());
                    bean.setAttrName1(productDetail.getAttrName1());
                    bean.setAttrName2(productDetail.getAttrName2());
                    bean.setBatchNumIs(productDetail.getBatchNumIs());
                    bean.setProductDateIs(productDetail.getProductDateIs());
                    bean.setExpireDateIs(productDetail.getExpireDateIs());

                    bean.setAmount("1");
                    bean.setBatchNum(result.getBatchNum());
                    bean.setExpireDate(result.getExpireDate());
                    bean.setProductDate(result.getProductDate());
                    bean.setLocationName(result.getLocationName());
                    bean.setLocationCode(result.getLocationCode());

                    // In location mode the new line's stock comes from the header product;
                    // otherwise it comes from the returned result.
                    PosProductDetailBean posProductDetailBean = showLocation ? productDetail : result;
                    bean.setStockAmount(posProductDetailBean.getStockAmount());
                    adapter.addItem(bean);

                    // The record's detail list is reset to the adapter's data once the new line
                    // has been added.
                    inventoryBeans.setPosProductDetailBeans(adapter.getData());
                    adapter.notifyDataSetChanged();
                    updateTotalNum();
                }
            }

        }
    }

    /**
     * Sums the intValue of every non-null line's amount, so amounts "2" and "3" show a total of
     * "5".
     */
    private void updateTotalNum() {
        int num = 0;
        for (PosProductDetailBean datum : adapter.getData()) {
            if (datum != null) {
                num += (new NotNullBigDecimal(datum.getAmount()).intValue());
            }
        }
        tvNum.setText(num + "");
    }

    /**
     * Opens a number-type dialog pre-filled with the line's current amount.
     */
    private void showInputDialog(String amount, final int position) {
        PosInventoryInputDialog.createWithoutFilter("已盘数量", "请输入已盘数量", amount, "number", new InputResultListener() {
            @Override
            public void onConfirm(String s) {
                // The confirmed text is stored as-is, and the total is then recomputed from it.
                adapter.getData().get(position).setAmount(s);
                adapter.notifyDataSetChanged();
                updateTotalNum();
            }

            @Override
            public void onCancel() {

            }
        }).show(getSupportFragmentManager(), null);
    }
}
