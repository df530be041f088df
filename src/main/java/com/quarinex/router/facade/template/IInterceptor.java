package com.quarinex.router.facade.template;

import android.content.Context;

import com.quarinex.router.facade.Postcard;

/**
 * Runs before a route key is looked up. An interceptor may change the postcard (its path or
 * extras), or take the navigation over and return true, which ends it.
 */
public interface IInterceptor {

    /**
     * @return true when this interceptor has handled the navigation and the router must stop
     */
    boolean intercept(Context context, Postcard postcard);
}
