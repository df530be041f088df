/*
 * Gates a network-dependent action on the current connection and a confirm dialog. Callers build
 * it with create and the setters, then call checkNetwork, which requires the title, both messages
 * and the callback to be set. On Wi-Fi the action continues at once. On another connection a
 * dialog with wifiMessage lets the user continue or cancel. With no network a non-dismissible
 * dialog with noNetMessage lets the callback handle it or else opens the system wireless settings.
 */
package com.quarinex.common.utils;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.manager.NetworkMonitor;
import com.quarinex.component.base.KidBaseActivity;

import callback.ConfirmCallback;

/**
 * 检查网络工具类
 */
public class NetworkCheckBuilder {

    public String title;
    public String wifiMessage;
    public String noNetMessage;
    public NetworkStateCallback callback;

    /**
     * Private so instances come only from create().
     */
    private NetworkCheckBuilder() {
    }

    public static NetworkCheckBuilder create() {
        return new NetworkCheckBuilder();
    }

    /**
     * 检查网络状态
     */
    public void checkNetwork(final KidBaseActivity activity) {
        // Checked before any dialog is built, so a missing message or callback fails fast with
        // IllegalArgumentException.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(wifiMessage) || TextUtils.isEmpty(noNetMessage)) {
            throw new IllegalArgumentException("titleRes, notWiFiMsgRes, noNetMsgRes不能为空");
        }
        if (callback == null) {
            throw new IllegalArgumentException("netStateCheckCallback不能为null");
        }

        if (NetworkMonitor.getInstance().isAvailable()) {//网络可用
            if (!NetworkMonitor.getInstance().isWiFi()) {//流量连接做拦截
                // Reached when the network is available but not Wi-Fi; wifiMessage is the text
                // shown in this case.
                BaseConfirmDialog.newInstance(title, wifiMessage, true, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        callback.onContinue();
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                }).show(activity.getSupportFragmentManager(), null);
            } else {
                callback.onContinue();
            }
        } else {//无网络
            BaseConfirmDialog.newInstance(title, noNetMessage, true, new ConfirmCallback() {

                @Override
                public void onConfirm() {
                    // handleNoNetwork returning false falls back to opening the system wireless
                    // settings screen.
                    if (!callback.handleNoNetwork()) {
                        final Intent setNetworkIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        activity.startActivity(setNetworkIntent);
                    }
                }

                // Cancelling the no-network dialog calls nothing, so callback.onCancel is reached
                // only from the non-Wi-Fi dialog.
                @Override
                public void onCancel() {

                }

            }).setDismissible(false).show(activity.getSupportFragmentManager(), null);
        }
    }

    public NetworkCheckBuilder setCallback(NetworkStateCallback callback) {
        this.callback = callback;
        return this;
    }

    public NetworkCheckBuilder setNoNetMessage(String noNetMessage) {
        this.noNetMessage = noNetMessage;
        return this;
    }

    public NetworkCheckBuilder setWifiMessage(String wifiMessage) {
        this.wifiMessage = wifiMessage;
        return this;
    }

    public NetworkCheckBuilder setTitle(String title) {
        this.title = title;
        return this;
    }


    /**
     * 网络状态回调
     */
    public interface NetworkStateCallback {

        /**
         * 继续执行(当用户点击"继续"或者wifi可用回调)
         */
        void onContinue();

        /**
         * 自定义网络不可用处理，
         * 为true代表已处理，不会执行跳转系统界面
         * 为false则会执行跳转系统界面
         */
        boolean handleNoNetwork();

        /**
         * 取消(当用户点击"取消"回调)
         */
        void onCancel();
    }
}
