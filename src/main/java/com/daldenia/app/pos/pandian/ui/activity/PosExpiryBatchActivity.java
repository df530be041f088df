/*
 * Lets the user pick which expiry or batch record of one product a counted item belongs to during
 * an inventory plan, then returns the updated product group to the caller. initData reads the
 * plan, the product group and a mode flag from the intent, builds a fresh productDetail from the
 * first entry, and collects the entries that already carry batch data into batchList. bindData
 * asks the presenter for the product's expiry batches, and the presenter answers through
 * showBatchList, showBatchDetail or showEmptyState. showEmptyState leads to onActivityResult. Both
 * showBatchDetail and onActivityResult put batchBeans into the result intent with the index of the
 * affected entry, then close the page.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.DatePickerBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.quarinex.router.Router;
import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosInventoryExpiryBatchInfoResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;
import com.daldenia.app.pos.pandian.ui.adapter.PosExpiryBatchAdapter;
import com.daldenia.app.pos.pandian.ui.mvp.PosExpiryBatchContract;
import com.daldenia.app.pos.pandian.ui.mvp.PosExpiryBatchPresenter;
import com.daldenia.app.pos.pandian.util.NotNullBigDecimal;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import com.bigkoo.pickerview.listener.CustomLayoutListener;
import com.bigkoo.pickerview.listener.TimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import router.Route;

/**
 * bindData dereferences planInfo and productDetail, so it relies on initData having run first.
 */
@Deprecated
@Route(path = "pos_expiry_batch")
public class PosExpiryBatchActivity extends BSBaseActivity<PosExpiryBatchContract.View, PosExpiryBatchPresenter> implements PosExpiryBatchContract.View {

    /**
     * Request code for the add-other-batch screen; onActivityResult handles only results that
     * carry this code.
     */
    private static int REQUEST_CODE = 0x0001;
    /**
     * Product group passed in by the caller; its list is replaced with batchList before it is sent
     * back.
     */
    private PosBaseInventoryBeans batchBeans;
    /**
     * 当前盘点计划信息
     */
    private PosInventoryPlanInfoResponse.ResultBean planInfo;
    /**
     * New entry holding the product fields of the first entry with an amount of one; it is either
     * appended to batchList or used to find a matching entry.
     */
    private PosProductDetailBean productDetail;

    private AppConfigManager commonFunction = AppConfigManager.getInstance();
    /**
     * Read from the "isCw" extra, default false; when true, showBatchDetail and onActivityResult
     * leave stock amounts untouched.
     */
    private boolean cwMode = false;
    /**
     * Entries from batchBeans that have at least one of batch number, expiry date or production
     * date set.
     */
    private List<PosProductDetailBean> batchList = new ArrayList<>();
    private PosExpiryBatchAdapter adapter;

    /**
     * 选择时间
     */
    @BindView(3781)
    public TextView tv_time;
    @BindView(2834)
    public BBSRecyclerView2 mBBSRecyclerView;
    @BindView(3613)
    public TitleBarLayout titleBar;
    /**
     * Built once in initTimePicker; the picker itself is built lazily on first show and reused
     * after that.
     */
    private DatePickerBuilder timePickerBuilder;
    private com.bigkoo.pickerview.view.TimePickerView timePicker;

