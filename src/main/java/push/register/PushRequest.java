/*
 * HTTP client for push reports. Each method builds a map of string form fields, turning ints into
 * strings, and passes it to the inherited request with an endpoint and an optional callback.
 */
package push.register;

import android.text.TextUtils;

import app.push2.PushConfig;

import com.quarinex.component.function.net.ResponseCallback;
import com.quarinex.component.internal.ProxyHttpClient;

import java.util.HashMap;
import java.util.Map;

public class PushRequest extends ProxyHttpClient {

    /**
     * 设备任务上报
     */
    public void postDeviceTask(String deviceToken, String taskCode, int channel, ResponseCallback callback) {
        String url = PushConfig.clickReportUrl;
        Map<String, String> map = new HashMap<>();
        map.put("deviceToken", deviceToken);
        map.put("taskCode", taskCode);
        map.put("channel", "" + channel);
        // The device type here comes from PushConfig, not from a parameter.
        map.put("deviceType", PushConfig.clientType);
        request(url, map, callback);
    }

    /**
     * 上报用户设备信息，proToken 为空时不上报厂商相关参数
     */
    public void postCustomerDevice(String deviceToken, String customerId, String deviceType, String appName, String proToken, String voipToken, int deviceManufacturer, ResponseCallback callback) {
        String url = PushConfig.endCallUrl;
        Map<String, String> map = new HashMap<>();
        map.put("deviceToken", deviceToken);
        map.put("customerId", customerId);
        map.put("deviceType", deviceType);
        map.put("appName", appName);
        // The manufacturer and VoIP token are sent only with a non-empty proToken, so an empty
        // proToken also drops voipToken.
        if (!TextUtils.isEmpty(proToken)) {
            map.put("proToken", proToken);
            map.put("deviceManufacturer", "" + deviceManufacturer);
            map.put("voipToken", voipToken);
        }
        request(url, map, callback);
    }

    /**
     * 任务送达上报接口
     */
    public void postTaskReceive(String taskCode, String deviceToken, int channel, ResponseCallback callback) {
        // Unlike the other reports, this endpoint is fixed here and no deviceType field is sent.
        String url = "https://msgcloud.example/msgcloud/app/target/receive.do";
        Map<String, String> map = new HashMap<>();
        map.put("taskCode", taskCode);
        map.put("deviceToken", deviceToken);
        map.put("channel", "" + channel);
        request(url, map, callback);
    }
}
