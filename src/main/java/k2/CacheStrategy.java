package k2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * How a loaded image is kept on disk. DEFAULT lets Glide choose (its AUTOMATIC strategy).
 */
public enum CacheStrategy {
    DEFAULT(DiskCacheStrategy.AUTOMATIC);

    private final DiskCacheStrategy diskCacheStrategy;

    CacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
    }

    public DiskCacheStrategy toDiskCacheStrategy() {
        return diskCacheStrategy;
    }
}
