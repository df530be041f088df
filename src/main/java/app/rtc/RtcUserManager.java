/*
 * Keeps the call's remote users in a map keyed by user id for lookup and in a list for display
 * order. Published users are inserted at the front and others appended, so position-based reads
 * and the merged audio and video track lists put the most recently added published user first.
 * Track changes go through the map to the matching RtcUser; calls for unknown ids are ignored.
 */
package app.rtc;

import android.text.TextUtils;

import com.qiniu.droid.rtc.QNTrackInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcUserManager {
    private Map<String, RtcUser> usersById = new HashMap<>();
    private List<RtcUser> users = new ArrayList<>();

    public RtcUser getUser(String userId) {
        return usersById.get(userId);
    }

    /**
     * Position follows the ordered list, not the order of ids; throws when the position is outside
     * 0..size()-1.
     */
    public RtcUser getUserAt(int position) {
        return users.get(position);
    }

    public boolean isUserPublished(String userId) {
        RtcUser user = usersById.get(userId);
        return user != null && user.published;
    }

    /**
     * Does nothing when the id was never added or has been removed.
     */
    public void addUserTracks(String userId, List<QNTrackInfo> trackInfos) {
        RtcUser rtcUser = getUser(userId);
        if (rtcUser == null) {
            return;
        }
        rtcUser.addTracks(trackInfos);
    }

    public void removeUserTracks(String userId, List<QNTrackInfo> trackInfos) {
        RtcUser rtcUser = getUser(userId);
        if (rtcUser == null) {
            return;
        }
        rtcUser.removeTracks(trackInfos);
    }

    public void addUser(String userId, String name, boolean published) {
        RtcUser rtcUser = new RtcUser(userId, name, published);
        // Re-adding an id replaces the old user and all of its tracks; the old entry must leave
        // the list too, or the list would hold two users for one id.
        RtcUser removedUser = usersById.put(userId, rtcUser);
        if (removedUser != null) {
            users.remove(removedUser);
        }
        // Published users go to index 0, so after adding published A and then published B the
        // order is [B, A]; unpublished users go to the end.
        if (published) {
            users.add(0, rtcUser);
        }
        else {
            users.add(rtcUser);
        }
    }

    public void removeUser(String userId) {
        RtcUser rtcUser = usersById.remove(userId);
        if (rtcUser != null) {
            users.remove(rtcUser);
        }
    }

    /**
     * Gathers each user's single audio track in display order, skipping users with none.
     */
    public List<MergeTrackItem> getRTCAudioTracks() {
        List<MergeTrackItem> audioTracks = new ArrayList<>();
        for (RtcUser user : users) {
            if (user.getAudioTrack() != null) {
                audioTracks.add(user.getAudioTrack());
            }
        }
        return audioTracks;
    }

    /**
     * Flattens every user's video tracks in display order, e.g. users with 2 and 1 tracks give a
     * list of 3.
     */
    public List<MergeTrackItem> getRTCVideoTracks() {
        List<MergeTrackItem> videoTracks = new ArrayList<>();
        for (RtcUser user : users) {
            if (user.getVideoTracks() != null) {
                videoTracks.addAll(user.getVideoTracks());
            }
        }
        return videoTracks;
    }

    /**
     * 检查第一个其他已发布的用户是否有音视频
     */
    public boolean hasPublishedTracks(String skipUserId) {
        List<MergeTrackItem> items = new ArrayList<>();
        for (RtcUser user : users) {
            if (TextUtils.equals(skipUserId, user.getUserId())) {
                continue;
            }
            // Only the first published user other than skipUserId is checked; for [A published
            // with no tracks, B published with video] the result is false, because the loop
            // returns at A.
            if (!user.published) {
                continue;
            }
            return (user.getVideoTracks() != null && !user.getVideoTracks().isEmpty())
                    || (user.getAudioTrack() != null);
        }
        return false;
    }

    /**
     * Leaves users in both map and list and keeps the given user's tracks; everyone else loses
     * audio and video.
     */
    public void clearOtherUsersTracks(String userId) {
        for (String key : usersById.keySet()) {
            if (TextUtils.equals(key, userId)) {
                continue;
            }
            RtcUser rtcUser = getUser(key);
            if (rtcUser == null) {
                continue;
            }
            rtcUser.clearTracks();
        }
    }

    /**
     * Counts entries in the ordered list, the same range getUserAt accepts.
     */
    public int size() {
        return users.size();
    }
}
