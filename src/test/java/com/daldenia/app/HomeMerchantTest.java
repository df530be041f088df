/*
 * Drives a located device from login to the merchant list and checks two paths through it. In the
 * first, switching the status header to 入驻中 and searching lists the onboarding merchants nearby,
 * and confirming the cancel of an unpaid order reloads the list without it. In the second, two
 * conditions chosen in the filter popup narrow the settled merchants. Before each test the stub
 * trust store is installed, the stub server is started and the saved login is cleared, so every
 * test begins logged out. The view, popup and dialog lookups are the static helpers of
 * HomePartTest.
 */
package com.daldenia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.daldenia.app.home.ui.activity.MainActivity;
import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.quarinex.common.function.AppConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;
import stubs.server.StubTls;

/**
 * The merchant list's onboarding view. A class of its own, so that it runs in a fresh process: the
 * app's location service and event bus outlive a test in the same one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomePartTest.AppWithServer.class)
public class HomeMerchantTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver, which close()
     * releases.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Clearing the login info puts the launch on the login screen, which the casts to
     * TLRLoginActivity in both tests depend on.
     */
    @Before
    public void freshInstall() {
        StubTls.installTrustStore();
        StubServer.start();
        AppConfigManager.getInstance().clearLoginInfo();
    }

    @After
    public void close() {
        driver.close();
    }

    @Test
    public void merchantsBeingOnboardedShowNearbyAndAnUnpaidOrderIsCancelledAndTheListReloads() {
        // the device: location on and allowed, with a fix near the customers
        Application app = AppDriver.locatedAt(31.17, 121.42);
        // Holds only because freshInstall cleared the saved login.
        TLRLoginActivity login = (TLRLoginActivity) StartPathTest.launchToFirstScreen(driver);
        Activity main = StartPathTest.login(driver, login, StartPathTest.MOBILE, StartPathTest.PASSWORD);
        // The message is the returned activity, so a failure names the screen that came up
        // instead.
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Both conditions are needed: the header must exist and be on screen before it can take
        // the click.
        assertTrue(AppDriver.waitUntil(() -> main.findViewById(R.id.ruzhu_layout) != null && main.findViewById(R.id.ruzhu_layout).isShown(), 15000));
        // the status header: choose 入驻中
        main.findViewById(R.id.ruzhu_layout).performClick();
        // The header click opened this popup, so it is the application's latest popup window.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The popup's rows may fill in after it opens, so the label is polled for rather than
        // looked up once.
        assertTrue(AppDriver.waitUntil(() -> HomePartTest.findText(popup.getContentView(), "入驻中") != null, 5000));
        View onboarding = HomePartTest.findText(popup.getContentView(), "入驻中");
        // The label's own TextView may have no listener; this climbs its parents until it reaches
        // the view that handles the tap.
        while (!onboarding.hasOnClickListeners()) {
            onboarding = (View) onboarding.getParent();
        }
        onboarding.performClick();
        // the keyboard's search action lists those near the device
        ((EditText) main.findViewById(R.id.search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The merchant and its 待付款 order must both show before the cancel is tried.
        assertTrue(AppDriver.waitUntil(() -> HomePartTest.shows(main, "贝贝乐童装(田林店)") && HomePartTest.shows(main, "待付款"), 40000));
        // 重新下单 on the unpaid order: confirm, the order is cancelled, the list reloads
        HomePartTest.findText(main.getWindow().getDecorView(), "重新下单").performClick();
        // The confirmation is a DialogFragment, found through the activity's fragment manager,
        // hence the cast.
        assertTrue(AppDriver.waitUntil(() -> HomePartTest.dialogText((FragmentActivity) main).contains("是否确认取消订单"), 5000));
        View confirm = HomePartTest.findText(HomePartTest.dialogView((FragmentActivity) main), "确定");
        confirm.performClick();
        // A toast reports the cancel.
        assertTrue(AppDriver.waitUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The merchant still shows while 待付款 is gone, which means the list was reloaded rather
        // than emptied.
        assertTrue(AppDriver.waitUntil(() -> !HomePartTest.shows(main, "待付款") && HomePartTest.shows(main, "贝贝乐童装(田林店)"), 15000));
    }

    @Test
    public void aConditionNarrowsTheSettledMerchants() {
        // A different fix from the first test.
        Application app = AppDriver.locatedAt(31.19, 121.43);
        TLRLoginActivity login = (TLRLoginActivity) StartPathTest.launchToFirstScreen(driver);
        Activity main = StartPathTest.login(driver, login, StartPathTest.MOBILE, StartPathTest.PASSWORD);
        assertTrue(AppDriver.waitUntil(() -> main.findViewById(R.id.select_layout) != null && main.findViewById(R.id.select_layout).isShown(), 15000));
        ((EditText) main.findViewById(R.id.search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A baseline: 9008 is listed before filtering, so its absence later shows the filter
        // narrowed the list.
        assertTrue(AppDriver.waitUntil(() -> HomePartTest.shows(main, "9008小脚丫童鞋(徐家汇店)"), 20000));
        // 筛选: no order for more than 90 days, run by an agent (代运营 是)
        main.findViewById(R.id.select_layout).performClick();
        View groups = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.select_recycler_view);
        // Measuring and laying out at a fixed 1080 by 4000 makes the RecyclerView create its rows;
        // before that it has no children for findText to search.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 4000);
        ((View) HomePartTest.findText(groups, "90天以上").getParent()).performClick();
        ((View) HomePartTest.findText((View) HomePartTest.findText(groups, "代运营").getParent(), "是").getParent()).performClick();
        // Commit applies the two chosen conditions.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.commit).performClick();
        // Passes only when 9004 shows and 9008 has gone.
        assertTrue(AppDriver.waitUntil(() -> HomePartTest.shows(main, "9004宝贝计划母婴(田林店)")
                && !HomePartTest.shows(main, "9008小脚丫童鞋(徐家汇店)"), 20000));
    }
}
