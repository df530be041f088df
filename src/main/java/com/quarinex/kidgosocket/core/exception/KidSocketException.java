package com.quarinex.kidgosocket.core.exception;

/**
 * Thrown while building a socket config, client or wrapper when a required part is missing or
 * out of range.
 */
public class KidSocketException extends Exception {

    public KidSocketException(String message) {
        super(message);
    }
}
