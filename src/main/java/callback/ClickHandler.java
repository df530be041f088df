package callback;

import android.view.View;

/**
 * Click listener of the data-binding classes: each bound view gets one with a fixed source id,
 * and a click hands that id to the binding's callback, which dispatches it to the click variable.
 * The bindings name the callback method in several ways (_internalCallbackOnClick,
 * onClickCallback, onCallbackClick); each name hands on to the next, so whichever one a binding
 * overrides receives the click.
 */
public final class ClickHandler implements View.OnClickListener {

    public final ClickCallback callback;
    public final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(sourceId, view);
    }

    /** Receives the source id of the clicked view. */
    public interface ClickCallback {
        default void _internalCallbackOnClick(int sourceId, View view) {
            onClickCallback(sourceId, view);
        }

        default void onClickCallback(int sourceId, View view) {
            onCallbackClick(sourceId, view);
        }

        default void onCallbackClick(int sourceId, View view) {
        }
    }
}
