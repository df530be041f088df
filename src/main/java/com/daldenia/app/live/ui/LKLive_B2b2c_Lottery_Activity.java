/*
 * Lists the lotteries of one live room and routes from them to the lottery screens. Each time the
 * screen resumes, it asks the presenter for page 1 of the room's lotteries. The presenter answers
 * through setLotteryInfoList, which fills the shared list that the row adapter reads and switches
 * the empty notice. Row taps and the create button both open routes that carry this screen's
 * extras, so the next screen gets the same room context.
 */
package com.daldenia.app.live.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.router.Router;
import com.daldenia.app.live.ui.module.LiveLotteryHistoryItem;
import com.daldenia.app.live.ui.module.LiveLotteryInfo;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.mvp.ILiveLotteryContract;
import com.daldenia.app.live.ui.mvp.LiveLotteryPresenter;
import com.daldenia.component.live.R;

import java.util.ArrayList;
import java.util.List;

import router.Route;

/**
 * 直播小助手=>抽奖: the lotteries of the live room (extra "activity_id"), each opening its
 * winners (live_S2b2c_S_lotterylist); "创建抽奖" opens live_S2b2c_S_create_lottery. The list is
 * loaded again each time the screen shows.
 */
@Route(path = "live_S2b2c_S_lottery")
public class LKLive_B2b2c_Lottery_Activity extends LKLiveBaseActivity<ILiveLotteryContract.View, LiveLotteryPresenter>
        implements ILiveLotteryContract.View {

    /**
     * The adapter reads this list directly, so any change to it must be followed by
     * notifyDataSetChanged or the rows go stale.
     */
    private final List<LiveLotteryInfo> lotteries = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView emptyText;

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_lottery_list;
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
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "抽奖", null, true);
        emptyText = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.rv_content);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous subclass supplies the row count, the row text and the tap action over the
        // lotteries list; e.g. title "Spring" with winner_num 3 shows "Spring  中奖3人".
        adapter = new LKLiveLotteryHistoryActivity.TextRowAdapter() {
            @Override
            public int getItemCount() {
                return lotteries.size();
            }

            @Override
            String textOf(int position) {
                LiveLotteryInfo info = lotteries.get(position);
                return info.getTitle() + "  中奖" + info.getWinner_num() + "人";
            }

            @Override
            void onClick(int position) {
                // All of this screen's extras, activity_id included, are forwarded, and the tapped
                // lottery's token is added to pick whose winners to show.
                Router.getInstance().build("live_S2b2c_S_lotterylist")
                        .with(getIntent().getExtras())
                        .withString("token", lotteries.get(position).getToken())
                        .navigation(LKLive_B2b2c_Lottery_Activity.this);
            }
        };
        list.setAdapter(adapter);
        findViewById(R.id.tv_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same extras are forwarded, so the new lottery is created for this room.
                Router.getInstance().build("live_S2b2c_S_create_lottery")
                        .with(getIntent().getExtras())
                        .navigation(LKLive_B2b2c_Lottery_Activity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Always page 1; loading again on resume makes a lottery created on the create screen
        // appear after returning here.
        presenter.loadLotteryList(getIntent().getStringExtra("activity_id"), 1);
    }

    @Override
    public void setLotteryInfoList(List<LiveLotteryInfo> list) {
        // The list is cleared first so each answer replaces the rows rather than appending to
        // them; a null answer counts as empty and shows the notice.
        lotteries.clear();
        if (list != null) {
            lotteries.addAll(list);
        }
        emptyText.setVisibility(lotteries.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * This screen shows only the lottery list, so the room, history, retry and save callbacks do
     * nothing here.
     */
    @Override
    public void setRoomInfo(LiveRoomInfo info) {
    }

    @Override
    public void setLotteryHistory(List<LiveLotteryHistoryItem> list) {
    }

    @Override
    public void onAwardRetrySuccess() {
    }

    @Override
    public void onLotterySaved() {
    }
}
