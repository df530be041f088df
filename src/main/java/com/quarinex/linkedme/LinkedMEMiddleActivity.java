/*
 * Handles an opened link on a screen with no view: onCreate reads link properties from the
 * lmLinkProperties extra, takes the view_url control parameter, rewrites a non-web scheme, hands
 * the url to the manager's callback, tracks tracker_info, calls S1(false) and i0, then finishes on
 * every path. The static helpers parse urls, by regex or through android.net.Uri.
 */
package com.quarinex.linkedme;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.component.internal.InternalManager;
import com.microquation.linkedme.android.util.LinkProperties;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkedMEMiddleActivity extends KidBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            LinkProperties linkProperties = getIntent().getParcelableExtra("lmLinkProperties");
            if (linkProperties != null) {
                //获取所有参数，根据参数进行相应跳转
                HashMap<String, String> stringStringHashMap = linkProperties.getControlParams();
                // An absent view_url gives null and skips the hand-off and tracking, but the SDK
                // calls below still run.
                String url = stringStringHashMap.get("view_url");
                if (!TextUtils.isEmpty(url)) {
                    String scheme = getUriQueryParam(url, "scheme");
                    url = applySchemeToUrl(url, TextUtils.isEmpty(scheme) ? "http" : scheme);
                    if (LinkedMEManager.getInstance().getCallback() != null) {
                        LinkedMEManager.getInstance().getCallback().onUrlOpened(this, url);
                    }
                    // tracker_info is read as a url whose eventId and parameter values are
                    // tracked, even when no callback is set.
                    trackEvent(stringStringHashMap.get("tracker_info"));
                }
                com.microquation.linkedme.android.a_2.getInstance().S1(false);
                com.microquation.linkedme.android.a_2.getInstance().i0();
            }
        }
        finish();
    }

    public static String extractParamFromUrl(String url, String paramName) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(paramName)) {
            return com.quarinex.component.util.ViewUtils.emptyIfNull(null);
        }
        // The lookbehind lets the name match only at the string start or after ?, & or #,
        // case-insensitively; the value runs to the next & or #. Example:
        // a?x=1&eventId=click%201#top gives click%201, decoded to click 1; xeventId=2 would not
        // match.
        String pattern = "(?<![^?&#])(" + paramName + "=([^&#]*))";
        Matcher m = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(url);
        if (m.find()) {
            String result = m.group(2);
            try {
                // A malformed escape throws IllegalArgumentException and the raw value is
                // returned; URLDecoder also turns + into a space.
                result = URLDecoder.decode(result, "UTF-8");//解码
            } catch (UnsupportedEncodingException | IllegalArgumentException e2) {
            }
            return result;
        } else {
            return "";
        }
    }

    private void trackEvent(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String eventId = extractParamFromUrl(url, "eventId");
        String parameter = extractParamFromUrl(url, "parameter");
        InternalManager.getInstance().getTrackClient().track("001", "10000", "", "", eventId, parameter);
    }

    /**
     * @param url    需要处理的url
     * @param scheme 当uri的scheme不是http或https时，替换成的scheme
     * @return 处理后的url
     */
    public static String applySchemeToUrl(String url, String scheme) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        String uriScheme = uri.getScheme();
        // Only http and https pass unchanged. Uri returns both kept parts decoded, so an escape
        // such as %20 becomes a plain character in a rewritten url.
        if (! (TextUtils.equals(uriScheme, "http") || TextUtils.equals(uriScheme, "https"))) {
            String schemeSpecialPart = uri.getSchemeSpecificPart();
            String fragmentPart = uri.getFragment();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(scheme);
            stringBuilder.append(":");
            stringBuilder.append(schemeSpecialPart);
            if (!TextUtils.isEmpty(fragmentPart)) {
                stringBuilder.append('#');
                stringBuilder.append(fragmentPart);
            }
            url = stringBuilder.toString();
        }
        return url;
    }

    public static String getUriQueryParam(String uriStr, String key) {
        String queryParam = "";
        try {
            if (TextUtils.isEmpty(uriStr) || TextUtils.isEmpty(key)) {
                return com.quarinex.component.util.ViewUtils.emptyIfNull(queryParam);
            }
            Uri uri = Uri.parse(uriStr);
            queryParam = com.quarinex.component.util.ViewUtils.emptyIfNull(uri.getQueryParameter(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryParam;
    }
}
