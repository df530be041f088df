/*
 * Binds each user of a real-time call to a video view and positions those views on screen. The
 * local user always gets the reserved full-screen view, while each remote user borrows a view from
 * the smallViews pool and returns it on release. Binding a new user, or releasing a remote one,
 * calls refreshLayout. refreshLayout passes each ordered view to layoutSubView, which sizes both
 * the full-screen view and that view through setViewLayout.
 */
package app.live.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.quarinex.component.util.ScreenUtils;
import com.daldenia.app.live.stream.rtc.utils.OrderHashMap;
import com.daldenia.app.live.stream.rtc.view.UserTrackView;
import com.daldenia.app.live.stream.rtc.view.UserTrackViewFullScreen;
import com.qiniu.droid.rtc.QNRTCEngine;
import com.qiniu.droid.rtc.QNTrackInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoLayoutManager {

    private Context context;
    private final OrderHashMap<String, UserTrackView> trackViews = new OrderHashMap<>();
    private List<UserTrackView> smallViews;
    private QNRTCEngine rtcEngine;
    private UserTrackView fullScreenView;
    /**
     * Fixed at construction, it picks the outer branch of layoutSubView; the splitLayout
     * parameters of other methods shadow it and reach layoutSubView only as its isLink argument.
     */
    private boolean splitLayout;
    private int screenWidth;
    public int screenHeight;
    private String localUserId;

    public VideoLayoutManager(Context context, String localUserId, boolean splitLayout, QNRTCEngine rtcEngine, UserTrackView fullScreenView, List<UserTrackView> smallViews) {
        this.context = context;
        this.splitLayout = splitLayout;
        this.localUserId = localUserId;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.rtcEngine = rtcEngine;
        this.fullScreenView = fullScreenView;
        this.smallViews = new ArrayList<>(smallViews);
        // The full-screen view gets false and each small view gets true for the media-overlay
        // flag, so the small views form the overlay layer.
        this.fullScreenView.setZOrderMediaOverlay(false, true);
        this.fullScreenView.setIndex(0);
        this.fullScreenView.setMicrophoneStateVisibility(View.GONE);
        for(UserTrackView v : this.smallViews){
            v.setZOrderMediaOverlay(true, true);
        }
        // The full-screen view must be a UserTrackViewFullScreen for this cast to succeed.
        rtcEngine.setCaptureVideoCallBack((UserTrackViewFullScreen) this.fullScreenView);
    }

    private void releaseTrackView(String userId, boolean splitLayout) {
        UserTrackView trackView = trackViews.remove(userId);
        if (trackView == null) {
            return;
        }
        trackView.reset();
        // Only pooled views go back to smallViews; the full-screen view stays reserved for the
        // local user and is reset without a relayout.
        if (fullScreenView != trackView) {
            smallViews.add(trackView);
            refreshLayout(splitLayout);
        }
    }

    private void layoutSubView(boolean isLink, UserTrackView view) {
        int width = screenWidth;
        int height = screenHeight;
        if (splitLayout) {
            if (isLink) {
                // This link layout is the same in both outer branches: two half-size views side by
                // side, centred by a quarter-height top margin. On a 1080x2340 screen each view is
                // 540x1170 at top 585, and the second starts at x 540.
                setViewLayout(fullScreenView, width / 2, height / 2, 0, height / 4, -1);
                setViewLayout(view, width / 2, height / 2, width / 2, height / 4, -1);
                view.setVisibility(View.VISIBLE);
                view.setBackgroundColor(Color.BLACK);
            } else {
                setViewLayout(fullScreenView, width, height, 0, 0, -1);
                setViewLayout(view, width / 2, height / 2, width / 2, height / 4, -1);
                view.setVisibility(View.GONE);
            }
        } else {
            if (isLink) {
                setViewLayout(fullScreenView, width / 2, height / 2, 0, height / 4, -1);
                setViewLayout(view, width / 2, height / 2, width / 2, height / 4, -1);
                view.setVisibility(View.VISIBLE);
                view.setBackgroundColor(Color.BLACK);
            } else {
                // Picture-in-picture window of 110x160 dp, set 15 dp from the right edge and 113
                // dp from the bottom; with 330, 480, 45 and 339 px on a 1080x2340 screen it starts
                // at x 705 and y 1521.
                int smallWidth = ScreenUtils.dp2px(context, 110.0f);
                int smallHeight = ScreenUtils.dp2px(context, 160.0f);
                int marginBottom = ScreenUtils.dp2px(context, 113.0f);
                int marginRight = ScreenUtils.dp2px(context, 15.0f);

                setViewLayout(fullScreenView, width, height, 0, 0, -1);
                setViewLayout(view, smallWidth, smallHeight, width - smallWidth - marginRight, height - smallHeight - marginBottom, -1);
                view.setVisibility(View.VISIBLE);
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    private void setViewLayout(UserTrackView view, int width, int height, int start, int top, int gravity) {
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) view.getLayoutParams();
        p.width = width;
        p.height = height;
        p.topMargin = top;
        // Every caller passes -1, which equals FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY, so
        // the start and top margins alone set the position.
        p.gravity = gravity;
        p.setMarginStart(start);
        view.setLayoutParams(p);
    }

    /**
     * 添加或更新视频小窗
     */
    public void addOrUpdateTrack(String userId, List<QNTrackInfo> trackList, boolean splitLayout) {
        // With an empty pool a new remote user gets no view.
        if (smallViews.size() == 0 && trackViews.get(userId) == null && !TextUtils.equals(userId, localUserId)) {
            return;
        }
        UserTrackView trackView = trackViews.get(userId);
        if (trackView != null) {
            trackView.updateTrackInfo(trackList);
        } else {
            boolean isLocalUser = TextUtils.equals(userId, localUserId);
            UserTrackView videoView;
            if (isLocalUser) {
                videoView = fullScreenView;
            } else {
                // A new remote user takes the first pooled view; the guard above ensures the pool
                // is not empty here.
                videoView = smallViews.remove(0);
            }
            trackViews.put(userId, videoView, isLocalUser);
            videoView.setUserTrackInfo(rtcEngine, userId, trackList);
            // The index is the map size after insertion, so the third user bound gets 3.
            videoView.setIndex(trackViews.size());
            refreshLayout(splitLayout);
        }
    }

    public void setScreenHeight(int screenHeight) {
        // The width keeps its constructor value; the new height takes effect at the next
        // refreshLayout.
        this.screenHeight = screenHeight;
    }

    public void stopTrack(String userId) {
        UserTrackView trackView = trackViews.get(userId);
        if (trackView == null) {
            return;
        }
        trackView.stop();
    }

    /**
     * 更新TrackInfo状态并判断是否需要移除
     */
    public void updateTrackList(String userId, List<QNTrackInfo> trackList, boolean splitLayout) {
        UserTrackView trackView = trackViews.get(userId);
        if (trackView == null) {
            return;
        }
        // removeTrackInfo reports whether any track remains. The local user keeps the full-screen
        // view even with none left, while a remote user with none is released back to the pool.
        boolean hasTrack = trackView.removeTrackInfo(trackList);
        if (userId.equals(localUserId)) {
            return;
        }
        if (!hasTrack) {
            releaseTrackView(userId, splitLayout);
        }
    }

    /**
     * 释放所有视频窗口
     */
    public void removeAllTracks() {
        // Loops over a copy of the keys, because releaseTrackView removes entries from trackViews
        // during the loop.
        for (String userId : new ArrayList<>(trackViews.keySet())) {
            releaseTrackView(userId, false);
        }
    }

    /**
     * 重新布局视频窗口位置
     */
    public void refreshLayout(boolean splitLayout) {
        if (trackViews.isEmpty()) {
            return;
        }
        List<UserTrackView> trackViewList = trackViews.getOrderedValues(fullScreenView);
        int size = trackViewList.size();
        if (size > 0) {
            // 有小窗口
            for (int i = 0; i < size; i++) {
                UserTrackView view = trackViewList.get(i);
                layoutSubView(splitLayout, view);
            }
        } else {
            // With no ordered views but a non-empty map, the first pooled view is passed instead,
            // so the full-screen view is still placed.
            layoutSubView(splitLayout, smallViews.get(0));
        }
    }

}
