/*
 * Builds the app's fixed endpoint URLs once, when the class initializes, from the ServerHost that
 * AppConfig returns. The outer static block joins host bases with service paths, while
 * ServerHostUrls copies bare host bases in its own static block and Host re-exports some of those.
 * Because ServerHostUrls reads HostUrls.serverHost, touching either nested class first initializes
 * HostUrls, so serverHost is set before either block reads it. Every URL field except
 * flutterConfigUrl is final, so those URLs cannot change once the classes have loaded.
 */
package com.quarinex.common.net.host;

import config.AppConfig;

public class HostUrls {


    /**
     * This has to stay above the static block. That block builds the URLs from serverHost, as does
     * the static block of ServerHostUrls, so serverHost must already be assigned. Assigning a different
     * value later does not change the final URLs already built from it.
     */
    public static ServerHost serverHost = AppConfig.getServerHost();

    /**
     * 常用链接地址
     */
    public static final String newFlowUrl;// 埋点-新流导入接口

    public static final String exposeUrl;// 埋点-曝光接口

    public static final String frontErrorUrl;// 前端错误信息收集上报

    public static final String publishUrl;// 静态数据接口, %s 为占位符

    public static final String publishUrlAlt;// 同 publishUrl

    public static final String activeHostUrl;// 获取活跃 host

    public static final String targetClickUrl;// 消息点击上报

    public static final String endCallUrl;// 通话结束上报

    public static final String wxAcodeUrl;// 小程序码

    public static final String wxAcodeByAppIdUrl;// 按 appid 获取小程序码

    public static final String wxAcode3rdUrl;// 第三方小程序码

    public static final String shareKeyUrl;// 分享 key

    public static final String authAppListUrl;// 已授权小程序列表

    public static String flutterConfigUrl;

    public static final String ccsConfigUrl;// CCS 配置, %s 为配置文件名


    static {
        newFlowUrl = serverHost.track + "newflow?t=1";
        exposeUrl = serverHost.track + "exposeUrl?t=2";
        frontErrorUrl = serverHost.track + "fronterror";
        publishUrl = serverHost.cmsHost + "publish/999/%s";
        publishUrlAlt = serverHost.cmsHost + "publish/999/%s";
        activeHostUrl = serverHost.appHost + "msg/app/user/getActiveHost4S.do";
        targetClickUrl = serverHost.appHost + "msg/app/target/click.do";
        endCallUrl = serverHost.appHost + "msg/app/user/endCall.do";

        // The first two code URLs use the mini3rdappbasic base and the third uses miniappbasic;
        // the two bases differ in subdomain and, outside PREVIEW and RELEASE, in scheme.
        wxAcodeUrl = serverHost.mini3rdappbasic + "minapi/open/v3/getwxacode";
        wxAcodeByAppIdUrl = serverHost.mini3rdappbasic + "minapi/open/getwxacodebyappid";
        wxAcode3rdUrl = serverHost.miniappbasic + "wx3rd/api/wxacode/v3/getwxacode";

        shareKeyUrl = serverHost.appHost + "bus/api/v1/share/getKey";

        // It is assigned here like the others, but the field is not final, so later code may
        // replace it; the final fields cannot change.
        flutterConfigUrl = serverHost.cmsHost + "publish/999/flutterConfig.json";
        authAppListUrl = serverHost.mini3rdappbasic + "minapi/open/getAuthAppList";
        ccsConfigUrl = serverHost.cmsHost + "publish/999/%s";

    }


    /**
     * Creating one loads HostUrls (its superclass) and so builds every URL above.
     */
    public static class Loader extends HostUrls {

    }

    /**
     * Short names for the hosts the live pages use.
     */
    public static class Host {

        /**
         * These are not compile-time constants, so the first read of any Host field initializes
         * Host, which initializes ServerHostUrls, which in turn reads serverHost and so
         * initializes HostUrls.
         */
        public static final String APP_HOST_URL = ServerHostUrls.appHostUrl;

        public static final String CMS_HOST_URL = ServerHostUrls.cmsHostUrl;

        public static final String LIVE_URL = ServerHostUrls.liveUrl;

        public static final String INVITE_URL = ServerHostUrls.inviteUrl;

        public static final String GAME_URL = ServerHostUrls.gameUrl;

        public static final String RECORD_URL = ServerHostUrls.recordUrl;

        public static final String MINI_APP_BASIC_URL = ServerHostUrls.miniAppBasicUrl;
    }

    public static class UrlsPlaceholder {

    }

    /**
     * 域名规则 其它地方调用只能 HostUrls.ServerHostUrls.XXX
     */
    public static class ServerHostUrls {

        public static final String appHostUrl;

        public static final String bapiHostUrl;

        public static final String bHostUrl;

        public static final String cmsHostUrl;

        public static final String cocHostUrl;

        public static final String cmsCzylHostUrl;

        public static final String ssoHostUrl;

        public static final String trackUrl;

        public static final String paymixUrl;

        public static final String cloudPosUrl;

        public static final String miniAppBasicUrl;

        public static final String mini3rdAppBasicUrl;

        public static final String decorationCmsHostUrl;

        public static final String materialHostUrl;

        public static final String payHostUrl;

        public static final String payCashierHostUrl;

        public static final String miniH5HostUrl;

        public static final String msgBoxUrl;

        public static final String umsgUrl;

        public static final String liveUrl;

        public static final String inviteUrl;

        public static final String recordUrl;

        public static final String gameUrl;

        public static final String mpUrl;

        public static final String topicBoxUrl;

        public static final String commentboxUrl;

        public static final String bsmBoxUrl;

        public static final String busHostUrl;

        public static final String erpAppHostUrl;

        static {
            // Runs once, on first use of ServerHostUrls, and copies the current field values of
            // serverHost; changing serverHost or the enum's public fields afterwards leaves these
            // copies as they were.
            appHostUrl = serverHost.appHost;

            bapiHostUrl = serverHost.bapiHost;

            bHostUrl = serverHost.bHost;

            cmsHostUrl = serverHost.cmsHost;

            cocHostUrl = serverHost.cocHost;

            cmsCzylHostUrl = serverHost.cmsCzylHost;

            ssoHostUrl = serverHost.ssoHost;

            // trackUrl holds the same base that the outer block uses for newFlowUrl, exposeUrl and
            // frontErrorUrl.
            trackUrl = serverHost.track;

            paymixUrl = serverHost.paymix;

            cloudPosUrl = serverHost.cloudPos;

            miniAppBasicUrl = serverHost.miniappbasic;

            mini3rdAppBasicUrl = serverHost.mini3rdappbasic;

            decorationCmsHostUrl = serverHost.decorationCmsHost;

            materialHostUrl = serverHost.materialHost;

            payHostUrl = serverHost.payHost;

            payCashierHostUrl = serverHost.payCashierHost;

            miniH5HostUrl = serverHost.miniH5Host;

            msgBoxUrl = serverHost.msgBox;

            umsgUrl = serverHost.umsg;

            liveUrl = serverHost.live;

            inviteUrl = serverHost.invite;

            recordUrl = serverHost.record;

            gameUrl = serverHost.game;

            mpUrl = serverHost.mp;

            topicBoxUrl = serverHost.topicBox;

            commentboxUrl = serverHost.commentbox;

            bsmBoxUrl = serverHost.bsmBox;

            busHostUrl = serverHost.busHost;

            erpAppHostUrl = serverHost.erpAppHost;
        }
    }

    /**
     * Like Loader, creating an instance of this subclass runs the static initialization of
     * HostUrls first.
     */
    public static class HostUrlsExtension extends HostUrls {

    }

}
