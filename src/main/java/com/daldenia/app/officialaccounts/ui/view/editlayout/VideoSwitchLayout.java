/*
 * Shows an on/off switch only when the topic's first video has a local file, and reports it as on
 * only while it is both shown and selected. The icon's selected state holds the value. It starts
 * on in inflateView, and each click flips it and swaps the icon to match. inflateView must run
 * before updateVisibility or updateVideo.
 */
package com.daldenia.app.officialaccounts.ui.view.editlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.app.officialaccounts.model.TopicModel.ExtendBean;
import com.daldenia.app.officialaccounts.model.TopicModel.ExtendBean.VideoBean;
import com.daldenia.component.officialaccounts.R;

import java.util.List;

public class VideoSwitchLayout {
    private Context context;
    private View switchRoot;
    private ImageView switchIcon;

    public VideoSwitchLayout(Context context) {
        this.context = context;
    }

    public void inflateView(ViewGroup root) {
        View target = LayoutInflater.from(context).inflate(getLayoutId(), root);
        switchRoot = target.findViewById(R.id.cl_switch_root);
        switchIcon = target.findViewById(R.id.iv_switch);
        switchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelected = !switchIcon.isSelected();
                switchIcon.setSelected(isSelected);
                if (isSelected) {
                    switchIcon.setImageResource(R.drawable.officialaccount_head_enable);
                } else {
                    switchIcon.setImageResource(R.drawable.officialaccount_head_unenable);
                }
            }
        });
        // The switch starts on, so a newly shown switch defaults to enabled.
        switchIcon.setSelected(true);
        switchIcon.setImageResource(R.drawable.officialaccount_head_enable);
    }

    /**
     * Only the first video counts, and a null or empty list hides the switch. bean and its extend
     * must not be null.
     */
    public void updateVisibility(TopicModel bean) {
        List<ExtendBean.VideoBean> videos = bean.getExtend().getVideo_url();
        if (videos == null || videos.isEmpty()) {
            switchRoot.setVisibility(View.GONE);
            return;
        }
        updateVideo(videos.get(0));
    }

    public void updateVideo(VideoBean video) {
        if (video.getLocalVideo() != null) {
            switchRoot.setVisibility(View.VISIBLE);
            return;
        }
        switchRoot.setVisibility(View.GONE);
    }

    public int getLayoutId() {
        return R.layout.lk_official_account_publish_switch_layout;
    }

    /**
     * A hidden switch reads as off even when its icon is still selected.
     */
    public boolean isSelected() {
        return switchRoot.getVisibility() == View.VISIBLE && switchIcon.isSelected();
    }
}
