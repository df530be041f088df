/*
 * Lifecycle hooks for a holder at a position: bind, unbind, attach, detach, and recycle failure,
 * which returns a boolean.
 */
package fastadapter.callback;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemHolderCallback {

    boolean onFailedToRecycle(RecyclerView.ViewHolder holder, int position);

    void unbindItem(RecyclerView.ViewHolder holder, int position);

    void onViewAttached(RecyclerView.ViewHolder holder, int position);

    void onViewDetached(RecyclerView.ViewHolder holder, int position);

    void bindItem(RecyclerView.ViewHolder holder, int position);
}
