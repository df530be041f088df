package deeplink;

/**
 * Entry point for opening a route address with query parameters:
 * {@code UrlRouter.instance.build(url).addParam(key, value).navigate(context)}.
 */
public final class UrlRouter {

    public static final UrlRouter instance = new UrlRouter();

    private UrlRouter() {
    }

    /**
     * A builder for the given route address; parameters added to it are URL-encoded.
     */
    public UrlBuilder build(String url) {
        return UrlBuilder.Companion.create(url);
    }
}
