package com.daldenia.app.live.stream.rtmp.model;

/**
 * Stream states passed to the listener. UNKNOWN stands for any source state that has no mapping
 * here.
 */
public enum RTMPState {
    /*
     * 未知状态
     * */
    UNKNOWN,
    /*
     * 直播流准备好
     * */
    READY,
    /**
     * 正在直播
     */
    STREAMING,
    /**
     * 流停止
     */
    SHUTDOWN,
    /**
     * 非法推流地址
     */
    INVALID_STREAMING_URL,
    /**
     * 流连接中
     */
    CONNECTING,

    /*
     * 直播流连接成功
     * */
    CONNECTED,

    /*
     * 直播流连接重试中
     * */
    RECONNECTING,
    /**
     * 直播流重新连接
     */
    RECONNECTED,
    /**
     * 直播流连接中断
     */
    DISCONNECTED,

    /*
     * 直播流获取失败
     * */
    IOERROR,

    /**
     * 未授权推流地址
     */
    UNAUTHORIZED_STREAMING_URL,
}
