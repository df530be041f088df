package flutter.bridge;

import com.idlefish.flutterboost.c_2;

/**
 * Registers and removes listeners.
 *
 */
public interface ListenerRegistry {

    /**
     * Add the listener.
     */
    void addListener(c_2 listener);

    /**
     * Remove the listener.
     */
    void removeListener(c_2 listener);
}
