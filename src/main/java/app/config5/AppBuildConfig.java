/*
 * Fixed build flags for the release build: debugging off, plus the application id, build type,
 * version code and version name.
 */
package app.config5;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daldenia.android.flutter";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
