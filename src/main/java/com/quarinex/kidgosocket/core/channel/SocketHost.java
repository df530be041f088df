package com.quarinex.kidgosocket.core.channel;

import android.text.TextUtils;

import buildconfig.ConfigValues;

/**
 * A socket target, host and port. Also read from the CMS host config ("tcp": {"host", "port"}),
 * so it keeps a no-argument constructor and setters for the JSON parser.
 */
public class SocketHost {

    private String host;
    private int port;

    public SocketHost() {
    }

    public SocketHost(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * The default socket target from the config store (SOCKET_HOST, SOCKET_PORT, port 3101 when
     * unset or unreadable). The host is null when none is configured, so connecting to it fails at
     * once instead of reaching any address.
     */
    public static SocketHost fromConfigStore() {
        String host = ConfigValues.getValue("SOCKET_HOST");
        if (host != null && host.trim().isEmpty()) {
            host = null;
        }
        int port;
        try {
            port = Integer.parseInt(ConfigValues.getOrDefault("SOCKET_PORT", "3101").trim());
        } catch (NumberFormatException e) {
            port = 3101;
        }
        return new SocketHost(host == null ? null : host.trim(), port);
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /** A non-blank host and a port in 1..65535. */
    public boolean valid() {
        return !TextUtils.isEmpty(host) && host.trim().length() > 0 && port > 0 && port <= 65535;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
