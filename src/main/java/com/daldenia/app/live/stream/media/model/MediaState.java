package com.daldenia.app.live.stream.media.model;

/**
 * 播放状态
 */
public enum  MediaState {
    /**
     * 未知状态
     */
    UNKNOWN,
    /**
     * 出错状态
     */
    ERROR
}
