/*
 * Drives the PDA pick screens: the bill list and its filters, picking a bill, rechecking in either
 * of two modes, and sending a rechecked bill. scan stands in for a hardware scanner by dispatching
 * key events to the activity, and PdaCheckTest uses it too. Screens are opened by route key
 * through open or Router, followed with driver.followNext, and read through their bindings, view
 * models and dialog windows found by their text. chooseRecheckMode stores a setting that the
 * recheck bill screen reads when it opens, so it has to run before openRecheck. Several tests move
 * a bill to a new state and then check that a list no longer shows it.
 */
package com.daldenia.app;

import static com.daldenia.app.PosStockTakeTest.findInWindows;
import static com.daldenia.app.PosStockTakeTest.shows;
import static com.daldenia.app.PosStockTakeTest.tapInWindows;
import static com.daldenia.app.PosStockTakeTest.tapRow;
import static com.daldenia.app.PosStockTakeTest.windowShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daldenia.app.pick.databinding.PdaPickBillListLayoutBinding;
import com.daldenia.app.pick.ui.activity.PdaPickBillDetailActivity;
import com.daldenia.app.pick.model.PdaPickBillInfo;
import com.daldenia.app.pick.ui.activity.PdaPickBillListActivity;
import com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckBillDetailActivity;
import com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckSettingActivity;
import com.daldenia.app.pick.ui.activity.PdaPickSendProductActivity;
import com.quarinex.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


