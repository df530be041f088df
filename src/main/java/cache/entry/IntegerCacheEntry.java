/*
 * Caches an Integer as decimal text through a StringConverter, encrypting it under the entry's key
 * when an encryptor is set.
 */
package cache.entry;

import android.text.TextUtils;

import cache.converter.StringConverter;

import com.quarinex.component.cache.cacher.library.DiskCache.CacheEditor;

import java.io.InputStream;

public class IntegerCacheEntry extends EncryptableCacheEntry<Integer>{

    private StringConverter codec = new StringConverter();

    public IntegerCacheEntry(String key) {
        // -1 is the value held until a read succeeds.
        this(key, -1);
    }

    public IntegerCacheEntry(String key, Integer value) {
        super(key, value);
    }

    @Override
    public boolean readFrom(InputStream in) {
        if (codec != null) {
            String result = codec.read(in);
            // Empty text skips decryption and then fails the read.
            if (encryptor != null && !TextUtils.isEmpty(result)) {
                result = encryptor.decrypt(getKey(), result);
            }
            if (!TextUtils.isEmpty(result)) {
                // Non-numeric decrypted text fails the read.
                try {
                    value = Integer.parseInt(result);
                } catch (NumberFormatException e) {
                    return false;
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public void write(CacheEditor editor) {
        if (codec != null) {
            // A null value is written as the text "null", which parseInt rejects on a later read.
            String result = String.valueOf(value);
            if (encryptor != null) {
                // Keyed by getKey(), so the matching readFrom must decrypt with the same key.
                result = encryptor.encrypt(getKey(), result);
            }

            codec.write(editor, result);
        }

    }
}
