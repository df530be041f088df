/*
 * Holds monitoring setup as static state. init runs its work once: it stores the config, installs
 * a logger gated by debug mode and starts AopManager when statistics are enabled. Later init calls
 * are ignored, and the other methods read the stored config, so init must run first.
 */
package com.quarinex.monitor;

import androidx.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.orhanobut.logger.AndroidLogAdapter;

import aop.AopManager;

import monitor.MonitorRuleLoader;

public final class KWMonitorClient {

    public static boolean initialized;
    public static KWMonitorConfig config;

    public static void init(KWMonitorConfig configPrivate) {
        if (!initialized) {
            // The flag is set before any setup work, so a later call never repeats the setup, even
            // if the first attempt threw.
            initialized = true;
            config = configPrivate;

            //logger
            initLogger();
            //monitor
            if (config.isDynamics()) {
            }
            //AopManager
            if (config.isEnableStatistics()) {
                AopManager.start();
            }
        }
    }

    public static void initRemoteConfig() {
        // Passes the remote URL, the file flag and the version code from the stored config into
        // the loader options.
        new MonitorRuleLoader.LoaderOptions()
                .withSource(config.getRemoteUrl(), config.isRemoteFile())
                .setMaxVersion(config.getVersionCode())
                .build();
    }

    public static void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().showThreadInfo(config.isDebug())
                .methodCount(0).methodOffset(7).tag("KWMonitor").build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // Each message is logged only while config.isDebug() returns true.
                return config.isDebug();
            }
        });
    }


    public static void openRemoteDebug() {
        AopManager.openRemoteDebug();
    }

    public static void closeRemoteDebug() {
        AopManager.closeRemoteDebug();
    }

}
