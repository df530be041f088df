package com.quarinex.component.function.net;

import network.ServiceFactory;

/**
 * Retrofit services of the framework modules (reporting, monitoring, share). Hands on to
 * {@link ServiceFactory}.
 */
public class ServiceGenerator {

    private ServiceGenerator() {
    }

    public static <T> T create(Class<T> service) {
        return ServiceFactory.create(service);
    }

    public static <T> T createService(Class<T> service) {
        return ServiceFactory.create(service);
    }
}
