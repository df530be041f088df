package model;

/**
 * An exception a monitored method reported, with its message and code.
 */
public class ExceptionInfo {

    private final Throwable throwable;
    private final String message;
    private final int code;

    public ExceptionInfo(Throwable throwable, String message, int code) {
        this.throwable = throwable;
        this.message = message;
        this.code = code;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
