/*
 * Resolves four commands to three classes through a map that loadInto fills and kwFindValueByCmd
 * reads.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.decoration.live.activity.LiveDecorationActivity;
import com.quarinex.decoration.marketing.activity.KWProductActivity;
import com.quarinex.decoration.marketing.activity.MarketingSearchActivity;
import com.quarinex.router.facade.template.IRouteRoot;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$module_decoration implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        // Lazy creation keeps one map for the lifetime of the object.
        if (routes == null) routes = new HashMap<String, Class>();
        // "b2blivedecoration" here and "livedecoration" below both resolve to
        // LiveDecorationActivity, so the returned class cannot tell a caller which of the two keys
        // was used.
        routes.put("b2blivedecoration", LiveDecorationActivity.class);
        routes.put("decoration_search_product", MarketingSearchActivity.class);
        routes.put("kwproduct", KWProductActivity.class);
        routes.put("livedecoration", LiveDecorationActivity.class);
    }
}
