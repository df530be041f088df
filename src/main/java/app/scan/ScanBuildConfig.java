/*
 * Compile-time constants for the release build of the scan package: debug flag, package, build
 * type and version.
 */
package app.scan;

public final class ScanBuildConfig {
  public static final boolean isDebug = false;
  public static final String packageName = "com.quarinex.scan";
  public static final String buildType = "release";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
}
