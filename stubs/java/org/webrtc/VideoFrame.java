/* Stand-in for the WebRTC Java API (org.webrtc, not served in the version the app used): only VideoFrame.TextureBuffer, which the live stream callbacks pass on. */
package org.webrtc;

import android.graphics.Matrix;

public class VideoFrame {
    /** A frame held in an OpenGL texture. */
    public interface TextureBuffer {
        enum Type {
            OES, RGB
        }

        Type getType();

        int getTextureId();

        Matrix getTransformMatrix();

        int getWidth();

        int getHeight();
    }

    private final TextureBuffer buffer;
    private final int rotation;
    private final long timestampNs;

    public VideoFrame(TextureBuffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public TextureBuffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }
}
