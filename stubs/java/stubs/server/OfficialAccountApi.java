/*
 * Stand-in for the app's servers (not a part of the app): official-account publishing. It holds
 * each user's accounts (a profile that is saved replaces the account, or makes a new one), the
 * publish page (a CMS file) and the posts that an account publishes, which its aggregate lists
 * then return, newest first; a video post's detail with its like and share counts; the content
 * tags; and the map service's place search, reverse geocoder and region list (under /lbs/) for
 * the location and region pickers. Data: stubs/server-data/officialaccount.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

    /** topic id → its counters (upvote_count, upvote_status, share_count, read_count). */
    private final Map<String, JsonObject> counters = new ConcurrentHashMap<>();

    /** topic id → its comments, oldest first, each with its replies (repley); comment id → the users who liked it. */
    private final Map<String, List<JsonObject>> comments = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> commentLikers = new ConcurrentHashMap<>();

    public OfficialAccountApi() {
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("accounts").entrySet()) {
            accounts.put(entry.getKey(), entry.getValue().getAsJsonArray().deepCopy());
        }
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("posts").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement post : entry.getValue().getAsJsonArray()) {
                list.add(post.getAsJsonObject().deepCopy());
            }
            posts.put(entry.getKey(), list);
        }
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("comments").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement comment : entry.getValue().getAsJsonArray()) {
                list.add(comment.getAsJsonObject().deepCopy());
            }
            comments.put(entry.getKey(), list);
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
            case "/cms/publish/999/lth.json":
                return Response.json(StubApi.entity("0", "", data.get("accountPoster")));
            case "/topicbox/v1/app/mp/topic/create":
            case "/topicbox/v1/app/mp/topic/edit":
                return saveTopic(request);
            case "/topicbox/v1/app/mp/topic/info":
                return topic(request.param("id"));
            case "/topicbox/v1/app/mp/topic/topping":
            case "/topicbox/v1/app/mp/topic/topping/cancel":
                return topping(request, request.path.endsWith("/topping"));
            case "/mp/v1/app/mp/myaggregates":
                return aggregates(request);
            case "/mp/v1/app/mp/topic":
                return videoDetail(request.param("topic_id"));
            case "/mp/v1/app/mp/like":
                return like(request);
            case "/mp/v1/app/mp/account/share":
                return share(request);
            case "/topicbox/v1/app/mp/label":
                return Response.json(StubApi.entity(StubApi.CODE_OK, "", data.get("labels")));
            case "/lbs/ws/place/v1/explore":
            case "/lbs/ws/place/v1/search":
                return places(request);
            case "/lbs/ws/geocoder/v1/":
                return geocoder();
            case "/lbs/ws/district/v1/list":
                return lbs("result", data.get("districts"));
            case "/commentbox/v1/app/mp/comment":
                return comments(request, api);
            case "/commentbox/v1/app/mp/comment/up":
                return commentUp(request, api);
            case "/commentbox/v1/app/mp/comment/delete":
                return commentDelete(request);
            case "/commentbox/v1/app/mp/comment/reply":
                return commentReply(request);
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

    /** A profile saved: its fields replace those of the account of the same id; without an id a new account is made. */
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
        // the editor sends the skill tags as tag_list; the profile and my page read them as tags
        if (profile.has("tag_list") && !profile.get("tag_list").isJsonNull()) profile.add("tags", profile.get("tag_list"));
        String id = StubApi.string(profile, "id");
        for (int i = 0; i < mine.size(); i++) {
            if (id != null && id.equals(StubApi.string(mine.get(i).getAsJsonObject(), "id"))) {
                // the fields sent replace the account's; those sent as null (its counts) stay
                JsonObject account = mine.get(i).getAsJsonObject();
                for (Map.Entry<String, JsonElement> field : profile.entrySet()) {
                    if (!field.getValue().isJsonNull()) account.add(field.getKey(), field.getValue());
                }
                return Response.json(StubApi.entity(StubApi.CODE_OK, "", account));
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

    /** A post pinned (is_top 2, topping_time now in seconds) or unpinned (is_top 1, topping_time 0). */
    private Response topping(Request request, boolean pin) {
        JsonObject topic = postOf(request.param("id"));
        if (topic == null) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "内容不存在", null));
        }
        topic.addProperty("is_top", pin ? 2 : 1);
        topic.addProperty("topping_time", pin ? System.currentTimeMillis() / 1000 : 0);
        return Response.json(StubApi.entity(StubApi.CODE_OK, pin ? "置顶成功" : "已取消置顶", null));
    }

    /** An account's posts of the sources asked for, newest first, paged: {code, data: {list}}. */
    private Response aggregates(Request request) {
        List<JsonObject> list = new ArrayList<>();
        String sources = "," + (request.param("sources") == null ? "20,22,30" : request.param("sources")) + ",";
        for (JsonObject topic : posts.getOrDefault(request.param("account_id"), new ArrayList<>())) {
            if (sources.contains("," + sourceOf(topic) + ",")) {
                list.add(topic);
            }
        }
        int size = number(request.param("limit_num"), 10);
        int page = number(request.param("page"), 1);
        JsonArray items = new JsonArray();
        for (int i = list.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            JsonObject topic = list.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("account_id", StubApi.string(topic, "account_id"));
            item.addProperty("source_id", StubApi.string(topic, "topic_id"));
            item.addProperty("article_id", StubApi.string(topic, "topic_id"));
            item.addProperty("source", sourceOf(topic));
            item.add("content", topic);
            item.addProperty("type", StubApi.string(topic, "type"));
            item.addProperty("title", StubApi.string(topic, "title"));
            item.addProperty("desc", StubApi.string(topic, "profile"));
            item.addProperty("check_status", StubApi.string(topic, "check_status"));
            item.addProperty("is_top", topic.has("is_top") ? topic.get("is_top").getAsInt() : 1);
            item.addProperty("reason", StubApi.string(topic, "reason"));
            item.addProperty("read_count", "0");
            item.addProperty("upvote_count", "0");
            item.addProperty("comment_count", String.valueOf(commentsOf(StubApi.string(topic, "topic_id")).size()));
            item.addProperty("mp_tenant_id", StubApi.string(data, "tenant_id"));
            items.add(item);
        }
        JsonObject payload = new JsonObject();
        payload.add("list", items);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", payload));
    }

    /** The aggregate source of a post: 30 a video (type 1), 22 pictures with text (type 4), 20 any other. */
    private static String sourceOf(JsonObject topic) {
        String type = StubApi.string(topic, "type");
        return "1".equals(type) ? "30" : "4".equals(type) ? "22" : "20";
    }

    private JsonObject postOf(String topicId) {
        for (List<JsonObject> list : posts.values()) {
            for (JsonObject topic : list) {
                if (topicId != null && topicId.equals(StubApi.string(topic, "topic_id"))) {
                    return topic;
                }
            }
        }
        return null;
    }

    private JsonObject countersOf(String topicId) {
        return counters.computeIfAbsent(topicId, key -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("upvote_count", 0);
            counts.addProperty("upvote_status", 0);
            counts.addProperty("share_count", 0);
            counts.addProperty("read_count", 0);
            return counts;
        });
    }

    /** A video post's detail: the post as content, its account's name and avatar, its counters; each view is read once more. */
    private Response videoDetail(String topicId) {
        JsonObject topic = postOf(topicId);
        if (topic == null) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "内容不存在", null));
        }
        JsonObject counts = countersOf(topicId);
        counts.addProperty("read_count", counts.get("read_count").getAsInt() + 1);
        JsonObject detail = counts.deepCopy();
        String accountId = StubApi.string(topic, "account_id");
        detail.addProperty("account_id", accountId);
        detail.addProperty("source", sourceOf(topic));
        detail.addProperty("source_id", topicId);
        detail.addProperty("comment_count", commentsOf(topicId).size());
        detail.addProperty("mp_tenant_id", StubApi.string(data, "tenant_id"));
        for (JsonArray mine : accounts.values()) {
            for (JsonElement account : mine) {
                if (accountId != null && accountId.equals(StubApi.string(account.getAsJsonObject(), "id"))) {
                    detail.addProperty("name", StubApi.string(account.getAsJsonObject(), "name"));
                    detail.addProperty("avatar", StubApi.string(account.getAsJsonObject(), "avatar"));
                }
            }
        }
        detail.add("content", topic);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", detail));
    }

    /** Like (PUT) or take the like back (DELETE) of a post ({source_id}). */
    private Response like(Request request) {
        JsonObject body = request.jsonBody();
        String topicId = body == null ? null : StubApi.string(body, "source_id");
        if (postOf(topicId) == null) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "内容不存在", null));
        }
        JsonObject counts = countersOf(topicId);
        boolean liked = !"DELETE".equals(request.method);
        int count = counts.get("upvote_count").getAsInt() + (liked ? 1 : -1);
        counts.addProperty("upvote_count", Math.max(0, count));
        counts.addProperty("upvote_status", liked ? 1 : 2);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", null));
    }

    /** A post ({source_id}) was shared: its share count goes up. */
    private Response share(Request request) {
        JsonObject body = request.jsonBody();
        String topicId = body == null ? null : StubApi.string(body, "source_id");
        if (postOf(topicId) == null) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "内容不存在", null));
        }
        JsonObject counts = countersOf(topicId);
        counts.addProperty("share_count", counts.get("share_count").getAsInt() + 1);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", null));
    }

    /** The map service's answer: {status: 0, message, KEY: payload}. */
    private static Response lbs(String key, JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("message", "query ok");
        answer.add(key, payload);
        return Response.json(answer);
    }

    /** Places near the point, or those whose name or address holds the keyword; paged by page_index / page_size. */
    private Response places(Request request) {
        // No location or boundary parameter is read, so explore and search return the same places
        // for any point: all of them when the keyword is absent or empty, else those whose title
        // or address contains it. A map service's nearby search, by contrast, answers for the
        // point and radius it is given.
        String keyword = request.param("keyword");
        JsonArray found = new JsonArray();
        for (JsonElement place : data.getAsJsonArray("places")) {
            JsonObject poi = place.getAsJsonObject();
            if (keyword == null || keyword.isEmpty()
                    || String.valueOf(StubApi.string(poi, "title")).contains(keyword)
                    || String.valueOf(StubApi.string(poi, "address")).contains(keyword)) {
                found.add(poi);
            }
        }
        int size = number(request.param("page_size"), 10);
        int page = number(request.param("page_index"), 1);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < found.size() && items.size() < size; i++) {
            items.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("message", "query ok");
        answer.addProperty("count", found.size());
        answer.add("data", items);
        return Response.json(answer);
    }

    /** The region of the device's point: the stand-in's city. */
    private Response geocoder() {
        // The request's location is never read, so every point resolves to the same configured
        // region and address, whereas a reverse geocoder answers with the place at the coordinates
        // it is sent.
        JsonObject result = new JsonObject();
        result.add("ad_info", data.get("region"));
        result.addProperty("address", StubApi.string(data.getAsJsonObject("region"), "address"));
        return lbs("result", result);
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private List<JsonObject> commentsOf(String topicId) {
        return comments.computeIfAbsent(String.valueOf(topicId), key -> new ArrayList<>());
    }

    private JsonObject commentOf(String commentId) {
        for (List<JsonObject> list : comments.values()) {
            for (JsonObject comment : list) {
                if (commentId != null && commentId.equals(StubApi.string(comment, "comment_id"))) {
                    return comment;
                }
            }
        }
        return null;
    }

    private static String userOf(Request request, StubApi api) {
        StubApi.Session session = api.session(request);
        return session == null ? null : StubApi.string(session.account, "userId");
    }

    /** A post's comments (object_id), newest first, paged by page / limit_num: {code, data: {list, paginate}}; up_status 2 where this user liked it. */
    private Response comments(Request request, StubApi api) {
        List<JsonObject> list = commentsOf(request.param("object_id"));
        String user = userOf(request, api);
        int size = number(request.param("limit_num"), 10);
        int page = number(request.param("page"), 1);
        JsonArray items = new JsonArray();
        for (int i = list.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            JsonObject comment = list.get(i).deepCopy();
            Set<String> likers = commentLikers.get(StubApi.string(comment, "comment_id"));
            comment.addProperty("up_status", likers != null && likers.contains(user) ? 2 : 1);
            items.add(comment);
        }
        JsonObject paginate = new JsonObject();
        paginate.addProperty("current_page", page);
        paginate.addProperty("total_page", (list.size() + size - 1) / size);
        paginate.addProperty("total", list.size());
        JsonObject payload = new JsonObject();
        payload.add("list", items);
        payload.add("paginate", paginate);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", payload));
    }

    /** This user likes a comment (comment_id), or takes the like back if already given: {data: its like count}. */
    private Response commentUp(Request request, StubApi api) {
        JsonObject comment = commentOf(request.param("comment_id"));
        String user = userOf(request, api);
        if (comment == null || user == null) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "评论不存在", null));
        }
        Set<String> likers = commentLikers.computeIfAbsent(StubApi.string(comment, "comment_id"), key -> ConcurrentHashMap.newKeySet());
        boolean liked = likers.add(user);
        if (!liked) {
            likers.remove(user);
        }
        comment.addProperty("up_num", Math.max(0, number(StubApi.string(comment, "up_num"), 0) + (liked ? 1 : -1)));
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", comment.get("up_num")));
    }

    /** A comment (comment_id) deleted from its post. */
    private Response commentDelete(Request request) {
        JsonObject comment = commentOf(request.param("comment_id"));
        if (comment == null) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "评论不存在", null));
        }
        commentsOf(StubApi.string(comment, "object_id")).remove(comment);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "删除成功", null));
    }

    /** The account (mp_account_id) replies to a comment ({comment_id, content}): kept in its repley list; {data: the reply's id}. */
    private Response commentReply(Request request) {
        JsonObject body = request.jsonBody();
        JsonObject comment = body == null ? null : commentOf(StubApi.string(body, "comment_id"));
        String content = body == null ? null : StubApi.string(body, "content");
        if (comment == null || content == null || content.isEmpty()) {
            return Response.json(StubApi.entity(StubApi.CODE_FAIL, "参数错误", null));
        }
        JsonObject reply = new JsonObject();
        long id = ids.incrementAndGet();
        reply.addProperty("reply_id", id);
        reply.addProperty("up_num", 0);
        reply.addProperty("up_status", 1);
        reply.addProperty("content", content);
        reply.addProperty("created_at", System.currentTimeMillis() / 1000);
        String accountId = StubApi.string(body, "mp_account_id");
        for (JsonArray mine : accounts.values()) {
            for (JsonElement account : mine) {
                if (accountId != null && accountId.equals(StubApi.string(account.getAsJsonObject(), "id"))) {
                    JsonObject user = new JsonObject();
                    user.addProperty("id", account.getAsJsonObject().get("id").getAsLong());
                    user.addProperty("name", StubApi.string(account.getAsJsonObject(), "name"));
                    user.addProperty("avatar", StubApi.string(account.getAsJsonObject(), "avatar"));
                    reply.add("reply_user", user);
                }
            }
        }
        if (!comment.has("repley") || !comment.get("repley").isJsonArray()) {
            comment.add("repley", new JsonArray());
        }
        comment.getAsJsonArray("repley").add(reply);
        return Response.json(StubApi.entity(StubApi.CODE_OK, "", new JsonPrimitive(id)));
    }
}
