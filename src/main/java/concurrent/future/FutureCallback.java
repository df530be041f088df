/*
 * Two-way outcome callback: a nullable success result, or a failure Throwable.
 */
package concurrent.future;

import annotations.Beta;
import androidx.annotation.Nullable;

@Beta
public interface FutureCallback<V> {
    void onSuccess(@Nullable V result);

    void onFailure(Throwable t);
}
