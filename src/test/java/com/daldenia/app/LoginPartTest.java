/*
 * Robolectric tests that drive the login screens against a stub HTTPS server and check their
 * toasts, dialogs and screen changes. Each test starts on the login screen reached through
 * StartPathTest's launch path, or launches the forgotten-password or change-password screen
 * directly. It then types into fields by id, taps buttons and reads the latest toast through
 * ShadowToast. Before each test the stub trust store is installed, the stub server started and
 * saved login info cleared; the driver is closed afterwards. Helpers search fragment managers for
 * a showing dialog by its text and walk view trees to tap a text's clickable ancestor.
 */
package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.app.home.ui.activity.MainActivity;
import com.daldenia.app.login.ui.activity.SelectPlatformNumActivity;
import com.daldenia.app.login.ui.activity.TLRForgetPsdActivity;
import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.login.ui.activity.TLRModifyPsdActivity;
import com.quarinex.common.function.AppConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.LoginApi;
import stubs.server.StubServer;
import stubs.server.StubTls;

/** Login beyond the start path: the input rules, platform choice, password dialogs, forgotten and changed passwords. */
@RunWith(RobolectricTestRunner.class)
public class LoginPartTest {
    /**
     * Shared with StartPathTest, so accounts that log in there log in here with the same password.
     */
    static final String PASSWORD = StartPathTest.PASSWORD;

    private final AppDriver driver = new AppDriver();

    @Before
    public void startServer() {
        StubTls.installTrustStore();
        StubServer.start();
        // Cleared so a login saved by an earlier test does not carry into this one.
        AppConfigManager.getInstance().clearLoginInfo();
    }

    @After
    public void close() {
        driver.close();
    }

