package com.daldenia.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountMainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubServer;
import stubs.server.StubTls;

/**
 * The official account, after login. Its route table (officialaccountmain ...) is not in the build
 * yet (its content-tag and location screens wait for their bindings), so the screen is started
 * from the main screen as the router starts it: an intent for its class.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficialAccountPartTest {
    private final AppDriver driver = new AppDriver();
    private LKOfficialAccountMainActivity account;

    @Before
    public void start() {
        StubTls.installTrustStore();
        StubServer.start();
        Activity first = StartPathTest.launchToFirstScreen(driver);
        Activity main = first instanceof TLRLoginActivity ? StartPathTest.login(driver, (TLRLoginActivity) first,
                StartPathTest.MOBILE, StartPathTest.PASSWORD) : first;
        main.startActivity(new Intent(main, LKOfficialAccountMainActivity.class));
        account = (LKOfficialAccountMainActivity) driver.followNext(8000);
    }

    @After
    public void close() {
        driver.close();
    }

    private boolean shows(String... texts) {
        return AppDriver.waitUntil(() -> {
            List<String> seen = AppDriver.visibleTexts(account.getWindow().getDecorView());
            for (String text : texts) {
                if (!seen.contains(text)) return false;
            }
            return true;
        }, 15000);
    }

    @Test
    public void myTabShowsTheUsersOnlyAccount() {
        // one account: chosen without asking; its profile, counts and signature, and the sub-tabs
        assertTrue(shows("阳光母婴小店", "560", "128", "每天分享育儿好物", "作品", "动态"));
        assertTrue(shows("我的", "发布", "消息"));
    }

    @Test
    public void publishTabListsThePublishTypesOfThePublishPage() {
        assertTrue(shows("阳光母婴小店"));
        // the bottom tabs (the my tab holds a tab strip of its own, above them)
        ViewGroup screen = (ViewGroup) account.findViewById(R.id.content_layout).getParent();
        TabLayout tabs = (TabLayout) screen.getChildAt(screen.getChildCount() - 1);
        tabs.getTabAt(1).select();
        assertTrue(shows("图文", "图片配文字，分享好物", "新品", "视频"));
        assertTrue(!AppDriver.visibleTexts(account.getWindow().getDecorView()).contains("阳光母婴小店"));
    }
}
