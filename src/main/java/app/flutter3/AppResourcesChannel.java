/*
 * Answers "platformAppResources" with three theme colours looked up by resource name in the app's
 * own package, so Flutter can match the native theming. A name that resolves to nothing comes back
 * as a null entry.
 */
package app.flutter3;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import app.flutter.NativeMethodHandler;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppResourcesChannel implements NativeMethodHandler {
    private Context context;

    public AppResourcesChannel(Context context) {
        this.context = context;
    }

    /**
     * Resolves a colour name to its id through getIdentifier, then resolves that id to an ARGB
     * int. An unknown name gives id 0, for which getColor throws NotFoundException; that exception
     * is caught, logged and turned into null.
     */
    private Object getColorResource(String name) {
        try {
            int colorId = context.getResources().getIdentifier(name, "color", context.getPackageName());
            return context.getResources().getColor(colorId);
        } catch (Resources.NotFoundException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean handleNativeMethod(String method, JSONObject arguments, MethodChannel.Result result) {
        if (TextUtils.equals(method, "platformAppResources")) {
            Map<String, Object> map = new HashMap<>();
            map.put("statusBarStartColor", getColorResource("theme_primary_color_start"));
            map.put("statusBarEndColor", getColorResource("theme_primary_color_end"));
            map.put("mainAppColor", getColorResource("theme_primary_color"));
            result.success(map);
            return true;
        }
        return false;
    }
}
