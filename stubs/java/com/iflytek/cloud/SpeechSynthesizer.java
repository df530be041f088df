/*
 * Stand-in for the iFlytek speech SDK (not served by any registry; not a part of the app): a
 * synthesizer that takes the parameters and the text to speak and keeps what it was asked to say,
 * without any sound. Only the members the app calls.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    private static final List<String> SPOKEN = new ArrayList<>();

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        synchronized (SPOKEN) {
            SPOKEN.add(text);
        }
        if (listener != null) {
            listener.onCompleted(null);
        }
        return ErrorCode.SUCCESS;
    }

    /** What the stand-in was asked to say, oldest first. */
    public static List<String> spoken() {
        synchronized (SPOKEN) {
            return new ArrayList<>(SPOKEN);
        }
    }
}
