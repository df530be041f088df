package cashier;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Cashier (payment) handling for H5 pages: gets the first look at every url a page loads.
 */
public interface CashierModule {

    /**
     * @return true when the url was a cashier url and has been handled
     */
    boolean interceptUrl(Activity activity, WebView view, String url);
}
