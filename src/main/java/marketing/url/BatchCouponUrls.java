package marketing.url;

import com.quarinex.common.net.host.HostUrls;

/**
 * Coupon-batch addresses of the store CRM service.
 */
public final class BatchCouponUrls {

    /** Coupon batches of a store, paged (the same service the live module's coupon list uses). */
    public static final String BATCH_COUPON_LIST_URL = HostUrls.Host.APP_HOST_URL
            + "bstorecrmapi/bstore-crm-api/rk/batchCoupon/getCouponBatchList.do";

    private BatchCouponUrls() {
    }
}
