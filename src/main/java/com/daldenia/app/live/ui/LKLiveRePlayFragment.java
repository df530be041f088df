/*
 * Abstract fragment for replaying a recorded live-stream room, built on the live play fragment. It
 * plays the room's record list one segment at a time: recordIndex picks the segment, and
 * onCompletion moves to the next one or wraps back to the first, so playback loops. Player
 * callbacks drive the progress bar, with onPositionChanged setting the maximum and onProgress the
 * position, while drags on the bar seek the media fragment; the seeking flag stops the two from
 * fighting. initViews wires up the chat, shopping bag, share, like and send controls, and chat,
 * share, send and like first refuse with a message when roomInfo is null. Product V2, CMS and
 * frame chasing are switched off for replay.
 */
package com.daldenia.app.live.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;

import com.alibaba.fastjson.JSON;
import com.quarinex.router.Router;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.view.LiveChatBottomLayout;
import com.daldenia.app.live.ui.view.LiveVideoProgressBar;

import java.util.HashMap;
import java.util.Map;

import player.PlayerControlCallback;

/**
 * 直播回放
 */

public abstract class LKLiveRePlayFragment extends LKLivePlayFragment {

    /**
     * Set while the user drags the bar and cleared 500 ms after release, so onProgress leaves the
     * thumb alone during a drag.
     */
    private boolean seeking = false; // 是否正在调节视频播放进度
    /**
     * The no-argument constructor binds this handler to the looper of the thread that creates the
     * fragment; it runs the delayed reset of seeking.
     */
    private Handler handler4 = new Handler(); // 延时时间中使用到的handler
    /**
     * Index into roomInfo.getRecord_list(), advanced by onCompletion and reset to 0 after the last
     * segment.
     */
    public int recordIndex = 0; // 第N段视频


    /**********************************************UI***************************************************/

    @Override
    public void showNotice(String s) {
        // The message text is ignored; this restarts the segment at recordIndex when the room has
        // a non-empty record list.
        if(mediaFragment!=null && roomInfo.getRecord_list()!=null &&roomInfo.getRecord_list().size() > 0 ) {
            LiveRoomInfo.RecordInfo recordInfo = roomInfo.getRecord_list().get(recordIndex);
            mediaFragment.playVideo(recordInfo.getVideo_url(),roomInfo);
        }
    }

    @Override
    public void onPositionChanged(long p) {
        // The value becomes the bar's maximum, and the cast to int truncates values beyond int
        // range.
        videoProgressBar.setMaxProgress((int)p);
    }

    @Override
    public void onPause2() {
        videoProgressBar.setPlayerStatus(LiveVideoProgressBar.PLAYER_STATUS.PLAYING);
    }

    @Override
    public void initViews() {
        super.initViews();
        ivLove.setVisibility(View.VISIBLE); // 显示点赞按钮
        videoProgressBar.setVisibility(View.VISIBLE); // 显示进度条

        chatBottomLayout.setOnBottomViewListener(new LiveChatBottomLayout.BottomViewListener() {
            @Override
            public void onSendMessageClick() {
                if (roomInfo == null) {
                    showMessage("直播间异常，操作失败！");
                    return;
                }
                KeyboardUtils.showSoftInput(messageInput);
                inputLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShoppingBagClick() {
                // roomParams is needed as well, because its JSON is what the shopping bag
                // receives.
                if (roomInfo == null || roomParams == null) {
                    showMessage("直播间异常，打开购物袋失败！");
                    return;
                }

                openShoppingBag(roomParams.toJSONString());
            }

            @Override
            public void onRedPacketClick() {

            }

            @Override
            public void onShareClick() {
                if (roomInfo == null) {
                    showMessage("直播间异常，分享失败！");
                    return;
                }

                // 分享APP页面海报参数
                String imageUrl = "";
                // Only the first cover image is used, and a missing or empty URL leaves imageUrl
                // as "".
                if (roomInfo.getCover_img() != null && roomInfo.getCover_img().size() > 0) {
                    String url = roomInfo.getCover_img().get(0).getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        imageUrl = url;
                    }
                }
                // The poster parameters take the title and subtitle from the room, leave path,
                // userName and content empty, and fix posterId at "100".
                Map<String, String> map = new HashMap<>();
                map.put("mpThemeURL", imageUrl);
                map.put("path", "");
                map.put("subTitle", roomInfo.getDesc());
                // The room token is spliced into both the iOS and Android schema parameters of the
                // share-code URL.
                map
                        .put("shareCodeURL",
                                "http://a.app.qq.com/o/simple.jsp?pkgname=APP_PACKAGE_NAME&ios_schema=appthb%3a%2f%2fapp.vendor.example%2fm%2flsgc%2fcommon%2fdownload%3fcmd%3" +
                                        "dliveuniversityplay%26token%3d" +
                                        token +
                                        "&android_schema=appthb%3a%2f%2fapp.vendor.example%2fm%2flsgc%2fcommon%2fdownload%3fcmd%3dliveuniversityplay%26token%3d" +
                                        token);

                map.put("imageURL", imageUrl);
                map.put("isQRCode", "1");
                map.put("title", roomInfo.getTitle());
                map.put("userName", "");
                map.put("posterId", "100");
                map.put("content", "");

                // The whole map travels to the poster page as one JSON string under the
                // "shareInfo" key.
                String shareInfo = JSON.toJSONString(map);

                Bundle bundle = new Bundle();
                bundle.putString("shareInfo", shareInfo);

                Router.getInstance().build("posteredith5").with(bundle).navigation(mContext);
            }
        });

        messageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 4) { // 判断为发送键（IME_ACTION_SEND）
                    sendMessage();
                    return true;
                }

