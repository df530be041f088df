/*
 * Callbacks for an expired session and for starting a fresh login.
 */
package app.session;

public interface SessionListener {
    /**
     * 会话过期回调
     */
    void onSessionInvalid();

    /**
     * 重新登录
     */
    void reLogin();
}
