package webview;

import com.quarinex.component.h5.WebViewListener;

/**
 * Host answers for an H5 page shown without a host of its own: the page's own defaults
 * throughout.
 */
public class DefaultWebViewListener implements WebViewListener {
}