    @Override
    public PosExpiryBatchPresenter createPresenter() {
        return new PosExpiryBatchPresenter();
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The query is keyed by platform number, plan bill number, department code and goods code.
        presenter.queryExpiryBatches(commonFunction.getPlatformNum(), planInfo.getPlanBillNum(), planInfo.getDeptCode(), productDetail.getGoodsCode());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            // Enter key-down events return false without reaching super, so focused views never
            // receive them; other keys and key-up events are dispatched normally.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private String formatDate(Date date) {
        // A new formatter is made on every call, giving a four-digit year, two-digit month and
        // two-digit day joined by hyphens.
        SimpleDateFormat mdf = new SimpleDateFormat("yyyy-MM-dd");
        return mdf.format(date);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pos_expiry_batch_layout;
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        planInfo = (PosInventoryPlanInfoResponse.ResultBean) getIntent().getSerializableExtra("planResultBean");
        batchBeans = (PosBaseInventoryBeans) getIntent().getSerializableExtra("resultBean");
        // The first entry supplies every product field, so the incoming list must hold at least
        // one entry.
        PosProductDetailBean entity = batchBeans.getPosProductDetailBeans().get(0);
        cwMode = getIntent().getBooleanExtra("isCw", false);
        productDetail = new PosProductDetailBean();
        productDetail.setBarCode(entity.getBarCode());
        productDetail.setGoodsCode(entity.getGoodsCode());
        productDetail.setGoodsName(entity.getGoodsName());
        productDetail.setSkuId(entity.getSkuId());
        productDetail.setGoodsSpec(entity.getGoodsSpec());
        productDetail.setBasicUnit(entity.getBasicUnit());
        productDetail.setSaleMod(entity.getSaleMod());
        productDetail.setUnitRate(entity.getUnitRate());
        productDetail.setTaxRate(entity.getTaxRate());
        productDetail.setPurchPrice(entity.getPurchPrice());
        productDetail.setIsDecimalControl(entity.getIsDecimalControl());
        productDetail.setPgoodsCode(entity.getPgoodsCode());
        productDetail.setGoodsNo(entity.getGoodsNo());
        productDetail.setSpuFlag(entity.getSpuFlag());
        productDetail.setBatchGoodsIs(entity.getBatchGoodsIs());
        productDetail.setSubGroupName1(entity.getSubGroupName1());
        productDetail.setSubGroupName2(entity.getSubGroupName2());
        productDetail.setAttrName1(entity.getAttrName1());
        productDetail.setAttrName2(entity.getAttrName2());
        productDetail.setBatchNumIs(entity.getBatchNumIs());
        productDetail.setProductDateIs(entity.getProductDateIs());
        productDetail.setExpireDateIs(entity.getExpireDateIs());
        // A new entry starts with one counted unit; a matching entry is incremented instead in
        // showBatchDetail.
        productDetail.setAmount(1 + "");
        productDetail.setLocationName(entity.getLocationName());
        productDetail.setLocationCode(entity.getLocationCode());

        productDetail.setStockAmount(entity.getStockAmount());
        productDetail.setGoodsShelf(entity.getGoodsShelf());
        // Entries with no batch number, expiry date or production date are left out, so batchList
        // can start empty.
        for (PosProductDetailBean bean : batchBeans.getPosProductDetailBeans()) {
            if (!TextUtils.isEmpty(bean.getBatchNum()) || !TextUtils.isEmpty(bean.getExpireDate()) || !TextUtils.isEmpty(bean.getProductDate())) {
                batchList.add(bean);
            }
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        StatusBarHelper.setupStatusBar(this, titleBar, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "选择效期批号", null, true);
        adapter = new PosExpiryBatchAdapter(activity, this, cwMode);
        // Paging and pull-to-refresh are off and the page listener does nothing, because all rows
        // arrive at once in showBatchList.
        mBBSRecyclerView.bindAdapter(adapter).setPullRefreshEnabled(false).setLoadMoreEnabled(false).setStartPage(1)
                .setPageLoadListener(new AbsBBSRecyclerView.OnPageLoadListener() {
                    @Override
                    public void onLoadPage(int pageIndex) {
                    }

                    @Override
                    public void onPageLoaded(boolean isRefresh, int rowCount) {
                    }
                }).init();
        initTimePicker();
    }

    @Override
    public void showEmptyState() {
        // Opens the add-other-batch screen with the whole product group; the chosen batch comes
        // back through onActivityResult.
        Router.getInstance().build("pos_add_other_batch").withSerializable("resultBean", batchBeans).navigation(activity, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                PosProductDetailBean result = (PosProductDetailBean) data.getSerializableExtra("resultBean");
                // Empty values from the returned bean are stored as "".
                productDetail.setProductDate(TextUtils.isEmpty(result.getProductDate()) ? "" : result.getProductDate());
                productDetail.setExpireDate(TextUtils.isEmpty(result.getExpireDate()) ? "" : result.getExpireDate());
                productDetail.setBatchNum(TextUtils.isEmpty(result.getBatchNum()) ? "" : result.getBatchNum());
                if (!cwMode) {
                    // Outside cwMode a manually added batch has no known stock, so it is set to
                    // "0".
                    productDetail.setStockAmount("0");
                }
                // Appended without looking for an existing match, so the child position is always
                // the last index.
                batchList.add(productDetail);
                batchBeans.setPosProductDetailBeans(batchList);
                batchBeans.setChildPosition(batchList.size() - 1);
                Intent intent = new Intent();
                intent.putExtra("result", batchBeans);
                setResult(RESULT_OK, intent);
                finishPage();
            }
        }
    }

