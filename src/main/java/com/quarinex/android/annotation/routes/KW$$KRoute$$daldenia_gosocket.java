/*
 * One-entry route table: loadInto stores "SimulatorGroupActivity" as a key, and kwFindValueByCmd
 * returns the class only for an exact, case-sensitive match.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.kidgroupchat.test.SimulatorGroupActivity;
import com.quarinex.router.facade.template.IRouteRoot;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$daldenia_gosocket implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    /**
     * A differently cased key such as "simulatorgroupactivity" is not found and yields null.
     */
    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("SimulatorGroupActivity", SimulatorGroupActivity.class);
    }
}
