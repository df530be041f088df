package cache.entry;

import com.quarinex.component.cache.cacher.library.DiskCache.CacheEditor;

import java.io.InputStream;

/**
 * Contract for a keyed cache value that loads itself from an input stream, returning whether that
 * worked, and saves itself through a disk-cache editor.
 */
public interface CacheEntry<T>{
    String getKey();

    T getValue();

    void setKey(String key);

    void setValue(T value);

    boolean readFrom(InputStream in);

    void write(CacheEditor editor);
}
