/*
 * Carries monitoring settings built through the nested Builder. The constructor copies every
 * Builder field, rejects a null Application with IllegalArgumentException, and then hands itself
 * to KWMonitorClient.init. Building a config therefore also starts monitoring. Because init
 * ignores later calls, only the first config built is the one KWMonitorClient stores. The getters
 * are plain reads of the copied fields.
 */
package com.quarinex.monitor;

import android.app.Application;

import com.quarinex.monitor.remote.IRemoteDebug;
import com.quarinex.monitor.statistics.IAopMonitor;

import aopmonitor.IAopMonitorV2;

public class KWMonitorConfig {

    public Application application;
    public IAopMonitor aopMonitor;
    public IAopMonitorV2 aopMonitorV2;
    public IRemoteDebug remoteDebug;

    public boolean enableStatistics;
    public boolean isDynamics;
    public boolean isDebug;
    public boolean isLogger;

    public boolean isRemoteFile;
    public String remoteUrl;
    public int versionCode;

    public KWMonitorConfig(Builder builder) {
        buildParam(builder);
        // Runs after all fields are copied, since init reads isEnableStatistics and isDebug
        // straight away.
        KWMonitorClient.init(this);
    }

    private void buildParam(Builder builder) {
        this.application = builder.application;
        // The Application is checked before the other fields are copied, so a missing one stops
        // construction and init is never reached.
        if (application == null) {
            throw new IllegalArgumentException("KWMonitorConfig::Builder::Application must be not null!");
        }
        this.enableStatistics = builder.enableStatistics;
        this.aopMonitor = builder.aopMonitor;
        this.aopMonitorV2 = builder.aopMonitorV2;
        this.isDynamics = builder.isDynamics;
        this.isDebug = builder.isDebug;
        this.isLogger = builder.isLogger;
        this.remoteUrl = builder.remoteUrl;
        this.isRemoteFile = builder.isRemoteFile;
        this.versionCode = builder.versionCode;
        this.remoteDebug = builder.remoteDebug;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isEnableStatistics() {
        return enableStatistics;
    }

    public IAopMonitor getAopMonitor() {
        return aopMonitor;
    }

    public IAopMonitorV2 getAopMonitorV2() {
        return aopMonitorV2;
    }

    public boolean isDynamics() {
        return isDynamics;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isLogger() {
        return isLogger;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public boolean isRemoteFile() {
        return isRemoteFile;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public IRemoteDebug getRemoteDebug() {
        return remoteDebug;
    }

    /**
     * Every field is public and every setter returns the builder, so calls can be chained before
     * build().
     */
    public static final class Builder {

        public Application application;
        public IAopMonitor aopMonitor;
        public IAopMonitorV2 aopMonitorV2;
        public IRemoteDebug remoteDebug;

        /**
         * Defaults: statistics on; dynamics, debug and logging off.
         */
        public boolean enableStatistics = true;
        public boolean isDynamics = false;
        public boolean isDebug = false;
        public boolean isLogger = false;

        public String remoteUrl;
        public boolean isRemoteFile;
        /**
         * Stays Integer.MAX_VALUE unless set; it is passed as the maximum version to the remote
         * rule loader.
         */
        public int versionCode = Integer.MAX_VALUE;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder enableStatistics(boolean enableStatistics) {
            this.enableStatistics = enableStatistics;
            return this;
        }

        public Builder setAopMonitor(IAopMonitor monitor) {
            this.aopMonitor = monitor;
            return this;
        }

        public Builder setAopMonitorV2(IAopMonitorV2 monitor) {
            this.aopMonitorV2 = monitor;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder enableDynamicsMonitor(boolean isDynamics) {
            this.isDynamics = isDynamics;
            return this;
        }

        public Builder debugMode(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder enableLog(boolean isLogger) {
            this.isLogger = isLogger;
            return this;
        }

        /**
         * The one-argument form also sets isRemoteFile to true; the two-argument form lets the
         * caller choose false.
         */
        public Builder remoteUrl(String remoteUrl) {
            this.remoteUrl = remoteUrl;
            this.isRemoteFile = true;
            return this;
        }

        public Builder remoteUrl(String remoteUrl, boolean assets) {
            // The second argument is stored in isRemoteFile as given.
            this.isRemoteFile = assets;
            this.remoteUrl = remoteUrl;
            return this;
        }

        public Builder setRemoteDebug(IRemoteDebug remoteDebug) {
            this.remoteDebug = remoteDebug;
            return this;
        }

        public KWMonitorConfig build() {
            // Each call makes a new config and triggers KWMonitorClient.init again, which keeps
            // the first config it received.
            return new KWMonitorConfig(this);
        }
    }
}
