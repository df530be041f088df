/*
 * Stand-in for the app's servers (not a part of the app): the endpoints of the PDA allocate, check
 * and shift jobs. It keeps a small warehouse in memory, loaded from stubs/server-data/pda.json
 * (stores, goods, stock per store and location, system parameters and permissions, allocate
 * orders and bills), and changes it with what the app sends: a bill saved shows in the lists, a
 * bill received moves its stock. Envelopes are those of the app's models:
 *   AppBean4ContentResult {"code", "success", "content": {"result": ...}}
 *   BaseAppEntity         {"code", "message", "content": ...}
 *   BaseDataEntity2/6     {"code", "message", "data": ...}
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.server.StubServer.Request;
import stubs.server.StubServer.Response;

public final class PdaApi implements PartApi {

    private static final String BSM = "/bsmApp/api/";

    private final JsonObject data = StubServer.loadPartData("pda");
    private final JsonArray goods = data.getAsJsonArray("goods");
    private final JsonArray departments = data.getAsJsonArray("departments");
    private final JsonArray locations = data.getAsJsonArray("locations");
    private final JsonArray stock = data.getAsJsonArray("stock");
    private final JsonArray bills = new JsonArray();
    private final JsonArray orders = data.getAsJsonArray("allocateOrders");
    /** Last number given out, per bill code (REDEPLOYOUT, ACCEPTBILL, ...). */
    private final Map<String, Integer> numbers = new HashMap<>();
    private int nextId = 1;

    public PdaApi() {
        long now = System.currentTimeMillis();
        for (JsonElement element : data.getAsJsonArray("allocateBills")) {
            JsonObject bill = element.getAsJsonObject().deepCopy();
            bill.addProperty("id", String.valueOf(nextId++));
            bill.addProperty("createTime", now);
            bill.add("detailList", fillLines(bill.getAsJsonArray("detailList"), string(bill, "deptCode")));
            bills.add(bill);
        }
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            order.addProperty("createTime", now);
            order.add("detailList", fillLines(order.getAsJsonArray("detailList"), string(order, "deptCode")));
        }
    }

    @Override
    public synchronized Response route(Request request, StubApi api) throws IOException {
        String path = request.path;
        if (path.equals("/sso-web/checkuser/getResList.do")) {
            return data(data.getAsJsonArray("resources"));
        }
        if (!path.startsWith(BSM)) {
            return null;
        }
        JsonObject body = request.jsonBody() != null ? request.jsonBody() : new JsonObject();
        JsonObject param = body.has("param") && body.get("param").isJsonObject() ? body.getAsJsonObject("param") : body;
        switch (path.substring(BSM.length())) {
            case "sysParam/queryListByParamCodeApp.do":
                return content(sysParams(string(body, "paramCode")), false);
            case "permission/getUserPermissionNew.do":
                JsonObject permission = new JsonObject();
                permission.add("result", data.getAsJsonObject("userPermission"));
                return content(permission, false);
            case "comm/getBillNumber.do":
                return content(billNumber(string(body, "code"), body.has("digits") ? body.get("digits").getAsInt() : 8), false);
            case "comm/queryUseInfoWithDept.do":
                return result(departments(body));
            case "redeployin/list.do":
                return result(billList(body));
            case "redeployout/redeploySaveNew.do":
            case "redeployout/redeployOrderAdjustSaveNew.do":
                return saveBill(param);
            case "redeployin/getRedeployOutNew.do":
                return billDetail(string(body, "billNumber"));
            case "redeployin/newRedeployOutGenerateRedeployIn.do":
                return receive(param);
            case "comm/queryGoodsPriceBatchForAllotNew.do":
                return result(prices(param));
            case "goodInfo/getGoodInfoList.do":
            case "goodInfo/getGoodInfoListNew.do":
                return content(specifications(body), true);
            case "location/queryStoreList.do":
                return result(storeLocations(string(body, "dept_code"), string(body, "goods_code")));
            case "redeployorder/getOrderList.do":
                return result(orderList(body));
            case "redeployorder/getNew.do":
                return orderDetail(string(body, "billNumber"));
            default:
                return null;
        }
    }

    // ---- permissions ------------------------------------------------------------------------

    private JsonObject sysParams(String codes) {
        List<String> wanted = codes == null ? null : Arrays.asList(codes.split(","));
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("sysParams")) {
            if (wanted == null || wanted.contains(string(element.getAsJsonObject(), "paramCode"))) {
                list.add(element);
            }
        }
        JsonObject result = new JsonObject();
        result.add("result", list);
        return result;
    }

    private JsonObject billNumber(String code, int digits) {
        int number = numbers.merge(code == null ? "" : code, 1, Integer::sum);
        String prefix = "REDEPLOYOUT".equals(code) ? "DB" : "ACCEPTBILL".equals(code) ? "YS" : "BN";
        String digitsText = String.format(Locale.ROOT, "%0" + digits + "d", 200 + number);
        JsonObject result = new JsonObject();
        result.addProperty("result", prefix + digitsText);
        return result;
    }

    // ---- stores, goods, stock -----------------------------------------------------------------

    /** The stores: with getAll false only the user's own (mine), else all. */
    private JsonObject departments(JsonObject body) {
        boolean all = !body.has("getAll") || body.get("getAll").getAsBoolean();
        JsonArray list = new JsonArray();
        for (JsonElement element : departments) {
            JsonObject dept = element.getAsJsonObject();
            if (all || dept.get("mine").getAsBoolean()) {
                list.add(dept);
            }
        }
        JsonObject result = new JsonObject();
        result.add("deptList", list);
        return result;
    }

    private JsonObject goodsByCode(String code) {
        for (JsonElement element : goods) {
            if (code != null && code.equals(string(element.getAsJsonObject(), "goodsCode"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private double stockOf(String deptCode, String locationCode, String goodsCode) {
        double sum = 0;
        for (JsonElement element : stock) {
            JsonObject row = element.getAsJsonObject();
            if (same(deptCode, string(row, "deptCode")) && same(goodsCode, string(row, "goodsCode"))
                    && (locationCode == null || same(locationCode, string(row, "locationCode")))) {
                sum += row.get("amount").getAsDouble();
            }
        }
        return sum;
    }

    private void addStock(String deptCode, String locationCode, String goodsCode, double amount) {
        for (JsonElement element : stock) {
            JsonObject row = element.getAsJsonObject();
            if (same(deptCode, string(row, "deptCode")) && same(goodsCode, string(row, "goodsCode"))
                    && same(locationCode, string(row, "locationCode"))) {
                row.addProperty("amount", row.get("amount").getAsDouble() + amount);
                return;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("deptCode", deptCode);
        row.addProperty("locationCode", locationCode);
        row.addProperty("goodsCode", goodsCode);
        row.addProperty("amount", amount);
        stock.add(row);
    }

    /** Takes amount of the goods out of the store, from its locations in turn. */
    private void takeStock(String deptCode, String locationCode, String goodsCode, double amount) {
        if (locationCode != null && !locationCode.isEmpty()) {
            addStock(deptCode, locationCode, goodsCode, -amount);
            return;
        }
        for (JsonElement element : stock) {
            JsonObject row = element.getAsJsonObject();
            if (amount > 0 && same(deptCode, string(row, "deptCode")) && same(goodsCode, string(row, "goodsCode"))) {
                double taken = Math.min(amount, row.get("amount").getAsDouble());
                row.addProperty("amount", row.get("amount").getAsDouble() - taken);
                amount -= taken;
            }
        }
    }

    /** A goods as a specification of a store: prices, stock there, flag 0 (found). */
    private JsonObject specification(JsonObject item, String deptCode) {
        JsonObject spec = item.deepCopy();
        spec.addProperty("oldPrice", string(item, "purchPrice"));
        spec.addProperty("stockAmount", deptCode == null ? 0 : stockOf(deptCode, null, string(item, "goodsCode")));
        spec.addProperty("flag", 0);
        spec.addProperty("batchGood", 0);
        return spec;
    }

    /** Goods found by bar code, goods code or a part of the name, {"result": {"data": [...]}}. */
    private JsonObject specifications(JsonObject body) {
        String word = string(body, "searchWord");
        String deptCode = string(body, "deptCode");
        JsonArray list = new JsonArray();
        for (JsonElement element : goods) {
            JsonObject item = element.getAsJsonObject();
            if (word == null || word.isEmpty() || word.equals(string(item, "barCode"))
                    || word.equals(string(item, "goodsCode")) || string(item, "goodsName").contains(word)) {
                list.add(specification(item, deptCode));
            }
        }
        JsonObject inner = new JsonObject();
        inner.add("data", list);
        JsonObject result = new JsonObject();
        result.add("result", inner);
        return result;
    }

    /** The allocate prices of the goods asked for (outDeptCode, goodsCodeList). */
    private JsonArray prices(JsonObject param) {
        JsonArray list = new JsonArray();
        if (param.has("goodsCodeList") && param.get("goodsCodeList").isJsonArray()) {
            for (JsonElement code : param.getAsJsonArray("goodsCodeList")) {
                JsonObject item = code.isJsonNull() ? null : goodsByCode(code.getAsString());
                if (item != null) {
                    list.add(specification(item, string(param, "outDeptCode")));
                }
            }
        }
        return list;
    }

    /** The locations of a store, each with the stock of the goods there. */
    private JsonArray storeLocations(String deptCode, String goodsCode) {
        JsonArray list = new JsonArray();
        boolean first = true;
        for (JsonElement element : locations) {
            JsonObject location = element.getAsJsonObject();
            if (!same(deptCode, string(location, "deptCode"))) {
                continue;
            }
            double amount = goodsCode == null ? 0 : stockOf(deptCode, string(location, "locationCode"), goodsCode);
            JsonObject info = location.deepCopy();
            info.addProperty("locationState", 1);
            info.addProperty("amount", amount);
            info.addProperty("moveEnableAmount", amount);
            info.addProperty("enableAmount", (int) amount);
            info.addProperty("stockAmount", (int) amount);
            info.addProperty("stockLocationId", string(location, "locationCode"));
            info.addProperty("stockLocationNameDesc", string(location, "locationName") + "(" + (int) amount + ")");
            info.addProperty("isDefault", first);
            first = false;
            list.add(info);
        }
        return list;
    }

    // ---- allocate bills ------------------------------------------------------------------------

    /** Bill lines completed from the goods list (names, codes, prices, the stock of the store). */
    private JsonArray fillLines(JsonArray lines, String deptCode) {
        JsonArray filled = new JsonArray();
        if (lines == null) {
            return filled;
        }
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject().deepCopy();
            JsonObject item = goodsByCode(string(line, "goodsCode"));
            if (item != null) {
                for (String key : item.keySet()) {
                    if (!line.has(key)) {
                        line.add(key, item.get(key));
                    }
                }
                line.addProperty("stockAmount", stockOf(deptCode, null, string(item, "goodsCode")));
            }
            if (!line.has("insideId")) {
                line.addProperty("insideId", "L" + nextId++);
            }
            if (!line.has("actualAmount")) {
                line.add("actualAmount", line.get("amount"));
            }
            filled.add(line);
        }
        return filled;
    }

    private JsonObject findBill(String billNumber) {
        for (JsonElement element : bills) {
            if (billNumber != null && billNumber.equals(string(element.getAsJsonObject(), "billNumber"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A page of bills: receipts to make (isRedeployIn: approved bills into the user's stores) or
     * out bills in the states asked for, newest first, filtered by the search condition.
     */
    private JsonObject billList(JsonObject body) {
        boolean in = "true".equals(string(body, "isRedeployIn"));
        String states = string(body, "billState");
        List<String> wanted = states == null ? null : Arrays.asList(states.split(","));
        String start = day(string(body, "startTime"));
        String end = day(string(body, "endTime"));
        List<JsonObject> found = new ArrayList<>();
        for (int i = bills.size() - 1; i >= 0; i--) {
            JsonObject bill = bills.get(i).getAsJsonObject();
            String created = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(bill.get("createTime").getAsLong()));
            boolean match = (wanted == null || wanted.contains(string(bill, "billState")))
                    && (!in || isMine(string(bill, "inDeptCode")))
                    && (start == null || created.compareTo(start) >= 0)
                    && (end == null || created.compareTo(end) <= 0)
                    && matches(bill, "deptCode", string(body, "deptCode"))
                    && matches(bill, "inDeptCode", string(body, "inDeptCode"))
                    && contains(bill, "billNumber", string(body, "keyWord"))
                    && contains(bill, "remark", string(body, "remark"))
                    && hasGoods(bill, string(body, "goodsName"));
            if (match) {
                found.add(bill);
            }
        }
        int pageIndex = body.has("pageIndex") ? body.get("pageIndex").getAsInt() : 1;
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 10;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, pageIndex - 1) * pageSize; i < found.size() && page.size() < pageSize; i++) {
            page.add(summary(found.get(i)));
        }
        JsonObject pageCond = new JsonObject();
        pageCond.addProperty("count", found.size());
        pageCond.addProperty("pageIndex", pageIndex);
        pageCond.addProperty("pageSize", pageSize);
        JsonObject result = new JsonObject();
        result.add("list", page);
        result.add("pageCond", pageCond);
        return result;
    }

    /** A bill as the lists show it: its amount and money summed over its lines. */
    private JsonObject summary(JsonObject bill) {
        double amount = 0;
        double money = 0;
        for (JsonElement element : bill.getAsJsonArray("detailList")) {
            JsonObject line = element.getAsJsonObject();
            double lineAmount = line.has("amount") ? line.get("amount").getAsDouble() : 0;
            amount += lineAmount;
            money += lineAmount * number(string(line, "purchPrice"));
        }
        JsonObject copy = bill.deepCopy();
        copy.addProperty("amount", trim(amount));
        copy.addProperty("money", String.format(Locale.ROOT, "%.2f", money));
        return copy;
    }

    /** Saves an out bill (new or the one of the same id or number); submitted bills take their stock out. */
    private Response saveBill(JsonObject param) {
        JsonObject bill = findBill(string(param, "billNumber"));
        if (bill == null) {
            bill = new JsonObject();
            bill.addProperty("id", String.valueOf(nextId++));
            bill.addProperty("createTime", System.currentTimeMillis());
            bills.add(bill);
        } else if (bill.get("billState").getAsInt() == 1 || bill.get("billState").getAsInt() == 3) {
            return Response.json(fail("单据已审核，不能修改"));
        }
        if (string(param, "deptCode") == null || string(param, "inDeptCode") == null) {
            return Response.json(fail("请选择调出和调入部门"));
        }
        JsonArray lines = param.has("detailList") && param.get("detailList").isJsonArray()
                ? param.getAsJsonArray("detailList") : new JsonArray();
        if (lines.size() == 0) {
            return Response.json(fail("请添加商品"));
        }
        for (String key : new String[]{"billNumber", "billYm", "deptCode", "deptName", "inDeptCode", "inDeptName",
                "remark", "buildManCode", "buildManName", "orderBillNumber"}) {
            if (param.has(key)) {
                bill.add(key, param.get(key));
            }
        }
        bill.addProperty("billDirection", 1);
        bill.addProperty("outDeptType", deptType(string(param, "deptCode")));
        bill.addProperty("inDeptType", deptType(string(param, "inDeptCode")));
        int state = param.has("billState") ? param.get("billState").getAsInt() : 0;
        bill.addProperty("billState", state);
        bill.add("detailList", fillLines(lines, string(param, "deptCode")));
        if (state == 1) {
            for (JsonElement element : bill.getAsJsonArray("detailList")) {
                JsonObject line = element.getAsJsonObject();
                takeStock(string(bill, "deptCode"), string(line, "location_code"), string(line, "goodsCode"),
                        line.has("amount") ? line.get("amount").getAsDouble() : 0);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", string(bill, "id"));
        result.addProperty("billNumber", string(bill, "billNumber"));
        return result(result);
    }

    private Response billDetail(String billNumber) {
        JsonObject bill = findBill(billNumber);
        if (bill == null) {
            return Response.json(fail("单据不存在"));
        }
        return result(summary(bill));
    }

    /** Receives an approved bill: each line's actual amount goes into the in store; the bill is accepted (3). */
    private Response receive(JsonObject param) {
        JsonObject bill = findBill(string(param, "outBillNumber"));
        if (bill == null) {
            return Response.json(fail("单据不存在"));
        }
        if (bill.get("billState").getAsInt() != 1) {
            return Response.json(fail("单据已收货"));
        }
        Map<String, JsonObject> received = new HashMap<>();
        if (param.has("inRemarkArr") && param.get("inRemarkArr").isJsonArray()) {
            for (JsonElement element : param.getAsJsonArray("inRemarkArr")) {
                JsonObject row = element.getAsJsonObject();
                received.put(string(row, "InsideId"), row);
            }
        }
        for (JsonElement element : bill.getAsJsonArray("detailList")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject row = received.get(string(line, "insideId"));
            double actual = row != null && row.has("actualAmount") ? row.get("actualAmount").getAsDouble()
                    : line.get("amount").getAsDouble();
            line.addProperty("actualAmount", actual);
            if (row != null && row.has("remark")) {
                line.add("inRemark", row.get("remark"));
            }
            String location = row == null ? null : string(row, "location_code");
            addStock(string(bill, "inDeptCode"), location == null || location.isEmpty() ? firstLocation(string(bill, "inDeptCode")) : location,
                    string(line, "goodsCode"), actual);
        }
        bill.addProperty("billState", 3);
        if (param.has("remark")) {
            bill.add("inputRemark", param.get("remark"));
        }
        return result(new JsonObject());
    }

    // ---- allocate orders -----------------------------------------------------------------------

    private JsonArray orderList(JsonObject body) {
        String key = string(body, "keyWord");
        JsonArray list = new JsonArray();
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("billState").getAsInt() == 1 && contains(order, "billNumber", key)
                    && matches(order, "deptCode", string(body, "deptCode"))
                    && matches(order, "inDeptCode", string(body, "inDeptCode"))) {
                list.add(summary(order));
            }
        }
        return list;
    }

    private Response orderDetail(String billNumber) {
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            if (same(billNumber, string(order, "billNumber"))) {
                JsonObject copy = summary(order);
                for (JsonElement line : copy.getAsJsonArray("detailList")) {
                    JsonObject product = line.getAsJsonObject();
                    product.add("needCount", product.get("amount"));
                    product.addProperty("from", "2");
                    product.add("stockLocationLst", storeLocations(string(order, "deptCode"), string(product, "goodsCode")));
                }
                copy.addProperty("orderBillNumber", billNumber);
                copy.remove("billNumber");
                return result(copy);
            }
        }
        return Response.json(fail("订单不存在"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private boolean isMine(String deptCode) {
        for (JsonElement element : departments) {
            JsonObject dept = element.getAsJsonObject();
            if (same(deptCode, string(dept, "deptCode"))) {
                return dept.get("mine").getAsBoolean();
            }
        }
        return false;
    }

    private String deptType(String deptCode) {
        for (JsonElement element : departments) {
            if (same(deptCode, string(element.getAsJsonObject(), "deptCode"))) {
                return string(element.getAsJsonObject(), "deptType");
            }
        }
        return null;
    }

    private String firstLocation(String deptCode) {
        for (JsonElement element : locations) {
            if (same(deptCode, string(element.getAsJsonObject(), "deptCode"))) {
                return string(element.getAsJsonObject(), "locationCode");
            }
        }
        return null;
    }

    private boolean hasGoods(JsonObject bill, String name) {
        if (name == null || name.isEmpty()) {
            return true;
        }
        for (JsonElement element : bill.getAsJsonArray("detailList")) {
            String goodsName = string(element.getAsJsonObject(), "goodsName");
            if (goodsName != null && goodsName.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** "yyyy-MM-dd..." → "yyyy-MM-dd"; null when absent. */
    private static String day(String time) {
        return time == null || time.length() < 10 ? null : time.substring(0, 10);
    }

    private static boolean matches(JsonObject object, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(string(object, key));
    }

    private static boolean contains(JsonObject object, String key, String part) {
        if (part == null || part.isEmpty()) {
            return true;
        }
        String value = string(object, key);
        return value != null && value.contains(part);
    }

    private static boolean same(String a, String b) {
        return a != null && a.equals(b);
    }

    private static String string(JsonObject object, String key) {
        return StubApi.string(object, key);
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String trim(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** AppBean4ContentResult: {"code": "0", "success": true, "content": {"result": result}}. */
    private static Response result(JsonElement result) {
        JsonObject content = new JsonObject();
        content.add("result", result);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.addProperty("success", true);
        answer.add("content", content);
        return Response.json(answer);
    }

    /** BaseAppEntity (content as given) or BaseDataEntity6-like answers. */
    private static Response content(JsonElement content, boolean success) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.addProperty("message", "");
        if (success) {
            answer.addProperty("success", true);
        }
        answer.add("content", content);
        return Response.json(answer);
    }

    /** BaseDataEntity2: {"code": "0", "data": data}. */
    private static Response data(JsonElement payload) {
        return Response.json(StubApi.entity("0", "", payload));
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "1");
        answer.addProperty("success", false);
        answer.addProperty("message", message);
        return answer;
    }
}
