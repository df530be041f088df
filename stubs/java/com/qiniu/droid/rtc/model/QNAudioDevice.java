/* Stand-in for the Qiniu RTC SDK (com.qiniu.droid.rtc, not served by any registry): only the members the live split-screen code calls. */
package com.qiniu.droid.rtc.model;

public enum QNAudioDevice {
    SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE
}
