package flutter.bridge;

import com.idlefish.flutterboost.FlutterBoostRouteOptions;

/**
 * Registers and removes listeners.
 *
 */
public interface ListenerRegistry {

    /**
     * Add the listener.
     */
    void addListener(FlutterBoostRouteOptions listener);

    /**
     * Remove the listener.
     */
    void removeListener(FlutterBoostRouteOptions listener);
}
