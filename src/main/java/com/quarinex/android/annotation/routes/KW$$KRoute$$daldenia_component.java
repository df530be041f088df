/*
 * Registers the single command "sqmodule" in a lazily built map and answers lookups from that map,
 * so loadInto must run before any lookup.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.common.cms.activity.BaseCmsActivity;
import com.quarinex.router.facade.template.IRouteRoot;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$daldenia_component implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    /**
     * Before loadInto has run the map is null, and this call throws NullPointerException.
     */
    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("sqmodule", BaseCmsActivity.class);
    }
}
