/*
 * Builds the decoration card of the live workbench home screen, showing or hiding its picture,
 * link, fake and ticket sections. The choice depends on the room's play scene, the live type and
 * the AppConfig flavour checks. bindViews must run before bind, onClick or setTicketStatus,
 * because it fills rootView and the section fields they use. Taps on the picture section, the link
 * section and the ticket switch go to a DecorationCallback set through setHomeViewCallback.
 * setTicketStatus only swaps the switch image, and the card keeps no on/off state of its own.
 */
package com.daldenia.app.live.ui.workbench;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldenia.app.live.ui.LKLivePlaySceneManager;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.component.live.R;

import config.AppConfig;

public class DecorationCardView extends BaseCard implements View.OnClickListener {

    public interface DecorationCallback {
        void onPicClick(View view);

        void onLinkClick(View view);

        void onTicketSwitchClick(View view);
    }

    private ConstraintLayout picLayout;
    private ConstraintLayout linkLayout;
    private ConstraintLayout fakeLayout;
    private ConstraintLayout ticketLayout;
    private ImageView ticketSwitch;

    /**
     * Null until setHomeViewCallback is called; taps before then are dropped by the null checks in
     * onClick.
     */
    private DecorationCallback callback;

    public DecorationCardView(Context context) {
        super(context);
    }

    @Override
    public void bindViews(View view) {
        rootView = view;
        picLayout = view.findViewById(R.id.workbench_home_decoration_pic_layout);
        linkLayout = view.findViewById(R.id.workbench_home_decoration_link_layout);
        fakeLayout = view.findViewById(R.id.workbench_home_decoration_fake_layout);
        ticketLayout = view.findViewById(R.id.workbench_home_decoration_ticket_layout);
        ticketSwitch = view.findViewById(R.id.img_workbench_home_decoration_ticket_switch);

        // Only these three views get listeners: the ticket switch image rather than the ticket
        // section, and fakeLayout gets none.
        picLayout.setOnClickListener(this);
        linkLayout.setOnClickListener(this);
        ticketSwitch.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_workbench_home_decoration;
    }

    @Override
    public void bind(String liveType, LiveRoomInfo liveRoomInfo, Object o) {

        // A null liveRoomInfo leaves scene null, which fails both checks below and hides the whole
        // card.
        LKLivePlaySceneManager.LivePlayScene scene = null;
        if (null != liveRoomInfo) {
            scene = LKLivePlaySceneManager.sceneForStatus(liveRoomInfo.getActivity_status());
        }

        // Only the pre-live and in-progress scenes show the card; PLAY_LOOKBACK, for instance,
        // hides it and returns before any section visibility is changed.
        if (scene != LKLivePlaySceneManager.LivePlayScene.PLAY_PRE && scene != LKLivePlaySceneManager.LivePlayScene.PLAY_STARTING) {
            rootView.setVisibility(View.GONE);
            return;
        }

        rootView.setVisibility(View.VISIBLE);

        // TextUtils.equals is null-safe and case-sensitive, so a null liveType or "S2B2C" matches
        // neither branch. In that case the card stays visible and its sections keep the visibility
        // they had before.
        if (TextUtils.equals(liveType, "b2c")) {
            picLayout.setVisibility(View.VISIBLE);
            linkLayout.setVisibility(View.VISIBLE);
            fakeLayout.setVisibility(View.GONE);
            ticketLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(liveType, "S2b2c")) {
            // The flavour checks run in order, so isThbApp wins if more than one is true. When
            // none is true, the card is hidden even though the scene would allow it.
            if (AppConfig.isThbApp()) {
                // 不显示画面美化
                picLayout.setVisibility(View.GONE);
                linkLayout.setVisibility(View.VISIBLE);
                fakeLayout.setVisibility(View.VISIBLE);
                ticketLayout.setVisibility(View.GONE);
            }else if (AppConfig.isTlrApp() || AppConfig.isLkerApp()){
                picLayout.setVisibility(View.VISIBLE);
                linkLayout.setVisibility(View.VISIBLE);
                fakeLayout.setVisibility(View.GONE);
                ticketLayout.setVisibility(View.GONE);
            }else {
                rootView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, so these three ids must match the views given listeners in
        // bindViews.
        if (v.getId() == R.id.workbench_home_decoration_pic_layout) {
            if (callback != null) {
                callback.onPicClick(v);
            }
        } else if (v.getId() == R.id.workbench_home_decoration_link_layout) {
            if (callback != null) {
                callback.onLinkClick(v);
            }
        } else if (v.getId() == R.id.img_workbench_home_decoration_ticket_switch) {
            if (callback != null) {
                callback.onTicketSwitchClick(v);
            }
        }
    }

    public void setHomeViewCallback(DecorationCallback callback) {
        this.callback = callback;
    }

    public void setTicketStatus(boolean enable) {
        // Picks the on or off drawable directly; a later bind does not change the image.
        ticketSwitch.setImageResource(enable ? R.drawable.live_workbench_home_ticket_on : R.drawable.live_workbench_home_ticket_off);
    }
}
