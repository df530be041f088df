package cache.entry;

import com.quarinex.component.cache.cacher.encrypt.Encryptor;

/**
 * Adds an optional Encryptor to a cache entry; subclasses encrypt and decrypt their stored text
 * with it when it is set, and store plain text while it is null.
 */
public abstract class EncryptableCacheEntry<T> extends BaseCacheEntry<T> {

    public Encryptor encryptor;

    public EncryptableCacheEntry(String key, T value) {
        super(key, value);
    }

    public void setEncrypt(Encryptor encryptor) {
        this.encryptor = encryptor;
    }
}
