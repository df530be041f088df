package com.quarinex.common.net.host;

/**
 * Payment hosts. Built once from the pay host of the current {@link ServerHost}, like
 * {@link HostUrls}.
 */
public class PayHosts {

    /**
     * 收银台配置, %s 为配置文件名
     */
    public static final String cashierConfigUrl = HostUrls.ServerHostUrls.payCashierHostUrl + "config/%s";

}
