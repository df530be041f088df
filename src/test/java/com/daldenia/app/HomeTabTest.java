package com.daldenia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;
import stubs.server.StubTls;

/**
 * The first tab after login. A class of its own, so that it runs in a fresh process: the app's
 * process-wide objects (the event bus, the location service) outlive a test in the same one.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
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

    @Test
    public void firstTabShowsTheListTheServerHolds() {
        // the device: location on and allowed, with a fix in Shanghai
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.19);
        fix.setLongitude(121.43);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        TLRLoginActivity login = (TLRLoginActivity) StartPathTest.launchToFirstScreen(driver);
        Activity main = StartPathTest.login(driver, login, StartPathTest.MOBILE, StartPathTest.PASSWORD);
        // the home tab loads its sellers when asked: the keyboard's search action on its search box
        EditText search = main.findViewById(R.id.search);
        assertTrue(AppDriver.waitUntil(() -> search.isShown(), 15000));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(main.getWindow().getDecorView())
                .stream().anyMatch(text -> text.contains("阳光母婴")), 20000));
    }
}
