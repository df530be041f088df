package com.quarinex.common.cookie;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's own cookies (name -> value) that go with its HTTP requests and into its web views.
 * Thread-safe; values put here replace earlier ones of the same name.
 */
public class CookieManager {

    private static final CookieManager INSTANCE = new CookieManager();

    private final Map<String, String> cookies = new LinkedHashMap<>();

    private CookieManager() {
    }

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String name, String value) {
        if (name == null) {
            return;
        }
        if (value == null) {
            cookies.remove(name);
        } else {
            cookies.put(name, value);
        }
    }

    /** a copy of the stored cookies */
    public synchronized Map<String, String> getCookies() {
        return new HashMap<>(cookies);
    }

    /**
     * A new mutable map with the given cookies and the stored ones; stored cookies win over given
     * ones of the same name.
     */
    public synchronized Map<String, String> mergeCookies(Map<String, String> given) {
        Map<String, String> merged = new HashMap<>();
        if (given != null) {
            merged.putAll(given);
        }
        merged.putAll(cookies);
        return merged;
    }
}
