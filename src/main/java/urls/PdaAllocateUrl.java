package urls;

import app.api2.RedeployApiUrls;

/**
 * Save endpoints of the allocate-out bill: a free bill, or a bill made from an allocate order
 * (原单). Same paths as the matching RedeployApiUrls constants.
 */
public class PdaAllocateUrl {

    /** 调拨出库单保存 */
    public static final String ALLOCATE_BILL_OUT_SAVE_NEW = RedeployApiUrls.redeploySaveUrl;

    /** 按调拨申请单生成的出库单保存 */
    public static final String ALLOCATE_ORDER_BILL_OUT_SAVE_NEW = RedeployApiUrls.redeployOrderAdjustSaveUrl;
}
