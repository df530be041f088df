/*
 * Flutter embedding helpers: they convert a Bundle to a map, make unique ids, find a FlutterView
 * in a view tree and fetch a plugin from an engine. None of them throws on missing input; each
 * returns an empty map or null instead.
 */
package flutter.bridge;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.idlefish.flutterboost.b_2;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * FlutterBoost utils.
 *
 */
public class FlutterUtils {

    /**
     * Bundle to map.
     */
    public static Map<Object, Object> bundleToMap(Bundle bundle) {
        // Resolve the bundle params.
        Map<Object, Object> params = new HashMap<>();
        if (bundle != null && !bundle.keySet().isEmpty()) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof Bundle) {
                    // Nested bundles become nested maps through recursion; null values are
                    // dropped, so a key holding null is absent from the result.
                    params.put(key, bundleToMap(bundle.getBundle(key)));
                    continue;
                }
                if (value != null) {
                    params.put(key, value);
                }
            }
        }
        return params;
    }

    public static String uniqueId(String prefix) {
        // The prefix is appended after the UUID, giving a value like <uuid>_page.
        return UUID.randomUUID().toString() + "_" + prefix;
    }

    public static FlutterView findFlutterView(View view) {
        if (view instanceof FlutterView) {
            return (FlutterView) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The search is depth-first: the first FlutterView in child order wins, and null
                // means the tree has none.
                FlutterView flutterView = findFlutterView(group.getChildAt(i));
                if (flutterView != null) {
                    return flutterView;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    public static b_2 getPlugin(FlutterEngine engine) {
        if (engine != null) {
            try {
                // The class is loaded by name, so a missing class or a failed cast ends in the
                // catch and returns null.
                Class pluginClazz = Class.forName("com.idlefish.flutterboost.b");
                b_2 plugin = (b_2) engine.getPlugins().get(pluginClazz);
                return plugin;
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
