package aopmonitor;

import model.MonitorEvent;

/**
 * Receives every monitor event as it is, with the method it came from and the page rule.
 */
public interface IAopMonitorV2 {

    void onEvent(MonitorEvent event);
}
