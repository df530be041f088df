package callback;

/**
 * The click listener some data-binding classes set on their views under this name: the same as
 * {@link ClickDispatchListener}, a click is handed to the binding with the view's source id.
 */
public class BindingListeners extends ClickDispatchListener {

    public BindingListeners(ClickListener callback, int sourceId) {
        super(callback, sourceId);
    }

    /** Receives the clicks of a binding's views (see {@link ClickDispatchListener.ClickCallback}). */
    public interface ClickListener extends ClickDispatchListener.ClickCallback {
    }
}
