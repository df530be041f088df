package com.quarinex.monitor.remote;

import model.MonitorEvent;

/**
 * Receives the method calls and exceptions the monitor reports while remote debugging is open
 * (KWMonitorClient.openRemoteDebug).
 */
public interface IRemoteDebug {

    void onRemoteEvent(MonitorEvent event);
}
