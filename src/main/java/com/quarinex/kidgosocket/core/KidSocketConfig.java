/*
 * Holds the immutable connection settings for the socket classes: the host sources, heartbeat and
 * idle timing, the channel version, and the SocketClientListener they log through and ask for
 * messages. Instances come only from ConfigBuilder.build. It checks the values in a fixed order
 * and throws KidSocketException on the first failure, so any existing config satisfies all of
 * those checks.
 */
package com.quarinex.kidgosocket.core;

import com.quarinex.component.util.StringUtils;
import com.quarinex.kidgosocket.core.channel.SocketHost;
import com.quarinex.kidgosocket.core.exception.KidSocketException;
import socket.client.SocketClientListener;

public class KidSocketConfig {

    private final String hostUrl;                       // 重连的url数组主机地址

    private final SocketHost socketHost;                 // 固定的主机地址

    private final int heartSeconds;                      // 心跳间隔时间

    private final int maxIdleTime;                       // 连接最大可闲置时间

    private final byte channelVersion;                    // 连接通道版本号

    private final SocketClientListener socketAssist;               // 套接字客户端监听器

    public byte getChannelVersion() {
        return channelVersion;
    }

    public int getHeartSeconds() {
        return heartSeconds;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public int getMaxIdleTime() {
        return maxIdleTime;
    }

    public SocketClientListener getSocketAssist() {
        return socketAssist;
    }

    public SocketHost getSocketHost() {
        return socketHost;
    }

    /**
     * The constructor is private, so every instance passes through the builder's validation; the
     * builder's private getters exist for this copy.
     */
    private KidSocketConfig(ConfigBuilder builder) {
        hostUrl = builder.getHostUrl();
        socketHost = builder.getSocketHost();
        heartSeconds = builder.getHeartSeconds();
        maxIdleTime = builder.getMaxIdleTime();
        socketAssist = builder.getSocketAssist();
        channelVersion = builder.getChannelVersion();
    }

    public static class ConfigBuilder {
        private String hostUrl;
        private SocketHost socketHost;
        private int heartSeconds;
        private int maxIdleTime;
        private byte channelVersion;             // 通道版本
        private SocketClientListener socketAssist;

        public ConfigBuilder setHostUrl(String hostUrl){
            this.hostUrl = hostUrl;
            return this;
        }

        /**
         * Host and port are wrapped in a SocketHost at once; their validity is checked only later,
         * in build, through SocketHost.valid.
         */
        public ConfigBuilder setSocketHost(String host,int port){
            this.socketHost = new SocketHost(host,port);
            return this;
        }

        public ConfigBuilder setHeartSeconds(int heartSeconds){
            this.heartSeconds = heartSeconds;
            return this;
        }

        public ConfigBuilder setMaxIdleTime(int maxIdleTime){
            this.maxIdleTime = maxIdleTime;
            return this;
        }

        public ConfigBuilder setChannelVersion(byte channelVersion){
            this.channelVersion = channelVersion;
            return this;
        }

        public ConfigBuilder setSocketAssist(SocketClientListener clientListener){
            this.socketAssist = clientListener;
            return this;
        }

        public KidSocketConfig build() throws KidSocketException {
            // channelVersion is a byte, so the accepted range is 1 to 127; an unset builder holds
            // 0 and fails here.
            if(channelVersion < 1 ) {
                throw new KidSocketException("channelVersion is need");
            }

            // Either a non-empty hostUrl or a valid fixed SocketHost is enough. ChannelManager
            // tries the hostUrl first and falls back to the fixed host.
            if(!StringUtils.hasText(hostUrl) && (socketHost == null || !socketHost.valid())){
                throw new KidSocketException("hostUrl is need");
            }
            if (heartSeconds < 1) {
                throw new KidSocketException("heartSeconds is need");
            }
            // Equal values pass. With heartSeconds 10, a maxIdleTime of 10 or 30 builds, while 5
            // throws. ConnectTask uses maxIdleTime as the reader idle timeout and heartSeconds as
            // the writer idle timeout, so a heartbeat is due no later than the read timeout.
            if (maxIdleTime < heartSeconds) {
                throw new KidSocketException("maxIdletime 必须大于 heartSeconds");
            }
            // Required because the client, sender and channel code all call getSocketAssist()
            // without null checks.
            if (socketAssist == null) {
                throw new KidSocketException("iSocketAssist 必须被实现");
            }

            return new KidSocketConfig(this);
        }

        private String getHostUrl(){
            return this.hostUrl;
        }

        private SocketHost getSocketHost(){
            return this.socketHost;
        }

        private int getHeartSeconds() {
            return this.heartSeconds;
        }

        private int getMaxIdleTime() {
            return this.maxIdleTime;
        }

        private byte getChannelVersion(){
            return this.channelVersion;
        }

        private SocketClientListener getSocketAssist() {
            return this.socketAssist;
        }
    }
}
