/* Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc, not served by any registry): only the members the live split-screen code calls. */
package com.qiniu.droid.rtc;

import java.util.UUID;

/** Builds a local track for the engine's user. */
public class QNTrackInfoBuilder {
    private final String userId;
    private QNSourceType sourceType = QNSourceType.VIDEO_CAMERA;
    private String tag;
    private boolean master;

    QNTrackInfoBuilder(String userId) {
        this.userId = userId;
    }

    public QNTrackInfoBuilder setSourceType(QNSourceType sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public QNTrackInfoBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public QNTrackInfoBuilder setMaster(boolean master) {
        this.master = master;
        return this;
    }

    public QNTrackInfo create() {
        return new QNTrackInfo(UUID.randomUUID().toString(), userId, sourceType, tag, master);
    }
}
