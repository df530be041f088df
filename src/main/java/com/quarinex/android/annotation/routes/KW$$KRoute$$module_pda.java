/*
 * Resolves forty-two commands to forty-two distinct classes drawn from three packages (allocate,
 * check and shift), each of which contributes activity classes and exactly one fragment class.
 * loadInto creates the map on its first call and fills it. kwFindValueByCmd is a single expected
 * constant-time HashMap get that returns null for any string not listed. Calling kwFindValueByCmd
 * first throws NullPointerException because the map does not exist yet. The keys share no single
 * prefix, so a key's package cannot be inferred without this table.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateChooseProductActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateDepartmentActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInDetailActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInHomeActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductEditActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInSettingActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateLocationListActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOriginalOrderActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutHomeActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateProductPeriodInfoActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSettingActivity;
import com.daldenia.app.pda.allocate.ui.fragment.PdaAllocateHomeItemFragment;
import com.daldenia.app.pda.check.ui.activity.PdaCheckChooseProductActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckDeliveryDepartmentActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckLocationListActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckOrderListActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckProductEditActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckRefundAddBillActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckRefundHomeActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckRefundProductEditActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckSettingActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreAddBillActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreHomeActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreProviderListActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity;
import com.daldenia.app.pda.check.ui.fragment.PdaCheckHomeItemFragment;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftAddActivity;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftDeptListActivity;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftHistoryActivity;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftHistoryDetailActivity;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftLocationAllListActivity;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftLocationListActivity;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftLocationManageActivity;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftProductEditActivity;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftProductInOrOutLocationListActivity;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftProductListActivity;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftSettingActivity;
import com.daldenia.app.pda.shift.ui.fragment.PdaShiftProductListFragment;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$module_pda implements IRouteRoot, CommandResolver {
    /**
     * This is the only state: null until loadInto runs, then the filled table shared by every
     * later lookup on this instance.
     */
    private Map<String, Class> routes;

    /**
     * The return type is a raw Class, and callers may get either an activity-package or a
     * fragment-package class here, so they must check which before using it.
     */
    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        // Re-running loadInto keeps this map and overwrites all forty-two pairs with identical
        // values, so the size stays 42 rather than doubling.
        if (routes == null) routes = new HashMap<String, Class>();
        // Keys are whole strings matched case-sensitively. Allocate entries appear under
        // "allocate...", "pad..." and "pda..." spellings alike, for example
        // "allocatelocationlist", "padallocatesearch" and "pdaallocatesetting", so a caller must
        // use the exact key.
        routes.put("allocateinproductedit", PdaAllocateInProductEditActivity.class);
        routes.put("allocatelocationlist", PdaAllocateLocationListActivity.class);
        routes.put("allocateoutproductedit", PdaAllocateOutProductEditActivity.class);
        // Check-package entries run under keys starting with "check", "padcheck" and "pdacheck",
        // for instance "checksetting", "padchecklocationlist" and "pdacheckhomeitem".
        routes.put("checkdeliverydepartment", PdaCheckDeliveryDepartmentActivity.class);
        routes.put("checkproductedit", PdaCheckProductEditActivity.class);
        // "checkpurchaseorderlist" resolves to PdaCheckOrderListActivity. Because key and class
        // names differ, trace a command by its key, not by the class name.
        routes.put("checkpurchaseorderlist", PdaCheckOrderListActivity.class);
        routes.put("checksetting", PdaCheckSettingActivity.class);
        routes.put("checkstoreaddbill", PdaCheckToStoreAddBillActivity.class);
        routes.put("checkstoreproviderlist", PdaCheckToStoreProviderListActivity.class);
        routes.put("checkstoresearch", PdaCheckToStoreSearchActivity.class);
        routes.put("padallocateinhome", PdaAllocateInHomeActivity.class);
        routes.put("padallocateoriginallist", PdaAllocateOriginalOrderActivity.class);
        routes.put("padallocateouthome", PdaAllocateOutHomeActivity.class);
        // "padallocateouthomefragment" resolves to PdaAllocateHomeItemFragment, one of three
        // fragment-package classes in this table alongside "pdacheckhomeitem" and
        // "pdashiftfragmentproductpage".
        routes.put("padallocateouthomefragment", PdaAllocateHomeItemFragment.class);
        routes.put("padallocateproductperiodcount", PdaAllocateProductPeriodInfoActivity.class);
        routes.put("padallocatesearch", PdaAllocateSearchActivity.class);
        routes.put("padchecklocationlist", PdaCheckLocationListActivity.class);
        routes.put("padchecktostorehome", PdaCheckToStoreHomeActivity.class);
        routes.put("pdaallocateindetail", PdaAllocateInDetailActivity.class);
        routes.put("pdaallocateinscandetail", PdaAllocateInProductScanActivity.class);
        routes.put("pdaallocateinsetting", PdaAllocateInSettingActivity.class);
        routes.put("pdaallocateoutdetail", PdaAllocateOutDetailActivity.class);
        routes.put("pdaallocateproductlist", PdaAllocateChooseProductActivity.class);
        routes.put("pdaallocatesetting", PdaAllocateSettingActivity.class);
        routes.put("pdacheckhomeitem", PdaCheckHomeItemFragment.class);
        routes.put("pdacheckrefundaddbill", PdaCheckRefundAddBillActivity.class);
        routes.put("pdacheckrefundhome", PdaCheckRefundHomeActivity.class);
        routes.put("pdacheckrefunproductedit", PdaCheckRefundProductEditActivity.class);
        // Despite the generic "pda" prefix, "pdadepartmentlist" resolves to the allocate package's
        // department class, and "pdaproductlist" below resolves to the check package's product
        // chooser, while "pdaallocateproductlist" resolves to the allocate chooser.
        routes.put("pdadepartmentlist", PdaAllocateDepartmentActivity.class);
        routes.put("pdaproductlist", PdaCheckChooseProductActivity.class);
        // All twelve shift entries use the "pdashift" prefix, unlike the allocate and check
        // entries above.
        routes.put("pdashiftaddpage", PdaShiftAddActivity.class);
        routes.put("pdashiftalllocationlist", PdaShiftLocationAllListActivity.class);
        routes.put("pdashiftchoosedeptlist", PdaShiftDeptListActivity.class);
        // "pdashiftfragmentproductpage" and "pdashiftproductpage" resolve to two separate classes:
        // the fragment-package product list and the activity-package product list.
        routes.put("pdashiftfragmentproductpage", PdaShiftProductListFragment.class);
        routes.put("pdashifthistory", PdaShiftHistoryActivity.class);
        routes.put("pdashifthistorydetail", PdaShiftHistoryDetailActivity.class);
        routes.put("pdashiftlocationlist", PdaShiftLocationListActivity.class);
        routes.put("pdashiftlocationmanage", PdaShiftLocationManageActivity.class);
        routes.put("pdashiftproducteditpage", PdaShiftProductEditActivity.class);
        routes.put("pdashiftproductinoroutlocationlist", PdaShiftProductInOrOutLocationListActivity.class);
        routes.put("pdashiftproductpage", PdaShiftProductListActivity.class);
        routes.put("pdashiftsetting", PdaShiftSettingActivity.class);
    }
}
