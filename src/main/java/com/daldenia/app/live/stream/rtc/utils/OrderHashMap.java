/*
 * Keeps a HashMap together with a list of its values in the order they were put, so callers can
 * read the values in order. Both put methods route through the three-argument put, and clear and
 * remove update the list as well. The list getters hand out copies.
 */
package com.daldenia.app.live.stream.rtc.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class OrderHashMap<K, V> extends HashMap<K, V> {

    private List<V> mOrderedValues;

    public OrderHashMap() {
        super();
        mOrderedValues = new LinkedList<>();
    }

    @Override
    public void clear() {
        mOrderedValues.clear();
        super.clear();
    }

    public List<V> getOrderedValues() {
        return new ArrayList<>(mOrderedValues);
    }

    /**
     * Example: put(a,x), then put(b,y), then put(c,z,true) gives the ordered values [z,x,y].
     */
    public V put(K k, V v, boolean first) {
        // Drops the value now stored under k, and any equal copy of v, so the list matches the map
        // and holds v only once.
        mOrderedValues.remove(get(k));
        mOrderedValues.remove(v);
        if (first) {
            mOrderedValues.add(0, v);
        } else {
            mOrderedValues.add(v);
        }
        return super.put(k, v);
    }

    @Override
    public V put(K k, V v) {
        return put(k, v, false);
    }

    @Override
    public V remove(Object key) {
        V v = super.remove(key);
        mOrderedValues.remove(v);
        return v;
    }

    public List<V> getOrderedValues(V excludeV) {
        LinkedList<V> list = new LinkedList<>(mOrderedValues);
        list.remove(excludeV);
        return list;
    }
}
