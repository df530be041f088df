/* Stand-in for FlutterBoost (com.idlefish.flutterboost; not served by any registry). There is no
 * Flutter engine in this build, so no Dart page runs: 
 * b_2 is the obfuscated name of FlutterBoost's own engine plugin; it is never attached here. */
package com.idlefish.flutterboost;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class b_2 implements FlutterPlugin {

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
