package util;

import buildconfig.ConfigValues;

/**
 * Build settings by key. Hands on to the app's config store, {@link ConfigValues}.
 */
public class ConfigUtils {

    private ConfigUtils() {
    }

    public static String getConfig(String key) {
        return ConfigValues.getValue(key);
    }
}
