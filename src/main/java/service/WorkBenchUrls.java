/*
 * Absolute addresses passed as the @Url argument of WorkBenchService calls, each a HostUrls server
 * base followed by a fixed path.
 */
package service;

import com.quarinex.common.net.host.HostUrls;

/** The workbench's endpoints (WorkBenchService). */
public class WorkBenchUrls {

    public static final String VALET_ORDER = HostUrls.ServerHostUrls.bapiHostUrl + "czyl-order-api/valetOrder/stats.do";

    public static final String RES_ACTIVITY_LIST = HostUrls.ServerHostUrls.bapiHostUrl + "czyl-order-api/tlrActivity/list.do";

    /**
     * Uses the SSO host, not the bapi host of the two above, as does getChannelList's AppBean4SSO
     * response.
     */
    public static final String CHANNEL_LIST = HostUrls.ServerHostUrls.ssoHostUrl + "sso-gateway/userResource/getWorkbenchRes.do";
}
