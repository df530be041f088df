/*
 * Stand-in for the app's servers (not a part of the app): the endpoints of PDA pick (bsmApp/api/pick,
 * the pick screens' PickUrls) and of the POS stock-take (its/..., InventoryApiHost), in two sections.
 * Data from stubs/server-data/pick.json: pick bills with their lines, receiver departments and
 * customers; stock-take departments, plans, goods, locations, batches, recount tasks, counters and
 * recheck tasks. What the app sends (picked, rechecked and sent amounts, pick signs, count sheets,
 * corrected counts, assigned and saved recounts, rechecks) changes that data in memory, and later
 * answers are made from it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import stubs.server.StubServer.Request;
import stubs.server.StubServer.Response;

/**
 * Answers the pick and stock-take request paths out of two JSON trees loaded once in the
 * constructor, which first turns each bill's and plan's day offset into real dates counted back
 * from today. The synchronized route sends a path to the pick or the stock-take switch by its
 * prefix, and gives null for any path it does not know. Handlers read and rewrite those same trees
 * in place, so a save, assignment or recheck shows in every later answer; pick bill lists and
 * details hand out deep copies, while most stock-take answers hand out the stored objects
 * themselves. Replies are wrapped by the content and result helpers, which put the payload under
 * content.result with a success code.
 */
public final class PickApi implements PartApi {

    private static final String PICK = "/bsmApp/api/pick/";
    private static final String COMM = "/bsmApp/api/comm/";
    private static final String ITS = "/its/api/";
    private static final int PAGE_SIZE = 20;

    private final JsonObject pick;
    private final JsonObject pandian;
    private int billSequence = 1;

    public PickApi() {
        JsonObject data = StubServer.loadPartData("pick");
        pick = data.getAsJsonObject("pick");
        pandian = data.getAsJsonObject("pandian");
        // Dates in the data are days before today, so that the screens' default filters (today, this month) hold them.
        for (JsonElement bill : pick.getAsJsonArray("bills")) {
            JsonObject b = bill.getAsJsonObject();
            b.addProperty("createTime", daysAgo(b.remove("createDay").getAsInt()).getTime());
        }
        for (JsonElement plan : pandian.getAsJsonArray("plans")) {
            JsonObject p = plan.getAsJsonObject();
            Date day = daysAgo(p.remove("countDay").getAsInt());
            p.addProperty("countDate", format("yyyyMMdd", day));
            p.addProperty("beginTime", format("yyyy-MM-dd HH:mm:ss", day));
        }
        if (!pandian.has("countTables")) {
            pandian.add("countTables", new JsonArray());
        }
    }

    @Override
    public synchronized Response route(Request request, StubApi api) {
        String path = request.path;
        if (path.startsWith(PICK) || path.equals(COMM + "queryMyStore.do") || path.equals(COMM + "queryCustomerInfo.do")) {
            return pick(request, api, path);
        }
        if (path.startsWith("/its/") || path.equals("/retailApp-web/user/getChargeDepartment.do")) {
            return pandian(request, api, path);
        }
        return null;
    }

    // ---- PDA pick ---------------------------------------------------------------------------

    private Response pick(Request request, StubApi api, String path) {
        switch (path) {
            case PICK + "queryPickBillList.do":
                return content(billList(request));
            case COMM + "queryMyStore.do": {
                JsonObject result = new JsonObject();
                result.add("deptList", pick.get("depts"));
                return content(result);
            }
            case COMM + "queryCustomerInfo.do":
                return content(page(pick.getAsJsonArray("customers"), 1, Integer.MAX_VALUE));
            case PICK + "queryPickBillDetail.do":
                return billDetail(request, api);
            case PICK + "savePickBill.do":
                return saveBill(request, api);
            case PICK + "cancelPickBill.do": {
                JsonObject bill = bill(request.param("billNumber"));
                String sign = signField(intOf(request.param("scene")));
                if (bill != null && sign != null && userName(api, request).equals(StubApi.string(bill, sign))) {
                    bill.addProperty(sign, "");
                }
                return content(null);
            }
            default:
                return null;
        }
    }

