package app.flutter;

/**
 * Fixed build settings for the Flutter component: package name, debug off, release type.
 */
public final class FlutterConstants {
    public static final String PACKAGE_NAME = "com.quarinex.flutter_component";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
