/* Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc, not served by any registry): only the members the live split-screen code calls. */
package com.qiniu.droid.rtc;

/** A local or remote track: id, source, tag, owner and whether it is the master track. */
public class QNTrackInfo {
    private final String trackId;
    private final String userId;
    private final QNSourceType sourceType;
    private final String tag;
    private final boolean master;
    private boolean muted;

    public QNTrackInfo(String trackId, String userId, QNSourceType sourceType, String tag, boolean master) {
        this.trackId = trackId;
        this.userId = userId;
        this.sourceType = sourceType;
        this.tag = tag;
        this.master = master;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getUserId() {
        return userId;
    }

    public QNSourceType getSourceType() {
        return sourceType;
    }

    public QNTrackKind getTrackKind() {
        return isAudio() ? QNTrackKind.AUDIO : QNTrackKind.VIDEO;
    }

    public String getTag() {
        return tag;
    }

    public boolean isMaster() {
        return master;
    }

    public boolean isAudio() {
        return sourceType == QNSourceType.AUDIO;
    }

    public boolean isVideo() {
        return !isAudio();
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QNTrackInfo)) {
            return false;
        }
        return trackId != null && trackId.equals(((QNTrackInfo) o).trackId);
    }

    @Override
    public int hashCode() {
        return trackId == null ? 0 : trackId.hashCode();
    }
}
