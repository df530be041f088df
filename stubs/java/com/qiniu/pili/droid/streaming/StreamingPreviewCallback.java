/* Stand-in for the Qiniu PLDroidMediaStreaming SDK (com.qiniu.pili.droid.streaming, not served by any registry): only the members the live push code calls. */
package com.qiniu.pili.droid.streaming;

public interface StreamingPreviewCallback {
    boolean onPreviewFrame(byte[] data, int width, int height, int rotation, int fmt, long tsInNanoTime);
}
