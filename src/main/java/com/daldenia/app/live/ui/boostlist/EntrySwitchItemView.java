/*
 * Shows a collapsible settings entry whose header and tip text come from withTitle and withTips,
 * and whose details row appears only when a reward list is bound. onViewCreated reads title and
 * tips once, so they must be set before it runs; later changes are not shown. Clicks are forwarded
 * through HomeViewCallback, which decides whether to expand, collapse or open details.
 */
package com.daldenia.app.live.ui.boostlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import live.ui.base.LiveRoomViewHolder;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.component.live.R;

public class EntrySwitchItemView extends LiveRoomViewHolder<InviteUserDetailsModel> {

    public EntrySwitchItemView(Context context) {
        super(context);
    }

    private String title;
    private String tips;
    private View switchView;
    private View detailsView;
    private TextView tipsView;
    private HomeViewCallback homeViewCallback;
    private InviteUserDetailsModel inviteDetails;
    private LiveRoomInfo roomInfo;

    @Override
    public void onViewCreated(View view) {
        this.view = view;
        ((TextView) view.findViewById(R.id.tv_title)).setText(String.format("%s设置", title));
        switchView = view.findViewById(R.id.ll_entry_switch);
        ((TextView) switchView.findViewById(R.id.tv_settings_title)).setText(title);
        detailsView = view.findViewById(R.id.ll_entry_details);
        tipsView = (TextView) view.findViewById(R.id.tv_tips);
        tipsView.setText(tips);
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeViewCallback == null)
                    return;
                // The choice depends on the details row's current visibility, which bindData sets,
                // so the same click asks for expand when the row is GONE and collapse when it is
                // shown.
                if (detailsView.getVisibility() == View.GONE) {
                    homeViewCallback.onExpand();
                } else {
                    homeViewCallback.onCollapse();
                }
            }
        });
        detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeViewCallback == null)
                    return;
                // Details clicks are dropped until bindData has supplied a model.
                if (inviteDetails == null)
                    return;
                homeViewCallback.onDetailsClicked();
            }
        });
    }

    @Override
    public void bindData(String action, LiveRoomInfo roomInfo, InviteUserDetailsModel object) {
        this.inviteDetails = object;
        this.roomInfo = roomInfo;
        // A null model, null list or empty list all count as not set: the status text is cleared
        // and the details row hidden.
        if (object != null && object.getReward_list() != null && !object.getReward_list().isEmpty()) {
            ((TextView) switchView.findViewById(R.id.tv_content)).setText("已设置");
            detailsView.setVisibility(View.VISIBLE);
        } else {
            ((TextView) switchView.findViewById(R.id.tv_content)).setText("");
            detailsView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_view_workbench_boostlist_entry_switch_item;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public EntrySwitchItemView withTips(String tips) {
        this.tips = tips;
        return this;
    }

    public EntrySwitchItemView withTitle(String title) {
        this.title = title;
        return this;
    }

    public void setHomeViewCallback(HomeViewCallback callback) {
        this.homeViewCallback = callback;
    }

    public interface HomeViewCallback {
        void onCollapse();

        void onExpand();

        void onDetailsClicked();
    }
}
