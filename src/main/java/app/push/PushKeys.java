package app.push;

/**
 * String keys for push settings. PushPrefs builds per-index token keys by appending the index, so
 * index 2 gives "key_push_third_token2".
 */
public interface PushKeys {
    String KEY_PUSH_INTENT = "key_push_intent";
    String KEY_PUSH_UID = "key_push_uid";//用户ID
    String KEY_PUSH_APPNAME = "key_push_appname";//APPNAME
    String KEY_PUSH_APPALIAS = "key_push_appalias";//ALIAS
    String KEY_PUSH_DEVICEID = "key_push_deviceid";//设备ID
    String KEY_PUSH_ICON = "key_push_icon";//图标
    String KEY_PUSH_CONTENT = "key_push_content";//内容
    String KEY_PUSH_HTTPS = "key_push_https";//HTTPS
    String KEY_PUSH_DEBUG = "key_push_debug";//调试模式
    String KEY_PUSH_CLICK = "key_push_click";//通知点击
    String KEY_PUSH_CHANNEL = "key_push_channel";//通道
    String KEY_BUSINESS_KEY = "key_business_key";//自定义业务 key
    String KEY_PUSH_THIRD_TOKEN = "key_push_third_token";//第三方token，实际 key 后接序号
    String KEY_PUSH_THIRD_TOKEN_TYPES = "key_push_third_token_types";//第三方token类型
    String KEY_PUSH_VOIP_TOKEN = "key_push_voip_token";//VOIPToken
}
