/*
 * Starts or stops the push speak service through an intent bound to the package named by
 * AppConfig's BASE_APPLICATIONID. Enabling starts the service only when the current platform
 * number is in the allowed list, and disabling always stops it.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import config.AppConfig;
import crypto.CryptoUtils;

import com.quarinex.common.function.AppConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PushSpeakUtils {


    public static void setPushSpeakEnabled(Context applicationContext, boolean enable) {
        Intent intent = new Intent();
        intent.setAction("com.quarinex.pushspeak.PushSpeakService");
        // Setting the package makes the service intent explicit, which Android requires for
        // startService and stopService since API 21.
        intent.setPackage(AppConfig.getValue("BASE_APPLICATIONID"));
        if (enable) {
            List<String> speakList = new ArrayList<>();
            if (!TextUtils.isEmpty(AppConfigManager.getInstance().getLsLoginInfoModel().getUserId())) {
                String platformStr = CryptoUtils.decrypt(AppConfigManager.getInstance().getLsLoginInfoModel().getUserId() + "_platform");
                if (!TextUtils.isEmpty(platformStr)) {
                    // The decrypted value is split on #, so 200#300 adds 200 and 300 to the
                    // allowed list.
                    speakList.addAll(Arrays.asList(platformStr.split("#")));
                }
            }

            // 默认包含的平台号
            speakList.add("100344");
            // The running check avoids a second start; a platform that is not in the list leaves
            // the service untouched.
            if (speakList.contains(AppConfigManager.getInstance().getPlatformNum()) && !ServiceUtils.isServiceRunning(applicationContext, "com.quarinex.pushspeak.PushSpeakService")) {
                applicationContext.startService(intent);
            }
        } else {
            applicationContext.stopService(intent);
        }
    }
}
