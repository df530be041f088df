/*
 * Static map from generated integer ids to a_2 listeners, with every access guarded by a lock on
 * the map. addListener returns the id that later getListener or removeListener calls use.
 */
package app.listener3;

import android.annotation.SuppressLint;

import com.landicorp.android.eptapi.listener.a_2;

import java.util.HashMap;

/**
 * 监听类
 *
 */
public class ListenerRegistry {
    private static int nextId = 1;

    @SuppressLint("UseSparseArrays")
    private static HashMap<Integer, a_2> listeners = new HashMap<Integer, a_2>();

    public static void clearListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    public static a_2 getListener(int id) {
        synchronized (listeners) {
            return listeners.get(id);
        }
    }

    public static a_2 removeListener(int id) {
        synchronized (listeners) {
            return listeners.remove(id);
        }
    }

    public static int addListener(a_2 listener) {
        synchronized (listeners) {
            // Zero is never issued. Once nextId passes Integer.MAX_VALUE it overflows into
            // negative values, and on reaching 0 it restarts at 1.
            if (nextId == 0) {
                nextId = 1;
            }
            listeners.put(nextId, listener);
            return nextId++;
        }
    }
}
