package webview;

import java.util.List;
import java.util.Map;

/**
 * The app's answers for web view settings, handed to H5Webview.Builder.
 */
public interface WebviewConfig {

    String getUserAgent();

    List<String> getDefaultDomains();

    Map<String, String> getCookies();

    List<String> getCookieDomains();

    List<String> getDisableRefreshDomains();
}
