/*
 * Fixed build constants for the media module: package name, release build type, empty flavor,
 * version 1 / "1.0" and DEBUG switched off.
 */
package app.media;

public final class MediaBuildConfig {
  public MediaBuildConfig() {}

  public static final String APP_PACKAGE = "com.quarinex.universalmedia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean DEBUG = false;
}
