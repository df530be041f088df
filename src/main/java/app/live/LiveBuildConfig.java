/*
 * Compile-time build constants for the release build of the live package.
 */
package app.live;

public final class LiveBuildConfig {
  public static final boolean isDebug = false;
  public static final String packageName = "com.daldenia.app.live";
  public static final String buildType = "release";
}
