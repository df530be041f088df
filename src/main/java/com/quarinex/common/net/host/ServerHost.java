/*
 * Describes the backend endpoints for four build environments; each constant fills its public
 * fields once, when the enum class initializes. The constructor picks one of four builder methods
 * by the number passed in, and each builder reads two keys from ConfigValues: BASE_HOST for the
 * main host, under which most services are path prefixes, and BASE_BASEHOST for the domain under
 * which separate subdomains are formed. DEVELOP and DEBUG build the same strings, as do PREVIEW
 * and RELEASE; the two pairs differ in scheme (http against https) and in the msgBox subdomain.
 * The fields are public and non-final, so a later write is seen by later reads of that constant
 * but not by values already copied from it, such as those in HostUrls.
 */
package com.quarinex.common.net.host;

import buildconfig.ConfigValues;

public enum ServerHost {

    DEVELOP(1),
    DEBUG(2),
    PREVIEW(3),
    RELEASE(4);

    /**
     * Raw BASE_BASEHOST value, used without a scheme as the suffix for every subdomain host.
     */
    public String baseDomain;

    // 基础域名
    public String basicHost;

    // 基础前缀
    public String basic;

    public String ase;

    // pay 子域名
    public String pay;

    // 收银台
    public String payCashierHost;

    // bapi 域名
    public String bapiHost;

    // b 域名
    public String bHost;

    // ssogateway 域名
    public String ssoHost;

    // app 域名
    public String appHost;

    // material 域名
    public String materialHost;

    // 独立域名
    public String payHost;

    // coc 域名
    public String cocHost;

    // cms 域名
    public String cmsHost;

    // czyl-cms 域名
    public String cmsCzylHost;

    // track 域名
    public String track;

    // paymix 域名
    public String paymix;

    // cloudPos 域名
    public String cloudPos;

    // 小程序 域名
    public String miniappbasic;

    // 第三方 小程序
    public String mini3rdappbasic;

    // decoration cms 域名
    public String decorationCmsHost;

    // 小程序H5 域名
    public String miniH5Host;

    // msgBox 域名
    public String msgBox;

    // umsg 域名
    public String umsg;

    // 直播 域名
    public String live;

    // 邀请 域名
    public String invite;

    // 游戏 域名
    public String game;

    // record 域名
    public String record;

    // mp 域名
    public String mp;

    // topicbox 域名
    public String topicBox;

    public String commentbox;

    // bsmApp 域名
    public String bsmBox;

    // bus 域名
    public String busHost;

    // ERP APP 域名
    public String erpAppHost;


    /**
     * Each constant passes a distinct number from 1 to 4, so exactly one builder runs; a number
     * outside that range would leave every field null.
     */
    ServerHost(int env) {

        if (env == 1) {
            developHost();
        } else if (env == 2) {
            debugHost();
        } else if (env == 3) {
            previewHost();
        } else if (env == 4) {
            releaseHost();
        }
    }

    /**
     * 调试包
     */
    private void debugHost() {
        baseDomain = ConfigValues.getValue("BASE_BASEHOST");
        basicHost = String.format("http://%s", ConfigValues.getValue("BASE_HOST"));
        basic = String.format("http://%s/", ConfigValues.getValue("BASE_HOST"));
        miniappbasic = String.format("http://miniapi.%s/", baseDomain);
        // Unlike the other subdomain hosts here, this one uses https even in this environment.
        mini3rdappbasic = String.format("https://minprg3rd.%s/", baseDomain);
        decorationCmsHost =String.format("http://cms.%s/", baseDomain);
        miniH5Host = String.format("http://minih5.%s/", baseDomain);//小程序 H5 域名
        pay = String.format("http://pay.%s/", baseDomain);
        payCashierHost = basic + "paycashier/";
        bapiHost = basic + "bapi/";
        bHost = basic + "b/";
        ssoHost = basic + "ssogateway/";
        appHost = basic;
        materialHost = basic + "material/";
        payHost = pay;
        cocHost = basic + "coc/";
        cmsHost = basic + "cms/";
        cmsCzylHost = basic + "czyl-cms/";
        track = basic + "track/";
        paymix = basic + "paymix/";
        cloudPos = basic;
        msgBox = String.format("http://test.msgBox.%s/", baseDomain);
        umsg = basic + "umsg/";
        live = basic + "live/";
        invite = basic + "invite/";
        record = basic + "record/";
        game = basic + "game/";
        mp = basic + "mp/";
        topicBox = basic + "topicbox/";
        commentbox = basic + "commentbox/";
        bsmBox = basic + "bsmApp/";
        busHost = basic + "bus/";
        erpAppHost = basic + "erpapp/";
    }

