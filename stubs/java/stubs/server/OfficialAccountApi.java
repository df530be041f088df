/*
 * Stand-in for the app's servers (not a part of the app): official-account publishing. It holds
 * each user's accounts (a profile that is saved replaces the account, or makes a new one), the
 * publish page (a CMS file) and the posts that an account publishes, which its aggregate lists
 * then return, newest first. Data: stubs/server-data/officialaccount.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import stubs.server.StubServer.Request;
import stubs.server.StubServer.Response;

public final class OfficialAccountApi implements PartApi {

    private final JsonObject data = StubServer.loadPartData("officialaccount");

    /** user id → that user's accounts. */
    private final Map<String, JsonArray> accounts = new ConcurrentHashMap<>();
    /** account id → its posts, oldest first. */
    private final Map<String, List<JsonObject>> posts = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(9000);

    public OfficialAccountApi() {
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("accounts").entrySet()) {
            accounts.put(entry.getKey(), entry.getValue().getAsJsonArray().deepCopy());
        }
    }

    @Override
    public Response route(Request request, StubApi api) throws IOException {
        switch (request.path) {
            case "/mp/api/v1/app/account/mylist":
                return myAccounts(request, api);
            case "/mp/v1/app/mp/account":
                return "POST".equals(request.method) ? saveAccount(request, api) : account(request, api);
            case "/cms/publish/998/page.json":
            case "/cms/publish/998/mj.json":
                return Response.json(StubApi.entity(StubApi.CODE_OK, "", data.get("publishPage")));
            case "/topicbox/v1/app/mp/topic/create":
            case "/topicbox/v1/app/mp/topic/edit":
                return saveTopic(request);
            case "/topicbox/v1/app/mp/topic/info":
                return topic(request.param("id"));
            case "/mp/v1/app/mp/myaggregates":
                return aggregates(request);
            default:
                return null;
        }
    }

    private JsonArray accountsOf(Request request, StubApi api) {
        StubApi.Session session = api.session(request);
        String userId = session == null ? null : StubApi.string(session.account, "userId");
        return userId == null ? null : accounts.computeIfAbsent(userId, key -> new JsonArray());
    }

    /** The user's accounts: {code, data: [account]}; an empty list makes the app open account creation. */
    private Response myAccounts(Request request, StubApi api) {
        JsonArray mine = accountsOf(request, api);
        if (mine == null) {
            return Response.json(StubApi.entity("1024", "请先登录", null));
        }
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", mine));
    }

    private Response account(Request request, StubApi api) {
        JsonArray mine = accountsOf(request, api);
        String id = request.param("id");
        if (mine != null) {
            for (JsonElement element : mine) {
                if (id == null || id.equals(StubApi.string(element.getAsJsonObject(), "id"))) {
                    return Response.json(StubApi.entity(StubApi.CODE_OK, "", element));
                }
            }
        }
        return Response.json(StubApi.entity(StubApi.CODE_FAIL, "账号不存在", null));
    }

    /** A profile saved: the account of the same id is replaced; without an id a new account is made. */
    private Response saveAccount(Request request, StubApi api) {
        JsonArray mine = accountsOf(request, api);
        JsonObject profile = request.jsonBody();
        if (mine == null || profile == null) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "参数错误", null));
        }
        String name = StubApi.string(profile, "name");
        if (name == null || name.trim().isEmpty()) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "请填写昵称", null));
        }
        String id = StubApi.string(profile, "id");
        for (int i = 0; i < mine.size(); i++) {
            if (id != null && id.equals(StubApi.string(mine.get(i).getAsJsonObject(), "id"))) {
                mine.set(i, profile);
                return Response.json(StubApi.entity(StubApi.CODE_OK, "", profile));
            }
        }
        profile.addProperty("id", ids.incrementAndGet());
        mine.add(profile);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", profile));
    }

    /** A post published or edited by an account (_mp_account_id): kept, and listed by the aggregates. */
    private Response saveTopic(Request request) {
        String accountId = request.param("_mp_account_id");
        JsonObject topic = request.jsonBody();
        if (accountId == null || topic == null) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "参数错误", null));
        }
        String title = StubApi.string(topic, "title");
        if (title == null || title.trim().isEmpty()) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "请填写标题", null));
        }
        List<JsonObject> list = posts.computeIfAbsent(accountId, key -> new ArrayList<>());
        String topicId = StubApi.string(topic, "topic_id");
        if (topicId == null || topicId.isEmpty()) {
            topicId = String.valueOf(ids.incrementAndGet());
            topic.addProperty("topic_id", topicId);
        } else {
            final String edited = topicId;
            list.removeIf(old -> edited.equals(StubApi.string(old, "topic_id")));
        }
        topic.addProperty("account_id", accountId);
        topic.addProperty("check_status", "1");
        list.add(topic);
        JsonObject payload = new JsonObject();
        payload.addProperty("id", topicId);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", payload));
    }

    private Response topic(String id) {
        for (List<JsonObject> list : posts.values()) {
            for (JsonObject topic : list) {
                if (id != null && id.equals(StubApi.string(topic, "topic_id"))) {
                    return Response.json(StubApi.entity(StubApi.CODE_OK, "", topic));
                }
            }
        }
        return Response.json(StubApi.entity(StubApi.CODE_FAIL, "内容不存在", null));
    }

    /** An account's posts of the sources asked for, newest first, paged: {code, data: {list}}. */
    private Response aggregates(Request request) {
        List<JsonObject> list = posts.getOrDefault(request.param("account_id"), new ArrayList<>());
        int size = number(request.param("limit_num"), 10);
        int page = number(request.param("page"), 1);
        JsonArray items = new JsonArray();
        for (int i = list.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            JsonObject topic = list.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("account_id", StubApi.string(topic, "account_id"));
            item.addProperty("source_id", StubApi.string(topic, "topic_id"));
            item.addProperty("article_id", StubApi.string(topic, "topic_id"));
            item.addProperty("source", "20");
            item.addProperty("type", StubApi.string(topic, "type"));
            item.addProperty("title", StubApi.string(topic, "title"));
            item.addProperty("desc", StubApi.string(topic, "profile"));
            item.addProperty("check_status", StubApi.string(topic, "check_status"));
            item.addProperty("read_count", "0");
            item.addProperty("upvote_count", "0");
            item.addProperty("comment_count", "0");
            items.add(item);
        }
        JsonObject payload = new JsonObject();
        payload.add("list", items);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", payload));
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
