/*
 * Process-wide holder of the group chat connection and its listeners. connect reads host and port
 * from ConfigValues and builds a GroupChatClient, then starts it. That client's GoimListener fans
 * each event out to the registered listeners and tracks the connected flag and socket key.
 * watchMainActivity waits for the first MainActivity, then starts the foreground GoSocketService
 * if the user provider enables the socket. GoSocketAuthBuilder also reads the provider and the
 * socket key when it builds the auth JSON.
 */
package com.quarinex.kidgroupchat.external;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.component.lifecycle.ActivityLifecycleAdapter;
import com.quarinex.kidgroupchat.GroupChatClient;
import com.quarinex.kidgroupchat.service.GoSocketService;
import com.daldenia.component.util.MainThreadExecutor;

import app.protocol.MessageBean;

import buildconfig.ConfigValues;

import java.util.ArrayList;
import java.util.List;

import listener.GoimListener;

public class GoSocketManager {

    private boolean connected;
    public UserInfoProvider userInfoProvider;
    public GroupChatClient groupClient;
    public List<GoimListener> listeners = new ArrayList<>();
    public String socketKey;

    private GoSocketManager() {
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once and
         * thread-safely.
         */
        private final static GoSocketManager instance = new GoSocketManager();

        private InstanceHolder(){}

        public static GoSocketManager getInstance() {
            return instance;
        }
    }

    public static GoSocketManager getInstance() {
        return GoSocketManager.InstanceHolder.getInstance();
    }

    public String getSocketKey() {
        return socketKey == null ? "" : socketKey;
    }

    public boolean isConnected() {
        return connected;
    }

    public void addListener(GoimListener goimListener) {
        // Null and duplicates, judged by equals, are ignored. A listener added while connected
        // gets onConnected at once, with an empty message instead of the socket key.
        if (goimListener == null || listeners.contains(goimListener)) {
            return;
        }
        listeners.add(goimListener);
        if (isConnected()) {
            goimListener.onConnected("");
        }
    }

    public void removeListener(GoimListener goimListener) {
        if (goimListener == null) {
            return;
        }
        listeners.remove(goimListener);
    }

    public GoSocketManager setUserInfoProvider(UserInfoProvider userInfoProvider) {
        this.userInfoProvider = userInfoProvider;
        return this;
    }

    public void sendToServer(String message) {
        if (this.groupClient == null || message == null) {
            return;
        }
        this.groupClient.sendMessage(12, message);
    }

    /**
     * Static. It clears the reference after disconnecting, so sendToServer does nothing until
     * connect runs again.
     */
    public static void closeClient() {
        if (getInstance().groupClient != null) {
            getInstance().groupClient.disconnect();
            getInstance().groupClient = null;
        }
    }

    public void connect(Context context) {
        // Any earlier client is disconnected first, even when the host check below then leaves no
        // client at all.
        if (groupClient != null) {
            groupClient.disconnect();
        }
        boolean isDebug = UVBaseApplication.Companion.isDebug();
        // The socket host and port come from the config store (SOCKET_HOST, SOCKET_PORT). Without
        // a configured host nothing connects.
        String ip = ConfigValues.getOrDefault("SOCKET_HOST", "");
        if (ip.trim().isEmpty()) {
            groupClient = null;
            return;
        }
        int port;
        try {
            // The port falls back to 3101 when unset or not an integer: " 8080 " trims to 8080,
            // and "abc" gives 3101.
            port = Integer.parseInt(ConfigValues.getOrDefault("SOCKET_PORT", "3101").trim());
        } catch (NumberFormatException e) {
            port = 3101;
        }
        this.groupClient = GroupChatClient.create(isDebug, context.getApplicationContext(), ip, port, new GoimListener() {

            @Override
            public void onMessage(MessageBean messageBean) {
                // Listeners are iterated over a copy, so a callback may add or remove listeners
                // without a ConcurrentModificationException. Callbacks arrive on the Android main
                // thread because GroupChatClient observes messages there.
                ArrayList<GoimListener> listenersCopy = new ArrayList<>(GoSocketManager.getInstance().listeners);
                for (GoimListener listener : listenersCopy) {
                    listener.onMessage(messageBean);
                }
            }

            @Override
            public void onConnected(String msg) {
                connected = true;
                // Stored so that the next auth JSON from GoSocketAuthBuilder carries this key.
                GoSocketManager.getInstance().socketKey = msg;
                ArrayList<GoimListener> listenersCopy = new ArrayList<>(GoSocketManager.getInstance().listeners);
                for (GoimListener listener : listenersCopy) {
                    listener.onConnected(msg);
                }
            }

            @Override
            public void onConnectFailed(int type, String msg) {
                connected = false;
                ArrayList<GoimListener> listenersCopy = new ArrayList<>(GoSocketManager.getInstance().listeners);
                for (GoimListener listener : listenersCopy) {
                    listener.onConnectFailed(type, msg);
                }
            }

            @Override
            public void onConnecting() {
                connected = false;
                ArrayList<GoimListener> listenersCopy = new ArrayList<>(GoSocketManager.getInstance().listeners);
                for (GoimListener listener : listenersCopy) {
                    listener.onConnecting();
                }
            }
        });
        // create returns null when building fails; then nothing starts and groupClient stays null.
        if (groupClient != null) {
            groupClient.startConnect();
        }
    }

    /**
     * Acts only on the first Activity whose simple name is "MainActivity", then unregisters
     * itself. After 1000 ms the service starts if the socket switch is on and that activity is still
     * alive. userInfoProvider must be set by then.
     */
    public void watchMainActivity(Application context) {
        context.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!activity.getClass().getSimpleName().equals("MainActivity")) {
                    return;
                }
                // Unregistered before scheduling, so later MainActivity instances do not start the
                // service again.
                context.unregisterActivityLifecycleCallbacks(this);
                MainThreadExecutor mainThreadExecutor = MainThreadExecutor.getInstance();
                mainThreadExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean enabled = userInfoProvider.isSocketEnabled();
                        if (!enabled) {
                            return;
                        }

                        if (!activity.isDestroyed() && !activity.isFinishing()) {
                            startService();
                        }
                    }
                }, 1000);
            }

        });
    }

    private void startService() {
        // 启动 前台service
        Context topApplication = UVBaseApplication.Companion.getInstance().getApplicationContext();
        // Uses the application context, so starting the service does not depend on the watched
        // activity.
        ContextCompat.startForegroundService(topApplication, new Intent(topApplication, GoSocketService.class));
    }

    /**
     * Supplies user data for the auth payload and the socket switch. It must be set through
     * setUserInfoProvider before the delayed check in watchMainActivity runs.
     */
    public interface UserInfoProvider {
        boolean isSocketEnabled();

        String getUserId();

        String getToken();

        String getAppCode();

        String getPlatformNum();

        String getAppName();
    }
}
