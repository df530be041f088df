/*
 * Stand-in for the app's servers (not a part of the app): the product pool's goods lists (in-store,
 * distribution, platform, new pool, B2B), brands and categories, marketing tools and their CMS type
 * list, salable services, the product-library search, the live goods of the retailer goods service
 * (host retailer.BASE_BASEHOST) and the live-room decorations, which are kept in memory as they are
 * saved. Data: stubs/server-data/productpool.json. Every list is filtered by
 * the request's keyword and filters and paged by its page number and size.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.StubServer.Request;
import stubs.server.StubServer.Response;

/**
 * Answers each request whose path matches one of the fixed cases in route, and returns null for
 * any other path. Most list endpoints first run matching(), which filters the goods from
 * productpool.json by keyword and filters read by param() (a query or form field, else a JSON body
 * field), then cut one page from the result with page(), whose page numbers count from 1; brands
 * adds 1 to its pageNo, so that its pages count from 0. Answers are wrapped in content() for the
 * app host, bapi() for the B-side API, or StubApi.entity. The rooms map is the state that requests
 * change: saveRoom replaces a room's slots under its token and raises its version by one, and
 * roomDetail reads them back.
 */
public final class ProductPoolApi implements PartApi {

    private final JsonObject data = StubServer.loadPartData("productpool");
    private final JsonArray goods = data.getAsJsonArray("goods");

    /** Live-room decorations saved, by room token. */
    private final Map<String, JsonObject> rooms = new ConcurrentHashMap<>();

    @Override
    public Response route(Request request, StubApi api) throws IOException {
        switch (request.path) {
            case "/lkapp/api/mbGoods/loadGoodsList.do":
                return goodsList(request);
            case "/lkapp/api/mbGoods/loadBrandList.do":
                return newPoolBrands(request);
            case "/lkapp/api/mbGoods/loadGoodsCateTree.do":
                return newPoolCategories();
            case "/bapi/czyl-order-api/retailSku/skuList.do":
            case "/bapi/czyl-order-api/rmcInner/fxzSkuPage.do":
                return platformSkus(request);
            case "/bapi/product-api/productB2b/queryB2b2cList":
                return b2bGoods(request);
            case "/bapi/czyl-product-pool-api/app/productB2b/qryBrandList.do":
                return brands(request);
            case "/bapi/czyl-product-pool-api/app/productB2b/qryCategoryList.do":
                return categories(request);
            case "/mktsearch/api/v1/query":
                return marketingTools(request);
            case "/cms/publish/999/mkt_type.json":
                return marketingTypes();
            case "/bstoreserviceapi/bstore-service-api/rk/serviceQuery/querySalableMarketingList.do":
                return services(request);
            case "/live/api/v1/app/spu/list":
                return spuList(request);
            case "/live/api/v1/app/room/decoration":
                return roomDetail(request);
            case "/live/api/v1/app/room/decoration/save":
                return saveRoom(request);
            case "/live/api/v1/app/room/decoration/pages":
                return pages();
            case "/goods-retailer/skuBase/querySkuListToApp":
                return liveGoods(request);
            case "/goods-retailer/pubNav/QueryPubNavBySomeCondition":
                return navs(request);
            case "/goods-retailer/brand/queryBrandInfoByBrandIds":
                return brandInfos(request);
            default:
                return null;
        }
    }

    // ---- goods ------------------------------------------------------------------------------

    /**
     * Goods matching the keyword and the filters that the request sends (a filter left out matches
     * all; a category matches its own goods and those of its sub-categories).
     */
    private JsonArray matching(Request request, String keyParam, String brandParam, String categoryParam) {
        String key = param(request, keyParam);
        String skuFlag = param(request, "skuFlag");
        String isNew = param(request, "isNew");
        String brand = brandParam == null ? null : param(request, brandParam);
        String category = categoryParam == null ? null : param(request, categoryParam);
        JsonArray out = new JsonArray();
        for (JsonElement element : goods) {
            JsonObject item = element.getAsJsonObject();
            if (!contains(StubApi.string(item, "skuName"), key)
                    || !matches(item, "skuFlag", skuFlag) || !matches(item, "isNew", isNew)
                    || !matches(item, "brandId", brand) || !inCategory(item, category)) {
                continue;
            }
            out.add(item);
        }
        return out;
    }

