/*
 * Holds the process-wide handler list and the current Flutter channels shared with
 * FlutterBridgePlugin. The plugin sets the channels on attach and clears them on detach; while
 * they are unset, the send methods build a code and data JSON message and quietly drop it.
 * Handlers are stored in insertion order and the bridge checks them newest first, so handlers
 * added after init take precedence over the defaults.
 */
package app.flutter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import flutterhandler.FlutterDeviceHandler;
import flutterhandler.FlutterMethodHandler;
import app.flutter2.PluginRegistrant;

import com.quarinex.flutter_component.handler.NativeImageHandler;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FlutterManager {

    private static FlutterManager instance;
    /**
     * Copy-on-write so handlers can be added or removed from any thread while the bridge reads the
     * list without locking.
     */
    private final List<FlutterHandler> flutterHandlerList = new CopyOnWriteArrayList<>();
    private MethodChannel methodChannel;
    private BasicMessageChannel<Object> messageChannel;
    private PluginRegistrant pluginRegistrant;

    private FlutterManager() {}

    /**
     * Added in this order, so among the defaults FlutterMethodHandler is consulted first and
     * FlutterDeviceHandler last.
     */
    private void registerDefaultHandlers(Context context) {
        addFlutterHandler(new FlutterDeviceHandler());
        addFlutterHandler(new NativeImageHandler(context));
        addFlutterHandler(new FlutterMethodHandler());
    }

    /**
     * Lazily created under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized FlutterManager getInstance() {
        if (instance == null) {
            instance = new FlutterManager();
        }
        return instance;
    }


    public void  removeFlutterHandler(FlutterHandler handler) {
        if (handler == null) {
            return;
        }
        flutterHandlerList.remove(handler);
    }

    public void init(Application application) {
        // 注册并添加默认handler
        registerDefaultHandlers(application);
    }

    /**
     * An empty or null code sends nothing and never calls result; a JSONException is only logged,
     * and the message goes out as built so far.
     */
    public void sendMethodMessage(String code, JSONObject data, MethodChannel.Result result) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("code", code);
            if (data != null) {
                message.put("data", data);
            }
        } catch (JSONException json) {
            json.printStackTrace();
        }
        if (methodChannel != null) {
            methodChannel.invokeMethod("flutter_method", message, result);
        }
    }

    /**
     * Duplicates by equals are ignored, so adding a handler again does not move it up in priority.
     */
    public void addFlutterHandler(FlutterHandler flutterHandler) {
        if (!flutterHandlerList.contains(flutterHandler)) {
            flutterHandlerList.add(flutterHandler);
        }
    }

    public void addFlutterHandlers(List<FlutterHandler> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (FlutterHandler flutterHandler : list) {
            addFlutterHandler(flutterHandler);
        }
    }

    public void sendMessage(String code, JSONObject data, BasicMessageChannel.Reply<Object> reply) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("code", code);
            if (data != null) {
                message.put("data", data);
            }
        } catch (JSONException json) {
            json.printStackTrace();
        }
        if (messageChannel != null) {
            messageChannel.send(message, reply);
        }
    }

    /**
     * Returns the live list, so changes made through it affect dispatch directly.
     */
    public List<FlutterHandler> getFlutterHandlerList() {
        return flutterHandlerList;
    }

    public PluginRegistrant getPluginRegistrant() {
        return pluginRegistrant;
    }

    public void setChannels(MethodChannel methodChannel, BasicMessageChannel<Object> messageChannel) {
        this.methodChannel = methodChannel;
        this.messageChannel = messageChannel;
    }

    public void setPluginRegistrant(PluginRegistrant pluginRegistrant) {
        this.pluginRegistrant = pluginRegistrant;
    }
}
