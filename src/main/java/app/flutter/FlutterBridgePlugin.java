/*
 * Receives calls from Flutter and hands them to the native handlers kept in FlutterManager. On
 * attach it opens a JSON method channel, a JSON message channel and an image method channel using
 * the standard codec, and publishes the first two to FlutterManager so native code can send back.
 * Each incoming call walks the handler list from the end, so later-added handlers win, and stops
 * at the first that returns true; if none claims it, the caller gets notImplemented or a null
 * reply. Detaching unhooks the channels and clears the manager's references.
 */
package app.flutter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMessageCodec;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 接受flutter的method和message调用
 *
 */
public class FlutterBridgePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, BasicMessageChannel.MessageHandler<Object> {
    private MethodChannel methodChannel;
    private BasicMessageChannel<Object> messageChannel;

    /**
     * Kept separately so detach can unhook it; it is never given to FlutterManager, so native code
     * cannot send on it.
     */
    private MethodChannel imageChannel;

    private void setupImageChannel(BinaryMessenger messenger) {
        imageChannel = new MethodChannel(messenger, "com.retailo2o.app/image", StandardMethodCodec.INSTANCE);
        imageChannel.setMethodCallHandler(this);
    }

    private void setupChannels(Context context, BinaryMessenger messenger) {
        methodChannel = new MethodChannel(messenger, "com.retailo2o.app/method", JSONMethodCodec.INSTANCE);
        messageChannel = new BasicMessageChannel<>(messenger, "com.retailo2o.app/message", JSONMessageCodec.INSTANCE);
        methodChannel.setMethodCallHandler(this);
        messageChannel.setMessageHandler(this);
        // The image channel is registered with this same handler, so calls from either method
        // channel go through the one switch in onMethodCall.
        setupImageChannel(messenger);
        FlutterManager.getInstance().setChannels(methodChannel, messageChannel);
    }


    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        setupChannels(binding.getApplicationContext(), binding.getBinaryMessenger());
    }

    /**
     * Entry point for the older Registrar-based embedding; it builds a fresh plugin and wires the
     * same channels without the engine attach callback.
     */
    @Deprecated
    public static void registerWith(PluginRegistry.Registrar registrar) {
        FlutterBridgePlugin plugin = new FlutterBridgePlugin();
        plugin.setupChannels(registrar.context(), registrar.messenger());
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Each channel is checked for null, so detaching again before the next attach finds
        // nothing to unhook.
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
        if (imageChannel != null) {
            imageChannel.setMethodCallHandler(null);
            imageChannel = null;
        }
        if (messageChannel != null) {
            messageChannel.setMessageHandler(null);
            messageChannel = null;
        }
        // Clearing the manager's channels makes later sendMessage and sendMethodMessage calls
        // return without sending.
        FlutterManager.getInstance().setChannels(null, null);
    }


    @Override
    public void onMessage(@Nullable Object message, @NonNull BasicMessageChannel.Reply reply) {

        if (message instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) message;
            // optString gives an empty string and optJSONObject gives null when a key is missing,
            // so handlers may receive an empty code or null data.
            String code = jsonObject.optString("code");
            JSONObject data = jsonObject.optJSONObject("data");
            List<FlutterHandler> list = FlutterManager.getInstance().getFlutterHandlerList();
            //逆序遍历处理, 最后添加的handler拥有最高优先级
            for (int i = list.size() - 1; i >= 0; i--) {
                FlutterHandler flutterHandler = list.get(i);
                if (flutterHandler instanceof MessageHandler) {
                    if (((MessageHandler) flutterHandler).handleMessage(code, data, reply)) {
                        return;
                    }
                }
            }
            // Reached only when no handler claimed the message.
            reply.reply(null);
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        List<FlutterHandler> list = FlutterManager.getInstance().getFlutterHandlerList();
        // Dispatch depends only on the method name, not on which channel delivered the call.
        switch (call.method) {
            case "native_method":
                //逆序遍历处理, 最后添加的handler拥有最高优先级
                for (int i = list.size() - 1; i >= 0; i--) {
                    FlutterHandler flutterHandler = list.get(i);
                    if (flutterHandler instanceof NativeMethodHandler) {
                        // call.argument returns null when the key is absent; on the JSON method
                        // channel the data map arrives as a JSONObject.
                        String code = call.argument("code");
                        JSONObject data = call.argument("data");
                        if (((NativeMethodHandler) flutterHandler).handleNativeMethod(code, data, result)) {
                            return;
                        }
                    }
                }
                // Reached only when no handler returned true, including when the list is empty.
                result.notImplemented();
                break;

            case "platform_image" :
                for (int i = list.size() - 1; i >= 0; i--) {
                    FlutterHandler flutterHandler = list.get(i);
                    if (flutterHandler instanceof PlatformImageHandler) {
                        String code = call.argument("code");
                        // The data argument is cast to a string map without checking its element
                        // types.
                        Map<String, String> data = call.argument("data");
                        if (((PlatformImageHandler) flutterHandler).handleImageMethod(code, data, result)) {
                            return;
                        }
                    }
                }
                result.notImplemented();
                break;

            default:
                result.notImplemented();
                break;
        }
    }
}
