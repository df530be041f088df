/*
 * Reads a cached value from a stream and writes one through an editor.
 */
package cache.converter;

import com.quarinex.component.cache.cacher.library.DiskCache.CacheEditor;

import java.io.InputStream;

public interface CacheConverter<T> {
    T read(InputStream in);

    void write(CacheEditor editor, T data);
}
