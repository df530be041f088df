/*
 * Stand-in for the app's servers (not a part of the app): the log service (Kibana) and the
 * automated UI test server. The log service is reached over plain HTTP, so this part also listens
 * on its own loopback port (-Dstub.log.port, else the stand-in's port + 1; the app's KIBANA_HOST
 * setting names it) and keeps every report it is sent. The test server answers whether an app
 * code is under test (stubs/server-data/monitor.json) and keeps the errors it is sent. The
 * tracking service keeps the click, page and event records that the app's track client posts.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer.Request;
import stubs.server.StubServer.Response;

public final class MonitorApi implements PartApi {

    public static final int LOG_PORT = Integer.getInteger("stub.log.port", StubServer.PORT + 1);

    private static final List<JsonObject> REPORTS = new ArrayList<>();
    private static final List<JsonObject> TEST_ERRORS = new ArrayList<>();
    private static final List<JsonObject> TRACKS = new ArrayList<>();

    private final JsonObject data = StubServer.loadPartData("monitor");

    public MonitorApi() {
        try {
            HttpServer logServer = HttpServer.create(new InetSocketAddress(StubServer.HOST, LOG_PORT), 0);
            logServer.createContext("/", this::handleLog);
            logServer.setExecutor(null);
            logServer.start();
        } catch (IOException e) {
            // the port is taken: the other endpoints still answer, reports go nowhere
            System.err.println("stand-in log service could not listen on " + LOG_PORT + ": " + e);
        }
    }

    /** The reports the log service was sent so far (each with its "path"), oldest first. */
    public static List<JsonObject> reports() {
        synchronized (REPORTS) {
            return new ArrayList<>(REPORTS);
        }
    }

    /** The errors the test server was sent so far, oldest first. */
    public static List<JsonObject> testErrors() {
        synchronized (TEST_ERRORS) {
            return new ArrayList<>(TEST_ERRORS);
        }
    }

    /** The tracking records posted so far (each with its "path"), oldest first. */
    public static List<JsonObject> tracks() {
        synchronized (TRACKS) {
            return new ArrayList<>(TRACKS);
        }
    }

    @Override
    public Response route(Request request, StubApi api) {
        switch (request.path) {
            case "/trace/apptrace/collect":
            case "/trace/appmetric/collect":
                return collect(request);
            case "/checkAutoTesting":
                return checkAutoTesting(request);
            case "/reportErrorData":
                return reportErrorData(request);
            case "/track/newflow":
            case "/track/exposeUrl":
                return track(request);
            default:
                return null;
        }
    }

    /** Keeps one report (a JSON object) with the path it came to; answers {} as the service does. */
    private Response collect(Request request) {
        JsonObject report = request.jsonBody();
        if (report == null) {
            return Response.json(400, StubApi.entity("400", "report is no JSON object", null));
        }
        report.addProperty("path", request.path);
        synchronized (REPORTS) {
            REPORTS.add(report);
        }
        return Response.json(new JsonObject());
    }

    /** Keeps each record of the posted JSON array with the path it came to. */
    private Response track(Request request) {
        JsonArray records;
        try {
            records = JsonParser.parseString(request.body).getAsJsonArray();
        } catch (RuntimeException e) {
            return Response.json(400, StubApi.entity("400", "records are no JSON array", null));
        }
        synchronized (TRACKS) {
            for (JsonElement record : records) {
                if (record.isJsonObject()) {
                    JsonObject kept = record.getAsJsonObject();
                    kept.addProperty("path", request.path);
                    TRACKS.add(kept);
                }
            }
        }
        return Response.json(StubApi.entity("0", "kept " + records.size(), null));
    }

    /** code 0 when the app code is one of the apps under test. */
    private Response checkAutoTesting(Request request) {
        String appCode = request.param("appCode");
        for (JsonElement app : data.getAsJsonArray("autoTestApps")) {
            if (app.getAsString().equals(appCode)) {
                return Response.json(StubApi.entity("0", "under test", null));
            }
        }
        return Response.json(StubApi.entity("1", "not under test: " + appCode, null));
    }

    private Response reportErrorData(Request request) {
        JsonObject error = request.jsonBody();
        if (error == null || StubApi.string(error, "serialNo") == null) {
            return Response.json(StubApi.entity("1", "serialNo missing", null));
        }
        synchronized (TEST_ERRORS) {
            TEST_ERRORS.add(error);
        }
        return Response.json(StubApi.entity("0", "kept", new JsonArray()));
    }

    private void handleLog(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = Request.read(exchange);
            response = route(request, null);
            if (response == null) {
                response = Response.json(404, StubApi.entity("404", "no such path: " + request.path, null));
            }
        } catch (RuntimeException e) {
            response = Response.json(500, StubApi.entity("500", "stand-in log service error: " + e, null));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }
}
