package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldenia.app.home.ui.activity.MainActivity;
import com.quarinex.common.function.AppConfigManager;
import com.daldenia.app.login.ui.activity.SelectPlatformNumActivity;
import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.splash.activity.SplashActivity;
import com.quarinex.common.ui.main.tabbar.BottomBarItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StubServer;
import stubs.server.StubTls;

/** The start path, from the launcher to the first tab with the server's data. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * A user whose right password leads straight to the main screen, as
     * rightPasswordReachesMainWithTheServersTabs checks.
     */
    static final String MOBILE = "13800000001";
    static final String PASSWORD = "Store@2026";

    private final AppDriver driver = new AppDriver();

    @Before
    public void startServer() {
        StubTls.installTrustStore();
        StubServer.start();
        // a fresh install: the app keeps the login in a process-wide cache, which outlives a test
        AppConfigManager.getInstance().clearLoginInfo();
    }

    @After
    public void close() {
        driver.close();
    }

    /** Launches the app as a person would: agrees to the privacy dialog, then follows the splash. */
    static Activity launchToFirstScreen(AppDriver driver) {
        driver.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // The latest dialog may be null or already dismissed, so the button is clicked only when
        // one is showing.
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Waits up to 15 s for the splash to start another activity; null means it opened nothing
        // in that time.
        Activity next = driver.followNext(15000);
        assertNotNull("the splash opened nothing", next);
        return next;
    }

    /** A fresh install started with the stand-in running, logged in as the seller: the main screen. */
    static Activity loginAsSeller(AppDriver driver) {
        // Same setup as @Before, so this works when called from outside this class.
        StubTls.installTrustStore();
        StubServer.start();
        AppConfigManager.getInstance().clearLoginInfo();
        // The cast throws ClassCastException if the first screen is not the login screen, for
        // example when a saved login sends the splash straight on.
        return login(driver, (TLRLoginActivity) launchToFirstScreen(driver), MOBILE, PASSWORD);
    }

    static Activity login(AppDriver driver, TLRLoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_input_user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_psd)).setText(password);
        // performClick toggles the box, so this relies on it starting unticked.
        login.findViewById(R.id.ck_protocol_agree).performClick();
        login.findViewById(R.id.btn_confirm).performClick();
        // Gives the activity the login opens within 15 s, or null when the app stays on the login
        // screen, as after a wrong password.
        return driver.followNext(15000);
    }

    @Test
    public void launchReachesLogin() {
        Activity first = launchToFirstScreen(driver);
        assertTrue(first instanceof TLRLoginActivity);
    }

    @Test
    public void rightPasswordReachesMainWithTheServersTabs() {
        TLRLoginActivity login = (TLRLoginActivity) launchToFirstScreen(driver);
        Activity main = login(driver, login, MOBILE, PASSWORD);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // the server holds two tabs for this user (home and mine); the default has one
        ViewGroup bar = main.findViewById(R.id.bottom_bar_new);
        // The bar is filled only after the tab data arrives, so this polls for up to 15 s; with
        // only the default tab the count stays at 1 and the check fails.
        assertTrue(AppDriver.waitUntil(() -> bar.getChildCount() == 2, 15000));
        // each tab shows the server's title, the selected one in its own colour
        BottomBarItem home = (BottomBarItem) bar.getChildAt(0);
        BottomBarItem mine = (BottomBarItem) bar.getChildAt(1);
        assertEquals(Arrays.asList("首页", "我的"), AppDriver.visibleTexts(bar));
        // The first tab starts selected, so different colours show that the selected and
        // unselected colours were both applied.
        assertNotEquals(home.getTextView().getCurrentTextColor(), mine.getTextView().getCurrentTextColor());
        // tapping the second tab shows its page
        mine.performClick();
        // A condition that is never true makes this a plain wait of about 500 ms, giving the tab
        // switch time to finish.
        AppDriver.waitUntil(() -> false, 500);
        assertTrue(mine.isSelected());
        assertEquals(mine.getTextColorSelected(), mine.getTextView().getCurrentTextColor());
        List<String> shown = new ArrayList<>();
        // Other tabs' pages can stay in the fragment manager while hidden, so only visible ones
        // are collected.
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) shown.add(page.getClass().getSimpleName());
        }
        assertEquals(Collections.singletonList("TLRMineFragment"), shown);
    }

    @Test
    public void theMainScreenRebuiltShowsOnePage() {
        Activity main = login(driver, (TLRLoginActivity) launchToFirstScreen(driver), MOBILE, PASSWORD);
        // the system rebuilds the screen from its saved state (e.g. after a configuration change)
        ActivityController<? extends Activity> rebuilt = Robolectric.buildActivity(main.getClass(), main.getIntent()).setup().recreate();
        try {
            ViewGroup bar = rebuilt.get().findViewById(R.id.bottom_bar_new);
            assertTrue(AppDriver.waitUntil(() -> bar.getChildCount() == 2, 15000));
            AppDriver.waitUntil(() -> false, 500);
            int shown = 0;
            for (Fragment page : ((FragmentActivity) rebuilt.get()).getSupportFragmentManager().getFragments()) {
                if (page.isVisible()) shown++;
            }
            // More than one would mean a page restored from saved state and a newly added one show
            // together.
            assertEquals(1, shown);
        } finally {
            // This controller was made directly, not through the driver, so it is torn down here
            // even when an assertion fails.
            rebuilt.pause().stop().destroy();
        }
    }

    @Test
    public void aUserOfSeveralPlatformsIsAskedWhichOne() {
        TLRLoginActivity login = (TLRLoginActivity) launchToFirstScreen(driver);
        Activity next = login(driver, login, "13800000002", PASSWORD);
        assertTrue(String.valueOf(next), next instanceof SelectPlatformNumActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        TLRLoginActivity login = (TLRLoginActivity) launchToFirstScreen(driver);
        Activity next = login(driver, login, MOBILE, "wrong-password");
        // A wrong password opens no new activity, so followNext times out and returns null.
        assertEquals(null, next);
        // The toast shows the server's error message text as it is.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // The login screen stays open for another try.
        assertFalse(login.isFinishing());
    }
}
