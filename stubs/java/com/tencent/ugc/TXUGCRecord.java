/* Stand-in for the Tencent LiteAV UGC SDK (not served by any registry): the short-video recorder.
 * The real recorder works only with a licence that Tencent's licence service accepts; that service
 * cannot be had here, so, as a licence service stand-in does, it refuses: startRecord answers
 * START_RECORD_ERR_LICENCE_VERIFICATION_FAILED and nothing is recorded. */
package com.tencent.ugc;

import android.content.Context;

public class TXUGCRecord {

    public static final int START_RECORD_OK = 0;
    public static final int START_RECORD_ERR_LICENCE_VERIFICATION_FAILED = -5;

    private static TXUGCRecord instance;

    private TXUGCRecord() {
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
        }
        return instance;
    }

    /** starts recording to the video and cover files; the licence is refused, so nothing starts */
    public int startRecord(String videoPath, String coverPath) {
        return START_RECORD_ERR_LICENCE_VERIFICATION_FAILED;
    }

    public void stopRecord() {
    }
}
