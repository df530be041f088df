package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldenia.app.home.ui.activity.MainActivity;
import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView;
import com.quarinex.common.function.AppConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.StubServer;
import stubs.server.StubTls;

/** The home part: start tasks, workbench, merchant list, Sp homes, H5 and CMS, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomePartTest.AppWithServer.class)
public class HomePartTest {
    static final String MANAGER = "13800000004";

    private final AppDriver driver = new AppDriver();

    /** The app, with the server started before it, so that its start tasks reach the server. */
    public static class AppWithServer extends AppContext {
        @Override
        public void onCreate() {
            StubTls.installTrustStore();
            StubServer.start();
            super.onCreate();
        }
    }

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

    static boolean shows(Activity activity, String text) {
        return AppDriver.visibleTexts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    private Activity loginAs(String mobile) {
        TLRLoginActivity login = (TLRLoginActivity) StartPathTest.launchToFirstScreen(driver);
        Activity main = StartPathTest.login(driver, login, mobile, StartPathTest.PASSWORD);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return main;
    }

    @Test
    public void startTasksLoadTheLaunchAndLoginConfig() {
        StartPathTest.launchToFirstScreen(driver);
        assertTrue(AppDriver.waitUntil(() -> AppConfigManager.getInstance().getAppSettingConfig() != null
                && "false".equals(AppConfigManager.getInstance().getSimplePwdSwitch()), 10000));
        assertNotNull(AppConfigManager.getInstance().getAppSettingConfig().getSocketConfig());
    }

    @Test
    public void workbenchShowsActivitiesAndFunctionsAndRefusesAnItemWithoutPrivilege() {
        Activity main = loginAs(MANAGER);
        // the first tab is the workbench; it loads when pulled down
        assertTrue(AppDriver.waitUntil(() -> main.findViewById(com.daldenia.app.workbench.R.id.bbs_recyclerView) != null, 10000));
        ((BBSRecyclerView) main.findViewById(com.daldenia.app.workbench.R.id.bbs_recyclerView)).onRefresh();
        assertTrue(AppDriver.waitUntil(() -> shows(main, "十二月拓店冲刺奖") && shows(main, "本月（元）"), 20000));
        // the function grid is below: scroll down to it
        ((BBSRecyclerView) main.findViewById(com.daldenia.app.workbench.R.id.bbs_recyclerView)).getRecyclerView().scrollToPosition(2);
        assertTrue(AppDriver.waitUntil(() -> shows(main, "商户列表"), 10000));
        // 佣金结算 has no privilege: a notice instead of the page
        View refused = findText(main.getWindow().getDecorView(), "佣金结算");
        ((View) refused.getParent()).performClick();
        assertTrue(AppDriver.waitUntil(() -> dialogText((FragmentActivity) main).contains("您没有权限访问该功能"), 5000));
    }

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

    static String dialogText(FragmentActivity activity) {
        StringBuilder out = new StringBuilder();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View root = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                AppDriver.visibleTexts(root).forEach(out::append);
            }
        }
        return out.toString();
    }
}
