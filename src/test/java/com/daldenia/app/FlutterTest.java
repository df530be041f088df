/*
 * Exercises Flutter pages and the native handlers of the network, method and message channels
 * through the engine that FlutterBoost holds after start-up. Each test logs in first, or reuses a
 * login kept by an earlier test in the same process. It then either routes to a Flutter page and
 * reads the page's visible texts, or calls dartInvoke or dartSend on the engine and waits for the
 * native reply. Answer turns each reply into one string so the asserts can compare text. Its await
 * runs the main looper until a reply arrives or 15 s pass.
 */
package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.officialaccounts.ui.fragment.LKOfficialAccountUserDataFragment;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.quarinex.flutter_component.FlutterComponent;
import com.quarinex.router.Router;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import stubs.server.StubServer;
import stubs.server.StubTls;

/** Flutter pages and the native side of their channels, after login (the start task sets Flutter up). */
@RunWith(RobolectricTestRunner.class)
public class FlutterTest {
    /**
     * These are the channel names the tests address: network for HTTP calls, method for native
     * methods and the relayed broadcast, and message for dartSend.
     */
    private static final String NETWORK = "com.retailo2o.app/network";
    private static final String METHOD = "com.retailo2o.app/method";
    private static final String MESSAGE = "com.retailo2o.app/message";
    private final AppDriver driver = new AppDriver();
    /**
     * The screen each test starts from: the main screen that the login returns, or the first
     * screen when the app is already logged in.
     */
    private Activity main;

    @Before
    public void logIn() {
        StubTls.installTrustStore();
        StubServer.start();
        Activity first = StartPathTest.launchToFirstScreen(driver);
        // the tests of this class share a process: the login of the first one is kept
        main = first instanceof TLRLoginActivity
                ? StartPathTest.login(driver, (TLRLoginActivity) first, StartPathTest.MOBILE, StartPathTest.PASSWORD)
                : first;
    }

    @After
    public void close() {
        driver.close();
    }

    /**
     * Fails with a clear message, instead of a NullPointerException later, when FlutterBoost has
     * no engine.
     */
    private static FlutterEngine engine() {
        FlutterEngine engine = FlutterBoost.instance().getEngine();
        assertNotNull("Flutter was not set up at start", engine);
        return engine;
    }

    /**
     * Puts each visible text on its own line, so contains checks match whole texts and a failing
     * assert prints the whole screen.
     */
    private static String texts(Activity activity) {
        return String.join("\n", AppDriver.visibleTexts(activity.getWindow().getDecorView()));
    }

    /** What a channel call answers: "ok:VALUE", "error:CODE:MESSAGE" or "notImplemented". */
    private static final class Answer implements MethodChannel.Result {
        /**
         * Volatile because the reply can be set on another thread while await polls it on the test
         * thread; a later reply overwrites an earlier one.
         */
        volatile String value;

        @Override
        public void success(Object result) {
            value = "ok:" + result;
        }

        @Override
        public void error(String code, String message, Object details) {
            value = "error:" + code + ":" + message;
        }

        @Override
        public void notImplemented() {
            value = "notImplemented";
        }

        String await() {
            // waitUntil idles the main looper between checks, so replies posted to the main thread
            // are delivered; if there is no reply after 15 s, the assertNotNull below fails the
            // test.
            AppDriver.waitUntil(() -> value != null, 15000);
            assertNotNull("the channel did not answer", value);
            return value;
        }
    }

    @Test
    public void aPageOpensWithItsArguments() {
        // The componentId extra must reach the page as an argument, and the page shows it as
        // "componentId = 31221".
        Router.getInstance().build("flutterposterpage").withString("componentId", "31221").navigation(main);
        Activity page = driver.followNext(5000);
        String shown = texts(page);
        assertTrue(shown, shown.contains("Flutter page: flutterposterpage"));
        assertTrue(shown, shown.contains("componentId = 31221"));
    }

    @Test
    public void aFlutterFragmentMadeWithoutArgumentsGivesItsContainerTheEngine() {
        // made as the official-account screen makes its tab, with no arguments
        LKOfficialAccountUserDataFragment page = new LKOfficialAccountUserDataFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Made with no arguments, the fragment must still name its page and use FlutterBoost's
        // default cached engine attached to the activity; the test only checks that a unique id is
        // present, not its value.
        String shown = texts(main);
        assertTrue(shown, shown.contains("Flutter page: fluttertongqupaper"));
        assertTrue(shown, shown.contains("cached_engine_id = flutter_boost_default_engine"));
        assertTrue(shown, shown.contains("should_attach_engine_to_activity = true"));
        assertTrue(shown, shown.contains("unique_id = "));
    }

