/*
 * Handles native_method calls; returning true claims the call and its result.
 */
package app.flutter;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

public interface NativeMethodHandler extends FlutterHandler {
    boolean handleNativeMethod(String code, JSONObject data, MethodChannel.Result result);
}
