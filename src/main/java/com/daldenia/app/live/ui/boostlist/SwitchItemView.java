/*
 * Renders an on/off switch row for the boost-list settings and reports taps to a SwitchCallback
 * without flipping the switch itself. bindData stores the model and draws the image from
 * isEnable(); the image only changes again when setSwitchStatus is called, typically by the
 * callback's owner after it changes the model. setTitle and setSwitchStatus use views found in
 * onViewCreated, so they must run after it.
 */
package com.daldenia.app.live.ui.boostlist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import live.ui.base.LiveRoomViewHolder;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.component.live.R;

public class SwitchItemView extends LiveRoomViewHolder<InviteUserDetailsModel> {
    private ImageView switchImage;
    private TextView contentView;
    private TextView titleView;
    private TextView tipsView;
    private InviteUserDetailsModel inviteDetails;
    private LiveRoomInfo roomInfo;

    public SwitchItemView(Context context) {
        super(context);
    }

    @Override
    public void onViewCreated(View view) {
        this.view = view;
        switchImage = (ImageView) view.findViewById(R.id.iv_setting_switch);
        tipsView = (TextView) view.findViewById(R.id.tv_tips);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        titleView = (TextView) view.findViewById(R.id.tv_switch_title);
        switchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null)
                    return;
                if (inviteDetails == null)
                    return;
                // The current state, not the toggled one, is passed both to interceptSwitch and to
                // onSwitchChanged; a true return from interceptSwitch consumes the tap and no
                // change is reported.
                if (callback.interceptSwitch(inviteDetails.isEnable())) {
                    return;
                }
                if (callback != null)
                    callback.onSwitchChanged(inviteDetails.isEnable());
            }
        });
    }

    @Override
    public void bindData(String action, LiveRoomInfo roomInfo, InviteUserDetailsModel object) {
        this.inviteDetails = object;
        this.roomInfo = roomInfo;
        // The model must be non-null here, since isEnable() is called on it directly.
        setSwitchStatus(object.isEnable());
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_view_workbench_boostlist_switch_item;
    }

    private SwitchCallback callback;

    public void setHomeViewCallback(SwitchCallback callback) {
        this.callback = callback;
    }

    /**
     * True shows the on drawable and false the off drawable; no model value is changed.
     */
    public void setSwitchStatus(boolean status) {
        switchImage.setImageResource(status ? R.drawable.live_workbench_home_ticket_on : R.drawable.live_workbench_home_ticket_off);
    }

    public void setTitle(String title) {
        // With title "X", the content line shows "X" and the title line "X设置".
        contentView.setText(title);
        titleView.setText(String.format("%s设置", title));
    }

    public interface SwitchCallback {
        void onSwitchChanged(Boolean status);

        boolean interceptSwitch(Boolean status);
    }
}
