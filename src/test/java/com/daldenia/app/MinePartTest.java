/*
 * Tests the logged-in "mine" tab and the screens it leads to: settings, log out, the password
 * change, update prompts and downloads, the order-app QR code, and a tapped push message.
 * startServer clears the stored login info before each test, so loginToMain expects the login
 * screen first and logs in through StartPathTest. myPage then switches the bottom bar to its
 * second tab and waits until that fragment's list shows. Server-side effects are counted with
 * requests, which filters the server's recorded requests by path ending and body text. Toasts are
 * read with toastAfter, which resets the toast record before the action.
 */
package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.daldenia.app.home.ui.activity.MainActivity;
import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.login.ui.activity.TLRModifyPsdActivity;
import com.daldenia.app.mine.ui.activity.TLROrderAppActivity;
import com.daldenia.app.mine.ui.activity.TLRSettingActivity;
import com.daldenia.app.mine.ui.fragment.TLRMineFragment;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.update.UpdateManager;
import com.quarinex.kidpush.activity.KMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stubs.server.StubServer;
import stubs.server.StubTls;

/** My page, log out, settings, the order-app QR, the update and a pushed message's tap. */
@RunWith(RobolectricTestRunner.class)
public class MinePartTest {
    /**
     * JUnit makes a new test instance for every test method, so every test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void startServer() {
        StubTls.installTrustStore();
        StubServer.start();
        // With no saved login, the first screen is expected to be TLRLoginActivity, which the cast
        // in loginToMain relies on.
        AppConfigManager.getInstance().clearLoginInfo();
    }

    @After
    public void close() {
        driver.close();
    }

    /**
     * Fails the test unless logging in with the shared password leads to MainActivity.
     */
    private MainActivity loginToMain(String mobile) {
        TLRLoginActivity login = (TLRLoginActivity) StartPathTest.launchToFirstScreen(driver);
        Activity main = StartPathTest.login(driver, login, mobile, StartPathTest.PASSWORD);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** Logs in and opens the "我的" tab; its list loaded. */
    private TLRMineFragment myPage(String mobile) {
        MainActivity main = loginToMain(mobile);
        ViewGroup bar = main.findViewById(R.id.bottom_bar_new);
        // The bar must end up with exactly two tabs; child index 1 is the second one, the mine
        // tab.
        assertTrue(AppDriver.waitUntil(() -> bar.getChildCount() == 2, 15000));
        bar.getChildAt(1).performClick();
        TLRMineFragment[] mine = new TLRMineFragment[1];
        // The one-element array lets the lambda keep the fragment it found. The wait needs the
        // fragment, its view, and the settings row among the visible texts, which means the list
        // has loaded.
        assertTrue(AppDriver.waitUntil(() -> (mine[0] = find(main.getSupportFragmentManager().getFragments())) != null
                && mine[0].getView() != null && AppDriver.visibleTexts(mine[0].getView()).contains("设置"), 15000));
        return mine[0];
    }

    /**
     * Returns the first TLRMineFragment in the list, or null if there is none.
     */
    private static TLRMineFragment find(java.util.List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof TLRMineFragment) {
                return (TLRMineFragment) fragment;
            }
        }
        return null;
    }

    /** How many requests the stand-in has had whose path ends so. */
    static long requests(String pathEnd) {
        return requests(pathEnd, "");
    }

    /** How many requests the stand-in has had whose path ends so and whose body holds the text. */
    static long requests(String pathEnd, String inBody) {
        // String.valueOf turns a null body into the text "null", so contains never throws. The
        // counts grow over a run, so tests compare a count taken before an action with one taken
        // after it.
        return StubServer.start().requests().stream()
                .filter(r -> r.path.endsWith(pathEnd) && String.valueOf(r.body).contains(inBody)).count();
    }

    /**
     * Resetting first means a toast left over from an earlier step is never returned. If no toast
     * appears within 10 s, null is returned and the caller's assertEquals fails.
     */
    private static String toastAfter(Runnable tap) {
        ShadowToast.reset();
        tap.run();
        AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void myPageShowsTheUserAndTheServersFunctions() {
        TLRMineFragment mine = myPage(StartPathTest.MOBILE);
        java.util.List<String> texts = AppDriver.visibleTexts(mine.getView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("示例零售有限公司",
                "王小明          13800000001", "设置", "订货下载", "业绩报表", "退出登录")));
        // Takes the count before a pull-to-refresh. onRefresh must then cause exactly one more
        // tab-resources request within 10 s.
        long loads = requests("userResource/getTabRes.do");
        ((BBSRecyclerView) mine.getView().findViewById(R.id.bbs_recyclerView)).onRefresh();
        assertTrue(AppDriver.waitUntil(() -> requests("userResource/getTabRes.do") == loads + 1, 10000));
        // an item without the privilege is refused, one with it opens its link
        LoginPartTest.tapText(mine.getView(), "业绩报表");
        assertNotNull(LoginPartTest.dialogOf(mine.getActivity(), "您没有权限访问该功能哦  ，可以向相关管理员申请权限"));
        // The settings row must open TLRSettingActivity within 5 s.
        LoginPartTest.tapText(mine.getView(), "设置");
        assertTrue(driver.followNext(5000) instanceof TLRSettingActivity);
    }

    /**
     * Taps the log-out row, then confirms in the dialog that asks about it.
     */
    private void logOut(TLRMineFragment mine) {
        LoginPartTest.tapText(mine.getView(), "退出登录");
        DialogFragment confirm = LoginPartTest.dialogOf(mine.getActivity(), "确定退出账号吗?");
        LoginPartTest.tapText(confirm.getDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void loggingOutEndsTheSessionAndReturnsToLogin() {
        TLRMineFragment mine = myPage(StartPathTest.MOBILE);
        // Logging out must send exactly one more logout request and leave no server session for
        // this mobile. It must also clear the stored user id and return to the login screen.
        long logouts = requests("pwd/logout.do");
        logOut(mine);
        assertTrue(driver.followNext(10000) instanceof TLRLoginActivity);
        assertEquals(logouts + 1, requests("pwd/logout.do"));
        assertTrue(StubServer.start().api().sessions().stream()
                .noneMatch(s -> StartPathTest.MOBILE.equals(s.user.get("mobile").getAsString())));
        assertNull(AppConfigManager.getInstance().getLsLoginInfoModel().getUserId());
    }

    @Test
    public void loggingOutReturnsToLoginWhenTheRequestFails() {
        TLRMineFragment mine = myPage(StartPathTest.MOBILE);
        // With the server stopped the logout request fails, yet the app must still reach the login
        // screen and clear the user id. The wait allows 15 s for the failure to come back.
        StubServer.start().stop();
        logOut(mine);
        assertTrue(driver.followNext(15000) instanceof TLRLoginActivity);
        assertNull(AppConfigManager.getInstance().getLsLoginInfoModel().getUserId());
    }

    @Test
    public void settingsClearTheCacheAndChangeThePassword() {
        // Uses its own account, 13800000008, whose password this test changes and then uses again
        // to log in.
        TLRMineFragment mine = myPage("13800000008");
        LoginPartTest.tapText(mine.getView(), "设置");
        TLRSettingActivity settings = (TLRSettingActivity) driver.followNext(5000);
        settings.findViewById(R.id.rl_clear_cache).performClick();
        DialogFragment confirm = LoginPartTest.dialogOf(settings, "是否清除缓存?");
        // The confirm tap runs inside toastAfter, so only the toast that this tap causes is read.
        assertEquals("清除缓存成功", toastAfter(() -> LoginPartTest.tapText(confirm.getDialog().getWindow().getDecorView(), "确定")));
        settings.findViewById(R.id.rl_modify_psd).performClick();
        TLRModifyPsdActivity modify = (TLRModifyPsdActivity) driver.followNext(5000);
        ((EditText) modify.findViewById(R.id.et_old_psd)).setText("Wrong@2026");
        ((EditText) modify.findViewById(R.id.et_new_psd)).setText("Store@2027");
        ((EditText) modify.findViewById(R.id.et_confirm_psd)).setText("Store@2027");
        // A wrong old password is refused with its toast first. The new and confirm fields keep
        // their values for the second try.
        assertEquals("原密码错误", toastAfter(() -> modify.findViewById(R.id.btn_confirm).performClick()));
        ((EditText) modify.findViewById(R.id.et_old_psd)).setText(StartPathTest.PASSWORD);
        assertEquals("密码修改成功", toastAfter(() -> modify.findViewById(R.id.btn_confirm).performClick()));
        // RESULT_OK on the modify screen marks the change as done.
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        // the new password logs in (the agreement stays ticked from the first login); the same
        // account again, so the login screen closes onto the main screen below it
        TLRLoginActivity login = driver.launch(TLRLoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_input_user_name)).setText("13800000008");
        ((EditText) login.findViewById(R.id.et_psd)).setText("Store@2027");
        // The login uses the new password, which must log in.
        login.findViewById(R.id.btn_confirm).performClick();
        // Success here means the login screen finishes within 15 s; the stored mobile then shows
        // whose session is open.
        assertTrue(AppDriver.waitUntil(login::isFinishing, 15000));
        assertEquals("13800000008", AppConfigManager.getInstance().getLsLoginInfoModel().getMobile());
    }

    @Test
    public void theVersionRowChecksForAnUpdateForcedOrNot() {
        TLRMineFragment mine = myPage(StartPathTest.MOBILE);
        LoginPartTest.tapText(mine.getView(), "设置");
        TLRSettingActivity settings = (TLRSettingActivity) driver.followNext(5000);
        // installed below the server's vcforce: a forced update, no way out, progress in the dialog
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's mutable package info lets the test change the installed versionCode
        // between the two taps, first to 0 and later to 2.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(0);
        settings.findViewById(R.id.ll_version).performClick();
        DialogFragment forced = LoginPartTest.dialogOf(settings, "1.1.0 版本更新：\n1. 我的页面功能优化\n2. 修复已知问题");
        // The forced dialog hides its cancel button. Pressing OK shows the progress bar inside the
        // dialog.
        assertEquals(View.GONE, forced.getDialog().findViewById(R.id.cancel_btn).getVisibility());
        forced.getDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals(View.VISIBLE, forced.getDialog().findViewById(R.id.progress_bar).getVisibility());
        // Exactly one service is started, carrying the download-start action; the next poll
        // returns null.
        assertEquals("quarinex.update.DWONLOAD_START", shadowOf(app).getNextStartedService().getAction());
        assertNull(shadowOf(app).getNextStartedService());
        // installed as the server's version: nothing newer
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(2);
        assertEquals("当前已是最新版本", toastAfter(() -> settings.findViewById(R.id.ll_version).performClick()));
    }

    @Test
    public void theUpdatePromptAfterMainOpensDownloadsAndInstalls() {
        MainActivity main = loginToMain(StartPathTest.MOBILE);
        // Advances the main looper 1.5 s, so posted work that falls due in that time, including
        // the update prompt, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        DialogFragment prompt = LoginPartTest.dialogOf(main, "1.1.0 版本更新：\n1. 我的页面功能优化\n2. 修复已知问题");
        assertNotNull(prompt);
        prompt.getDialog().findViewById(R.id.ok_btn).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // Two services are queued in this order: start first, then notification.
        Intent start = shadowOf(app).getNextStartedService();
        Intent notify = shadowOf(app).getNextStartedService();
        assertEquals("quarinex.update.DWONLOAD_START", start.getAction());
        assertEquals("quarinex.update.DWONLOAD_NOTIFICATION", notify.getAction());
        // Builds and creates the download service with Robolectric, then feeds it the notification
        // intent first and the start intent second, with start ids 1 and 2.
        Service download = Robolectric.buildService(com.quarinex.common.update.DownloadService.class, start).create().get();
        download.onStartCommand(notify, 0, 1);
        download.onStartCommand(start, 0, 2);
        Intent[] install = new Intent[1];
        // Polls up to 20 s for the install activity. It must be an ACTION_VIEW typed as a package
        // archive, and the saved APK must exceed 96 * 1024 = 98304 bytes.
        assertTrue(AppDriver.waitUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null, 20000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(app.getExternalFilesDir("apk"), "acme_mall_1.1.0.apk");
        assertTrue(apk.length() > 96 * 1024);
    }

    @Test
    public void aFailedUpdateDownloadLeavesANotificationThatCanBeSwipedAway() {
        MainActivity main = loginToMain(StartPathTest.MOBILE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        LoginPartTest.dialogOf(main, "1.1.0 版本更新：\n1. 我的页面功能优化\n2. 修复已知问题").getDialog().findViewById(R.id.ok_btn).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = shadowOf(app).getNextStartedService();
        Intent notify = shadowOf(app).getNextStartedService();
        // The download and notification service intents are taken first and replayed in the same
        // order as in the test above, so only the server's state differs.
        StubServer.start().stop(); // the download fails
        Service download = Robolectric.buildService(com.quarinex.common.update.DownloadService.class, start).create().get();
        download.onStartCommand(notify, 0, 1);
        download.onStartCommand(start, 0, 2);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 must come to show the download-failed text within 20 s.
        assertTrue(AppDriver.waitUntil(() -> shadowOf(notifications).getNotification(1) != null && "下载失败, 请检查网络".equals(
                shadowOf(shadowOf(notifications).getNotification(1)).getContentText()), 20000));
        // flags & FLAG_ONGOING_EVENT is 0 only when that bit is clear, and a notification without
        // it can be swiped away.
        assertEquals(0, shadowOf(notifications).getNotification(1).flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void aCancelledSilentPromptStaysAwayUntilTheNextLaunch() {
        MainActivity main = loginToMain(StartPathTest.MOBILE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        String desc = "1.1.0 版本更新：\n1. 我的页面功能优化\n2. 修复已知问题";
        DialogFragment prompt = LoginPartTest.dialogOf(main, desc);
        // Cancels the prompt and idles so its effects run, then asks for an update check again in
        // the same launch.
        prompt.getDialog().findViewById(R.id.cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UpdateManager.checkUpdateIfAllowed(main);
        shadowOf(Looper.getMainLooper()).idle();
        // No update dialog may be found, and canShowDialog must read false after the cancel.
        assertNull(UpdateManager.findUpdateDialog(main));
        assertFalse(UpdateManager.canShowDialog);
    }

    @Test
    public void theOrderAppPageShowsTheDownloadLinksQrCode() throws Exception {
        TLRMineFragment mine = myPage(StartPathTest.MOBILE);
        LoginPartTest.tapText(mine.getView(), "订货下载");
        TLROrderAppActivity page = (TLROrderAppActivity) driver.followNext(5000);
        ImageView qr = page.findViewById(R.id.img_qr);
        // Waits until the image holds a bitmap, which must be 600 pixels wide.
        assertTrue(AppDriver.waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable, 10000));
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        assertEquals(600, bitmap.getWidth());
        // Reads all 600 * 600 = 360000 pixels row by row with stride 600. The height is taken to
        // be 600 too, since only the width is asserted.
        int[] pixels = new int[600 * 600];
        bitmap.getPixels(pixels, 0, 600, 0, 0, 600, 600);
        // ZXing decodes the pixels and throws when no code is found, so a missing or unreadable QR
        // code fails the test.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(600, 600, pixels)))).getText();
        assertEquals("http://app.shop.example/m/lsgc/common/download", text);
    }

    @Test
    public void aTappedPushNotificationOpensItsLink() {
        loginToMain(StartPathTest.MOBILE);
        // The extra holds JSON with a title, a pushContent and a link whose cmd query names the
        // page to open.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), KMessageActivity.class);
        tap.putExtra("key_push_content", "{\"title\":\"通知\",\"pushContent\":\"请查看设置\",\"link\":\"https://app.store.example?cmd=setpage\"}");
        KMessageActivity message = driver.launch(KMessageActivity.class, tap);
        // KMessageActivity finishes right after it starts, and the activity it hands off to must
        // be the settings screen.
        assertTrue(message.isFinishing());
        assertTrue(driver.followNext(5000) instanceof TLRSettingActivity);
    }
}
