/*
 * Shows a native toast for the Flutter call "platformAppToast" when the arguments carry a
 * non-empty "msg". It replies with {state: true} whether or not a toast was shown.
 */
package app.flutter3;

import android.content.Context;
import android.text.TextUtils;

import app.flutter.NativeMethodHandler;

import toast.ToastUtils;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ToastChannel implements NativeMethodHandler {
    private Context context;

    public ToastChannel(Context context) {
        this.context = context;
    }

    @Override
    public boolean handleNativeMethod(String method, JSONObject arguments, MethodChannel.Result result) {
        if (TextUtils.equals(method, "platformAppToast")) {
            try {
                // has() is checked first so that a missing key never reaches getString, which
                // throws JSONException for absent keys.
                if (arguments.has("msg") && !TextUtils.isEmpty(arguments.getString("msg"))) {
                    ToastUtils.show(context, arguments.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Map<String, Boolean> map = new HashMap<>(1);
            map.put("state", true);
            result.success(map);
            return true;
        }
        return false;
    }
}
