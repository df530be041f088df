/*
 * Gives callers one shared facade whose getters look up InternalManager's instance anew on each
 * call and return its answer. No copy of any service is kept here.
 */
package com.quarinex.component.internal;

import app.bridge.DataProvider;
import app.bridge.UserInfo;
import app.router2.RouterOpener;
import com.quarinex.component.function.statistic.IKWTrackClient;
import tracker.TrackModule2;

/**
 * The component service registry as some callers name it: every getter answers what
 * {@link InternalManager} holds.
 */
public final class KWInternal {

    /**
     * Created when the class loads; the private constructor keeps it the only instance, so
     * getInstance() always returns this same object.
     */
    private static final KWInternal INSTANCE = new KWInternal();

    private KWInternal() {
    }

    public static KWInternal getInstance() {
        return INSTANCE;
    }

    public RouterOpener getRouter() {
        return InternalManager.getInstance().getRouter();
    }

    public UserInfo getAuthAccount() {
        return InternalManager.getInstance().getAuthAccount();
    }

    public IKWTrackClient getTrackClient() {
        return InternalManager.getInstance().getTrackClient();
    }

    public TrackModule2 getModuleTracker() {
        return InternalManager.getInstance().getModuleTracker();
    }

    public DataProvider getDataProvider() {
        return InternalManager.getInstance().getDataProvider();
    }
}
