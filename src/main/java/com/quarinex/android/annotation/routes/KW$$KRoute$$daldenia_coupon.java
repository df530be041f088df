/*
 * Holds a one-entry command table that loadInto builds and kwFindValueByCmd reads, returning the
 * mapped class or null.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.decoration.marketing.activity.SelectCouponActivity;
import com.quarinex.router.facade.template.IRouteRoot;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$daldenia_coupon implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        // The null check keeps one map across repeated loads; a second call re-puts the same key
        // with the same value, so the size stays 1.
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("markettoolcouponlist", SelectCouponActivity.class);
    }
}
