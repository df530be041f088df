/*
 * Fixed build constants for this library: a release build with debug off, an empty flavor, and its
 * version name and code.
 */
package app.pagertabs;

public final class BuildInfo {
    public static final String LIBRARY_PACKAGE_NAME = "com.ogaclejapan.smarttablayout.utils";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "1.7.0";
    public static final int VERSION_CODE = 17;
}
