package com.quarinex.basic.network.exception;

/**
 * A request failed before a usable answer arrived: no connection, a timeout, an HTTP error status
 * or an answer that could not be read. The message is meant for the user; the cause is the
 * original failure.
 */
public class KNetworkException extends RuntimeException {

    private final String code;

    public KNetworkException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
