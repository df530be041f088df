/*
 * Caches a JSONObject as its string form through a StringConverter, encrypting it under the
 * entry's key when an encryptor is set. Reading decrypts the text and parses it back.
 */
package cache.entry;

import android.text.TextUtils;

import cache.converter.StringConverter;

import com.quarinex.component.cache.cacher.library.DiskCache.CacheEditor;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCacheEntry extends EncryptableCacheEntry<JSONObject> {

    private StringConverter codec = new StringConverter();

    public JsonCacheEntry(String key) {
        this(key, null);
    }

    public JsonCacheEntry(String key, JSONObject value) {
        super(key, value);
    }

    @Override
    public boolean readFrom(InputStream in) {
        String result = null;
        if (codec != null) {
            result = codec.read(in);
        }
        // Decryption is skipped for empty text, which then fails the read below.
        if (encryptor != null && !TextUtils.isEmpty(result)) {
            result = encryptor.decrypt(getKey(), result);
        }
        // Unparseable text prints a stack trace and fails the read, keeping the previous value.
        if (codec != null && !TextUtils.isEmpty(result)) {
            try {
                value = new JSONObject(result);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void write(CacheEditor editor) {
        if (codec != null) {
            // value must be non-null here, since toString is called on it.
            String result = value.toString();
            if (encryptor != null) {
                result = encryptor.encrypt(getKey(), result);
            }
            codec.write(editor, result);
        }
    }
}
