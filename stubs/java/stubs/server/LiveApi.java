/*
 * Stand-in for the app's servers (not a part of the app): the endpoints of live selling (the live
 * host's api/..., the app host's live/..., livebox/... and cms/publish/99x/..., the game host's
 * lottery lists, the record host's prize verify and retry, the mini-program host's code image of a
 * room). Data from stubs/server-data/live.json: live rooms by token with their state, goods,
 * statistics, notices, lotteries and winners, boost lists with their boards of inviters; the
 * boost-list settings and the picture themes of the CMS. What the app sends (a
 * notice, goods and decorations, a stream started or ended, a lottery, a boost list opened, closed
 * or drawn, a prize sent again or verified, reports) changes that data in memory, and later answers
 * are made from it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer.Request;
import stubs.server.StubServer.Response;

public final class LiveApi implements PartApi {

    /** Success code of the live host's envelope {"code", "message", "data"} (LiveEntity). */
    private static final String LIVE_OK = "1001";
    /** A notice holds at most this many characters. */
    static final int NOTICE_MAX = 80;

    private final JsonArray rooms;
    private final JsonObject boostConfig;
    /** The image decoration's themes, each with its cover and the pictures of its three slots. */
    private final JsonArray pictureThemes;
    /** The shop decoration (activity) pages of each platform (mtenantId), which a promote link may point at. */
    private final JsonArray decorationPages;
    /** What the app reported (room report texts), in order. */
    private final List<String> reports = new ArrayList<>();
    private int sequence = 1000;

    public LiveApi() {
        JsonObject data = StubServer.loadPartData("live");
        rooms = data.getAsJsonArray("rooms");
        boostConfig = data.getAsJsonObject("boostConfig");
        decorationPages = data.getAsJsonArray("decorationPages");
        pictureThemes = data.getAsJsonArray("pictureThemes");
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement element : rooms) {
            JsonObject room = element.getAsJsonObject();
            room.addProperty("start_time", now + room.remove("start_after_seconds").getAsLong());
            room.addProperty("streaming", false);
        }
    }

    @Override
    public synchronized Response route(Request request, StubApi api) throws IOException {
        String path = request.path;
        switch (path) {
            case "/live/api/v2/app/room":
            case "/live/api/v1/app/room/push":
                return roomInfo(request);
            case "/live/api/v2/app/room/goods":
            case "/live/api/v2/app/room/goods/split":
            case "/api/v1/app/room":
                return goods(request);
            case "/live/api/v2/app/activity/goods":
            case "/live/api/v1/app/activity/goods":
                return updateGoods(request);
            case "/live/api/v1/app/room/stats":
                return withRoom(request, room -> live(room.get("stats")));
            case "/live/api/v1/app/room/summary":
                return withRoom(request, this::roomState);
            case "/live/api/v1/app/room/stream/start":
                return withRoom(request, this::startStream);
            case "/live/api/v1/app/room/stream/end":
                return withRoom(request, this::endStream);
            case "/live/api/v1/app/room/checkRtcStatus":
                // the room's RTC state: 2 while it is broadcast in RTC mode, the one in which a deputy may join
                return withRoom(request, room -> live(new JsonPrimitive(room.has("rtc_open") ? room.get("rtc_open").getAsInt() : 0)));
            case "/live/api/v1/app/sign":
                return live(new JsonPrimitive("sig-" + param(request, "user_id")));
            case "/livebox/v1/app/b2c/room/report":
                reports.add(request.body);
                return live(new JsonPrimitive("ok"));
            case "/live/api/v1/app/activity/msg/list":
                return withRoom(request, room -> notices(request, room));
            case "/live/api/v1/app/activity/msg/send":
                return withRoom(request, room -> sendNotice(request, room));
            case "/game/api/v1/lottery/activity/list":
                return lotteries(request);
            case "/live/api/v1/app/ext/lottery":
                return saveLottery(request);
            case "/game/api/v1/lottery/winner/list":
                return winners(request);
            case "/record/api/v1/record/app/verify":
            case "/record/api/v1/record/app/retry":
                return resendPrize(request);
            case "/live/api/v1/app/ext/assist":
                return assists(request);
            case "/live/api/v2/app/ext/assist":
                return openAssist(request);
            case "/live/api/v2/app/ext/assist/close":
                return closeAssist(request);
            case "/live/api/v1/app/ext/assist/manualSettle":
                return settleAssist(request);
            case "/invite/api/v1/app/inviteWinner":
                return assistWinners(request);
            case "/live/api/v1/app/ext/assist/listWithWinner":
                return assistRecords(request);
            // the B2B broadcast's rooms, goods, figures and streams (LiveServer.B2b)
            case "/livebox/v1/app/B2b/room/push/info":
            case "/livebox/v1/app/B2b/room/pull/info":
                return roomInfo(request);
            case "/livebox/v1/app/B2b/goods/list":
                return goods(request);
            case "/livebox/v1/app/B2b/room/stats":
                return withRoom(request, room -> live(room.get("stats")));
            case "/livebox/v1/app/B2b/room/stream/start":
                return withRoom(request, this::startStream);
            case "/livebox/v1/app/B2b/room/stream/end":
                return withRoom(request, this::endStream);
            case "/livebox/v1/app/B2b/room/report":
                reports.add(request.body);
                return live(new JsonPrimitive("ok"));
            case "/livebox/v1/app/B2b/sign":
                return live(new JsonPrimitive("sig-" + param(request, "user_id")));
            case "/decorator-web/shopDecorator/queryDecoratorInfo.do":
                return decorationPages(request);
            case "/cms/publish/999/invite_config.json":
                return Response.json(StubApi.entity(StubApi.CODE_OK, "", boostConfig));
            case "/cms/publish/996/livepictheme.json": {
                JsonObject themes = new JsonObject();
                themes.add("pic", JsonParser.parseString(pictureThemes.toString().replace("${HOST}", request.host)));
                return Response.json(StubApi.entity(StubApi.CODE_OK, "", themes));
            }
            case "/minapi/open/getwxacodebyappid":
                // the mini-program code of a room's player page: a plain picture, for a room the stand-in holds
                return roomByToken(param(request, "roomId")) == null ? Response.json(404, envelope("404", "no such room", null))
                        : api.image(request);
            case "/cms/publish/998/zhibopeizhi.json": {
                JsonObject coupon = new JsonObject();
                coupon.addProperty("coupon_pic", "/static/img/coupon.png");
                JsonObject config = new JsonObject();
                config.add("coupon_image", coupon);
                return Response.json(StubApi.entity(StubApi.CODE_OK, "", config));
            }
            case "/live/api/v1/app/activity/forbidSendMsg":
                return forbidSendMsg(request);
            case "/live/api/v1/app/activity/link-list":
                return linkList(request);
            default:
                return null;
        }
    }

    // ---- rooms ------------------------------------------------------------------------------

    private interface RoomAnswer {
        Response answer(JsonObject room);
    }

    /** The answer for the room the request names (token), or the live host's "no such room". */
    private Response withRoom(Request request, RoomAnswer answer) {
        JsonObject room = roomByToken(param(request, "token"));
        if (room == null) {
            return Response.json(envelope("1002", "直播间不存在", null));
        }
        return answer.answer(room);
    }

    private JsonObject roomByToken(String token) {
        for (JsonElement element : rooms) {
            if (element.getAsJsonObject().get("token").getAsString().equals(token)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject roomByActivity(String activityId) {
        for (JsonElement element : rooms) {
            JsonObject room = element.getAsJsonObject();
            if (room.get("activity_id").getAsString().equals(activityId)) {
                return room;
            }
        }
        return null;
    }

    private Response roomInfo(Request request) {
        return withRoom(request, room -> {
            JsonObject info = room.deepCopy();
            for (String inner : new String[]{"stats", "goods", "notices", "lotteries", "assists", "streaming"}) {
                info.remove(inner);
            }
            return live(info);
        });
    }

    private Response roomState(JsonObject room) {
        JsonObject state = new JsonObject();
        state.add("push_url", room.get("push_url"));
        state.add("play_url", room.get("play_url"));
        state.add("start_time", room.get("start_time"));
        state.add("activity_status", room.get("activity_status"));
        state.addProperty("status", room.get("streaming").getAsBoolean() ? 1 : 0);
        return live(state);
    }

    /** The host starts pushing: the room is live from now on. */
    private Response startStream(JsonObject room) {
        room.addProperty("streaming", true);
        room.addProperty("activity_status", 11);
        JsonObject start = new JsonObject();
        start.addProperty("rule_auth_token", "auth-" + room.get("token").getAsString());
        return live(start);
    }

    /**
     * The host stops pushing. Before the room's start time that was a test stream and the room
     * is back to its preview (status 1; the answer is true: it is still to go live); after it the
     * live is over (status 23) and the answer is false.
     */
    private Response endStream(JsonObject room) {
        room.addProperty("streaming", false);
        boolean beforeStart = room.get("start_time").getAsLong() > System.currentTimeMillis() / 1000;
        room.addProperty("activity_status", beforeStart ? 1 : 23);
        return live(new JsonPrimitive(beforeStart));
    }

    // ---- goods and decorations --------------------------------------------------------------

    private Response goods(Request request) {
        return withRoom(request, room -> {
            String type = param(request, "obj_type");
            JsonArray list = new JsonArray();
            for (JsonElement goods : room.getAsJsonArray("goods")) {
                if (type.isEmpty() || type.equals(goods.getAsJsonObject().get("obj_type").getAsString())) {
                    list.add(goods);
                }
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            result.add("parent_list", new JsonArray());
            result.addProperty("version", String.valueOf(room.getAsJsonArray("goods").size()));
            result.add("activity_sub_type", room.get("activity_sub_type"));
            return live(result);
        });
    }

    /**
     * Replaces the room's goods of one obj_type (bag 10, coupon entry 99, pictures 98 ...) by the list sent; a save
     * with no obj_type (the goods decoration's whole list: goods and coupon entry) replaces all but the promote link
     * (97) and the pictures (98), which their own screens save.
     */
    private Response updateGoods(Request request) {
        JsonObject body = body(request);
        JsonObject room = roomByToken(string(body, "token"));
        if (room == null) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "直播间不存在", null));
        }
        int type = body.has("obj_type") ? body.get("obj_type").getAsInt() : 0;
        JsonArray kept = new JsonArray();
        for (JsonElement goods : room.getAsJsonArray("goods")) {
            int listType = listType(goods.getAsJsonObject());
            if (type == 0 ? listType == 97 || listType == 98 : listType != type) {
                kept.add(goods);
            }
        }
        if (body.has("list") && body.get("list").isJsonArray()) {
            for (JsonElement goods : body.getAsJsonArray("list")) {
                JsonObject item = goods.getAsJsonObject();
                if (!item.has("obj_type")) {
                    item.addProperty("obj_type", type);
                }
                kept.add(item);
            }
        }
        room.add("goods", kept);
        // 1: saved; the bag (LiveShoppingBagManagePresenter.onSaveResult) then hands its list back to its caller
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", new JsonPrimitive(1)));
    }

    /** The list a stored item belongs to: the decorations carry their list's type (97-99), the bag's goods their own. */
    private static int listType(JsonObject goods) {
        int type = goods.get("obj_type").getAsInt();
        return type >= 97 ? type : 10;
    }

    /** One page of the platform's decoration pages, in the "code": "1" envelope (LiveEntityCodeOne). */
    private Response decorationPages(Request request) {
        String tenant = param(request, "mtenantId");
        JsonArray pages = new JsonArray();
        for (JsonElement page : decorationPages) {
            if (tenant.equals(string(page.getAsJsonObject(), "mtenantId"))) {
                pages.add(page);
            }
        }
        int index = intParam(request, "pageIndex", 1);
        int size = intParam(request, "pageSize", 20);
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * size; i >= 0 && i < pages.size() && list.size() < size; i++) {
            list.add(pages.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return Response.json(JsonParser.parseString(envelope("1", "", result).toString().replace("${HOST}", request.host)));
    }

    // ---- notices ----------------------------------------------------------------------------

    private Response notices(Request request, JsonObject room) {
        JsonArray all = room.getAsJsonArray("notices");
        int page = intParam(request, "page", 1);
        int size = intParam(request, "limit_num", 10);
        JsonArray list = new JsonArray();
        // newest first
        for (int i = all.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return live(result);
    }

    private Response sendNotice(Request request, JsonObject room) {
        String content = string(body(request), "msg_content").trim();
        if (content.isEmpty()) {
            return Response.json(envelope("1002", "公告内容不能为空", null));
        }
        if (content.codePointCount(0, content.length()) > NOTICE_MAX) {
            return Response.json(envelope("1002", "公告内容不能超过" + NOTICE_MAX + "个字", null));
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("id", "N" + (++sequence));
        notice.add("activity_id", room.get("activity_id"));
        notice.addProperty("msg_type", "1");
        notice.addProperty("msg_content", content);
        notice.addProperty("created_at", System.currentTimeMillis() / 1000);
        room.getAsJsonArray("notices").add(notice);
        return live(null);
    }

    // ---- lotteries --------------------------------------------------------------------------

    private Response lotteries(Request request) {
        JsonObject room = roomByActivity(param(request, "business_id"));
        JsonArray list = new JsonArray();
        if (room != null) {
            for (JsonElement element : room.getAsJsonArray("lotteries")) {
                JsonObject lottery = element.getAsJsonObject().deepCopy();
                lottery.remove("winners");
                list.add(lottery);
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", result));
    }

    private Response saveLottery(Request request) {
        JsonObject body = body(request);
        JsonObject room = roomByActivity(string(body, "id"));
        if (room == null) {
            return Response.json(envelope("1002", "直播活动不存在", null));
        }
        int winners = body.has("winner_num") ? body.get("winner_num").getAsInt() : 0;
        if (winners <= 0) {
            return Response.json(envelope("1002", "请输入中奖人数", null));
        }
        JsonObject reward = body.getAsJsonArray("reward_list").get(0).getAsJsonObject();
        JsonObject lottery = new JsonObject();
        lottery.addProperty("token", "LT" + (++sequence));
        lottery.addProperty("title", string(body, "title"));
        lottery.addProperty("winner_num", winners);
        lottery.add("reward_type", reward.get("reward_type"));
        lottery.addProperty("reward_name", reward.has("reward_name") ? reward.get("reward_name").getAsString()
                : string(body, "title"));
        lottery.add("extend", body.get("extend"));
        lottery.add("winners", new JsonArray());
        room.getAsJsonArray("lotteries").add(lottery);
        return live(null);
    }

    private Response winners(Request request) {
        String token = param(request, "token");
        JsonArray list = new JsonArray();
        for (JsonElement element : rooms) {
            for (JsonElement lottery : element.getAsJsonObject().getAsJsonArray("lotteries")) {
                if (lottery.getAsJsonObject().get("token").getAsString().equals(token)) {
                    list = lottery.getAsJsonObject().getAsJsonArray("winners");
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", result));
    }

    /** A prize sent again (verify for physical prizes, retry for the others): the winner's status becomes 5. */
    private Response resendPrize(Request request) {
        String id = request.path.endsWith("verify") ? string(body(request), "record_id") : param(request, "id");
        for (JsonElement room : rooms) {
            for (JsonElement lottery : room.getAsJsonObject().getAsJsonArray("lotteries")) {
                for (JsonElement winner : lottery.getAsJsonObject().getAsJsonArray("winners")) {
                    if (winner.getAsJsonObject().get("id").getAsString().equals(id)) {
                        winner.getAsJsonObject().addProperty("status", 5);
                        return live(null);
                    }
                }
            }
            for (JsonElement assist : room.getAsJsonObject().getAsJsonArray("assists")) {
                JsonObject award = assistAward(assist.getAsJsonObject(), id);
                if (award != null) {
                    award.getAsJsonObject("record").addProperty("status", 5);
                    return live(null);
                }
            }
        }
        return Response.json(envelope("1002", "中奖记录不存在", null));
    }

    // ---- boost lists ------------------------------------------------------------------------

    /** The open boost lists of a room (a closed one is no longer listed). */
    private Response assists(Request request) {
        JsonObject room = roomByActivity(param(request, "activity_id"));
        JsonArray open = new JsonArray();
        if (room != null) {
            for (JsonElement assist : room.getAsJsonArray("assists")) {
                if (assist.getAsJsonObject().get("enable").getAsBoolean()) {
                    open.add(assist);
                }
            }
        }
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", open));
    }

    /** Opens (or changes) the boost list of a room: its invite limit and prize tiers. */
    private Response openAssist(Request request) {
        JsonObject body = body(request);
        JsonObject room = roomByActivity(string(body, "id"));
        if (room == null) {
            return Response.json(envelope("1002", "直播活动不存在", null));
        }
        // effect: 1 the pre-heat list, 2 the live list
        int effect = body.has("effect") ? body.get("effect").getAsInt() : 2;
        JsonObject assist = null;
        for (JsonElement element : room.getAsJsonArray("assists")) {
            if (element.getAsJsonObject().get("effect").getAsInt() == effect) {
                assist = element.getAsJsonObject();
            }
        }
        if (assist == null) {
            assist = new JsonObject();
            assist.add("activity_id", room.get("activity_id"));
            assist.addProperty("effect", effect);
            JsonObject invite = new JsonObject();
            invite.addProperty("uuid", "INV" + (++sequence));
            assist.add("invite_info", invite);
            room.getAsJsonArray("assists").add(assist);
        }
        assist.addProperty("enable", true);
        if (body.has("limit_invite_num")) {
            assist.getAsJsonObject("invite_info").add("limit_invite_num", body.get("limit_invite_num"));
        }
        if (body.has("reward_list")) {
            assist.add("reward_list", body.get("reward_list"));
        }
        return live(null);
    }

    private Response closeAssist(Request request) {
        JsonObject room = roomByActivity(param(request, "id"));
        if (room != null) {
            String uuid = param(request, "obj_id");
            for (JsonElement element : room.getAsJsonArray("assists")) {
                JsonObject assist = element.getAsJsonObject();
                if (uuid.equals(StubApi.string(assist.getAsJsonObject("invite_info"), "uuid"))) {
                    assist.addProperty("enable", false);
                    return live(null);
                }
            }
        }
        return Response.json(envelope("1002", "助力榜不存在", null));
    }

    /**
     * Closes a live boost list early (its invite_info status becomes 4) and draws it: tier by tier,
     * the next ranked inviters who reached the tier's minimum get its prize, up to its winner count.
     */
    private Response settleAssist(Request request) {
        JsonObject assist = assistByUuid(roomByActivity(param(request, "id")), param(request, "obj_id"));
        if (assist == null) {
            return Response.json(envelope("1002", "助力榜不存在", null));
        }
        JsonObject invite = assist.getAsJsonObject("invite_info");
        if (invite.has("status") && invite.get("status").getAsInt() == 4) {
            return Response.json(envelope("1002", "榜单已截止", null));
        }
        JsonArray ranking = assist.has("assist") ? assist.getAsJsonObject("assist").getAsJsonArray("list") : new JsonArray();
        JsonArray awards = new JsonArray();
        int next = 0;
        JsonArray tiers = assist.has("reward_list") ? assist.getAsJsonArray("reward_list") : new JsonArray();
        for (int level = 1; level <= tiers.size(); level++) {
            JsonObject reward = tiers.get(level - 1).getAsJsonObject();
            JsonObject extend = reward.has("extend") ? reward.getAsJsonObject("extend") : new JsonObject();
            int winners = extend.has("winner_num") ? extend.get("winner_num").getAsInt() : 0;
            int least = extend.has("min_invite_num") ? extend.get("min_invite_num").getAsInt() : 0;
            for (int n = 0; n < winners && next < ranking.size(); n++) {
                JsonObject inviter = ranking.get(next).getAsJsonObject();
                if (inviter.get("invite_user_num").getAsInt() < least) {
                    break;
                }
                next++;
                JsonObject record = new JsonObject();
                record.addProperty("id", ++sequence);
                record.addProperty("platform_code", "P1");
                record.addProperty("tenant_id", 9001);
                record.add("reward_type", reward.get("reward_type"));
                record.addProperty("status", 3);
                JsonObject prize = reward.deepCopy();
                prize.addProperty("level", level);
                JsonObject tenant = new JsonObject();
                tenant.addProperty("tenant_name", "示例门店");
                JsonObject award = new JsonObject();
                award.add("invite_user_num", inviter.get("invite_user_num"));
                award.add("user_info", inviter.get("user_info"));
                award.add("tenant_info", tenant);
                award.add("record", record);
                award.add("reward", prize);
                awards.add(award);
            }
        }
        invite.addProperty("status", 4);
        assist.add("awards", awards);
        return Response.json(envelope(LIVE_OK, "榜单已截止，共" + awards.size() + "人中奖", null));
    }

    /**
     * The winners of the drawn boost lists of a room, with their prizes and award records. The app
     * sends the room's token as "uuid" (the award record its token extra, the end screen its room).
     */
    private Response assistWinners(Request request) {
        JsonObject room = roomByToken(param(request, "uuid"));
        JsonArray awards = new JsonArray();
        if (room != null) {
            for (JsonElement assist : room.getAsJsonArray("assists")) {
                if (assist.getAsJsonObject().has("awards")) {
                    awards.addAll(assist.getAsJsonObject().getAsJsonArray("awards"));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", awards);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", result));
    }

    /** The boost lists held so far, a page at a time: the room's title, its start and how many won. */
    private Response assistRecords(Request request) {
        JsonArray all = new JsonArray();
        for (JsonElement element : rooms) {
            JsonObject room = element.getAsJsonObject();
            for (JsonElement assist : room.getAsJsonArray("assists")) {
                JsonObject record = new JsonObject();
                record.add("act_title", room.get("title"));
                record.add("start_time", room.get("start_time"));
                JsonObject list = assist.getAsJsonObject();
                record.addProperty("winner_count", list.has("awards") ? list.getAsJsonArray("awards").size() : 0);
                all.add(record);
            }
        }
        int page = intParam(request, "page", 1);
        int size = intParam(request, "limit_num", 20);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && list.size() < size; i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", result));
    }

    private static JsonObject assistByUuid(JsonObject room, String uuid) {
        if (room != null) {
            for (JsonElement element : room.getAsJsonArray("assists")) {
                JsonObject assist = element.getAsJsonObject();
                if (uuid.equals(StubApi.string(assist.getAsJsonObject("invite_info"), "uuid"))) {
                    return assist;
                }
            }
        }
        return null;
    }

    /** The drawn award of a boost list whose record has the id, or null. */
    private static JsonObject assistAward(JsonObject assist, String recordId) {
        if (assist.has("awards")) {
            for (JsonElement award : assist.getAsJsonArray("awards")) {
                if (award.getAsJsonObject().getAsJsonObject("record").get("id").getAsString().equals(recordId)) {
                    return award.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- chat room mutes and the live-room link list ----------------------------------------

    /**
     * Mutes viewers of a room's chat: kept on the room as "muted" (account → until, in seconds), and handed to the IM
     * service, which then refuses their messages to the room's group until that time.
     */
    private Response forbidSendMsg(Request request) {
        JsonObject body = body(request);
        JsonObject room = null;
        for (JsonElement element : rooms) {
            if (string(element.getAsJsonObject(), "activity_id").equals(string(body, "activity_id"))) {
                room = element.getAsJsonObject();
            }
        }
        if (room == null) {
            return Response.json(envelope("1002", "直播间不存在", null));
        }
        JsonArray accounts = body.has("members_account") ? body.getAsJsonArray("members_account") : new JsonArray();
        int seconds = intParam(request, "shut_up_time", 0);
        if (accounts.size() == 0 || seconds <= 0) {
            return Response.json(envelope("1002", "参数错误", null));
        }
        if (!room.has("muted")) {
            room.add("muted", new JsonObject());
        }
        long until = System.currentTimeMillis() / 1000 + seconds;
        for (JsonElement account : accounts) {
            room.getAsJsonObject("muted").addProperty(account.getAsString(), until);
            stubs.im.ImService.get().mute(string(room, "im_group"), account.getAsString(), until);
        }
        return live(null);
    }

    /** The rooms a promote link may point at (those not ended), each with its page link, paged by page/limit_num. */
    private Response linkList(Request request) {
        int page = intParam(request, "page", 1);
        int size = intParam(request, "limit_num", 20);
        JsonArray open = new JsonArray();
        for (JsonElement element : rooms) {
            if (element.getAsJsonObject().get("activity_status").getAsInt() <= 11) {
                JsonObject room = element.getAsJsonObject().deepCopy();
                room.addProperty("link", "https://" + request.host + "/m/live/room?token=" + string(room, "token"));
                open.add(room);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < open.size() && list.size() < size; i++) {
            list.add(open.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return live(result);
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static Response live(JsonElement data) {
        return Response.json(envelope(LIVE_OK, "", data));
    }

    private static JsonObject envelope(String code, String message, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        if (data != null) {
            envelope.add("data", data);
        }
        return envelope;
    }

    /** A query, form or JSON body field, or "" when it is not sent. */
    private static String param(Request request, String key) {
        String value = request.query.get(key);
        if (value == null) {
            value = request.form.get(key);
        }
        return value != null ? value : string(body(request), key);
    }

    private static int intParam(Request request, String key, int fallback) {
        try {
            return Integer.parseInt(param(request, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject body(Request request) {
        try {
            JsonElement json = JsonParser.parseString(request.body == null ? "" : request.body);
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
