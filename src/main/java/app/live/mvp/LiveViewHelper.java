/*
 * Static helpers that take a live contract view along with CMS settings, streaming settings,
 * stream-start state with a signal message, an end event or a loading flag. Every body is empty,
 * so none of them changes the view.
 */
package app.live.mvp;

import app.rtc.SignalMessage;

import com.daldenia.app.live.ui.module.LiveCmsConfig;
import com.daldenia.app.live.ui.module.LiveStreamingCmsConfig;
import com.daldenia.app.live.ui.mvp.ILiveContract;

public final class LiveViewHelper {

    public static void applyCmsConfig(ILiveContract.View view, LiveCmsConfig cmsConfig) {

    }

    public static void applyStreamingCmsConfig(ILiveContract.View view, LiveStreamingCmsConfig streamingCmsConfig) {

    }

    public static void applyCallbackState(ILiveContract.View view, boolean streamStarted, SignalMessage signalMessage) {

    }

    public static void onLiveEnded(ILiveContract.View view) {
    }

    public static void setLoading(ILiveContract.View view, boolean isLoading) {
    }

}
