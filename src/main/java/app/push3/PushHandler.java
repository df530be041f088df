package app.push3;

import android.content.Context;

import push.PushCallback;

/**
 * Registers a push channel for a vendor id and checks a channel name against a package name.
 */
public interface PushHandler {
    /**
     * 注册推送渠道 init push
     *
     * @param vendorId push channel
     */
    void registerChannel(int vendorId, Context appContext, PushCallback pushCallback);

    /**
     * 检查渠道
     */
    boolean checkChannel(String pushChannel, String packageName);

}
