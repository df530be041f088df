/*
 * Tracks whether the device is on Wi-Fi, a mobile network or neither, and tells registered
 * listeners when that changes. One instance is built on the first getInstance call through the
 * holder class. Its constructor reads the current state from ConnectivityManager and subscribes to
 * NetworkObserver, working on an io thread and delivering results on the main thread. Each
 * emission is reduced to one of three type codes and compared with the previous one to detect a
 * move onto mobile. The result is then stored and sent to every listener, and the query methods
 * read the last stored type.
 */
package com.quarinex.common.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.quarinex.component.internal.InternalManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import network.NetworkObserver;

public class NetworkMonitor {

    private int networkType;
    private List<NetworkListener> listeners = new ArrayList <>();
    /**
     * True only for the latest emission that moved onto mobile from Wi-Fi or none; the next
     * emission clears it.
     */
    private boolean switchedTo4G;
    /**
     * Counts moves onto mobile since the instance was created; it never decreases.
     */
    private int switch4GCount;

    private static final int NETWORK_4G = 0;
    private static final int NETWORK_WIFI = 1;
    private static final int NETWORK_NONE = -1;

    /**
     * With no app proxy or context, the type stays NETWORK_NONE and nothing is subscribed; since
     * the instance is made once, it then never updates.
     */
    private NetworkMonitor() {
        networkType = detectNetworkType();
        registerNetworkCallback();
    }

    public static final class NetworkMonitorHolder {
        private static NetworkMonitor instance = new NetworkMonitor();

        private NetworkMonitorHolder() {
        }

        public static NetworkMonitor getInstance() {
            return instance;
        }
    }

    private int detectNetworkType() {
        if (InternalManager.getInstance().getAppProxy() == null || InternalManager.getInstance().getAppProxy().getContext() == null) {
            return NETWORK_NONE;
        }
        ConnectivityManager connectivity = (ConnectivityManager) InternalManager.getInstance().getAppProxy().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info == null ? NETWORK_NONE : networkTypeOf(info.isConnected(), info.getType());
    }

    /**
     * Wi-Fi and mobile count only when connected; any other connection type, or a disconnected
     * one, gives NETWORK_NONE. Every mobile connection is reported as NETWORK_4G.
     */
    private static int networkTypeOf(boolean connected, int connectionType) {
        if (connected) {
            if (connectionType == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            } else if (connectionType == ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_4G;
            }
        }
        return NETWORK_NONE;
    }

    public static NetworkMonitor getInstance() {
        return NetworkMonitorHolder.getInstance();
    }

    private void registerNetworkCallback() {
        if (InternalManager.getInstance().getAppProxy() == null || InternalManager.getInstance().getAppProxy().getContext() == null) {
            return;
        }
        NetworkObserver.observe(InternalManager.getInstance().getAppProxy().getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer <Connectivity>() {
                    @Override
                    public void accept(Connectivity connectivity) throws Exception {
                        // 切换至4G网络
                        int newType = networkTypeOf(connectivity.state() == NetworkInfo.State.CONNECTED, connectivity.type());
                        // e.g. Wi-Fi then mobile sets this true and raises the count to 1; mobile
                        // then mobile again sets it false.
                        switchedTo4G = networkType != NETWORK_4G && newType == NETWORK_4G;
                        if (switchedTo4G) {
                            switch4GCount++;
                        }
                        networkType = newType;
                        // A copy is iterated so listeners may add or remove themselves during a
                        // callback. Every emission notifies, even when the type did not change,
                        // and onSwitchedTo4G follows onNetworkChanged for each listener.
                        for (NetworkListener listener : new ArrayList<>(listeners)) {
                            listener.onNetworkChanged(networkType);
                            if (switchedTo4G) {
                                listener.onSwitchedTo4G();
                            }
                        }
                    }
                }, new Consumer <Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Null is ignored; adding the same listener twice makes it called twice per emission.
     */
    public void addListener(NetworkListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public int getSwitch4GCount() {
        return switch4GCount;
    }

    public boolean is4G() {
        return networkType == NETWORK_4G;
    }

    public boolean isAvailable() {
        return networkType == NETWORK_WIFI || networkType == NETWORK_4G;
    }

    public boolean isSwitchTo4G() {
        return switchedTo4G;
    }

    public boolean isWiFi() {
        return networkType == NETWORK_WIFI;
    }

    /**
     * Removes one occurrence of the listener, matched by equals.
     */
    public void removeListener(NetworkListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public interface NetworkListener {
        /**
         * 网络类型改变回调
         *
         * @param networkType see {@link NetworkMonitor#NETWORK_4G}, {@link NetworkMonitor#NETWORK_WIFI}, {@link NetworkMonitor#NETWORK_NONE}
         */
        void onNetworkChanged(int networkType);

        /**
         * 切换到4G网络时回调
         */
        void onSwitchedTo4G();
    }
}
