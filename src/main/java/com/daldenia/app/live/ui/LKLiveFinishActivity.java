/*
 * End-of-broadcast summary screen showing elapsed time, viewer and comment counts, and optionally
 * a table of up to five invite reward winners. Two ViewStubs hold the layouts, a plain one and a
 * boost one. setBoostAwardResult picks between them, first with null from onCreate and later with
 * the presenter's award result. Each switch looks the three statistic TextViews up again, so their
 * text is carried over from the old views; only the first switch runs initData, which fills
 * defaults and asks the presenter to leave the room. Clicks close the screen, open the room data
 * page, or open the award detail link.
 */
package com.daldenia.app.live.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import urls.ApiUrls;

import com.quarinex.common.net.host.HostUrls;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.router.Router;
import com.daldenia.app.live.ui.module.LiveBoostAwardResult;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;
import com.daldenia.app.live.ui.mvp.ILiveFinishContract;
import com.daldenia.app.live.ui.mvp.LiveFinishPresenter;
import com.daldenia.component.live.R;

import java.text.DecimalFormat;
import java.util.List;

public abstract class LKLiveFinishActivity extends LKLiveBaseActivity<ILiveFinishContract.View, LiveFinishPresenter>
        implements ILiveFinishContract.View, View.OnClickListener {

    /**
     * These are re-assigned on every layout switch, because each stub layout has its own copies of
     * these views.
     */
    public TextView liveTimeView;
    public TextView watchNumView;
    public TextView commentNumView;

    /**
     * Read from the intent in onCreate before the first layout switch, since initData passes it to
     * the presenter.
     */
    private String token;
    private String activityId;

    private RecyclerView boostRecyclerView; // 助力奖励列表
    /**
     * The plain stub's inflated view, kept so that a later switch to the award layout can detach
     * it; it stays null while that stub is uninflated.
     */
    private View plainContentView;

    @Override
    public LiveFinishPresenter createPresenter() {
        return new LiveFinishPresenter(getAppContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_lk_live_finish;
    }

    /**
     * Takes the start time in epoch seconds, converts it to milliseconds to subtract from now,
     * then goes back to whole seconds. Each field is padded to two digits and hours are not capped
     * at 24. For a start 3725 s ago: 3725/3600 = 1, 3725%3600/60 = 2, 3725%60 = 5, giving
     * 01:02:05.
     */
    private String formatElapsed(long beginSecond) {
        long cost = (System.currentTimeMillis() - beginSecond * 1000) / 1000;
        DecimalFormat decimalFormat = new DecimalFormat("00");
        String hours = decimalFormat.format(cost / 3600);
        String minutes = decimalFormat.format(cost % 3600 / 60);
        String seconds = decimalFormat.format(cost % 60);
        return String.format("%s:%s:%s", hours, minutes, seconds);
    }

    public abstract String getAppContext();

    public abstract String getCommand();

    private void showBoostAwards(List<LiveBoostAwardResult.ListBean> awards) {
        // A null list leaves the adapter unset; setBoostAwardResult only calls this with a
        // non-empty list.
        if (awards == null) return;

        boostRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BoostAwardViewHolder(LayoutInflater.from(activity).
                        inflate(R.layout.live_activity_lk_live_finish_boost_data_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((BoostAwardViewHolder)holder).bindItem(activity, getItemCount(), awards, position);
            }

            @Override
            public int getItemCount() {
                // Always five rows. bindItem hides rows past the end of the list, so a three-award
                // list shows three rows plus two invisible ones that still take up space.
                return 5;
            }
        });
    }

    public static class BoostAwardViewHolder extends RecyclerView.ViewHolder {
        private ImageView rankIconView;
        private TextView nickNameView;
        private TextView inviteNumView;
        private TextView rewardNameView;
        private View dividerView;

        public BoostAwardViewHolder(@NonNull View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.divider_line);
            rankIconView = itemView.findViewById(R.id.live_finish_boost_data_column_1);
            nickNameView = itemView.findViewById(R.id.live_finish_boost_data_column_2);
            inviteNumView = itemView.findViewById(R.id.live_finish_boost_data_column_3);
            rewardNameView = itemView.findViewById(R.id.live_finish_boost_data_column_4);
        }

        public void bindItem(Context context, int length, List<LiveBoostAwardResult.ListBean> bindData, int position) {
            // A position beyond the data hides the row with INVISIBLE rather than GONE, which
            // keeps the table height fixed.
            LiveBoostAwardResult.ListBean itemData = position < bindData.size() ? bindData.get(position) : null;
            if (itemData == null) {
                itemView.setVisibility(View.INVISIBLE);
                return;
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
            // The divider is hidden on the last row, position length-1, which is the fifth row
            // here.
            dividerView.setVisibility(position >= (length - 1) ? View.INVISIBLE : View.VISIBLE);

            LiveBoostAwardResult.ListBean.RewardBean rewardBean = itemData.getReward();
            // Clamps the reward level into 1..length to choose a rank icon; with length 5, level 0
            // becomes 1 and level 7 becomes 5.
            int pos = Math.min(length, Math.max(1, rewardBean.getLevel()));
            int resourceId = pos == 1 ? R.drawable.live_boostlist_position1 :
                    (pos == 2 ? R.drawable.live_boostlist_position2 :
                            (pos == 3 ? R.drawable.live_boostlist_position3 :
                                    (pos == 4 ? R.drawable.live_boostlist_position4 :
                                            R.drawable.live_boostlist_position5)));
            rankIconView.setImageResource(resourceId);
            nickNameView.setText(itemData.getUser_info() != null ? itemData.getUser_info().getNick_name() : "");
            inviteNumView.setText("" + itemData.getInvite_user_num());
            rewardNameView.setText(rewardBean.getReward_name());
        }
    }

    /**
     * Reads the display name from the intent on each call, then applies the status bar style, the
     * given color and back-press handling to the current title bar.
     */
    private void setupTitleBar(int color) {
        String name = getIntent().getStringExtra("name");
        TitleBarLayout titleBarLayout = findViewById(R.id.title_bar);
        StatusBarHelper.setupStatusBarColor(this, titleBarLayout, R.drawable.titlebar_gradient_bg, color, true);
        TitleBarUtils.setupTitleBarBackPress(titleBarLayout, this, name, null, true);
    }

    /**
     * Relies on ViewStub behaviour: setVisibility(VISIBLE) inflates the boost stub, while GONE
     * leaves a stub uninflated.
     */
    private void switchContentLayout(boolean hasAwards) {
        ViewStub contentStub = findViewById(R.id.viewStub_content);
        ViewStub boostViewStub = findViewById(R.id.viewStub_content_boost);
        if (hasAwards) {
            setupTitleBar(255);
            // If the plain layout was never inflated, its stub is only hidden; otherwise the
            // inflated plain view is removed from its parent so only the boost layout remains.
            if (plainContentView == null) {
                contentStub.setVisibility(View.GONE);
            } else {
                ((ViewGroup) plainContentView.getParent()).removeView(plainContentView);
            }
            boostViewStub.setVisibility(View.VISIBLE);
            View dataLayout = findViewById(R.id.live_activity_lk_live_finish_data_layout);
            dataLayout.setBackgroundResource(R.drawable.live_finish_info_background_boost);
            boostRecyclerView = findViewById(R.id.rv_content);
            // The award list needs a layout manager before showBoostAwards sets its adapter.
            boostRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            findViewById(R.id.live_finish_boost_goto_detail).setOnClickListener(this);
        } else {
            setupTitleBar(Color.parseColor("#00000000"));
            boostViewStub.setVisibility(View.GONE);
            // Inflates the plain layout once and reuses it on later switches without awards.
            if (plainContentView == null) {
                plainContentView = contentStub.inflate();
            }
            View dataLayout = findViewById(R.id.live_activity_lk_live_finish_data_layout);
            dataLayout.setBackgroundResource(R.drawable.live_finish_info_background);
        }
        // Looked up after the stub work, so the fields point at views in the layout now shown.
        liveTimeView = findViewById(R.id.tv_live_time);
        watchNumView = findViewById(R.id.tv_watch_num);
        commentNumView = findViewById(R.id.tv_comment_num);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        findViewById(R.id.tv_live_data).setOnClickListener(this);
    }

    private void initData() {
        // A missing time extra falls back to the current time in seconds, which shows 00:00:00.
        long time = getIntent().getLongExtra("time", System.currentTimeMillis() / 1000);
        liveTimeView.setText(formatElapsed(time));
        // The counts start at zero; setRoomFinishInfo replaces them if the presenter reports
        // numbers.
        watchNumView.setText("0");
        commentNumView.setText("0");
        presenter.leaveRoom(token);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_finish) {
            closeActivity();
        } else if (id == R.id.tv_live_data) {
            // The room data URL is a format string filled with the activity id; the summary screen
            // then closes.
            String baseUrl = ApiUrls.getInstance(getAppContext()).URL_ROOM_FINISH_INFO;
            String formatUrl = String.format(baseUrl, activityId);
            Router.getInstance().build(formatUrl).navigation(activity);
            closeActivity();
        } else if (id == R.id.live_finish_boost_goto_detail) {
            // The detail link is the app host plus a query string holding the command, token,
            // activity id and a fixed status of 23; this screen stays open.
            int status = 23;
            String linkPatten = "?cmd=%s&token=%s&activityId=%s&activityStatus=%s";
            String linkFormat = String.format(linkPatten, getCommand(), token, activityId, "" + status);
            String jump2Detail = HostUrls.ServerHostUrls.appHostUrl + linkFormat;
            Router.getInstance().build(jump2Detail).navigation(activity);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityId = getIntent().getStringExtra("activityId");
        token = getIntent().getStringExtra("token");

        // On this first switch with null, the plain layout is shown, and because no statistic
        // views exist yet, initData runs.
        setBoostAwardResult(null);
        setupTitleBar(Color.parseColor("#00000000"));
    }

    @Override
    public void setRoomFinishInfo(LiveRoomStatisticsInfo liveRoom) {
        watchNumView.setText(liveRoom.getEnter_user_num());
        commentNumView.setText(liveRoom.getComment_num());
    }

    @Override
    public void setBoostAwardResult(LiveBoostAwardResult liveRoom) {
        // Awards count only when the result and its list are non-null and the list is non-empty;
        // an empty list shows the plain layout.
        boolean hasAwards = liveRoom != null && liveRoom.getList() != null && liveRoom.getList().size() > 0;
        // Keeps the current views before switchContentLayout looks them up again, so their text
        // can be copied into the new layout's views.
        TextView oldTimeView = liveTimeView;
        TextView oldWatchView = watchNumView;
        TextView oldCommentView = commentNumView;
        switchContentLayout(hasAwards);

        if (hasAwards) {
            showBoostAwards(liveRoom.getList());
        }

        if (oldTimeView == null) {
            initData();
        } else {
            liveTimeView.setText(oldTimeView.getText());
            watchNumView.setText(oldWatchView.getText());
            commentNumView.setText(oldCommentView.getText());
        }
    }
}