    @Test
    public void httpCallsReachTheServerAndErrorsComeBack() {
        // The base URL is built from the host and port that StubServer.start() reports.
        String base = "https://" + StubServer.start().hostAndPort();
        Map<String, Object> get = new HashMap<>();
        get.put("url", base + "/cms/publish/999/sphome.json");
        Answer page = new Answer();
        engine().dartInvoke(NETWORK, "get", get, page);
        // A GET to a known path must come back as success with a map, which prints as "{"; the
        // first await call supplies the assert message.
        assertTrue(page.await(), page.await().startsWith("ok:{"));

        Map<String, Object> post = new HashMap<>();
        post.put("url", base + "/no/such/path");
        post.put("body", "{\"a\":1}");
        Answer missing = new Answer();
        // A POST to an unknown path must come back as an error. The last request the server logged
        // must also be a POST, which shows that postBody used that method.
        engine().dartInvoke(NETWORK, "postBody", post, missing);
        assertTrue(missing.await(), missing.await().startsWith("error:"));
        assertEquals("POST", StubServer.start().requests().get(StubServer.start().requests().size() - 1).method);
    }

    @Test
    public void aNativeRouteOpensTheScreenWithItsParameters() {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("shareInfo", "{\"title\":\"海报\"}");
        FlutterBoost.instance().pushNativeRoute(new FlutterBoostRouteOptions.Builder()
                .pageName("kwh5").arguments(arguments).requestCode(7).build());
        // The intent is read at once, without idling the looper, so pushNativeRoute must start the
        // activity right away and copy the shareInfo argument into a string extra.
        Intent started = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no native screen was opened", started);
        assertEquals("{\"title\":\"海报\"}", started.getStringExtra("shareInfo"));
    }

    @Test
    public void nativeServicesAnswerThePage() throws Exception {
        Answer user = new Answer();
        // The "code" field picks the native service. platformAppUserInfo must answer with a map
        // that holds the logged-in mobile number; an unknown code must answer notImplemented
        // rather than stay silent.
        engine().dartInvoke(METHOD, "native_method", new JSONObject().put("code", "platformAppUserInfo"), user);
        assertTrue(user.await(), user.await().startsWith("ok:{") && user.await().contains(StartPathTest.MOBILE));

        Answer unknown = new Answer();
        engine().dartInvoke(METHOD, "native_method", new JSONObject().put("code", "noSuchMethod"), unknown);
        assertEquals("notImplemented", unknown.await());
    }

    @Test
    public void aMessageNoHandlerClaimsIsStillAnswered() throws Exception {
        // The one-element array lets the lambda set the flag; the page gets 2 s to receive a
        // reply.
        boolean[] answered = {false};
        engine().dartSend(MESSAGE, new JSONObject().put("code", "noSuchMessage"), reply -> answered[0] = true);
        assertTrue("the page waits for an answer that never comes", AppDriver.waitUntil(() -> answered[0], 2000));
    }

    @Test
    public void backingOutOfTheMediaPickerAnswersThePage() throws Exception {
        // The picker's result goes back to an activity, so a Flutter page is opened first to
        // receive it.
        Activity page = driver.open(main, "flutterfanslist", 5000);
        Answer picked = new Answer();
        engine().dartInvoke(METHOD, "native_method", new JSONObject().put("code", "openMediaPicker").put("data", new JSONObject()), picked);
        Intent picker = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no picker was opened", picker);
        // the person backs out of the picker: nothing chosen, no result intent
        org.robolectric.Shadows.shadowOf(page).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals("ok:{image=[], video=[]}", picked.await());
    }

    @Test
    public void aLocalBroadcastReachesTheChannel() {
        Intent intent = new Intent(FlutterComponent.ACTION_FLUTTER)
                .putExtra("code", "refresh_list").putExtra("data", "{\"page\":2}");
        LocalBroadcastManager.getInstance(main).sendBroadcast(intent);
        // A condition that is never true makes waitUntil simply run the looper for 200 ms, so the
        // broadcast gets delivered and relayed.
        AppDriver.waitUntil(() -> false, 200);
        String last = engine().sentToDart().get(engine().sentToDart().size() - 1);
        // The broadcast must reach Dart as a flutter_method call on the method channel, with its
        // code and its JSON data carried through.
        assertTrue(last, last.startsWith(METHOD + " flutter_method "));
        assertTrue(last, last.contains("\"code\":\"refresh_list\"") && last.contains("\"page\":2"));
    }
}
