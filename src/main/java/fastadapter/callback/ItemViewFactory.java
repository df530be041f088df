/*
 * Gives a layout resource and a view type per position, creates holders for a view type, and
 * decorates existing ones.
 */
package fastadapter.callback;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public interface ItemViewFactory {
    @LayoutRes
    int getLayoutRes();

    int getItemType(int position);

    RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    RecyclerView.ViewHolder decorateViewHolder(RecyclerView.ViewHolder viewHolder);
}
