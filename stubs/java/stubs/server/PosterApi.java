/*
 * Stand-in for the app's servers (not a part of the app): the file service of the posters, share,
 * media and upload part. POST /ims takes a multipart upload (the app's uploader sends "file" with
 * appId, bucket, space, sourceType and category) and keeps the file in memory; its answer gives
 * the file's address, under /files/ on this server, where GET serves it back. The poster templates
 * (decoration parameters) are CMS files under /cms/publish/998/, from stubs/server-data/poster.json.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.StubServer.Request;
import stubs.server.StubServer.Response;

public final class PosterApi implements PartApi {

    /** stored file path (under /files/) → its bytes and content type */
    private final Map<String, Object[]> files = new ConcurrentHashMap<>();
    private final JsonObject templates = StubServer.loadPartData("poster").getAsJsonObject("templates");

    @Override
    public Response route(Request request, StubApi api) {
        if (request.path.equals("/ims") && "POST".equals(request.method)) {
            return upload(request);
        }
        if (request.path.startsWith("/cms/publish/998/") && request.path.endsWith(".json")) {
            String name = request.path.substring("/cms/publish/998/".length(), request.path.length() - ".json".length());
            if (!templates.has(name)) {
                return Response.json(StubApi.entity("1", "模板不存在: " + name, null));
            }
            return Response.json(StubApi.entity("0", "", templates.get(name)));
        }
        if (request.path.startsWith("/files/") && "GET".equals(request.method)) {
            Object[] file = files.get(request.path);
            if (file == null) {
                return Response.json(404, StubApi.entity("404", "no such file: " + request.path, null));
            }
            return new Response(200, (String) file[1], (byte[]) file[0]);
        }
        return null;
    }

    /** Multipart upload: the "file" part is kept; the other parts are its fields. */
    private Response upload(Request request) {
        int at = request.contentType.indexOf("boundary=");
        if (at < 0) {
            return Response.json(400, StubApi.entity("400", "a multipart upload is expected", null));
        }
        String boundary = "--" + request.contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
        // ISO-8859-1 keeps each byte as one char, so the file part's bytes survive the split
        String body = new String(request.raw, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new LinkedHashMap<>();
        String fileName = null;
        String fileType = "application/octet-stream";
        byte[] content = null;
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = attribute(headers, "name");
            if ("file".equals(name)) {
                fileName = attribute(headers, "filename");
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        fileType = line.substring("content-type:".length()).trim();
                    }
                }
                content = value.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) {
                fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        if (content == null || content.length == 0) {
            return Response.json(StubApi.entity("1", "文件为空", null));
        }
        String path = "/files/" + (fields.containsKey("bucket") ? fields.get("bucket") + "/" : "")
                + UUID.randomUUID().toString().replace("-", "").substring(0, 12) + "_"
                + (fileName == null || fileName.isEmpty() ? "file" : fileName);
        files.put(path, new Object[]{content, fileType});
        String url = "https://${HOST}" + path;
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        data.addProperty("path", path);
        data.addProperty("size", content.length);
        JsonObject answer = StubApi.entity("0", "", data);
        answer.addProperty("url", url);
        return Response.json(answer);
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
