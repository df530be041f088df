/*
 * String keys for live push, play, end, share and poster-edit actions.
 */
package app.live2;

public interface LiveTypes {
    String livePushV2 = "livepushv2"; // v2版推流
    String livePlay = "liveplay"; // 直播播放
    String liveEnd = "liveend"; // 结束直播

    String liveShare = "liveshare";

    String posterEditH5 = "posteredith5"; // 海报编辑H5
}
