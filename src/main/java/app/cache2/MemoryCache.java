package app.cache2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import engine.Resource;

/**
 * Memory cache of resources keyed by Key. Implementations report resources they drop through
 * ResourceRemovedListener.
 */
public interface MemoryCache {
    /**
     * Adds the given resource to the cache under the given key.
     *
     * @param key      The key to add the new object under
     * @param resource The new resource to add
     * @return A resource that was removed from the cache, or {@code null}
     */
    @Nullable
    Resource<?> put(@NonNull Key key, @Nullable Resource<?> resource);

    /**
     * Level is a ComponentCallbacks2 trim level, which is what LruBitmapCache compares it against.
     */
    void trimMemory(int level);

    void clearMemory();

    /**
     * Removes the resource stored under the given key and returns it, or {@code null} if nothing
     * was removed.
     */
    @Nullable
    Resource<?> remove(@NonNull Key key);

    long getCurrentSize();

    long getMaxSize();

    void setResourceRemovedListener(@NonNull ResourceRemovedListener listener);

    void setSizeMultiplier(float multiplier);

    interface ResourceRemovedListener {
        void onResourceRemoved(@NonNull Resource<?> removed);
    }
}
