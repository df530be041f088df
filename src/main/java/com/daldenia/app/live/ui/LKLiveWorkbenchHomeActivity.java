/*
 * Builds the workbench from five cards placed in ll_cards, then routes each card's clicks to open,
 * which starts the named screen through the Router with the room's token, activity id, status,
 * start time, scene and live name. Each onResume shows loading and has the presenter open the room
 * by token again; its replies arrive as setRoomInfo (stores roomInfo and binds every card),
 * showGoods, setRoomStatisticsInfo and the single counter setters. roomInfo is null until the
 * first reply, so open and openGoods fall back to defaults. Subclasses supply the live type and
 * the route names for one business line.
 */
package com.daldenia.app.live.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.router.Router;
import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.ui.api.LiveActivityApi;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;
import com.daldenia.app.live.ui.mvp.ILiveWorkbenchContract;
import com.daldenia.app.live.ui.mvp.LiveIMViewHelper;
import com.daldenia.app.live.ui.mvp.LiveWorkbenchPresenter;
import com.daldenia.app.live.ui.workbench.DecorationCardView;
import com.daldenia.app.live.ui.workbench.GoodsCardView;
import com.daldenia.app.live.ui.workbench.InteractCardView;
import com.daldenia.app.live.ui.workbench.LiveStatusCard;
import com.daldenia.app.live.ui.workbench.StatisticsCardView;
import com.daldenia.component.live.R;

import java.util.ArrayList;
import java.util.List;

import app.live.mvp.LiveLifecycleHandler;
import app.util3.LiveUtils;

/**
 * The live assistant's workbench: the room's status, its statistics, its goods, its decoration and
 * the grid of interactive tools, each opening the screen its channel names (the getXxxCmd
 * methods). The room is the extra "token"; it is loaded again each time the workbench shows.
 */
