/*
 * Decides whether one item matches a constraint, which may be null.
 */
package fastadapter.callback;

import androidx.annotation.Nullable;

public interface ItemFilter<Model> {
    boolean matches(Model item, @Nullable CharSequence constraint);
}
