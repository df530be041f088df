/*
 * Answers the Flutter call "platformAppHost" by copying each host field of the current ServerHost
 * into a string map keyed by the field's name and sending that map back. Other method names return
 * false and leave the result untouched.
 */
package app.flutter3;

import android.text.TextUtils;

import app.flutter.NativeMethodHandler;

import appenv.AppEnvironment;

import com.quarinex.common.net.host.ServerHost;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppHostConfigChannel implements NativeMethodHandler {

    @Override
    public boolean handleNativeMethod(String method, JSONObject arguments, MethodChannel.Result result) {

        if (TextUtils.equals(method, "platformAppHost")) {
            // The host object is read once per call, so the reply reflects whichever environment
            // is active at that moment.
            ServerHost serverHost = AppEnvironment.getServerHost();
            // Values go in as they are, so a null host field becomes a null entry in the HashMap
            // rather than being skipped.
            Map<String, String> map = new HashMap<>();
            map.put("basic", serverHost.basic);
            map.put("bHost", serverHost.bHost);
            map.put("appHost", serverHost.appHost);
            map.put("bapiHost", serverHost.bapiHost);
            map.put("cmsHost", serverHost.cmsHost);
            map.put("cmsCzylHost", serverHost.cmsCzylHost);
            map.put("ssoHost", serverHost.ssoHost);
            map.put("track", serverHost.track);
            map.put("paymix", serverHost.paymix);
            map.put("materialHost", serverHost.materialHost);
            map.put("cocHost", serverHost.cocHost);
            map.put("payHost", serverHost.payHost);
            map.put("miniappbasic", serverHost.miniappbasic);
            map.put("mini3rdappbasic", serverHost.mini3rdappbasic);
            map.put("decorationCmsHost", serverHost.decorationCmsHost);
            map.put("miniH5Host", serverHost.miniH5Host);
            map.put("msgBox", serverHost.msgBox);
            result.success(map);
            return true;
        }
        return false;
    }
}
