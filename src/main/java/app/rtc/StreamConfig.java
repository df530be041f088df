/*
 * Plain holder for stream width, height, frame rate, bitrate and title, with getters and setters
 * over fields that are also public.
 */
package app.rtc;

public class StreamConfig {
    /**
     * The defaults are only constants; a new instance starts with width and height of 0 until
     * something assigns them.
     */
    public static final int DEFAULT_WIDTH = 1280;
    public static final int DEFAULT_HEIGHT = 720;
    public int width;
    public int height;
    public String streamTitle;
    public int fps;
    public int kbps;

    public int getFps() {
        return fps;
    }

    public int getHeight() {
        return height;
    }

    public int getKbps() {
        return kbps;
    }

    public String getStreamTitle() {
        return streamTitle;
    }

    public int getWidth() {
        return width;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setKbps(int kbps) {
        this.kbps = kbps;
    }

    public void setStreamTitle(String streamTitle) {
        this.streamTitle = streamTitle;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
