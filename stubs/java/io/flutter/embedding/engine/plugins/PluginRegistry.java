/* Stand-in for the Flutter engine embedding (io.flutter; not served by any registry). There is no
 * Flutter engine in this build, so no Dart code runs: 
 * the plugins of an engine: add attaches a plugin (once per class), get finds it by class. */
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {

    void add(FlutterPlugin plugin);

    FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass);
}
