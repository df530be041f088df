/*
 * Holds two String.format patterns, each filled by a single %s argument.
 */
package app.update;

public class UpdateConstants {

    public static final String CONFIG_ACTION_PROGRESS_PATTERN = "%s_config_action_apk_progress";
    public static final String APK_FILE_NAME_PATTERN = "acme_mall_%s.apk";
}
