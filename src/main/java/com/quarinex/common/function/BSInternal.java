package com.quarinex.common.function;

/** Shorter name some modules use for the process-wide {@link AppConfigManager}. */
public final class BSInternal {

    private BSInternal() {
    }

    public static AppConfigManager getInstance() {
        return AppConfigManager.getInstance();
    }
}
