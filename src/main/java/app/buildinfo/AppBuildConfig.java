/*
 * Fixed build values: release build type, version code 1, version name 1.0, a recovery package
 * name and debugging switched off.
 */
package app.buildinfo;

public final class AppBuildConfig {

    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";


    public static final String RECOVERY_PACKAGE = "com.quarinex.recovery";

    public static final boolean DEBUG_MODE = false;
}
