/*
 * Fixed build values of a release build, with debugging off and no suffix.
 */
package app.linkedme;

/**
 * Build constants for this library; VERSION_CODE 31 matches VERSION_NAME.
 */
public final class LinkedMEConfig {
  /**
   * As a compile-time constant, DEBUG lets guarded code be dropped.
   */
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.microquation.linkedme";
  public static final String BUILD_TYPE = "release";
  public static final String SUFFIX = "";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "1.1.0";
}
