/*
 * Static entry points that take a TLRHomeContract view together with either a status string or a
 * seller.
 */
package app.tlr;

import com.daldenia.app.home.model.TLRSeller;
import com.daldenia.app.home.mvp.TLRHomeContract;

public final class TlrHomeViewHelper {

    public static void showStatus(TLRHomeContract.View view, String status) {
    }

    public static void showSeller(TLRHomeContract.View view, TLRSeller seller) {
    }
}
