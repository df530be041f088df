/*
 * Holds the socket host from the CMS config, nested data, servers, tcp. The JSON parser fills each
 * level through its no-argument constructor and setters. A missing level stays null, so a reader
 * must check data, servers and tcp in turn before using the host.
 */
package com.quarinex.kidgroupchat;

import com.quarinex.kidgosocket.core.channel.SocketHost;

import model.BaseModel;

/**
 * The CMS socket host config: {"data": {"servers": {"tcp": {"host": ..., "port": ...}}}}.
 */
public class GroupSocketHost implements BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements BaseModel {

        private ServersEntity servers;

        public ServersEntity getServers() {
            return servers;
        }

        public void setServers(ServersEntity servers) {
            this.servers = servers;
        }
    }

    public static class ServersEntity implements BaseModel {

        /**
         * Parsed into SocketHost through its setters; call SocketHost.valid() before connecting,
         * since host or port may be absent.
         */
        private SocketHost tcp;

        public SocketHost getTcp() {
            return tcp;
        }

        public void setTcp(SocketHost tcp) {
            this.tcp = tcp;
        }
    }
}
