package flutterhandler;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.flutter.NativeMethodHandler;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Default Flutter handler for the device facts a Dart page lays itself out with:
 * "platformDeviceInfo" answers brand, model, OS version, screen size and density and the status
 * bar height (in px). Other methods are left to other handlers.
 */
public class FlutterDeviceHandler implements NativeMethodHandler {

    @Override
    public boolean handleNativeMethod(String method, JSONObject arguments, MethodChannel.Result result) {
        if (!TextUtils.equals(method, "platformDeviceInfo")) {
            return false;
        }
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Map<String, Object> map = new HashMap<>();
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        map.put("manufacturer", Build.MANUFACTURER);
        map.put("osVersion", Build.VERSION.RELEASE);
        map.put("sdkInt", Build.VERSION.SDK_INT);
        map.put("screenWidth", metrics.widthPixels);
        map.put("screenHeight", metrics.heightPixels);
        map.put("density", metrics.density);
        map.put("statusBarHeight", statusBarHeight(resources));
        result.success(map);
        return true;
    }

    private static int statusBarHeight(Resources resources) {
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
