/*
 * Caches a Bitmap by converting it to bytes with CacheUtils and storing them through a
 * ByteArrayConverter; reading reverses that path.
 */
package cache.entry;

import android.graphics.Bitmap;

import cache.converter.ByteArrayConverter;

import com.quarinex.component.cache.cacher.CacheUtils;
import com.quarinex.component.cache.cacher.library.DiskCache.CacheEditor;

import java.io.InputStream;

public class BitmapCacheEntry extends BaseCacheEntry<Bitmap> {
    private ByteArrayConverter codec = new ByteArrayConverter();

    public BitmapCacheEntry(String key) {
        this(key, null);
    }

    public BitmapCacheEntry(String key, Bitmap value) {
        super(key, value);
    }

    @Override
    public boolean readFrom(InputStream in) {
        byte[] result = codec.read(in);
        // A null read fails without touching value.
        if (result == null) {
            return false;
        }

        value = CacheUtils.bytesToBitmap(result);

        // Bytes that do not decode to a bitmap fail the read and leave value null.
        return value != null;
    }

    @Override
    public void write(CacheEditor editor) {
        if (codec != null) {
            codec.write(editor, CacheUtils.bitmapToBytes(value));
        }
    }
}
