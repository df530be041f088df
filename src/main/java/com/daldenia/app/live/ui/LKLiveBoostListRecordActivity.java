package com.daldenia.app.live.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.adapter.adapters.FastItemAdapter;
import com.quarinex.adapter.holder.ViewHolder;
import com.quarinex.common.base.refresh.BaseRecyclerRefreshActivity;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.daldenia.app.live.ui.module.LiveBoostRecord;
import com.daldenia.app.live.ui.mvp.LiveBoostRecordContract;
import com.daldenia.app.live.ui.mvp.LiveBoostRecordPresenter;
import com.daldenia.component.live.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 助力榜记录: the boost activities held so far, one page of 20 at a time. Subclasses name the
 * scene (business line) whose records are listed.
 */
public abstract class LKLiveBoostListRecordActivity extends BaseRecyclerRefreshActivity<LiveBoostRecordContract.View, LiveBoostRecordPresenter, LiveBoostRecord> implements LiveBoostRecordContract.View {

    /**
     * The scene handed to the presenter, which picks the record URL by it.
     */
    public abstract String getActivityId();

    @Override
    public LiveBoostRecordPresenter createPresenter() {
        return new LiveBoostRecordPresenter(getActivityId());
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new FastItemAdapter<LiveBoostRecord>(R.layout.live_boostlist_record_item) {
            @Override
            public void bindItem(ViewHolder<LiveBoostRecord> holder, LiveBoostRecord item) {
                TextView titleView = holder.getView(R.id.tv_live_boost_record_title);
                titleView.setText(item.getAct_title() == null ? "" : item.getAct_title());
                TextView countView = holder.getView(R.id.tv_live_boost_record_count);
                countView.setText("中奖人数：" + item.getWinner_count());
                TextView timeView = holder.getView(R.id.tv_live_boost_record_time);
                timeView.setText("开始时间：" + formatTime(item.getStart_time()));
            }
        };
    }

    /**
     * start_time is in seconds; 0 (not set) shows as "-".
     */
    private static String formatTime(long seconds) {
        if (seconds <= 0) {
            return "-";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_boostlist_record;
    }

    /**
     * The empty state is the empty list itself; the adapter is redrawn so old rows disappear.
     */
    @Override
    public void showEmptyView() {
        if (getRecyclerAdapter() != null) {
            getRecyclerAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarBackground(this, getTitleBarLayout(), R.drawable.titlebar_gradient_bg, 255, true);
        TitleBarUtils.setupTitleBarBackPress(getTitleBarLayout(), this, "助力榜记录", null, true);
    }
}
