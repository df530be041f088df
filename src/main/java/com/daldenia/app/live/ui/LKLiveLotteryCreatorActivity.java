/*
 * Form for one lottery. save parses the winner count, maps the two radio groups to a draw type (2
 * when rb_draw_all is checked, otherwise 1) and a reward type, requires a prize name for a
 * physical prize or a picked coupon for a coupon prize, and then passes everything, with the
 * "activity_id" extra, to presenter.saveLottery. The coupon comes back from the coupon list
 * through a callback and is held in a field until save. The screen closes only when the presenter
 * reports success through onLotterySaved.
 */
package com.daldenia.app.live.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.decoration.marketing.model.CouponDetailsInfo;
import com.daldenia.app.live.ui.api.LiveActivityApi;
import com.daldenia.app.live.ui.module.LiveLotteryHistoryItem;
import com.daldenia.app.live.ui.module.LiveLotteryInfo;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.mvp.ILiveLotteryContract;
import com.daldenia.app.live.ui.mvp.LiveLotteryPresenter;
import com.daldenia.component.live.R;

import java.util.List;

/**
 * Creates a lottery of the live room (extra "activity_id"): its draw type (1 or 2), how many
 * win, and the prize: a physical prize by its name or a coupon picked from the coupon list.
 * Saving hands it to the server and closes the screen.
 */
public abstract class LKLiveLotteryCreatorActivity extends LKLiveBaseActivity<ILiveLotteryContract.View, LiveLotteryPresenter>
        implements ILiveLotteryContract.View {

    /**
     * Reward type codes passed to the presenter; save chooses between them from the checked radio
     * button.
     */
    public static final int REWARD_PHYSICAL = 1;
    public static final int REWARD_COUPON = 2;

    private EditText nameInput;
    private EditText winnerInput;
    private RadioGroup drawTypeGroup;
    private RadioGroup rewardTypeGroup;
    private TextView couponText;
    /**
     * Null until a coupon is picked, and set back to null if the coupon list returns nothing.
     */
    private CouponDetailsInfo coupon;

    /** Whether an unsaved lottery is kept as a draft. */
    public abstract boolean isDraftEnabled();

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_lottery_creator;
    }

    @Override
    public LiveLotteryPresenter createPresenter() {
        return new LiveLotteryPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarLayout titleBar = findViewById(R.id.tbl_title);
        // the title is white: the bar takes the live screens' coloured background
        StatusBarHelper.setTitleBarBackground(this, titleBar, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "创建抽奖", null, true);
        nameInput = findViewById(R.id.et_name);
        winnerInput = findViewById(R.id.et_winner_num);
        drawTypeGroup = findViewById(R.id.rg_draw_type);
        rewardTypeGroup = findViewById(R.id.rg_reward_type);
        couponText = findViewById(R.id.tv_coupon);
        couponText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveActivityApi.openCouponList(LKLiveLotteryCreatorActivity.this, new LiveActivityApi.ItemCallback<CouponDetailsInfo>() {
                    @Override
                    public void onResult(CouponDetailsInfo item) {
                        coupon = item;
                        // A null result also resets the label to its prompt.
                        couponText.setText(item != null ? item.getC_name() : "选择优惠券");
                    }
                });
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        int winnerNum;
        try {
            winnerNum = Integer.parseInt(winnerInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty, non-numeric or out-of-int-range text becomes 0 here and is then rejected by
            // the check below.
            winnerNum = 0;
        }
        if (winnerNum <= 0) {
            showToast("请输入中奖人数");
            return;
        }
        // Any other state, including no button checked (-1), gives draw type 1.
        int drawType = drawTypeGroup.getCheckedRadioButtonId() == R.id.rb_draw_all ? 2 : 1;
        // Likewise, an unchecked group counts as a physical prize.
        int rewardType = rewardTypeGroup.getCheckedRadioButtonId() == R.id.rb_reward_coupon ? REWARD_COUPON : REWARD_PHYSICAL;
        String name = nameInput.getText().toString().trim();
        // The name is required only for a physical prize; with a coupon, whatever was typed, even
        // empty, is still sent.
        if (rewardType == REWARD_PHYSICAL && TextUtils.isEmpty(name)) {
            showToast("请输入奖品名称");
            return;
        }
        if (rewardType == REWARD_COUPON && coupon == null) {
            showToast("请选择优惠券");
            return;
        }
        // The coupon is sent only for a coupon prize, so a coupon picked before switching to a
        // physical prize doesn't go along.
        presenter.saveLottery(getIntent().getStringExtra("activity_id"), drawType, winnerNum, rewardType, name,
                1, rewardType == REWARD_COUPON ? coupon : null);
    }

    @Override
    public void onLotterySaved() {
        // Reached only when the presenter reports success; on failure the form stays open with its
        // input.
        showToast("创建成功~");
        finish();
    }

    @Override
    public void setRoomInfo(LiveRoomInfo info) {
    }

    @Override
    public void setLotteryInfoList(List<LiveLotteryInfo> list) {
    }

    @Override
    public void setLotteryHistory(List<LiveLotteryHistoryItem> list) {
    }

    @Override
    public void onAwardRetrySuccess() {
    }
}
