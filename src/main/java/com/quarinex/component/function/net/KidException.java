package com.quarinex.component.function.net;

/**
 * Failure of a request or of reading its answer. The code says which: {@link #CODE_NET} for a
 * network failure (no connection, timeout, HTTP error), {@link #CODE_PARSE} for an answer that
 * could not be read, {@link #CODE_OTHER} for anything else.
 */
public class KidException extends RuntimeException {

    public static final int CODE_OTHER = 0;
    public static final int CODE_NET = 1;
    public static final int CODE_PARSE = 2;

    private final int code;

    public KidException() {
        this((String) null);
    }

    public KidException(String message) {
        this(message, CODE_OTHER);
    }

    public KidException(String message, int code) {
        super(message);
        this.code = code;
    }

    /**
     * Wraps the error the transport reported, which makes it a network failure.
     */
    public KidException(Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
        this.code = CODE_NET;
    }

    public int getCode() {
        return code;
    }

    public boolean isNetError() {
        return code == CODE_NET;
    }
}
