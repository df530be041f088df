/*
 * Static helpers that connect Flutter pieces to the shared FlutterManager singleton: handlers are
 * added to or removed from it, and plugins listed by its PluginRegistrant are installed into a
 * given engine. registerPlugins reads the registrant at call time, so it must be set on
 * FlutterManager before an engine is passed in, or no plugins are added.
 */
package app.flutter2;

import app.flutter.FlutterHandler;
import app.flutter.FlutterManager;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.List;

/**
 * Flutter插件注册器
 **/
public class FlutterRegistrant {

    /**
     * Not instantiable; every member is static.
     */
    private FlutterRegistrant() {
    }

    public static void registerListener(FlutterHandler flutterHandler) {
        FlutterManager.getInstance().addFlutterHandler(flutterHandler);
    }

    public static void unregisterListener(FlutterHandler flutterHandler) {
        FlutterManager.getInstance().removeFlutterHandler(flutterHandler);
    }

    public static void registerPlugins(FlutterEngine flutterEngine) {
        PluginRegistrant pluginRegistrant = FlutterManager.getInstance().getPluginRegistrant();
        if (pluginRegistrant != null) {
            List<FlutterChannelPlugin> plugins = pluginRegistrant.getPlugins();
            // A missing registrant, a null list or an empty list all leave the engine untouched.
            if (plugins != null && !plugins.isEmpty()) {
                for (FlutterChannelPlugin plugin : plugins) {
                    // Adding a plugin to the engine's registry makes Flutter call its
                    // onAttachedToEngine with the engine binding.
                    flutterEngine.getPlugins().add(plugin);
                }
            }
        }
    }

}
