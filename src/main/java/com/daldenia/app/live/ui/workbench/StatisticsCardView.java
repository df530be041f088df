/*
 * Shows the statistics card of the live workbench home screen. bind decides only visibility: the
 * card shows while live or in lookback, and the online-count row shows only while live. The
 * figures come through the five setters, which put caller-formatted strings into their TextViews.
 * The setters work apart from bind, once bindViews has looked up the views.
 */
package com.daldenia.app.live.ui.workbench;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldenia.app.live.ui.LKLivePlaySceneManager;
import com.daldenia.app.live.ui.LKLivePlaySceneManager.LivePlayScene;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;
import com.daldenia.component.live.R;

public class StatisticsCardView extends BaseCard<LiveRoomStatisticsInfo> {

    private LinearLayout onlineLayout;
    private TextView onlineNumText;
    private TextView watchNumText;
    private TextView watchUserNumText;
    private TextView zanNumText;
    private TextView followNumText;

    public StatisticsCardView(Context context) {
        super(context);
    }

    @Override
    public void bindViews(View view) {
        rootView = view;
        onlineLayout = view.findViewById(R.id.online_num_layout);
        onlineNumText = view.findViewById(R.id.tv_online_num);
        watchNumText = view.findViewById(R.id.tv_watch_num);
        watchUserNumText = view.findViewById(R.id.tv_watch_user_num);
        zanNumText = view.findViewById(R.id.tv_zan_num);
        followNumText = view.findViewById(R.id.tv_follow_num);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_workbench_home_statistics;
    }

    @Override
    public void bind(String liveType, LiveRoomInfo liveRoomInfo, LiveRoomStatisticsInfo liveRoomStatisticsInfo) {
        // A null liveRoomInfo gives a null scene, which fails the check below and hides the card.
        LivePlayScene scene = null;
        if (null != liveRoomInfo) {
            scene = LKLivePlaySceneManager.sceneForStatus(liveRoomInfo.getActivity_status());
        }

        // Unlike the decoration and goods cards, PLAY_PRE hides this card and PLAY_LOOKBACK shows
        // it.
        if (scene != LivePlayScene.PLAY_STARTING && scene != LivePlayScene.PLAY_LOOKBACK) {
            rootView.setVisibility(View.GONE);
            return;
        }

        rootView.setVisibility(View.VISIBLE);

        // In lookback the online row is GONE, so text given to setOnlineNum stays in a hidden view
        // until the scene is live again.
        onlineLayout.setVisibility(scene == LivePlayScene.PLAY_STARTING ? View.VISIBLE : View.GONE);
    }

    /**
     * Each setter takes a String, so any number formatting happens before the call and the text is
     * shown as given.
     */
    public void setFollowNum(String followNum) {
        followNumText.setText(followNum);
    }

    public void setOnlineNum(String onlineNum) {
        onlineNumText.setText(onlineNum);
    }

    public void setWatchNum(String watchNum) {
        watchNumText.setText(watchNum);
    }

    public void setWatchUserNum(String watchUserNum) {
        watchUserNumText.setText(watchUserNum);
    }

    public void setZanNum(String zanNum) {
        zanNumText.setText(zanNum);
    }
}
