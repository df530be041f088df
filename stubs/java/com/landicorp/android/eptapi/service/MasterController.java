/*
 * Stand-in for the Landi EPT API MasterController (not served by any registry). Only the members
 * CardReaderManager calls: the singleton and the package name of the client app bound to the
 * device service. Without the vendor service this is the package the app sets, or "" until then.
 */
package com.landicorp.android.eptapi.service;

public class MasterController {

    private static final MasterController INSTANCE = new MasterController();

    private volatile String clientPackageName = "";

    public static MasterController getInstance() {
        return INSTANCE;
    }

    public String getClientPackageName() {
        return clientPackageName;
    }

    public void setClientPackageName(String clientPackageName) {
        this.clientPackageName = clientPackageName != null ? clientPackageName : "";
    }
}
