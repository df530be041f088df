package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckHomeItemViewModel;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreAddBillViewModel;
import com.daldenia.app.pda.model.PdaBill;
import com.daldenia.app.pda.model.PdaProduct;
import com.daldenia.app.pda.shift.model.PdaShiftLocationInfo;
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp;
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsLocationResp;
import com.daldenia.app.pda.shift.model.PdaShiftQueryListWithPageResp;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftAddViewModel;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftHistoryViewModel;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationManageViewModel;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductEditViewModel;
import com.daldenia.app.pda.shift.model.PdaShiftQueryChargeDepartmentResp;
import com.quarinex.common.function.AppConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.listdata.ActionEvent;
import result.OperationResult;
import stubs.server.StubServer;
import stubs.server.StubTls;

/**
 * The shift (移库) and check (验收) jobs as the app's own view models and requests run them against
 * the server stand-in after a login: a move bill saved moves the stock and shows in the history,
 * the rules of a move line, an audited receiving bill shows as approved.
 */
@RunWith(RobolectricTestRunner.class)
public class PdaShiftCheckTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void logIn() {
        StubTls.installTrustStore();
        StubServer.start();
        AppConfigManager.getInstance().clearLoginInfo();
        TLRLoginActivity login = (TLRLoginActivity) StartPathTest.launchToFirstScreen(driver);
        assertNotNull(StartPathTest.login(driver, login, StartPathTest.MOBILE, StartPathTest.PASSWORD));
    }

    @After
    public void close() {
        driver.close();
    }

    private static PdaShiftLocationInfo location(String code, double movable) {
        PdaShiftLocationInfo location = new PdaShiftLocationInfo();
        location.setLocationCode(code);
        location.setDeptCode("S001");
        location.setMoveEnableAmount(movable);
        return location;
    }

    @Test
    public void aMoveBillSavedMovesTheStockAndShowsInTheHistory() {
        PdaShiftAddViewModel add = new PdaShiftAddViewModel();
        PdaShiftQueryChargeDepartmentResp.Result.Department store = new PdaShiftQueryChargeDepartmentResp.Result.Department();
        store.setStoreId("S001");
        store.setStoreName("人民路店");
        add.getDepartment().setValue(store);
        add.getRequest().createBillNumber();
        assertTrue(AppDriver.waitUntil(() -> add.getBillNumber().getValue() != null, 15000));
        PdaShiftQueryGoodInfoResp line = new PdaShiftQueryGoodInfoResp();
        line.setGoodsCode("G1001");
        line.setAmount(5);
        line.setOutLocatioin(location("A-01", 30));
        line.setInLocation(location("A-02", 0));
        add.getSourceList().setValue(new ArrayList<>(Collections.singletonList(line)));
        add.getRequest().save(true);
        assertTrue(AppDriver.waitUntil(() -> add.getResult().getValue() != null, 15000));

        PdaShiftLocationManageViewModel manage = new PdaShiftLocationManageViewModel();
        manage.getRequest().loadGoodsLocations("S001", "G1001");
        assertTrue(AppDriver.waitUntil(() -> manage.getQueryGoodsLocationResp().getValue() != null, 15000));
        List<String> amounts = new ArrayList<>();
        for (PdaShiftQueryGoodsLocationResp at : manage.getQueryGoodsLocationResp().getValue()) {
            amounts.add(at.getLocationCode() + "=" + (int) at.getAmount());
        }
        assertEquals("[A-01=25, A-02=17]", amounts.toString());

        PdaShiftHistoryViewModel history = new PdaShiftHistoryViewModel();
        history.getRequest().loadHistory("S001", System.currentTimeMillis(), 1, 20);
        assertTrue(AppDriver.waitUntil(() -> history.getQueryHistoryResp().getValue() != null, 15000));
        PdaShiftQueryListWithPageResp.Record first = history.getQueryHistoryResp().getValue().getList().get(0);
        assertEquals(add.getBillNumber().getValue(), first.getBillNumber());
    }

    @Test
    public void aMoveLineNeedsTwoLocationsAndNoMoreThanTheStock() {
        PdaShiftProductEditViewModel edit = new PdaShiftProductEditViewModel();
        List<String> messages = new ArrayList<>();
        edit.getRequest().getActionLiveData().observeForever(e -> {
            if (e.getAction() == ActionEvent.SHOW_ERROR) messages.add(e.getMessage());
        });
        PdaShiftQueryGoodInfoResp line = new PdaShiftQueryGoodInfoResp();
        line.setAmount(2);
        line.setOutLocatioin(location("A-01", 2));
        line.setInLocation(location("A-01", 0));
        edit.getInfo().setValue(line);
        edit.getMax().setValue(2.0);

        assertFalse(edit.getRequest().validateMove());
        edit.getRequest().increaseAmount();
        AppDriver.waitUntil(() -> messages.size() == 2, 5000);
        assertEquals("[移入移出储位不能重复，请重新选择, 移出数量不能大于库存数量]", messages.toString());
        assertEquals(2, line.getAmount());

        line.setInLocation(location("A-02", 0));
        assertTrue(edit.getRequest().validateMove());
    }

    @Test
    public void anAuditedReceivingBillShowsAsApproved() {
        PdaCheckToStoreAddBillViewModel add = new PdaCheckToStoreAddBillViewModel();
        add.getRequest().generateBillNumber();
        assertTrue(AppDriver.waitUntil(() -> add.getBill().getValue() != null, 15000));
        PdaBill bill = add.getBill().getValue();
        bill.setSupplierCode("P001");
        bill.setDeptCode("S001");
        PdaProduct product = new PdaProduct();
        product.setGoodsCode("G1002");
        product.setAmount(10);
        product.setPurchPrice("9.50");
        bill.setNewDetailList(new ArrayList<>(Collections.singletonList(product)));
        add.getRequest().submitBill("2");
        assertTrue(AppDriver.waitUntil(() -> Boolean.TRUE.equals(add.getRetryLoadBill().getValue()), 15000));

        PdaCheckHomeItemViewModel approved = new PdaCheckHomeItemViewModel();
        approved.getRequest().loadBillList(null, 1, 1, 1);
        assertTrue(AppDriver.waitUntil(() -> approved.getListData().getValue() != null, 15000));
        PdaBill listed = (PdaBill) approved.getListData().getValue().getList().get(0);
        assertEquals(bill.getBillNumber(), listed.getBillNumber());
        assertEquals("95.00", listed.getTotalMoney());
    }
}