    /**
     * Bills in a list state, of a bill number, a receiver and a creation date range. States as the
     * list requests send them: -2 to pick, 0 picked and not yet sent, 1 picked and waiting for the
     * recheck, -1 all; a bill's pickState is 0 to pick, 1 picked, 2 rechecked, 3 sent.
     */
    private JsonObject billList(Request request) {
        int state = intOf(request.param("state"));
        String number = request.param("billNumber") == null ? null : request.param("billNumber").trim();
        String key = request.param("searchKey");
        String wave = request.param("waveType");
        String start = request.param("startTime");
        String end = request.param("endTime");
        JsonArray found = new JsonArray();
        for (JsonElement element : pick.getAsJsonArray("bills")) {
            JsonObject bill = element.getAsJsonObject();
            String day = format("yyyy-MM-dd", new Date(bill.get("createTime").getAsLong()));
            int pickState = bill.get("pickState").getAsInt();
            if ((state == -2 && pickState != 0) || (state == 0 && (pickState < 1 || pickState > 2)) || (state > 0 && pickState != state)
                    || (number != null && !StubApi.string(bill, "billNumber").contains(number))
                    || (wave != null && !wave.equals(StubApi.string(bill, "waveType")))
                    || (key != null && !key.equals(StubApi.string(bill, "receiveDeptCode"))
                            && !key.equals(StubApi.string(bill, "custCode")) && !contains(bill, "custName", key))
                    || (start != null && day.compareTo(start) < 0) || (end != null && day.compareTo(end) > 0)) {
                continue;
            }
            JsonObject row = bill.deepCopy();
            row.remove("lines");
            found.add(row);
        }
        return page(found, intOf(request.param("pageIndex")), PAGE_SIZE);
    }

