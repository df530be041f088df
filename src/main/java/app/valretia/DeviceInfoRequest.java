/*
 * Builds an LC request by adding device identifiers, OS details, identity and fingerprint ids and
 * a timestamp to the caller's JSON body, then hands the body on through g. A successful response
 * is ignored. On an error, or when the inherited i check fails in j, the saved link data is passed
 * with false to z on the inherited b.
 */
package app.valretia;

import android.content.Context;
import android.text.TextUtils;

import com.microquation.linkedme.android.b.g_2;
import com.microquation.linkedme.android.util.c_2;
import com.microquation.linkedme.android.util.f_2;

import core.DebugFlags;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 携带设备信息的 LC 请求
 */
public class DeviceInfoRequest extends g_2 {
    /**
     * Read from the post body's LC data entry at construction, defaulting to an empty string, so
     * the failure paths can pass it along later.
     */
    private String linkData;

    public DeviceInfoRequest(JSONObject post, Context context) {
        super(c_2.i_2.LC.a(), post, context);
        f_2 deviceInfo = new f_2(context);
        try {
            linkData = post.optString(c_2.d_2.LC_DATA.a(), "");

            // putOpt in org.json skips null values, so an identifier the device cannot supply is
            // left out rather than written as null.
            post.putOpt(c_2.a_2.LKME_DEVICE_ID.a(), com.microquation.linkedme.android.a_2.getInstance().getDeviceId());

            post.putOpt(c_2.a_2.LKME_ANDROID_ID.a(), deviceInfo.d());
            post.putOpt(c_2.a_2.LKME_DEVICE_IMEI.a(), deviceInfo.g());
            post.putOpt(c_2.a_2.LKME_IMSI.a(), deviceInfo.a());
            if (!TextUtils.equals(deviceInfo.i(), "lkme_no_value")) {
                // 避免传入 lkme_no_value这种奇怪的字符串
                post.putOpt(c_2.a_2.LKME_OS.a(), deviceInfo.i());
            }
            post.putOpt(c_2.a_2.LKME_OS_VERSION_INT.a(), deviceInfo.A());
            post.putOpt(c_2.a_2.LKME_OS_VERSION.a(), String.valueOf(deviceInfo.p()));
            post.putOpt(c_2.a_2.LKME_IDENTITY_ID.a(), b.getIdentityID());
            post.put(c_2.a_2.DeviceFingerprintID.a(), b.getDeviceFingerPrintID());
            post.put(c_2.a_2.LKME_TIMESTAMP.a(), System.currentTimeMillis());

            // Reached only if every put succeeded. A JSONException jumps to the catch, which skips
            // this call and sets the inherited c instead.
            g(post);
        } catch (JSONException e) {
            if (DebugFlags.isDebugInner()) {
                e.printStackTrace();
            }
            c = true;
        }
    }

    @Override
    public void f(ServerResponse response, com.microquation.linkedme.android.a_2 linkedME) {
        // ignore
    }

    /**
     * Neither statusCode nor errorMessage is inspected, so every error is handled the same way
     * through the saved linkData.
     */
    @Override
    public void d(int statusCode, String errorMessage) {
        b.z(linkData, false);
    }

    @Override
    public void k() {
    }

    @Override
    public boolean s() {
        return false;
    }

    /**
     * Returns true only when the inherited i check fails, after handing linkData with false to
     * b.z. Otherwise it returns false and does nothing.
     */
    @Override
    public boolean j(Context context) {
        if (!super.i(context)) {
            b.z(linkData, false);
            return true;
        }
        return false;
    }
}
