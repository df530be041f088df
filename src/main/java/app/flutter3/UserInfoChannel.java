/*
 * Answers "platformAppUserInfo" by serialising the current login info model to a JSON string with
 * fastjson, so the Dart side receives a string to decode rather than a map. Other method names
 * return false.
 */
package app.flutter3;

import android.text.TextUtils;

import app.flutter.NativeMethodHandler;

import com.alibaba.fastjson.JSON;

import com.quarinex.common.function.AppConfigManager;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

public class UserInfoChannel implements NativeMethodHandler {

    @Override
    public boolean handleNativeMethod(String method, JSONObject arguments, MethodChannel.Result result) {
        if (TextUtils.equals(method, "platformAppUserInfo")) {
            result.success(JSON.toJSONString(AppConfigManager.getInstance().getLsLoginInfoModel()));
            return true;
        }
        return false;
    }
}
