/*
 * Starts the app under Robolectric with the stub server running and drives its home part: start
 * tasks, the workbench, a CMS module page, the H5 screen with its JavaScript bridge and cookies,
 * the splash ad, the guide, back-press exit, the sales home's target card and the tabs for a role.
 * Each test begins logged out because freshInstall clears the login info, and most log in through
 * loginAs. The checks rest on visible text, on intents taken from the application's queue of
 * started activities, on toasts and dialogs, and on the stub server's request records. The static
 * helpers shows, find, findText, dialogView and dialogText search view trees depth-first, and
 * HomeMerchantTest uses them too.
 */
package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.daldenia.app.guide.activity.GuideActivity;
import com.daldenia.app.h5.AppH5Activity;
import com.daldenia.app.home.ui.activity.MainActivity;
import com.quarinex.component.h5.LocalJavaScriptInterface;
import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.splash.activity.SplashActivity;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView;
import com.quarinex.common.cms.activity.BaseCmsActivity;
import com.quarinex.common.cookie.CookieManager;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.component.util.crosssp.CrossProcessPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import privacy.PrivacyManager;
import stubs.server.HomeApi;
import stubs.server.StubServer;
import stubs.server.StubTls;

/** The home part: start tasks, workbench, merchant list, Sp homes, H5 and CMS, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomePartTest.AppWithServer.class)
public class HomePartTest {
    /**
     * The login mobile for the tests that expect the workbench, its function grid and the activity
     * list.
     */
    static final String MANAGER = "13800000004";

    /**
     * One per test instance; close() releases it after each test.
     */
    private final AppDriver driver = new AppDriver();

    /** The app, with the server started before it, so that its start tasks reach the server. */
    public static class AppWithServer extends AppContext {
        /**
         * super.onCreate runs last, so the app's own creation already finds the trust store
         * installed and the server started.
         */
        @Override
        public void onCreate() {
            StubTls.installTrustStore();
            StubServer.start();
            super.onCreate();
        }
    }

    /**
     * Repeats the application's setup and then clears the login info, so each test starts at the
     * login screen that loginAs and the other casts require.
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

    /**
     * Matches on substrings of any visible text. For example, shows(page, "设置") is also true when
     * only 常用设置 is visible, whereas findText needs the whole text.
     */
    static boolean shows(Activity activity, String text) {
        return AppDriver.visibleTexts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    /**
     * Logs in with the shared password. The assertion message is the returned activity, so a
     * failure shows which screen appeared instead of MainActivity.
     */
    private Activity loginAs(String mobile) {
        TLRLoginActivity login = (TLRLoginActivity) StartPathTest.launchToFirstScreen(driver);
        Activity main = StartPathTest.login(driver, login, mobile, StartPathTest.PASSWORD);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return main;
    }

    @Test
    public void startTasksLoadTheLaunchAndLoginConfig() {
        // No login is needed: the configuration is expected from launch alone.
        StartPathTest.launchToFirstScreen(driver);
        // Waits until the settings config is non-null and the simple-password switch reads the
        // string "false".
        assertTrue(AppDriver.waitUntil(() -> AppConfigManager.getInstance().getAppSettingConfig() != null
                && "false".equals(AppConfigManager.getInstance().getSimplePwdSwitch()), 10000));
        // The socket config must arrive inside that settings config.
        assertNotNull(AppConfigManager.getInstance().getAppSettingConfig().getSocketConfig());
    }

    @Test
    public void workbenchShowsActivitiesAndFunctionsAndRefusesAnItemWithoutPrivilege() {
        // The count is taken before login, so the later check counts only this login's requests.
        // For example, a count of 3 here must be exactly 4 afterwards.
        long before = MinePartTest.requests("tlrActivity/list.do");
        Activity main = loginAs(MANAGER);
        // the first tab is the workbench; it loads when it opens, once
        assertTrue(AppDriver.waitUntil(() -> shows(main, "十二月拓店冲刺奖") && shows(main, "本月（元）"), 20000));
        // The condition never holds, so this just waits out the 500 and its result is ignored; a
        // second, unwanted load would have time to arrive before the count is compared.
        AppDriver.waitUntil(() -> false, 500);
        // Exactly one more request means the workbench loaded once, not once per open.
        assertEquals(before + 1, MinePartTest.requests("tlrActivity/list.do"));
        // the function grid is below: scroll down to it
        ((BBSRecyclerView) main.findViewById(com.daldenia.app.workbench.R.id.bbs_recyclerView)).getRecyclerView().scrollToPosition(2);
        // 商户列表 showing means the scroll to position 2 has bound the function grid.
        assertTrue(AppDriver.waitUntil(() -> shows(main, "商户列表"), 10000));
        // 佣金结算 has no privilege: a notice instead of the page
        View refused = findText(main.getWindow().getDecorView(), "佣金结算");
        ((View) refused.getParent()).performClick();
        // The item without privilege leads to a dialog that carries the notice.
        assertTrue(AppDriver.waitUntil(() -> dialogText((FragmentActivity) main).contains("您没有权限访问该功能"), 5000));
    }

    @Test
    public void aCmsModulePageShowsTheModulesThatTheCmsListsAndOpensTheirLinks() {
        Activity main = loginAs(MANAGER);
        // Waits for the list to exist before holding a reference to it.
        assertTrue(AppDriver.waitUntil(() -> main.findViewById(com.daldenia.app.workbench.R.id.bbs_recyclerView) != null, 10000));
        BBSRecyclerView list = main.findViewById(com.daldenia.app.workbench.R.id.bbs_recyclerView);
        assertTrue(AppDriver.waitUntil(() -> shows(main, "十二月拓店冲刺奖") && shows(main, "本月（元）"), 20000));
        // Position 2 brings the module entrance into the bound rows.
        list.getRecyclerView().scrollToPosition(2);
        assertTrue(AppDriver.waitUntil(() -> shows(main, "活动专区"), 15000));
        ((View) findText(main.getWindow().getDecorView(), "活动专区").getParent()).performClick();
        Activity page = driver.followNext(5000);
        // The message names whatever activity came up if it is not the CMS page.
        assertTrue(String.valueOf(page), page instanceof BaseCmsActivity);
        // All four module titles must show before an item is tapped.
        assertTrue(AppDriver.waitUntil(() -> shows(page, "门店活动专区") && shows(page, "营销工具")
                && shows(page, "常用设置") && shows(page, "门店助手"), 10000));
        ((View) findText(page.getWindow().getDecorView(), "设置").getParent()).performClick();
        // The intent is only recorded by the shadow, not launched, so the check is on its target
        // class alone.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.daldenia.app.mine.ui.activity.TLRSettingActivity", next.getComponent().getClassName());
    }

    @Test
    public void anH5PageLoadsInTheAppAndItsBridgeAndCmdLinksWork() {
        Activity main = loginAs(MANAGER);
        assertTrue(AppDriver.waitUntil(() -> shows(main, "全部"), 20000));
        // "全部" opens the activity list page: the H5 screen, found by its action
        ((View) findText(main.getWindow().getDecorView(), "全部").getParent()).performClick();
        // The intent carries an action rather than a component, so it is matched by action and
        // then given a class before it is built.
        Intent h5 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.daldenia.app.action.ACTION_H5", h5.getAction());
        // The screen is created and started but not resumed; resume waits until the URL is
        // confirmed loaded.
        org.robolectric.android.controller.ActivityController<AppH5Activity> screen =
                org.robolectric.Robolectric.buildActivity(AppH5Activity.class, h5.setClass(main, AppH5Activity.class)).create().start();
        // The first WebView in depth-first order of the screen's view tree.
        WebView web = find(screen.get().getWindow().getDecorView(), WebView.class);
        // String.valueOf turns a null last URL into "null", so polling before anything loads does
        // not throw.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("incentive/list"), 10000));
        screen.resume();
        // nothing asked for a permission, so no dialog covers the page
        assertEquals("", dialogText(screen.get()));
        // the page calls the bridge to dial a number
        LocalJavaScriptInterface bridge = (LocalJavaScriptInterface) shadowOf(web).getJavascriptInterface("localjs");
        // The JSON names the target "self", the method kwCallPhone and one string parameter phone.
        // The test expects a dial intent for that number as the result.
        bridge.invokeMethod("{\"targetClass\":\"self\",\"methodName\":\"kwCallPhone\",\"methodArgsTypes\":\"t,b\","
                + "\"parm\":[{\"parmKey\":\"phone\",\"parmValue\":\"13900000011\",\"parmClass\":\"s\"}]}");
        // A one-element array lets the lambda store the intent, because a lambda may only capture
        // effectively final locals.
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the first non-null intent the queue yields.
        assertTrue(AppDriver.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        Intent dial = started[0];
        // A dial intent, which only opens the dialer with the number, not a call intent.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000011", dial.getDataString());
        // a page may name the store pages' handler as the target: it sets a cookie for the pages
        bridge.invokeMethod("{\"targetClass\":\"com.quarinex.lsgc.ui.h5.handler.LSBaseJsHandler\",\"methodName\":\"updateCookie\","
                + "\"methodArgsTypes\":\"c,b\",\"parm\":[{\"parmKey\":\"key\",\"parmValue\":\"ls_store\",\"parmClass\":\"s\"},"
                + "{\"parmKey\":\"value\",\"parmValue\":\"9101\",\"parmClass\":\"s\"}]}");
        // The cookie is expected in the app's own CookieManager, not in the webkit one.
        assertTrue(AppDriver.waitUntil(() -> "9101".equals(CookieManager.getInstance().getCookies().get("ls_store")), 5000));
        // a cmd= link inside the page opens the native screen
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://app.store.example?cmd=setpage");
        // The real WebViewClient decides on the cmd=setpage link, and it starts the settings
        // screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.daldenia.app.mine.ui.activity.TLRSettingActivity", next.getComponent().getClassName());
        // The controller was built by hand here, so the test takes it down through pause, stop and
        // destroy in that order.
        screen.pause().stop().destroy();
    }

    @Test
    public void anH5PageGetsTheLocationOnlyWhenThePersonAllowsIt() {
        // The page address is passed in the key_web_url extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppH5Activity.class)
                .putExtra("key_web_url", "https://app.store.example/h5/index.html");
        AppH5Activity screen = driver.launch(AppH5Activity.class, intent);
        WebView web = find(screen.getWindow().getDecorView(), WebView.class);
        // A null element means the callback has not been answered yet.
        Boolean[] allowed = new Boolean[1];
        // The chrome client gets the prompt with a callback that records the allow flag.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://app.store.example",
                (origin, allow, retain) -> allowed[0] = allow);
        // The prompt alone answers nothing; the client waits for the person's choice.
        assertEquals(null, allowed[0]);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button is pressed, the callback must receive true.
        assertTrue(AppDriver.waitUntil(() -> Boolean.TRUE.equals(allowed[0]), 2000));
    }

    @Test
    public void aCookieThatAPageSetsGoesWithTheNextPageTheAppOpens() {
        AppH5Activity first = driver.launch(AppH5Activity.class, new Intent(RuntimeEnvironment.getApplication(), AppH5Activity.class)
                .putExtra("key_web_url", "https://app.store.example/h5/index.html"));
        // The bridge is registered under the name localjs on the first page's WebView.
        LocalJavaScriptInterface bridge = (LocalJavaScriptInterface) shadowOf(find(first.getWindow().getDecorView(), WebView.class))
                .getJavascriptInterface("localjs");
        bridge.invokeMethod("{\"targetClass\":\"com.quarinex.lsgc.ui.h5.handler.LSBaseJsHandler\",\"methodName\":\"updateCookie\","
                + "\"methodArgsTypes\":\"c,b\",\"parm\":[{\"parmKey\":\"key\",\"parmValue\":\"ls_shop\",\"parmClass\":\"s\"},"
                + "{\"parmKey\":\"value\",\"parmValue\":\"9102\",\"parmClass\":\"s\"}]}");
        // Only after the app holds ls_shop=9102 is the next page opened.
        assertTrue(AppDriver.waitUntil(() -> "9102".equals(CookieManager.getInstance().getCookies().get("ls_shop")), 5000));
        // the next page opens in a fresh web view: the app's cookies are written for its host before it loads
        String next = "https://app.store.example/h5/settle.html";
        // A second screen for the next URL, with a fresh web view.
        driver.launch(AppH5Activity.class, new Intent(RuntimeEnvironment.getApplication(), AppH5Activity.class).putExtra("key_web_url", next));
        // The check uses Android's webkit CookieManager; String.valueOf turns a missing cookie
        // into "null", so the assertion fails instead of throwing.
        assertTrue(String.valueOf(android.webkit.CookieManager.getInstance().getCookie(next)).contains("ls_shop=9102"));
    }

    @Test
    public void theSplashShowsThePublishedAdWithItsCountdownAndATapOpensItsRoute() {
        // Publishing the ad changes the stub server's state, so the finally block withdraws it
        // even when an assertion fails, and later tests do not see it.
        HomeApi cms = StubServer.start().api().part(HomeApi.class);
        cms.publishAd(true);
        try {
            // a later start: the privacy terms were agreed to before
            CrossProcessPrefs.putBoolean(RuntimeEnvironment.getApplication(), PrivacyManager.KEY_AGREED, true);
            // A launcher-style start with ACTION_MAIN.
            SplashActivity splash = driver.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
            // The countdown must read one digit from 1 to 5 followed by S, such as "3S"; "0S" or
            // "10S" fail the match.
            assertTrue(AppDriver.waitUntil(() -> splash.ivAd.getVisibility() == View.VISIBLE
                    && splash.layoutSkip.getVisibility() == View.VISIBLE
                    && String.valueOf(splash.tvSecond.getText()).matches("[1-5]S"), 10000));
            splash.ivAd.performClick();
            // the ad's page, and (not logged in) the login screen
            Intent first = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The click starts two activities in an order the test does not rely on, so both are
            // taken from the queue.
            Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // If the first is the CMS page, the ad is the first and login is the second; otherwise
            // they are the other way round.
            Intent ad = BaseCmsActivity.class.getName().equals(first.getComponent().getClassName()) ? first : second;
            // The ad's route is carried in the pageId extra.
            assertEquals("module_1001", ad.getStringExtra("pageId"));
            assertEquals(TLRLoginActivity.class.getName(), (ad == first ? second : first).getComponent().getClassName());
            // The splash finishes itself after the tap.
            assertTrue(splash.isFinishing());
        } finally {
            cms.publishAd(false);
        }
    }

    @Test
    public void theGuideEndsOnTheMainScreen() {
        // Logged in before the guide opens; its last page is expected to lead to MainActivity.
        loginAs(StartPathTest.MOBILE);
        Activity guide = driver.launch(GuideActivity.class, new Intent().putExtra("cmd", "guide"));
        ViewPager pages = guide.findViewById(R.id.vp_image);
        // Three pages, so index 2 set next is the last one.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        // The start button's text comes from the string resource, so the test follows the resource
        // rather than a literal.
        assertTrue(AppDriver.waitUntil(() -> shows(guide, guide.getString(R.string.start_guide_start)), 5000));
        findText(guide.getWindow().getDecorView(), guide.getString(R.string.start_guide_start)).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The guide finishes as the main screen starts.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void backReturnsToTheFirstTabThenNeedsASecondPressToExit() {
        Activity main = loginAs(StartPathTest.MOBILE);
        ViewGroup bar = main.findViewById(R.id.bottom_bar_new);
        // This account gets two tabs; the wait lets the bar build them.
        assertTrue(AppDriver.waitUntil(() -> bar.getChildCount() == 2, 15000));
        bar.getChildAt(1).performClick();
        // A pause that lets the second tab open; the result is ignored.
        AppDriver.waitUntil(() -> false, 500);
        // The first press, from the second tab, returns to the first tab without a toast.
        main.onBackPressed();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The second press, now on the first tab, only warns.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A third press right after the warning finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theSalesHomeShowsTheCmsPageWithTheTargetCardAndToolGrid() {
        // This account gets the sales home.
        Activity main = loginAs("13800000003");
        assertTrue(AppDriver.waitUntil(() -> shows(main, "员工目标") && shows(main, "销售工具") && shows(main, "客户管理"), 20000));
        // the target card asks for this month's figures
        String month = new java.text.SimpleDateFormat("yyyyMM", java.util.Locale.ROOT).format(new java.util.Date());
        // The month is formatted as yyyyMM in the ROOT locale, and a request to
        // queryEmployeeTargetReachSum must carry it in its body.
        assertTrue(StubServer.start().requests().stream().anyMatch(r -> r.path.endsWith("queryEmployeeTargetReachSum")
                && String.valueOf(r.body).contains(month)));
        // 查看更多 and the tool 目标达成 open the target detail page
        for (String link : new String[]{"查看更多", "目标达成"}) {
            View view = findText(main.getWindow().getDecorView(), link);
            // performClick returns false on a view without a click listener, so the loop climbs
            // until a parent handles the tap.
            while (!view.performClick()) {
                view = (View) view.getParent(); // the row takes the tap
            }
            // Each link must have started the H5 screen; the assertion message names the link that
            // failed.
            Intent h5 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(link, h5.getStringExtra("key_web_url").endsWith("/m/lsgc/agentOperation/marketing/target/targetDetail"));
        }
    }

    @Test
    public void theTargetCardSwitchesBetweenThisAndLastMonth() {
        Activity main = loginAs("13800000003");
        // The card opens on this month, so it offers 上月 and not 本月.
        assertTrue(AppDriver.waitUntil(() -> shows(main, "员工目标") && shows(main, "上月"), 20000));
        assertFalse(shows(main, "本月"));
        findText(main.getWindow().getDecorView(), "上月").performClick();
        java.util.Calendar last = java.util.Calendar.getInstance();
        // Calendar rolls the year back as well, so in January lastMonth is December of the year
        // before.
        last.add(java.util.Calendar.MONTH, -1);
        String lastMonth = new java.text.SimpleDateFormat("yyyyMM", java.util.Locale.ROOT).format(last.getTime());
        // last month's figures are asked for, and the card now offers this month
        assertTrue(AppDriver.waitUntil(() -> shows(main, "本月") && !shows(main, "上月"), 10000));
        // Proves the switch asked the server for last month's figures, not only changed the label.
        assertTrue(StubServer.start().requests().stream().anyMatch(r -> r.path.endsWith("queryEmployeeTargetReachSum")
                && String.valueOf(r.body).contains(lastMonth)));
    }

    @Test
    public void aRoleWithoutTabsGetsTheMineTabAlone() {
        // the server holds no tabs for this user's role (tlr_trainee)
        Activity main = loginAs("13800000005");
        // This role gets a bar with a single child, the 我的 tab.
        ViewGroup bar = main.findViewById(R.id.bottom_bar_new);
        assertTrue(AppDriver.waitUntil(() -> bar.getChildCount() == 1 && shows(main, "我的"), 15000));
    }

    /**
     * For each top-level fragment, its child fragments are checked before the fragment itself. The
     * first DialogFragment with a live dialog wins, and its window's decor view is returned. Only
     * these two levels are searched, and null means no dialog is showing.
     */
    static View dialogView(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof DialogFragment && ((DialogFragment) child).getDialog() != null) {
                    return ((DialogFragment) child).getDialog().getWindow().getDecorView();
                }
            }
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    /**
     * Pre-order depth-first search: the root itself is checked first, then each child subtree in
     * index order. It returns the first match, or null if there is none.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches only when the whole text is equal; contentEquals compares against any CharSequence,
     * such as spanned text. Subclasses of TextView like Button also match, and the first match in
     * pre-order wins.
     */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns an empty string when no dialog is showing, so callers' contains checks fail quietly.
     * Texts are joined without separators, so a match may span two views.
     */
    static String dialogText(FragmentActivity activity) {
        View root = dialogView(activity);
        return root == null ? "" : String.join("", AppDriver.visibleTexts(root));
    }
}
