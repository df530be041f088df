package buildconfig;

import android.content.Context;

import com.daldenia.app.R;
import com.quarinex.basic.app.UVBaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's config store: build settings such as BASE_HOST, BASE_APPCODE or THIRD_* keys.
 * They ship with the app in res/raw/app_config.properties and are read once, through the
 * Application's resources, on first use. A Java system property of the same key overrides the
 * file, so a test run can point the hosts elsewhere. A value may name another key as ${KEY}.
 * A key that is not set gives null (or the default passed to getOrDefault).
 */
public class ConfigValues {

    private static final Pattern REFERENCE = Pattern.compile("\\$\\{([A-Za-z0-9_.]+)}");

    private static volatile Properties values;

    private ConfigValues() {
    }

    public static String getValue(String key) {
        return getOrDefault(key, null);
    }

    public static String get(String key) {
        return getValue(key);
    }

    public static String getOrDefault(String key, String defaultValue) {
        String value = lookup(key, 0);
        return value != null ? value : defaultValue;
    }

    private static String lookup(String key, int depth) {
        if (key == null) {
            return null;
        }
        String value = System.getProperty(key);
        if (value == null) {
            value = load().getProperty(key);
        }
        if (value == null || depth > 8 || value.indexOf("${") < 0) {
            return value;
        }
        Matcher matcher = REFERENCE.matcher(value);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String inner = lookup(matcher.group(1), depth + 1);
            matcher.appendReplacement(out, Matcher.quoteReplacement(inner != null ? inner : ""));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private static Properties load() {
        Properties loaded = values;
        if (loaded != null) {
            return loaded;
        }
        synchronized (ConfigValues.class) {
            if (values == null) {
                Properties properties = new Properties();
                Context context = UVBaseApplication.instance;
                if (context == null) {
                    // Read before the Application exists: only system properties answer, and the
                    // file is tried again on the next call.
                    return properties;
                }
                try (InputStream in = context.getResources().openRawResource(R.raw.app_config)) {
                    properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new IllegalStateException("app_config.properties could not be read", e);
                }
                values = properties;
            }
            return values;
        }
    }
}
