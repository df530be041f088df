/*
 * Map holding at most 10 entries: inserting an eleventh removes the earliest inserted one, since
 * insertion order is kept.
 */
package com.taobao.accs.net;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseConnection$1 extends LinkedHashMap {
    public final BaseConnection connection;

    public BaseConnection$1(BaseConnection baseConnection) {
        this.connection = baseConnection;
    }

    @Override // java.util.LinkedHashMap
    public boolean removeEldestEntry(Map.Entry eldest) {
        return size() > 10;
    }
}
