package event;

/**
 * Posted on the event bus to set the aspect ratio (x : y) of the next picture crop on the poster
 * screens.
 */
public class CropAspectEvent {

    private int aspectX;
    private int aspectY;

    public CropAspectEvent() {
    }

    public CropAspectEvent(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }
}
