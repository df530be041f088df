package api;

/**
 * Answer of the automated UI test server; code 0 means yes (the build is under test) or done.
 */
public class AutoTestResult {

    private int code = -1;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
