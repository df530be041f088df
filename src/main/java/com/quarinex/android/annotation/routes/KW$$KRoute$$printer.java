/*
 * Maps two commands to two classes from the printer UI packages; loadInto fills the map and
 * kwFindValueByCmd reads it.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.printer.ui.BluetoothBondListActivity;
import com.quarinex.printer.ui.activity.PrintSettingActivity;
import com.quarinex.router.facade.template.IRouteRoot;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$printer implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        // "app_print_setting" resolves to PrintSettingActivity and "printersetting" resolves to
        // BluetoothBondListActivity, so the two similar keys give different classes.
        routes.put("app_print_setting", PrintSettingActivity.class);
        routes.put("printersetting", BluetoothBondListActivity.class);
    }
}
