/*
 * Shows the live room's state as an icon, a line of text and an entry link, chosen from the room's
 * activity status. bindViews, called from the base inflate, finds the three views and hooks the
 * entry click, so bind and setMarginTop only work after it. bind maps the status to a play scene
 * and picks the waiting, streaming or replay look, with a blank look for anything else.
 */
package com.daldenia.app.live.ui.workbench;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daldenia.app.live.ui.LKLivePlaySceneManager;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.component.live.R;

/**
 * 直播状态
 */
public class LiveStatusCard extends BaseCard {

    private ImageView statusImage;
    private TextView statusText;
    private TextView entryText;
    private OnStatusClickListener clickListener;

    public LiveStatusCard(Context context) {
        super(context);
    }


    @Override
    public void bindViews(View root) {
        statusImage = root.findViewById(R.id.img_live_status);
        statusText = root.findViewById(R.id.tv_live_status);
        entryText = root.findViewById(R.id.tv_live_room_entry);

        // The listener is read when the click happens, so setClickListener may be called before or
        // after bindViews; with none set, a click does nothing.
        entryText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (clickListener != null){
                    clickListener.onClick(view);
                }
            }
        });
    }

    @Override
    public void bind(String activityId, LiveRoomInfo liveRoomInfo, Object data) {
        // A null room, or a status whose scene matches none of the three branches, falls through
        // to the last branch, which clears the image and text.
        LKLivePlaySceneManager.LivePlayScene sence = null;
        if (liveRoomInfo != null){
            sence = LKLivePlaySceneManager.sceneForStatus(liveRoomInfo.getActivity_status());
        }

        if (sence == LKLivePlaySceneManager.LivePlayScene.PLAY_PRE) {
            statusImage.setImageResource(R.drawable.live_workbench_home_status_wait);
            statusText.setText("直播暂未开始哦～");
            entryText.setVisibility(View.GONE);
        }else if (sence == LKLivePlaySceneManager.LivePlayScene.PLAY_STARTING){
            // The static drawable is set first so the view shows something at once; Glide then
            // loads the same drawable as an animated GIF into the view, keeping its source data in
            // the disk cache.
            statusImage.setImageResource(R.drawable.live_workbench_home_status_streaming);
            ((RequestBuilder) Glide.with(context).asGif()
                    .load(R.drawable.live_workbench_home_status_streaming)
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into(statusImage);
            statusText.setText("正在直播");
            // The room entry is visible only in the streaming scene; every other branch hides it.
            entryText.setVisibility(View.VISIBLE);
        }else if (sence == LKLivePlaySceneManager.LivePlayScene.PLAY_LOOKBACK){
            statusImage.setImageResource(R.drawable.live_workbench_home_status_replay);
            statusText.setText("直播已结束");
            entryText.setVisibility(View.GONE);
        }else {
            statusImage.setImageBitmap(null);
            statusText.setText("");
            entryText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this card, so the call can be chained.
     */
    public LiveStatusCard setClickListener(OnStatusClickListener listener) {
        clickListener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_workbench_home_status;
    }

    public void setMarginTop(int marginTop){
        // The image's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) statusImage.getLayoutParams();
        params.topMargin = marginTop;
        statusImage.setLayoutParams(params);
    }

    public interface OnStatusClickListener {
        void onClick(View v);
    }

}
