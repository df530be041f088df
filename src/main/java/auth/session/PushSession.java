package auth.session;

import android.content.Context;

/**
 * 推送Session
 */
public interface PushSession {

    /**
     * 初始化推送客户端
     */
    void initPush(Context context);

    /**
     * 释放推送资源
     */
    void releasePush(Context context);

    /**
     * 设置推送开关
     */
    void setPushEnabled(boolean enable);

    /**
     * 获取Token
     */
    String getToken();
}
