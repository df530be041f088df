/*
 * Fixed build flags and package name for a release, non-debug build.
 */
package app.kibana;

public final class KibanaConstants {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";



    public static final String PACKAGE_NAME = "com.quarinex.kibana";
}
