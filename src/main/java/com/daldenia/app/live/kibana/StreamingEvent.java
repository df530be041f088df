/*
 * Builds a logging event for live streaming and playback, either from a long constructor or from a
 * Builder. Both copy three flags into fields and write event details through the inherited putInfo
 * and putNewField calls. The isQiniu, isRtc and isStreamer fields are set during construction and
 * later drive getLogType. Optional data is added only when present or relevant: RTC-only keys need
 * isRtc, stats keys need a non-null snapshot, and play-scene and first-video-time keys apply only
 * to non-streamers. The Builder route writes two keys that the long constructor never writes.
 */
package com.daldenia.app.live.kibana;

import com.quarinex.component.function.kibana.KWKibanaException;
import com.daldenia.app.live.ui.LKLivePlaySceneManager;

import stats.StatsSnapshot;

public class StreamingEvent extends KWKibanaException{

    /**
     * 推流页面美颜面板点击
     */
    public static final String EVENT_BEAUTY_CLICK = "mediaStreamingSession_beauty_bar_click";

    /**
     * 推流画面帧无效
     */
        public static final String EVENT_STREAM_FRAME_ERROR = "mediaStreamingSession_frame_invalid";

    /**
     * 播放出错类型
     */
    public static final String EVENT_STREAM_PLAY_ERROR_TYPE = "playStream_ErrorType";

    /**
     * 播放出错
     */
    public static final String EVENT_STREAM_PLAY_ERROR = "mediaStreamingSession_play_error";

    /**
     * 调用开始推流后的结果，无论成功失败
     */
    public static final String EVENT_STREAM_START_RESULT = "startStreamingResult";

    /**
     * 调用开始推流
     */
    public static final String EVENT_STREAM_START = "mediaStreamingSession_startPushURL";

    /**
     * 调用停止推流
     */
    public static final String EVENT_STREAM_STOP = "mediaStreamingSession_stopPushURL";

    /**
     * 调用开始RTC推流
     */
    public static final String EVENT_STREAM_RTC_START = "mediaStreamingSession_start_rtc_PushURL";

    /**
     * 调用停止RTC推流
     */
    public static final String EVENT_STREAM_RTC_STOP = "mediaStreamingSession_stop_rtc_PushURL";


    /**
     * RTC IM 事件
     */
    public static final String EVENT_STREAM_RTC_IM = "mediaStreamingSession_rtc_im";

    /**
     * 断流错误
     */
    public static final String EVENT_STREAM_DISCONNECT = "mediaStreamingSession_didDisconnectWithError";

    /**
     * 推流服务状态的回调
     */
    public static final String EVENT_STREAM_STATE_CHANGED = "mediaStreamingSession_streamStateDidChange";

    /**
     * 推流地址为空
     */
    public static final String EVENT_STREAM_PUSH_URL_NULL = "mediaStreamingSession_PushURL_Null";

    /**
     * 推流异常
     */
    public static final String EVENT_STREAM_EXCEPTION = "startStreamingWithPushURL_feedback";


    /**
     * 修改自定义推流参数
     */
    public static final String EVENT_STREAM_CUSTOM_CONFIG = "mediaStreamingSession_custom_config";

    /**
     * 修改美颜参数
     */
    public static final String EVENT_CAMERA_BEAUTY = "mediaStreamingSession_camera_beauty";


    /**
     * 主播切换前后摄
     */
    public static final String EVENT_CAMERA_SWITCH = "mediaStreamingSession_camera_switch";


    /**
     * 主播切换镜像开关
     */
    public static final String EVENT_CAMERA_MIRROR_SWITCH = "mediaStreamingSession_camera_mirror_switch";



    /**
     * 直播间返回事件
     */
    public static final String EVENT_STREAM_GO_BACK = "mediaStreamingSession_goback";


    /**
     * 播放的时候禁止发消息
     */
    public static final String EVENT_STREAM_IM_FORBIDDEN = "mediaStreamingSession_forbid_send_msg";

    /**
     * 点击推流界面商品事件
     */
    public static final String EVENT_BUSINESS_GOODS_BUY = "mediaStreamingSession_business_goods_buy";



    /**
     * 点击推流界面商品事件
     */
    public static final String EVENT_BUSINESS_GOODS_BUY_LEFT = "mediaStreamingSession_business_goods_buy_left";

    /**
     * 点击推流界面商品事件, 切换商品
     */
    public static final String EVENT_BUSINESS_GOODS_CHANGE = "mediaStreamingSession_business_goods_change";


    /**
     * 推流界面商品为空
     */
    public static final String EVENT_BUSINESS_GOODS_EMPTY = "mediaStreamingSession_business_goods_empty";


    /**
     * 播放时界面挂起或停止
     */
    public static final String EVENT_STREAM_UI_PAUSE = "mediaStreamingSession_ui_pause";

    /**
     * 播放时界面恢复
     */
    public static final String EVENT_STREAM_UI_RESUME = "mediaStreamingSession_ui_resume";

