/*
 * Forwards RecyclerView holder lifecycle events to the library's ViewHolder, using the holder's
 * view tags as shared state. bindItem fetches the item at the position from the adapter stored in
 * one tag and saves it in an item tag. The attach, detach, recycle-failure and unbind calls act
 * only when that item tag is set. Holders of other types are ignored.
 */
package fastadapter.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.adapter.adapters.AbsFastAdapter;
import com.quarinex.adapter.holder.ItemBinder;
import com.quarinex.adapter.holder.ViewHolder;
import com.quarinex.component.R;

public class DefaultItemHolderCallback<Model> implements ItemHolderCallback {

    @Override
    public boolean onFailedToRecycle(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            Object item = holder.itemView.getTag(R.id.fastadapter_item);
            if (item != null) {
                return vh.onFailedToRecycle(item);
            }
        }
        // Returns false when the holder is not a ViewHolder or has no bound item.
        return false;
    }

    @Override
    public void unbindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ItemBinder vh = (ViewHolder) holder;
            Object item = holder.itemView.getTag(R.id.fastadapter_item);
            if (item != null) {
                vh.unbindItem(item);
                // Both tags are cleared, so later events skip this holder, and bindItem does
                // nothing until the adapter tag is set again.
                holder.itemView.setTag(R.id.fastadapter_item, null);
                holder.itemView.setTag(R.id.fastadapter_item_adapter, null);
            }
        }
    }

    @Override
    public void onViewAttached(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            Object item = holder.itemView.getTag(R.id.fastadapter_item);
            if (item != null) {
                vh.onViewAttached(item);
            }
        }
    }

    @Override
    public void onViewDetached(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = (ViewHolder) holder;
            Object item = holder.itemView.getTag(R.id.fastadapter_item);
            if (item != null) {
                vh.onViewDetached(item);
            }
        }

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ItemBinder vh = (ViewHolder) holder;
            // Without an AbsFastAdapter under this tag, nothing is bound and the item tag keeps
            // its old value.
            Object tag = holder.itemView.getTag(R.id.fastadapter_item_adapter);
            if (tag instanceof AbsFastAdapter) {
                AbsFastAdapter<Model> fastAdapter = (AbsFastAdapter) tag;
                Model item = fastAdapter.getItem(position);
                if (item != null) {
                    vh.bindItem(item);
                    holder.itemView.setTag(R.id.fastadapter_item, item);
                }
            }
        }
    }

}
