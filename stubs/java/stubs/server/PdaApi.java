/*
 * Stand-in for the app's servers (not a part of the app): the endpoints of the PDA allocate, check
 * and shift jobs. It keeps a small warehouse in memory, loaded from stubs/server-data/pda.json
 * (stores, goods, stock per store and location, system parameters and permissions, allocate
 * orders and bills), and changes it with what the app sends: a bill saved shows in the lists, a
 * bill received moves its stock. Envelopes are those of the app's models:
 *   AppBean4ContentResult {"code", "success", "content": {"result": ...}}
 *   BaseAppEntity         {"code", "message", "content": ...}
 *   BaseDataEntity2/6     {"code", "message", "data": ...}
 * The user's stores (comm/queryMyStore.do), asked the same way by pick and check, are PickApi's.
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

/**
 * Serves the PDA allocate, check and shift endpoints from JSON state held in memory: route handles
 * three fixed paths first, then switches on the part of the path after /bsmApp/api/, and gives
 * null for any other path. It is synchronized, so all handlers share the loaded arrays, the
 * saved-bill lists, the per-code bill numbers and the nextId counter under one lock. The
 * constructor must run first: it copies the allocate bills into the list, gives them and the
 * allocate orders ids, a creation time and lines filled from the goods list, and stamps the
 * purchase orders with the same time. Stock rows change through addStock and takeStock when an out
 * bill is saved in state 1, an approved bill is received, a check bill is audited or a move is
 * saved, and later stock queries read those changed rows. Each answer is wrapped by result,
 * content or data, and failures by fail with code "1".
 */
public final class PdaApi implements PartApi {

    private static final String BSM = "/bsmApp/api/";

