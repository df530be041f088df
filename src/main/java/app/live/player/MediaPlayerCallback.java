/*
 * Declares the events a media player reports to its listener: start, pause, completion, position
 * and progress, buffering, seek results, retries and MediaState changes with a code and tag.
 */
package app.live.player;

import com.daldenia.app.live.stream.media.model.MediaState;

public interface MediaPlayerCallback {
    //视频播放相关回调
    void onStarted();

    void onPause2();

    void onCompletion();

    void onPositionChanged(long position);

    void onBuffering(int percent, int speed, int elapsed, boolean reconnect);

    void onSeekResult(long position, boolean success, int code);

    void onRetry();

    void onProgress(int percent);

    void onStateChanged(MediaState state, int code, String tag);
}
