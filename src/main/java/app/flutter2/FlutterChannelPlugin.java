/*
 * Base Flutter plugin that holds one channel of any type T plus the application Context taken when
 * the engine attaches. Whoever creates the channel assigns it to the public field. On detach the
 * plugin clears the handler that matches the channel's runtime type, then drops both references,
 * so both fields are null after detachment.
 */
package app.flutter2;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

public class FlutterChannelPlugin<T> implements FlutterPlugin {

    public Context context;
    public T channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Only MethodChannel, BasicMessageChannel and EventChannel get their handlers cleared; a
        // channel of any other type, or null, skips this chain and is just released below.
        if (channel instanceof MethodChannel) {
            ((MethodChannel) channel).setMethodCallHandler(null);
        } else if (channel instanceof BasicMessageChannel) {
            ((BasicMessageChannel<?>) channel).setMessageHandler(null);
        } else if (channel instanceof EventChannel) {
            ((EventChannel) channel).setStreamHandler(null);
        }
        // Cleared after the handler, so a later attach starts with no channel until one is
        // assigned again; context stays null until the next onAttachedToEngine.
        channel = null;
        context = null;
    }
}
