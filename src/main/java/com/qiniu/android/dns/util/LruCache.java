/*
 * Bounded map that evicts the least recently accessed entry once an insert leaves more than size
 * entries.
 */
package com.qiniu.android.dns.util;

import java.util.LinkedHashMap;

public final class LruCache<K, V> extends LinkedHashMap<K, V> {
    public int size;

    public LruCache() {
        this(256);
    }

    public LruCache(int n) {
        // Access order makes each read refresh an entry.
        super(n, 1.0f, true);
        size = n;
    }

    @Override
    public boolean removeEldestEntry(java.util.Map.Entry<K, V> kvEntry) {
        return size() > size;
    }
}
