/*
 * Holds push settings as mutable static fields: endpoint URLs, timing and paging values, platform
 * and client types, and an enabled flag. Apart from receiveUrl, which is final, any code can
 * change these values at runtime.
 */
package app.push2;

/**
 * 推送配置参数
 */
public class PushConfig {

    public static String pushChannel = "push";

    public static String activeHostUrl = "https://msg.retail.example/app/user/getActiveHost4S.do";
    public static String clickReportUrl = "https://app.partner.example/msg/app/target/click.do";
    public static String endCallUrl = "https://app.partner.example/msg/app/user/endCall.do";

    public final static String receiveUrl = "https://msgcloud.retail.example/msgcloud/app/target/receive.do";

    public static int heartbeatSeconds = 15;
    public static int sessionTimeoutSeconds = 180;

    public static int pageSize = 25;

    public static int maxDurationSeconds = 240;

    public static byte platformType = 1;

    public static String clientType = "1";

    //默认true
    public static boolean pushEnabled;

    static {
        // Set in the static initializer, so the flag is true once the class loads until other code
        // changes it.
        pushEnabled = true;
    }


}
