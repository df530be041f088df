package flutter.bridge;

/**
 * Handle that can be removed.
 */
public interface Removable {
    /**
     * Remove it.
     */
    void remove();
}
