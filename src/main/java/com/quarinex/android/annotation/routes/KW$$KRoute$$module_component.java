/*
 * Keeps a one-entry table mapping "kwh5" to a class. loadInto fills it, and kwFindValueByCmd
 * returns that class, or null for anything else.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.app.h5.AppH5Activity;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$module_component implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    /**
     * Throws NullPointerException if called before loadInto, because the map is still null.
     */
    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("kwh5", AppH5Activity.class);
    }
}
