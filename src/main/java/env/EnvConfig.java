package env;

import buildconfig.ConfigValues;

/**
 * Environment settings (hosts and ids) by key. Hands on to the app's config store,
 * {@link ConfigValues}.
 */
public class EnvConfig {

    private EnvConfig() {
    }

    public static String getValue(String key) {
        return ConfigValues.getValue(key);
    }
}
