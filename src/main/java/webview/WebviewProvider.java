package webview;

import java.util.List;

/**
 * Web view settings the host supplies to H5 pages (ComponentHost.getWebviewProvider).
 */
public interface WebviewProvider {

    /** hosts on which pull-to-refresh stays off; may be null */
    List<String> getDisableRefreshDomains();
}
