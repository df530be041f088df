/*
 * Fixed build constants: the application id, a release build type, and debugging turned off.
 */
package app.live.config;

public final class LiveBuildConfig {
    public static final String APPLICATION_ID = "com.daldenia.component.live";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
