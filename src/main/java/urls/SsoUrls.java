package urls;

import com.quarinex.common.net.host.HostUrls;

/**
 * SSO addresses of the forgotten-password flow. Each URL is fixed when this class is initialized,
 * from the SSO host (which ends with a slash).
 */
public class SsoUrls {

    // 重置密码, 加密的 JSON 请求体
    public static final String RESET_PASSWORD = HostUrls.ServerHostUrls.ssoHostUrl + "sso-gateway/pwd/resetPwd.do";

    // 发送短信验证码, 表单参数 mobile
    public static final String SEND_VERIFY_CODE = HostUrls.ServerHostUrls.ssoHostUrl + "sso-gateway/pwd/sendVerifyCode.do";

}
