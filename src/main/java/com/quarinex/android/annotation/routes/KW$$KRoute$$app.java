/*
 * Maps one command string to one class: loadInto fills the table, and kwFindValueByCmd then looks
 * a command up in it, returning null for any other command.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.app.interceptor.activity.SimpleInterceptorActivity;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$app implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        // The map is created only on the first load, so a repeat call keeps it and just overwrites
        // the same entry.
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("openworkweixin", SimpleInterceptorActivity.class);
    }
}
