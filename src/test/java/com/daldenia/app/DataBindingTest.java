/*
 * Checks that the print-setting screen, reached by route after a real login against the stub
 * server, has its data binding and shows a saved choice again when it is opened a second time.
 * Each test starts the stub server and clears the stored login, so the app always starts on the
 * login screen. The driver keeps every activity it starts, and the After step destroys them all.
 */
package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.printer.databinding.PrintSettingLayoutBinding;
import com.quarinex.printer.ui.activity.PrintSettingActivity;
import com.quarinex.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import stubs.server.StubTls;

/** Data-bound screens get their binding at run time, through the app's module mappers. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * JUnit makes a new test object for each test, so every test gets its own driver and its own
     * list of controllers for close() to take down.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void startServer() {
        StubTls.installTrustStore();
        StubServer.start();
        // With no stored login, launchToFirstScreen reaches TLRLoginActivity, and the cast of the
        // first screen in the test depends on that.
        AppConfigManager.getInstance().clearLoginInfo();
    }

    @After
    public void close() {
        driver.close();
    }

    private PrintSettingActivity openPrintSetting(Activity from) {
        Router.getInstance().build("app_print_setting").navigation(from);
        // Starts whatever activity the app asked for within 15 s; when it is not the print
        // setting, the assert message shows the screen found, or "null".
        Activity screen = driver.followNext(15000);
        assertTrue(String.valueOf(screen), screen instanceof PrintSettingActivity);
        return (PrintSettingActivity) screen;
    }

    /** The check mark of an option: the drawable to the left of its text. */
    private static int checkIcon(TextView option) {
        // getCompoundDrawables returns left, top, right and bottom, so index 0 is the left
        // drawable; a missing icon fails here, not inside shadowOf.
        Drawable left = option.getCompoundDrawables()[0];
        assertNotNull(left);
        // The shadow records the resource id the drawable was made from, so the test compares
        // R.drawable ids instead of pixels.
        return shadowOf(left).getCreatedFromResId();
    }

    @Test
    public void printSettingOpensWithItsBindingAndKeepsTheChoice() {
        TLRLoginActivity login = (TLRLoginActivity) StartPathTest.launchToFirstScreen(driver);
        Activity main = StartPathTest.login(driver, login, StartPathTest.MOBILE, StartPathTest.PASSWORD);

        PrintSettingActivity setting = openPrintSetting(main);
        PrintSettingLayoutBinding binding = setting.getBinding();
        assertNotNull("no binding", binding);
        assertTrue(AppDriver.visibleTexts(setting.getWindow().getDecorView()).contains("设置"));
        // nothing saved yet: printing is on
        assertEquals(com.quarinex.printer.R.drawable.app_common_check_on_icon, checkIcon(binding.printOn));
        assertEquals(com.quarinex.printer.R.drawable.app_common_check_off_icon, checkIcon(binding.printOff));

        // Choosing off and then saving must finish the screen.
        binding.printOff.performClick();
        binding.save.performClick();
        assertTrue(setting.isFinishing());

        // The second opening builds a new activity and binding, so the swapped icons show that the
        // saved choice was read back and not kept in the old views.
        PrintSettingLayoutBinding reopened = openPrintSetting(main).getBinding();
        assertEquals(com.quarinex.printer.R.drawable.app_common_check_off_icon, checkIcon(reopened.printOn));
        assertEquals(com.quarinex.printer.R.drawable.app_common_check_on_icon, checkIcon(reopened.printOff));
    }
}
