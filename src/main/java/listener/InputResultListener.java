package listener;

/**
 * Result of an input dialog (quantity, shelf number, storage location, remark). The dialogs call
 * {@link #onResult(String)} with the text entered, or {@link #onCancel()}. Callers implement the
 * result under one of several names (onResult, onInputResult, onConfirm, onInputConfirmed); each
 * name hands on to the next, so whichever one is overridden gets the text.
 */
public interface InputResultListener {

    default void onResult(String result) {
        onInputResult(result);
    }

    default void onInputResult(String result) {
        onConfirm(result);
    }

    default void onConfirm(String result) {
        onInputConfirmed(result);
    }

    default void onInputConfirmed(String result) {
    }

    void onCancel();
}
