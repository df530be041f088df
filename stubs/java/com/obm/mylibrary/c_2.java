/*
 * Stand-in for the OBM device library's scan/GPIO controller (com.obm.mylibrary.c_2, obfuscated;
 * not served by any registry). Only the members ScanLibraryInstaller calls: r(...) sets the board
 * type and context; j() switches the scan module on after the GPIO native library (libsetGPIO*.obm,
 * extracted from the app's assets) has been loaded. Without the vendor library there is no GPIO to
 * drive, so j() only records the state.
 */
package com.obm.mylibrary;

import android.content.Context;

public class c_2 {

    private static volatile boolean msm8909;
    private static volatile Context context;
    private static volatile boolean powered;

    /** Board type (true for msm8909) and the context the library works with. */
    public static void r(boolean isMsm8909, Context ctx) {
        msm8909 = isMsm8909;
        context = ctx != null ? ctx.getApplicationContext() : null;
    }

    /** Switches the scan module on. */
    public static void j() {
        powered = true;
    }

    public static boolean isPowered() {
        return powered;
    }
}
