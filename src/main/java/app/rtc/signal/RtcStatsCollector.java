/*
 * Pairs one user's audio and video statistics reports into a single snapshot. Reports for other
 * users are dropped. The latest report of each kind is held until both kinds are present. Then the
 * two are merged into a StatsSnapshot and both slots are cleared.
 */
package app.rtc.signal;

import com.qiniu.droid.rtc.QNStatisticsReport;
import com.qiniu.droid.rtc.QNTrackKind;

import stats.StatsSnapshot;

public class RtcStatsCollector {
    private String userId;
    private QNStatisticsReport videoReport;
    private QNStatisticsReport audioReport;

    public RtcStatsCollector(String userId) {
        this.userId = userId;
    }

    public StatsSnapshot collectStats(QNStatisticsReport report) {
        // A report with no user or another user's id returns null and leaves the held reports
        // untouched. The report itself must not be null.
        if (report.userId == null || !report.userId.equals(userId)) {
            return null;
        }
        if (QNTrackKind.AUDIO.equals(report.trackKind)) {
            audioReport = report;
        } else if (QNTrackKind.VIDEO.equals(report.trackKind)) {
            videoReport = report;
        }
        // Returns null until both kinds have arrived. A second video report received before any
        // audio report replaces the first one.
        if (videoReport != null && audioReport != null) {
            StatsSnapshot stats = new StatsSnapshot();
            stats.audioFps = audioReport.frameRate;
            stats.audioBitrate = audioReport.audioBitrate;
            stats.audioPacketLostRate = audioReport.audioPacketLostRate;

            stats.videoFps = videoReport.frameRate;
            stats.videoBitrate = videoReport.videoBitrate;
            stats.width = videoReport.width;
            stats.height = videoReport.height;
            stats.videoPacketLostRate = videoReport.videoPacketLostRate;
            // Clearing both slots means the next snapshot needs a fresh audio and video pair.
            videoReport = null;
            audioReport = null;
            return stats;
        } else {
            return null;
        }
    }

}
