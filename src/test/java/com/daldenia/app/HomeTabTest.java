package com.daldenia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        AppDriver.locatedAt(31.19, 121.43);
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
