package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.app.live.ui.api.LiveActivityApi;
import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.decoration.marketing.activity.SelectCouponActivity;
import com.quarinex.decoration.marketing.model.CouponDetailsInfo;
import com.quarinex.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.coupon2.CouponList;
import stubs.server.StubServer;
import stubs.server.StubTls;

/** Printing, the Bluetooth printer, the camera scan and the coupon picker, each from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PrintScanTest {
    private final AppDriver driver = new AppDriver();
    private Activity main;

    @Before
    public void logIn() {
        StubTls.installTrustStore();
        StubServer.start();
        AppConfigManager.getInstance().clearLoginInfo();
        TLRLoginActivity login = (TLRLoginActivity) StartPathTest.launchToFirstScreen(driver);
        main = StartPathTest.login(driver, login, StartPathTest.MOBILE, StartPathTest.PASSWORD);
        assertNotNull(main);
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
        return AppDriver.visibleTexts(screen.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    // ---- coupon picker ----------------------------------------------------------------------

    @Test
    public void couponPickerPagesBy20AndReturnsTheTappedCouponToTheCaller() {
        List<CouponDetailsInfo> picked = new ArrayList<>();
        LiveActivityApi.ItemCallback<CouponDetailsInfo> callback = picked::add;
        LiveActivityApi.openCouponList(main, callback);
        SelectCouponActivity picker = (SelectCouponActivity) driver.followNext(8000);
        RecyclerView list = picker.getRvContent();
        // the platform's stores hold 24 coupons in use: a first page of 20, then the rest
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 20, 15000));
        picker.onLoadMore(picker.refreshLayout);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 24, 15000));
        assertTrue(shows(picker, "新人专享券 1"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
        assertEquals(1, picked.size());
        assertEquals("新人专享券 1", picked.get(0).getC_name());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void couponSearchByNameAndMultiSelectPostsTheChosenList() {
        SelectCouponActivity picker = (SelectCouponActivity) open("markettoolcouponlist");
        RecyclerView list = picker.getRvContent();
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 20, 15000));
        ((EditText) picker.findViewById(R.id.et_keyword)).setText("东城店");
        picker.findViewById(R.id.tv_search).performClick();
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 2, 15000));
        CouponListSubscriber subscriber = new CouponListSubscriber();
        List<CouponList> posted = subscriber.posted;
        EventBusHelper.register(subscriber);
        try {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item).performClick();
            assertTrue(shows(picker, "(已选2个)"));
            picker.findViewById(R.id.commit).performClick();
            // ButterKnife lets the next click through once the main looper has run
            AppDriver.waitUntil(() -> true, 0);
        } finally {
            EventBusHelper.unregister(subscriber);
        }
        assertEquals(1, posted.size());
        assertEquals("东城店开业现金券", posted.get(0).getList().get(0).getC_name());
        assertEquals(2, posted.get(0).getList().size());
    }

    /** Receives what the picker posts on the event bus, as a caller of the multi-select does. */
    public static final class CouponListSubscriber {
        final List<CouponList> posted = new ArrayList<>();

        public void onEvent(CouponList event) {
            posted.add(event);
        }
    }

    @Test
    public void couponSearchWithNoResultEmptiesTheList() {
        SelectCouponActivity picker = (SelectCouponActivity) open("markettoolcouponlist");
        RecyclerView list = picker.getRvContent();
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 20, 15000));
        ((EditText) picker.findViewById(R.id.et_keyword)).setText("没有这张券");
        picker.findViewById(R.id.tv_search).performClick();
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 0, 15000));
        assertTrue(shows(picker, "暂无数据"));
    }
}
