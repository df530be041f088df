/*
 * An unchecked exception for live features, offering each RuntimeException constructor form so
 * callers can give a message, a cause, both or neither.
 */
package com.daldenia.app.live.exception;

import android.os.Build;

import androidx.annotation.RequiresApi;

public class LKLiveException extends RuntimeException{
    public LKLiveException() {
    }

    public LKLiveException(String message) {
        super(message);
    }

    public LKLiveException(String message, Throwable cause) {
        super(message, cause);
    }

    public LKLiveException(Throwable cause) {
        super(cause);
    }

    /**
     * This constructor needs API level 24 (N) or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public LKLiveException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