public abstract class LKLiveWorkbenchHomeActivity extends LKLiveBaseActivity<ILiveWorkbenchContract.View, LiveWorkbenchPresenter>
        implements ILiveWorkbenchContract.View {

    /**
     * Read from the "token" extra once in onCreate and sent with every route and room load.
     */
    public String token;
    /**
     * Null until the presenter's first setRoomInfo.
     */
    public LiveRoomInfo roomInfo;

    private LiveStatusCard statusCard;
    private StatisticsCardView statisticsCard;
    private GoodsCardView goodsCard;
    private DecorationCardView decorationCard;
    private InteractCardView interactCard;

    public abstract String getPromoteCmd();

    public abstract String getImageDecorationCmd();

    public abstract String getLotteryCmd();

    public abstract String getCouponCmd();

    public abstract String getNoticeCmd();

    public abstract String getLiveCmd();

    public abstract String getAssistRankUrl();

    public abstract String getAwardUrl();

    public abstract String getGoodsSource();

    public abstract String getChatRoomCmd();

    public abstract String getLiveType();

    @Override
    public int getLayoutId() {
        return R.layout.live_workbench_home_activity;
    }

    @Override
    public LiveWorkbenchPresenter createPresenter() {
        // The live type chooses which business line the presenter loads.
        return new LiveWorkbenchPresenter(getLiveType());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = getIntent().getStringExtra("token");
        TitleBarLayout titleBar = findViewById(R.id.tbl_title);
        // the title is white: the bar takes the live screens' coloured background
        StatusBarHelper.setTitleBarBackground(this, titleBar, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "直播小助手", null, true);

        LinearLayout container = findViewById(R.id.ll_cards);
        statusCard = new LiveStatusCard(this);
        statisticsCard = new StatisticsCardView(this);
        goodsCard = new GoodsCardView(this);
        decorationCard = new DecorationCardView(this);
        interactCard = new InteractCardView(this);
        // Cards appear in the container in the order they are inflated here.
        statusCard.inflate(this, container);
        statisticsCard.inflate(this, container);
        goodsCard.inflate(this, container);
        decorationCard.inflate(this, container);
        interactCard.inflate(this, container);

        statusCard.setClickListener(new LiveStatusCard.OnStatusClickListener() {
            @Override
            public void onClick(View v) {
                open(getLiveCmd());
            }
        });
        goodsCard.setHomeViewCallback(new GoodsCardView.GoodsCallback() {
            @Override
            public void onAddGoodsClick(View view) {
                openGoods();
            }
        });
        decorationCard.setHomeViewCallback(new DecorationCardView.DecorationCallback() {
            @Override
            public void onPicClick(View view) {
                open(getImageDecorationCmd());
            }

            @Override
            public void onLinkClick(View view) {
                open(getPromoteCmd());
            }

            @Override
            public void onTicketSwitchClick(View view) {
                presenter.startLive();
            }
        });
        interactCard.setHomeViewCallback(new InteractCardView.InteractCallback() {
            @Override
            public void onInteractClick(View view, String title) {
                open(cmdOf(title));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoadingProgress();
        // Runs on every resume, so returning from a tool shows the room's current state.
        presenter.openLink(token);
    }

    /** The screen a tool of the grid opens, by its title. */
    public String cmdOf(String title) {
        // Titles must match exactly; any other title gives null, which open ignores. Two entries
        // use fixed route names rather than subclass ones.
        switch (title) {
            case "助力榜":
                return getAssistRankUrl();
            case "聊天室":
                return getChatRoomCmd();
            case "发送公告":
                return getNoticeCmd();
            case "直播红包":
                return "liveboostlistredpacketsetting";
            case "抽奖":
                return getLotteryCmd();
            case "发券":
                return getCouponCmd();
            case "分屏直播":
                return "live_join_room_invite_code";
            default:
                return null;
        }
    }

    /**
     * The bag (getGoodsSource) with the room's goods, handed over as the goods decoration hands them
     * (LiveActivityApi.openGoodsList); once the bag is saved the goods card loads them again.
     */
    private void openGoods() {
        LiveRoomGoodsNew goods = new LiveRoomGoodsNew();
        ArrayList<LiveRoomGoods> list = new ArrayList<>();
        // Without loaded goods the bag gets an empty list and no sub type or parent list.
        if (presenter.goodsInfo != null) {
            goods.setActivity_sub_type(presenter.goodsInfo.getActivity_sub_type());
            goods.setParent_list(presenter.goodsInfo.getParent_list());
            for (LiveRoomGoods item : LiveUtils.emptyIfNull(presenter.goodsInfo.getList())) {
                // Only goods whose slot is 1 are handed to the bag.
                if (item.getSlot() == 1) {
                    list.add(item);
                }
            }
        }
        goods.setList(list);
        // The activity id is null if the room hasn't loaded yet.
        LiveActivityApi.openGoodsList(this, goods, token, roomInfo != null ? roomInfo.getActivity_id() : null,
                getGoodsSource(), goodsSaved);
    }

    /** Held here: the bag's result receiver keeps it only weakly. */
    private final LiveActivityApi.GoodsListCallback goodsSaved = new LiveActivityApi.GoodsListCallback() {
        @Override
        public void onResult(List<LiveRoomGoods> selectedList) {
            // Reloads the goods through the presenter rather than using the selected list.
            presenter.refreshGoodsList();
        }
    };

    private void open(String cmd) {
        // A null or empty route, such as an unknown tool title, opens nothing.
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        // Before the room loads, the id is null and the status and start time fall back to 11 and
        // 0.
        String activityId = roomInfo != null ? roomInfo.getActivity_id() : null;
        // the tools read the room's activity id under either key
        Router.getInstance().build(cmd)
                .withString("token", token)
                .withString("activity_id", activityId)
                .withString("activityId", activityId)
                .withInt("activityStatus", roomInfo != null ? roomInfo.getActivity_status() : 11)
                .withLong("startTime", roomInfo != null ? roomInfo.getStart_time() : 0)
                .withString("scene", getLiveType())
                // the split-screen invite code names the room by it
                .withString("live_name", roomInfo != null ? roomInfo.getLive_name() : null)
                .navigation(this);
    }

    @Override
    public void setRoomInfo(LiveRoomInfo liveRoomInfo) {
        roomInfo = liveRoomInfo;
        // Cards are bound with the room only; goods and statistics arrive through their own
        // callbacks.
        statusCard.bind(getLiveType(), liveRoomInfo, null);
        goodsCard.bind(getLiveType(), liveRoomInfo, null);
        decorationCard.bind(getLiveType(), liveRoomInfo, null);
        interactCard.bind(getLiveType(), liveRoomInfo, null);
        // the statistics may have come first, and were hidden for want of the room's state
        statisticsCard.bind(getLiveType(), liveRoomInfo, null);
    }

    @Override
    public void showGoods(List<LiveRoomGoods> liveRoomGoods, boolean hasLiveGoods) {
        // roomInfo may still be null if the goods arrive before the room.
        goodsCard.bind(getLiveType(), roomInfo, liveRoomGoods);
        goodsCard.setGoodsList(liveRoomGoods);
        // Whether the room has live goods sets the decoration card's ticket switch.
        decorationCard.setTicketStatus(hasLiveGoods);
    }

    @Override
    public void setRoomStatisticsInfo(LiveRoomStatisticsInfo liveRoomStatisticsInfo) {
        // Bound even when the statistics are null; the counters below are set only when they are
        // present.
        statisticsCard.bind(getLiveType(), roomInfo, liveRoomStatisticsInfo);
        if (liveRoomStatisticsInfo != null) {
            statisticsCard.setWatchNum(liveRoomStatisticsInfo.getEnter_num());
            statisticsCard.setWatchUserNum(liveRoomStatisticsInfo.getEnter_user_num());
            statisticsCard.setOnlineNum(liveRoomStatisticsInfo.getOnline_num());
            statisticsCard.setZanNum(liveRoomStatisticsInfo.getLike_num());
            statisticsCard.setFollowNum(liveRoomStatisticsInfo.getFollower_num());
        }
    }

    @Override
    public void setTicketStatus(boolean isOpen) {
        decorationCard.setTicketStatus(isOpen);
    }

    @Override
    public void setTicketVisible(boolean visible) {
    }

    @Override
    public void hideLoading() {
        hideLoadingProgress();
    }

    @Override
    public void onRoomJoin(long time, String token, LiveRoomInfo roomInfo) {
    }

    @Override
    public void showMessage(ILiveMessage iLiveMessage) {
    }

    @Override
    public void setOnlineNum(String onlineNum) {
        // Single counter updates go straight to the statistics card without binding it again.
        statisticsCard.setOnlineNum(onlineNum);
    }

    @Override
    public void showOnlineUsers(List<Integer> oids) {
    }

    @Override
    public void setWatchNum(String watchNum) {
        statisticsCard.setWatchNum(watchNum);
    }

    @Override
    public void setWatchUserNum(String watchUserNum) {
        statisticsCard.setWatchUserNum(watchUserNum);
    }

    @Override
    public void setZanNum(String zanNum) {
        statisticsCard.setZanNum(zanNum);
    }

    @Override
    public void showWatchers(List<Integer> oids) {
    }

    @Override
    public void setFollowNum(String followNum) {
        statisticsCard.setFollowNum(followNum);
    }

    @Override
    public void showFollowTips(String nick) {
    }

    @Override
    public void clearMessages() {
    }

    @Override
    public void showDialog(String message, LiveLifecycleHandler liveLifecycleHandler, boolean showOk) {
        // Retry dialog built by LiveIMViewHelper, which gets the lifecycle handler and whether an
        // OK button shows.
        LiveIMViewHelper.showRetryDialog(this, message, liveLifecycleHandler, showOk);
    }

    @Override
    public void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler liveLifecycleHandler, boolean showOk) {
        // Confirm dialog with the given content and button text, built by LiveIMViewHelper.
        LiveIMViewHelper.showConfirmDialog(this, content, confirmText, liveLifecycleHandler, showOk);
    }
}
