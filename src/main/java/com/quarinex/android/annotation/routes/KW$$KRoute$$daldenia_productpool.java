/*
 * Routes ten commands through a map built in loadInto and read in kwFindValueByCmd. One command
 * resolves to a class from the activity package and nine resolve to classes from the fragment
 * package. Callers get back a raw Class and must handle both kinds.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.component.productpool.ui.activity.ProductPoolChooseProductActivity;
import com.daldenia.component.productpool.ui.fragment.ProductPoolAllPTProductFragment;
import com.daldenia.component.productpool.ui.fragment.ProductPoolB2bFXProductFragment;
import com.daldenia.component.productpool.ui.fragment.ProductPoolBDProductFragment;
import com.daldenia.component.productpool.ui.fragment.ProductPoolFXProductFragment;
import com.daldenia.component.productpool.ui.fragment.ProductPoolMKTFragment;
import com.daldenia.component.productpool.ui.fragment.ProductPoolPTNewProductFragment;
import com.daldenia.component.productpool.ui.fragment.ProductPoolPTProductFragment;
import com.daldenia.component.productpool.ui.fragment.ProductPoolSPProductFragment;
import com.daldenia.component.productpool.ui.fragment.QuerySalableMarketingListFragment;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$daldenia_productpool implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("commoditypool", ProductPoolChooseProductActivity.class);
        // "tab_B_fx" and "tab_b_fx" differ only in case and are distinct HashMap keys: "tab_B_fx"
        // returns ProductPoolB2bFXProductFragment, while "tab_b_fx" returns
        // ProductPoolFXProductFragment. Normalising case before the lookup would merge them.
        routes.put("tab_B_fx", ProductPoolB2bFXProductFragment.class);
        routes.put("tab_b_fx", ProductPoolFXProductFragment.class);
        routes.put("tab_bd", ProductPoolBDProductFragment.class);
        routes.put("tab_mkt", ProductPoolMKTFragment.class);
        routes.put("tab_pt", ProductPoolPTProductFragment.class);
        // "tab_pt", "tab_pt_all" and "tab_pt_new" are whole-key matches, not prefixes, so a string
        // like "tab_pt_x" finds nothing.
        routes.put("tab_pt_all", ProductPoolAllPTProductFragment.class);
        routes.put("tab_pt_new", ProductPoolPTNewProductFragment.class);
        routes.put("tab_serv", QuerySalableMarketingListFragment.class);
        routes.put("tab_sp_op", ProductPoolSPProductFragment.class);
    }
}
