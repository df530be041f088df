package goim;

import buildconfig.ConfigValues;

/**
 * Settings of the group-chat (goim) socket client. The socket host and port themselves come from
 * the config store (SOCKET_HOST / SOCKET_PORT, read by GoSocketManager). HOST_URL_* are the CMS
 * config ids whose "data.servers.tcp" may replace that host; they are config-store keys too
 * (SOCKET_HOST_CMS_ID_DEBUG / SOCKET_HOST_CMS_ID), and when unset no CMS lookup is made.
 */
public class GoimConstants {

    public static final String HOST_URL_DEBUG = ConfigValues.getOrDefault("SOCKET_HOST_CMS_ID_DEBUG", "");
    public static final String HOST_URL_RELEASE = ConfigValues.getOrDefault("SOCKET_HOST_CMS_ID", "");

    /** writer idle time in seconds after which a heartbeat is sent */
    public static final int HEART_SECONDS_DEBUG = 10;
    public static final int HEART_SECONDS_RELEASE = 30;

    /** reader idle time in seconds after which the channel counts as dead and is closed */
    public static final int MAX_IDLE_TIME_DEBUG = 30;
    public static final int MAX_IDLE_TIME_RELEASE = 90;

    /** protocol version sent in the auth message header */
    public static final byte CHANNEL_VERSION = 1;

    public static final String INSTRUMENT_ID = "goim_group_chat";

    private GoimConstants() {
    }
}
