/*
 * Drives the product-choosing screens after login against StubServer: the product library search
 * and its paging, the import search with no match, the chooser's maximum, the live-room
 * decoration's save and reload, and the brand, category and type filters of several tabs. Each
 * test starts from the main screen that start() reaches, opens a screen by route key, by
 * ProductPoolApi or by Router, and takes the started activity from the driver. Lists are laid out
 * by hand through rows() and popupList() so their view holders exist before rows are clicked.
 * Checks poll with AppDriver.waitUntil, because results arrive from the server asynchronously.
 */
package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.component.productpool.api.ProductPoolApi;
import com.daldenia.component.productpool.model.ProductInfo;
import com.daldenia.component.productpool.model.TabModel;
import com.daldenia.component.productpool.ui.activity.ProductPoolChooseProductActivity;
import com.daldenia.component.productpool.databinding.ProductpoolFragmentAddSpProductBinding;
import com.daldenia.component.productpool.ui.fragment.ProductPoolB2bFXProductFragment;
import com.daldenia.component.productpool.ui.fragment.ProductPoolBDProductFragment;
import com.daldenia.component.productpool.ui.fragment.ProductPoolMKTFragment;
import com.daldenia.component.productpool.ui.fragment.ProductPoolPTProductFragment;
import com.daldenia.component.productpool.ui.fragment.ProductPoolSPProductFragment;
import com.quarinex.decoration.live.activity.LiveDecorationActivity;
import com.quarinex.decoration.marketing.activity.KWProductActivity;
import com.quarinex.decoration.marketing.activity.MarketingSearchActivity;
import com.quarinex.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;
import stubs.server.StubTls;

