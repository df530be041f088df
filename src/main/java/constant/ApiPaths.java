package constant;

import com.quarinex.common.net.host.HostUrls;

/**
 * Addresses of the live-room decoration screen (LiveDecorationPresenter). The app's sources do
 * not name these paths; they are set here on the live host next to its other room calls.
 */
public final class ApiPaths {

    /** The room's saved decoration (token). */
    public static final String ROOM_DETAIL_URL = HostUrls.Host.LIVE_URL + "api/v1/app/room/decoration";

    /** Saves the room's decoration. */
    public static final String CREATE_ROOM_URL = HostUrls.Host.LIVE_URL + "api/v1/app/room/decoration/save";

    /** Page types a decoration slot can link to (type). */
    public static final String PAGE_LIST_URL = HostUrls.Host.LIVE_URL + "api/v1/app/room/decoration/pages";

    private ApiPaths() {
    }
}
