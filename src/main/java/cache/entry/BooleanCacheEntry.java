/*
 * Caches a Boolean as the text 1 or 0 through a StringConverter, encrypting it under the entry's
 * key when an encryptor is set.
 */
package cache.entry;

import android.text.TextUtils;

import cache.converter.StringConverter;

import com.quarinex.component.cache.cacher.library.DiskCache.CacheEditor;

import java.io.InputStream;

public class BooleanCacheEntry extends EncryptableCacheEntry<Boolean>{

    private StringConverter codec = new StringConverter();

    public BooleanCacheEntry(String key) {
        // The entry holds false until a read succeeds.
        this(key, false);
    }

    public BooleanCacheEntry(String key, Boolean value) {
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
                // Stored as 1 or 0. Any other integer reads as false, and non-numeric text fails
                // the read.
                try {
                    value = Integer.parseInt(result) == 1;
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
            // value must be non-null here, because it is unboxed.
            String result = String.valueOf(value ? 1 : 0);
            if (encryptor != null) {
                // Encryption is keyed by getKey(), so a later read must use the same key and
                // encryptor to decrypt the text.
                result = encryptor.encrypt(getKey(), result);
            }

            codec.write(editor, result);
        }
    }
}
