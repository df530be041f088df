package permission;

import params.PdaPermissionParams;

/**
 * What the bill screen of the check part shows by the user's rights: money and prices (or
 * "****"), and the audit button (greyed when the user may not audit).
 */
public class PdaPermissionState {

    private final boolean monkeyLook;
    private final boolean checkEnable;

    public PdaPermissionState(boolean monkeyLook, boolean checkEnable) {
        this.monkeyLook = monkeyLook;
        this.checkEnable = checkEnable;
    }

    /** The state for the loaded parameters; everything off when none are loaded. */
    public static PdaPermissionState of(PdaPermissionParams params) {
        return params == null ? new PdaPermissionState(false, false)
                : new PdaPermissionState(params.isMonkeyLook(), params.isCheckEnable());
    }

    public boolean isMonkeyLook() {
        return monkeyLook;
    }

    public boolean isCheckEnable() {
        return checkEnable;
    }
}
