/* Stand-in for the Flutter engine embedding (io.flutter; not served by any registry). There is no
 * Flutter engine in this build, so no Dart code runs:
 * the registrant the Flutter tooling generates from the Dart project's plugins. Of those, the
 * app's own bridge plugin (app.flutter.FlutterBridgePlugin, with its method, message and image
 * channels) is in this build; it is registered on each engine, as the generated registrant does. */
package io.flutter.plugins;

import app.flutter.FlutterBridgePlugin;
import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {

    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new FlutterBridgePlugin());
    }
}
