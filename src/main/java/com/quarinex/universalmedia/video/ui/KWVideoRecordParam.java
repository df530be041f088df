package com.quarinex.universalmedia.video.ui;

import java.io.Serializable;

/**
 * Settings of one video recording: the longest recording in seconds, and whether the editor
 * opens after recording.
 */
public class KWVideoRecordParam implements Serializable {

    public static final int DEFAULT_MAX_RECORD_TIME = 60;

    public int maxRecordTime = DEFAULT_MAX_RECORD_TIME;

    public boolean gotoVideoEdit;

    public static KWVideoRecordParam create() {
        return new KWVideoRecordParam();
    }
}
