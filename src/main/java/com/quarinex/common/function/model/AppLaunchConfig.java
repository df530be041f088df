package com.quarinex.common.function.model;

import java.io.Serializable;

/** The login/launch config from the CMS (field names are the JSON keys), stored by AppConfigManager. */
public class AppLaunchConfig implements Serializable {

    private EntryInfo entryInfo;

    public EntryInfo getEntryInfo() {
        return entryInfo;
    }

    public void setEntryInfo(EntryInfo entryInfo) {
        this.entryInfo = entryInfo;
    }

    /** The merchant entry: {@code status} switches it on. */
    public static class EntryInfo implements Serializable {

        private boolean status;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
