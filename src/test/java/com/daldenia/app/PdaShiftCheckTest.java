/*
 * Robolectric tests that drive the PDA move screens and view models, opening screens by route
 * through open() and taking each newly started screen with driver.followNext. Under Robolectric a
 * finished screen's result reaches its caller only through the shadow's receiveResult, so the
 * tests hand results back themselves with returnTo. Loading is asynchronous, so each check waits
 * through AppDriver.waitUntil with a timeout before reading the views. The screen tests find views
 * through their data bindings: binding for a whole screen and page for one tab of the location
 * management pager. The last tests build view models without any screen and read their LiveData.
 */
package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.databinding.PdaShiftAddLayoutBinding;
import com.daldenia.app.pda.databinding.PdaShiftChooseLocationDialogBinding;
import com.daldenia.app.pda.databinding.PdaShiftSettingLayoutBinding;
import com.daldenia.app.pda.databinding.PdaShiftHistoryLayoutBinding;
import com.daldenia.app.pda.databinding.PdaShiftLocationManageByLocationLayoutBinding;
import com.daldenia.app.pda.databinding.PdaShiftLocationManageByProductLayoutBinding;
import com.daldenia.app.pda.databinding.PdaShiftLocationListLayoutBinding;
import com.daldenia.app.pda.databinding.PdaShiftLocationManageLayoutBinding;
import com.daldenia.app.pda.databinding.PdaShiftProductEditLayoutBinding;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckHomeItemViewModel;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreAddBillViewModel;
import com.daldenia.app.pda.model.PdaBill;
import com.daldenia.app.pda.model.PdaProduct;
import com.daldenia.app.pda.shift.model.PdaShiftLocationInfo;
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftProductEditActivity;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductEditViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.listdata.ActionEvent;

/**
 * The shift (移库) and check (验收) jobs against the server stand-in after a login: location
 * management and a move bill made on the screens from their route keys (the goods move, the bill
 * shows in the history and its detail), the default out location that holds none of a goods, the
 * move setting, the rules of a move line; an audited receiving bill shows as approved.
 */
@RunWith(RobolectricTestRunner.class)
public class PdaShiftCheckTest extends SellerAppTest {
    /**
     * Matches a whole text of a visible view, not part of one, because List.contains compares each
     * element with equals.
     */
    private static boolean shows(Activity screen, String text) {
        return AppDriver.visibleTexts(screen.getWindow().getDecorView()).contains(text);
    }

