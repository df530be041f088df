package permission;

import androidx.core.util.Supplier;

import params.PdaPermissionParams;

/**
 * Keeps the permission parameters of the PDA check screens (receiving / return to supplier) for
 * the running process: PdaCheckPermissionRequest stores them when they are loaded, the list and
 * bill screens read them, and leaving the check home screen clears them.
 * <p>
 * {@link #get()} gives the one session; {@link #instance} and {@link #current} hand out the same
 * session for callers that ask through a reference.
 */
public final class PdaPermissionManager {

    private static final Session SESSION = new Session();

    public static final Supplier<Session> instance = PdaPermissionManager::get;

    public static final Supplier<Session> current = instance;

    private PdaPermissionManager() {
    }

    public static Session get() {
        return SESSION;
    }

    /** The loaded permission parameters; null until they are loaded, and after clear(). */
    public static final class Session {

        private volatile PdaPermissionParams permissionParams;

        public PdaPermissionParams getPermissionParams() {
            return permissionParams;
        }

        public void setPermissionParams(PdaPermissionParams permissionParams) {
            this.permissionParams = permissionParams;
        }

        public void clear() {
            permissionParams = null;
        }
    }
}
