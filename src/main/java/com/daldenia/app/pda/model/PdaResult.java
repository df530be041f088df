package com.daldenia.app.pda.model;

/**
 * Outcome of a bill operation that a request posts to its screen: a code the screen acts on
 * (for example 1 = show the message, 2 = stashed, 3 = saved or submitted), an optional message
 * and optional data.
 */
public class PdaResult<T> {

    private final int code;
    private final String message;
    private final T data;

    public PdaResult(int code) {
        this(code, null, null);
    }

    public PdaResult(int code, String message) {
        this(code, message, null);
    }

    public PdaResult(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
