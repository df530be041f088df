package callback;

/**
 * Result of the poster text edit dialogs: the dialog calls {@link #onConfirm(String)} with the
 * text entered, or {@link #onCancel()}. Views implement the result as onConfirm or as
 * onTextChanged; onConfirm hands on to onTextChanged.
 */
public interface TextEditCallback {

    default void onConfirm(String text) {
        onTextChanged(text);
    }

    /** Same as {@link #onConfirm(String)}. */
    default void onTextChanged(String text) {
    }

    void onCancel();
}
