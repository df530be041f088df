package com.quarinex.monitor.statistics;

/**
 * Receives the page and click events the AOP monitor collects (see aop.AopManager) and passes
 * them on to the app's statistics.
 */
public interface IAopMonitor {

    void onClickEvent(String moduleName, String pageName, String eventId, String eventParam);

    void onPageEnterEvent(String moduleName, String pageName, String pageId, String pageParam);

    void onPageExitEvent(String moduleName, String pageName, String pageId, String pageParam);
}
