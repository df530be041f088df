package com.daldenia.app.pda.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Warning sounds of the PDA screens (e.g. a scanned amount above the allotted one). Added to the
 * page's lifecycle: the tone generator is made on first use and released when the page is
 * destroyed, so a page plays no sound after it is gone.
 */
public class AppPdaAudioPlayer implements LifecycleEventObserver {

    private static final String TAG = "AppPdaAudioPlayer";
    /** Length of the fail tone in milliseconds. */
    private static final int FAIL_TONE_MS = 400;

    private final Context context;
    private ToneGenerator toneGenerator;
    private boolean released;

    public AppPdaAudioPlayer(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** Plays the short error tone at the current volume of the notification stream. */
    public void playFailSound() {
        if (released) {
            return;
        }
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_NACK, FAIL_TONE_MS);
        } catch (RuntimeException e) {
            // No audio device (or it is busy): the warning dialog still shows.
            Log.w(TAG, "fail tone not played", e);
        }
    }

    /** Stops a tone still playing and frees the generator. */
    public void release() {
        released = true;
        if (toneGenerator != null) {
            try {
                toneGenerator.stopTone();
                toneGenerator.release();
            } catch (RuntimeException e) {
                Log.w(TAG, "release", e);
            }
            toneGenerator = null;
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            release();
            source.getLifecycle().removeObserver(this);
        }
    }
}
