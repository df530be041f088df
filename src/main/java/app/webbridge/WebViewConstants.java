/*
 * Shared string constants for web view handling. INDEX_URL loads index.html from the app's bundled
 * assets rather than from the network.
 */
package app.webbridge;

public class WebViewConstants {

    public static final String TARGET_BLANK = "kwtarget=blank";

    public static final String UNDEFINED_VALUE = "undefined";

    /**
     * finish 通知
     */
    public static final String FINISH_ACTION = "com.daldenia.app.action.finish";
    public static final String LOCAL_JS_NAME = "localjs";
    public static final String INDEX_URL = "file:///android_asset/index.html";


}
