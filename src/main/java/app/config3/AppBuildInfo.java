package app.config3;

/**
 * Compile-time constants. Code that reads them keeps the copied values until it is rebuilt.
 */
public final class AppBuildInfo {

    /**
     * Whether we are running in DEBUG mode.
     */
    public static final boolean DEBUG = false;

    /**
     * Application package name, typically something like "com.example.google.app.myapp".
     */
    public static final String PACKAGE_NAME = "com.example.material";

    public static final String BUILD_TYPE = "release";
}
