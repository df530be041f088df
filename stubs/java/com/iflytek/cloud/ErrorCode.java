/* Stand-in for the iFlytek speech SDK (not a part of the app): result codes. */
package com.iflytek.cloud;

public final class ErrorCode {

    public static final int SUCCESS = 0;

    private ErrorCode() {
    }
}
