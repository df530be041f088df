package track;

import java.util.HashMap;
import java.util.Map;

/**
 * The click tracking that a share hands to the poster page: its page, view and click ids under
 * the keys that the poster page's click report reads (pagelevelid, viewid, clickid).
 */
public class TrackBuilder {
    private final Map<String, Object> track = new HashMap<>();

    public TrackBuilder setPageId(String pageId) {
        track.put("pagelevelid", pageId);
        return this;
    }

    public TrackBuilder setViewId(String viewId) {
        track.put("viewid", viewId);
        return this;
    }

    public TrackBuilder setClickId(String clickId) {
        track.put("clickid", clickId);
        return this;
    }

    public TrackBuilder setExposeId(String exposeId) {
        track.put("exposeid", exposeId);
        return this;
    }

    /**
     * A further value of the report, e.g. the article id ("artID").
     */
    public TrackBuilder addParam(String key, Object value) {
        track.put(key, value);
        return this;
    }

    public Map<String, Object> build() {
        return new HashMap<>(track);
    }
}
