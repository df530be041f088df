/*
 * Maps four commands to four distinct classes in the login activity package through a lazily
 * created map. loadInto fills the map and kwFindValueByCmd reads it, returning null for unknown
 * commands.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.app.login.ui.activity.SelectPlatformNumActivity;
import com.daldenia.app.login.ui.activity.TLRForgetPsdActivity;
import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.login.ui.activity.TLRModifyPsdActivity;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$module_login implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        // A repeated loadInto keeps the existing map and re-puts the same four pairs, so the size
        // stays 4.
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("forget", TLRForgetPsdActivity.class);
        routes.put("login", TLRLoginActivity.class);
        routes.put("lsupdate", TLRModifyPsdActivity.class);
        routes.put("selectplatform", SelectPlatformNumActivity.class);
    }
}
