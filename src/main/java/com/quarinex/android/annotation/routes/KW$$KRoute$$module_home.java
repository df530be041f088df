/*
 * Resolves ten commands through a map that loadInto builds and kwFindValueByCmd reads. Some
 * commands resolve to classes from the home and guide activity packages and some to classes from
 * the home fragment package. A lookup before loadInto throws NullPointerException.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.app.guide.activity.GuideActivity;
import com.daldenia.app.home.ui.activity.B2BCommonCaptureActivity;
import com.daldenia.app.home.ui.activity.MainActivity;
import com.daldenia.app.home.ui.activity.TLRHomeSearchActivity;
import com.daldenia.app.home.ui.fragment.SpHomeFragment;
import com.daldenia.app.home.ui.fragment.SpPopHomeFragment;
import com.daldenia.app.home.ui.fragment.SpServiceHomeFragment;
import com.daldenia.app.home.ui.fragment.TLRHomeFragment;
import com.daldenia.app.home.ui.fragment.TLRWorkBenchFragment;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$module_home implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        // "commonscan" and "lsscan" below map to the same B2BCommonCaptureActivity, so ten keys
        // yield nine distinct classes.
        routes.put("commonscan", B2BCommonCaptureActivity.class);
        routes.put("guide", GuideActivity.class);
        // "kpbhome" returns a fragment-package class while "kpbhomesearch" returns an
        // activity-package class, so a shared key prefix does not imply the same kind of class.
        routes.put("kpbhome", TLRHomeFragment.class);
        routes.put("kpbhomesearch", TLRHomeSearchActivity.class);
        routes.put("lsscan", B2BCommonCaptureActivity.class);
        routes.put("main", MainActivity.class);
        routes.put("tabpophome", SpPopHomeFragment.class);
        routes.put("tabservicehome", SpServiceHomeFragment.class);
        routes.put("tabsphome", SpHomeFragment.class);
        routes.put("workbench", TLRWorkBenchFragment.class);
    }
}