    private TLRLoginActivity loginScreen() {
        // The cast assumes the first screen is the login screen; any other screen fails the test
        // with a ClassCastException.
        return (TLRLoginActivity) StartPathTest.launchToFirstScreen(driver);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String tapForToast(Activity screen, int id) {
        // Reset first so the wait below only sees a toast raised by this tap; a leftover toast
        // with the same text would otherwise pass at once.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        // The wait's result is ignored: if no toast comes within 10000 ms, null is returned and
        // the caller's assertEquals fails with the expected text.
        AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        return ShadowToast.getTextOfLatestToast();
    }

    private static long loginRequests() {
        // Counts the requests the stub server has received on the password-login path, through
        // MinePartTest's helper.
        return MinePartTest.requests("login/pwdLogin.do");
    }

    /** The dialog fragment of the screen that shows the text (waits for it); null if none comes. */
    static DialogFragment dialogOf(FragmentActivity screen, String text) {
        // A one-element array lets the lambda store the match, since a lambda may only capture
        // effectively final locals.
        DialogFragment[] found = new DialogFragment[1];
        // The search runs again on every poll because the dialog can be added after the click
        // returns; after 10 s with no match, found[0] stays null.
        AppDriver.waitUntil(() -> (found[0] = findDialog(screen.getSupportFragmentManager().getFragments(), text)) != null, 10000);
        return found[0];
    }

    private static DialogFragment findDialog(java.util.List<Fragment> fragments, String text) {
        for (Fragment fragment : fragments) {
            // A match must be a dialog fragment whose window is showing and whose visible texts
            // contain the exact string, so a dismissed dialog still held by the manager is
            // skipped.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing() && textsOf((DialogFragment) fragment).contains(text)) {
                return (DialogFragment) fragment;
            }
            // Only added fragments have their child managers searched; the search is depth-first,
            // so the first match in list order wins.
            DialogFragment child = fragment.isAdded() ? findDialog(fragment.getChildFragmentManager().getFragments(), text) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The texts a dialog fragment's window shows. */
    static java.util.List<String> textsOf(DialogFragment dialog) {
        // Assumes the dialog exists, as it does for fragments returned by dialogOf.
        return AppDriver.visibleTexts(dialog.getDialog().getWindow().getDecorView());
    }

    /** Taps the view that shows the text, or the row holding it (a dialog's button, a list row). */
    static void tapText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text + " in " + AppDriver.visibleTexts(root), view);
        // Climbs from the matched TextView to the first clickable ancestor, such as a button
        // container or a list row; if none is clickable, the topmost View gets the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View withText(View view, String text) {
        // Compares the trimmed text exactly, so a view showing only part of the wanted text does
        // not match; views are checked in pre-order and the first hit is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theLoginRulesGiveTheirMessagesAndSendNothing() {
        TLRLoginActivity login = loginScreen();
        // Baseline taken so the last assertion proves that none of the rejected taps reached the
        // server.
        long before = loginRequests();
        type(login, R.id.et_input_user_name, StartPathTest.MOBILE);
        type(login, R.id.et_psd, PASSWORD);
        // the agreement unticked: the box shakes
        ShadowToast.reset();
        // Clicked directly rather than through tapForToast so the shake animation can be checked
        // right after the click.
        login.findViewById(R.id.btn_confirm).performClick();
        assertNotNull(login.findViewById(R.id.ll_shake).getAnimation());
        assertTrue(AppDriver.waitUntil(() -> "请勾选同意后再进行登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Ticks the agreement so the cases below reach the field checks.
        login.findViewById(R.id.ck_protocol_agree).performClick();
        // Each row is mobile, password and expected toast: "1380000000" has only 10 digits, and
        // "23800000001" has 11 digits but starts with 2; both give the wrong-number message.
        String[][] cases = {{"", PASSWORD, "请输入手机号"}, {StartPathTest.MOBILE, "", "请输入密码"},
                {"1380000000", PASSWORD, "请输入正确手机号"}, {"23800000001", PASSWORD, "请输入正确手机号"}};
        for (String[] c : cases) {
            type(login, R.id.et_input_user_name, c[0]);
            type(login, R.id.et_psd, c[1]);
            assertEquals(c[2], tapForToast(login, R.id.btn_confirm));
        }
        // An unchanged count shows that every rejection was decided on the device.
        assertEquals(before, loginRequests());
    }

    @Test
    public void theChosenPlatformLogsInAndAnExpiredPasswordMustBeChanged() {
        TLRLoginActivity login = loginScreen();
        // This account is linked to two platforms, so logging in lands on the platform chooser
        // instead of the main screen.
        SelectPlatformNumActivity choose = (SelectPlatformNumActivity) StartPathTest.login(driver, login, "13800000002", PASSWORD);
        RecyclerView list = choose.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("您的账号关联了2个租户，请选择要登录的租户", ((TextView) choose.findViewById(R.id.tv_tips)).getText().toString());
        // The first platform, 8001, is preselected; tapping the row at index 1 and confirming
        // should log into 8002, which the server check below confirms.
        assertEquals("8001", choose.selectedPlatform.getPlatformNum());
        list.getChildAt(1).performClick();
        choose.findViewById(R.id.tv_confirm_login).performClick();
        // Hands the chooser's result code and intent to the login screen by hand, as the system
        // would when the chooser finishes.
        shadowOf(login).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // the user's password is older than the policy allows: the dialog can't be left
        DialogFragment dialog = dialogOf(login, "尊敬的用户，您的账号密码已过期，请及时修改密码！");
        assertNotNull(dialog);
        assertFalse(dialog.isCancelable());
        // Reads the stub server's sessions to confirm that one was opened for platform 8002, the
        // row tapped above.
        assertTrue(StubServer.start().api().sessions().stream()
                .anyMatch(s -> "8002".equals(s.account.get("platformNum").getAsString())));
        tapText(dialog.getDialog().getWindow().getDecorView(), "去修改");
        // The dialog's change button must open the change-password screen within 5 s.
        assertTrue(driver.followNext(5000) instanceof TLRModifyPsdActivity);
    }

    @Test
    public void aWeakPasswordMayBeKeptForNow() {
        TLRLoginActivity login = loginScreen();
        login.findViewById(R.id.ck_protocol_agree).performClick();
        type(login, R.id.et_input_user_name, "13800000007");
        // This account and password make the server send the low-security warning instead of a
        // plain success.
        type(login, R.id.et_psd, "Store12");
        login.findViewById(R.id.btn_confirm).performClick();
        DialogFragment dialog = dialogOf(login, "尊敬的用户，您的账号安全级别过低，请及时修改密码！");
        // Unlike the expired-password dialog, this one can be dismissed, and its later button
        // continues to the main screen.
        assertTrue(dialog.isCancelable());
        tapText(dialog.getDialog().getWindow().getDecorView(), "暂不修改");
        assertTrue(driver.followNext(15000) instanceof MainActivity);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        TLRLoginActivity login = loginScreen();
        login.findViewById(R.id.tv_forget_psd).performClick();
        TLRForgetPsdActivity forget = (TLRForgetPsdActivity) driver.followNext(5000);
        String mobile = "13800000009";
        type(forget, R.id.et_phone, mobile);
        assertEquals("验证码已发送", tapForToast(forget, R.id.btn_send_msg_code));
        TextView send = forget.findViewById(R.id.btn_send_msg_code);
        // Sending starts a countdown at 60s with the button disabled; advancing the main looper by
        // one second shows 59s, so the timer ticks on the main looper.
        assertEquals("60s", send.getText().toString());
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", send.getText().toString());
        // Takes the code the stub issued for this number; the wrong code is chosen to always
        // differ from it.
        String code = StubServer.start().api().part(LoginApi.class).issuedCode(mobile);
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(forget, R.id.et_new_psd, "Reset@2027");
        type(forget, R.id.et_confirm_psd, "Reset@2027");
        type(forget, R.id.et_msg_code, wrong);
        assertEquals("验证码错误或已失效", tapForToast(forget, R.id.btn_confirm));
        type(forget, R.id.et_msg_code, code);
        assertEquals("重置密码成功", tapForToast(forget, R.id.btn_confirm));
        // Success also opens a dialog on the forgotten-password screen.
        assertNotNull(dialogOf(forget, "重置密码成功！"));
        // the old password no longer logs in, the new one does
        login.findViewById(R.id.ck_protocol_agree).performClick();
        type(login, R.id.et_input_user_name, mobile);
        type(login, R.id.et_psd, PASSWORD);
        assertEquals("手机号或密码错误", tapForToast(login, R.id.btn_confirm));
        type(login, R.id.et_psd, "Reset@2027");
        login.findViewById(R.id.btn_confirm).performClick();
        assertTrue(driver.followNext(15000) instanceof MainActivity);
    }

    @Test
    public void theForgottenPasswordRulesGiveTheirMessages() {
        TLRForgetPsdActivity forget = driver.launch(TLRForgetPsdActivity.class, new android.content.Intent());
        // Rows are phone, code, new password, confirmation and expected toast; each row fills
        // every earlier field validly, so only one check fails: "Store@2" breaks the rule, while
        // "aaaaaaaa" passes it but is refused as too simple.
        String[][] cases = {{"", "1", "Store@2027", "Store@2027", "请输入手机号"},
                {"1380000000", "1", "Store@2027", "Store@2027", "请输入正确手机号"},
                {"13800000009", "", "Store@2027", "Store@2027", "请输入验证码"},
                {"13800000009", "1", "", "", "请输入新密码"},
                {"13800000009", "1", "Store@2", "Store@2", "密码不符合规则请重新输入"},
                {"13800000009", "1", "Store@2027", "", "请输入确认密码"},
                {"13800000009", "1", "Store@2027", "Store@2028", "两次输入的密码不一致"},
                {"13800000009", "1", "aaaaaaaa", "aaaaaaaa", "密码过于简单，请重新设置"}};
        for (String[] c : cases) {
            type(forget, R.id.et_phone, c[0]);
            type(forget, R.id.et_msg_code, c[1]);
            type(forget, R.id.et_new_psd, c[2]);
            type(forget, R.id.et_confirm_psd, c[3]);
            assertEquals(c[4], tapForToast(forget, R.id.btn_confirm));
        }
        // An unregistered number gets its toast and the button keeps its default text, so no
        // countdown started.
        type(forget, R.id.et_phone, "13900000000");
        assertEquals("该手机号未注册", tapForToast(forget, R.id.btn_send_msg_code));
        assertEquals("获取验证码", ((TextView) forget.findViewById(R.id.btn_send_msg_code)).getText().toString());
    }

    @Test
    public void thePasswordChangeRulesGiveTheirMessages() {
        TLRModifyPsdActivity modify = driver.launch(TLRModifyPsdActivity.class, new android.content.Intent());
        // Rows are old password, new password, confirmation and expected toast; reusing the old
        // password as the new one is refused before the confirmation is checked.
        String[][] cases = {{"", "Store@2027", "Store@2027", "请输入原密码"},
                {PASSWORD, "", "", "请输入新密码"},
                {PASSWORD, "Store@2", "Store@2", "密码不符合规则请重新输入"},
                {PASSWORD, PASSWORD, PASSWORD, "旧密码与新密码不能相等"},
                {PASSWORD, "Store@2027", "", "请输入确认密码"},
                {PASSWORD, "Store@2027", "Store@2028", "两次输入的密码不一致"},
                {PASSWORD, "bbbbbbbb", "bbbbbbbb", "密码过于简单，请重新设置"}};
        for (String[] c : cases) {
            type(modify, R.id.et_old_psd, c[0]);
            type(modify, R.id.et_new_psd, c[1]);
            type(modify, R.id.et_confirm_psd, c[2]);
            assertEquals(c[3], tapForToast(modify, R.id.btn_confirm));
        }
        // Reset because typing, not a tap, raises this toast.
        ShadowToast.reset();
        // 21 characters are typed; the field keeps the first 20 and a toast gives the 20-character
        // maximum.
        type(modify, R.id.et_new_psd, "Store@2027Store@2027X");
        assertEquals("Store@2027Store@2027", ((EditText) modify.findViewById(R.id.et_new_psd)).getText().toString());
        assertEquals("密码最大不能超过20位", ShadowToast.getTextOfLatestToast());
    }
}
