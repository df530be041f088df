/*
 * Address constants for home-screen requests. Most are built by joining a host prefix from
 * ServerHostUrls with a path; the CMS JSON addresses also embed the app's CMS tag through
 * String.format. All are static finals computed once, when the class initialises, so each one
 * keeps the host values read at that moment.
 */
package app.home.api;

import com.quarinex.common.net.host.HostUrls;

import config.AppConfig;

public class HomeUrls extends HostUrls {
    /**
     * The first address is fixed and does not follow the configured hosts; the other three are on
     * the configured B-side host.
     */
    public static final String SELLER_LIST_URL = "http://app.shop.example/bapi/czyl-user-api/sellerApp/list.do";
    public static final String ORDER_CANCEL_URL = ServerHostUrls.bapiHostUrl + "czyl-bd-api/order/cancel.do";
    public static final String VALET_CUSTOMERS_URL = ServerHostUrls.bapiHostUrl + "czyl-bd-api/valetApply/customers.do";
    public static final String BUSINESS_ADDRESS_URL = ServerHostUrls.bapiHostUrl + "czyl-user-api/sellerApp/businessAddress.do";

    /**
     * Concatenation runs before formatting, so the %s is filled with the tag. Any other % in the
     * host string would also be read as a format specifier.
     */
    public static final String ADVERTISEMENT_URL = String.format(ServerHostUrls.cmsHostUrl +  "publish/999/advertisement_%s.json", AppConfig.getAppCmsUrlTag());

    public static final String TAB_LIST_URL = ServerHostUrls.appHostUrl + "ssogateway/sso-gateway/userResource/getTabList.do";

    public static final String LAUNCH_CONFIG_URL = String.format(ServerHostUrls.cmsHostUrl + "publish/999/lanuchconfig_%s.json", AppConfig.getAppCmsUrlTag());

    public static final String SCAN_CONFIG_URL = String.format(ServerHostUrls.cmsHostUrl + "publish/999/scan_%s.json", AppConfig.getAppCmsUrlTag());

    public static final String LOGIN_CONFIG_URL = String.format(ServerHostUrls.cmsHostUrl + "publish/999/loginConfig_%s.json", AppConfig.getAppCmsUrlTag());
    /**
     * Unlike the neighbouring CMS addresses, this file name carries no app tag.
     */
    public static final String SPHOME_URL = ServerHostUrls.cmsHostUrl + "publish/999/sphome.json";
    /**
     * Uses the SSO host directly, while TAB_LIST_URL reaches its sso-gateway path through the app
     * host.
     */
    public static final String TAB_RES_LIST_URL = ServerHostUrls.ssoHostUrl + "sso-gateway/userResource/getTabResList.do";
    public static final String EMPLOYEE_TARGET_SUM_URL = ServerHostUrls.appHostUrl + "erpapp/b2bEmployeeTargetReach/queryEmployeeTargetReachSum";
    public static final String TARGET_DETAIL_URL = ServerHostUrls.appHostUrl + "m/lsgc/agentOperation/marketing/target/targetDetail";

    // 代客订单统计
    public static final String VALET_ORDER_STATS_URL = ServerHostUrls.bapiHostUrl + "czyl-order-api/valetOrder/stats.do";

    // 销售人员列表
    public static final String SELLER_LIST_BAPI_URL = ServerHostUrls.bapiHostUrl + "czyl-user-api/sellerApp/list.do";

}
