package statistics;

import com.blankj.utilcode.util.Utils;
import com.quarinex.component.function.statistic.IKWTrackClient;
import com.quarinex.component.internal.InternalManager;

import java.util.Map;

/**
 * Custom events for the statistics channels. The event goes to the track client set up at start
 * (InternalManager); with none set up, it is dropped.
 */
public class StatisticsHelper {

    private StatisticsHelper() {
    }

    /**
     * params may be null: the event is then sent without attributes.
     */
    public static void onEvent(String eventId, Map<String, Object> params) {
        IKWTrackClient client = InternalManager.getInstance().getTrackClient();
        if (client == null) {
            return;
        }
        client.trackEvent(IKWTrackClient.TrackChannel.ALL, Utils.getApp(), eventId, params);
    }
}