    /**
     * 播放的第一帧时间
     */
    public static final String EVENT_STREAM_PLAY_FIRST_FRAME_TIME = "mediaStreamingSession_play_firstFrameTime";



    /**
     * Set once in either constructor and read only by getLogType to choose the log type string.
     */
    private boolean isStreamer;
    private boolean isQiniu;
    private boolean isRtc;


    /**
     * When isQiniu is true, a streamer gets the rtc type if isRtc is set and the streaming type
     * otherwise, while a non-streamer gets the playing type whatever isRtc is. When isQiniu is
     * false, isRtc is ignored and only isStreamer picks between streaming and playing. For
     * example, a Builder left at its defaults (qiniu true, rtc false, streamer false) yields the
     * playing type of the isQiniu branch.
     */
    @Override
    public String getLogType() {
        if(isQiniu){
            if(isStreamer) {
                if(isRtc){
                    return "event_streaming_rtc";
                }
                return "event_streaming_qiniu";
            }
            return "event_playing_qiniu";
        }else{
            if(isStreamer) {
                return "event_streaming_tencent";
            }
            return "event_playing_tencent";
        }
    }

    /**
     * Collects values through chained setters, each of which returns the same Builder. build
     * passes the Builder to the private constructor, which reads the fields through the static
     * getters below. Unset fields keep the Java defaults of null, 0 or false.
     */
    public static final class Builder{
        private String logValue;
        private String eventValue;
        private int streamErrorType;
        private boolean streamer;
        private boolean admin;
        /**
         * Defaults to true, so a Builder that never calls setQiniu produces an event on the
         * isQiniu branch of getLogType; rtc, in contrast, starts false.
         */
        private boolean qiniu = true;
        private boolean rtc = false;
        private String token;
        private int roleType;
        private String netSpeed;
        private StatsSnapshot stats;
        private int playScene;
        private long firstVideoTime;

        /**
         * These static accessors are how the private StreamingEvent constructor reads the
         * builder's fields. Each returns the stored value as is, so a field that was never set
         * comes back as its default.
         */
        public static boolean getQiniu(Builder builder){
            return builder.qiniu;
        }

        public static boolean getRtc(Builder builder){
            return builder.rtc;
        }

        public static String getToken(Builder builder){
            return builder.token;
        }

        public static long getFirstVideoTime(Builder builder){
            return builder.firstVideoTime;
        }

        public static int getStreamErrorType(Builder builder) {
            return builder.streamErrorType;
        }

        public static boolean getStreamer(Builder builder){
            return builder.streamer;
        }
        public static String getLogValue(Builder builder) {
            return builder.logValue;
        }

        public static String getEventValue(Builder builder) {
            return builder.eventValue;
        }

        public static boolean getAdmin(Builder builder) {
            return builder.admin;
        }

        public static int getRoleType(Builder builder) {
            return builder.roleType;
        }

        public static String getNetSpeed(Builder builder) {
            return builder.netSpeed;
        }

        public static StatsSnapshot getStats(Builder builder) {
            return builder.stats;
        }

        public static int getPlayScene(Builder builder) {
            return builder.playScene;
        }

        public Builder setToken(String token){
            this.token = token;
            return this;
        }
        public Builder setStats(StatsSnapshot stats){
            this.stats = stats;
            return this;
        }
        public Builder setPlayScene(int scene){
            this.playScene = scene;
            return this;
        }
        /**
         * Each call creates a new event from the builder's values at that moment, so one Builder
         * can be changed and built again.
         */
        public StreamingEvent build(){
            return new StreamingEvent(this);
        }

        /**
         * Stores the string that the event constructor later assigns to the inherited logValue
         * field.
         */
        public Builder setLogValue(String enter_room) {
            this.logValue = enter_room;
            return this;
        }

        public Builder setEventValue(String eventValue) {
            this.eventValue = eventValue;
            return this;
        }

        public Builder setFirstVideoTime(long firstVideoTime) {
            this.firstVideoTime = firstVideoTime;
            return this;
        }

        public Builder setAdmin(boolean admin) {
            this.admin = admin;
            return this;
        }

        public Builder setQiniu(boolean qiniu) {
            this.qiniu = qiniu;
            return this;
        }

        public Builder setRtc(boolean rtc) {
            this.rtc = rtc;
            return this;
        }

        public Builder setStreamer(boolean streamer) {
            this.streamer = streamer;
            return this;
        }

        public Builder setNetSpeed(String netSpeed) {
            this.netSpeed = netSpeed;
            return this;
        }

        public Builder setRoleType(int roleType) {
            this.roleType = roleType;
            return this;
        }

        public Builder setStreamErrorType(int streamErrorType) {
            this.streamErrorType = streamErrorType;
            return this;
        }
    }

