/*
 * Answers the Flutter method call "platformAppGlobalConfig" with a map of app-wide settings taken
 * from the config manager, the app config and the environment. Any other method name is declined
 * by returning false, so another handler can take it.
 */
package app.flutter3;

import android.text.TextUtils;

import app.flutter.NativeMethodHandler;

import config.AppConfig;

import appenv.AppEnvironment;

import com.quarinex.common.function.AppConfigManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppGlobalConfigChannel implements NativeMethodHandler {

    @Override
    public boolean handleNativeMethod(String method, JSONObject arguments, MethodChannel.Result result) {
        if (TextUtils.equals(method, "platformAppGlobalConfig")) {
            Map<String, Object> map = new HashMap<>();
            map.put("platformNum", AppConfigManager.getInstance().getPlatformNum());
            map.put("appName", AppConfig.getString("BASE_APPNAME"));
            map.put("appCode", AppEnvironment.getAppCode());
            // The upgrade link is plain string concatenation of the environment's app host and a
            // fixed path, with no separator inserted between them.
            map.put("upgradeUrl", AppEnvironment.getServerHost().appHost + "m/lsgc/common/download");
            result.success(map);
            return true;
        }
        return false;
    }
}