/** The product pool, the product library search and the live-room decoration, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductPoolPartTest {
    /**
     * One driver per test instance; close() shuts it after each test.
     */
    private final AppDriver driver = new AppDriver();
    /**
     * The main screen reached in start(); every route, chooser and decoration screen here is
     * opened from it.
     */
    private Activity main;

    @Before
    public void start() {
        StubTls.installTrustStore();
        StubServer.start();
        // the login is kept by the process, so a later test of the class starts on the main screen
        Activity first = StartPathTest.launchToFirstScreen(driver);
        // If the first screen is the login screen, log in with the shared MOBILE and PASSWORD and
        // keep the screen that login returns; otherwise the first screen already is the main
        // screen.
        main = first instanceof TLRLoginActivity ? StartPathTest.login(driver, (TLRLoginActivity) first,
                StartPathTest.MOBILE, StartPathTest.PASSWORD) : first;
    }

    @After
    public void close() {
        driver.close();
    }

    /**
     * Opens a route key from the main screen and returns the screen it starts, waiting up to 8000
     * ms.
     */
    private Activity open(String key) {
        return driver.open(main, key, 8000);
    }

    /**
     * Polls up to 15 s for any visible text that contains the given text, so a substring such as
     * "¥29.9" matches a longer label.
     */
    private static boolean shows(Activity screen, String text) {
        return AppDriver.waitUntil(() -> AppDriver.visibleTexts(screen.getWindow().getDecorView())
                .stream().anyMatch(t -> t.contains(text)), 15000);
    }

    @Test
    public void productLibrarySearchPagesAndReturnsThePick() {
        // The cast fails the test if the key starts a different screen.
        MarketingSearchActivity search = (MarketingSearchActivity) open("decoration_search_product");
        // the first page of the whole library, then the next one
        assertTrue(AppDriver.waitUntil(() -> search.getRecyclerAdapter().getItemCount() == 10, 15000));
        // onLoadMore is called directly with the screen's own refresh layout to request page two;
        // the count rising from 10 to exactly 20 shows ten rows a page, appended.
        search.onLoadMore(search.getRefreshLayout());
        assertTrue(AppDriver.waitUntil(() -> search.getRecyclerAdapter().getItemCount() == 20, 15000));
        // a keyword
        search.searchEdit.setText("宝宝");
        // The keyword result replaces the list rather than appending, so the count goes from 20 to
        // exactly 5.
        search.search.performClick();
        assertTrue(AppDriver.waitUntil(() -> search.getRecyclerAdapter().getItemCount() == 5, 15000));
        assertTrue(shows(search, "宝宝面霜"));
        // the row picked goes back to the caller
        RecyclerView list = search.getRvContent();
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second row of the keyword result; its cover is expected to contain
        // sku10.png.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The result intent is read from the activity's shadow after the click; isFinishing shows
        // the screen closed itself after setting it.
        Intent result = shadowOf(search).getResultIntent();
        assertTrue(search.isFinishing());
        assertTrue(result.getStringExtra("cover").contains("sku10.png"));
    }

    @Test
    public void importProductWithNoMatchShowsTheEmptyLibrary() {
        KWProductActivity search = (KWProductActivity) open("kwproduct");
        // The first page of 10 has to be loaded before searching, so the empty result below
        // replaces a filled list and the count falls to 0.
        assertTrue(AppDriver.waitUntil(() -> search.getRecyclerAdapter().getItemCount() == 10, 15000));
        search.searchEdit.setText("不存在的商品");
        search.search.performClick();
        assertTrue(shows(search, "商品库空空如也"));
        assertEquals(0, search.getRecyclerAdapter().getItemCount());
    }

    /** Keeps the chooser's callback reachable: the chooser holds it only weakly. */
    private final List<Object> chosen = new ArrayList<>();
    /**
     * Each choice the chooser returns is appended to chosen, which the tests poll.
     */
    private final ProductPoolApi.Callback2 callback = chosen::addAll;

    /** Opens the chooser as the goods post does: in-store, distribution, marketing and service tabs. */
    private ProductPoolChooseProductActivity openPool(int maxCount) {
        // Four tabs in this order; maxCount caps how many rows may be ticked across them.
        ArrayList<TabModel> tabs = new ArrayList<>();
        tabs.add(new TabModel.Builder().setTabConfig(ProductPoolApi.TabConfig.TAB_BD).build());
        tabs.add(new TabModel.Builder().setTabConfig(ProductPoolApi.TabConfig.TAB_b_FX).setSkuFlag("5").build());
        tabs.add(new TabModel.Builder().setTabConfig(ProductPoolApi.TabConfig.TAB_MKT).build());
        tabs.add(new TabModel.Builder().setTabConfig(ProductPoolApi.TabConfig.TAB_SERV).build());
        new ProductPoolApi.Builder().setShowTabs(tabs).setMaxCount(maxCount).build().open(main, callback);
        // followNext waits up to 8000 ms for the chooser activity that open() starts.
        return (ProductPoolChooseProductActivity) driver.followNext(8000);
    }

    /**
     * Returns the first fragment of the chooser's support fragment manager that is of the given
     * class; the AssertionError names the class when no tab matches.
     */
    private static <T extends Fragment> T tab(ProductPoolChooseProductActivity pool, Class<T> type) {
        for (Fragment fragment : pool.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Waits up to 15 s for at least count rows, then lays the list out at an exact 1080 by 4000 so
     * the first several rows get view holders that can be clicked.
     */
    private static RecyclerView rows(RecyclerView list, int count) {
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count, 15000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void chooseProductsKeepsTheMaximumAndReturnsTheChoice() {
        ProductPoolChooseProductActivity pool = openPool(2);
        assertTrue(shows(pool, "店内商品"));
        List<String> texts = AppDriver.visibleTexts(pool.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("分销商品", "营销工具", "服务项目", "已选(0)")));
        // in-store goods load when searched (no keyword: all); tick three rows, the third is refused
        ProductPoolBDProductFragment inStore = tab(pool, ProductPoolBDProductFragment.class);
        // Searching with an empty keyword loads all in-store goods.
        inStore.tvProductSearch.performClick();
        // With a maximum of 2, the first two ticks are accepted and the third is refused.
        RecyclerView bd = rows(inStore.mBBSRecyclerView.getRecyclerView(), 3);
        bd.findViewHolderForAdapterPosition(0).itemView.performClick();
        bd.findViewHolderForAdapterPosition(1).itemView.performClick();
        bd.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The condition never holds, so this only pauses 200 ms to let the refusal toast be posted
        // before it is read.
        AppDriver.waitUntil(() -> false, 200);
        assertEquals("最多选择2个", ShadowToast.getTextOfLatestToast());
        // The counter stays at 2: the refused tick added nothing.
        assertEquals("已选(2)", pool.tv_select_count.getText().toString());
        // confirm: the two picks go back to the caller
        pool.commit.performClick();
        // The callback arrives asynchronously after the commit, so chosen is polled for up to 5 s.
        assertTrue(AppDriver.waitUntil(() -> chosen.size() == 2, 5000));
        assertEquals("婴儿奶粉2段", ((ProductInfo) chosen.get(0)).getSkuName());
    }

    @Test
    public void liveRoomDecorationSavesTheSlotsAndShowsThemAgain() {
        Router.getInstance().build("livedecoration").withString("token", "room-7").navigation(main);
        LiveDecorationActivity room = (LiveDecorationActivity) driver.followNext(8000);
        // a room never decorated: one empty slot; tapping it opens the product import
        assertTrue(shows(room, "点击添加商品或页面"));
        // The slot views are added after the screen loads, so the container is polled before its
        // first child is tapped.
        assertTrue(AppDriver.waitUntil(() -> room.ll_left_container.getChildCount() > 0, 10000));
        room.ll_left_container.getChildAt(0).performClick();
        KWProductActivity products = (KWProductActivity) driver.followNext(8000);
        RecyclerView list = rows(products.getRvContent(), 10);
        // Position 2 is the third product of the import list; the room then shows its price.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // the slot shows the product's price (纸尿裤M码, 29.90)
        assertTrue(shows(room, "¥29.9"));
        // save: the server keeps the slot, and the room shows it when opened again
        room.tvSave.performClick();
        // Saving is expected to close the decoration screen once the server accepts the slots.
        assertTrue(AppDriver.waitUntil(() -> room.isFinishing(), 10000));
        assertEquals("创建成功~", ShadowToast.getTextOfLatestToast());
        Router.getInstance().build("livedecoration").withString("token", "room-7").navigation(main);
        LiveDecorationActivity again = (LiveDecorationActivity) driver.followNext(8000);
        assertTrue(shows(again, "¥29.9"));
        // The reopened room is expected to hold two children in the left container.
        assertEquals(2, again.ll_left_container.getChildCount());
    }

    @Test
    public void marketingToolsFilterByTypeAndAKeywordWithNoMatchShowsNothing() {
        ArrayList<TabModel> tabs = new ArrayList<>();
        tabs.add(new TabModel.Builder().setTabConfig(ProductPoolApi.TabConfig.TAB_MKT).build());
        // No maxCount is set here, unlike openPool.
        new ProductPoolApi.Builder().setShowTabs(tabs).build().open(main, callback);
        ProductPoolChooseProductActivity pool = (ProductPoolChooseProductActivity) driver.followNext(8000);
        assertTrue(shows(pool, "选择营销工具"));
        // the type list comes from the CMS file ("全部" first); pick 砍价
        ProductPoolMKTFragment tools = tab(pool, ProductPoolMKTFragment.class);
        // Tapping the type header opens a popup window; it is read from the application shadow's
        // latest popup.
        tools.tab_layout.performClick();
        assertTrue(AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10000));
        RecyclerView types = rows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.daldenia.component.productpool.R.id.recycler_view), 4);
        // Position 3 of at least four types is 砍价, as the tvMKTType check confirms.
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The tool list reloads for the picked type; at least three rows are awaited before its
        // texts are read.
        rows(tools.mBBSRecyclerView.getRecyclerView(), 3);
        assertEquals("砍价", tools.tvMKTType.getText().toString());
        assertTrue(shows(pool, "绘本砍价"));
        // An exact match on the visible texts: the marketing tool 奶粉秒杀 must be gone after
        // filtering by 砍价.
        assertTrue(!AppDriver.visibleTexts(pool.getWindow().getDecorView()).contains("奶粉秒杀"));
        // the tool is tagged with the type picked
        View row = (View) AppDriver.findByText(pool.getWindow().getDecorView(), "绘本砍价").getParent();
        assertEquals("砍价", String.valueOf(((android.widget.TextView) row.findViewById(com.daldenia.component.productpool.R.id.tv_type_tag)).getText()));
        // within that type, a keyword that no tool has
        tools.editProductKeysWord.setText("奶粉");
        // The keyword is applied within the picked type, so no tool matches and the empty text
        // appears.
        tools.tvProductSearch.performClick();
        assertTrue(shows(pool, "当前无商品哦"));
    }

    /**
     * Opens the chooser with the single tab given and returns it, like openPool without a maximum.
     */
    private ProductPoolChooseProductActivity openTab(ProductPoolApi.TabConfig config) {
        ArrayList<TabModel> tabs = new ArrayList<>();
        tabs.add(new TabModel.Builder().setTabConfig(config).build());
        new ProductPoolApi.Builder().setShowTabs(tabs).build().open(main, callback);
        return (ProductPoolChooseProductActivity) driver.followNext(8000);
    }

    /** The list of the popup window last shown, laid out. */
    private static RecyclerView popupList(int id, int count) {
        // Requiring isShowing keeps an earlier, dismissed popup that is still the latest from
        // counting.
        assertTrue(AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 10000));
        return rows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id), count);
    }

    /**
     * Polls up to 15 s for one snapshot of the visible texts that holds shown exactly and lacks
     * gone; checking both in the same snapshot waits out a list that is still being refreshed.
     */
    private static boolean showsOnly(Activity screen, String shown, String gone) {
        return AppDriver.waitUntil(() -> {
            List<String> texts = AppDriver.visibleTexts(screen.getWindow().getDecorView());
            return texts.contains(shown) && !texts.contains(gone);
        }, 15000);
    }

    @Test
    public void b2bDistributionGoodsFilterByTheBrandListAndShowTheCategories() {
        ProductPoolChooseProductActivity pool = openTab(ProductPoolApi.TabConfig.TAB_B_FX);
        ProductPoolB2bFXProductFragment b2b = tab(pool, ProductPoolB2bFXProductFragment.class);
        // Searching with an empty keyword loads the goods before any filter is picked.
        b2b.tvProductSearch.performClick();
        assertTrue(shows(pool, "婴儿奶粉1段"));
        // the brand list (miniapi host): pick 小象, only its goods are listed
        b2b.tvPingpai.performClick();
        // Position 2 of at least three brands is 小象.
        RecyclerView brands = popupList(com.daldenia.component.productpool.R.id.recycler_view, 3);
        brands.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("小象", b2b.tvPingpai.getText().toString());
        // After the brand pick, 纸尿裤M码 is listed and 婴儿奶粉1段 is gone.
        assertTrue(showsOnly(pool, "纸尿裤M码", "婴儿奶粉1段"));
        // the category list (miniapi host): the top level is the popup's first column
        b2b.tvPinglei.performClick();
        // The popup's outer list holds columns; its first row carries an inner list of the same id
        // that holds the top level of categories.
        RecyclerView top = popupList(com.daldenia.component.productpool.R.id.recycler_view, 1)
                .findViewHolderForAdapterPosition(0).itemView.findViewById(com.daldenia.component.productpool.R.id.recycler_view);
        // At least two top-level rows are awaited and laid out before their texts are compared.
        assertTrue(AppDriver.visibleTexts(rows(top, 2)).containsAll(Arrays.asList("母婴用品", "玩具图书")));
    }

    @Test
    public void aBrandPickedOnOneTabLeavesThePlatformTabUnfiltered() {
        ArrayList<TabModel> tabs = new ArrayList<>();
        tabs.add(new TabModel.Builder().setTabConfig(ProductPoolApi.TabConfig.TAB_B_FX).build());
        tabs.add(new TabModel.Builder().setTabConfig(ProductPoolApi.TabConfig.TAB_PT).build());
        new ProductPoolApi.Builder().setShowTabs(tabs).build().open(main, callback);
        ProductPoolChooseProductActivity pool = (ProductPoolChooseProductActivity) driver.followNext(8000);
        // Only the B2B tab's brand is picked; the PT tab is checked untouched afterwards.
        ProductPoolB2bFXProductFragment b2b = tab(pool, ProductPoolB2bFXProductFragment.class);
        b2b.tvPingpai.performClick();
        popupList(com.daldenia.component.productpool.R.id.recycler_view, 3)
                .findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("小象", b2b.tvPingpai.getText().toString());
        // The PT tab keeps its unpicked label, so the brand pick stays on the tab where it was
        // made.
        assertEquals("选择品牌", tab(pool, ProductPoolPTProductFragment.class).tvPingpai.getText().toString());
    }

    @Test
    public void liveGoodsFilterByBrandAndACategoryWithNoGoodsShowsNothing() {
        ProductPoolChooseProductActivity pool = openTab(ProductPoolApi.TabConfig.TAB_SP_OP);
        // This tab's controls are reached through its view binding, with the names the binding
        // gives them.
        ProductpoolFragmentAddSpProductBinding live = tab(pool, ProductPoolSPProductFragment.class).getBinding();
        // confirmButton starts the first load of the live goods.
        live.confirmButton.performClick();
        assertTrue(shows(pool, "婴儿奶粉1段"));
        // brands (retailer host): 小象
        live.emptyText.performClick();
        popupList(com.daldenia.component.productpool.R.id.pool_brand_list, 3)
                .findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("小象", live.emptyText.getText().toString());
        assertTrue(showsOnly(pool, "纸尿裤M码", "婴儿奶粉1段"));
        // categories (retailer host): 玩具图书 holds none of the goods
        live.titleText.performClick();
        // Position 1 of the category list is 玩具图书; the click goes to the row's pool_item_name
        // view, not the row itself.
        popupList(com.daldenia.component.productpool.R.id.pool_category_list, 2)
                .findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.daldenia.component.productpool.R.id.pool_item_name).performClick();
        assertEquals("玩具图书", live.titleText.getText().toString());
        // The category holds none of the goods, so the empty-list text appears.
        assertTrue(shows(pool, "当前无商品哦"));
    }
}
