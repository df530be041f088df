/*
 * Resolves a command string to an Activity class by asking each registered RouteMap in turn.
 * Callers register maps on the shared instance, and a lookup stops at the first map that answers.
 */
package com.quarinex.component.router;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;

public class RouterRegistry implements RouteMap {
    public static class SingletonHolder {
        private static RouterRegistry instance = new RouterRegistry();

        private SingletonHolder() {
        }

        public static RouterRegistry getInstance() {
            return instance;
        }
    }

    public static RouterRegistry getInstance() {
        return SingletonHolder.getInstance();
    }

    private RouterRegistry() {
    }

    @Override
    public Class<? extends Activity> findActivity(String cmd) {
        if (TextUtils.isEmpty(cmd)) {
            return null;
        }
        Class<? extends Activity> activity = null;
        // Registration order decides ties: if two maps both know a command, the one registered
        // first wins. An empty or null command returns null before any map is asked.
        for (RouteMap routeMap : routeMaps) {
            activity = routeMap.findActivity(cmd);
            if (activity != null) {
                break;
            }
        }
        return activity;
    }


    private ArrayList<RouteMap> routeMaps = new ArrayList<>();

    public void register(RouteMap map) {
        if (routeMaps == null) {
            routeMaps = new ArrayList<>();
        }
        routeMaps.add(map);
    }
}
