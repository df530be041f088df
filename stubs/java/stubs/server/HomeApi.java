/*
 * Stand-in for the app's servers (not a part of the app): the home part's endpoints, with their
 * data in stubs/server-data/home.json. Workbench (incentive activities, function groups),
 * merchants being onboarded near a position and the cancelling of their valet orders, business
 * areas, the splash ad and the CMS module pages (published under /cms/publish/999/), and small H5
 * pages. What the app sends is kept in memory: a cancelled order leaves its customer's row. The ad
 * is shown only while it is published open ({@link #publishAd}); its data says it is not.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.server.StubServer.Request;
import stubs.server.StubServer.Response;

public final class HomeApi implements PartApi {

    private final JsonObject data = StubServer.loadPartData("home");

    /** The splash ad's CMS document, as it is published now. */
    private final JsonObject advertisement = data.getAsJsonObject("advertisement").deepCopy();

    /** Valet orders cancelled through order/cancel.do. */
    private final List<String> cancelledOrders = new ArrayList<>();

    @Override
    public Response route(Request request, StubApi api) {
        switch (request.path) {
            case "/bapi/czyl-order-api/tlrActivity/list.do":
                return activities(request, api);
            case StubApi.SSO + "userResource/getWorkbenchRes.do":
                return workbenchChannels(request, api);
            case "/bapi/czyl-bd-api/valetApply/customers.do":
                return customers(request, api);
            case "/bapi/czyl-bd-api/order/cancel.do":
                return cancelOrder(request, api);
            case "/bapi/czyl-user-api/sellerApp/businessAddress.do":
                return areas(request);
            case "/cms/publish/999/advertisement_tlr.json":
                synchronized (advertisement) {
                    return Response.json(withHost(advertisement, request));
                }
            default:
                break;
        }
        JsonObject cmsPages = data.getAsJsonObject("cmsPages");
        String cmsPage = request.path.replaceFirst("^/cms/publish/999/(.*)\\.json$", "$1");
        if (!cmsPage.equals(request.path) && cmsPages.has(cmsPage)) {
            return Response.json(withHost(cmsPages.get(cmsPage), request));
        }
        JsonObject pages = data.getAsJsonObject("pages");
        if (pages.has(request.path)) {
            String html = pages.get(request.path).getAsString();
            return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    /** Publishes the splash ad open (shown at the app's next start) or closed, as the CMS would. */
    public void publishAd(boolean open) {
        synchronized (advertisement) {
            advertisement.getAsJsonObject("data").addProperty("open", String.valueOf(open));
        }
    }

    /** Incentive activities of the workbench, for a logged-in user: {rows, total, totalPage}. */
    private Response activities(Request request, StubApi api) {
        if (api.session(request) == null) {
            return Response.json(StubApi.sso("1024", "登录已过期，请重新登录", null));
        }
        JsonArray rows = withHost(data.getAsJsonArray("resActivities"), request).getAsJsonArray();
        JsonObject model = new JsonObject();
        model.add("rows", rows);
        model.addProperty("total", rows.size());
        model.addProperty("totalPage", rows.size() == 0 ? 0 : 1);
        return Response.json(StubApi.sso("0", "", model));
    }

    /** Function groups of the workbench, for the user named by userId and _platform_num. */
    private Response workbenchChannels(Request request, StubApi api) {
        StubApi.Session session = api.session(request);
        if (session == null || !String.valueOf(request.param("userId")).equals(StubApi.string(session.account, "userId"))
                || !String.valueOf(request.param("_platform_num")).equals(StubApi.string(session.account, "platformNum"))) {
            return Response.json(StubApi.sso("1024", "登录已过期，请重新登录", null));
        }
        return Response.json(StubApi.sso("0", "", withHost(data.get("workbenchChannels"), request)));
    }

    /**
     * Merchants being onboarded, nearest first from position ("lat,lng"), filtered by
     * businessName; a customer whose valet order was cancelled shows without it, waiting again.
     */
    private Response customers(Request request, StubApi api) {
        if (api.session(request) == null) {
            return Response.json(StubApi.sso("1024", "登录已过期，请重新登录", null));
        }
        double[] here = latLng(request.param("position"));
        if (here == null) {
            return Response.json(StubApi.sso("1", "定位信息缺失", null));
        }
        String name = request.param("businessName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : withHost(data.getAsJsonArray("customers"), request).getAsJsonArray()) {
            JsonObject row = element.getAsJsonObject();
            if (name != null && !name.isEmpty() && !String.valueOf(StubApi.string(row, "businessName")).contains(name)) {
                continue;
            }
            synchronized (cancelledOrders) {
                if (cancelledOrders.contains(StubApi.string(row, "orderNo"))) {
                    row.addProperty("orderNo", "");
                    row.addProperty("iconType", "0");
                    row.addProperty("status", "0");
                    row.addProperty("statusMsg", "待下单");
                }
            }
            double[] there = latLng(StubApi.string(row, "position"));
            if (there != null) {
                row.addProperty("distance", String.format(Locale.ROOT, "%.1fkm", km(here, there)));
            }
            rows.add(row);
        }
        rows.sort((a, b) -> Double.compare(distance(a), distance(b)));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject model = new JsonObject();
        model.add("rows", list);
        model.addProperty("pageNo", "1");
        model.addProperty("pageSize", String.valueOf(list.size()));
        model.addProperty("total", String.valueOf(list.size()));
        return Response.json(StubApi.sso("0", "", model));
    }

    /** Cancels an unpaid valet order (orderNo) of a customer: {errno, errmsg, data}. */
    private Response cancelOrder(Request request, StubApi api) {
        JsonObject answer = new JsonObject();
        String orderNo = request.param("orderNo");
        boolean known = false;
        for (JsonElement element : data.getAsJsonArray("customers")) {
            known |= orderNo != null && !orderNo.isEmpty() && orderNo.equals(StubApi.string(element.getAsJsonObject(), "orderNo"));
        }
        synchronized (cancelledOrders) {
            if (api.session(request) == null) {
                answer.addProperty("errno", "1024");
                answer.addProperty("errmsg", "登录已过期，请重新登录");
            } else if (!known || cancelledOrders.contains(orderNo)) {
                answer.addProperty("errno", "1");
                answer.addProperty("errmsg", "订单不存在或已取消");
            } else {
                cancelledOrders.add(orderNo);
                answer.addProperty("errno", "0");
                answer.addProperty("errmsg", "");
                answer.add("data", new JsonPrimitive(orderNo));
            }
        }
        return Response.json(answer);
    }

    /** Provinces; a province's cities (provinceNo); a city's districts (cityNo). */
    private Response areas(Request request) {
        String provinceNo = request.param("provinceNo");
        String cityNo = request.param("cityNo");
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonElement element : data.getAsJsonArray("areas")) {
            JsonObject area = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            String key;
            if (cityNo != null && !cityNo.isEmpty()) {
                if (!cityNo.equals(StubApi.string(area, "cityNo"))) {
                    continue;
                }
                key = StubApi.string(area, "districtNo");
                row.addProperty("districtNo", key);
                row.addProperty("districtName", StubApi.string(area, "districtName"));
            } else if (provinceNo != null && !provinceNo.isEmpty()) {
                if (!provinceNo.equals(StubApi.string(area, "provinceNo"))) {
                    continue;
                }
                key = StubApi.string(area, "cityNo");
                row.addProperty("cityNo", key);
                row.addProperty("cityName", StubApi.string(area, "cityName"));
            } else {
                key = StubApi.string(area, "provinceNo");
                row.addProperty("provinceNo", key);
                row.addProperty("provinceName", StubApi.string(area, "provinceName"));
            }
            found.putIfAbsent(key, row);
        }
        JsonArray list = new JsonArray();
        found.values().forEach(list::add);
        return Response.json(StubApi.sso("0", "", list));
    }

    private static JsonElement withHost(JsonElement element, Request request) {
        return com.google.gson.JsonParser.parseString(element.toString().replace("${HOST}", request.host));
    }

    private static double[] latLng(String position) {
        if (position == null) {
            return null;
        }
        String[] parts = position.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double distance(JsonObject row) {
        String text = StubApi.string(row, "distance");
        return text == null ? Double.MAX_VALUE : Double.parseDouble(text.replace("km", ""));
    }

    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
