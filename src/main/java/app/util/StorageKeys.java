/*
 * Shared string keys for storing and reading values; changing a key's text means values stored
 * under the old text are no longer found through it.
 */
package app.util;

/**
 * @Description 存取的键
 */
public class StorageKeys {
    /**
     * 判断是否是APP第一次启动
     */
    public static final String FIRST_RUN = "first_run";
    /**
     * USER_INFO uses camel case while its neighbours use underscores, so each text must be copied
     * exactly.
     */
    public static final String USER_INFO = "userInfo";
    public static final String USER_ACCOUNT = "user_account";
    public static final String LOGIN_PHONE = "login_phone";
    /**
     * 埋点内容 --》 路由
     */
    public static final String COM = "com";
    /**
     * 埋点内容 --》 标签
     */
    public static final String PROVIDE_ID = "provideId";
    /**
     * 埋点内容 --》 标志
     */
    public static final String EVENT_CODE = "eventCode";

    /**
     * Router Domains
     */
    public static final String DOMAINS = "domains";

    /**
     * Key texts are case-sensitive and mostly lower case, such as upkey and upval, so they must be
     * matched exactly.
     */
    public static final String UP_KEY = "upkey";
    public static final String UP_VALUE = "upval";
    public static final String TITLE_NAME = "titlename";
    /**
     * 会员ID
     */
    public static final String MEMBER_ID = "memberid";
    /**
     * 存储查询的版本信息
     */
    public static final String KEY_VERSION_INFO = "key_version_info";
    /**
     * Flutter 页面参数
     */
    public static final String PAGE_ID = "pageid";

}
