/* Stand-in for the Flutter engine embedding (io.flutter; not served by any registry). There is no
 * Flutter engine in this build, so no Dart code runs:
 * an engine here is its plugin registry and its messenger. As Flutter does, a new engine registers
 * the plugins of GeneratedPluginRegistrant; plugins added are attached with the engine's context
 * and messenger. In place of Dart, dartInvoke / dartSend deliver a call or message to the channel's
 * native handler as a Dart page would, and sentToDart() lists what native code sent to Dart. */
package io.flutter.embedding.engine;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class FlutterEngine implements BinaryMessenger {

    private final Context context;
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final Map<String, Object> handlers = new ConcurrentHashMap<>();
    private final List<String> sent = new ArrayList<>();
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
        GeneratedPluginRegistrant.registerWith(this);
    }

    public PluginRegistry getPlugins() {
        return registry;
    }

    @Override
    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public synchronized void send(String channel, Object message) {
        if (message instanceof MethodCall) {
            MethodCall call = (MethodCall) message;
            sent.add(channel + " " + call.method + " " + call.arguments);
        } else {
            sent.add(channel + " " + message);
        }
    }

    /** what native code sent to the Dart side, oldest first: "channel method arguments" or "channel message" */
    public synchronized List<String> sentToDart() {
        return new ArrayList<>(sent);
    }

    /** a method call from Dart on a channel; notImplemented() when no native handler is bound to it */
    public void dartInvoke(String channel, String method, Object arguments, MethodChannel.Result result) {
        Object handler = handlers.get(channel);
        if (handler instanceof MethodChannel.MethodCallHandler) {
            ((MethodChannel.MethodCallHandler) handler).onMethodCall(new MethodCall(method, arguments), result);
        } else {
            result.notImplemented();
        }
    }

    /** a message from Dart on a channel; the reply is null when no native handler is bound to it */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void dartSend(String channel, Object message, BasicMessageChannel.Reply reply) {
        Object handler = handlers.get(channel);
        if (handler instanceof BasicMessageChannel.MessageHandler) {
            ((BasicMessageChannel.MessageHandler) handler).onMessage(message, reply);
        } else {
            reply.reply(null);
        }
    }
}
