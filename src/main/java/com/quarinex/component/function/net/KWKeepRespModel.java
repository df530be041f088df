package com.quarinex.component.function.net;

import java.io.Serializable;

/**
 * Response of a call made only for its effect on the server (e.g. keeping a session or a
 * statistic alive). The body is not read; the model keeps the common result fields.
 */
public class KWKeepRespModel implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
