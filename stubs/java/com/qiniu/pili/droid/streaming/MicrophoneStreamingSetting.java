/* Stand-in for the Qiniu PLDroidMediaStreaming SDK (com.qiniu.pili.droid.streaming, not served by any registry): only the members the live push code calls. */
package com.qiniu.pili.droid.streaming;

import android.media.AudioFormat;

public class MicrophoneStreamingSetting {
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private boolean bluetoothSCOEnabled;

    public MicrophoneStreamingSetting setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
        return this;
    }

    public MicrophoneStreamingSetting setBluetoothSCOEnabled(boolean enabled) {
        this.bluetoothSCOEnabled = enabled;
        return this;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public boolean isBluetoothSCOEnabled() {
        return bluetoothSCOEnabled;
    }
}
