package callback;

/**
 * Answer of a confirm dialog. Implement the one you need: onConfirm (or its other name
 * onDiscardConfirmed) for the confirm button, onCancel for the cancel button.
 */
public interface ConfirmCallback {

    default void onConfirm() {
        onDiscardConfirmed();
    }

    default void onDiscardConfirmed() {
    }

    default void onCancel() {
    }
}
