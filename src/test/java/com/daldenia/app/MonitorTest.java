/*
 * Drives the logged-in app under Robolectric and checks three reporting paths against the
 * StubServer test server. A live event is sent to the log endpoint. A broadcast from the UI test
 * tooling opens a link and answers queries over an AppiumHub socket. Monitor click and exit calls
 * produce tracking records. Each test reaches MainActivity through loggedIn, which reuses
 * StartPathTest's launch and login steps, then polls MonitorApi's recorded reports or tracks until
 * the expected record appears. The log host is set once for the class; the trust store and server
 * start before every test.
 */
package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.daldenia.app.home.ui.activity.MainActivity;
import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.mine.ui.activity.TLRSettingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.daldenia.app.live.kibana.StreamingEvent;
import com.quarinex.autotest.AutoTestReporter;
import com.quarinex.autotest.broadcast.AppAppiumBroadCast;
import com.quarinex.component.util.cache.CacheUtil;
import com.quarinex.monitor.Monitor;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.List;

import app.util3.LiveUtils;

import stubs.autotest.AppiumHub;
import stubs.server.MonitorApi;
import stubs.server.StubServer;
import stubs.server.StubTls;

/** Reports to the log service, the automated UI test receiver and page tracking, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    /**
     * One AppDriver per test instance; JUnit makes a new instance for each test, so every test
     * launches the app on its own driver, and close releases it afterwards.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Runs once, before any test launches the app, so the property is already in place when the
     * app first reads its log host; the value joins StubServer's host with MonitorApi's log port
     * as host:port.
     */
    @BeforeClass
    public static void pointTheLogHost() {
        // the config store's log host: the stand-in's plain-HTTP log listener of this run
        System.setProperty("KIBANA_HOST", StubServer.HOST + ":" + MonitorApi.LOG_PORT);
    }

    /**
     * The trust store is installed before the server starts, and both happen before any launch in
     * the test.
     */
    @Before
    public void startServer() {
        StubTls.installTrustStore();
        StubServer.start();
    }

    /**
     * Runs after every test, failed ones included, so no driver outlives its test.
     */
    @After
    public void close() {
        driver.close();
    }

    /**
     * Returns the main screen: launches to whatever comes first and logs in with StartPathTest's
     * fixed account only when that is the login screen; any other first screen that is not
     * MainActivity fails with that screen's text form as the message.
     */
    private Activity loggedIn() {
        Activity first = StartPathTest.launchToFirstScreen(driver);
        if (first instanceof TLRLoginActivity) {
            first = StartPathTest.login(driver, (TLRLoginActivity) first, StartPathTest.MOBILE, StartPathTest.PASSWORD);
        }
        assertTrue(String.valueOf(first), first instanceof MainActivity);
        return first;
    }

    /**
     * Scans the reports received so far, in order, and returns the first whose value under key
     * contains part as a substring, or null; for example "forbid_send_msg" matches a logvalue of
     * mediaStreamingSession_forbid_send_msg, and reports without the key are skipped.
     */
    private static JsonObject reportOf(String key, String part) {
        for (JsonObject report : MonitorApi.reports()) {
            if (report.has(key) && report.get(key).getAsString().contains(part)) {
                return report;
            }
        }
        return null;
    }

    @Test
    public void liveEventsAndRequestsAreReportedToTheLogService() {
        loggedIn();
        // a live screen's event, handed to the report client as the live screens do
        LiveUtils.sendEvent(new StreamingEvent.Builder().setQiniu(true).setToken("room-1")
                .setLogValue("mediaStreamingSession_forbid_send_msg").setEventValue("userId:42;success:true")
                .setPlayScene(11).build());
        // Reports arrive asynchronously, so this polls for up to 10 seconds and prints every
        // report received if none matches.
        assertTrue(String.valueOf(MonitorApi.reports()),
                AppDriver.waitUntil(() -> reportOf("logvalue", "forbid_send_msg") != null, 10000));
        // Looked up again because the wait above only yields a boolean.
        JsonObject event = reportOf("logvalue", "forbid_send_msg");
        // Checks the collect path, the log type expected for an event built with setQiniu(true),
        // and the app id.
        assertEquals("/trace/apptrace/collect", event.get("path").getAsString());
        assertEquals("event_playing_qiniu", event.get("logtype").getAsString());
        assertEquals("apptlr", event.get("app").getAsString());
        // the report decorator that AppInitializer sets up adds the user's platform
        assertTrue(event.toString(), event.has("platformnum"));
    }

    @Test
    public void theTestToolsBroadcastOpensItsLinkAndAnswersQueries() throws Exception {
        loggedIn();
        // The hub is opened on port 6655 before the broadcast so the app's hello has somewhere to
        // go; try-with-resources closes it even when an assertion fails.
        try (AppiumHub hub = new AppiumHub(6655)) {
            // The payload gives the StubServer host and port, a serial number, a task id and a
            // link, under the keys the receiver reads; it travels URL-encoded in the data extra.
            String data = "{\"domin\":\"" + StubServer.HOST + ":" + StubServer.PORT + "\",\"serialNo\":\"S-01\","
                    + "\"taskId\":\"T-7\",\"link\":\"daldenia://app.store.example?cmd=setpage&tab=1\"}";
            // An explicit component, so the broadcast goes to AppAppiumBroadCast alone.
            Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), AppAppiumBroadCast.class))
                    .putExtra("data", URLEncoder.encode(data, "utf-8"));
            RuntimeEnvironment.getApplication().sendBroadcast(intent);

            // The link's page is the next activity started, waited for up to 3 seconds.
            Activity target = driver.followNext(3000);
            assertTrue(String.valueOf(target), target instanceof TLRSettingActivity);
            // The broadcast's domain and serial number are then held by the AutoTestReporter
            // singleton.
            assertEquals(StubServer.HOST + ":" + StubServer.PORT, AutoTestReporter.getInstance().getUrlHost());
            assertEquals("S-01", AutoTestReporter.getInstance().getSerialNo());
            assertTrue(String.valueOf(hub.received()),
                    AppDriver.waitUntil(() -> hub.received().contains("APP_HELLO://T-7"), 10000));

            // a query for an address with no stored answer, then for one with a stored answer
            String url = "https://" + StubServer.HOST + "/bapi/some/list.do";
            // send reports whether the message went out; nothing is cached for this url yet, so
            // the answer's data code is -1.
            assertTrue(hub.send("QUERY://{\"code\":\"queryUrl\",\"url\":\"" + url + "\"}"));
            JsonObject missing = answer(hub, 1);
            assertEquals("T-7", missing.get("taskId").getAsString());
            assertEquals(url, missing.get("url").getAsString());
            assertEquals(-1, missing.getAsJsonObject("data").get("code").getAsInt());

            // Caches a response under the reporter's response key with the url as sub-key, so the
            // same query now answers code 0 and returns the stored text unchanged.
            CacheUtil.save(AutoTestReporter.RESPONSE_CACHE_KEY, url, "{\"rows\":[1,2]}", false);
            assertTrue(hub.send("QUERY://{\"code\":\"queryUrl\",\"url\":\"" + url + "\"}"));
            // n is 2 here because the first answer is still among the received messages.
            JsonObject found = answer(hub, 2);
            assertEquals(0, found.getAsJsonObject("data").get("code").getAsInt());
            assertEquals("{\"rows\":[1,2]}", found.getAsJsonObject("data").get("content").getAsString());
        }
    }

    @Test
    public void pageAndClickEventsOfTheMonitorReachTheTrackingService() {
        Activity main = loggedIn();
        // what the @Monitor weaving calls (no weaving here): a click, then the page's exit
        String page = main.getClass().getName();
        // The click carries the strings main, p-100 and a-7; a-7 is what the test later looks for
        // in the click record.
        Monitor.onMonitorClick(main, page, "onClick", "(Landroid/view/View;)V", false, null, null, void.class, 1,
                "main", "p-100", "a-7", new String[]{"tab"}, new String[]{"mine"}, new String[]{""});
        Monitor.onMonitorExit(main, page, "onPause", "()V", false, null, null, void.class, 2,
                "main", "p-100", "", new String[0], new String[0], new String[0]);
        // Polls up to 10 seconds for a record whose type is exactly click.
        assertTrue(String.valueOf(MonitorApi.tracks()), AppDriver.waitUntil(() -> trackOf("click") != null, 10000));
        JsonObject click = trackOf("click");
        assertEquals("/track/newflow", click.get("path").getAsString());
        // a-7 is searched for in the whole record text, so its field name does not matter.
        assertTrue(click.toString(), click.toString().contains("a-7"));
        assertEquals("apptlr", click.get("appId").getAsString());
        // the start of the app, queued when the main screen resumed, goes out with it
        assertTrue(String.valueOf(MonitorApi.tracks()), trackOf("event") != null);
    }

    /**
     * Returns the first tracking record whose type equals the given one exactly, or null; every
     * record is expected to have a type field, since Gson's get returns null for a missing one.
     */
    private static JsonObject trackOf(String type) {
        for (JsonObject record : MonitorApi.tracks()) {
            if (type.equals(record.get("type").getAsString())) {
                return record;
            }
        }
        return null;
    }

    /** The app's n-th answer on the test tool's socket. */
    private static JsonObject answer(AppiumHub hub, int n) {
        // Only messages with this prefix count as answers; the hello message on the same socket is
        // skipped.
        String prefix = "APP_MOBILE_INFO://";
        // Waits up to 10 seconds for at least n answers; the result is ignored because the
        // assertion below checks the count again and prints all messages when it fails.
        AppDriver.waitUntil(() -> hub.received().stream().filter(m -> m.startsWith(prefix)).count() >= n, 10000);
        List<String> answers = hub.received();
        // Removes everything that is not an answer so index n - 1 is the n-th answer, e.g. n = 2
        // reads answers.get(1).
        answers.removeIf(m -> !m.startsWith(prefix));
        assertTrue(String.valueOf(hub.received()), answers.size() >= n);
        // Strips the prefix and parses the rest as a JSON object holding taskId, url and data.
        return JsonParser.parseString(answers.get(n - 1).substring(prefix.length())).getAsJsonObject();
    }
}