    private final JsonObject data = StubServer.loadPartData("pda");
    private final JsonArray goods = data.getAsJsonArray("goods");
    private final JsonArray departments = data.getAsJsonArray("departments");
    private final JsonArray locations = data.getAsJsonArray("locations");
    private final JsonArray stock = data.getAsJsonArray("stock");
    private final JsonArray bills = new JsonArray();
    private final JsonArray orders = data.getAsJsonArray("allocateOrders");
    /** Receiving and return bills saved (PdaBill shape). */
    private final JsonArray checkBills = new JsonArray();
    /** Move (移库) bills saved, with their lines. */
    private final JsonArray moves = new JsonArray();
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
            order.addProperty("id", String.valueOf(nextId++));
            order.addProperty("createTime", now);
            order.add("detailList", fillLines(order.getAsJsonArray("detailList"), string(order, "deptCode")));
        }
        for (JsonElement element : data.getAsJsonArray("purchaseOrders")) {
            element.getAsJsonObject().addProperty("createTime", now);
        }
    }

    @Override
    public synchronized Response route(Request request, StubApi api) throws IOException {
        String path = request.path;
        if (path.equals("/sso-web/checkuser/getResList.do")) {
            return data(data.getAsJsonArray("resources"));
        }
        if (path.equals("/erpapp/acceptance/saveOrAudit") || path.equals("/erpapp/acceptance/saveOrAuditNew")) {
            return saveCheckBill(request.jsonBody() != null ? request.jsonBody() : new JsonObject(), api.session(request));
        }
        if (path.equals("/erpapp/api/goods/queryGoodsPrice")) {
            return data(checkPrices(request.body));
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
                return billNumber(string(body, "code"), body.has("digits") ? body.get("digits").getAsInt() : 8);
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
            case "redeployout/getStocksList.do":
                return result(stocksOfStore(string(param, "deptCode"), param.has("goodsCodeList") ? param.getAsJsonArray("goodsCodeList") : new JsonArray()));
            case "goodsRepertoryFind/getBatchListPort.do":
                return result(batches(string(body, "deptCode"), string(body, "goodsCode")));
            case "redeployorder/getOrderList.do":
                return result(orderList(body));
            case "redeployorder/getNew.do":
                return orderDetail(string(body, "id"), "1".equals(string(body, "ISPS")));
            case "permission/getUserPermission.do":
                JsonObject operate = new JsonObject();
                operate.addProperty("permission", "audit");
                JsonObject operateResult = new JsonObject();
                operateResult.add("result", operate);
                return content(operateResult, false);
            case "SupplierFile/querySupplier.do":
                return content(suppliers(string(body, "categoryCode")), false);
            case "acceptance/acceptanceSearch.do":
                return content(checkBillList(body), false);
            case "accBill/getDetail.do":
            case "accBill/getDetailNew.do":
                return checkBillDetail(string(body, "billNumber"));
            case "accBill/queryGoodsPriceBatchNew.do":
                JsonObject dto = new JsonObject();
                dto.add("goodsPriceDtoList", checkPrices(body.toString()));
                JsonObject dtoResult = new JsonObject();
                dtoResult.add("result", dto);
                return content(dtoResult, false);
            case "order/queryList.do":
                return content(purchaseOrders(body), false);
            case "order/queryDetailNew.do":
            case "order/queryOrderDetailNew.do":
                return purchaseOrderDetail(string(body, "billNumber"));
            case "location/queryChargeDept.do":
                return chargeDepartments();
            case "location/queryByLocation.do":
            case "location/queryAllLocation.do":
                return data(locationsWithStock(string(body, "deptCode"), string(body, "keyWord")));
            case "location/queryGoodsByLocation.do":
                return data(goodsAtLocation(body));
            case "location/queryGoodsLocation.do":
                return data(locationsOfGoods(string(body, "deptCode"), string(body, "goodsCode")));
            case "location/queryOutLocationList.do":
                return data(moveLocations(request.param("deptCode") != null ? request.param("deptCode") : string(body, "deptCode"),
                        request.param("goodsCode") != null ? request.param("goodsCode") : string(body, "goodsCode"), true));
            case "location/queryInLocationList.do":
                return data(moveLocations(request.param("deptCode"), null, false));
            case "changeLocation/getGoodInfo.do":
                return data(shiftGoods(string(body, "deptCode"), string(body, "searchWord")));
            case "changeLocation/save.do":
                return saveMove(body, api.session(request));
            case "changeLocation/queryListWithPage.do":
                return data(moveHistory(body));
            case "changeLocation/queryDetail.do":
                return data(moveDetail(string(body, "billNumber")));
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

    /** A new bill number of the code: {"content": {"result"}} (BaseAppEntity<PdaBillResult>), or {"data"} for a move bill (code 103). */
    private Response billNumber(String code, int digits) {
        int number = numbers.merge(code == null ? "" : code, 1, Integer::sum);
        String prefix = "REDEPLOYOUT".equals(code) ? "DB" : "ACCEPTBILL".equals(code) ? "YS" : "YK";
        String billNumber = prefix + String.format(Locale.ROOT, "%0" + digits + "d", 200 + number);
        JsonObject result = new JsonObject();
        result.addProperty("result", billNumber);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.addProperty("message", "");
        if ("103".equals(code)) {
            answer.addProperty("data", billNumber);
        } else {
            answer.add("content", result);
        }
        return Response.json(answer);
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
            if (code != null && (code.equals(string(element.getAsJsonObject(), "goodsCode"))
                    || code.equals(string(element.getAsJsonObject(), "barCode")))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The stock of a goods at a location of the department, or in the whole department when no location is given. */
    private double stockOf(String deptCode, String locationCode, String goodsCode) {
        double sum = 0;
        for (JsonElement element : stock) {
            JsonObject row = element.getAsJsonObject();
            if (same(deptCode, string(row, "deptCode")) && same(goodsCode, string(row, "goodsCode"))
                    && (locationCode == null || locationCode.isEmpty() || same(locationCode, string(row, "locationCode")))) {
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

    /** Bill lines completed from the goods list (names, codes, prices, the stock of the line's location or of the store). */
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
                line.addProperty("stockAmount", stockOf(deptCode, string(line, "location_code"), string(item, "goodsCode")));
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
        // 暂存 (isTempStorage 1) keeps a draft (0); otherwise the state sent
        int state = "1".equals(string(param, "isTempStorage")) || !param.has("billState") ? 0 : param.get("billState").getAsInt();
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
        // the bills to receive open a bill by its id
        for (int i = 0; bill == null && i < bills.size(); i++) {
            if (billNumber != null && billNumber.equals(string(bills.get(i).getAsJsonObject(), "id"))) {
                bill = bills.get(i).getAsJsonObject();
            }
        }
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

    /** The stock of the goods at each location of a store, as {"fitStockInfo": {"stockAmount"}}. */
    private JsonArray stocksOfStore(String deptCode, JsonArray goodsCodes) {
        JsonArray list = new JsonArray();
        for (JsonElement code : goodsCodes) {
            for (JsonElement element : storeLocations(deptCode, code.getAsString())) {
                JsonObject info = element.getAsJsonObject();
                JsonObject fit = new JsonObject();
                fit.add("stockAmount", info.get("stockAmount"));
                info.add("fitStockInfo", fit);
                list.add(info);
            }
        }
        return list;
    }

    /** The batches (效期) of a goods in a store, from the data. */
    private JsonArray batches(String deptCode, String goodsCode) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("batches")) {
            JsonObject batch = element.getAsJsonObject();
            if (same(deptCode, string(batch, "deptCode")) && same(goodsCode, string(batch, "goodsCode"))) {
                list.add(batch);
            }
        }
        return list;
    }

    // ---- allocate orders -----------------------------------------------------------------------

    private JsonArray orderList(JsonObject body) {
        String key = string(body, "keyWord");
        JsonArray list = new JsonArray();
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("billState").getAsInt() == 1 && contains(order, "billNumber", key)
                    && matches(order, "deptCode", string(body, "outDeptCode"))
                    && matches(order, "inDeptCode", string(body, "inDeptCode"))) {
                list.add(summary(order));
            }
        }
        return list;
    }

    /** An order with its lines and the out store's locations of each: as locationList when asked as a delivery centre's (ISPS 1), else stockLocationLst. */
    private Response orderDetail(String id, boolean ps) {
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            if (same(id, string(order, "id"))) {
                String billNumber = string(order, "billNumber");
                JsonObject copy = summary(order);
                for (JsonElement line : copy.getAsJsonArray("detailList")) {
                    JsonObject product = line.getAsJsonObject();
                    product.add("needCount", product.get("amount"));
                    product.addProperty("from", "2");
                    product.add(ps ? "locationList" : "stockLocationLst", storeLocations(string(order, "deptCode"), string(product, "goodsCode")));
                }
                copy.addProperty("outDeptType", deptType(string(order, "deptCode")));
                copy.addProperty("orderBillNumber", billNumber);
                copy.remove("billNumber");
                return result(copy);
            }
        }
        return Response.json(fail("订单不存在"));
    }

    // ---- check (receiving and returns) ---------------------------------------------------------

    private JsonObject suppliers(String key) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("suppliers")) {
            JsonObject supplier = element.getAsJsonObject();
            if (contains(supplier, "supplierName", key) || contains(supplier, "supplierCode", key)) {
                list.add(supplier);
            }
        }
        JsonObject inner = new JsonObject();
        inner.add("list", list);
        JsonObject result = new JsonObject();
        result.add("result", inner);
        return result;
    }

    /** The purchase prices of the goods named in a price query (goods_code or goodsCode anywhere in it). */
    private JsonArray checkPrices(String text) {
        JsonArray list = new JsonArray();
        for (JsonElement element : goods) {
            JsonObject item = element.getAsJsonObject();
            String code = string(item, "goodsCode");
            if (text != null && text.contains("\"" + code + "\"")) {
                JsonObject price = new JsonObject();
                price.addProperty("goodsCode", code);
                price.add("purchPrice", item.get("purchPrice"));
                price.add("oldPrice", item.get("purchPrice"));
                list.add(price);
            }
        }
        return list;
    }

    private JsonObject findCheckBill(String billNumber) {
        for (JsonElement element : checkBills) {
            if (same(billNumber, string(element.getAsJsonObject(), "billNumber"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Saves (type 1: awaiting audit, state -1) or audits (type 2: approved, state 1) a receiving (billDirection 1)
     * or return (-1) bill; an audit moves its goods into or out of the store.
     */
    private Response saveCheckBill(JsonObject body, StubApi.Session session) {
        JsonArray lines = body.has("spuGoodsList") && body.get("spuGoodsList").isJsonArray() ? body.getAsJsonArray("spuGoodsList") : new JsonArray();
        if (lines.size() == 0) {
            return Response.json(fail("请添加商品"));
        }
        if (string(body, "supplierCode") == null || string(body, "supplierCode").isEmpty()) {
            return Response.json(fail("请选择供应商"));
        }
        JsonObject bill = findCheckBill(string(body, "billNumber"));
        if (bill != null && bill.get("billState").getAsInt() == 1) {
            return Response.json(fail("单据已审核，不能修改"));
        }
        if (bill == null) {
            bill = new JsonObject();
            bill.addProperty("id", String.valueOf(nextId++));
            bill.addProperty("createTime", System.currentTimeMillis());
            bill.addProperty("buildManName", session == null ? null : string(session.user, "name"));
            checkBills.add(bill);
        }
        int direction = body.has("billDirection") ? body.get("billDirection").getAsInt() : 1;
        String deptCode = string(body, "deptCode");
        for (String key : new String[]{"billNumber", "supplierCode", "deptCode", "contractNumber", "remark"}) {
            bill.add(key, body.get(key));
        }
        // the order followed comes on each line
        bill.add("orderBillNumber", lines.get(0).getAsJsonObject().get("orderBillNumber"));
        bill.addProperty("supplierName", supplierName(string(body, "supplierCode")));
        bill.addProperty("deptName", deptName(deptCode));
        bill.addProperty("typeFlag", direction);
        bill.addProperty("billState", "2".equals(string(body, "type")) ? 1 : -1);
        JsonArray products = new JsonArray();
        double amount = 0;
        double money = 0;
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = goodsByCode(string(line, "goodsCode"));
            JsonObject product = item == null ? new JsonObject() : checkLine(item, deptCode);
            product.add("goodsCode", line.get("goodsCode"));
            product.add("amount", line.get("accAmount"));
            product.add("giftAmount", line.get("accGiftAmount"));
            if (line.has("purchPrice") && !line.get("purchPrice").isJsonNull()) {
                product.add("purchPrice", line.get("purchPrice"));
            }
            double lineAmount = line.has("accAmount") ? line.get("accAmount").getAsDouble() : 0;
            double lineMoney = lineAmount * number(string(product, "purchPrice"));
            product.addProperty("purchMoney", String.format(Locale.ROOT, "%.2f", lineMoney));
            product.add("locationCode", line.get("locationCode"));
            product.add("locationName", line.get("locationName"));
            product.add("remark", line.get("remark"));
            product.add("orderAmount", orderAmount(string(bill, "orderBillNumber"), string(line, "goodsCode")));
            product.addProperty("insideid", nextId++);
            products.add(product);
            amount += lineAmount;
            money += lineMoney;
            if (bill.get("billState").getAsInt() == 1) {
                String location = string(line, "locationCode");
                addStock(deptCode, location == null || location.isEmpty() ? firstLocation(deptCode) : location,
                        string(line, "goodsCode"), direction * (lineAmount + (line.has("accGiftAmount") ? line.get("accGiftAmount").getAsDouble() : 0)));
            }
        }
        bill.add("newDetailList", products);
        bill.addProperty("totalAmount", trim(amount));
        bill.addProperty("totalMoney", String.format(Locale.ROOT, "%.2f", money));
        return content(new JsonObject(), false);
    }

    private JsonObject checkBillList(JsonObject body) {
        int direction = body.has("billDirection") ? body.get("billDirection").getAsInt() : 1;
        List<JsonObject> found = new ArrayList<>();
        for (int i = checkBills.size() - 1; i >= 0; i--) {
            JsonObject bill = checkBills.get(i).getAsJsonObject();
            if (bill.get("typeFlag").getAsInt() == direction
                    && matches(bill, "billState", string(body, "billState"))
                    && matches(bill, "supplierCode", string(body, "supplierCode"))
                    && contains(bill, "billNumber", string(body, "billNumber"))
                    && contains(bill, "remark", string(body, "remark"))) {
                found.add(bill);
            }
        }
        int page = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 20;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < found.size() && list.size() < pageSize; i++) {
            list.add(found.get(i));
        }
        JsonObject pageCond = new JsonObject();
        pageCond.addProperty("count", found.size());
        JsonObject inner = new JsonObject();
        inner.add("list", list);
        inner.add("pageCond", pageCond);
        JsonObject result = new JsonObject();
        result.add("result", inner);
        return result;
    }

    private Response checkBillDetail(String billNumber) {
        JsonObject bill = findCheckBill(billNumber);
        if (bill == null) {
            return Response.json(fail("单据信息获取失败"));
        }
        JsonObject result = new JsonObject();
        result.add("result", bill);
        return content(result, false);
    }

    private JsonObject purchaseOrders(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("purchaseOrders")) {
            JsonObject order = element.getAsJsonObject();
            if (matches(order, "supplierCode", string(body, "supplierCode")) && contains(order, "billNumber", string(body, "keyWord"))) {
                list.add(purchaseOrder(order));
            }
        }
        JsonObject pageCond = new JsonObject();
        pageCond.addProperty("count", list.size());
        JsonObject inner = new JsonObject();
        inner.add("list", list);
        inner.add("pageCond", pageCond);
        JsonObject result = new JsonObject();
        result.add("result", inner);
        return result;
    }

    private Response purchaseOrderDetail(String billNumber) {
        for (JsonElement element : data.getAsJsonArray("purchaseOrders")) {
            if (same(billNumber, string(element.getAsJsonObject(), "billNumber"))) {
                JsonObject result = new JsonObject();
                result.add("result", purchaseOrder(element.getAsJsonObject()));
                return content(result, false);
            }
        }
        return Response.json(fail("订单不存在"));
    }

    /** An order with its lines completed from the goods list (orderAmount is what is still to receive). */
    private JsonObject purchaseOrder(JsonObject order) {
        JsonObject copy = order.deepCopy();
        copy.addProperty("supplierName", supplierName(string(order, "supplierCode")));
        copy.addProperty("deptName", deptName(string(order, "deptCode")));
        JsonArray products = new JsonArray();
        double total = 0;
        for (JsonElement element : order.getAsJsonArray("newDetailList")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = checkLine(goodsByCode(string(line, "goodsCode")), string(order, "deptCode"));
            total += line.get("amount").getAsDouble();
            product.add("orderAmount", line.get("amount"));
            product.add("maxOrderAmount", line.get("amount"));
            product.addProperty("amount", 0);
            product.add("maxPurchPrice", product.get("purchPrice"));
            product.addProperty("insideid", nextId++);
            products.add(product);
        }
        copy.add("newDetailList", products);
        copy.addProperty("totalAmount", trim(total));
        return copy;
    }

    /** The amount of the goods on the purchase order; null when the order has none. */
    private JsonElement orderAmount(String billNumber, String goodsCode) {
        for (JsonElement element : data.getAsJsonArray("purchaseOrders")) {
            if (same(billNumber, string(element.getAsJsonObject(), "billNumber"))) {
                for (JsonElement line : element.getAsJsonObject().getAsJsonArray("newDetailList")) {
                    if (same(goodsCode, string(line.getAsJsonObject(), "goodsCode"))) {
                        return line.getAsJsonObject().get("amount");
                    }
                }
            }
        }
        return null;
    }

    /** A check bill line of the goods: the goods, the store's stock and the goods' specification (info) that the line editor shows. */
    private JsonObject checkLine(JsonObject item, String deptCode) {
        JsonObject product = item.deepCopy();
        product.addProperty("stockAmount", (int) stockOf(deptCode, null, string(item, "goodsCode")));
        product.add("info", specification(item, deptCode));
        return product;
    }

    private String supplierName(String code) {
        for (JsonElement element : data.getAsJsonArray("suppliers")) {
            if (same(code, string(element.getAsJsonObject(), "supplierCode"))) {
                return string(element.getAsJsonObject(), "supplierName");
            }
        }
        return null;
    }

    /** The name of a store or of a check bill's delivery department. */
    private String deptName(String deptCode) {
        for (JsonArray list : new JsonArray[]{departments, data.getAsJsonArray("deliveryDepartments")}) {
            for (JsonElement element : list) {
                if (same(deptCode, string(element.getAsJsonObject(), "deptCode"))) {
                    return string(element.getAsJsonObject(), "deptName");
                }
            }
        }
        return null;
    }

    // ---- shift (location moves) ----------------------------------------------------------------

    /** The stores that keep locations, as {"content": {"result": {"list": [...]}}}. */
    private Response chargeDepartments() {
        JsonArray list = new JsonArray();
        for (JsonElement element : departments) {
            JsonObject dept = element.getAsJsonObject();
            JsonObject department = new JsonObject();
            department.add("storeId", dept.get("deptCode"));
            department.add("storeName", dept.get("deptName"));
            department.addProperty("isEnable", true);
            department.add("isLocation", dept.get("location"));
            list.add(department);
        }
        JsonObject inner = new JsonObject();
        inner.add("list", list);
        JsonObject result = new JsonObject();
        result.add("result", inner);
        return content(result, false);
    }

    /** The locations of a store (code or name containing the key), with their goods and stock. */
    private JsonArray locationsWithStock(String deptCode, String key) {
        JsonArray list = new JsonArray();
        for (JsonElement element : locations) {
            JsonObject location = element.getAsJsonObject();
            if (!same(deptCode, string(location, "deptCode")) || !(contains(location, "locationCode", key)
                    || contains(location, "locationName", key))) {
                continue;
            }
            int count = 0;
            double amount = 0;
            for (JsonElement row : stock) {
                JsonObject line = row.getAsJsonObject();
                if (same(deptCode, string(line, "deptCode")) && same(string(location, "locationCode"), string(line, "locationCode"))
                        && line.get("amount").getAsDouble() > 0) {
                    count++;
                    amount += line.get("amount").getAsDouble();
                }
            }
            JsonObject info = location.deepCopy();
            info.addProperty("goodsCount", count);
            info.addProperty("stockAmount", amount);
            list.add(info);
        }
        return list;
    }

    /** A page of the goods at a location (keyWord is the location code). */
    private JsonObject goodsAtLocation(JsonObject body) {
        String deptCode = string(body, "deptCode");
        String locationCode = string(body, "keyWord");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : stock) {
            JsonObject line = row.getAsJsonObject();
            if (same(deptCode, string(line, "deptCode")) && same(locationCode, string(line, "locationCode"))
                    && line.get("amount").getAsDouble() > 0) {
                JsonObject item = goodsByCode(string(line, "goodsCode"));
                JsonObject sku = new JsonObject();
                sku.add("goodsCode", item.get("goodsCode"));
                sku.add("goodsName", item.get("goodsName"));
                sku.add("barCode", item.get("barCode"));
                sku.add("amount", line.get("amount"));
                found.add(sku);
            }
        }
        found.sort((a, b) -> "asc".equals(string(body, "order"))
                ? Double.compare(a.get("amount").getAsDouble(), b.get("amount").getAsDouble())
                : Double.compare(b.get("amount").getAsDouble(), a.get("amount").getAsDouble()));
        int pageIndex = body.has("pageIndex") ? Math.max(1, body.get("pageIndex").getAsInt()) : 1;
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 20;
        JsonArray list = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < found.size() && list.size() < pageSize; i++) {
            list.add(found.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total", found.size());
        return result;
    }

    /** The locations of a store where a goods (by goods or bar code) lies, with its amount there. */
    private JsonArray locationsOfGoods(String deptCode, String code) {
        JsonArray list = new JsonArray();
        JsonObject item = goodsByCode(code);
        if (item == null) {
            return list;
        }
        for (JsonElement element : locations) {
            JsonObject location = element.getAsJsonObject();
            double amount = stockOf(deptCode, string(location, "locationCode"), string(item, "goodsCode"));
            if (same(deptCode, string(location, "deptCode")) && amount > 0) {
                JsonObject info = location.deepCopy();
                info.add("goodsCode", item.get("goodsCode"));
                info.add("goodsName", item.get("goodsName"));
                info.addProperty("amount", amount);
                list.add(info);
            }
        }
        return list;
    }

    /** Out locations (where the goods lies, with the amount that may move) or in locations (all). */
    private JsonArray moveLocations(String deptCode, String goodsCode, boolean out) {
        JsonArray list = new JsonArray();
        for (JsonElement element : locations) {
            JsonObject location = element.getAsJsonObject();
            if (!same(deptCode, string(location, "deptCode"))) {
                continue;
            }
            double amount = goodsCode == null ? 0 : stockOf(deptCode, string(location, "locationCode"), goodsCode);
            if (out && amount <= 0) {
                continue;
            }
            JsonObject info = location.deepCopy();
            info.addProperty("stockAmount", amount);
            info.addProperty("moveEnableAmount", amount);
            list.add(info);
        }
        return list;
    }

    /** Goods of a store found by code, bar code or name, with their stock there. */
    private JsonArray shiftGoods(String deptCode, String word) {
        JsonArray list = new JsonArray();
        for (JsonElement element : goods) {
            JsonObject item = element.getAsJsonObject();
            if (word == null || word.isEmpty() || word.equals(string(item, "barCode"))
                    || word.equals(string(item, "goodsCode")) || string(item, "goodsName").contains(word)) {
                JsonObject info = item.deepCopy();
                info.remove("purchPrice");
                info.remove("salePrice");
                info.addProperty("deptCode", deptCode);
                info.addProperty("stockAmount", stockOf(deptCode, null, string(item, "goodsCode")));
                list.add(info);
            }
        }
        return list;
    }

    /** Saves a move bill: each line's amount leaves its out location for its in location. */
    private Response saveMove(JsonObject body, StubApi.Session session) {
        JsonArray lines = body.has("detailList") && body.get("detailList").isJsonArray() ? body.getAsJsonArray("detailList") : new JsonArray();
        if (lines.size() == 0) {
            return Response.json(fail("请添加商品"));
        }
        String deptCode = string(body, "deptCode");
        JsonArray detail = new JsonArray();
        double count = 0;
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            String goodsCode = string(line, "goods_code");
            double amount = line.has("amount") ? line.get("amount").getAsDouble() : 0;
            if (amount > stockOf(deptCode, string(line, "location_code"), goodsCode)) {
                return Response.json(fail("移出数量不能大于库存数量"));
            }
        }
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            String goodsCode = string(line, "goods_code");
            double amount = line.get("amount").getAsDouble();
            addStock(deptCode, string(line, "location_code"), goodsCode, -amount);
            addStock(deptCode, string(line, "inLocCode"), goodsCode, amount);
            JsonObject item = goodsByCode(goodsCode);
            JsonObject row = new JsonObject();
            row.addProperty("goodsCode", goodsCode);
            row.addProperty("goodsName", item == null ? goodsCode : string(item, "goodsName"));
            row.addProperty("barCode", item == null ? null : string(item, "barCode"));
            row.addProperty("amount", amount);
            row.add("inLocCode", line.get("inLocCode"));
            row.add("inLocName", line.get("inLocName"));
            row.add("outLocCode", line.get("location_code"));
            row.add("outLocName", line.get("location_name"));
            detail.add(row);
            count += amount;
        }
        JsonObject bill = new JsonObject();
        bill.add("billNumber", body.get("billNumber"));
        bill.add("deptCode", body.get("deptCode"));
        bill.add("deptName", body.get("deptName"));
        bill.add("remark", body.get("remark"));
        bill.addProperty("buildManName", session == null ? null : string(session.user, "name"));
        bill.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        bill.addProperty("stockCount", count);
        bill.add("detail", detail);
        moves.add(bill);
        return data(new JsonObject());
    }

    /** A page of a store's move bills, newest first. */
    private JsonObject moveHistory(JsonObject body) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = moves.size() - 1; i >= 0; i--) {
            JsonObject bill = moves.get(i).getAsJsonObject();
            if (matches(bill, "deptCode", string(body, "deptCode"))) {
                JsonObject record = bill.deepCopy();
                record.remove("detail");
                found.add(record);
            }
        }
        int page = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
        int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 20;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < found.size() && list.size() < pageSize; i++) {
            list.add(found.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        JsonObject pageCond = new JsonObject();
        pageCond.addProperty("count", found.size());
        result.add("pageCond", pageCond);
        return result;
    }

    private JsonArray moveDetail(String billNumber) {
        for (JsonElement element : moves) {
            if (same(billNumber, string(element.getAsJsonObject(), "billNumber"))) {
                return element.getAsJsonObject().getAsJsonArray("detail");
            }
        }
        return new JsonArray();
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
