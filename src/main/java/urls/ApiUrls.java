package urls;

import com.daldenia.app.live.ui.service.LiveServer;
import com.quarinex.common.net.host.HostUrls;

/**
 * Picks the live module's URL set for a business type. The live screens pass their scene or
 * room type ("S2b2c", "S2b", "B2b", "b2c", or null before it is known) and read the URL_* fields
 * of the returned {@link LiveServer}. Types are compared case-sensitively, as the screens do; a
 * type that names no set (b2c, null, anything else) gets the old set, {@link LiveServer#OLD}.
 * get, getUrls, of, getInstance and getByBizType are the names the callers use for the one lookup.
 */
public final class ApiUrls {

    /**
     * Looks up the store (department) code of a user: query user_id, dept_code, platform_num.
     * The path is not known from the app's code; it is put on the user service beside
     * retailApp-web/user/getDetail.do.
     */
    public static final String USER_DEPT_CODE_URL =
            HostUrls.ServerHostUrls.appHostUrl + "retailApp-web/user/getUserDeptCode.do";

    private ApiUrls() {
    }

    public static LiveServer get(String bizType) {
        if ("S2b2c".equals(bizType) || "B2b2c".equals(bizType)) {
            return LiveServer.B2b2c;
        }
        if ("S2b".equals(bizType)) {
            return LiveServer.S2b;
        }
        if ("B2b".equals(bizType)) {
            return LiveServer.B2b;
        }
        return LiveServer.OLD;
    }

    public static LiveServer getUrls(String bizType) {
        return get(bizType);
    }

    public static LiveServer of(String bizType) {
        return get(bizType);
    }

    public static LiveServer getInstance(String bizType) {
        return get(bizType);
    }

    public static LiveServer getByBizType(String bizType) {
        return get(bizType);
    }
}
