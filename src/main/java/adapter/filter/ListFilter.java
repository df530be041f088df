/*
 * Filters an ItemCollection's data on a background thread and writes the matches back into that
 * same collection. On the first call with a non-empty constraint, performFiltering copies the
 * collection's current list into originalList, and later calls filter from that copy rather than
 * from the adapter's already-filtered list. publishResults then replaces the adapter's list with
 * the result. An empty constraint restores the full copy. An optional ItemFilter decides which
 * items match, and an optional FilterResultListener is told when the filter resets and when
 * results are published.
 */
package adapter.filter;

import android.widget.Filter;

import com.quarinex.adapter.adapters.ItemCollection;

import fastadapter.callback.FilterResultListener;
import fastadapter.callback.ItemFilter;

import java.util.ArrayList;
import java.util.List;

public class ListFilter<Model> extends Filter {

    /**
     * Guards reads and the one-time write of originalList, because filtering and publishing can
     * run on different threads.
     */
    private final Object lock = new Object();

    private ItemCollection<Model> adapter;

    /**
     * Stays null until a non-empty constraint is first filtered, and is not refreshed afterwards
     * in this class, so later changes to the adapter's list are not seen by filtering.
     */
    private List<Model> originalList = null;

    private ItemFilter<Model> modelFilter;

    private FilterResultListener<Model> itemFilterListener;

    private CharSequence constraint;

    public ListFilter(ItemCollection<Model> adapter) {
        this.adapter = adapter;
    }

    public ListFilter<Model> setModelFilter(ItemFilter<Model> filter) {
        this.modelFilter = filter;
        return this;
    }

    public ListFilter<Model> setItemFilterListener(FilterResultListener<Model> itemFilterListener) {
        this.itemFilterListener = itemFilterListener;
        return this;
    }

    public CharSequence getConstraint() {
        return constraint;
    }

    /**
     * 执行过滤动作
     */
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();

        // Before any copy exists, an empty constraint has nothing to restore, so the results are
        // returned with null values, and publishResults leaves the adapter alone.
        if (originalList == null && (constraint == null || constraint.length() == 0)) {
            return filterResults;
        }
        this.constraint = constraint;
        if (originalList == null) {
            synchronized (lock) {
                originalList = new ArrayList<>(adapter.getDataList());
            }
        }
        if (constraint == null || constraint.length() == 0) {
            ArrayList<Model> list;
            synchronized (lock) {
                // Returns a fresh list, so the adapter never holds the snapshot itself.
                list = new ArrayList<>(originalList);
            }

            filterResults.values = list;
            filterResults.count = list.size();

            if (itemFilterListener != null) {
                itemFilterListener.resetFilter();
            }

        } else {
            List<Model> filteredItems = new ArrayList<>();
            ArrayList<Model> list;
            synchronized (lock) {
                list = new ArrayList<>(originalList);
            }
            if (modelFilter != null) {
                for (Model item : list) {
                    if (modelFilter.matches(item, constraint)) {
                        filteredItems.add(item);
                    }
                }
            } else {
                // With no model filter, every item matches any constraint.
                filteredItems = list;
            }
            filterResults.values = filteredItems;
            filterResults.count = filteredItems.size();
        }

        return filterResults;
    }


    /**
     * 发布过滤结果
     */
    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        if (results.values != null) {
            adapter.setNewList((List<Model>) results.values);
        }

        // The listener hears nothing until a copy has been taken.
        if (itemFilterListener != null && originalList != null) {
            itemFilterListener.publishResults(constraint, (List<Model>) results.values);
        }
    }
}