                // Returning false lets the default editor handling run for every action other than
                // send.
                return false;
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {   // 发送评论
            @Override
            public void onClick(View view) {
                if(roomInfo==null) {
                    showMessage("直播间异常，发送失败！");
                    return;
                }
                sendMessage();
            }
        });

        ivLove.setOnClickListener(new View.OnClickListener() { // 点赞
            @Override
            public void onClick(View view) {
                if(roomInfo==null) {
                    showMessage("直播间异常，点赞失败！");
                    return;
                }
                playLikeAnimation(view);

                // The null check above covers only roomInfo; roomParams is dereferenced here as it
                // is.
                reportLike(roomParams.toJSONString());
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The progress and play controls are on, while the init and back controls are off.
        LiveVideoProgressBar.ControlOptions controlOptions = new LiveVideoProgressBar.ControlOptions();
        controlOptions.setProgressEnabled(true);
        controlOptions.setInitEnabled(false);
        controlOptions.setBackEnabled(false);

        // setPlayEnabled returns the options so the callback can be chained; pause and pausePlay
        // both pause the media fragment, and isFullScreen always answers false.
        videoProgressBar.setControlOptions((controlOptions.setPlayEnabled(true)).setPlayerCallback(new PlayerControlCallback() {
            @Override
            public void toFullScreen() {
                Log.e("=toFullScreen=","=toFullScreen=");
            }

            @Override
            public void toNormalScreen() {
                Log.e("=toNormalScreen=","=toNormalScreen=");
            }

            @Override
            public void pause() {
                mediaFragment.pausePlay();
            }

            @Override
            public boolean isPlaying() {
                return mediaFragment.isPlay();
            }

            @Override
            public void pausePlay() {
                mediaFragment.pausePlay();
            }

            @Override
            public boolean isFullScreen() {
                return false;
            }

            @Override
            public void stopPlay() {
                Log.e("=stopPlay=","=stopPlay=");
            }
        }));

        // 进度条Seek
        videoProgressBar.setSeekListener(new LiveVideoProgressBar.SeekListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clearing the flag late ignores player progress for a short while after release;
                // for example, a drag to 30000 is not pulled back by a stale report.
                handler4.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        seeking = false;
                    }
                }, 500);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean seekByUser) {
                // Every progress change, not only a user drag, is passed straight to seekTo in the
                // same units that onProgress reports.
                mediaFragment.seekTo(progress);
            }
        });

        videoProgressBar.setVisibilityListener(new LiveVideoProgressBar.VisibilityListener() {
            @Override
            public void onVisible() {
                // The bottom chat bar and the progress bar take turns, so only one of them is on
                // screen.
                rlBottom.setVisibility(View.GONE);
            }

            @Override
            public void onGone() {
                rlBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCompletion() {
        // With 3 segments, finishing index 2 makes this 3, which is not below 3, so the index
        // resets to 0 and showNotice replays the first segment.
        recordIndex++;


        if( recordIndex < roomInfo.getRecord_list().size() ) {
            LiveRoomInfo.RecordInfo recordInfo = roomInfo.getRecord_list().get(recordIndex);
            mediaFragment.playVideo(recordInfo.getVideo_url(),roomInfo);
        } else {
            recordIndex = 0;
            showNotice("");
        }
    }

    @Override
    public void onProgress(int elapsedTime) {
        // While seeking, player updates are dropped so the thumb stays where the user put it.
        if (!seeking) {
            videoProgressBar.setProgress(elapsedTime);
        }
    }


    @Override
    public void setWatchNum(String watchNum) {
        super.setWatchNum(watchNum);

        tvNum.setText("观看" + watchNum);
    }

    @Override
    public boolean isProductV2Visible() {
        // Product V2, CMS and frame chasing are turned off for replay.
        return false;
    }

    @Override
    public boolean isCmsEnabled() {
        return false;
    }

    @Override
    public int getChasingFrame() {
        return 0;
    }

}