    @OnClick({3781})
    public void onTypeClick(View view) {
        if (view.getId() == R.id.tv_time) {
            // Today is used as the initial date only on the first show, because later calls reuse
            // the picker already built.
            showTimePicker(new Date());
        }
    }

    public static com.bigkoo.pickerview.view.TimePickerView getTimePicker(PosExpiryBatchActivity activity) {
        return activity.timePicker;
    }

    private void initTimePicker() {
        //选中时间
        Calendar selectedDate = Calendar.getInstance();
        // The same calendar is both the initial date and the lower bound of the range, so dates
        // before today cannot be picked.
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        //日期范围最大值;
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);
        timePickerBuilder = new DatePickerBuilder(this, new TimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                if (tv_time != null) {
                    // The picked date is written to tv_time as text in yyyy-MM-dd form.
                    tv_time.setText(formatActivityDate(PosExpiryBatchActivity.this, date));
                }
            }
        })
                .setDate(selectedDate)
                .setRangeDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pos_pickerview_custom_lunar2, new CustomLayoutListener() {
                    @Override
                    public void onCustomLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The custom finish button pushes the current wheel selection to
                                // the TimeSelectListener, then closes the picker.
                                getTimePicker(PosExpiryBatchActivity.this).returnData();
                                getTimePicker(PosExpiryBatchActivity.this).dismiss();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.4f)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.line_color));
    }

    /**
     * 显示时间选择器
     */
    private void showTimePicker(Date currentDate) {
        // The picker is built once and reused, and the date passed in is applied only at that
        // first build.
        if (timePicker == null) {
            if (currentDate != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentDate);
                timePickerBuilder.setDate(calendar);
            }
            timePicker = timePickerBuilder.build();

        }
        timePicker.show();
    }

    public static String formatActivityDate(PosExpiryBatchActivity activity, Date date) {
        return activity.formatDate(date);
    }

    @Override
    public void showBatchDetail(PosInventoryExpiryBatchInfoResponse.ResultBean result) {
        // The literal text "null" in the result is stored as an empty string, matching the
        // empty-string form used when entries are compared below.
        productDetail.setProductDate(TextUtils.equals(result.getProductDate(), "null") ? "" : result.getProductDate());
        productDetail.setExpireDate(TextUtils.equals(result.getExpireDate(), "null") ? "" : result.getExpireDate());
        productDetail.setBatchNum(TextUtils.equals(result.getBatchNum(), "null") ? "" : result.getBatchNum());
        if (!cwMode) {
            // Outside cwMode the stock amount comes from the batch record's amount.
            productDetail.setStockAmount(result.getAmount());
        }
        boolean isUpdate = false;
        int childPosition = -1;
        // Stored fields are normalised to "" before the comparison, so null and empty count as
        // equal. The loop never breaks, so every matching entry is incremented and childPosition
        // ends at the last match.
        for (PosProductDetailBean bean : batchList) {
            String batchNum = TextUtils.isEmpty(bean.getBatchNum()) ? "" : bean.getBatchNum();
            String expireDate = TextUtils.isEmpty(bean.getExpireDate()) ? "" : bean.getExpireDate();
            String productDate = TextUtils.isEmpty(bean.getProductDate()) ? "" : bean.getProductDate();
            if (TextUtils.equals(batchNum, productDetail.getBatchNum()) && TextUtils.equals(expireDate, productDetail.getExpireDate()) && TextUtils.equals(productDate, productDetail.getProductDate())) {
                bean.setBatchNum(productDetail.getBatchNum());
                bean.setExpireDate(productDetail.getExpireDate());
                bean.setProductDate(productDetail.getProductDate());
                if (!cwMode) {
                    bean.setStockAmount(productDetail.getStockAmount());
                }
                // One more unit is counted on the matching entry, for example an amount of "2"
                // becomes "3".
                bean.setAmount((new NotNullBigDecimal(bean.getAmount()).intValue() + 1) + "");
                isUpdate = true;
                childPosition = batchList.indexOf(bean);
            }
        }
        // With no matching entry, productDetail is added as a new entry and becomes the child
        // position.
        if (!isUpdate) {
            batchList.add(productDetail);
            childPosition = batchList.size() - 1;
        }
        batchBeans.setPosProductDetailBeans(batchList);
        batchBeans.setChildPosition(childPosition);
        Intent intent = new Intent();
        intent.putExtra("result", batchBeans);
        setResult(RESULT_OK, intent);
        finishPage();
    }

    @Override
    public void showBatchList(List<PosInventoryExpiryBatchInfoResponse.ResultBean> t) {
        // Stored entries and queried batches are merged into one row per distinct key.
        List<PosInventoryExpiryBatchInfoResponse.ResultBean> resources = new ArrayList<>();
        Map<String, String> uploadValues = new HashMap<>();
        /**
         * 已存入的
         */
        for (PosProductDetailBean bean : batchBeans.getPosProductDetailBeans()) {
            if (!TextUtils.isEmpty(bean.getBatchNum()) || !TextUtils.isEmpty(bean.getExpireDate()) || !TextUtils.isEmpty(bean.getProductDate())) {
                // Key of six fields joined by commas, with each empty field written as "null". For
                // example, a product-date flag "A", no product date, batch flag "B", batch number
                // "B7", expiry flag "C" and no expiry date give "A,null,B,B7,C,null".
                String key = (TextUtils.isEmpty(bean.getProductDateIs()) ? "null" : bean.getProductDateIs()) + "," +
                        (TextUtils.isEmpty(bean.getProductDate()) ? "null" : bean.getProductDate()) + "," +
                        (TextUtils.isEmpty(bean.getBatchNumIs()) ? "null" : bean.getBatchNumIs()) + "," +
                        (TextUtils.isEmpty(bean.getBatchNum()) ? "null" : bean.getBatchNum()) + "," +
                        (TextUtils.isEmpty(bean.getExpireDateIs()) ? "null" : bean.getExpireDateIs()) + "," +
                        (TextUtils.isEmpty(bean.getExpireDate()) ? "null" : bean.getExpireDate());
                // For stored entries the row value is the stock amount.
                uploadValues.put(key, bean.getStockAmount());
            }
        }
        /**
         * 查询出来的
         */
        for (PosInventoryExpiryBatchInfoResponse.ResultBean bean : t) {
            String key = (TextUtils.isEmpty(bean.getProductDateIs()) ? "null" : bean.getProductDateIs()) + "," +
                    (TextUtils.isEmpty(bean.getProductDate()) ? "null" : bean.getProductDate()) + "," +
                    (TextUtils.isEmpty(bean.getBatchNumIs()) ? "null" : bean.getBatchNumIs()) + "," +
                    (TextUtils.isEmpty(bean.getBatchNum()) ? "null" : bean.getBatchNum()) + "," +
                    (TextUtils.isEmpty(bean.getExpireDateIs()) ? "null" : bean.getExpireDateIs()) + "," +
                    (TextUtils.isEmpty(bean.getExpireDate()) ? "null" : bean.getExpireDate());
            // A queried batch with the same key as a stored entry overwrites it, so the server
            // amount wins.
            uploadValues.put(key, bean.getAmount()); //给value赋值
        }
        // Splitting yields six parts only while no field contains a comma. HashMap iteration
        // leaves the row order unspecified, and "null" placeholders stay as that text in the
        // rebuilt beans.
        for (String key : uploadValues.keySet()) {
            String[] values = key.split(",");
            PosInventoryExpiryBatchInfoResponse.ResultBean bean = new PosInventoryExpiryBatchInfoResponse.ResultBean();
            bean.setProductDateIs(values[0]);
            bean.setProductDate(values[1]);
            bean.setBatchNumIs(values[2]);
            bean.setBatchNum(values[3]);
            bean.setExpireDateIs(values[4]);
            bean.setExpireDate(values[5]);
            bean.setAmount(uploadValues.get(key));
            resources.add(bean);
        }
        // Rows are handed to the list and loading is marked complete, in that order.
        mBBSRecyclerView.getBbsExecuteListener().onDataLoaded(resources);
        mBBSRecyclerView.getBbsExecuteListener().onLoadComplete();
    }
}
