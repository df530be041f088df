package track;

import java.util.HashMap;
import java.util.Map;

/**
 * Like TrackBuilder, with click parameters (clickparam) that the poster page's click report sends
 * along.
 */
public class TrackParamsBuilder {
    private final Map<String, Object> track = new HashMap<>();
    private final Map<String, Object> params = new HashMap<>();

    public TrackParamsBuilder setPageLevelId(String pageLevelId) {
        track.put("pagelevelid", pageLevelId);
        return this;
    }

    public TrackParamsBuilder setViewId(String viewId) {
        track.put("viewid", viewId);
        return this;
    }

    public TrackParamsBuilder setClickId(String clickId) {
        track.put("clickid", clickId);
        return this;
    }

    public TrackParamsBuilder putParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> build() {
        Map<String, Object> out = new HashMap<>(track);
        out.put("clickparam", new HashMap<>(params));
        return out;
    }
}
