/*
 * Handles an item long click, given a possibly null view, the adapter, the item and its position,
 * and returns a boolean.
 */
package fastadapter.callback;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public interface ItemLongClickListener<Model> {
    boolean onItemLongClick(@Nullable View v, RecyclerView.Adapter adapter, Model item, int position);
}
