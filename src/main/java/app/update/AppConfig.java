/*
 * Build-time constants for the update module, fixed for a release build with DEBUG set to false.
 */
package app.update;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.quarinex.moduleupdate";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
