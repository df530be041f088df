/*
 * Sends push device bindings and task reports to the server through PushRequest, filling in a
 * missing token from PushPrefs. bindCustomerDevice keeps the last reported values in static fields
 * and skips a report when every value matches them. Because these fields are static, that check is
 * shared by all callers.
 */
package push.register;

import android.content.Context;
import android.text.TextUtils;

import app.push.PushPrefs;

import com.quarinex.component.util.LogUtil;

public class PushRegistry {

    private static String customerId;
    private static String deviceToken;
    private static String deviceType;
    private static String appName;
    private static String proToken;
    private static int deviceManufacturer;
    private static String voipToken;


    /**
     * The deviceToken parameter shadows the static field, so the fallback changes only the local
     * value; an empty token is replaced by the stored third-party token for shopMsgId.
     */
    public static void bindDeviceTask(Context context, String taskCode, String deviceToken, int channel, int shopMsgId) {
        deviceToken = TextUtils.isEmpty(deviceToken) ? PushPrefs.getThirdToken(context, shopMsgId) : deviceToken;
        new PushRequest().postDeviceTask(deviceToken, taskCode, channel, null);
    }

    public static void bindCustomerDevice(Context context, String customerId, String deviceToken, String deviceType, String appName, String proToken, String voipToken, int deviceManufacturer) {
        // The fallback runs before the duplicate check, so an empty proToken is compared and
        // stored in its resolved form.
        if (TextUtils.isEmpty(proToken)) {
            proToken = PushPrefs.getThirdToken(context, deviceManufacturer);
        }
        boolean isRepeat = TextUtils.equals(PushRegistry.customerId, customerId)
                && TextUtils.equals(PushRegistry.deviceToken, deviceToken)
                && TextUtils.equals(PushRegistry.deviceType, deviceType)
                && TextUtils.equals(PushRegistry.appName, appName)
                && TextUtils.equals(PushRegistry.proToken, proToken)
                && TextUtils.equals(PushRegistry.voipToken, voipToken)
                && PushRegistry.deviceManufacturer == deviceManufacturer;

        if (isRepeat) {
            LogUtil.log("ppppppppppppppppcall:重复上报，忽略！");
            return;
        }
        // Fields are updated before the request is sent, so an identical call right after is
        // ignored whatever the request's outcome.
        PushRegistry.customerId = customerId;
        PushRegistry.deviceToken = deviceToken;
        PushRegistry.deviceType = deviceType;
        PushRegistry.appName = appName;
        PushRegistry.proToken = proToken;
        PushRegistry.deviceManufacturer = deviceManufacturer;
        PushRegistry.voipToken = voipToken;

        new PushRequest().postCustomerDevice(deviceToken, customerId, deviceType, appName, proToken, voipToken, deviceManufacturer, null);
    }


    /**
     * Same token fallback as bindDeviceTask, followed by a task-receive report.
     */
    public static void receiveTask(Context context, String taskCode, String deviceToken, int channel, int shopMsgId) {
        deviceToken = TextUtils.isEmpty(deviceToken) ? PushPrefs.getThirdToken(context, shopMsgId) : deviceToken;
        new PushRequest().postTaskReceive(taskCode, deviceToken, channel, null);
    }


}
