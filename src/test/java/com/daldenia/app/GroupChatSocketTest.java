/*
 * Runs the app's group-chat socket against GroupSocketServer on a free local port, after a real
 * login against the stub server. Before each test the server is opened and its address is put into
 * the SOCKET_HOST and SOCKET_PORT system properties. The stored login is cleared, a launch config
 * with the Android socket switched on is stored, and the login screen is driven to the main
 * screen. After each test the shared socket client is closed before the screens and the server,
 * and the properties are removed. The tests cover room membership, the echo, how the socket and
 * its reconnect threads are taken down, and reconnecting on a login event.
 */
package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.eventbus.LoginEvent;
import com.quarinex.kidgosocket.core.channel.ChannelManager;
import com.quarinex.kidgosocket.core.channel.ReconnectScheduler;
import com.quarinex.kidgroupchat.external.GoSocketManager;
import com.quarinex.kidgroupchat.service.GoSocketService;
import com.quarinex.kidgroupchat.test.SimulatorGroupActivity;
import com.quarinex.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

import app.protocol.MessageBean;
import event.LoginEventType;
import listener.GoimListener;
import stubs.server.GroupSocketServer;
import stubs.server.StubServer;
import stubs.server.StubTls;

/**
 * The group-chat socket against the socket server stand-in on this machine (the config store's
 * SOCKET_HOST and SOCKET_PORT point at it). A class of its own: the socket manager is process-wide.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatSocketTest {
    private final AppDriver driver = new AppDriver();
    private GroupSocketServer socketServer;
    private Activity main;

    @Before
    public void logIn() throws Exception {
        StubTls.installTrustStore();
        StubServer.start();
        // Port 0 lets the server take any free port, and port() then reports it, so the properties
        // can only be set after the server exists.
        socketServer = new GroupSocketServer(0);
        System.setProperty("SOCKET_HOST", "127.0.0.1");
        System.setProperty("SOCKET_PORT", String.valueOf(socketServer.port()));
        // Clearing the login makes the first screen the login screen, which the cast below needs;
        // the config is stored before launch so the app finds it as it would after an earlier
        // start.
        AppConfigManager.getInstance().clearLoginInfo();
        // the launch config as an earlier start stored it: the socket switched on for Android
        AppConfigManager.getInstance().setAppSettingConfig("{\"socketConfig\": {\"androidSocketEnable\": true}}");
        TLRLoginActivity login = (TLRLoginActivity) StartPathTest.launchToFirstScreen(driver);
        main = StartPathTest.login(driver, login, StartPathTest.MOBILE, StartPathTest.PASSWORD);
        assertNotNull(main);
    }

    @After
    public void close() throws Exception {
        // The socket manager is shared across the process, so its client is closed first;
        // otherwise a connection from this test could carry over into the next one.
        GoSocketManager.closeClient();
        driver.close();
        socketServer.close();
        System.clearProperty("SOCKET_HOST");
        System.clearProperty("SOCKET_PORT");
    }

    /**
     * Returns the frames the server received, keeping only those with the given operation code.
     */
    private List<GroupSocketServer.Frame> received(int operation) {
        return socketServer.received().stream().filter(f -> f.operation == operation).collect(Collectors.toList());
    }

    @Test
    public void testPageEntersTheRoomSendsHelloShowsTheEchoAndLeaves() {
        Router.getInstance().build("SimulatorGroupActivity").navigation(main);
        SimulatorGroupActivity page = (SimulatorGroupActivity) driver.followNext(8000);
        page.findViewById(R.id.enterRoomTv).performClick();
        // the auth names the user's platform room
        assertTrue(AppDriver.waitUntil(() -> socketServer.members().stream()
                .anyMatch(m -> "platform://8001".equals(m.room) && "100001".equals(m.mid)), 15000));
        page.findViewById(R.id.testGroupTv).performClick();
        TextView content = page.findViewById(R.id.contentTv);
        // The echo must show in contentTv as text containing "-4-CC: hello", and the server must
        // hold the same body in an operation-4 frame.
        assertTrue(AppDriver.waitUntil(() -> content.getText().toString().contains("-4-CC: hello"), 15000));
        assertEquals("hello", received(4).get(0).body);
        // Leaving must remove the member from the server's list within 15 s.
        page.findViewById(R.id.leaveRoomTv).performClick();
        assertTrue(AppDriver.waitUntil(() -> socketServer.members().isEmpty(), 15000));
    }

    @Test
    public void closingTheTestPageClosesItsSocket() {
        // Built directly instead of through the router, so the test controls the page's lifecycle;
        // destroying it must drop every member from the server.
        ActivityController<SimulatorGroupActivity> page = Robolectric.buildActivity(SimulatorGroupActivity.class).setup();
        page.get().findViewById(R.id.enterRoomTv).performClick();
        assertTrue(AppDriver.waitUntil(() -> socketServer.members().stream().anyMatch(m -> m.room != null), 15000));
        page.pause().stop().destroy();
        assertTrue(AppDriver.waitUntil(() -> socketServer.members().isEmpty(), 15000));
    }

    @Test
    public void aStoppedSocketServiceNoLongerConnectsOnALoginEvent() {
        // Creating the service alone makes it connect. After destroy, a login event posted on the
        // event bus must not build a new client, so groupClient stays null once the looper has
        // run.
        ServiceController<GoSocketService> service = Robolectric.buildService(GoSocketService.class).create();
        assertTrue(AppDriver.waitUntil(() -> GoSocketManager.getInstance().isConnected(), 15000));
        service.destroy();
        EventBusHelper.post(new LoginEvent(0, LoginEventType.LOGIN));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(GoSocketManager.getInstance().groupClient);
    }

    @Test
    public void aStoppedSocketServiceLeavesNoReconnectThreadsRunning() throws Exception {
        // the socket server is out of reach: the connect fails and a reconnect is scheduled
        socketServer.close();
        ServiceController<GoSocketService> service = Robolectric.buildService(GoSocketService.class).create();
        assertNotNull(GoSocketManager.getInstance().groupClient);
        // Reflection follows the client through its connector to the reconnect scheduler, to reach
        // the timer's worker thread and the executor; the test breaks if these private field names
        // change.
        Object client = ReflectionHelpers.getField(GoSocketManager.getInstance().groupClient.getInstrument(), "instrument");
        ChannelManager channels = ReflectionHelpers.getField(ReflectionHelpers.getField(client, "connector"), "channelClient");
        ReconnectScheduler scheduler = channels.connector;
        Thread timerThread = ReflectionHelpers.getField(scheduler.timer, "workerThread");
        ThreadPoolExecutor executor = ReflectionHelpers.getField(scheduler, "executor");
        // A live timer thread shows that a reconnect was scheduled; after destroy, the timer
        // thread must end and the executor's pool must be empty within 5 s.
        assertTrue("no reconnect was scheduled", AppDriver.waitUntil(timerThread::isAlive, 15000));
        service.destroy();
        assertTrue("the reconnect timer and executor threads outlive the client",
                AppDriver.waitUntil(() -> !timerThread.isAlive() && executor.getPoolSize() == 0, 5000));
    }

    @Test
    public void socketServiceConnectsAfterTheLoginPassesMessagesOnAndReconnectsOnALoginEvent() {
        // 1 s after the main screen the service starts: the launch config switches the socket on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GoSocketService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(GoSocketService.class, started).create().startCommand(0, 1);
        // A copy-on-write list because messages arrive on the socket's thread while the test
        // thread reads them.
        List<MessageBean> messages = new CopyOnWriteArrayList<>();
        GoimListener subscriber = new GoimListener() {
            @Override
            public void onMessage(MessageBean messageBean) {
                messages.add(messageBean);
            }

            @Override
            public void onConnectFailed(int type, String msg) {
            }

            @Override
            public void onConnecting() {
            }
        };
        // Removed in the finally block because the manager outlives the test and would otherwise
        // keep the listener.
        GoSocketManager.getInstance().addListener(subscriber);
        try {
            // the login on the login screen connects it: the user is the member of the platform room
            assertTrue(AppDriver.waitUntil(() -> GoSocketManager.getInstance().isConnected(), 15000));
            assertEquals("platform://8001", socketServer.members().get(0).room);
            assertEquals("100001", socketServer.members().get(0).mid);
            // Whatever is sent to the server must come back as a message of type 12 with the same
            // JSON as its data.
            GoSocketManager.getInstance().sendToServer("{\"notice\":\"到店提醒\"}");
            assertTrue(AppDriver.waitUntil(() -> !messages.isEmpty(), 15000));
            assertEquals(12, messages.get(0).getType());
            assertEquals("{\"notice\":\"到店提醒\"}", messages.get(0).getDataMessage());
            // another login event: the old connection closes and a new one authenticates
            EventBusHelper.post(new LoginEvent(0, LoginEventType.LOGIN));
            // After the second login event the server must have two operation-7 frames and again
            // exactly one member, so the old connection was closed and not kept beside the new
            // one.
            assertTrue(AppDriver.waitUntil(() -> received(7).size() == 2 && socketServer.members().size() == 1, 15000));
        } finally {
            GoSocketManager.getInstance().removeListener(subscriber);
        }
    }
}
