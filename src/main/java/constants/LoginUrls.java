package constants;

import com.quarinex.common.net.host.HostUrls;

/**
 * SSO login addresses. Each URL is fixed when this class is initialized, from the SSO host.
 */
public class LoginUrls {

    // 账号密码登录, 加密的 JSON 请求体
    public static final String URL_SSO_LOGIN = HostUrls.ServerHostUrls.ssoHostUrl + "sso-gateway/login/pwdLogin.do";

    // B端登录信息
    public static final String URL_LOGIN_INFO = HostUrls.ServerHostUrls.ssoHostUrl + "sso-gateway/user/getLoginInfo.do";

    // 密码过期信息
    public static final String URL_PASSWORD_EXPIRE = HostUrls.ServerHostUrls.ssoHostUrl + "sso-gateway/pwd/queryPwdExpire.do";

    // 修改密码
    public static final String URL_CHANGE_PASSWORD = HostUrls.ServerHostUrls.ssoHostUrl + "sso-gateway/pwd/changePwd.do";

}
