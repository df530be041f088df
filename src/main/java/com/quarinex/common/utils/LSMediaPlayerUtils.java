/*
 * Plays short sounds and speaks text. Sounds come from three sources: an asset file named by a
 * string, a raw resource chosen by the AudioType enum, or a string looked up against AudioType's
 * type values. Each play creates its own MediaPlayer and frees it from the completion or error
 * listener, so callers keep no reference. Speech goes through a new iFlytek SpeechSynthesizer per
 * call, with any failure swallowed.
 */
package com.quarinex.common.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import toast.ToastUtils;

import com.iflytek.cloud.SpeechSynthesizer;
import com.quarinex.basic.app.UVBaseApplication;
import com.daldenia.component.R;

import java.io.IOException;

/**
 * 音频播放
 */
public class LSMediaPlayerUtils {
    /**
     * Linear search over AudioType for the constant whose type equals the argument; -1 marks no
     * match, which playAudioByType checks for.
     */
    private static int findAudioResource(String type) {
        AudioType[] values = AudioType.values();
        for (AudioType audioType : values) {
            if (audioType.getType().equals(type)) {
                return audioType.getAudioRes();
            }
        }

        return -1;
    }

    /**
     * Only names at the root of the assets folder are listed, so a name containing a subfolder
     * path never matches; a listing IOException also yields false.
     */
    public static boolean isAssetExists(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        try {
            String[] list = assetManager.list("");
            for (String l : list) {
                if (TextUtils.equals(fileName, l)) {
                    return true;
                }
            }
        } catch (IOException e) {
        }
        return false;
    }

    /**
     * type is used directly as an asset file name; returns true once async preparation has
     * started, not when sound actually plays.
     */
    public static boolean playAsset(String type) {
        if (!isAssetExists(UVBaseApplication.instance, type)) {
            return false;
        }
        final MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor afd = UVBaseApplication.instance.getAssets().openFd(type);
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
        } catch (IOException e) {
            // The player is released here because no listener has been attached yet to free it
            // later.
            mediaPlayer.release();
            return false;
        }
        // Preparation runs asynchronously, and playback starts from the prepared listener rather
        // than right after this call.
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                mediaPlayer.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                mp.release();
            }
        });
        // Returning false makes MediaPlayer call the completion listener after an error, so that
        // listener's release also covers failures.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        return true;
    }

    /**
     * Empty text and a null synthesizer return silently; catching Throwable keeps SDK failures
     * from reaching the caller.
     */
    public static void speakText(Context context, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(context, null);
            if (mTts == null) {
                return;
            }
            mTts.setParameter("voice_name", "nannan");
            mTts.setParameter("speed", "70");
            mTts.setParameter("volume", "100");
            mTts.setParameter("engine_type", "cloud");
            mTts.startSpeaking(content, null);
        } catch (Throwable e) {
        }
    }

    /**
     * MediaPlayer.create prepares the raw resource synchronously, so start can follow immediately.
     */
    public static void playAudio(Context context, AudioType audioType) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, audioType.getAudioRes());
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                mp.release();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error handled, so the completion listener is not called
                // and this release is the only one.
                mp.release();
                return true;
            }
        });
    }

    public static void playAudioByType(Context context, String type) {
        int audioRes = findAudioResource(type);
        // An unknown type shows a toast and plays nothing.
        if (audioRes == -1) {
            ToastUtils.showToast(context, "播报类型不存在");
            return;
        }
        MediaPlayer mediaPlayer = MediaPlayer.create(context, findAudioResource(type));
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                mp.release();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.release();
                return true;
            }
        });
    }

    /**
     * Maps a string type to a raw audio resource; the setters change the shared enum constant for
     * every user in the process.
     */
    public enum AudioType {
        SUCCESS("success", R.raw.ls_audio_success), ERROR("error", R.raw.ls_audio_error);
        private String type;
        private int audioRes;

        AudioType(String type, int audioRes) {
            this.type = type;
            this.audioRes = audioRes;
        }

        public int getAudioRes() {
            return audioRes;
        }

        public String getType() {
            return type;
        }

        public void setAudioRes(int audioRes) {
            this.audioRes = audioRes;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
