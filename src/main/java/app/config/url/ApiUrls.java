/*
 * Keeps server endpoint URLs as static string constants, each made by joining a host base from
 * HostUrls.ServerHostUrls with a service path. The joins run once, when this class is first
 * initialized, and the results are then fixed.
 */
package app.config.url;

import com.quarinex.common.net.host.HostUrls;

public class ApiUrls {

    /**
     * Both this and changePwdUrl sit on the SSO host under sso-gateway/pwd/, so a change to that
     * host base moves both together.
     */
    public final static String logoutUrl = HostUrls.ServerHostUrls.ssoHostUrl + "sso-gateway/pwd/logout.do";

    public static final String tabResUrl= HostUrls.ServerHostUrls.ssoHostUrl+ "sso-gateway/userResource/getTabRes.do";

    /**
     * This is the only constant built on bapiHostUrl; the others use the SSO, app or mini-app
     * host.
     */
    public static final String bonusStatsUrl = HostUrls.ServerHostUrls.bapiHostUrl + "czyl-order-api/tlrActivity/bonusStats.do";

    public static final  String mineUrl = HostUrls.ServerHostUrls.ssoHostUrl + "sso-gateway/home/mine.do";

    /**
     * The %s must be filled with String.format before the request is made; used as is, the URL
     * ends in a literal "%s".
     */
    public static final String personalPageUrl = HostUrls.ServerHostUrls.appHostUrl+"cms/publish/998/%s";
    public static final String minetestJsonUrl = HostUrls.ServerHostUrls.appHostUrl+"cms/publish/997/minetest201811.json";
    /**
     * This one is built on miniAppBasicUrl, and its path begins with "yeym/", unlike the two
     * cms/publish URLs above, which use appHostUrl.
     */
    public static final String personalJsonUrl = HostUrls.ServerHostUrls.miniAppBasicUrl + "yeym/cms/publish/998/personal.json";
    public static final String userDetailUrl = HostUrls.ServerHostUrls.appHostUrl + "retailApp-web/user/getDetail.do";

    public static final String addFeedbackUrl = HostUrls.ServerHostUrls.appHostUrl + "retailApp-web/user/addFeedBack.do";
    public static final String modIntroUrl = HostUrls.ServerHostUrls.appHostUrl + "retailApp-web/user/modIntro.do";



    public static final String changePwdUrl = HostUrls.ServerHostUrls.ssoHostUrl + "sso-gateway/pwd/changePwd.do";


    public final static String modifyUserUrl = HostUrls.ServerHostUrls.appHostUrl + "retailApp-web/user/mofidyUser.do";
    public final static String modIconUrl=HostUrls.ServerHostUrls.appHostUrl + "retailApp-web/user/modIcon.do";


    /**
     * Both msgSwitch URLs share the msg/app/msgSwitch/ path on the app host.
     */
    public final static String switchStateUrl = HostUrls.ServerHostUrls.appHostUrl+"msg/app/msgSwitch/querySwitchState.do";

    public final static String voicePushSwitchUrl = HostUrls.ServerHostUrls.appHostUrl+"msg/app/msgSwitch/voicePushSwitch.do";

}