    /**
     * Long-form constructor that writes the same shared keys as the builder path. It takes no
     * first-video-time or stream-error-type argument, so app_firstVideoTime and stream_errortype
     * are never written here. isAdmin is recorded only when isRtc is true.
     */
    public StreamingEvent(boolean isQiniu, boolean isRtc, boolean isAdmin, String token, String logValue, String evt,
                          boolean isStreamer, int roleType, String netSpeed, int playScene, StatsSnapshot stats){

        this.isQiniu = isQiniu;
        this.isRtc = isRtc;
       this.isStreamer = isStreamer;
       // logValue is not declared in this class, so it is a field inherited from
       // KWKibanaException.
       this.logValue = logValue;
       putInfo("eventValue", evt);

       putInfo("isStreamer", Boolean.toString(isStreamer));
        if(isRtc) {
           putInfo("isAdmin", Boolean.toString(isAdmin));
        }
       putInfo("roleType", Integer.toString(roleType));

       putInfo("netSpeed", netSpeed);

        // Without a snapshot no stats keys are written. With one, the streaming flag, video bit
        // rate and video fps are always added, and the packet-loss and audio keys are added only
        // for RTC.
        if(stats != null) {
           putInfo("isStreaming", Boolean.toString(stats.streaming));
           // Bit rates are divided by 1024 and suffixed with kbps; for example, a videoBitrate of
           // 2048000 is recorded as 2000kbps.
           putInfo("videoBitRate", stats.videoBitrate / 1024 + "kbps");
           putInfo("videoFps", Integer.toString(stats.videoFps));
            if(isRtc) {
               putInfo("videoPacketLostRate", Integer.toString(stats.videoPacketLostRate));
               putInfo("audioFps", Integer.toString(stats.audioFps));
               putInfo("audioBitrate", stats.audioBitrate / 1024 + "kbps");
               putInfo("audioPacketLostRate", Integer.toString(stats.audioPacketLostRate));
            }
        }

        // For a player, the logged value is the ordinal of the scene that
        // LKLivePlaySceneManager.sceneForStatus maps playScene to, not the raw playScene. The
        // number therefore depends on the declaration order of that scene type.
        if(!isStreamer){
            int s = LKLivePlaySceneManager.sceneForStatus(playScene).ordinal();
            putInfo("playScene", Integer.toString(s));
        }

       // The token goes through putNewField rather than putInfo, unlike the other values written
       // here.
       putNewField("token", token);
    }
    /**
     * Builder path: writes the same keys as the public constructor in the same order, then may add
     * app_firstVideoTime and stream_errortype.
     */
    private StreamingEvent(Builder builder){
        isQiniu = Builder.getQiniu(builder);
        isRtc = Builder.getRtc(builder);
        isStreamer = Builder.getStreamer(builder);
        logValue = Builder.getLogValue(builder);
        putInfo("eventValue", Builder.getEventValue(builder));

        putInfo("isStreamer", Boolean.toString(Builder.getStreamer(builder)));
        if(isRtc) {
            putInfo("isAdmin", Boolean.toString(Builder.getAdmin(builder)));
        }
        putInfo("roleType", Integer.toString(Builder.getRoleType(builder)));

        putInfo("netSpeed", Builder.getNetSpeed(builder));

        if(Builder.getStats(builder) != null) {
            putInfo("isStreaming", Boolean.toString(Builder.getStats(builder).streaming));
            putInfo("videoBitRate", Builder.getStats(builder).videoBitrate / 1024 + "kbps");
            putInfo("videoFps", Integer.toString(Builder.getStats(builder).videoFps));
            if(isRtc) {
                putInfo("videoPacketLostRate", Integer.toString(Builder.getStats(builder).videoPacketLostRate));
                putInfo("audioFps", Integer.toString(Builder.getStats(builder).audioFps));
                putInfo("audioBitrate", Builder.getStats(builder).audioBitrate / 1024 + "kbps");
                putInfo("audioPacketLostRate", Integer.toString(Builder.getStats(builder).audioPacketLostRate));
            }
        }

        // Same scene-to-ordinal mapping as the public constructor, so reordering the scene type
        // changes the number logged here too.
        if(!isStreamer){
            int s = LKLivePlaySceneManager.sceneForStatus(Builder.getPlayScene(builder)).ordinal();

            putInfo("playScene", Integer.toString(s));
        }

        putNewField("token", Builder.getToken(builder));

        // Only non-streamers get app_firstVideoTime. It is written even if setFirstVideoTime was
        // never called, in which case the value is "0".
        if(!isStreamer){
            putNewField("app_firstVideoTime", Long.toString(Builder.getFirstVideoTime(builder)));
        }

        // The error type is written only when it is positive. The default 0 or any negative value
        // leaves stream_errortype out: setStreamErrorType(3) records "3", while
        // setStreamErrorType(-1) records nothing.
        if(Builder.getStreamErrorType(builder) > 0) {
            putNewField("stream_errortype", Integer.toString(Builder.getStreamErrorType(builder)));
        }
    }
}
