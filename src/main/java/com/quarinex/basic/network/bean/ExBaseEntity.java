package com.quarinex.basic.network.bean;

/**
 * A server answer envelope: its result code and message, and how the code reads.
 */
public interface ExBaseEntity {

    String getCode();

    String getMessage();

    void setCode(String code);

    void setMessage(String message);

    boolean isSuccessful();

    boolean isExpireLogin();
}
