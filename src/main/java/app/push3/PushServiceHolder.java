/*
 * Global static slot for the shared push manager, which stays null until something assigns it.
 */
package app.push3;

import app.push4.PushManager;

/**
 * Push service holder
 */
public abstract class PushServiceHolder {

    public static PushManager pushService;

}
