package liveconfig;

import com.quarinex.common.net.host.HostUrls;

/**
 * Addresses of the product-library search used by the decoration screens. The app's sources do
 * not name the path; it is set here on the live host.
 */
public final class LiveUrls {

    /** One page of product-library SPUs (keyWords, pageNo, pageSize). */
    public static final String QUERY_SPU_INFO_LIST_URL = HostUrls.Host.LIVE_URL + "api/v1/app/spu/list";

    private LiveUrls() {
    }
}