    /** In-store, distribution and new-pool goods: {code, content: {result: {pageCond, list}}}. */
    private Response goodsList(Request request) {
        JsonArray all = matching(request, "keyWords", "brandId", "cateId");
        int page = number(param(request, "pageIndex"), 1);
        int size = number(param(request, "pageSize"), 20);
        JsonArray list = new JsonArray();
        for (JsonElement element : page(all, page, size)) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            item.remove("cateId");
            list.add(item);
        }
        JsonObject pageCond = new JsonObject();
        pageCond.addProperty("count", String.valueOf(all.size()));
        pageCond.addProperty("pageIndex", String.valueOf(page));
        pageCond.addProperty("pageSize", String.valueOf(size));
        JsonObject result = new JsonObject();
        result.add("pageCond", pageCond);
        result.add("list", list);
        JsonObject content = new JsonObject();
        content.add("result", result);
        return Response.json(content(content));
    }

    /** Platform SKUs (tabs tab_pt and tab_pt_all): {errno, data: {total, rows}}. */
    private Response platformSkus(Request request) {
        JsonArray all = matching(request, "keyWords", "brandId", "category4Id");
        JsonArray rows = new JsonArray();
        for (JsonElement element : page(all, number(param(request, "pageNo"), 1), number(param(request, "pageSize"), 20))) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("skuId", StubApi.string(item, "skuId"));
            row.addProperty("skuName", StubApi.string(item, "skuName"));
            row.addProperty("picUrl", StubApi.string(item, "skuPicUrl"));
            row.addProperty("referPrice", StubApi.string(item, "skuReferPrice"));
            row.addProperty("retailPrice", StubApi.string(item, "storePrice"));
            row.addProperty("commission", "100");
            rows.add(row);
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.add("rows", rows);
        return Response.json(bapi(page));
    }

    /** B2B distribution goods (tab_B_fx): {errno, data: {list}}. */
    private Response b2bGoods(Request request) {
        JsonArray all = matching(request, "keyWords", "brandId", "categoryId");
        JsonArray list = new JsonArray();
        for (JsonElement element : page(all, number(param(request, "pageNo"), 1), number(param(request, "pageSize"), 20))) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("skuId", StubApi.string(item, "skuId"));
            row.addProperty("spuId", StubApi.string(item, "spuId"));
            row.addProperty("skuName", StubApi.string(item, "skuName"));
            row.addProperty("picUrl", StubApi.string(item, "skuPicUrl"));
            row.addProperty("skuReferPrice", StubApi.string(item, "skuReferPrice"));
            row.addProperty("referPrice", number(StubApi.string(item, "skuReferPrice"), 0));
            // the top of the price range: the list shows B2B goods (a row type of their own) by it
            row.addProperty("referPriceMax", number(StubApi.string(item, "skuReferPrice"), 0));
            row.addProperty("storePrice", StubApi.string(item, "storePrice"));
            row.addProperty("brandName", brandName(StubApi.string(item, "brandId")));
            row.addProperty("barCode", StubApi.string(item, "barCode"));
            row.addProperty("commission", "100");
            row.addProperty("total", all.size());
            list.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.add("list", list);
        return Response.json(bapi(payload));
    }

    /** The product library (decoration_search_product, kwproduct): {errno, data: {total, totalPage, list}}. */
    private Response spuList(Request request) {
        JsonArray all = matching(request, "keyWords", null, null);
        int page = number(param(request, "pageNo"), 1);
        int size = number(param(request, "pageSize"), 10);
        JsonArray list = new JsonArray();
        for (JsonElement element : page(all, page, size)) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[] {"skuId", "spuId", "skuName", "skuReferPrice", "barCode", "brandId"}) {
                row.addProperty(key, StubApi.string(item, key));
            }
            row.addProperty("picUrl", StubApi.string(item, "skuPicUrl"));
            row.addProperty("brandName", brandName(StubApi.string(item, "brandId")));
            row.addProperty("categoryId", StubApi.string(item, "cateId"));
            list.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("total", all.size());
        payload.addProperty("totalPage", (all.size() + size - 1) / size);
        payload.addProperty("pageNumber", page);
        payload.addProperty("pageSize", size);
        payload.add("list", list);
        return Response.json(bapi(payload));
    }

    /**
     * Live goods (tab_sp_op): {errno, data: {total, list}}, by keyword (keyWord), category (navCode:
     * the goods' category or its parent) and brand (brandCode), paged by pageIndex and pageSize.
     */
    private Response liveGoods(Request request) {
        JsonArray all = matching(request, "keyWord", "brandCode", "navCode");
        JsonArray list = new JsonArray();
        for (JsonElement element : page(all, number(param(request, "pageIndex"), 1), number(param(request, "pageSize"), 20))) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[] {"skuId", "spuId", "skuName", "barCode"}) {
                row.addProperty(key, StubApi.string(item, key));
            }
            row.addProperty("picUrl", StubApi.string(item, "skuPicUrl"));
            row.addProperty("storePrice", number(StubApi.string(item, "storePrice"), 0));
            list.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("total", all.size());
        payload.add("list", list);
        return Response.json(bapi(payload));
    }

    /** The live goods' categories under parentNavCode (empty: the top level): {errno, data: [..]}. */
    private Response navs(Request request) {
        String parent = param(request, "parentNavCode");
        JsonArray out = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject top = element.getAsJsonObject();
            if (parent == null || parent.isEmpty()) {
                out.add(nav(top, "", 1));
            } else if (parent.equals(StubApi.string(top, "navId")) && top.has("children")) {
                for (JsonElement child : top.getAsJsonArray("children")) {
                    out.add(nav(child.getAsJsonObject(), parent, 2));
                }
            }
        }
        return Response.json(bapi(out));
    }

    private static JsonObject nav(JsonObject item, String parent, int level) {
        JsonObject out = new JsonObject();
        out.addProperty("navCode", StubApi.string(item, "navId"));
        out.addProperty("navName", StubApi.string(item, "name"));
        out.addProperty("parentNavCode", parent);
        out.addProperty("navLevel", level);
        out.addProperty("isLeaf", item.has("children") ? 0 : 1);
        return out;
    }

    private boolean inCategory(JsonObject item, String navId) {
        String cateId = StubApi.string(item, "cateId");
        return navId == null || navId.isEmpty() || navId.equals(cateId) || navId.equals(parentNav(cateId));
    }

    /** The category above a second-level one, or null. */
    private String parentNav(String navId) {
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject top = element.getAsJsonObject();
            if (top.has("children")) {
                for (JsonElement child : top.getAsJsonArray("children")) {
                    if (navId != null && navId.equals(StubApi.string(child.getAsJsonObject(), "navId"))) {
                        return StubApi.string(top, "navId");
                    }
                }
            }
        }
        return null;
    }

    /** The live goods' brands, paged by pageIndex and pageSize: {errno, data: {total, list}}. */
    private Response brandInfos(Request request) {
        JsonArray all = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("brands")) {
            JsonObject brand = new JsonObject();
            brand.addProperty("brandCode", StubApi.string(element.getAsJsonObject(), "brandId"));
            brand.addProperty("brandName", StubApi.string(element.getAsJsonObject(), "brandName"));
            all.add(brand);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("total", all.size());
        payload.add("list", page(all, number(param(request, "pageIndex"), 1), number(param(request, "pageSize"), 50)));
        return Response.json(bapi(payload));
    }

    // ---- brands and categories --------------------------------------------------------------

    private Response brands(Request request) {
        JsonArray all = data.getAsJsonArray("brands");
        JsonObject payload = new JsonObject();
        payload.add("list", page(all, number(param(request, "pageNo"), 0) + 1, number(param(request, "pageSize"), 10000)));
        return Response.json(bapi(payload));
    }

    /** Categories under a parent (none: the top level), as a bare list. */
    private Response categories(Request request) {
        String parent = param(request, "parentCategoryId");
        JsonArray out = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject top = element.getAsJsonObject();
            if (parent == null || parent.isEmpty() || "0".equals(parent)) {
                out.add(category(top));
            } else if (parent.equals(StubApi.string(top, "navId")) && top.has("children")) {
                for (JsonElement child : top.getAsJsonArray("children")) {
                    out.add(category(child.getAsJsonObject()));
                }
            }
        }
        return Response.json(out);
    }

    private static JsonObject category(JsonObject item) {
        JsonObject out = new JsonObject();
        out.addProperty("navId", StubApi.string(item, "navId"));
        out.addProperty("name", StubApi.string(item, "name"));
        out.addProperty("type", item.has("children") ? "0" : "1");
        return out;
    }

    /** Brands of the new pool: {code, content: {result: {total, list: [{brandCode, brandName}]}}}. */
    private Response newPoolBrands(Request request) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("brands")) {
            JsonObject brand = new JsonObject();
            brand.addProperty("brandCode", StubApi.string(element.getAsJsonObject(), "brandId"));
            brand.addProperty("brandName", StubApi.string(element.getAsJsonObject(), "brandName"));
            list.add(brand);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", list.size());
        result.add("list", page(list, number(param(request, "pageIndex"), 1), number(param(request, "pageSize"), 10000)));
        JsonObject content = new JsonObject();
        content.add("result", result);
        return Response.json(content(content));
    }

    /** Category tree of the new pool: {code, content: {result: [{pubNavId, pubNavName, subNavList}]}}. */
    private Response newPoolCategories() {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            result.add(navNode(element.getAsJsonObject(), null));
        }
        JsonObject content = new JsonObject();
        content.add("result", result);
        return Response.json(content(content));
    }

    private static JsonObject navNode(JsonObject item, String parent) {
        JsonObject node = new JsonObject();
        node.addProperty("id", StubApi.string(item, "navId"));
        node.addProperty("pubNavId", StubApi.string(item, "navId"));
        node.addProperty("pubNavName", StubApi.string(item, "name"));
        node.addProperty("pPubNavId", parent);
        node.addProperty("end", item.has("children") ? "0" : "1");
        JsonArray subs = new JsonArray();
        if (item.has("children")) {
            for (JsonElement child : item.getAsJsonArray("children")) {
                subs.add(navNode(child.getAsJsonObject(), StubApi.string(item, "navId")));
            }
        }
        node.add("subNavList", subs);
        return node;
    }

    // ---- marketing tools and services --------------------------------------------------------

    /** Marketing tools of the type asked for: {code, data: {total, list}}. */
    private Response marketingTools(Request request) {
        String key = param(request, "keyWords");
        String ruleType = param(request, "rule_type");
        String ruleSubType = param(request, "rule_sub_type");
        String taskType = param(request, "task_type");
        JsonArray all = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("mktTools")) {
            JsonObject item = element.getAsJsonObject();
            if (contains(StubApi.string(item, "title"), key) && matches(item, "rule_type", ruleType)
                    && matches(item, "rule_sub_type", ruleSubType) && matches(item, "task_type", taskType)) {
                all.add(item);
            }
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("total", String.valueOf(all.size()));
        payload.add("list", page(all, number(param(request, "pageNo"), 1), number(param(request, "pageSize"), 10)));
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", payload));
    }

    /** The marketing-tool type filter, a CMS file: {code, data: {list}}. */
    private Response marketingTypes() {
        JsonObject payload = new JsonObject();
        payload.add("list", data.getAsJsonArray("mktTypes"));
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", payload));
    }

    /** Services a store may sell: {code, data: [..]}. */
    private Response services(Request request) {
        String key = param(request, "keyWords");
        JsonArray all = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("services")) {
            if (contains(StubApi.string(element.getAsJsonObject(), "pkgName"), key)) {
                all.add(element);
            }
        }
        return Response.json(StubApi.entity(StubApi.CODE_OK, "",
                page(all, number(param(request, "pageNo"), 1), number(param(request, "pageSize"), 20))));
    }

    // ---- live-room decoration ---------------------------------------------------------------

    /** The room's saved slots: {code, data: {version, list}}; a room never saved has none. */
    private Response roomDetail(Request request) {
        String token = param(request, "token");
        JsonObject room = token == null ? null : rooms.get(token);
        JsonObject payload = new JsonObject();
        payload.addProperty("version", room == null ? "0" : StubApi.string(room, "version"));
        payload.add("list", room == null ? new JsonArray() : room.getAsJsonArray("list"));
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", payload));
    }

    /** Saves the slots that the app sends ({token, list}) for the room. */
    private Response saveRoom(Request request) {
        JsonObject body = request.jsonBody();
        String token = StubApi.string(body, "token");
        if (token == null || token.isEmpty()) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "token信息错误", null));
        }
        JsonObject previous = rooms.get(token);
        JsonObject room = new JsonObject();
        room.addProperty("version", String.valueOf(previous == null ? 1 : number(StubApi.string(previous, "version"), 0) + 1));
        room.add("list", body.has("list") && body.get("list").isJsonArray() ? body.getAsJsonArray("list") : new JsonArray());
        rooms.put(token, room);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", null));
    }

    private Response pages() {
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", data.getAsJsonArray("decorationPages")));
    }

    // ---- helpers ----------------------------------------------------------------------------

    private String brandName(String brandId) {
        for (JsonElement element : data.getAsJsonArray("brands")) {
            if (brandId != null && brandId.equals(StubApi.string(element.getAsJsonObject(), "brandId"))) {
                return StubApi.string(element.getAsJsonObject(), "brandName");
            }
        }
        return null;
    }

    /** A query or form field, or else a field of a JSON body. */
    private static String param(Request request, String name) {
        String value = request.param(name);
        return value != null ? value : StubApi.string(request.jsonBody(), name);
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(page - 1, 0) * Math.max(size, 1);
        for (int i = from; i < all.size() && i < from + size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static boolean contains(String text, String key) {
        return key == null || key.isEmpty() || (text != null && text.contains(key));
    }

    private static boolean matches(JsonObject item, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(StubApi.string(item, field));
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** {code, message, content} envelope of the app host (BaseAppEntity). */
    private static JsonObject content(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", StubApi.CODE_OK);
        answer.addProperty("message", "");
        answer.add("content", payload);
        return answer;
    }

    /** {errno, errmsg, data} envelope of the B-side API (BApiDataEntity). */
    private static JsonObject bapi(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", StubApi.CODE_OK);
        answer.addProperty("errmsg", "");
        answer.add("data", payload);
        return answer;
    }
}
