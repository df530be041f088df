/*
 * Drives the allocate screens under Robolectric and checks what they show, the toasts they raise,
 * the fields of their bindings and the requests they send. Screens open by route key through
 * `open`, and a tap that starts another screen is followed with `child`. `returnTo` waits for that
 * screen to finish and hands its result back to the caller by hand. Each screen test waits on
 * visible text, because loading and refreshing happen after the click that starts them. Two tests
 * work on view models directly, and one reads settings saved by a first screen from a second one
 * opened on the same route.
 */
package com.daldenia.app;

import static com.daldenia.app.PosStockTakeTest.shows;
import static com.daldenia.app.PosStockTakeTest.tapInWindows;
import static com.daldenia.app.PosStockTakeTest.tapRow;
import static com.daldenia.app.PosStockTakeTest.windowShows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocatePermissionViewModel;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel;
import com.daldenia.app.pda.databinding.PdaAllocateOutHomeFragmentItemLayoutBinding;
import com.daldenia.app.pda.model.PdaAllocateDetailItem;
import com.daldenia.app.pda.model.PdaAllocateProduct;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateChooseProductActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInDetailActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductEditActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.listdata.ActionEvent;
import config.AllocateConfigHolder;

/**
 * The allocate (调拨) jobs from their route keys against the server stand-in after a login: an out
 * bill made from an allocate order and submitted shows in the out list, a code scanned on an out
 * bill is chosen among the out store's goods onto the bill, a line's amount changed on its editor moves the bill's total, a bill received by scan warns of the difference and
 * leaves the bills to receive, a line of the delivery centre's out bill takes the location of most stock, a line received into the
 * delivery centre keeps the location picked, a bill stashed on receipt is resumed from the stash; the quantity rule under
 * bill control, the permissions a bill needs and the settings saved and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class PdaAllocateTest extends SellerAppTest {

    /** The screen this one opened for a result. */
    private Activity child(Activity parent) {
        // Asserting on the pending start-for-result first makes a tap that opened nothing, or
        // opened a screen without asking for a result, fail here instead of later when `returnTo`
        // hands back a result nobody asked for.
        assertNotNull(shadowOf(parent).peekNextStartedActivityForResult());
        return driver.followNext(10000);
    }

    /**
     * Robolectric does not route a finished screen's result to its caller, so the child's result
     * code and intent are passed to the parent by hand. `receiveResult` matches the pending
     * request by the child's own intent.
     */
    private static void returnTo(Activity parent, Activity child) {
        // The result code and intent are read only after the child is finishing, when they are
        // set.
        assertTrue(AppDriver.waitUntil(child::isFinishing, 10000));
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // A condition that never holds runs `waitUntil` to its 300 ms limit, a pause that gives
        // the parent time to act on the result before the caller asserts.
        AppDriver.waitUntil(() -> false, 300);
    }

    /**
     * The view is read from the binding by its field name through reflection, so a renamed view in
     * the layout breaks this at run time, not at compile time.
     */
    private void pickDepartment(Activity bill, String field, String name) {
        ((View) ReflectionHelpers.getField(((PdaAllocateOutDetailActivity) bill).getBinding(), field)).performClick();
        Activity departments = child(bill);
        // Waiting for the store's name means the department list has loaded before a row is
        // tapped.
        assertTrue(AppDriver.waitUntil(() -> shows(departments, name), 10000));
        tapRow(departments, name);
        returnTo(bill, departments);
    }

    @Test
    public void anOutBillMadeFromAnAllocateOrderIsSubmittedListedAndFoundByItsNumber() {
        Activity list = open("padallocateouthome");
        // DB00000101 is a bill already in the list; the search at the end proves it narrows the
        // list by checking this bill is gone.
        assertTrue(AppDriver.waitUntil(() -> shows(list, "DB00000101"), 15000));
        PdaAllocateOutDetailActivity bill = (PdaAllocateOutDetailActivity) open("pdaallocateoutdetail");
        // A new bill's number starts with this prefix, so its appearance shows the bill has loaded
        // before its number is read below.
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "DB00000"), 15000));
        // The number is kept now because the bill screen finishes on submit.
        String number = bill.getBinding().getVm().getBill().getValue().getBillNumber();
        pickDepartment(bill, "viewOutDepartment", "人民路店");
        pickDepartment(bill, "viewInDepartment", "解放路店");
        assertTrue(shows(bill, "人民路店") && shows(bill, "解放路店"));
        // 原单: the allocate orders of the two stores; the one picked fills the bill's lines
        bill.getBinding().btnPrimary.performClick();
        Activity orders = child(bill);
        assertTrue(AppDriver.waitUntil(() -> shows(orders, "DD00000001"), 10000));
        // The maker and delivery day are checked on the order row before it is picked.
        assertTrue(shows(orders, "E002 店员") && shows(orders, "2027-01-15")); // its maker and delivery day
        tapRow(orders, "DD00000001");
        returnTo(bill, orders);
        // The goods name appears only after the picked order's lines are filled in, which follows
        // the result handed back by `returnTo`.
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "婴儿湿巾80抽"), 10000));
        assertTrue(shows(bill, "DD00000001"));
        // the bill lays out as a column: its two lines one under the other, not on top of each other
        RecyclerView lines = bill.getBinding().recyclerView.getRecyclerView();
        // At least two rows must be laid out before their positions are compared.
        assertTrue(AppDriver.waitUntil(() -> lines.getChildCount() >= 2, 5000));
        // The second row starting at or below the first one's bottom rules out rows drawn over
        // each other.
        assertTrue(lines.getChildAt(1).getTop() >= lines.getChildAt(0).getBottom());
        bill.getBinding().btnSubmit.performClick();
        assertTrue(AppDriver.waitUntil(bill::isFinishing, 15000));
        // The success toast is read only after the screen is finishing, so it is the submit's
        // toast and not an earlier one.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // the list open behind the bill refreshes
        assertTrue(AppDriver.waitUntil(() -> shows(list, number), 15000));
        // 🔍 with no day picked: the bill number finds the bill alone
        PdaCheckTest.tapSearchAction(list.getWindow().getDecorView());
        PdaAllocateSearchActivity search = (PdaAllocateSearchActivity) child(list);
        // Pending bindings are flushed so the check below sees what the view model bound.
        // 1970-01-01 is how a zero epoch time formats, so its absence shows no unset date is
        // displayed.
        search.getBinding().executePendingBindings();
        assertFalse(shows(search, "1970-01-01")); // the date fields stay empty
        search.getBinding().inputFirst.setText(number);
        // The bill number is typed into the first field before this click, so the search runs with
        // the number alone and no dates.
        search.getBinding().spacerSeventh.performClick(); // 搜索
        returnTo(list, search);
        // Both checks together prove filtering: the new bill shows and the bill that was there
        // before is gone.
        assertTrue(AppDriver.waitUntil(() -> shows(list, number) && !shows(list, "DB00000101"), 15000));
    }

    @Test
    public void anOutBillRowsBindingNamesItsDepartmentBlockAndItsRoot() {
        Activity list = open("padallocateouthome");
        assertTrue(AppDriver.waitUntil(() -> shows(list, "DB00000101"), 15000));
        // The match is the text view; the walk below climbs to the row it belongs to.
        View view = AppDriver.findByText(list.getWindow().getDecorView(), "DB00000101");
        // Each step moves to the parent until a view carries the row layout's binding, which only
        // the row's root does.
        while (!(DataBindingUtil.getBinding(view) instanceof PdaAllocateOutHomeFragmentItemLayoutBinding)) {
            view = (View) view.getParent();
        }
        PdaAllocateOutHomeFragmentItemLayoutBinding row = DataBindingUtil.getBinding(view);
        assertEquals(com.daldenia.app.pda.R.id.cl_department, row.clDepartment.getId());
        // The icon's parent's parent being the department block places the icon inside that block.
        assertEquals(row.clDepartment, ((View) row.ivDepartment.getParent()).getParent()); // the out → in stores' block
        // The row's root view is the same view the binding exposes as its bottom field.
        assertEquals(row.getRoot(), row.clBottom);
    }

    @Test
    public void anOutBillStashedIsADraftOfTheListOpenBehindIt() {
        Activity list = open("padallocateouthome");
        // The list holds one fragment per status tab; the one whose `KEY_BILL_STATUS` argument is
        // 0 is taken as the drafts tab. `get()` throws if no such fragment exists.
        Fragment drafts = ((FragmentActivity) list).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("KEY_BILL_STATUS") == 0).findFirst().get();
        // Texts are read from that fragment's view alone, so a number must appear in the drafts
        // tab itself, not just anywhere on the screen.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(drafts.getView()).contains("DB00000102"), 15000));
        PdaAllocateOutDetailActivity bill = outBillWithABottle("人民路店", "解放路店");
        String number = bill.getBinding().getVm().getBill().getValue().getBillNumber();
        bill.getBinding().btnSave.performClick(); // 暂存
        assertTrue(AppDriver.waitUntil(bill::isFinishing, 15000));
        assertEquals("暂存成功", ShadowToast.getTextOfLatestToast());
        // The saved bill's number reaching the drafts tab shows the list behind refreshed after
        // the save.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(drafts.getView()).contains(number), 15000));
    }

    @Test
    public void aCodeScannedOnAnOutBillIsChosenAmongTheOutStoresGoods() {
        PdaAllocateOutDetailActivity bill = (PdaAllocateOutDetailActivity) open("pdaallocateoutdetail");
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "DB00000"), 15000));
        // no out store yet: the scan is refused
        PdaPickTest.scan(bill, bill.getBinding().scanEditText, "6901234567002");
        assertEquals("请先选择调出部门", ShadowToast.getTextOfLatestToast());
        pickDepartment(bill, "viewOutDepartment", "人民路店");
        PdaPickTest.scan(bill, bill.getBinding().scanEditText, "6901234567002");
        // The intent is only peeked here, so its extras can be checked before `followNext` opens
        // the chooser.
        android.content.Intent chooser = shadowOf(bill).peekNextStartedActivityForResult().intent;
        assertEquals(PdaAllocateChooseProductActivity.class.getName(), chooser.getComponent().getClassName());
        // S001 is the department code sent for the out store picked above, so the chooser is
        // limited to that store's goods.
        assertEquals("S001", chooser.getStringExtra(PdaAllocateChooseProductActivity.KEY_DEPT_CODE));
        assertEquals("6901234567002", chooser.getStringExtra(PdaAllocateChooseProductActivity.KEY_SEARCH_STR));
        // the chooser lists the goods of the code; a tap puts them on the bill with amount 1
        Activity goods = driver.followNext(10000);
        assertTrue(AppDriver.waitUntil(() -> shows(goods, "婴儿湿巾80抽"), 15000));
        // The diapers show that goods not matching the code are left out.
        assertFalse(shows(goods, "婴儿纸尿裤L码"));
        tapRow(goods, "婴儿湿巾80抽");
        returnTo(bill, goods);
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "婴儿湿巾80抽"), 5000));
        // The tapped goods becomes the first line of the source list, with its goods code.
        assertEquals("G1002", bill.getBinding().getVm().getSourceList().getValue().get(0).getGoodsCode());
    }

    @Test
    public void aLinesAmountChangesByItsButtonsAndDialogAndTheBillsTotalFollows() {
        // The in store is 中心仓 so the editor below can show its stock under the in-stock field.
        PdaAllocateOutDetailActivity bill = outBillWithABottle("人民路店", "中心仓");
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "奶瓶240ml"), 5000));
        tapRow(bill, "奶瓶240ml");
        PdaAllocateOutProductEditActivity edit = (PdaAllocateOutProductEditActivity) child(bill);
        Object views = edit.getBinding();
        // 调入库存: 中心仓 holds 200 of the goods
        TextView inStock = ReflectionHelpers.getField(views, "mboundView32");
        assertTrue(AppDriver.waitUntil(() -> "200".equals(inStock.getText().toString()), 10000));
        TextView amount = ReflectionHelpers.getField(views, "mboundView17");
        // +, + and − step the amount from 1; a tap on it asks for the amount
        String[][] steps = {{"mboundView18", "2"}, {"mboundView18", "3"}, {"mboundView16", "2"}};
        for (String[] step : steps) {
            ((View) ReflectionHelpers.getField(views, step[0])).performClick();
            // Each step waits for its own expected amount, so a click that did nothing fails at
            // that step.
            assertTrue(AppDriver.waitUntil(() -> step[1].equals(amount.getText().toString()), 5000));
        }
        amount.performClick();
        PdaCheckTest.typeInDialog("7");
        assertEquals("7", amount.getText().toString());
        tapRow(edit, "确定");
        returnTo(bill, edit);
        // The bill has this single line, so its total equals the line's amount of 7.
        assertEquals("7", bill.getBinding().tvStatistics1.getText().toString());
    }

    /** A new out bill between the given stores, with the bottle (6901234567003) scanned onto it. */
    private PdaAllocateOutDetailActivity outBillWithABottle(String outStore, String inStore) {
        PdaAllocateOutDetailActivity bill = (PdaAllocateOutDetailActivity) open("pdaallocateoutdetail");
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "DB00000"), 15000));
        pickDepartment(bill, "viewOutDepartment", outStore);
        pickDepartment(bill, "viewInDepartment", inStore);
        PdaPickTest.scan(bill, bill.getBinding().scanEditText, "6901234567003");
        Activity goods = driver.followNext(10000);
        assertTrue(AppDriver.waitUntil(() -> shows(goods, "奶瓶240ml"), 15000));
        tapRow(goods, "奶瓶240ml");
        returnTo(bill, goods);
        return bill;
    }

    @Test
    public void aLineOfTheDeliveryCentreTakesItsLocationOfMostStockKeptAndSent() {
        // The list is opened first so it sits behind the bill and can be checked to have refreshed
        // after the save.
        Activity list = open("padallocateouthome");
        PdaAllocateOutDetailActivity bill = outBillWithABottle("中心仓", "人民路店");
        String number = bill.getBinding().getVm().getBill().getValue().getBillNumber();
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "奶瓶240ml"), 5000));
        tapRow(bill, "奶瓶240ml");
        PdaAllocateOutProductEditActivity edit = (PdaAllocateOutProductEditActivity) child(bill);
        // the editor takes the location of most stock; its 储位 row lists 中心仓's locations with the bottles at each
        assertTrue(AppDriver.waitUntil(() -> edit.getBinding().getVm().getLocationList().getValue() != null, 10000));
        tapRow(edit, "储位");
        Activity locations = child(edit);
        // Stocks of 80 and 120 make W-02, with 120, the location of most stock.
        assertTrue(AppDriver.waitUntil(() -> shows(locations, "仓库01位(80)") && shows(locations, "仓库02位(120)"), 10000));
        // Finishing without a pick returns no choice, so the line keeps the location the editor
        // chose itself.
        locations.finish();
        returnTo(edit, locations);
        tapRow(edit, "确定");
        returnTo(bill, edit);
        // the one of most stock is the line's 储位; the other one picked on its editor takes its place
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "W-02 仓库02位"), 5000));
        tapRow(bill, "奶瓶240ml");
        PdaAllocateOutProductEditActivity again = (PdaAllocateOutProductEditActivity) child(bill);
        tapRow(again, "储位");
        Activity others = child(again);
        assertTrue(AppDriver.waitUntil(() -> shows(others, "仓库01位(80)"), 10000));
        tapRow(others, "仓库01位(80)");
        returnTo(again, others);
        tapRow(again, "确定");
        returnTo(bill, again);
        // The pick of W-01 replaced the default on the bill.
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "W-01 仓库01位"), 5000));
        // 暂存 keeps the pick with its stock; the line's editor opened again keeps it, and 提交 sends it
        bill.getBinding().btnSave.performClick();
        assertTrue(AppDriver.waitUntil(bill::isFinishing, 15000));
        assertTrue(AppDriver.waitUntil(() -> shows(list, number), 15000));
        // The saved bill is opened again from the list, as a draft.
        tapRow(list, number);
        PdaAllocateOutDetailActivity draft = (PdaAllocateOutDetailActivity) driver.followNext(10000);
        assertTrue(AppDriver.waitUntil(() -> shows(draft, "W-01 仓库01位"), 15000));
        tapRow(draft, "奶瓶240ml");
        PdaAllocateOutProductEditActivity reopened = (PdaAllocateOutProductEditActivity) child(draft);
        assertTrue(AppDriver.waitUntil(() -> reopened.getBinding().getVm().getLocationList().getValue() != null, 10000));
        // A short pause lets the out-stock field bind after the location list arrives.
        AppDriver.waitUntil(() -> false, 300);
        TextView outStock = ReflectionHelpers.getField(reopened.getBinding(), "mboundView31"); // 调出库存
        // 80 is W-01's stock, so the reopened editor follows the kept pick rather than the 120 of
        // the default.
        assertEquals("80", outStock.getText().toString());
        tapRow(reopened, "确定");
        returnTo(draft, reopened);
        // The editor's confirm did not bring back the default of most stock.
        assertTrue(shows(draft, "W-01 仓库01位") && !shows(draft, "W-02 仓库02位"));
        // The count is taken before submitting so the check below compares a difference, untouched
        // by requests sent earlier.
        long sent = MinePartTest.requests("redeploySaveNew.do", "\"location_code\":\"W-01\"");
        draft.getBinding().btnSubmit.performClick();
        assertTrue(AppDriver.waitUntil(draft::isFinishing, 15000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Exactly one more save request carries W-01, so the submit sent the picked location once.
        assertEquals(sent + 1, MinePartTest.requests("redeploySaveNew.do", "\"location_code\":\"W-01\""));
    }

    /**
     * The bill must show in the list before its row can be tapped.
     */
    private PdaAllocateInDetailActivity openBillToReceive(Activity home, String number) {
        assertTrue(AppDriver.waitUntil(() -> shows(home, number), 15000));
        tapRow(home, number);
        return (PdaAllocateInDetailActivity) driver.followNext(10000);
    }

    @Test
    public void aBillReceivedByScanWarnsOfTheDifferenceAndLeavesTheList() {
        PdaAllocateInDetailActivity bill = openBillToReceive(open("padallocateinhome"), "DB00000101");
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "婴儿纸尿裤L码"), 15000));
        // 扫描收货: the scanner ticks off the goods of the bar code
        ((View) ReflectionHelpers.getField(bill.getBinding(), "productScanView")).performClick();
        PdaAllocateInProductScanActivity scan = (PdaAllocateInProductScanActivity) child(bill);
        assertTrue(AppDriver.waitUntil(() -> shows(scan, "婴儿纸尿裤L码"), 10000));
        // A code that is not on the bill is refused with a toast that names the code.
        PdaPickTest.scan(scan, scan.getBinding().searchEdit, "6901234567999");
        assertEquals("单据中没有该商品：6901234567999", ShadowToast.getTextOfLatestToast());
        PdaPickTest.scan(scan, scan.getBinding().searchEdit, "6901234567001");
        PdaAllocateDetailItem line = scan.getBinding().getVm().getDetailItems().getValue().get(0);
        // A known code ticks off the bill's first line.
        assertTrue(line.isChecked());
        // one fewer received: the line's edit screen, − and 确定
        scan.getBinding().getClick().clickInCount(line);
        PdaAllocateInProductEditActivity edit = (PdaAllocateInProductEditActivity) child(scan);
        // 20 is the line's count when the editor opens, the amount the difference below is
        // measured against.
        assertTrue(AppDriver.waitUntil(() -> shows(edit, "20"), 10000));
        ((View) ReflectionHelpers.getField(edit.getBinding(), "mIvEditAmount")).performClick();
        AppDriver.waitUntil(() -> false, 300);
        ((View) ReflectionHelpers.getField(edit.getBinding(), "toTopText")).performClick();
        returnTo(scan, edit);
        // 20 minus one leaves 19 received on the line.
        assertEquals(19, scan.getBinding().getVm().getDetailItems().getValue().get(0).getActualInProductCount());
        scan.getBinding().confirmText.performClick();
        returnTo(bill, scan);
        // fewer received than sent: the difference is asked about before the receipt goes
        ((View) ReflectionHelpers.getField(bill.getBinding(), "confirmReceiveView")).performClick();
        // The dialog names a difference of 1 item, the 20 sent minus the 19 received.
        assertTrue(AppDriver.waitUntil(() -> windowShows("验收数量与发货存在差异1件，是否确认收货"), 5000));
        tapInWindows("确定");
        assertTrue(AppDriver.waitUntil(bill::isFinishing, 15000));
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        Activity again = open("padallocateinhome");
        // the list is there (bills to receive, or none) without this bill
        assertTrue(AppDriver.waitUntil(() -> shows(again, "待验收") || shows(again, "暂无数据"), 15000));
        // The received bill no longer appears among the bills to receive.
        assertFalse(shows(again, "DB00000101"));
    }

    /** 暂存 on a bill being received, leaving it; back on the list the bill asks whether to go on, and 是，继续 opens it again. */
    private PdaAllocateInDetailActivity stashAndResume(Activity home, PdaAllocateInDetailActivity bill, String number) {
        ((View) ReflectionHelpers.getField(bill.getBinding(), "stashBillView")).performClick();
        assertTrue(AppDriver.waitUntil(() -> windowShows("是否暂存本单据，每个设备同一时间只能暂存一个单据"), 5000));
        tapInWindows("是");
        assertTrue(AppDriver.waitUntil(() -> windowShows("单据已暂存成功，是否离开拨入验收"), 5000));
        tapInWindows("是");
        assertTrue(AppDriver.waitUntil(bill::isFinishing, 5000));
        // Tapping the same row again hits the stash check before the bill opens.
        tapRow(home, number);
        assertTrue(AppDriver.waitUntil(() -> windowShows("该单据已有暂存记录，是否继续收货"), 5000));
        tapInWindows("是，继续");
        return (PdaAllocateInDetailActivity) driver.followNext(10000);
    }

    @Test
    public void aBillStashedOnReceiptIsResumedFromTheStash() {
        Activity home = open("padallocateinhome");
        PdaAllocateInDetailActivity bill = openBillToReceive(home, "DB00000101");
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "婴儿纸尿裤L码"), 15000));
        PdaAllocateInDetailActivity resumed = stashAndResume(home, bill, "DB00000101");
        // The `key_stash` extra marks the bill as opened from the stash, not fresh.
        assertTrue(resumed.getIntent().getBooleanExtra("key_stash", false));
        assertTrue(AppDriver.waitUntil(() -> shows(resumed, "婴儿纸尿裤L码"), 15000));
    }

    @Test
    public void aLineReceivedIntoTheDeliveryCentreKeepsTheLocationPickedAndSendsIt() {
        Activity home = open("padallocateinhome");
        PdaAllocateInDetailActivity bill = openBillToReceive(home, "DB00000103");
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "婴儿湿巾80抽"), 15000));
        tapRow(bill, "婴儿湿巾80抽");
        // The editor is handled as a plain activity, since only its texts are checked.
        Activity edit = child(bill);
        // the line's editor lists under 储位 the locations of 中心仓, which receives the bill
        assertTrue(AppDriver.waitUntil(() -> shows(edit, "储位"), 5000));
        tapRow(edit, "储位");
        Activity locations = child(edit);
        assertTrue(AppDriver.waitUntil(() -> shows(locations, "仓库01位") && shows(locations, "仓库02位"), 10000));
        // W-02 is picked explicitly, not left to a default.
        tapRow(locations, "仓库02位");
        returnTo(edit, locations);
        tapRow(edit, "确定");
        returnTo(bill, edit);
        // the pick is the line's 储位 on the bill, kept by 暂存 and sent by 确认收货
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "W-02 仓库02位"), 5000));
        PdaAllocateInDetailActivity resumed = stashAndResume(home, bill, "DB00000103");
        // The pick survives the stash and the resume.
        assertTrue(AppDriver.waitUntil(() -> shows(resumed, "W-02 仓库02位"), 15000));
        ((View) ReflectionHelpers.getField(resumed.getBinding(), "confirmReceiveView")).performClick();
        assertTrue(AppDriver.waitUntil(resumed::isFinishing, 15000));
        // The count is an absolute 1, not a difference as in the out bill test.
        assertEquals(1, MinePartTest.requests("GenerateRedeployIn.do", "\"location_code\":\"W-02\""));
    }

    @Test
    public void underBillControlAnAmountAboveTheOrderIsRefused() {
        // The rule is checked on the view model alone, with no screen.
        PdaAllocateProductEditViewModel edit = new PdaAllocateProductEditViewModel();
        edit.getErp_isBillControl().setValue(true);
        PdaAllocateProduct product = new PdaAllocateProduct();
        // With an order amount of 5 and a current amount of 2, 6 is above the order and 5 is at
        // it.
        product.setAmount(2);
        PdaAllocateDetailItem item = new PdaAllocateDetailItem();
        item.setNeedProductCount(5);
        item.setDetailList(new ArrayList<>(Collections.singletonList(product)));
        edit.getDetailItem().setValue(item);
        AtomicReference<ActionEvent> event = new AtomicReference<>();
        // `observeForever` needs no lifecycle here. Only error events are kept, so other events
        // cannot set the reference.
        edit.getRequest().getActionLiveData().observeForever(e -> {
            if (e.getAction() == ActionEvent.SHOW_ERROR) event.set(e);
        });

        edit.getRequest().setAmount("6");
        assertTrue(AppDriver.waitUntil(() -> event.get() != null, 5000));
        assertEquals("修改数量不能大于订单数量", event.get().getMessage());
        // The refused amount leaves the product's amount at 2.
        assertEquals(2.0, product.getAmount(), 0);

        edit.getRequest().setAmount("5");
        // An amount equal to the order's 5 is accepted and applied before this line runs, so no
        // wait is needed.
        assertEquals(5.0, product.getAmount(), 0);
    }

    @Test
    public void thePermissionsOfABillLoadFromTheServer() {
        PdaAllocatePermissionViewModel permission = new PdaAllocatePermissionViewModel();
        permission.getRequest().loadPermissions(false);
        // The permission list turning non-empty is taken as the sign that loading finished, before
        // the flags are read from the shared holder.
        assertTrue(AppDriver.waitUntil(() -> !AllocateConfigHolder.INSTANCE.get().getParams().getERPPermissionList().isEmpty(), 15000));
        assertTrue(AllocateConfigHolder.INSTANCE.get().getParams().isModifyPriceEnable());
        assertTrue(AllocateConfigHolder.INSTANCE.get().getParams().isMonkeyLook());
        // Bill control comes back off, unlike the other two flags.
        assertFalse(AllocateConfigHolder.INSTANCE.get().getParams().isBillControl());
    }

    @Test
    public void theAllocateSettingsAreSavedAndReadBack() {
        PdaAllocateSettingActivity settings = (PdaAllocateSettingActivity) open("pdaallocatesetting");
        // Both options start on.
        assertEquals(true, settings.getBinding().getVm().getIsDefaultOriginalOrderAmount().get());
        assertEquals(true, settings.getBinding().getVm().getIsShowCountConfirmWindow().get());
        settings.getBinding().leftIcon.performClick();
        // One click each switches both options off.
        settings.getBinding().rightIcon.performClick();
        // The first screen is finished so the second reads the options from storage, not from the
        // first screen's view model.
        settings.finish();
        PdaAllocateSettingActivity again = (PdaAllocateSettingActivity) open("pdaallocatesetting");
        // Both options read back off on a new screen, so the clicks were saved.
        assertEquals(false, again.getBinding().getVm().getIsDefaultOriginalOrderAmount().get());
        assertEquals(false, again.getBinding().getVm().getIsShowCountConfirmWindow().get());
    }
}
