/*
 * Provides the abstract base for RTMP publishing fragments. It holds the listener and publish URL,
 * which subclasses read and write. State changes are posted to the listener on the UI thread. Most
 * controller calls are forwarded to static StreamControls helpers with this fragment as the
 * target. The error dialog closes the page when it stops.
 */
package com.daldenia.app.live.stream.rtmp;

import android.app.Activity;

import com.quarinex.common.base.BSBaseFragment;
import com.daldenia.app.live.stream.rtmp.model.RTMPState;
import com.daldenia.app.live.ui.dialog.PermissionDialogs;

import app.rtc.SignalMessage;
import app.stream.StreamControls;
import app.stream.StreamController;
import app.stream.StreamListener;

import app.live.mvp.LiveLifecycleHandler;

public abstract class RTMPBaseFragment extends BSBaseFragment implements StreamController {
    /**
     * Subclasses also read this from SDK and worker threads and check it for null before each use;
     * it stays null until setStreamingCallback is called.
     */
    public StreamListener streamingCallback;
    public String publishUrl;

    // Delivers the state change to the callback on the UI thread
    public void notifyStateChanged(final RTMPState state, final Object info, final Object streamState) {
        final Activity activity = getActivity();
        // A missing or finishing activity drops the update instead of posting it, so a state
        // change that arrives after the page closes is lost.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The listener is checked again inside the runnable because it may be cleared
                    // between posting and running.
                    if (streamingCallback != null) {
                        streamingCallback.onStateUpdated(state, info, streamState);
                    }
                }
            });
        }
    }


    public void showErrorDialog(String msg) {
        // The handler's onStop finishes the page, so dismissing this dialog ends the screen.
        PermissionDialogs.showConfirmDialogNotCancelable(this, msg, new LiveLifecycleHandler() {
            @Override
            public void onStop() {
                finishPage();
            }
        });
    }

    public StreamListener getStreamingCallback() {
        return streamingCallback;
    }

    @Override
    public void setStreamingCallback(StreamListener callback) {
        streamingCallback = callback;
    }

    @Override
    public void startPublish() {
        // Each controller method below passes this fragment and its arguments to a StreamControls
        // static helper and adds no logic of its own.
        StreamControls.stopStreaming(this);
    }

    @Override
    public void setMute(boolean mute) {
        StreamControls.setMuted(this, mute);
    }

    @Override
    public boolean isRecording() {
        return StreamControls.isLiveStreamActive(this);
    }

    @Override
    public void setVideoSettings(boolean recording, SignalMessage msg) {
        StreamControls.startStreamingWith(this, recording, msg);
    }

    @Override
    public void setTitle(String title) {
        StreamControls.setStreamUrl(this, title);
    }


}
