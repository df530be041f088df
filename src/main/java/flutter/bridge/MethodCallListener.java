package flutter.bridge;

import java.util.Map;

/**
 * Listen to flutter events.
 *
 */
public interface MethodCallListener {
    /**
     * Receive event from flutter.
     */
    void onEvent(String name, Map<Object, Object> arguments);
}
