package com.daldenia.app;

import static com.daldenia.app.PosStockTakeTest.shows;
import static com.daldenia.app.PosStockTakeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInDetailViewModel;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInHomeViewModel;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutDetailViewModel;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOriginalOrderViewModel;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutHomeItemViewModel;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocatePermissionViewModel;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel;
import com.daldenia.app.pda.model.PdaAllocateBill;
import com.daldenia.app.pda.model.PdaAllocateDetailItem;
import com.daldenia.app.pda.model.PdaAllocateProduct;
import com.daldenia.app.pda.model.PdaResult;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.router.Router;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateChooseProductActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.listdata.ActionEvent;
import app.listdata.ListDataModel;
import config.AllocateConfigHolder;
import stubs.server.StubServer;
import stubs.server.StubTls;

/**
 * The allocate (调拨) jobs as the app's own view models and requests run them against the server
 * stand-in after a login: an out bill submitted shows in the list as approved, a bill received is
 * accepted, the quantity rule under bill control, the permissions a bill needs.
 */
@RunWith(RobolectricTestRunner.class)
public class PdaAllocateTest {
    private final AppDriver driver = new AppDriver();

    private Activity main;

    private Activity open(String key) {
        Router.getInstance().build(key).navigation(main);
        return driver.followNext(10000);
    }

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

    private static <T> T await(LiveData<T> data) {
        AtomicReference<T> seen = new AtomicReference<>();
        data.observeForever(seen::set);
        assertTrue("no answer", AppDriver.waitUntil(() -> seen.get() != null, 15000));
        return seen.get();
    }

    private static List<String> billNumbers(ListDataModel model, int state) {
        List<String> numbers = new ArrayList<>();
        for (Object item : model.getList() == null ? Collections.emptyList() : model.getList()) {
            PdaAllocateBill bill = (PdaAllocateBill) item;
            if (state == Integer.MIN_VALUE || bill.getBillState() == state) numbers.add(bill.getBillNumber());
        }
        return numbers;
    }

    /** A screen this one opened for a result: started, and its result handed back to this one. */
    private Activity child(Activity parent) {
        return driver.followNext(10000);
    }

    private static void returnTo(Activity parent, Activity child) {
        assertTrue(AppDriver.waitUntil(child::isFinishing, 10000));
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppDriver.waitUntil(() -> false, 300);
    }

    private void pickDepartment(Activity bill, String field, String name) {
        ((View) ReflectionHelpers.getField(((PdaAllocateOutDetailActivity) bill).getBinding(), field)).performClick();
        Activity departments = child(bill);
        assertTrue(AppDriver.waitUntil(() -> shows(departments, name), 10000));
        tapRow(departments, name);
        returnTo(bill, departments);
    }