    /**
     * 开发环境
     */
    private void developHost() {
        // Produces exactly the same values as debugHost, so DEVELOP and DEBUG stay identical only
        // while both builders are edited together.
        baseDomain = ConfigValues.getValue("BASE_BASEHOST");
        basicHost = String.format("http://%s", ConfigValues.getValue("BASE_HOST"));
        basic = String.format("http://%s/", ConfigValues.getValue("BASE_HOST"));
        miniappbasic = String.format("http://miniapi.%s/", baseDomain);
        mini3rdappbasic = String.format("https://minprg3rd.%s/", baseDomain);
        decorationCmsHost =String.format("http://cms.%s/", baseDomain);
        miniH5Host = String.format("http://minih5.%s/", baseDomain);//小程序 H5 域名
        pay = String.format("http://pay.%s/", baseDomain);
        payCashierHost = basic + "paycashier/";
        bapiHost = basic + "bapi/";
        bHost = basic + "b/";
        ssoHost = basic + "ssogateway/";
        appHost = basic;
        materialHost = basic + "material/";
        payHost = pay;
        cocHost = basic + "coc/";
        cmsHost = basic + "cms/";
        cmsCzylHost = basic + "czyl-cms/";
        track = basic + "track/";
        paymix = basic + "paymix/";
        cloudPos = basic;
        msgBox = String.format("http://test.msgBox.%s/", baseDomain);
        umsg = basic + "umsg/";
        live = basic + "live/";
        invite = basic + "invite/";
        record = basic + "record/";
        game = basic + "game/";
        mp = basic + "mp/";
        topicBox = basic + "topicbox/";
        commentbox = basic + "commentbox/";
        bsmBox = basic + "bsmApp/";
        busHost = basic + "bus/";
        erpAppHost = basic + "erpapp/";
    }

    /**
     * 预览版
     */
    private void previewHost() {
        baseDomain = ConfigValues.getValue("BASE_BASEHOST");
        basicHost = String.format("https://%s", ConfigValues.getValue("BASE_HOST"));
        basic = String.format("https://%s/", ConfigValues.getValue("BASE_HOST"));
        miniappbasic = String.format("https://miniapi.%s/", baseDomain);
        mini3rdappbasic = String.format("https://minprg3rd.%s/", baseDomain);
        decorationCmsHost =String.format("https://cms.%s/", baseDomain);
        miniH5Host = String.format("https://minih5.%s/", baseDomain);//小程序 H5 域名
        pay = String.format("https://pay.%s/", baseDomain);
        payCashierHost = basic + "paycashier/";
        bapiHost = basic + "bapi/";
        bHost = basic + "b/";
        ssoHost = basic + "ssogateway/";
        appHost = basic;
        materialHost = basic + "material/";
        payHost = pay;
        cocHost = basic + "coc/";
        cmsHost = basic + "cms/";
        cmsCzylHost = basic + "czyl-cms/";
        track = basic + "track/";
        paymix = basic + "paymix/";
        cloudPos = basic;
        msgBox = String.format("https://msgBox.%s/", baseDomain);
        umsg = basic + "umsg/";
        live = basic + "live/";
        invite = basic + "invite/";
        record = basic + "record/";
        game = basic + "game/";
        mp = basic + "mp/";
        topicBox = basic + "topicbox/";
        commentbox = basic + "commentbox/";
        bsmBox = basic + "bsmApp/";
        busHost = basic + "bus/";
        erpAppHost = basic + "erpapp/";
    }

    /**
     * 正式环境
     */
    private void releaseHost() {
        // Builds the same values as previewHost, so PREVIEW and RELEASE point at whatever hosts
        // the two config keys name, with no difference between them in this code.
        baseDomain = ConfigValues.getValue("BASE_BASEHOST");
        basicHost =String.format("https://%s", ConfigValues.getValue("BASE_HOST"));
        basic =String.format("https://%s/", ConfigValues.getValue("BASE_HOST"));
        miniappbasic = String.format("https://miniapi.%s/", baseDomain);
        mini3rdappbasic = String.format("https://minprg3rd.%s/", baseDomain);
        decorationCmsHost =String.format("https://cms.%s/", baseDomain);
        miniH5Host = String.format("https://minih5.%s/", baseDomain);//小程序 H5 域名
        pay = String.format("https://pay.%s/", baseDomain);
        payCashierHost = basic + "paycashier/";
        bapiHost = basic + "bapi/";
        bHost = basic + "b/";
        ssoHost = basic + "ssogateway/";
        appHost = basic;
        materialHost = basic + "material/";
        payHost = pay;
        cocHost = basic + "coc/";
        cmsHost = basic + "cms/";
        cmsCzylHost = basic + "czyl-cms/";
        track = basic + "track/";
        paymix = basic + "paymix/";
        cloudPos = basic;
        msgBox = String.format("https://msgBox.%s/", baseDomain);
        umsg = basic + "umsg/";
        live = basic + "live/";
        invite = basic + "invite/";
        record = basic + "record/";
        game = basic + "game/";
        mp = basic + "mp/";
        topicBox = basic + "topicbox/";
        commentbox = basic + "commentbox/";
        bsmBox = basic + "bsmApp/";
        busHost = basic + "bus/";
        erpAppHost = basic + "erpapp/";
    }

}
