/*
 * Compile-time build constants: release build type, debug off, and the application ID.
 */
package flutter.config;

public final class FlutterBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daldenia.app.flutter";
  public static final String BUILD_TYPE = "release";
}
