package com.quarinex.component.function.kibana;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One event for the log service: its type, value and level, "info" entries (joined into the info
 * text of the report) and extra top-level fields.
 */
public class KWKibanaException {

    protected String logType;
    protected String logValue;
    protected String logLevel;
    private final Map<String, String> dataJson = new LinkedHashMap<>();
    private final Map<String, String> newField = new LinkedHashMap<>();

    public KWKibanaException() {
    }

    public KWKibanaException(String logType, String logValue, String logLevel) {
        this.logType = logType;
        this.logValue = logValue;
        this.logLevel = logLevel;
    }

    /** adds an extra top-level field of the report */
    public KWKibanaException put(String key, String value) {
        newField.put(key, value);
        return this;
    }

    /** the live telemetry events' name for {@link #put(String, String)} */
    public KWKibanaException putNewField(String key, String value) {
        return put(key, value);
    }

    /** adds an entry to the info text of the report */
    public KWKibanaException putInfo(String key, String value) {
        dataJson.put(key, value);
        return this;
    }

    public String getLogType() {
        return logType;
    }

    public String getLogValue() {
        return logValue;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public Map<String, String> getDataJson() {
        return dataJson;
    }

    public Map<String, String> getNewField() {
        return newField;
    }

    @Override
    public String toString() {
        return "KWKibanaException{logType=" + getLogType() + ", logValue=" + getLogValue()
                + ", level=" + getLogLevel() + ", info=" + dataJson + ", fields=" + newField + "}";
    }
}
