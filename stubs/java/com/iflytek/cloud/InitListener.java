/* Stand-in for the iFlytek speech SDK (not a part of the app): told when a synthesizer is ready. */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
