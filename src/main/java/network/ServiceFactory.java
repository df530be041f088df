package network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quarinex.common.net.host.HostUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services of the app. Every service method takes its full address through
 * {@code @Url}; the base URL is the app host from the config store (BASE_HOST). Answers are read
 * with Gson, a String body or answer is taken as it is, and calls come back as RxJava 2 types.
 * One OkHttp client serves every service; it keeps the cookies the servers set, in memory, for
 * the life of the process.
 */
public class ServiceFactory {

    private static final int TIMEOUT_SECONDS = 30;

    private static volatile Retrofit retrofit;

    private static volatile OkHttpClient client;

    private static final ConcurrentHashMap<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceFactory() {
    }

    /**
     * A new service proxy for the given API interface.
     */
    public static <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    public static <T> T createService(Class<T> service) {
        return create(service);
    }

    /**
     * The shared service proxy for the given API interface, made on first use.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        Object instance = SERVICES.get(service);
        if (instance == null) {
            instance = create(service);
            Object previous = SERVICES.putIfAbsent(service, instance);
            if (previous != null) {
                instance = previous;
            }
        }
        return (T) instance;
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (ServiceFactory.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .cookieJar(new MemoryCookieJar())
                            .build();
                }
            }
        }
        return client;
    }

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (ServiceFactory.class) {
                if (retrofit == null) {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    retrofit = new Retrofit.Builder()
                            .baseUrl(HostUrls.ServerHostUrls.appHostUrl)
                            .client(getClient())
                            // Scalars first: a String body is sent as is, not as a JSON string.
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    /**
     * Keeps cookies by host, replacing one of the same name, and drops expired ones.
     */
    private static class MemoryCookieJar implements CookieJar {

        private final Map<String, List<Cookie>> store = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            List<Cookie> kept = store.get(url.host());
            if (kept == null) {
                kept = new ArrayList<>();
                store.put(url.host(), kept);
            }
            for (Cookie cookie : cookies) {
                for (int i = kept.size() - 1; i >= 0; i--) {
                    Cookie old = kept.get(i);
                    if (old.name().equals(cookie.name()) && old.path().equals(cookie.path())) {
                        kept.remove(i);
                    }
                }
                kept.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            List<Cookie> kept = store.get(url.host());
            if (kept == null) {
                return result;
            }
            long now = System.currentTimeMillis();
            for (int i = kept.size() - 1; i >= 0; i--) {
                Cookie cookie = kept.get(i);
                if (cookie.expiresAt() < now) {
                    kept.remove(i);
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
