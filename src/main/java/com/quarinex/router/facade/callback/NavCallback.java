package com.quarinex.router.facade.callback;

import com.quarinex.router.facade.Postcard;

/**
 * Told what became of one navigation. Override only what is needed.
 */
public abstract class NavCallback {

    /**
     * The key was found in a route table; postcard.getDestinationKey() is the resolved key.
     */
    public void onFound(Postcard postcard) {
    }

    /**
     * The key is in no route table. With a callback the degrade service is not run.
     */
    public void onLost(Postcard postcard) {
    }
}
