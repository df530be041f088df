package app.flutter2;

import java.util.List;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Supplies the plugins the app attaches to each Flutter engine: the generated ones (registerWith)
 * and the app's own channel plugins (getPlugins).
 */
public interface PluginRegistrant {

    void registerWith(FlutterEngine flutterEngine);

    /** the app's channel plugins (FlutterChannelPlugin instances) */
    @SuppressWarnings("rawtypes")
    List getPlugins();
}
