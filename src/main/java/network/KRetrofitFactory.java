package network;

/**
 * Retrofit services for the Kotlin requests. Hands on to {@link ServiceFactory}.
 */
public class KRetrofitFactory {

    private KRetrofitFactory() {
    }

    public static <T> T createService(Class<T> service) {
        return ServiceFactory.create(service);
    }
}
