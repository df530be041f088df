package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.daldenia.app.home.ui.activity.MainActivity;
import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.mine.ui.activity.TLRSettingActivity;
import com.microquation.linkedme.android.a_2;
import com.microquation.linkedme.android.util.LinkProperties;
import com.quarinex.linkedme.LinkedMEMiddleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.server.StubServer;
import stubs.server.StubTls;

/** The app opened from an outside deep link, handed over by the deep-link service (its SDK stand-in). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void startServer() {
        StubTls.installTrustStore();
        StubServer.start();
    }

    @After
    public void close() {
        driver.close();
    }

    private static void linkArrives(String viewUrl) {
        LinkProperties link = new LinkProperties();
        if (viewUrl != null) {
            link.getControlParams().put("view_url", viewUrl);
        }
        a_2.getInstance().linkReceived(link);
    }

    @Test
    public void aLinkWhileLoggedOutOpensItsTargetAfterLogin() {
        AppDriver.locatedAt(31.19, 121.43); // the home tab asks for the location when it opens
        Activity login = StartPathTest.launchToFirstScreen(driver);
        assertTrue(String.valueOf(login), login instanceof TLRLoginActivity);
        linkArrives("daldenia://app.store.example?cmd=setpage&tab=2");
        assertNull("the link opened before login", driver.followNext(500));

        Activity main = StartPathTest.login(driver, (TLRLoginActivity) login, StartPathTest.MOBILE, StartPathTest.PASSWORD);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // the app allows links 100 ms after a screen of a logged-in user resumes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Activity middle = driver.followNext(3000);
        assertTrue(String.valueOf(middle), middle instanceof LinkedMEMiddleActivity);
        // the link's app scheme is replaced by http before the router opens it
        Activity target = driver.followNext(3000);
        assertTrue(String.valueOf(target), target instanceof TLRSettingActivity);
        assertEquals("2", target.getIntent().getStringExtra("tab"));

        // a link with no target: the middle screen closes and the app stays on main
        linkArrives(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Activity empty = driver.followNext(3000);
        assertTrue(String.valueOf(empty), empty instanceof LinkedMEMiddleActivity && empty.isFinishing());
        assertNull(driver.followNext(500));
    }

    @Test
    public void aLinkWhoseTrackingTextHasAPercentSignStillOpens() {
        AppDriver.locatedAt(31.19, 121.43);
        Activity first = StartPathTest.launchToFirstScreen(driver);
        if (first instanceof TLRLoginActivity) {
            StartPathTest.login(driver, (TLRLoginActivity) first, StartPathTest.MOBILE, StartPathTest.PASSWORD);
        }
        LinkProperties link = new LinkProperties();
        link.getControlParams().put("view_url", "daldenia://app.store.example?cmd=setpage");
        link.getControlParams().put("tracker_info", "eventId=e1&parameter=满100%减10");
        // handed to the middle screen as the SDK does (its stand-in's instance outlives a test's app)
        first.getApplication().startActivity(new Intent(first.getApplication(), LinkedMEMiddleActivity.class)
                .putExtra("lmLinkProperties", link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(driver.followNext(3000) instanceof LinkedMEMiddleActivity);
        assertTrue(driver.followNext(3000) instanceof TLRSettingActivity);
    }
}
