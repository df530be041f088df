/*
 * Static accessors that turn build settings from ConfigValues and runtime state from
 * AppConfigManager and UVBaseApplication into app-wide values: the server environment, domain
 * lists, version and identity strings, service URLs and third-party keys. Most getters read one
 * key on each call and keep nothing between calls. The domain getters build a new ArrayList on
 * each call, so callers may change the result freely. The debug flag and the app code choose
 * between variants.
 */
package config;

import buildconfig.ConfigValues;

import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.net.host.HostUrls;
import com.quarinex.common.net.host.PayHosts;
import com.quarinex.common.net.host.ServerHost;
import com.daldenia.component.R;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {


    /**
     * 服务环境
     */
    public static ServerHost getServerHost() {
        // Debug runs use the DEBUG host set and all other runs use RELEASE; the flag is read again
        // on every call.
        return UVBaseApplication.Companion.isDebug() ? ServerHost.DEBUG : ServerHost.RELEASE;
    }

    /**
     * 获取Cookie域名
     */
    public static List<String> getCookieDomains() {
        // The managed list is copied into a new list. A null list from the manager gives an empty
        // result, and changes to the result never reach the manager's list.
        List<String> data = new ArrayList<>();
        List<String> cookieDomains = AppConfigManager.getInstance().getCookieDomainList();
        if (cookieDomains != null) {
            data.addAll(cookieDomains);
        }
        return data;
    }

    public static String getAppCmsUrlTag() {
        return ConfigValues.get("BASE_APPFLAG");
    }

    /**
     * 默认Cookie域名
     */
    public static List<String> getDefaultDomains() {
        // Four defaults in a fixed order. A new list on each call lets getDomains append to it
        // without changing what later calls return.
        List<String> data = new ArrayList<>();
        data.add("site-one.example");
        data.add("site-two.example");
        data.add("site-three.example");
        data.add("site-four.example");
        return data;
    }

    /**
     * Domains the app treats as its own (web view defaults, supported share links): the default
     * domains plus the configured base domain and the host of BASE_HOST.
     */
    public static List<String> getDomains() {
        // Starts from the defaults, then adds the base domain and then the host of BASE_HOST, each
        // only if it is not already present. The defaults stay first and no name appears twice.
        List<String> data = getDefaultDomains();
        String baseDomain = ConfigValues.get("BASE_BASEHOST");
        if (baseDomain != null && !baseDomain.isEmpty()) {
            // BASE_BASEHOST may carry a port too (it is formatted into host:port addresses).
            int colon = baseDomain.lastIndexOf(':');
            // A colon after index 0 marks a port to drop, so "shop.example:8443" becomes
            // "shop.example". A value with no colon, or one whose only colon is at index 0, is
            // kept whole.
            baseDomain = colon > 0 ? baseDomain.substring(0, colon) : baseDomain;
            if (!data.contains(baseDomain)) {
                data.add(baseDomain);
            }
        }
        String host = ConfigValues.get("BASE_HOST");
        if (host != null && !host.isEmpty()) {
            // BASE_HOST may carry a port; a domain is the host name alone.
            int colon = host.lastIndexOf(':');
            // Ports are stripped the same way as for the base domain. This runs after the base
            // domain is added, so when both settings give the same name it is added only once.
            String name = colon > 0 ? host.substring(0, colon) : host;
            if (!data.contains(name)) {
                data.add(name);
            }
        }
        return data;
    }

    /**
     * A build setting by key, from the config store.
     */
    public static String getValue(String key) {
        // Reads through ConfigValues.getValue, while most other getters here use ConfigValues.get.
        return ConfigValues.getValue(key);
    }

    public static String getString(String key) {
        // Alias of getValue, with the same lookup and the same result.
        return getValue(key);
    }

    public static String getUpgradeUrl() {
        // Reads the UPGRADE_URL setting and passes the fixed address as the default.
        return ConfigValues.getOrDefault("UPGRADE_URL", "https://app.site-four.example");
    }

    public static String getPlatformNum() {
        // With no login info model the platform number is the empty string, not null. The model is
        // fetched twice, once for the check and once for the read.
        if (AppConfigManager.getInstance().getLsLoginInfoModel() != null) {
            return AppConfigManager.getInstance().getLsLoginInfoModel().getPlatformNum();
        } else {
            return "";
        }
    }

    public static String getVersionCode() {
        return ConfigValues.get("BASE_VERSIONCODE");
    }

    public static String getVersionName() {
        return ConfigValues.get("BASE_VERSION");
    }

    public static String getWebViewUserAgent() {
        // The web view user agent is the app code itself, with nothing added.
        return getAppCode();
    }

    public static String getAppCode() {
        return ConfigValues.get("BASE_APPCODE");
    }

    public static String getAppName() {
        return ConfigValues.get("BASE_APPNAME");
    }

    public static String getCCSConfigUrl() {
        // Each URL getter fills a template from the host classes with one build setting. The
        // template's placeholder decides where the value goes in the address.
        return String.format(HostUrls.ccsConfigUrl, ConfigValues.get("BASE_CCSCONFIGURL"));
    }

    public static String getUpdateUrl() {
        return String.format(HostUrls.publishUrl, ConfigValues.get("BASE_UPDATEURL"));
    }

    public static String getPayCashierConfigUrl() {
        return String.format(PayHosts.cashierConfigUrl, ConfigValues.get("BASE_PAYCASHIERURL"));
    }

    public static int getAppIcon() {
        // Resource id of the launcher icon from this module's R class, not a configured value.
        return R.mipmap.ic_launcher;
    }

    /**
     * Keys for outside services, each read from one build setting on every call.
     */
    public static class ThirdPartyKeys {
        public static String getSinaAppId() {
            return ConfigValues.get("THIRD_SINAAPPID");
        }

        public static String getWxAppId() {
            return ConfigValues.get("THIRD_WXAPPID");
        }

        public static String getQqAppId() {
            return ConfigValues.get("THIRD_QQAPPID");
        }

        public static String getBuglyAppId() {
            // Debug runs read the debug key and all other runs read the release key, using the
            // same flag as getServerHost.
            return ConfigValues.get(UVBaseApplication.Companion.isDebug() ? "THIRD_BUGLYKEYDEBUG" : "THIRD_BUGLYKEY");
        }

        public static String getLiteAVLicence() {
            return ConfigValues.get("LITEAV_LICENCE");
        }

        public static String getLiteAVLicenceKey() {
            return ConfigValues.get("LITEAV_KEY");
        }


    }

    public static boolean isLkerApp() {
        // Each app check compares the app code with one fixed literal. Calling equals on the
        // literal means a null app code gives false instead of throwing.
        return "applker".equals(AppConfig.getAppCode());
    }

    public static boolean isThbApp() {
        return "appthb".equals(AppConfig.getAppCode());
    }

    public static boolean isTxrApp() {
        return "apptxr".equals(AppConfig.getAppCode());
    }

    public static boolean isTlrApp() {
        return "apptlr".equals(AppConfig.getAppCode());
    }

    public static String getCCSDefaultJson() {
        // Fixed JSON text built by joining string literals. Each domainConfig entry names a
        // response field (codekey) and the values (codes) listed for it. blackDomain and reqDomain
        // hold lists of host and path names.
        String ccsDefaultJson = "{" +
                "    \"siteId\": 998," +
                "    \"pageId\": 11605," +
                "    \"data\": {" +
                "      \"monitor\": {" +
                "        \"valid\": \"1\"," +
                "        \"android_valid\": \"1\"," +
                "        \"crash\": \"1\"," +
                "        \"blackDomain\": [\"track.site-one.example\", \"track.site-two.example\", \"cms.site-two.example\", \"cms.site-one.example\", \"st.site-one.example\", \"st.site-two.example\", \"item.site-one.example\", \"item.site-two.example\", \"activity.site-two.example\", \"activity.site-one.example\", \"prism.site-two.example\", \"sxcq.site-three.example/track\",\"sxcq.site-three.example/cms\"]," +
                "        \"reqDomain\": [\"bapi\", \"b\", \"ssogateway\", \"retailApp-web\", \"rec\", \"msg\"]," +
                "        \"grain\": {" +
                "          \"wholeLog\": \"0\"," +
                "          \"scanPath\": \"0\"," +
                "          \"requestLog\": \"\"," +
                "          \"exceptionLog\": \"1\"" +
                "        }," +
                "        \"domainConfig\": {" +
                "          \"appcloud\": {" +
                "            \"codekey\": \"code\"," +
                "            \"codes\": [\"0\", \"1008\"]" +
                "          }," +
                "          \"omscloud\": {" +
                "            \"codekey\": \"errno\"," +
                "            \"codes\": [\"0\", \"1008\"]" +
                "          }," +
                "          \"cartcloud\": {" +
                "            \"codekey\": \"errno\"," +
                "            \"codes\": [\"0\", \"1008\"]" +
                "          }," +
                "          \"user\": {" +
                "            \"codekey\": \"errno\"," +
                "            \"codes\": [\"0\", \"1008\"]" +
                "          }," +
                "          \"mart\": {" +
                "            \"codekey\": \"return_code\"," +
                "            \"codes\": [\"0\", \"1008\"]" +
                "          }," +
                "          \"vc\": {" +
                "            \"codekey\": \"errno\"," +
                "            \"codes\": [\"0\", \"1008\"]" +
                "          }," +
                "          \"verifycode\": {" +
                "            \"codekey\": \"errorCode\"," +
                "            \"codes\": [\"0\", \"1008\"]" +
                "          }," +
                "          \"payapipublic\": {" +
                "            \"codekey\": \"return_code\"," +
                "            \"codes\": [\"SUCCESS\"]" +
                "          }," +
                "          \"aftersales\": {" +
                "            \"codekey\": \"errno\"," +
                "            \"codes\": [\"0\", \"1008\"]" +
                "          }" +
                "        }" +
                "      }," +
                "      \"AB\": []," +
                "      \"risk\": {}" +
                "    }," +
                "    \"errmsg\": []," +
                "    \"start\": 0," +
                "    \"expires\": 2016928036000," +
                "    \"code\": 0," +
                "    \"message\": \"成功\"" +
                "  }";
        return ccsDefaultJson;
    }
}
