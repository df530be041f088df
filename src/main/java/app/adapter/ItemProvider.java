/*
 * Gives indexed access to items: lookup by position, item count and reverse lookup.
 */
package app.adapter;

public interface ItemProvider<T> {
    T getItem(int position);

    int getItemsCount();

    int indexOf(T item);
}
