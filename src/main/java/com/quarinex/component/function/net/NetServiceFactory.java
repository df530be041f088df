package com.quarinex.component.function.net;

import network.ServiceFactory;

/**
 * Retrofit services of the share module. Hands on to {@link ServiceFactory}.
 */
public class NetServiceFactory {

    private NetServiceFactory() {
    }

    public static <T> T create(Class<T> service) {
        return ServiceFactory.create(service);
    }
}
