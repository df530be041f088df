package event;

/**
 * Posted by the posts list after a page: whether its empty hint is shown.
 */
public class EmptyStateEvent {
    private boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
