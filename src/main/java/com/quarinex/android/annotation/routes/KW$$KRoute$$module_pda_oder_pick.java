/*
 * Maps eight commands to eight distinct classes from the pick activity and fragment packages,
 * through a map that loadInto creates and fills and kwFindValueByCmd reads. Lookups before
 * loadInto throw NullPointerException, and unknown commands return null.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.app.pick.ui.activity.PdaPickBillDetailActivity;
import com.daldenia.app.pick.ui.activity.PdaPickBillListActivity;
import com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckBillDetailActivity;
import com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckBillListActivity;
import com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckSettingActivity;
import com.daldenia.app.pick.ui.activity.PdaPickSendProductActivity;
import com.daldenia.app.pick.ui.fragment.PdaPickBillDetailFragment;
import com.daldenia.app.pick.ui.fragment.PdaPickRepeatCheckBillDetailFragment;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$module_pda_oder_pick implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("pdapickbilldetail", PdaPickBillDetailActivity.class);
        // The two keys ending in "fragemnt" resolve to the fragment-package classes; every other
        // key here resolves to an activity-package class.
        routes.put("pdapickbillinfolistfragemnt", PdaPickBillDetailFragment.class);
        routes.put("pdapickbilllist", PdaPickBillListActivity.class);
        routes.put("pdapickrepeatcheckbillinfolistfragemnt", PdaPickRepeatCheckBillDetailFragment.class);
        routes.put("pdapickrepeatcheckbilllist", PdaPickRepeatCheckBillListActivity.class);
        routes.put("pdapicksendproductdetail", PdaPickSendProductActivity.class);
        // This key lacks the word "pick" yet resolves to PdaPickRepeatCheckBillDetailActivity,
        // while "pdapickrepeatcheckbilllist" resolves to the list class, so key wording alone does
        // not predict the class.
        routes.put("pdarepeatcheckbilldetail", PdaPickRepeatCheckBillDetailActivity.class);
        routes.put("pickrepeatchecksetting", PdaPickRepeatCheckSettingActivity.class);
    }
}