/** PDA pick: bills, picking, recheck, shipping and the recheck setting, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PdaPickTest extends SellerAppTest {
    /** The scanner: the code's digits as key events into the focused input, then ENTER. */
    static void scan(Activity screen, EditText input, String code) {
        AppDriver.waitUntil(() -> false, 250); // the scan helper drops a second scan within 200 ms
        // Focus goes to this input and its text is emptied so the dispatched keys form exactly
        // this code there.
        input.requestFocus();
        input.setText("");
        for (char c : code.toCharArray()) {
            // Digit keycodes run consecutively from KEYCODE_0, so '5' gives KEYCODE_0 + 5, which
            // is KEYCODE_5; only the characters 0 to 9 map correctly.
            key(screen, KeyEvent.KEYCODE_0 + (c - '0'));
        }
        // ENTER ends the scan and makes the screen act on the code.
        key(screen, KeyEvent.KEYCODE_ENTER);
        // The pause gives the screen time to act on the code before the caller checks its effect.
        AppDriver.waitUntil(() -> false, 200);
    }

    private static void key(Activity screen, int code) {
        // Each key is sent down then up, as a real key press arrives.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    private static boolean inside(View text, View area) {
        Rect words = new Rect(), tap = new Rect();
        // Both views must be visible on screen; the text's rectangle must then lie wholly within
        // the area's.
        return text.getGlobalVisibleRect(words) && area.getGlobalVisibleRect(tap) && tap.contains(words);
    }

    /** The pick or recheck header: kinds and pieces done, kinds and pieces left. */
    private static String header(Activity bill) {
        // The header row is found as the parent of tv_first; its text views are joined in order
        // with no separators, so expected headers are the exact concatenation.
        ViewGroup row = (ViewGroup) bill.findViewById(com.daldenia.app.pick.R.id.tv_first).getParent();
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) words.append(((TextView) row.getChildAt(i)).getText());
        }
        return words.toString();
    }

    @Test
    public void billsOfTodayToPickAndOneSearchedByItsNumber() {
        Activity list = open("pdapickbilllist");
        assertTrue(list instanceof PdaPickBillListActivity);
        // The list loads asynchronously; the first bill appearing marks the end of the load.
        assertTrue(AppDriver.waitUntil(() -> shows(list, "JH20261201"), 15000));
        // today's bills to pick: not the picked one, not the one of three weeks ago
        assertTrue(shows(list, "JH20261205"));
        assertFalse(shows(list, "JH20261203"));
        assertFalse(shows(list, "JH20261130"));
        // each filter's words (date, state, receiver) lie inside the area a tap opens it from
        PdaPickBillListLayoutBinding page = ((PdaPickBillListActivity) list).getBinding();
        assertTrue(inside(page.actionText, page.bottomLayout) && inside(page.hintText, page.contentLayout)
                && inside(page.subtitleText, page.headerLayout));
        EditText number = ((PdaPickBillListActivity) list).getBinding().filterEditText;
        // The bill number is scanned into the filter edit, which narrows the list to the bills
        // matching it.
        scan(list, number, "20261205");
        // The text stays just the digits, so ENTER starts the search without adding a line break
        // to the edit.
        assertEquals("20261205", number.getText().toString()); // ENTER leaves no new line
        assertTrue(AppDriver.waitUntil(() -> !shows(list, "JH20261201"), 10000));
        assertTrue(shows(list, "JH20261205"));
        tapRow(list, "JH20261205");
        Activity bill = driver.followNext(10000);
        assertTrue(String.valueOf(bill), bill instanceof PdaPickBillDetailActivity);
        // the state filter reads the state chosen
        page.contentLayout.performClick();
        assertTrue(AppDriver.waitUntil(() -> windowShows("未发货"), 3000));
        tapInWindows("未发货");
        assertTrue(AppDriver.waitUntil(() -> "未发货".equals(page.hintText.getText().toString()), 3000));
    }

    @Test
    public void pickingWarnsOfAnotherPickerRefusesMoreThanAllottedAndSaves() {
        Activity list = open("pdapickbilllist");
        assertTrue(AppDriver.waitUntil(() -> shows(list, "JH20261202"), 15000));
        tapRow(list, "JH20261202");
        PdaPickBillDetailActivity bill = (PdaPickBillDetailActivity) driver.followNext(10000);
        // 李丽 holds the pick sign of this bill
        assertTrue(AppDriver.waitUntil(() -> windowShows("李丽 已在按照本单进行拣货，是否仍要继续"), 10000));
        tapInWindows("继续");
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "矿泉水"), 10000));
        // Before any scan: 0 kinds and 0 pieces picked, 1 kind of 4 pieces left.
        assertTrue(AppDriver.waitUntil(() -> header(bill).equals("已拣 0 种(共0件)，未拣 1 种(共4件)"), 5000));
        scan(bill, bill.getBinding().searchInput, "6901234567003");
        // Scanning the goods opens an amount dialog filled with the 4 pieces still to pick.
        EditText amount = findInWindows(com.daldenia.app.pick.R.id.et_content);
        assertEquals("4", amount.getText().toString());
        amount.setText("5");
        tapInWindows("确定");
        // 5 is above the 4 allotted, so it is refused with a toast.
        assertEquals("拣货数量不得大于分配数量", ShadowToast.getTextOfLatestToast());
        amount.setText("2");
        tapInWindows("确定");
        // the header follows each count: 2 picked, then all 4
        assertTrue(header(bill), AppDriver.waitUntil(() -> header(bill).equals("已拣 0 种(共2件)，未拣 1 种(共2件)"), 5000));
        scan(bill, bill.getBinding().searchInput, "6901234567003");
        EditText second = findInWindows(com.daldenia.app.pick.R.id.et_content);
        assertEquals("2", second.getText().toString());
        // The entered amount replaces the line's picked count rather than adding to it: with 2
        // already picked, 4 gives 4 in total, not 6.
        second.setText("4");
        tapInWindows("确定");
        assertTrue(header(bill), AppDriver.waitUntil(() -> header(bill).equals("已拣 1 种(共4件)，未拣 0 种(共0件)"), 5000));
        AppDriver.waitUntil(() -> false, 300);
        ((View) ReflectionHelpers.getField(bill.getBinding(), "viewBottomAction")).performClick(); // 完成 (a view without an id)
        assertTrue(AppDriver.waitUntil(() -> windowShows("保存成功"), 10000));
        tapInWindows("确定");
        // Confirming the save dialog finishes the bill screen.
        assertTrue(bill.isFinishing());
        // the bill is picked: no longer among the bills to pick
        Activity again = open("pdapickbilllist");
        assertTrue(AppDriver.waitUntil(() -> shows(again, "JH20261201"), 15000));
        // Once saved, the bill no longer appears among the bills to pick.
        assertFalse(shows(again, "JH20261202"));
    }

    @Test
    public void aRemarkSavedOnABillAnotherPickerHoldsDoesNotWarnAgain() {
        Activity list = open("pdapickbilllist");
        assertTrue(AppDriver.waitUntil(() -> shows(list, "JH20261202"), 15000));
        tapRow(list, "JH20261202");
        PdaPickBillDetailActivity bill = (PdaPickBillDetailActivity) driver.followNext(10000);
        String warning = "李丽 已在按照本单进行拣货，是否仍要继续";
        assertTrue(AppDriver.waitUntil(() -> windowShows(warning), 10000));
        tapInWindows("继续");
        // The remark dialog is opened through the binding's click handler rather than by a tap.
        bill.getBinding().getClick().showRemark();
        assertTrue(AppDriver.waitUntil(() -> windowShows("保存"), 5000));
        ((EditText) findInWindows(com.daldenia.app.pick.R.id.content)).setText("轻拿轻放");
        tapInWindows("保存");
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "轻拿轻放"), 5000));
        AppDriver.waitUntil(() -> false, 300);
        // Saving the remark reloads the bill but must not raise the other-picker warning a second
        // time.
        assertFalse(windowShows(warning));
    }

    /** Sets the recheck mode on its setting screen: 1 each scan adds one, 2 a scan takes the whole picked amount. */
    private void chooseRecheckMode(int mode) {
        // The pause lets the setting screen load its stored mode before a row is tapped.
        PdaPickRepeatCheckSettingActivity setting = (PdaPickRepeatCheckSettingActivity) open("pickrepeatchecksetting");
        AppDriver.waitUntil(() -> false, 300);
        tapRow(setting, mode == 1 ? "扫码一次，复核数量加1" : "扫码一次，复核数量为拣货数量");
        // the chosen mode's mark is selected, the other's not
        assertTrue(AppDriver.waitUntil(() -> (mode == 1 ? setting.getBinding().backIcon : setting.getBinding().moreIcon).isSelected()
                && !(mode == 1 ? setting.getBinding().moreIcon : setting.getBinding().backIcon).isSelected(), 3000));
        setting.finish();
    }

    private PdaPickRepeatCheckBillDetailActivity openRecheck(String number) {
        Activity list = open("pdapickrepeatcheckbilllist");
        assertTrue(AppDriver.waitUntil(() -> shows(list, number), 15000));
        tapRow(list, number);
        PdaPickRepeatCheckBillDetailActivity bill = (PdaPickRepeatCheckBillDetailActivity) driver.followNext(10000);
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "纯牛奶"), 10000));
        return bill;
    }

    @Test
    public void recheckTakesThePickedAmountInTheSavedModeAndSaves() {
        chooseRecheckMode(2);
        // The recheck screen reads the stored mode when it opens, so mode 2 is set first.
        PdaPickRepeatCheckBillDetailActivity bill = openRecheck("JH20261203");
        scan(bill, bill.getBinding().etSearch, "6901234567001");
        // mode 2: one scan rechecks the whole picked amount (5 of the 6 allotted)
        PdaPickBillInfo line = bill.getBinding().getVm().getBillInfoList().getValue().get(0);
        assertEquals(5, line.getPickAmount());
        bill.getBinding().tvSubmit.performClick();
        assertTrue(AppDriver.waitUntil(() -> windowShows("保存成功"), 10000));
        tapInWindows("确定");
        // rechecked: the bill waits to be sent and has left the recheck list
        Activity list = open("pdapickrepeatcheckbilllist");
        // Absence cannot be waited for, so the list gets a fixed 1.5 s to load before the check.
        AppDriver.waitUntil(() -> false, 1500);
        assertFalse(shows(list, "JH20261203"));
    }

    @Test
    public void recheckInModeOneCountsEachScanAndRefusesMoreThanPicked() {
        chooseRecheckMode(1);
        // Mode 1 is set first, so each scan on this bill adds one to the rechecked count.
        PdaPickRepeatCheckBillDetailActivity bill = openRecheck("JH20261206");
        PdaPickBillInfo line = bill.getBinding().getVm().getBillInfoList().getValue().get(0);
        scan(bill, bill.getBinding().etSearch, "6901234567001");
        scan(bill, bill.getBinding().etSearch, "6901234567001");
        // Two scans in mode 1 give 2.
        assertEquals(2, line.getPickAmount());
        assertTrue(header(bill), AppDriver.waitUntil(() -> header(bill).startsWith("已核 1 种(共2件)") && header(bill).endsWith("0 种(共0件)"), 5000));
        // two were picked: a third scan is refused
        scan(bill, bill.getBinding().etSearch, "6901234567001");
        // Two pieces were picked, so the third scan leaves the count at 2 and shows the refusal.
        assertEquals(2, line.getPickAmount());
        assertTrue(windowShows("复核数量不得大于拣货数量"));
    }

    @Test
    public void aRecheckedBillOpensForShippingShowsItsGoodsAndIsSent() {
        // opened as the bill list opens a rechecked bill (PdaPickBillListActivity.openBill)
        Router.getInstance().build("pdapicksendproductdetail").withString("billNumber", "JH20261204").navigation(main);
        PdaPickSendProductActivity send = (PdaPickSendProductActivity) driver.followNext(10000);
        assertTrue(AppDriver.waitUntil(() -> shows(send, "苏打饼干"), 10000));
        assertEquals("JH20261204", send.getBinding().tvCompleteName.getText().toString());
        // tvActionView starts sending: a confirm dialog first, then a success dialog whose 确定
        // finishes the screen.
        send.getBinding().tvActionView.performClick();
        assertTrue(AppDriver.waitUntil(() -> windowShows("是否确认发货？"), 5000));
        tapInWindows("确定");
        assertTrue(AppDriver.waitUntil(() -> windowShows("发货成功"), 10000));
        tapInWindows("确定");
        assertTrue(send.isFinishing());
    }
}
