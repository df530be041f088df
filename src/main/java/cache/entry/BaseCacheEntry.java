/*
 * Stores a cache entry's key and value in public mutable fields and implements the accessor part
 * of CacheEntry, leaving reading and writing to subclasses.
 */
package cache.entry;

public abstract class BaseCacheEntry<T> implements CacheEntry<T>{
    public String key;
    public T value;

    public BaseCacheEntry(String key, T value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public T getValue() {
        return value;
    }
}
