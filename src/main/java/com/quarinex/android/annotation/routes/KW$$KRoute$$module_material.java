/*
 * Registers the single command "mateial_video_preview" to one class and resolves lookups against
 * it once loadInto has run.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.material.activity.MaterialVideoPreviewActivity;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$module_material implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    /**
     * Any key other than the registered one, including null, gets null back from the HashMap.
     */
    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("mateial_video_preview", MaterialVideoPreviewActivity.class);
    }
}
