/* Stand-in for the Qiniu PLDroidPlayer SDK (com.pili.pldroid.player, not served by any registry): only the members the live player code calls. */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/** Player options as a key/value map. */
public class AVOptions {
    public static final String KEY_TIMEOUT = "timeout";
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_LIVE_STREAMING = "live-streaming";
    public static final String KEY_LOG_LEVEL = "log-level";
    public static final String KEY_ACCURATE_SEEK = "accurate-seek";
    public static final String KEY_CACHE_DIR = "cache-dir";
    public static final int MEDIA_CODEC_SW_DECODE = 0;
    public static final int MEDIA_CODEC_HW_DECODE = 1;
    public static final int MEDIA_CODEC_AUTO = 2;

    private final Map<String, Object> values = new HashMap<>();

    public void setInteger(String key, int value) {
        values.put(key, value);
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }
}
