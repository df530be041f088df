/*
 * Maps three commands to classes from the mine activity and fragment packages. loadInto builds the
 * map, and kwFindValueByCmd returns a raw Class that may be either kind.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.app.mine.ui.activity.TLROrderAppActivity;
import com.daldenia.app.mine.ui.activity.TLRSettingActivity;
import com.daldenia.app.mine.ui.fragment.TLRMineFragment;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$module_mine implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("htbdownloadpage", TLROrderAppActivity.class);
        // Only this key resolves to a fragment-package class; the other two resolve to
        // activity-package classes.
        routes.put("minehomepage", TLRMineFragment.class);
        routes.put("setpage", TLRSettingActivity.class);
    }
}
