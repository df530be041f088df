/*
 * Caches any Serializable value through a SerializableConverter, with no encryption step.
 */
package cache.entry;

import cache.converter.SerializableConverter;

import com.quarinex.component.cache.cacher.library.DiskCache.CacheEditor;

import java.io.InputStream;
import java.io.Serializable;

public class SerializableCacheEntry extends BaseCacheEntry<Serializable> {

    private SerializableConverter codec = new SerializableConverter();

    public SerializableCacheEntry(String key) {
        this(key, null);
    }

    public SerializableCacheEntry(String key, Serializable value) {
        super(key, value);
    }

    @Override
    public boolean readFrom(InputStream in) {
        if (codec != null) {
            value = codec.read(in);
        }
        // A null result from the converter fails the read and also overwrites any earlier value
        // with null.
        return value != null;
    }

    @Override
    public void write(CacheEditor editor) {
        if (codec != null) {
            codec.write(editor, value);
        }
    }

}
