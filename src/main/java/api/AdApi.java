package api;

/**
 * Retrofit service of the splash advertisement. The splash screen creates it, and reads the ad
 * configuration itself through CmsConfig, so no request is declared here.
 */
public interface AdApi {

}
