/*
 * Edits a red-packet prize, holding money as a long count of cents and showing it in yuan. An
 * incoming RedPacketItem fills both fields. submit checks, in order, that the amount parses, is
 * positive and is within the configured maximum, then that the date parses strictly and is not
 * past; on success it sends the item through the ResultReceiver from the intent and finishes. The
 * presenter, built from the "scene" extra, loads the config (stored by showConfig) and opens the
 * room link by token. Each failed check shows a toast and keeps the screen open.
 */
package com.daldenia.app.live.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.live.ui.api.LiveActivityApi;
import com.daldenia.app.live.ui.module.BoostListConfigModel;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.RedPacketItem;
import com.daldenia.app.live.ui.mvp.BoostRedPacketDialogHelper;
import com.daldenia.app.live.ui.mvp.IBoostListRedPacketContract;
import com.daldenia.app.live.ui.mvp.LiveBoostListRedPacketPresenter;
import com.daldenia.component.live.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.live.mvp.LiveLifecycleHandler;

/**
 * A red packet as a boost-list prize: its amount (yuan, at most the configured maximum) and the
 * last day it can be used (not before today). "完成" hands the red packet back to the boost-list
 * setting (LiveActivityApi.openRedPacketSetting) and closes.
 */
public class LKLiveBoostListRedPacketSettingActivity extends LKLiveBaseActivity<IBoostListRedPacketContract.View, LiveBoostListRedPacketPresenter>
        implements IBoostListRedPacketContract.View {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private EditText amountInput;
    private EditText endDateInput;
    private TextView tipsText;
    /**
     * Null until showConfig runs; while null, submit applies no upper limit to the amount.
     */
    private BoostListConfigModel config;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_boostlist_red_packet_setting;
    }

    @Override
    public LiveBoostListRedPacketPresenter createPresenter() {
        // The "scene" extra picks which business line the presenter works for.
        return new LiveBoostListRedPacketPresenter(getIntent().getStringExtra("scene"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarLayout titleBar = findViewById(R.id.tbl_title);
        // the title is white: the bar takes the live screens' coloured background
        StatusBarHelper.setTitleBarBackground(this, titleBar, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "直播红包", null, true);
        amountInput = findViewById(R.id.et_amount);
        endDateInput = findViewById(R.id.et_end_date);
        tipsText = findViewById(R.id.tv_tips);
        RedPacketItem item = getIntent().getParcelableExtra(LiveActivityApi.KEY_ITEM);
        if (item != null) {
            // Cents to yuan: 1250 shows as 12.5, and 1000 shows as 10, not 10.00 or 1E+1, because
            // of stripTrailingZeros and toPlainString.
            amountInput.setText(new BigDecimal(item.getReward_amount()).movePointLeft(2).stripTrailingZeros().toPlainString());
            // use_end_time is in milliseconds and is formatted in the device's default time zone.
            endDateInput.setText(new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(new Date(item.getUse_end_time())));
        }
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The config reply arrives later through showConfig, so submitting before it arrives skips
        // the maximum check.
        presenter.getConfigInfo();
        presenter.openLink(getIntent().getStringExtra(LiveActivityApi.tokenKey));
    }

    private void submit() {
        long amount;
        try {
            // Yuan to cents: "12.34" becomes 1234. "12.345" leaves a fraction, so longValueExact
            // throws ArithmeticException, and empty or non-numeric text throws
            // NumberFormatException; both show the prompt.
            amount = new BigDecimal(amountInput.getText().toString().trim()).movePointRight(2).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            showToast("请输入红包金额");
            return;
        }
        // Zero and negative amounts get the same prompt as an unreadable one.
        if (amount <= 0) {
            showToast("请输入红包金额");
            return;
        }
        // A maximum of 0 or below means no limit. The comparison is in cents: a maximum of 20000
        // rejects 20001 and is shown as 200 yuan.
        if (config != null && config.getMax_reward_amount() > 0 && amount > config.getMax_reward_amount()) {
            showToast("红包金额不能超过" + new BigDecimal(config.getMax_reward_amount()).movePointLeft(2).stripTrailingZeros().toPlainString() + "元");
            return;
        }
        long endTime;
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
            // Non-lenient parsing rejects an out-of-range month or day instead of rolling it into
            // the next month.
            format.setLenient(false);
            // the red packet can be used to the end of its last day
            endTime = format.parse(endDateInput.getText().toString().trim()).getTime() + 24L * 3600 * 1000 - 1;
        } catch (ParseException e) {
            showToast("请输入使用截止日期(" + DATE_FORMAT + ")");
            return;
        }
        // Because endTime is the last millisecond of the chosen day, today passes and any earlier
        // day fails.
        if (endTime < System.currentTimeMillis()) {
            showToast("使用截止日期不能早于今天");
            return;
        }
        RedPacketItem item = new RedPacketItem();
        item.setReward_amount(amount);
        item.setUse_end_time(endTime);
        // With no receiver the result is dropped, but the screen still closes.
        ResultReceiver finisher = getIntent().getParcelableExtra(LiveActivityApi.finishKey);
        if (finisher != null) {
            Bundle result = new Bundle();
            result.putParcelable(LiveActivityApi.KEY_ITEM, item);
            finisher.send(Activity.RESULT_OK, result);
        }
        finish();
    }

    @Override
    public void setRoomInfo(LiveRoomInfo info) {
    }

    @Override
    public void showConfig(BoostListConfigModel config) {
        this.config = config;
        // Empty server tips leave the layout's own text in place.
        if (!TextUtils.isEmpty(config.getReward_setting_tips())) {
            tipsText.setText(config.getReward_setting_tips());
        }
    }

    @Override
    public void showDialog(String message, LiveLifecycleHandler liveLifecycleHandler, boolean showOk) {
        BoostRedPacketDialogHelper.showRetryDialog(this, message, liveLifecycleHandler, showOk);
    }

    @Override
    public void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler liveLifecycleHandler, boolean showOk) {
        BoostRedPacketDialogHelper.showErrorDialog(this, confirmText, content, liveLifecycleHandler, showOk);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }
}
