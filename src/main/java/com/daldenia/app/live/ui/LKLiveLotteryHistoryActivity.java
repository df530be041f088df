/*
 * Lists one lottery's winners as single lines of text. onCreate builds a TextRowAdapter over the
 * items field and asks the presenter for the history of the lottery named by the "token" extra.
 * setLotteryHistory replaces the items and shows the empty text when none are left. Tapping a
 * winner row, when isReadOnly is false, asks the presenter to send that prize again, and
 * onAwardRetrySuccess redraws the rows. Rows that are LiveLotteryInfo show a lottery's title and
 * winner count and ignore taps.
 */
package com.daldenia.app.live.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.live.ui.module.LiveLotteryHistoryItem;
import com.daldenia.app.live.ui.module.LiveLotteryInfo;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.mvp.ILiveLotteryContract;
import com.daldenia.app.live.ui.mvp.LiveLotteryPresenter;
import com.daldenia.component.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The winners of one lottery (extra "token"). Where the screen is not read-only, tapping a winner sends the prize
 * again; a prize sent again shows as such.
 */
public abstract class LKLiveLotteryHistoryActivity extends LKLiveBaseActivity<ILiveLotteryContract.View, LiveLotteryPresenter>
        implements ILiveLotteryContract.View {

    /**
     * The adapter reads this list directly; it is refilled in place, so the adapter always sees
     * the current items.
     */
    private final List<LiveLotteryHistoryItem> items = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView emptyText;

    /** Whether the winners may only be looked at (no prize is sent again). */
    public abstract boolean isReadOnly();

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
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "中奖记录", null, true);
        // The shared list layout's create button has no use on this screen.
        findViewById(R.id.tv_create).setVisibility(View.GONE);
        emptyText = findViewById(R.id.tv_empty);
        RecyclerView list = findViewById(R.id.rv_content);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextRowAdapter() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            String textOf(int position) {
                LiveLotteryHistoryItem item = items.get(position);
                // The list can mix lottery summaries (LiveLotteryInfo, a subtype) with winner
                // rows; summaries show title and winner count.
                if (item instanceof LiveLotteryInfo) {
                    return ((LiveLotteryInfo) item).getTitle() + "  中奖" + ((LiveLotteryInfo) item).getWinner_num() + "人";
                }
                // A null reward name shows as empty, and status 5 adds the sent-again mark.
                return item.getNick_name() + "  " + (item.getReward_name() == null ? "" : item.getReward_name())
                        + (item.getStatus() == 5 ? "  已重新发放" : "");
            }

            @Override
            void onClick(int position) {
                LiveLotteryHistoryItem item = items.get(position);
                // Summary rows and read-only screens ignore taps.
                if (!isReadOnly() && !(item instanceof LiveLotteryInfo)) {
                    presenter.retryAward(item);
                }
            }
        };
        list.setAdapter(adapter);
        presenter.loadLotteryHistory(1, null, getIntent().getStringExtra("token"));
    }

    @Override
    public void setLotteryHistory(List<LiveLotteryHistoryItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Shown whenever the new list is null or empty.
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAwardRetrySuccess() {
        showToast("已重新发放");
        // Redraws all rows so any status the presenter changed on the items shows; the list isn't
        // reloaded here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setRoomInfo(LiveRoomInfo info) {
    }

    @Override
    public void setLotteryInfoList(List<LiveLotteryInfo> list) {
    }

    @Override
    public void onLotterySaved() {
    }

    /** Rows of one line of text each. */
    abstract static class TextRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        abstract String textOf(int position);

        abstract void onClick(int position);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Padding is in raw pixels, not dp.
            row.setPadding(32, 32, 32, 32);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(textOf(position));
            // Set again on every bind because holders are reused for other positions.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's position at tap time rather than the one it was bound
                    // with, so the right item is taken after the list changes.
                    TextRowAdapter.this.onClick(holder.getAdapterPosition());
                }
            });
        }
    }
}
