/*
 * Maps report type strings to severity levels. Each TYPE_ constant names a kind of report, and
 * getLevel picks one of the four LEVEL_ strings for it.
 */
package app.kibana;

public class ErrorLevels {

    /**
     * Severity names returned by getLevel, from most to least severe.
     */
    public static final String LEVEL_FATAL = "FATAL";
    public static final String LEVEL_ERROR = "ERROR";
    public static final String LEVEL_WARN = "WARN";
    public static final String LEVEL_INFO = "INFO";

    public static final String TYPE_SERVER_EXCEPTION = "serverexception";
    public static final String TYPE_TIMEOUT_EXCEPTION = "timeoutxception";
    public static final String TYPE_LOGIC_EXCEPTION = "logicexception";
    public static final String TYPE_LAUNCH_TIME = "launchtime";
    public static final String TYPE_REQ_TIME = "reqtime";
    public static final String TYPE_FIRST_SCREEN_TIME = "firstscreentime";
    public static final String TYPE_NATIVE_CRASH_EXCEPTION = "nativecrashexception";
    public static final String TYPE_WEB_CRASH_EXCEPTION = "webcrashexception";
	public static final String TYPE_WEB_EXCEPTION = "webexception";
    public static final String TYPE_DATA_EXCEPTION = "dataexception";
    public static final String TYPE_CANCEL_EXCEPTION = "cancelexception";
    public static final String TYPE_TXY_EXCEPTION = "txyexception";
    public static final String TYPE_HTTP_URL_EXCEPTION = "httpurlexception";

    /**
     * Matching uses case-sensitive equals against the constants, so only exact values are ranked.
     * Null, the timing types such as launchtime, reqtime and firstscreentime, and any unknown
     * string all fall through to INFO. For example, TYPE_NATIVE_CRASH_EXCEPTION gives FATAL,
     * TYPE_TIMEOUT_EXCEPTION gives ERROR, and TYPE_DATA_EXCEPTION gives WARN.
     */
    public static String getLevel(String type) {
        if (type == null) {
            return LEVEL_INFO;
        }
        if (type.equals(TYPE_NATIVE_CRASH_EXCEPTION)) {
            return LEVEL_FATAL;
        } else if (type.equals(TYPE_SERVER_EXCEPTION) || type.equals(TYPE_WEB_CRASH_EXCEPTION) || type.equals(TYPE_TIMEOUT_EXCEPTION)) {
            return LEVEL_ERROR;
        } else if (type.equals(TYPE_DATA_EXCEPTION) || type.equals(TYPE_WEB_EXCEPTION) || type.equals(TYPE_CANCEL_EXCEPTION) || type.equals(TYPE_LOGIC_EXCEPTION) || type.equals(TYPE_TXY_EXCEPTION) || type.equals(TYPE_HTTP_URL_EXCEPTION)) {
            return LEVEL_WARN;
        } else {
            return LEVEL_INFO;
        }
    }

}
