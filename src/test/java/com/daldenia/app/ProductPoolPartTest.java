package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.quarinex.decoration.marketing.activity.KWProductActivity;
import com.quarinex.decoration.marketing.activity.MarketingSearchActivity;
import com.quarinex.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import stubs.server.StubTls;

/** The product pool, the product library search and the live-room decoration, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductPoolPartTest {
    private final AppDriver driver = new AppDriver();
    private Activity main;

    @Before
    public void start() {
        StubTls.installTrustStore();
        StubServer.start();
        // the login is kept by the process, so a later test of the class starts on the main screen
        Activity first = StartPathTest.launchToFirstScreen(driver);
        main = first instanceof TLRLoginActivity ? StartPathTest.login(driver, (TLRLoginActivity) first,
                StartPathTest.MOBILE, StartPathTest.PASSWORD) : first;
    }

    @After
    public void close() {
        driver.close();
    }

    private Activity open(String key) {
        Router.getInstance().build(key).navigation(main);
        return driver.followNext(8000);
    }

    private static boolean shows(Activity screen, String text) {
        return AppDriver.waitUntil(() -> AppDriver.visibleTexts(screen.getWindow().getDecorView())
                .stream().anyMatch(t -> t.contains(text)), 15000);
    }

    @Test
    public void productLibrarySearchPagesAndReturnsThePick() {
        MarketingSearchActivity search = (MarketingSearchActivity) open("decoration_search_product");
        // the first page of the whole library, then the next one
        assertTrue(AppDriver.waitUntil(() -> search.getRecyclerAdapter().getItemCount() == 10, 15000));
        search.onLoadMore(search.getRefreshLayout());
        assertTrue(AppDriver.waitUntil(() -> search.getRecyclerAdapter().getItemCount() == 20, 15000));
        // a keyword
        search.searchEdit.setText("宝宝");
        search.search.performClick();
        assertTrue(AppDriver.waitUntil(() -> search.getRecyclerAdapter().getItemCount() == 5, 15000));
        assertTrue(shows(search, "宝宝面霜"));
        // the row picked goes back to the caller
        RecyclerView list = search.getRvContent();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent result = shadowOf(search).getResultIntent();
        assertTrue(search.isFinishing());
        assertTrue(result.getStringExtra("cover").contains("sku10.png"));
    }

    @Test
    public void importProductWithNoMatchShowsTheEmptyLibrary() {
        KWProductActivity search = (KWProductActivity) open("kwproduct");
        assertTrue(AppDriver.waitUntil(() -> search.getRecyclerAdapter().getItemCount() == 10, 15000));
        search.searchEdit.setText("不存在的商品");
        search.search.performClick();
        assertTrue(shows(search, "商品库空空如也"));
        assertEquals(0, search.getRecyclerAdapter().getItemCount());
    }
}
