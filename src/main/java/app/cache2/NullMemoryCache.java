/*
 * Memory cache that stores nothing. Each non-null put hands the resource straight to the removal
 * listener, as if it were evicted at once. Removals return null and both sizes report zero.
 */
package app.cache2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import engine.Resource;

public class NullMemoryCache implements MemoryCache {
    private ResourceRemovedListener listener;

    @Nullable
    @Override
    public Resource<?> put(@NonNull Key key, @Nullable Resource<?> resource) {
        // setResourceRemovedListener must be called before any non-null put, because the listener
        // field is used here without a null check.
        if (resource != null) {
            listener.onResourceRemoved(resource);
        }
        return null;
    }

    @Override
    public void setResourceRemovedListener(@NonNull ResourceRemovedListener listener) {
        this.listener = listener;
    }

    @Override
    public void trimMemory(int level) {
        // Do nothing.
    }

    @Override
    public void clearMemory() {
        // Do nothing.
    }

    @Nullable
    @Override
    public Resource<?> remove(@NonNull Key key) {
        return null;
    }

    @Override
    public long getCurrentSize() {
        return 0;
    }

    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void setSizeMultiplier(float multiplier) {
        // Do nothing.
    }
}
