/* Stand-in for the Flutter engine embedding (io.flutter; not served by any registry). There is no
 * Flutter engine in this build, so no Dart code runs: 
 * an engine here is only its plugin registry; plugins added are attached with the engine's
 * context and messenger. */
package io.flutter.embedding.engine;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine implements BinaryMessenger {

    private final Context context;
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final PluginRegistry registry = new PluginRegistry() {
        @Override
        public void add(FlutterPlugin plugin) {
            if (plugin == null || plugins.containsKey(plugin.getClass())) {
                return;
            }
            plugins.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, FlutterEngine.this));
        }

        @Override
        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return plugins.get(pluginClass);
        }
    };

    public FlutterEngine(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public PluginRegistry getPlugins() {
        return registry;
    }
}
