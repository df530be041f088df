/*
 * Contract for a Context-bound cache of T, keyed by a uid and releasable.
 */
package app.cache;

import android.content.Context;

public interface CacheHandler<T> {

    void attach(Context context);

    void setKey(String uid);

    void release();

    T getCache();
}
