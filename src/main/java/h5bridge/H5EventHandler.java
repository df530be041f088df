package h5bridge;

import android.util.Log;

import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.component.h5.event.H52NativeEvent;

/**
 * App-level handling of events H5 pages send to native code that are not global (global ones are
 * sent back to all pages by AppContext). Native screens subscribe to H52NativeEvent themselves on
 * the event bus, so the app level only logs the event (in debug builds).
 */
public final class H5EventHandler {

    public static final H5EventHandler INSTANCE = new H5EventHandler();

    private static final String TAG = "H5EventHandler";

    private H5EventHandler() {
    }

    public void handle(H52NativeEvent event) {
        if (event == null) {
            return;
        }
        String code = event.parseCode();
        if (UVBaseApplication.Companion.isDebug()) {
            Log.d(TAG, "H5 event " + code + ": " + event.parseData());
        }
    }
}
