/* Stand-in for the Qiniu PLDroidMediaStreaming SDK (com.qiniu.pili.droid.streaming, not served by any registry): only the members the live push code calls. */
package com.qiniu.pili.droid.streaming;

public interface StreamStatusCallback {
    void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus);
}
