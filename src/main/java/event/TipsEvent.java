package event;

/**
 * Shows or hides the corner badge of the official account's "my" page.
 */
public class TipsEvent {
    private boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