    /**
     * A bill's head and lines for a scene. Pick (1): allotted and picked amounts; recheck (2): the
     * picked amount as the limit and the rechecked one; send (3): allotted, picked and rechecked
     * (deliverAmount). Another user's sign of the scene is answered and the caller's set.
     */
    private Response billDetail(Request request, StubApi api) {
        JsonObject bill = bill(request.param("billNumber"));
        if (bill == null) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "单据不存在", null));
        }
        int scene = intOf(request.param("scene"));
        String user = userName(api, request);
        JsonObject result = bill.deepCopy();
        result.remove("lines");
        result.addProperty("state", StubApi.string(bill, "pickState"));
        result.addProperty("dept", StubApi.string(bill, "sendDeptName"));
        result.addProperty("inDept", StubApi.string(bill, "receiveDeptName"));
        String sign = signField(scene);
        for (String field : new String[]{"pickSign", "reviewSign"}) {
            String holder = StubApi.string(bill, field);
            result.addProperty(field, field.equals(sign) && holder != null && !holder.equals(user) ? holder : "");
        }
        if (sign != null && (StubApi.string(bill, sign) == null || StubApi.string(bill, sign).isEmpty())) {
            bill.addProperty(sign, user);
        }
        JsonArray lines = new JsonArray();
        for (JsonElement element : bill.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject().deepCopy();
            int dist = line.get("distAmount").getAsInt();
            int picked = line.get("pickAmount").getAsInt();
            int reviewed = line.get("reviewAmount").getAsInt();
            line.addProperty("distAmount", scene == 2 ? picked : dist);
            line.addProperty("pickAmount", scene == 2 ? reviewed : picked);
            line.addProperty("deliverAmount", reviewed);
            line.remove("reviewAmount");
            lines.add(line);
        }
        result.add("list", lines);
        return content(result);
    }

    private Response saveBill(Request request, StubApi api) {
        JsonObject body = request.jsonBody();
        JsonObject bill = body == null ? null : bill(StubApi.string(body, "billNumber"));
        if (bill == null) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "单据不存在", null));
        }
        int scene = body.get("scene").getAsInt();
        if (scene == 1 || scene == 2) {
            String field = scene == 1 ? "pickAmount" : "reviewAmount";
            JsonArray goods = body.has("goodsList") ? body.getAsJsonArray("goodsList") : new JsonArray();
            for (JsonElement element : goods) {
                JsonObject sent = element.getAsJsonObject();
                for (JsonElement line : bill.getAsJsonArray("lines")) {
                    JsonObject l = line.getAsJsonObject();
                    if (same(l, sent, "goodsCode") && same(l, sent, "locationCode")) {
                        int limit = l.get(scene == 1 ? "distAmount" : "pickAmount").getAsInt();
                        int amount = sent.get("amount").getAsInt();
                        if (amount > limit) {
                            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "数量超出" + limit, null));
                        }
                        l.addProperty(field, amount);
                    }
                }
            }
            bill.addProperty("remark", StubApi.string(body, "remark"));
        }
        bill.addProperty("pickState", scene);
        String sign = signField(scene);
        if (sign != null) {
            bill.addProperty(sign, "");
        }
        return content(null);
    }

    private JsonObject bill(String number) {
        for (JsonElement element : pick.getAsJsonArray("bills")) {
            if (element.getAsJsonObject().get("billNumber").getAsString().equals(number)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String signField(int scene) {
        return scene == 1 ? "pickSign" : scene == 2 ? "reviewSign" : null;
    }

    // ---- POS stock-take ---------------------------------------------------------------------

    private Response pandian(Request request, StubApi api, String path) {
        JsonObject body = request.jsonBody() != null ? request.jsonBody() : new JsonObject();
        switch (path) {
            case "/retailApp-web/user/getChargeDepartment.do": {
                JsonObject result = new JsonObject();
                result.add("list", pandian.get("depts"));
                return content(result);
            }
            case ITS + "inventoryPlan/queryCountPlanList.do":
                return result(plans(body));
            case ITS + "inventoryTable/queryCountPlan.do": {
                JsonObject plan = plan(StubApi.string(body, "planBillNum"));
                JsonObject state = new JsonObject();
                state.addProperty("planBillNum", StubApi.string(body, "planBillNum"));
                state.addProperty("countState", plan == null ? null : StubApi.string(plan, "countState"));
                return result(state);
            }
            case ITS + "inventoryTable/queryCountTableList.do":
                return result(countTables(StubApi.string(body, "planBillnum")));
            case ITS + "goodInfo/getGoodInfo.do":
                return result(goods(body));
            case ITS + "comm/queryLocationList.do":
                return result(pandian.get("locations"));
            case ITS + "comm/getBillNumber.do":
                return result(new com.google.gson.JsonPrimitive("PD" + format("yyyyMMdd", new Date()) + String.format("%04d", billSequence++)));
            case ITS + "inventoryTable/save.do":
            case ITS + "inventoryTable/update.do":
                return saveCountTable(body, api, request);
            case ITS + "comm/getBatchStocksList.do":
                return result(filter(pandian.getAsJsonArray("batches"), "goodsCode", StubApi.string(body, "goodsCode")));
            case ITS + "inventoryTable/searchCountDetail.do":
                return content(searchCounted(body));
            case ITS + "inventoryTable/updateJZCount.do":
                return correctCounts(body);
            case ITS + "recount/searchRecountPlanList.do":
                return result(recountTasks(body, api, request));
            case ITS + "recount/spotManList.do":
                return result(pandian.get("spotMen"));
            case ITS + "recount/assignRecountPlan.do":
                return assignRecount(body);
            case ITS + "recount/saveRecountPlanList.do":
            case ITS + "recount/abandonRecountPlan.do":
                return endRecount(body, path.endsWith("saveRecountPlanList.do"));
            case "/its/countTask/queryTask.do":
                return recheckTasks(body);
            case "/its/countTask/inputTask.do":
            case "/its/countTask/giveUpTask.do":
                return recheckDone(body, path.endsWith("inputTask.do"));
            default:
                return null;
        }
    }

    /** Plans of a month (yyyyMM), a department and a carry-over state, for the user's stores. */
    private JsonArray plans(JsonObject body) {
        JsonArray found = new JsonArray();
        for (JsonElement element : pandian.getAsJsonArray("plans")) {
            JsonObject plan = element.getAsJsonObject();
            String month = StubApi.string(body, "yearMonth");
            String dept = StubApi.string(body, "deptCode");
            String state = StubApi.string(body, "countState");
            if ((month == null || StubApi.string(plan, "countDate").startsWith(month))
                    && (dept == null || dept.equals(StubApi.string(plan, "deptCode")))
                    && (state == null || state.equals(StubApi.string(plan, "countState")))) {
                found.add(plan);
            }
        }
        return found;
    }

    private JsonObject plan(String number) {
        JsonArray plans = filter(pandian.getAsJsonArray("plans"), "planBillNum", number);
        return plans.size() > 0 ? plans.get(0).getAsJsonObject() : null;
    }

    /** Count sheets of a plan with their lines, counted amount (ypsl) and goods count (ypsp). */
    private JsonArray countTables(String planBillNum) {
        JsonArray found = new JsonArray();
        for (JsonElement element : filter(pandian.getAsJsonArray("countTables"), "planBillNum", planBillNum)) {
            JsonObject table = element.getAsJsonObject();
            double amount = 0;
            java.util.Set<String> goods = new java.util.HashSet<>();
            for (JsonElement line : table.getAsJsonArray("detailList")) {
                amount += number(StubApi.string(line.getAsJsonObject(), "amount"));
                goods.add(StubApi.string(line.getAsJsonObject(), "goodsCode"));
            }
            table.addProperty("ypsl", (int) amount);
            table.addProperty("ypsp", goods.size());
            found.add(table);
        }
        return found;
    }

    /** Goods of a plan's department by a scanned code (bar code, goods code or number) or a search word. */
    private JsonArray goods(JsonObject body) {
        String scan = StubApi.string(body, "scan");
        String word = StubApi.string(body, "searchWord");
        JsonArray found = new JsonArray();
        for (JsonElement element : pandian.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            boolean scanned = scan != null && !scan.isEmpty() && (scan.equals(StubApi.string(goods, "barCode"))
                    || scan.equals(StubApi.string(goods, "goodsCode")) || scan.equals(StubApi.string(goods, "goodsNo")));
            boolean searched = (scan == null || scan.isEmpty()) && (word == null || contains(goods, "goodsName", word)
                    || contains(goods, "barCode", word));
            if (scanned || searched) {
                found.add(goods);
            }
        }
        return found;
    }

    /** A count sheet sent (new or changed): kept with its lines, the goods' names and units added. */
    private Response saveCountTable(JsonObject body, StubApi api, Request request) {
        String number = StubApi.string(body, "billNumber");
        JsonArray tables = pandian.getAsJsonArray("countTables");
        for (int i = tables.size() - 1; i >= 0; i--) {
            if (number != null && number.equals(StubApi.string(tables.get(i).getAsJsonObject(), "billNumber"))) {
                tables.remove(i);
            }
        }
        JsonObject table = new JsonObject();
        table.addProperty("billNumber", number);
        table.addProperty("planBillNum", StubApi.string(body, "planBillnum"));
        table.addProperty("countManName", StubApi.string(body, "countManname"));
        table.addProperty("countManCode", StubApi.string(body, "countMancode"));
        table.addProperty("remark", StubApi.string(body, "remark"));
        table.addProperty("updateTime", format("yyyy-MM-dd HH:mm:ss", new Date()));
        JsonArray lines = new JsonArray();
        JsonArray sent = body.has("countTableDetail") ? body.getAsJsonArray("countTableDetail") : new JsonArray();
        for (JsonElement element : sent) {
            JsonObject line = element.getAsJsonObject().deepCopy();
            line.addProperty("billNumber", number);
            line.addProperty("planBillnum", StubApi.string(body, "planBillnum"));
            line.addProperty("expireDate", StubApi.string(line, "expirateDate"));
            JsonArray goods = filter(pandian.getAsJsonArray("goods"), "goodsCode", StubApi.string(line, "goodsCode"));
            if (goods.size() > 0) {
                for (String field : new String[]{"goodsName", "goodsNo", "barCode", "goodsSpec"}) {
                    line.addProperty(field, StubApi.string(goods.get(0).getAsJsonObject(), field));
                }
                line.addProperty("basicUnit", StubApi.string(goods.get(0).getAsJsonObject(), "baseUnit"));
            }
            lines.add(line);
        }
        table.add("detailList", lines);
        // the newest sheet first
        JsonArray sorted = new JsonArray();
        sorted.add(table);
        sorted.addAll(tables);
        pandian.add("countTables", sorted);
        return result(null);
    }

    /** Counted lines of a plan whose goods match a keyword (name, code, bar code). */
    private JsonArray searchCounted(JsonObject body) {
        String word = StubApi.string(body, "inputParam");
        JsonArray found = new JsonArray();
        for (JsonElement table : filter(pandian.getAsJsonArray("countTables"), "planBillNum", StubApi.string(body, "planBillnum"))) {
            for (JsonElement line : table.getAsJsonObject().getAsJsonArray("detailList")) {
                JsonObject l = line.getAsJsonObject();
                if (word == null || word.isEmpty() || contains(l, "goodsName", word) || word.equals(StubApi.string(l, "goodsCode"))
                        || word.equals(StubApi.string(l, "barCode"))) {
                    found.add(l);
                }
            }
        }
        return found;
    }

    /** Changed and deleted counted lines of one goods (found by sheet, location and batch). */
    private Response correctCounts(JsonObject body) {
        String goodsCode = StubApi.string(body, "goodsCode");
        for (JsonElement table : filter(pandian.getAsJsonArray("countTables"), "planBillNum", StubApi.string(body, "planBillnum"))) {
            JsonArray lines = table.getAsJsonObject().getAsJsonArray("detailList");
            for (int i = lines.size() - 1; i >= 0; i--) {
                JsonObject line = lines.get(i).getAsJsonObject();
                if (!goodsCode.equals(StubApi.string(line, "goodsCode"))) {
                    continue;
                }
                if (matchItem(body, "deleteDetailList", line) != null) {
                    lines.remove(i);
                } else {
                    JsonObject change = matchItem(body, "modifyDetailList", line);
                    if (change != null) {
                        line.addProperty("amount", StubApi.string(change, "amount"));
                    }
                }
            }
        }
        return result(null);
    }

    private static JsonObject matchItem(JsonObject body, String list, JsonObject line) {
        if (!body.has(list) || !body.get(list).isJsonArray()) {
            return null;
        }
        for (JsonElement element : body.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            if (same(item, line, "billNumber") && same(item, line, "locationCode") && same(item, line, "batchNum")) {
                return item;
            }
        }
        return null;
    }

    /**
     * Recount tasks of a plan in the asked states; "self" gives the user's own tasks. With counts
     * per state (taskStateAmount): 0 not assigned, 1 not received, 2 received, 3 recounted, 4 abandoned.
     */
    private JsonObject recountTasks(JsonObject body, StubApi api, Request request) {
        String plan = StubApi.string(body, "planBillNum");
        String goods = StubApi.string(body, "goodsCode");
        boolean self = "self".equals(StubApi.string(body, "authType"));
        String me = userCode(api, request);
        java.util.Set<String> states = new java.util.HashSet<>();
        if (body.has("taskStateList") && body.get("taskStateList").isJsonArray()) {
            for (JsonElement state : body.getAsJsonArray("taskStateList")) {
                states.add(state.getAsString());
            }
        }
        JsonArray list = new JsonArray();
        int[] counts = new int[5];
        for (JsonElement element : filter(pandian.getAsJsonArray("recountTasks"), "planBillNum", plan)) {
            JsonObject task = element.getAsJsonObject();
            if ((self && !me.equals(StubApi.string(task, "taskManCode")))
                    || (goods != null && !goods.isEmpty() && !contains(task, "goodsCode", goods) && !contains(task, "goodsName", goods))) {
                continue;
            }
            counts[task.get("taskState").getAsInt()]++;
            if (states.isEmpty() || states.contains(StubApi.string(task, "taskState"))) {
                task.addProperty("taskStateName", STATE_NAMES[task.get("taskState").getAsInt()]);
                list.add(task);
            }
        }
        JsonObject amounts = new JsonObject();
        String[] keys = {"notAssign", "notReceive", "received", "reCount", "abandon"};
        int total = 0;
        for (int i = 0; i < keys.length; i++) {
            amounts.addProperty(keys[i], counts[i]);
            total += counts[i];
        }
        amounts.addProperty("total", total);
        JsonObject pageCond = new JsonObject();
        pageCond.addProperty("count", list.size());
        pageCond.addProperty("pageIndex", 1);
        pageCond.addProperty("pageSize", list.size());
        JsonObject dataList = new JsonObject();
        dataList.add("list", list);
        dataList.add("pageCond", pageCond);
        JsonObject result = new JsonObject();
        result.add("dataList", dataList);
        result.add("taskStateAmount", amounts);
        result.addProperty("successRows", list.size());
        return result;
    }

    private static final String[] STATE_NAMES = {"未分配", "未领取", "已领取", "已复盘", "已放弃"};

    private Response assignRecount(JsonObject body) {
        String manCode = StubApi.string(body, "taskManCode");
        String manName = StubApi.string(body, "taskManName");
        int assigned = 0;
        for (JsonElement item : body.has("item") ? body.getAsJsonArray("item") : new JsonArray()) {
            JsonArray tasks = filter(pandian.getAsJsonArray("recountTasks"), "taskId", StubApi.string(item.getAsJsonObject(), "taskId"));
            for (JsonElement task : tasks) {
                task.getAsJsonObject().addProperty("taskManCode", manCode);
                task.getAsJsonObject().addProperty("taskManName", manName);
                task.getAsJsonObject().addProperty("taskState", "1");
                assigned++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("successRows", assigned);
        return result(result);
    }

    /** A recount saved with its amounts (state 3) or abandoned (state 4). */
    private Response endRecount(JsonObject body, boolean save) {
        JsonArray items = new JsonArray();
        for (String key : new String[]{"list", "item", "detailList"}) {
            if (body.has(key) && body.get(key).isJsonArray()) {
                items.addAll(body.getAsJsonArray(key));
            }
        }
        if (body.has("taskId")) {
            items.add(body);
        }
        int changed = 0;
        for (JsonElement item : items) {
            JsonObject sent = item.getAsJsonObject();
            for (JsonElement task : filter(pandian.getAsJsonArray("recountTasks"), "taskId", StubApi.string(sent, "taskId"))) {
                JsonObject t = task.getAsJsonObject();
                changed++;
                t.addProperty("taskState", save ? "3" : "4");
                if (save && sent.has("ordinaryAmount")) {
                    t.add("countAmount", sent.get("ordinaryAmount"));
                }
                if (save && sent.has("goodsInfoAppList")) {
                    t.add("goodsInfoAppList", sent.get("goodsInfoAppList"));
                }
            }
        }
        // the rows changed (PosInventoryReplayDetailSaveResponse.result)
        return result(new com.google.gson.JsonPrimitive(changed));
    }

    /** Recheck tasks of a plan in a state (0 to recheck, 1 rechecked) matching a keyword. */
    private Response recheckTasks(JsonObject body) {
        String state = StubApi.string(body, "taskState");
        String word = StubApi.string(body, "keyword");
        JsonArray list = new JsonArray();
        for (JsonElement element : filter(pandian.getAsJsonArray("recheckTasks"), "planBillNum", StubApi.string(body, "planBillNum"))) {
            JsonObject task = element.getAsJsonObject();
            if ((state == null || state.equals(StubApi.string(task, "taskState")))
                    && (word == null || word.isEmpty() || contains(task, "goodsName", word) || word.equals(StubApi.string(task, "barCode")))) {
                list.add(task);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", list.size());
        result.add("list", list);
        JsonObject answer = StubApi.entity(StubApi.CODE_OK, "成功", null);
        answer.add("content", result);
        return Response.json(answer);
    }

    private static final String[] RECHECK_STATE_NAMES = {"待复核", "已复核", "已放弃"};

    private Response recheckDone(JsonObject body, boolean input) {
        JsonArray items = new JsonArray();
        if (body.has("goodsList") && body.get("goodsList").isJsonArray()) {
            items.addAll(body.getAsJsonArray("goodsList"));
        } else {
            items.add(body);
        }
        for (JsonElement item : items) {
            JsonObject sent = item.getAsJsonObject();
            for (JsonElement task : filter(pandian.getAsJsonArray("recheckTasks"), "id", StubApi.string(sent, "id"))) {
                JsonObject t = task.getAsJsonObject();
                t.addProperty("taskState", input ? "1" : "2");
                t.addProperty("taskStateName", RECHECK_STATE_NAMES[t.get("taskState").getAsInt()]);
                if (input && sent.has("infoList")) {
                    t.add("infoList", sent.get("infoList"));
                }
                if (input && sent.has("amount")) {
                    t.add("stockAmount", sent.get("amount"));
                }
            }
        }
        JsonObject answer = StubApi.entity(StubApi.CODE_OK, "成功", null);
        answer.addProperty("content", true);
        return Response.json(answer);
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** {"code", "message", "content": {"result": payload}, "success"} (AppBean4ContentResult). */
    private static Response content(JsonElement payload) {
        JsonObject answer = resultEntity(payload);
        answer.addProperty("success", true);
        return Response.json(answer);
    }

    /** {"code", "message", "content": {"result": payload}} (BaseDataEntity4). */
    private static Response result(JsonElement payload) {
        return Response.json(resultEntity(payload));
    }

    private static JsonObject resultEntity(JsonElement payload) {
        JsonObject inner = new JsonObject();
        if (payload != null) {
            inner.add("result", payload);
        }
        JsonObject answer = StubApi.entity(StubApi.CODE_OK, "成功", null);
        answer.add("content", inner);
        return answer;
    }

    private static JsonObject page(JsonArray all, int pageIndex, int size) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (Math.max(pageIndex, 1) - 1) * size);
        for (int i = from; i < all.size() && list.size() < size; i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.add("list", list);
        return page;
    }

    private static JsonArray filter(JsonArray all, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : all) {
            if (value != null && value.equals(StubApi.string(element.getAsJsonObject(), key))) {
                found.add(element);
            }
        }
        return found;
    }

    private static String userName(StubApi api, Request request) {
        StubApi.Session session = api.session(request);
        return session == null ? "" : StubApi.string(session.user, "name");
    }

    private static String userCode(StubApi api, Request request) {
        StubApi.Session session = api.session(request);
        return session == null ? "" : String.valueOf(StubApi.string(session.account, "code"));
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        String x = StubApi.string(a, key);
        String y = StubApi.string(b, key);
        return x == null || x.isEmpty() ? y == null || y.isEmpty() : x.equals(y);
    }

    private static boolean contains(JsonObject object, String key, String part) {
        String value = StubApi.string(object, key);
        return value != null && value.contains(part);
    }

    private static int intOf(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Date daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTime();
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
