/* Stand-in for the Qiniu PLDroidMediaStreaming SDK (com.qiniu.pili.droid.streaming, not served by any registry): only the members the live push code calls. */
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    UNKNOWN, PREPARING, READY, CONNECTING, STREAMING, SHUTDOWN, IOERROR, OPEN_CAMERA_FAIL, DISCONNECTED,
    INVALID_STREAMING_URL, UNAUTHORIZED_STREAMING_URL, CAMERA_SWITCHED, TORCH_INFO, SENDING_BUFFER_EMPTY,
    SENDING_BUFFER_FULL, SENDING_BUFFER_HAS_FEW_ITEMS, SENDING_BUFFER_HAS_MANY_ITEMS, AUDIO_RECORDING_FAIL
}
