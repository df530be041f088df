/*
 * Pairs one RTC track with its merge option and an include flag. The constructor and
 * setQNMergeTrackOption keep the option's track id equal to the track's, and equals and hashCode
 * both key on that id.
 */
package app.rtc;

import com.qiniu.droid.rtc.QNTrackInfo;
import com.qiniu.droid.rtc.model.QNMergeTrackOption;

/**
 * 一条参与合流的轨道及其在合流画布上的位置。
 * Equality compares the track id only, so a re-built item for the same track matches the stored one.
 */
public class MergeTrackItem {
    private final QNTrackInfo trackInfo;
    private QNMergeTrackOption mergeTrackOption;
    /**
     * Starts true, so a new item is included until set otherwise.
     */
    private boolean trackInclude = true;

    public MergeTrackItem(QNTrackInfo trackInfo) {
        this.trackInfo = trackInfo;
        this.mergeTrackOption = new QNMergeTrackOption();
        // With a null track, the option is still created, but with a null track id.
        this.mergeTrackOption.setTrackId(trackInfo == null ? null : trackInfo.getTrackId());
    }

    public QNTrackInfo getTrackInfo() {
        return trackInfo;
    }

    public boolean isTrackInclude() {
        return trackInclude;
    }

    public void setTrackInclude(boolean trackInclude) {
        this.trackInclude = trackInclude;
    }

    public QNMergeTrackOption getQNMergeTrackOption() {
        return mergeTrackOption;
    }

    /** The option always carries this item's track id, whatever it held before. */
    public void setQNMergeTrackOption(QNMergeTrackOption option) {
        // A null option is stored as given, and an item without a track leaves the option's id
        // unchanged.
        if (option != null && trackInfo != null) {
            option.setTrackId(trackInfo.getTrackId());
        }
        this.mergeTrackOption = option;
    }

    @Override
    public boolean equals(Object obj) {
        // An item with no track, or with a null track id, equals nothing, not even itself.
        if (!(obj instanceof MergeTrackItem) || trackInfo == null) {
            return false;
        }
        QNTrackInfo other = ((MergeTrackItem) obj).trackInfo;
        return other != null && trackInfo.getTrackId() != null && trackInfo.getTrackId().equals(other.getTrackId());
    }

    @Override
    public int hashCode() {
        // Gives 0 whenever there is no id, which matches equals.
        return trackInfo == null || trackInfo.getTrackId() == null ? 0 : trackInfo.getTrackId().hashCode();
    }
}
