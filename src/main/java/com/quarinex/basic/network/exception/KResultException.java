package com.quarinex.basic.network.exception;

/**
 * The server answered, but with a failure code. Carries that code and the server's message.
 */
public class KResultException extends RuntimeException {

    private final String code;

    public KResultException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
