/*
 * Caches a String through a StringConverter, encrypting it under the entry's key when an encryptor
 * is set.
 */
package cache.entry;

import android.text.TextUtils;

import cache.converter.StringConverter;

import com.quarinex.component.cache.cacher.library.DiskCache.CacheEditor;

import java.io.InputStream;

public class StringCacheEntry extends EncryptableCacheEntry<String> {

    private StringConverter codec = new StringConverter();

    public StringCacheEntry(String key) {
        this(key, null);
    }

    public StringCacheEntry(String key, String value) {
        super(key, value);
    }

    @Override
    public boolean readFrom(InputStream in) {
        if (codec != null) {
            value = codec.read(in);
        }
        if (encryptor != null) {
            // Unlike the other entries, decryption runs even when the read returned null or empty
            // text, and that value is passed to the encryptor unchanged.
            value = encryptor.decrypt(getKey(), value);
        }
        // An empty string counts as a failed read, even though it was stored.
        return !TextUtils.isEmpty(value);
    }

    @Override
    public void write(CacheEditor editor) {
        if (codec != null) {
            String result = value;
            if (encryptor != null) {
                result = encryptor.encrypt(getKey(), result);
            }
            codec.write(editor, result);
        }
    }

}