    /**
     * The content frame's first child is the root that the screen inflated.
     * DataBindingUtil.getBinding gives null for a root that was not bound. The cast to T is
     * unchecked, so a wrong type fails only where the caller uses the result.
     */
    private static <T extends ViewDataBinding> T binding(Activity screen) {
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Taps the button or list row that shows the text, once it shows. */
    private static void tap(Activity screen, String text) {
        // The text doubles as the assertion message, so a timeout names the text that never
        // showed.
        assertTrue(text, AppDriver.waitUntil(() -> shows(screen, text), 15000));
        View row = AppDriver.findByText(screen.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    /** Hands the result of a screen that finished back to the screen that opened it. */
    private static void returnTo(Activity caller, Activity screen) {
        // The screen must have finished, so its result code and intent are final. The shadow
        // matches the started intent against the caller's started-for-result intents to find the
        // request code.
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The page of the location management pager that holds the binding's layout. */
    private static <T extends ViewDataBinding> T page(PdaShiftLocationManageLayoutBinding manage, Class<T> type) {
        // Only pages the pager has already created are its children. Matching by binding type does
        // not depend on the order in which the pages were added.
        for (int i = 0; i < manage.viewPager.getChildCount(); i++) {
            ViewDataBinding page = DataBindingUtil.getBinding(manage.viewPager.getChildAt(i));
            if (type.isInstance(page)) return type.cast(page);
        }
        // Fails with the type's name when no created page has that binding.
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void locationManagementShowsTheGoodsAtALocationAndTheLocationsOfAGoods() {
        Activity screen = open("pdashiftlocationmanage");
        // Waiting for the store name means the first load is back before the binding is read.
        assertTrue(AppDriver.waitUntil(() -> shows(screen, "人民路店"), 15000));
        PdaShiftLocationManageLayoutBinding manage = binding(screen);

        PdaShiftLocationManageByLocationLayoutBinding byLocation = page(manage, PdaShiftLocationManageByLocationLayoutBinding.class);
        byLocation.etKey.setText("A-01");
        byLocation.ivSearch.performClick();
        assertTrue(AppDriver.waitUntil(() -> shows(screen, "婴儿奶粉3段"), 15000));
        assertTrue(shows(screen, "G1004"));
        // the goods are rows one under another
        int[] first = new int[2], last = new int[2];
        AppDriver.findByText(byLocation.recyclerView, "G1002").getLocationInWindow(first);
        TextView g1004 = AppDriver.findByText(byLocation.recyclerView, "G1004");
        g1004.getLocationInWindow(last);
        assertTrue(Math.abs(last[1] - first[1]) >= g1004.getHeight());

        // The by-product page is looked up after the tab switch, so the pager has that page as a
        // child.
        manage.tabLayout.getTabAt(1).select();
        PdaShiftLocationManageByProductLayoutBinding byProduct = page(manage, PdaShiftLocationManageByProductLayoutBinding.class);
        byProduct.etKey.setText("G1004");
        byProduct.ivSearch.performClick();
        // The goods name fills only when the asynchronous search returns.
        assertTrue(AppDriver.waitUntil(() -> "婴儿奶粉3段".equals(byProduct.tvGoodsName.getText().toString()), 15000));
        List<String> texts = AppDriver.visibleTexts(byProduct.recyclerView);
        // Texts come in row order, each location code followed by its quantity as a decimal.
        assertEquals("[A-01, 8.0]", texts.toString());
        // by its bar code too
        PdaPickTest.scan(screen, byProduct.etKey, "6901234567001");
        assertTrue(AppDriver.waitUntil(() -> "婴儿纸尿裤L码".equals(byProduct.tvGoodsName.getText().toString()), 15000));
        // A goods stocked in two places lists both locations, in order.
        assertEquals("[A-01, 30.0, A-02, 12.0]", AppDriver.visibleTexts(byProduct.recyclerView).toString());
    }

    @Test
    public void theLocationPickerFindsALocationTypedWithEnter() {
        Activity manage = open("pdashiftlocationmanage");
        assertTrue(AppDriver.waitUntil(() -> shows(manage, "人民路店"), 15000));
        tap(manage, "选择储位");
        Activity picker = driver.followNext(10000);
        assertTrue(AppDriver.waitUntil(() -> shows(picker, "选择储位"), 5000));
        PdaShiftLocationListLayoutBinding list = binding(picker);
        // The field needs focus so that the key events dispatched to the screen reach it. Both
        // halves of the press are sent, as a real key would send them.
        list.etKey.requestFocus();
        list.etKey.setText("A-01"); // then the enter key
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(AppDriver.waitUntil(() -> shows(picker, "A-01 A区01架"), 15000));
        tap(picker, "A-01 A区01架");
        // Once it has the chosen location, the management screen loads that location's goods.
        returnTo(manage, picker);
        assertTrue(AppDriver.waitUntil(() -> shows(manage, "婴儿奶粉3段"), 15000));
    }

    @Test
    public void aMoveBillMadeOnTheScreensMovesTheGoodsAndShowsInTheHistory() {
        Activity manage = open("pdashiftlocationmanage");
        assertTrue(AppDriver.waitUntil(() -> shows(manage, "人民路店"), 15000));
        tap(manage, "新增移库");
        Activity add = driver.followNext(10000);
        PdaShiftAddLayoutBinding bill = binding(add);
        // The bill number comes from an asynchronous request. It is kept so the bill can be found
        // in the history later.
        assertTrue(AppDriver.waitUntil(() -> bill.tvSeventh.getText().toString().startsWith("YK"), 15000));
        String billNumber = bill.tvSeventh.getText().toString();

        PdaPickTest.scan(add, bill.input, "6901234567003");
        Activity goods = driver.followNext(10000);
        // the one goods of the bar code goes back to the bill at once
        assertTrue(AppDriver.waitUntil(goods::isFinishing, 15000));
        returnTo(add, goods);
        // Returning the goods opens the line edit screen.
        Activity edit = driver.followNext(10000);
        PdaShiftProductEditLayoutBinding line = binding(edit);
        tap(edit, "选择移出储位");
        Activity out = driver.followNext(10000);
        tap(out, "A-02 A区02架");
        returnTo(edit, out);
        tap(edit, "选择移入储位");
        Activity in = driver.followNext(10000);
        tap(in, "A-01 A区01架");
        returnTo(edit, in);
        // Confirms only after the amount reads 20, so the line goes back to the bill with its
        // amount set.
        assertTrue(AppDriver.waitUntil(() -> "20".equals(line.productRemarkText.getText().toString()), 10000));
        tap(edit, "确定");
        returnTo(add, edit);
        // The bill's total field reflects the returned line.
        assertTrue(AppDriver.waitUntil(() -> "20".equals(bill.tvTenth.getText().toString()), 10000));

        tap(add, "保存");
        assertTrue(AppDriver.waitUntil(add::isFinishing, 15000));
        // The management screen is still alive under the bill, so its binding is read again.
        PdaShiftLocationManageLayoutBinding locations = binding(manage);
        locations.tabLayout.getTabAt(1).select();
        PdaShiftLocationManageByProductLayoutBinding byProduct = page(locations, PdaShiftLocationManageByProductLayoutBinding.class);
        byProduct.etKey.setText("G1003");
        byProduct.ivSearch.performClick();
        // The exact text means only A-01 is listed for G1003 after the move.
        assertTrue(AppDriver.waitUntil(() -> "[A-01, 20.0]".equals(AppDriver.visibleTexts(byProduct.recyclerView).toString()), 15000));
        tap(manage, "历史");
        Activity history = driver.followNext(10000);
        // the history list loads when pulled down
        ((PdaShiftHistoryLayoutBinding) binding(history)).recyclerView.onRefresh();
        tap(history, billNumber);
        Activity detail = driver.followNext(10000);
        assertTrue(AppDriver.waitUntil(() -> shows(detail, "奶瓶240ml"), 15000));
    }

    /**
     * Every location built here belongs to department S001. The movable amount is the stock a line
     * may take out of it.
     */
    private static PdaShiftLocationInfo location(String code, double movable) {
        PdaShiftLocationInfo location = new PdaShiftLocationInfo();
        location.setLocationCode(code);
        location.setDeptCode("S001");
        location.setMoveEnableAmount(movable);
        return location;
    }

    /** The texts of the dialogs that the screen shows. */
    private static List<String> dialogTexts(Activity screen) {
        // Only dialog fragments whose views exist are read. With no dialog the list is empty.
        List<String> texts = new ArrayList<>();
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                texts.addAll(AppDriver.visibleTexts(fragment.getView()));
            }
        }
        return texts;
    }

    @Test
    public void aGoodsScannedWithADefaultOutLocationThatHoldsNoneOfItIsWarned() {
        Activity manage = open("pdashiftlocationmanage");
        assertTrue(AppDriver.waitUntil(() -> shows(manage, "人民路店"), 15000));
        tap(manage, "新增移库");
        Activity add = driver.followNext(10000);
        PdaShiftAddLayoutBinding bill = binding(add);
        tap(add, "默认移出储位");
        AppDriver.waitUntil(() -> dialogTexts(add).contains("设置当前移出储位"), 5000);
        // Takes fragment 0 as the chooser, so this relies on the chooser being the first fragment
        // the manager holds.
        Fragment chooser = ((FragmentActivity) add).getSupportFragmentManager().getFragments().get(0);
        PdaShiftChooseLocationDialogBinding dialog = DataBindingUtil.getBinding(chooser.getView());
        dialog.tvLocation.performClick();
        Activity list = driver.followNext(10000);
        tap(list, "A-02 A区02架");
        returnTo(add, list);
        // The dialog shows the chosen location before it is confirmed. Confirming copies it to the
        // bill's default out location field.
        assertTrue(AppDriver.waitUntil(() -> "A-02 A区02架".equals(dialog.tvLocation.getText().toString()), 5000));
        dialog.tvConfirm.performClick();
        assertTrue(AppDriver.waitUntil(() -> "A-02 A区02架".equals(bill.tvNinth.getText().toString()), 5000));

        PdaPickTest.scan(add, bill.input, "6901234567004");
        Activity goods = driver.followNext(10000);
        assertTrue(AppDriver.waitUntil(goods::isFinishing, 15000));
        returnTo(add, goods);
        // The warning names the default out location, because it holds no movable stock of the
        // scanned goods.
        assertTrue(AppDriver.waitUntil(() -> dialogTexts(add).contains("A区02架储位下没有可移动的库存，请核实后重新选择"), 15000));
    }

    @Test
    public void theMoveSettingIsSavedAndReadBack() {
        Activity settings = open("pdashiftsetting");
        PdaShiftSettingLayoutBinding page = binding(settings);
        // getCreatedFromResId tells which drawable resource the icon was loaded from.
        assertEquals(R.drawable.pad_setting_enable_icon, shadowOf(page.backButton.getDrawable()).getCreatedFromResId());
        page.backButton.performClick();
        // The first screen is finished, so the second open must read the stored setting rather
        // than the first screen's state.
        settings.finish();
        PdaShiftSettingLayoutBinding again = binding(open("pdashiftsetting"));
        assertEquals(R.drawable.pda_setting_unenable_icon, shadowOf(again.backButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aMoveLineNeedsTwoLocationsAndNoMoreThanTheStock() {
        PdaShiftProductEditViewModel edit = new PdaShiftProductEditViewModel();
        List<String> messages = new ArrayList<>();
        // observeForever needs no lifecycle owner, which suits a view model used without a screen.
        edit.getRequest().getActionLiveData().observeForever(e -> {
            if (e.getAction() == ActionEvent.SHOW_ERROR) messages.add(e.getMessage());
        });
        // Out and in are both A-01, and the amount 2 already equals the stock of 2.
        PdaShiftQueryGoodInfoResp line = new PdaShiftQueryGoodInfoResp();
        line.setAmount(2);
        line.setOutLocatioin(location("A-01", 2));
        line.setInLocation(location("A-01", 0));
        edit.getInfo().setValue(line);
        edit.getMax().setValue(2.0);

        // The same location on both sides makes validation fail.
        assertFalse(edit.getRequest().validateMove());
        edit.getRequest().increaseAmount();
        // The result is not asserted. The next line checks both messages and their order: the
        // duplicate location first, then the over-stock refusal from increaseAmount.
        AppDriver.waitUntil(() -> messages.size() == 2, 5000);
        assertEquals("[移入移出储位不能重复，请重新选择, 移出数量不能大于库存数量]", messages.toString());
        // The refused increase leaves the amount at 2 rather than raising it to 3.
        assertEquals(2, line.getAmount());

        line.setInLocation(location("A-02", 0));
        // With distinct locations, an amount equal to the stock passes.
        assertTrue(edit.getRequest().validateMove());
    }

    @Test
    public void aDecimalMoveAmountTypedIsTakenInWholePieces() {
        PdaShiftQueryGoodInfoResp info = new PdaShiftQueryGoodInfoResp();
        info.setDeptCode("S001");
        info.setGoodsCode("G1003");
        info.setOutLocatioin(location("A-02", 30));
        PdaShiftProductEditActivity.Companion.launch(main, info, 1, null);
        Activity edit = driver.followNext(10000);
        PdaShiftProductEditLayoutBinding line = binding(edit);
        // The amount field starts at the out location's movable stock of 30.
        assertTrue(AppDriver.waitUntil(() -> "30".equals(line.productRemarkText.getText().toString()), 10000));
        line.getClick().inputAmount();
        PdaCheckTest.typeInDialog("2.5");
        // The fraction is dropped, not rounded: 2.5 becomes 2, where rounding half up would give
        // 3.
        assertTrue(AppDriver.waitUntil(() -> "2".equals(line.productRemarkText.getText().toString()), 5000));
        // The screen stays open after the amount changes.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void anAuditedReceivingBillShowsAsApproved() {
        PdaCheckToStoreAddBillViewModel add = new PdaCheckToStoreAddBillViewModel();
        add.getRequest().generateBillNumber();
        // generateBillNumber fills the bill asynchronously, so the bill is read only after it is
        // set.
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
        // A true value of retryLoadBill is the signal that the submission completed.
        assertTrue(AppDriver.waitUntil(() -> Boolean.TRUE.equals(add.getRetryLoadBill().getValue()), 15000));

        PdaCheckHomeItemViewModel approved = new PdaCheckHomeItemViewModel();
        approved.getRequest().loadBillList(null, 1, 1, 1);
        assertTrue(AppDriver.waitUntil(() -> approved.getListData().getValue() != null, 15000));
        // The first listed bill must be the one just submitted.
        PdaBill listed = (PdaBill) approved.getListData().getValue().getList().get(0);
        assertEquals(bill.getBillNumber(), listed.getBillNumber());
        // 10 pieces at 9.50 give 95.00, kept as a two-decimal string.
        assertEquals("95.00", listed.getTotalMoney());
    }
}
