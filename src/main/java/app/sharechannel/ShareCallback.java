package app.sharechannel;

/**
 * What a share channel tells the share panel that started it. The panel is a dialog fragment,
 * so {@link #dismiss()} is its own DialogFragment.dismiss().
 */
public interface ShareCallback {

    void onShareSuccess();

    void onShareFail();

    void onShareCancel();

    /** The share went through; the result is reported and the panel closes. */
    void onShareComplete();

    /** The user asked to close the panel without sharing. */
    void onCancelRequest();

    /** Closes the panel. */
    void dismiss();

    /**
     * The channel has done its part (for example it opened a poster screen or saved the file), so
     * the panel is no longer needed. By default it closes the panel.
     */
    default void onShareFinish() {
        dismiss();
    }
}
