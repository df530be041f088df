/*
 * Constants for the app's network endpoints, intent extra names, mini program settings, web
 * command URLs, router command names and result codes. Nested static classes group them by use.
 * Several values are format strings meant for String.format, and some are built by joining a host
 * to a path when the class loads.
 */
package app.config4;

public class UrlConfig {
    public static final String attentionHost = "http://attention.shop.example/";

    public static final String echoHost = "https://echo.mall.example/";
    public static final String digitalHost = "https://digital.mall.example/";
    public static final String mallbackHost = "http://mallback.mall.example/";
    public static final String trackHost = "https://track.mall.example/";
    /**
     * These extra names differ from PreferenceKeys.latitudeKey and longitudeKey, so an extra
     * written with one key is not found under the other.
     */
    public static final String latitudeExtraKey = "key_location_latitude";
    public static final String longitudeExtraKey = "key_location_longitude";
    /**
     * Unlike the hosts, this is a full endpoint URL and takes no further path.
     */
    public static final String actRecUrl = "http://riskcontrolforapp.shop.example/content/actrec";

    public static final String emptyString = "";
    public static final String emptyJson = "{}";

    /**
     * The user service has both an https and an http host, and callers pick a scheme by choosing
     * the constant.
     */
    public static final String userHttpsHost = "https://user.shop.example/";
    public static final String userHost = "http://user.shop.example/";
    public static final String imsHost = "http://ims.shop.example/";
    public static final String vcHost = "http://vc.shop.example/";
    public static final String wHost = "http://w.shop.example/";
    public static final String cmsHost = "http://cms.shop.example/";
    public static final String cmsCekidHost = "http://cms.mall.example/";
    public static final String orderHost = "http://order.shop.example/";
    public static final String payHost = "https://pay.shop.example/";
    public static final String buyHost = "http://buy.shop.example/";
    public static final String recvAddrHost = "http://recvaddr.shop.example/";
    public static final String stHost = "http://st.shop.example/";
    public static final String scoreHost = "http://score.shop.example/";
    public static final String orderProcessHost = "http://orderprocess.shop.example/";
    public static final String verifyCodeHost = "https://verifycode.shop.example/";
    public static final String sesHost = "http://ses.shop.example/";
    public static final String msgboxHost = "http://msgbox.shop.example/";
    public static final String cartHost = "http://cart.shop.example/";
    public static final String recommendHost = "https://recommend.mall.example/";
    public static final String aseHost = "http://ase.shop.example/";
    public static final String promotionHost = "http://promotion.mall.example/";
    public static final String cocHost = "http://coc.mall.example/";
    public static final String imHost = "http://im.shop.example/";
    public static final String passportHost = "http://passport.shop.example/";
    /**
     * The secure passport host sits on a different domain from passportHost, so switching scheme
     * also changes the domain.
     */
    public static final String passportSslHost= "https://passport.mall.example/";
    public static final String activityHost = "http://activity.shop.example/";

    public static class ShareLinks {
        /**
         * String.format fills key and then searchtype in that order and inserts the values as
         * given, so any URL encoding must happen before formatting.
         */
        public static final String kwSearchUrl = "https://w.mall.example/?cmd=kwsearch&key=%s&mixsearch=1&searchtype=%s";
        public static final String getKeyUrl = UrlConfig.mallbackHost + "share/commercialInterface/getKey.do";
        public static final String wxaCodeUrl = "https://wxapi.mall.example/out/%s/wxa/getwxacodeunlimit";
        /**
         * The literal {skuid} token is not a String.format specifier and passes through format
         * unchanged. Use recommendFormatUrl for String.format, where %s receives the sku id.
         */
        public static final String recommendTemplateUrl = UrlConfig.recommendHost + "recommendsvc/{skuid}";
        public static final String recommendFormatUrl = UrlConfig.recommendHost + "recommendsvc/%s";
    }

    public static class ExtraKeys {
        public static final String keyLink = "link";
        public static final String keyForce = "force";
        public static final String keyContent = "content";
        public static final String keyWifi = "wifi";
        public static final String keyNextVersionDesc = "key_next_version_desc";
        public static final String keyTitle = "key_title";
        public static final String keyDelete = "key_delete";
    }

    public static class MiniProgramConfig {
        public static final String shareImageName = "share_img.png";
        public static final int shareImageVersion = 553779201;
        public static final int shareImageType = 1;
        /**
         * The maximum count and the retry limit are separate limits; neither constant is derived
         * from the other.
         */
        public static final int shareImageMaxCount = 5;
        public static final int shareImageMaxRetry = 10;
        public static final String miniProgramId = "YOUR_MINIPROGRAM_ID";
        /**
         * The mall index and item paths start with a slash, while the red envelope paths do not,
         * so code that compares or joins paths must keep each form as written.
         */
        public static final String mallIndexPagePath = "/pages/mall-index/index?referer=%s";
        public static final String itemPagePath = "/pages/item/index?entityid=%s&skuid=%s";
        public static final String itemVideoPagePath = "/sub-pages/pages/item/video?entityid=%s&skuid=%s";
        public static final String redEnvelopePagePath = "pages/red-envelope/index";
        /**
         * The query is built separately and then inserted.
         * String.format(redEnvelopePagePathFormat, String.format(redEnvelopeQueryFormat, c, o, t))
         * gives pages/red-envelope/index?cid=c&object_id=o&token=t.
         */
        public static final String redEnvelopePagePathFormat = "pages/red-envelope/index?%s";
        public static final String redEnvelopeQueryFormat = "cid=%s&object_id=%s&token=%s";
        public static final String zeroString = "0";
        public static final int zeroInt = 0;
        public static final String utf8Charset = "utf-8";
        /**
         * A dollar sign is an end-of-input anchor in a regex, so split and replaceAll need
         * encryptMarkerPattern. Plain contains, indexOf and replace take encryptMarker.
         */
        public static final String encryptMarker = "$K$";
        public static final String encryptMarkerPattern = "\\$K\\$";
        public static final String hzwMallAppId = "HZWMALL";
        public static final String rkhyAppId = "RKHY";
        public static final String appthbName = "appthb";
    }

