/*
 * Build-time constants for a release, non-debug build with logging off; as static final primitives
 * and strings they are inlined wherever read.
 */
package app.config6;

/**
 * <pre>
 * 应用配置
 * </pre>
 */
public final class AppBuildConfig {

    public static final boolean LOG_ENABLED = false;
    public static final String APPLICATION_ID = "com.example.app";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PLATFORM = "pc";
    /**
     * 255 is the largest value an unsigned 8-bit byte can hold.
     */
    public static final int UNSIGNED_BYTE_MAX = 255;
    public static final String VERSION_NAME = "1.30.0";
}
