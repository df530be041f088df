/*
 * Lets a deep link reach handleDeepLink at most once per instance while the shared a_2 handle
 * status is set. It runs again only after resetHandled, or when that shared status reads false.
 */
package app.deeplink;

import androidx.annotation.Nullable;

import com.microquation.linkedme.android.a_2;
import com.microquation.linkedme.android.indexing.LMUniversalObject;
import com.microquation.linkedme.android.util.LinkProperties;

import app.link.LinkCallback;

public abstract class SingleDeepLinkHandler implements DeepLinkListener {

    private boolean handled = false;

    public abstract void handleDeepLink(@Nullable LMUniversalObject universalObject, @Nullable LinkProperties linkProperties, @Nullable LinkCallback linkCallback);

    @Override
    public void onDeepLink(@Nullable LMUniversalObject universalObject, @Nullable LinkProperties linkProperties, @Nullable LinkCallback linkCallback) {
        // Either cleared flag lets the call through. After handling, both flags are set true, so a
        // repeated callback is dropped until one of them is cleared.
        if (!handled || !a_2.getInstance().isHandleStatus()) {
            handleDeepLink(universalObject, linkProperties, linkCallback);
            a_2.getInstance().setHandleStatus(true);
            handled = true;
        }
    }

    public void resetHandled() {
        handled = false;
    }
}
