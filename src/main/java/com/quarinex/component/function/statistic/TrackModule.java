/*
 * Collects the fields of one tracking record through the Builder, then freezes them into a
 * TrackModule whose toJson writes each field as a string property. The Builder keeps its keys in
 * the order they were first set. build copies that map, so the record's JSON lists fields in that
 * order and does not change if the builder is used again.
 */
package com.quarinex.component.function.statistic;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One tracking record (click or page view); only the fields that were set go into its JSON.
 */
public class TrackModule {

    /** kind of record */
    public enum MaiDianType {
        /**
         * The type is not stored in the record; IKWTrackClient takes it as a separate argument
         * next to the module.
         */
        CLICK, PAGE
    }

    private final Map<String, String> fields;

    private TrackModule(Builder builder) {
        this.fields = new LinkedHashMap<>(builder.fields);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            try {
                json.put(field.getKey(), field.getValue());
            } catch (JSONException ignored) {
            }
        }
        return json;
    }

    public static class Builder {
        private final Map<String, String> fields = new LinkedHashMap<>();

        /**
         * A null value removes the key instead of storing null, so it clears an earlier setting:
         * setExt("a") then setExt(null) leaves no "ext" in the JSON. setExt("b") after setExt("a")
         * replaces the value but keeps the key's first place in the order.
         */
        private Builder set(String key, String value) {
            if (value != null) {
                fields.put(key, value);
            } else {
                fields.remove(key);
            }
            return this;
        }

        public Builder setDistributionType(String value) {
            return set("distributionType", value);
        }

        public Builder setSubTargetId(String value) {
            return set("subTargetId", value);
        }

        public Builder setKeyIndex(String value) {
            return set("keyIndex", value);
        }

        public Builder setExt(String value) {
            return set("ext", value);
        }

        public Builder setModuleName(String value) {
            return set("moduleName", value);
        }

        public Builder setPageName(String value) {
            return set("pageName", value);
        }

        public Builder setEventId(String value) {
            return set("eventId", value);
        }

        public Builder setEventParam(String value) {
            return set("eventParam", value);
        }

        public Builder setPageId(String value) {
            return set("pageId", value);
        }

        public Builder setPageParam(String value) {
            return set("pageParam", value);
        }

        public Builder setBusinessType(String value) {
            return set("businessType", value);
        }

        public Builder setPageLevelId(String value) {
            return set("pageLevelId", value);
        }

        public Builder setClickId(String value) {
            return set("clickId", value);
        }

        public Builder setClickParam(String value) {
            return set("clickParam", value);
        }

        public TrackModule build() {
            return new TrackModule(this);
        }
    }
}
