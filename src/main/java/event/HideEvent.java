package event;

/**
 * Posted by the works list when it holds items: the empty hint of the "my" page is hidden.
 */
public class HideEvent {
    private boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