    public static class WebCommandUrls {
        /**
         * baseUrl has no trailing slash, so each format below adds the query right after the host,
         * starting with a question mark.
         */
        private static final String baseUrl = "https://w.mall.example";
        /**
         * Three values fill link, force and content in order. A link holding its own ampersands or
         * question marks is inserted as is, so it must be encoded first to stay one parameter.
         */
        public static final String updateCmdUrlFormat = baseUrl + "?cmd=kwcmdupdate&link=%s&force=%s&content=%s";
        /**
         * This names the query parameter whose value is one of the RouterCommands strings, for
         * example kwusercenter in userCenterUrl.
         */
        public static final String cmdKey = "cmd";
        /**
         * The cmd value here equals RouterCommands.cashierCmd, so a change to one must be made to
         * the other.
         */
        public static final String cashierUrlFormat = baseUrl+"?cmd=khzwcashier&partnerid=%s&dealcode=%s&eventid=%s";
        /**
         * Unlike the formats above this is a complete URL, and its cmd value equals
         * RouterCommands.userCenterCmd.
         */
        public static final String userCenterUrl = baseUrl+"?cmd=kwusercenter";
    }

    public static class ActionKeys {
        public static final String actionAddress = "action_address";
    }

    /**
     * Command names that may arrive as a cmd value or be routed directly. Most start with kw, but
     * several do not, so no prefix check can pick them out.
     */
    public static class RouterCommands {
        public static final String openMiniProgramCmd = "openminip";
        public static final String h5Cmd = "kwh5";
        public static final String h5ShareCmd = "kwh5_share";
        public static final String h5PopCmd = "kwh5pop";
        public static final String loginCmd = "login";
        public static final String hasRegisterCmd = "kwhasregister";
        public static final String resetPasswordCmd = "reset_password";
        public static final String babyWriteCmd = "command_baby_write";
        public static final String gravityWriteCmd = "command_gravity_write";
        public static final String babyGuideCmd = "command_baby_guide";
        public static final String storeVideoCmd = "kwstorevideo";
        public static final String sharingCmd = "kwsharing";
        public static final String cashierCmd = "khzwcashier";
        public static final String paySuccessCmd = "kwpaysuccess";
        public static final String productCmd = "kwproduct";
        public static final String orderConfirmCmd = "orderconfirm";
        public static final String mixKeySearchCmd = "kwmixkeysearch";
        public static final String productKeySearchCmd = "kwproductkeysearch";
        public static final String lessonKeySearchCmd = "kwlessonkeysearch";
        public static final String courseKeySearchCmd = "kwcoursekeysearch";
        public static final String recipeKeySearchCmd = "kwsearchkeyrecipe";
        public static final String documentKeySearchCmd = "kwsearchkeydocument";
        public static final String consultantKeySearchCmd = "kwsearchkeyconsultant";
        public static final String productSearchResultCmd = "kwproductsearchresult";
        public static final String mixSearchResultCmd = "kwmixsearchresult";
        public static final String userCenterCmd = "kwusercenter";
        public static final String cutScreenCmd = "kwcutscreen";
        public static final String accountLinkCmd = "kwaccountlink";
        public static final String modifyPwdCmd = "modifypwd";
        /**
         * This value has an uppercase I, so a case-sensitive comparison must match kwstoreInfo
         * exactly.
         */
        public static final String storeInfoCmd = "kwstoreInfo";
        public static final String arCmd = "kwar";
        public static final String addressMapCmd = "kwaddressmap";
        public static final String cartCmd = "kwcart";
        /**
         * This equals the cmd value built into WebCommandUrls.updateCmdUrlFormat, so the two must
         * change together.
         */
        public static final String cmdUpdateCmd = "kwcmdupdate";
        public static final String socialLoginCmd = "social_login";
        public static final String homeCmd = "kwhome";
        public static final String cityChooseCmd = "kwcitychoose";
        public static final String storeChooseCmd = "kwmendianchoose";
        public static final String captureQrCodeCmd = "kwcaptureqrcode";
        public static final String addressListCmd = "kwaddresslist";
        public static final String renDanTabCmd = "tabRenDan";
    }

    /**
     * Numeric result codes compared as plain ints. Not found, failed and retry each have a
     * distinct value.
     */
    public static class ResultCodes {
        public static final int errorCodeNotFound = 999;
        public static final int errorCodeFailed = 1000;
        public static final int errorCodeRetry = 17;
    }

}
