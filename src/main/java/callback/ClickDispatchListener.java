package callback;

import android.view.View;

/**
 * The click listener the data-binding classes set on their views: every view gets one with its
 * own source id, and a click is handed to the binding (the {@link ClickCallback}) with that id,
 * so one method of the binding serves all its clickable views.
 */
public class ClickDispatchListener implements View.OnClickListener {

    private final ClickCallback callback;
    private final int sourceId;

    public ClickDispatchListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(sourceId, view);
    }

    /**
     * Receives the clicks of a binding's views. The bindings implement this one method under
     * several names (_internalCallbackOnClick, onClick, handleClick, onViewClick,
     * onCallbackClick); each name hands on to the next, so whichever one a binding overrides gets
     * the click, and a binding that overrides none ignores it.
     */
    public interface ClickCallback {

        default void _internalCallbackOnClick(int sourceId, View view) {
            onClick(sourceId, view);
        }

        default void onClick(int sourceId, View view) {
            handleClick(sourceId, view);
        }

        default void handleClick(int sourceId, View view) {
            onViewClick(sourceId, view);
        }

        default void onViewClick(int sourceId, View view) {
            onCallbackClick(sourceId, view);
        }

        default void onCallbackClick(int sourceId, View view) {
        }
    }
}