    @Test
    public void anOutBillMadeFromAnAllocateOrderIsSubmittedAndListed() {
        PdaAllocateOutDetailActivity bill = (PdaAllocateOutDetailActivity) open("pdaallocateoutdetail");
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "DB00000"), 15000));
        String number = bill.getBinding().getVm().getBill().getValue().getBillNumber();
        pickDepartment(bill, "viewOutDepartment", "人民路店");
        pickDepartment(bill, "viewInDepartment", "解放路店");
        assertTrue(shows(bill, "人民路店") && shows(bill, "解放路店"));
        // 原单: the allocate orders of the two stores; the one picked fills the bill's lines
        bill.getBinding().btnPrimary.performClick();
        Activity orders = child(bill);
        assertTrue(AppDriver.waitUntil(() -> shows(orders, "DD00000001"), 10000));
        tapRow(orders, "DD00000001");
        returnTo(bill, orders);
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "婴儿湿巾80抽"), 10000));
        assertTrue(shows(bill, "DD00000001"));
        bill.getBinding().btnSubmit.performClick();
        assertTrue(AppDriver.waitUntil(bill::isFinishing, 15000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Activity list = open("padallocateouthome");
        assertTrue(AppDriver.waitUntil(() -> shows(list, number), 15000));
    }

    @Test
    public void aCodeScannedOnAnOutBillIsSearchedAmongTheOutStoresGoods() {
        PdaAllocateOutDetailActivity bill = (PdaAllocateOutDetailActivity) open("pdaallocateoutdetail");
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "DB00000"), 15000));
        // no out store yet: the scan is refused
        PdaPickTest.scan(bill, bill.getBinding().scanEditText, "6901234567002");
        assertEquals("请先选择调出部门", ShadowToast.getTextOfLatestToast());
        pickDepartment(bill, "viewOutDepartment", "人民路店");
        PdaPickTest.scan(bill, bill.getBinding().scanEditText, "6901234567002");
        android.content.Intent chooser = shadowOf(bill).peekNextStartedActivityForResult().intent;
        assertEquals(PdaAllocateChooseProductActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("S001", chooser.getStringExtra(PdaAllocateChooseProductActivity.KEY_DEPT_CODE));
        assertEquals("6901234567002", chooser.getStringExtra(PdaAllocateChooseProductActivity.KEY_SEARCH_STR));
    }

    @Test
    public void anOutBillSubmittedShowsInTheListAsApproved() {
        PdaAllocateOutDetailViewModel detail = new PdaAllocateOutDetailViewModel();
        detail.getRequest().generateBillNumber();
        assertTrue(AppDriver.waitUntil(() -> detail.getBill().getValue() != null, 15000));
        PdaAllocateBill bill = detail.getBill().getValue();
        assertTrue(bill.getBillNumber(), bill.getBillNumber().startsWith("DB"));
        bill.setDeptCode("S001");
        bill.setDeptName("人民路店");
        bill.setInDeptCode("S002");
        bill.setInDeptName("解放路店");
        PdaAllocateProduct line = new PdaAllocateProduct();
        line.setGoodsCode("G1002");
        line.setAmount(3);

        AtomicReference<PdaResult<Object>> result = new AtomicReference<>();
        detail.getPdaResult().observeForever(result::set);
        detail.getRequest().saveBill(Collections.singletonList(line), 2);
        assertTrue(AppDriver.waitUntil(() -> result.get() != null, 15000));
        assertEquals(3, result.get().getCode());

        PdaAllocateOutHomeItemViewModel approved = new PdaAllocateOutHomeItemViewModel();
        approved.getRequest().loadBills(null, 1, 1);
        assertTrue(billNumbers(await(approved.getListData()), 1).contains(bill.getBillNumber()));
    }

    @Test
    public void aBillReceivedLeavesTheBillsToReceive() {
        PdaAllocateInHomeViewModel home = new PdaAllocateInHomeViewModel();
        home.getRequest().loadBills(null, 1, null);
        assertTrue(billNumbers(await(home.getListData()), Integer.MIN_VALUE).contains("DB00000101"));

        PdaAllocateInDetailViewModel detail = new PdaAllocateInDetailViewModel();
        detail.getRequest().loadBill("DB00000101", 2);
        List<PdaAllocateDetailItem> items = await(detail.getSourceList());
        assertEquals(2, items.size());
        items.get(0).getDetailList().get(0).setActualAmount(18);
        AtomicReference<PdaResult<Object>> result = new AtomicReference<>();
        detail.getPdaResult().observeForever(result::set);
        detail.getRequest().submitReceive();
        assertTrue(AppDriver.waitUntil(() -> result.get() != null, 15000));
        assertEquals("收货成功", result.get().getMessage());

        PdaAllocateInHomeViewModel again = new PdaAllocateInHomeViewModel();
        again.getRequest().loadBills(null, 1, null);
        assertFalse(billNumbers(await(again.getListData()), Integer.MIN_VALUE).contains("DB00000101"));
    }

    @Test
    public void anAllocateOrderOfTheTwoStoresGivesItsLines() {
        PdaAllocateOriginalOrderViewModel orders = new PdaAllocateOriginalOrderViewModel();
        orders.getOutDeptCode().set("S001");
        orders.getInDeptCode().set("S002");
        orders.getRequest().loadBillList(1, false);
        // the list starts empty (no list) until the server answers
        assertTrue(AppDriver.waitUntil(() -> orders.getListData().getValue().getList() != null, 15000));
        assertEquals("[DD00000001]", billNumbers(orders.getListData().getValue(), Integer.MIN_VALUE).toString());

        orders.getRequest().loadBillDetail((PdaAllocateBill) orders.getListData().getValue().getList().get(0));
        PdaAllocateBill order = await(orders.getBill());
        assertEquals("DD00000001", order.getOrderBillNumber());
        assertEquals(2, order.getDetailList().size());
        assertEquals("G1002", order.getDetailList().get(0).getGoodsCode());
    }

    @Test
    public void underBillControlAnAmountAboveTheOrderIsRefused() {
        PdaAllocateProductEditViewModel edit = new PdaAllocateProductEditViewModel();
        edit.getErp_isBillControl().setValue(true);
        PdaAllocateProduct product = new PdaAllocateProduct();
        product.setAmount(2);
        PdaAllocateDetailItem item = new PdaAllocateDetailItem();
        item.setNeedProductCount(5);
        item.setDetailList(new ArrayList<>(Collections.singletonList(product)));
        edit.getDetailItem().setValue(item);
        AtomicReference<ActionEvent> event = new AtomicReference<>();
        edit.getRequest().getActionLiveData().observeForever(e -> {
            if (e.getAction() == ActionEvent.SHOW_ERROR) event.set(e);
        });

        edit.getRequest().setAmount("6");
        assertTrue(AppDriver.waitUntil(() -> event.get() != null, 5000));
        assertEquals("修改数量不能大于订单数量", event.get().getMessage());
        assertEquals(2.0, product.getAmount(), 0);

        edit.getRequest().setAmount("5");
        assertEquals(5.0, product.getAmount(), 0);
    }

    @Test
    public void thePermissionsOfABillLoadFromTheServer() {
        PdaAllocatePermissionViewModel permission = new PdaAllocatePermissionViewModel();
        permission.getRequest().loadPermissions(false);
        assertTrue(AppDriver.waitUntil(() -> !AllocateConfigHolder.INSTANCE.get().getParams().getERPPermissionList().isEmpty(), 15000));
        assertTrue(AllocateConfigHolder.INSTANCE.get().getParams().isModifyPriceEnable());
        assertTrue(AllocateConfigHolder.INSTANCE.get().getParams().isMonkeyLook());
        assertFalse(AllocateConfigHolder.INSTANCE.get().getParams().isBillControl());
    }
}
