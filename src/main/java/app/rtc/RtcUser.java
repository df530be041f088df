/*
 * Tracks the media of one remote participant in a call on top of the SDK user type: one audio
 * slot, an ordered list of video tracks, and a published flag. addTracks and removeTracks turn SDK
 * track descriptions into MergeTrackItem wrappers, apply them to that state, and report back only
 * the video items they touched. Audio changes update the slot silently. The manager reads the slot
 * and the list to build its merged track lists.
 */
package app.rtc;

import android.text.TextUtils;

import com.qiniu.droid.rtc.QNRTCUser;
import com.qiniu.droid.rtc.QNTrackInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RtcUser extends QNRTCUser {
    /**
     * Holds at most one audio track; a later audio add replaces it.
     */
    private MergeTrackItem audioTrack;
    /**
     * Ordered by when each video track was last added; getVideoTracks hands out this live list,
     * not a copy.
     */
    private List<MergeTrackItem> videoTracks = new LinkedList<>();
    /**
     * Public and mutable; the manager reads it to order users and to filter them in
     * hasPublishedTracks.
     */
    public boolean published;

    public RtcUser(String userId, String name, boolean published) {
        super(userId, name);
        this.published = published;
    }

    /**
     * Returns null for audio, so callers can tell the two kinds apart and addTracks leaves audio
     * out of its result.
     */
    private MergeTrackItem addTrack(QNTrackInfo trackInfo) {
        if (trackInfo.isAudio()) {
            audioTrack = new MergeTrackItem(trackInfo);
            return null;
        }
        MergeTrackItem mergeTrackItem = new MergeTrackItem(trackInfo);

        // List.remove goes by MergeTrackItem.equals, so an equal entry is dropped and the new one
        // appended, which moves a re-added track to the end instead of listing it twice.
        videoTracks.remove(mergeTrackItem);
        videoTracks.add(mergeTrackItem);
        return mergeTrackItem;
    }

    private MergeTrackItem removeTrack(QNTrackInfo trackInfo) {
        if (trackInfo.isAudio()) {
            audioTrack = null;
            return null;
        }
        // Builds a fresh wrapper only as a match key for List.remove; it is returned even when no
        // equal entry was in the list.
        MergeTrackItem mergeTrackItem = new MergeTrackItem(trackInfo);

        videoTracks.remove(mergeTrackItem);
        return mergeTrackItem;
    }

    /**
     * Result holds only the video items, in input order; an empty or all-audio input yields an
     * empty list.
     */
    public List<MergeTrackItem> addTracks(List<QNTrackInfo> trackInfos) {
        List<MergeTrackItem> addedTracks = new ArrayList<>();
        for (QNTrackInfo trackInfo : trackInfos) {
            MergeTrackItem mergeTrack = addTrack(trackInfo);
            if (mergeTrack != null) {
                addedTracks.add(mergeTrack);
            }
        }
        return addedTracks;
    }

    /**
     * Like addTracks, reports video items only, including ones that were not present before the
     * call.
     */
    public List<MergeTrackItem> removeTracks(List<QNTrackInfo> trackInfos) {
        List<MergeTrackItem> removedTracks = new ArrayList<>();
        for (QNTrackInfo trackInfo : trackInfos) {
            MergeTrackItem mergeTrack = removeTrack(trackInfo);
            if (mergeTrack != null) {
                removedTracks.add(mergeTrack);
            }
        }
        return removedTracks;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RtcUser)) {
            return false;
        }
        // A user with a null id equals nothing, not even itself.
        if (getUserId() == null) {
            return false;
        }
        return TextUtils.equals(getUserId(), ((RtcUser) obj).getUserId());
    }

    public void clearTracks() {
        audioTrack = null;
        videoTracks.clear();
    }

    public MergeTrackItem getAudioTrack() {
        return audioTrack;
    }

    public List<MergeTrackItem> getVideoTracks() {
        return videoTracks;
    }
}
