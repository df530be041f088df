package flutterhandler;

import android.text.TextUtils;
import android.util.Log;

import app.flutter.NativeMethodHandler;

import com.quarinex.basic.app.UVBaseApplication;

import config.AppConfig;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Default Flutter handler for app-level calls: "platformAppVersion" answers the version name and
 * code and whether this is a debug build; "platformAppLog" writes {"tag", "msg"} to the Android log
 * and answers true. Other methods are left to other handlers.
 */
public class FlutterMethodHandler implements NativeMethodHandler {

    private static final String DEFAULT_TAG = "Flutter";

    @Override
    public boolean handleNativeMethod(String method, JSONObject arguments, MethodChannel.Result result) {
        if (TextUtils.equals(method, "platformAppVersion")) {
            Map<String, Object> map = new HashMap<>();
            map.put("versionName", AppConfig.getVersionName());
            map.put("versionCode", AppConfig.getVersionCode());
            map.put("debug", UVBaseApplication.Companion.isDebug());
            result.success(map);
            return true;
        }
        if (TextUtils.equals(method, "platformAppLog")) {
            String tag = arguments != null ? arguments.optString("tag", DEFAULT_TAG) : DEFAULT_TAG;
            String msg = arguments != null ? arguments.optString("msg", "") : "";
            Log.i(TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag, msg);
            result.success(true);
            return true;
        }
        return false;
    }
}
