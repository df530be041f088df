/*
 * String keys for stored preferences and passed extras, covering push settings and payloads,
 * version tracking, router commands and links, web and photo URLs, and location coordinates. As
 * interface fields they are implicitly public static final, so any class can read them without an
 * instance.
 */
package app.config4;

public interface PreferenceKeys {
    /**
     * Home and other variants come in pairs here and in the version keys below, so each side keeps
     * its own push switch and its own last seen version.
     */
    String homePushNotifyKey = "home_push_notify";
    String otherPushNotifyKey = "other_push_notify";
    String homeLastVersionKey = "home_last_version";
    String otherLastVersionKey = "other_last_version";
    String ccsConfigKey = "ccs_config";
    String noNetworkKey = "key_no_network";
    String danmuSwitchKey = "key_danmu_switch";
    String phoneNumKey = "phone_num";
    String orderPathKey = "order_path";
    String hidePromotionBarKey = "hide_promotion_bar";
    String fragmentKey = "fragment";
    /**
     * Field names and stored strings differ in this group, so searching stored data or logs needs
     * the string value, not the field name.
     */
    String quariNexLabelTitleKey = "key_kids_want_label_title";
    String quariNexSearchTitleKey = "key_kids_want_search_title";
    String quariNexLabelImageKey = "key_kids_want_label_image";
    String quariNexSkuListKey = "key_kids_want_sku_list";
    String joinWechatLinkKey = "key_join_wechat_link";
    String enableProxyKey = "key_enable_proxy";
    String eventIdKey = "key_event_id";
    String routerCmdKey = "key_router_cmd";
    String routerLinkKey = "key_router_link";
    String newH5WindowKey = "new_h5_window";
    String pagePointKey = "key_page_point";
    String photoPathUrlKey = "photo_path_url";
    String fromKey = "key_from";
    /**
     * Unlike most keys here this one has no key_ prefix, so the stored name is exactly storecode.
     */
    String storeCodeKey = "storecode";
    String webUrlKey = "key_web_url";
    String cutScreenUrlKey = "cut_screen_url";
    String needEncryptKey = "key_need_encrypt";
    /**
     * The push keys through pushClickKey share the key_push_ prefix and together describe one push
     * registration and message.
     */
    String pushIntentKey = "key_push_intent";
    String pushUidKey = "key_push_uid";
    String pushAppNameKey = "key_push_appname";
    String pushAppAliasKey = "key_push_appalias";
    String pushDeviceIdKey = "key_push_deviceid";
    String pushIconKey = "key_push_icon";
    String pushContentKey = "key_push_content";
    String pushHttpsKey = "key_push_https";
    String pushDebugKey = "key_push_debug";
    String pushClickKey = "key_push_click";
    String businessKeyKey = "key_business_key";
    String latitudeKey = "key_latitude";
    String longitudeKey = "key_longitude";
    /**
     * These keys are separate from latitudeKey and longitudeKey, so both pairs can be stored side
     * by side without overwriting each other.
     */
    String marsLatitudeKey = "key_mars_latitude";
    String marsLongitudeKey = "key_mars_longitude";
}
