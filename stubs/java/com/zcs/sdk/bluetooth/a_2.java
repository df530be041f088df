/*
 * Stand-in for the ZCS SDK's Bluetooth SPP connection (com.zcs.sdk.bluetooth.a_2, obfuscated; not
 * served by any registry). Only the members SppReader calls: i(hex) takes the payload of one
 * received packet, isConnected/d() ask about and close the connection, n(ok) records whether the
 * SPP link is usable. Received payloads are queued for the SDK's readers (poll()).
 */
package com.zcs.sdk.bluetooth;

import java.util.concurrent.LinkedBlockingQueue;

public class a_2 {

    private final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
    private volatile boolean connected;
    private volatile boolean sppAvailable;

    /** One received packet's payload, as hex. */
    public void i(String hexPayload) {
        if (hexPayload != null) {
            received.offer(hexPayload);
        }
    }

    /** The oldest received payload not yet taken, or null. */
    public String poll() {
        return received.poll();
    }

    public boolean isConnected() {
        return connected;
    }

    /** Marks the link open (called by the SDK's connect). */
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** Disconnects. */
    public void d() {
        connected = false;
        received.clear();
    }

    /** Whether the SPP link is usable. */
    public void n(boolean available) {
        sppAvailable = available;
    }

    public boolean isSppAvailable() {
        return sppAvailable;
    }
}
