package host;

/**
 * The product-pool choosing screen, as seen by its tab fragments, dialogs and row holders: it
 * keeps the one list of chosen goods. select and unselect return false when the host refuses
 * the change (for example when the most goods allowed are already chosen).
 */
public interface PTNewProductHost {

    boolean select(Object o);

    boolean unselect(Object o);

    boolean isSelected(Object o);

    /** Same as {@link #select(Object)}. */
    default boolean addSelected(Object o) {
        return select(o);
    }

    /** Same as {@link #unselect(Object)}. */
    default boolean removeSelected(Object o) {
        return unselect(o);
    }
}
