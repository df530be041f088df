package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView;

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
        long before = MinePartTest.requests("sellerApp/list.do");
        TLRLoginActivity login = (TLRLoginActivity) StartPathTest.launchToFirstScreen(driver);
        Activity main = StartPathTest.login(driver, login, StartPathTest.MOBILE, StartPathTest.PASSWORD);
        // the home tab lists its sellers when it opens, with one request
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(main.getWindow().getDecorView())
                .stream().anyMatch(text -> text.contains("阳光母婴")), 20000));
        AppDriver.waitUntil(() -> false, 500);
        assertEquals(before + 1, MinePartTest.requests("sellerApp/list.do"));
        assertTrue(HomePartTest.shows(main, "快递配送")); // the seller's delivery service
        // nearest first, each with its distance in m or km
        assertEquals("226m", distanceOf(main, "9001阳光母婴生活馆"));
        RecyclerView list = ((BBSRecyclerView) main.findViewById(R.id.bbs_recyclerView)).getRecyclerView();
        list.scrollToPosition(2);
        assertTrue(AppDriver.waitUntil(() -> HomePartTest.shows(main, "9004宝贝计划母婴(田林店)"), 5000));
        assertEquals("2.6km", distanceOf(main, "9004宝贝计划母婴(田林店)"));
        // at the end of the first ten, the next page is asked for and added below them
        assertTrue(AppDriver.waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            View more = HomePartTest.findText(list, "点击加载更多");
            if (more != null) {
                more.performClick();
            }
            return HomePartTest.shows(main, "9012贝佳母婴(浒墅关店)") && list.getAdapter().getItemCount() >= 12;
        }, 20000));
    }

    /** The distance shown on the row of the named seller. */
    private static String distanceOf(Activity main, String seller) {
        View row = HomePartTest.findText(main.getWindow().getDecorView(), seller);
        while (row.findViewById(R.id.tv_seller_distance) == null) {
            row = (View) row.getParent();
        }
        return ((TextView) row.findViewById(R.id.tv_seller_distance)).getText().toString();
    }
}
