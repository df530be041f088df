package app.pick.api;

import com.quarinex.common.net.host.HostUrls.ServerHostUrls;

/**
 * Addresses of the PDA pick (拣货) / recheck (复核) / send (发货) requests, all on the store
 * back-office host (bsmBoxUrl). Built once when the class loads.
 */
public class PickUrls {
    /** Pick bills of the user's department, paged and filtered (state, time, receiver). */
    public static final String PICK_BILL_LIST_URL = ServerHostUrls.bsmBoxUrl + "api/pick/queryPickBillList.do";
    /** The user's stores, the department receivers. Same request as PdaUrls.queryMyStoreUrl. */
    public static final String MYSTORE_URL = ServerHostUrls.bsmBoxUrl + "api/comm/queryMyStore.do";
    /** Wholesale customers, the customer receivers. */
    public static final String CUSTOMER_INFO_URL = ServerHostUrls.bsmBoxUrl + "api/comm/queryCustomerInfo.do";
    /** Head and goods lines of one bill, for a scene (1 pick, 2 recheck, 3 send); also sets the user's sign on it. */
    public static final String PICK_BILL_DETAIL_URL = ServerHostUrls.bsmBoxUrl + "api/pick/queryPickBillDetail.do";
    /** Saves the picked / rechecked / sent amounts of a bill for a scene. */
    public static final String PICK_BILL_SAVE_URL = ServerHostUrls.bsmBoxUrl + "api/pick/savePickBill.do";
    /** Clears the user's sign on a bill when the user leaves it unsaved. */
    public static final String PICK_BILL_CANCEL_URL = ServerHostUrls.bsmBoxUrl + "api/pick/cancelPickBill.do";
}
