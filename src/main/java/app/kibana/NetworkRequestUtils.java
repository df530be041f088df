/*
 * Static helpers that describe a request and the device it runs on. They turn an OkHttp request
 * body into text, read the app version, carrier name and connection type from Android services,
 * and cut a URL down to its host plus first path segment.
 */
package app.kibana;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.quarinex.component.util.ViewUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;
import okio.Buffer;

public class NetworkRequestUtils {

    /**
     * Writes the body into an in-memory buffer and decodes it as UTF-8. A null body gives an empty
     * string, and any write failure gives a fixed message instead of throwing; the buffer is
     * closed in both cases.
     */
    public static String requestBodyToString(RequestBody requestBody) {
        Buffer buffer = null;
        try {
            buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            } else {
                return "";
            }
        } catch (Exception e) {
            return "get request body failed";
        } finally {
            if (buffer != null) {
                buffer.close();
            }
        }
    }

    /**
     * Returns null if the package lookup fails.
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // 获取不到
        }
        return versionName;
    }

    public static String getSimOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            return telephonyManager.getSimOperatorName();
        }
        return ViewUtils.safeString(null);
    }

    public static String toStringOrEmpty(final CharSequence cs) {
        return TextUtils.isEmpty(cs) ? "" : cs.toString();
    }


    /**
     * Any connected non-Wi-Fi transport, such as mobile or Ethernet, reports WAN. No active
     * network, or a disconnected one, reports NotNet.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager mgr = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo ni = mgr.getActiveNetworkInfo();
        if (ni != null && ni.isConnected()) {
            return ni.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "WAN";
        } else {
            return "NotNet";
        }
    }

    /**
     * eg: host/asd/ 获取host及path的第一段, 出错返回null
     */
    public static String getHostAndFirstPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String result = null;
        String patternName = "(";
        String patternRemoveHead = ")(/)(\\S+?)(/)";
        Uri uri = Uri.parse(url);
        patternName += uri.getHost();
        patternName += patternRemoveHead;
        Pattern p = Pattern.compile(patternName);
        Matcher m = p.matcher(url);
        if (m.find()) {
            result = m.group(1);
            result += m.group(2);
            result += m.group(3);
        }
        return result;
    }

    /**
     * eg: host/uds/... 获取"uds"
     */
    public static String getFirstPathSegment(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String result = null;
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        // A slash must follow the segment: the path /uds/x yields uds, but /uds alone yields null.
        Pattern p = Pattern.compile("(/)(\\S+?)(/)");
        Matcher m = p.matcher(path);
        if (m.find()) {
            result = m.group(2);
        }
        return result;
    }
}
