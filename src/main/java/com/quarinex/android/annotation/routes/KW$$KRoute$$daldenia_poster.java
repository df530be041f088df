/*
 * Maps two commands to two classes. "posteredith5" and "posteredith52" are separate whole keys, so
 * a lookup of one never returns the other's class.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.app.poster.ui.H5PosterActivity;
import com.daldenia.app.poster.ui.H5PosterActivity2;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$daldenia_poster implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        // The map is created once, and later loads overwrite both entries in place.
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("posteredith5", H5PosterActivity.class);
        routes.put("posteredith52", H5PosterActivity2.class);
    }
}
