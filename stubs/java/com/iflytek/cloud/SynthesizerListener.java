/* Stand-in for the iFlytek speech SDK (not a part of the app): told when speaking has ended. */
package com.iflytek.cloud;

public interface SynthesizerListener {

    /** error is null when the text was spoken */
    void onCompleted(Object error);
}
