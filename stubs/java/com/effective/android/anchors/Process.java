/* Stand-in for the Anchors start-up library (com.effective.android.anchors; not served by any
 * registry): which processes a start-up task runs in. */
package com.effective.android.anchors;

public enum Process {
    /** only the app's main process (process name == package name) */
    MAIN,
    /** every process of the app */
    ALL
}
