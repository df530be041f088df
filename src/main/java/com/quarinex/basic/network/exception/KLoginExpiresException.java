package com.quarinex.basic.network.exception;

/**
 * The server refused the request because the login has expired; the user has to log in again.
 */
public class KLoginExpiresException extends KResultException {

    public KLoginExpiresException(String code, String message) {
        super(code, message);
    }
}
