/*
 * Collects an extra batch for a product: a batch number, a production date and an expiry date,
 * each shown only when the product's matching flag equals "1". The product is what
 * InventoryBeanUtils.copyProductDetail returns for the first detail of the "resultBean" intent
 * extra, and it is edited and posted from this screen. Both date fields share one lazily built
 * picker, and beginDateSelected tells its callback which field to fill. On confirm, only the
 * visible fields are required, the slashes are stripped from the dates, and the product is sent as
 * an ExpiryBatchEvents before the page closes.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.quarinex.pandian.R2;
import com.daldenia.app.pos.pandian.eventbus.ExpiryBatchEvents;
import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;
import com.daldenia.app.pos.pandian.ui.mvp.PosAddOtherBatchContract;
import com.daldenia.app.pos.pandian.ui.mvp.PosAddOtherBatchPresenter;

import com.bigkoo.pickerview.builder.DatePickerBuilder;
import com.bigkoo.pickerview.listener.CustomViewListener;
import com.bigkoo.pickerview.listener.DateSelectListener;
import app.inventory2.InventoryBeanUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import router.Route;

@Route(path = "pos_add_other_batch")
public class PosAddOtherBatchActivity extends BSBaseActivity<PosAddOtherBatchContract.View, PosAddOtherBatchPresenter> implements PosAddOtherBatchContract.View{
    /**
     * Views bound through the R2 ids. initView and onClick use them directly.
     */
    @BindView(R2.id.titleBar)
    public TitleBarLayout titleBar;
    @BindView(R2.id.ll_batch)
    public LinearLayout ll_batch;
    @BindView(R2.id.ll_begin)
    public LinearLayout ll_begin;
    @BindView(R2.id.ll_end)
    public LinearLayout ll_end;
    @BindView(R2.id.et_batch)
    public EditText et_batch;
    @BindView(R2.id.et_begin_date)
    public TextView et_begin_date;
    @BindView(R2.id.et_end_date)
    public TextView et_end_date;

    /**
     * Every field entered on this screen is written here, and this is the object carried by the
     * posted event.
     */
    private PosProductDetailBean product;
    private PosBaseInventoryBeans inventoryBean;
    private DatePickerBuilder dateBuilder;
    /**
     * Built on the first showDatePicker call and reused afterwards, so both date fields share its
     * wheel state.
     */
    private TimePickerView datePicker;
    /**
     * true 生产日期
     * false 过期日期
     */
    private boolean beginDateSelected = true;

    @Override
    public PosAddOtherBatchPresenter createPresenter() {
        return new PosAddOtherBatchPresenter();
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {}

    @Override
    public int getLayoutId() {
        return R.layout.pos_add_other_batch_layout;
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        // Requires the "resultBean" extra with a non-empty detail list. A missing extra causes a
        // NullPointerException, and an empty list makes get(0) throw.
        inventoryBean = (PosBaseInventoryBeans) getIntent().getSerializableExtra("resultBean");
        product = InventoryBeanUtils.copyProductDetail(inventoryBean.getPosProductDetailBeans().get(0));
    }

    @Override
    public void initView(View view) {
        StatusBarHelper.setStatusBarBackground(this, titleBar, R.drawable.titlebar_gradient_bg, 255, true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "添加其他批号", null, true);

        // A flag of exactly "1" shows the row and anything else hides it. The same three flags
        // decide which fields the confirm step requires.
        ll_batch.setVisibility(TextUtils.equals("1", product.getBatchNumIs()) ? View.VISIBLE : View.GONE);
        ll_begin.setVisibility(TextUtils.equals("1", product.getProductDateIs()) ? View.VISIBLE : View.GONE);
        ll_end.setVisibility(TextUtils.equals("1", product.getExpireDateIs()) ? View.VISIBLE : View.GONE);

        initDatePicker();
    }


    /**
     * Hides the soft keyboard through et_batch's window token before a date picker opens.
     */
    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_batch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Limits the picker to a range from the start of the century to the end of the next, defaults
     * it to the start date, and shows only year, month and day wheels, because setType enables the
     * first three.
     */
    private void initDatePicker() {
        //设置起始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, Calendar.DECEMBER, 31);
        //设置结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);

        dateBuilder = new DatePickerBuilder(this, new DateSelectListener() {
            @Override
            public void onDateSelect(Date date, View v) {//选中事件回调
                // The shared callback fills whichever field was last tapped and stores the
                // yyyy/MM/dd text on the product. The confirm step later overwrites that value
                // with a slash-free form.
                if (beginDateSelected) {
                    if (et_begin_date != null) {
                        et_begin_date.setText(formatDate(date));
                        product.setProductDate(et_begin_date.getText().toString());
                    }
                } else {
                    if (et_end_date != null) {
                        et_end_date.setText(formatDate(date));
                        product.setExpireDate(et_end_date.getText().toString());
                    }
                }
            }
        })
                .setDate(startDate)
                .setRangeDate(startDate, endDate)
                .setLayoutRes(R.layout.pos_pickerview_custom_lunar2, new CustomViewListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView ivCancel = v.findViewById(R.id.tv_finish);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The custom finish button calls returnData, which hands the
                                // selected date to the select callback, and then closes the
                                // picker.
                                datePicker.returnData();
                                datePicker.dismiss();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.4f)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.line_color));//分割线颜色
    }

    /**
     * A date is applied only while the picker is being built. Later calls reopen the existing
     * picker where it was left, so the second date field starts on the date chosen for the first.
     */
    private void showDatePicker(Date date) {
        if (datePicker == null) {
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                dateBuilder.setDate(calendar);
            }
            datePicker = dateBuilder.build();
        }
        datePicker.show();
    }

    private String formatDate(Date date) {
        // Formats with a new formatter each call, using the device's default locale and time zone.
        return new SimpleDateFormat("yyyy/MM/dd").format(date);
    }

    /**
     * Both date fields set beginDateSelected before opening the picker, which is the order the
     * shared callback relies on.
     */
    @OnClick({R2.id.et_begin_date, R2.id.et_end_date, R2.id.tv_ensure, R2.id.tv_cancle})
    public void onClick(View view) {
        if (view.getId() == R.id.et_begin_date) {//开始日期
            beginDateSelected = true;
            hideKeyboard();
            showDatePicker(new Date());
        } else if(view.getId() == R.id.et_end_date){//结束日期
            beginDateSelected = false;
            hideKeyboard();
            showDatePicker(new Date());
        }  else if(view.getId() == R.id.tv_ensure){//点击确定

            /** 批次号是否必填 **/
            product.setBatchNum("");
            if (TextUtils.equals("1", product.getBatchNumIs())) {
                if (TextUtils.isEmpty(et_batch.getText().toString())) {
                    showToast("请填写批次号");
                    return;
                }

                product.setBatchNum(et_batch.getText().toString());
            }

            /** 开始日期是否必填 **/
            product.setProductDate("");
            if (TextUtils.equals("1", product.getProductDateIs())) {
                if (TextUtils.isEmpty(et_begin_date.getText().toString())){
                    showToast("请选择开始日期");
                    return;
                }

                // Stores the date without slashes, so yyyy/MM/dd becomes yyyyMMdd.
                product.setProductDate(et_begin_date.getText().toString().replace("/",""));
            }

            /** 结束日期是否必填 **/
            product.setExpireDate("");
            if (TextUtils.equals("1", product.getExpireDateIs())) {
                if (TextUtils.isEmpty(et_end_date.getText().toString())){
                    showToast("请选择结束日期");
                    return;
                }

                product.setExpireDate(et_end_date.getText().toString().replace("/",""));
            }

            // The result goes out through the event bus rather than as an activity result, and
            // then the page closes.
            EventBusHelper.post(new ExpiryBatchEvents(product));

            finishPage();
        } else if(view.getId() == R.id.tv_cancle){//点击取消
            // Cancel sets RESULT_CANCELED, posts nothing and closes the page.
            setResult(RESULT_CANCELED);
            finishPage();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A key-down Enter returns false without calling super, so the views on this screen,
        // including et_batch, never receive it. Key-up and all other keys take the normal path.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER ) {
                //回车键处理
                return false;
            }
        }

        return super.dispatchKeyEvent(event);
    }
}
