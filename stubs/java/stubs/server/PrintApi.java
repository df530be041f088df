/*
 * Stand-in for the app's servers (not a part of the app): the endpoints of the printing, scan and
 * coupon part. Its data is stubs/server-data/print.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import stubs.server.StubServer.Request;
import stubs.server.StubServer.Response;

public final class PrintApi implements PartApi {

    static final String COUPON_LIST = "/bstorecrmapi/bstore-crm-api/rk/batchCoupon/getCouponBatchList.do";

    private final JsonObject data = StubServer.loadPartData("print");

    @Override
    public Response route(Request request, StubApi api) throws IOException {
        if (COUPON_LIST.equals(request.path)) {
            return couponList(request, api);
        }
        return null;
    }

    // ---- coupons --------------------------------------------------------------------------

    /**
     * The coupon batches of a store (all the platform's stores when storeId is empty) in the
     * state asked for, whose name holds couponName; one page of pageSize, pages counted from 0.
     * Answers {"code", "message", "data": {"couponList", "totalNum"}} (CouponListInfo).
     */
    private Response couponList(Request request, StubApi api) {
        StubApi.Session session = api.session(request);
        String uid = request.param("uid");
        if (session == null || uid == null || !uid.equals(StubApi.string(session.account, "userId"))) {
            return Response.json(StubApi.entity(StubApi.CODE_LOGIN_EXPIRED, "登录已过期，请重新登录", null));
        }
        String platformNum = StubApi.string(session.account, "platformNum");
        String storeId = value(request.param("storeId"));
        String state = value(request.param("state"));
        String name = value(request.param("couponName"));
        int page = number(request.param("startPage"), 0);
        int size = number(request.param("pageSize"), 20);
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (platformNum != null && platformNum.equals(StubApi.string(coupon, "platformNum"))
                    && (storeId.isEmpty() || storeId.equals(StubApi.string(coupon, "c_storeid")))
                    && (state.isEmpty() || state.equals(StubApi.string(coupon, "c_state")))
                    && StubApi.string(coupon, "c_name").contains(name)) {
                found.add(coupon);
            }
        }
        JsonArray pageRows = new JsonArray();
        for (int i = page * size; i < found.size() && i < (page + 1) * size; i++) {
            pageRows.add(found.get(i));
        }
        JsonObject list = new JsonObject();
        list.add("couponList", pageRows);
        list.addProperty("totalNum", found.size());
        return Response.json(StubApi.entity(StubApi.CODE_OK, "成功", list));
    }

    // ---- helpers --------------------------------------------------------------------------

    private static String value(String text) {
        return text == null ? "" : text.trim();
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
