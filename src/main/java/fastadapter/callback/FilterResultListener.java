/*
 * Receives a filter's outcome: the constraint and matching items, or a reset.
 */
package fastadapter.callback;

import androidx.annotation.Nullable;

import java.util.List;

public interface FilterResultListener<Model> {
    void resetFilter();
    void publishResults(@Nullable CharSequence constraint, @Nullable List<Model> results);
}
