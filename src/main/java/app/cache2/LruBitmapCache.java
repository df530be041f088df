/*
 * Size-bounded LRU memory cache of resources keyed by Glide keys, where each entry weighs as much
 * as the resource's own reported size. Memory-pressure levels either empty the cache or halve it.
 * Evicted entries are passed to the removal listener when one is set.
 */
package app.cache2;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import engine.Resource;
import lru.LruCache;

public class LruBitmapCache extends LruCache<Key, Resource<?>>
        implements MemoryCache {
    private ResourceRemovedListener resourceRemovedListener;

    public LruBitmapCache(long size) {
        super(size);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void trimMemory(int level) {
        // The trim constants rise with severity, so these checks compare with >=. Levels below
        // UI_HIDDEN, other than RUNNING_CRITICAL, leave the cache untouched.
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            // Drop the whole cache.
            clearMemory();
        } else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            // Shrink to half of the maximum size.
            trimToSize(getMaxSize() / 2);
        }
    }

    @Override
    public int getSize(@Nullable Resource<?> item) {
        // A null entry falls back to the base cache's default weight.
        if (item == null) {
            return super.getSize(null);
        }
        return item.getSize();
    }

    @Override
    public void onItemEvicted(@NonNull Key key, @Nullable Resource<?> oldValue) {
        ResourceRemovedListener listener = resourceRemovedListener;
        // Nothing is reported when no listener is registered or the evicted value is null.
        if (listener != null && oldValue != null) {
            listener.onResourceRemoved(oldValue);
        }
    }

    @Override
    public void setResourceRemovedListener(@NonNull ResourceRemovedListener listener) {
        resourceRemovedListener = listener;
    }
}
