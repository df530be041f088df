/*
 * Drives the PDA check screens end to end under Robolectric, using open, driver and main from
 * SellerAppTest, the row, window and text helpers of PosStockTakeTest, and the scanner helper of
 * PdaPickTest. Each test opens a home by its route key, follows every started screen with
 * driver.followNext, and hands results back by hand through returnFrom, since Robolectric does not
 * deliver activity results itself. A bill is built in a fixed order: newBill, then a pick for each
 * header field, then scans or row taps that open a line editor whose result must be returned
 * before the bill is read. Most flows need the shared PdaPermissionManager singleton to hold its
 * parameters, and two tests clear it on purpose to reach the missing-parameter paths.
 */
package com.daldenia.app;

import static com.daldenia.app.PosStockTakeTest.shows;
import static com.daldenia.app.PosStockTakeTest.tapInWindows;
import static com.daldenia.app.PosStockTakeTest.tapRow;
import static com.daldenia.app.PosStockTakeTest.windowShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.app.pda.check.ui.activity.PdaCheckSettingActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckProductEditActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckRefundAddBillActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckRefundProductEditActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreAddBillActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreHomeActivity;
import com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckHomeBaseViewModel;
import com.daldenia.app.pda.databinding.PdaCheckRefundProductEditLayoutBinding;
import com.daldenia.app.pda.model.PdaProduct;
import com.daldenia.app.pda.model.PdaSearchCondition;
import com.quarinex.router.Router;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import permission.PdaPermissionManager;

/**
 * The check jobs (验收入库 and 退货返厂) through their screens against the server stand-in: a
 * receiving bill made from a purchase order is saved and then audited, a return bill of a scanned goods
 * is audited and can no longer be changed, the search hands the home its condition; the
 * permission retry and the quantity rules of both line editors.
 */
@RunWith(RobolectricTestRunner.class)
public class PdaCheckTest extends SellerAppTest {
    /** A home with its permissions loaded; 新增 opens a new bill. */
    private Activity newBill(String homeKey) {
        // Tapping 新增 before the permission parameters arrive raises the retry dialog instead of a
        // bill, so the wait comes first.
        Activity home = open(homeKey);
        assertTrue(AppDriver.waitUntil(() -> PdaPermissionManager.get().getPermissionParams() != null, 15000));
        tapRow(home, "新增");
        Activity bill = driver.followNext(10000);
        // A new bill number starting with YS0 proves the bill screen has finished its first load
        // before callers read its fields.
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "YS0"), 15000));
        return bill;
    }

    /** Taps the view that opens a picker, taps the picker's row showing the text, and hands its result back. */
    private Activity pick(Activity screen, View opener, String text) {
        // The opener starts the picker, whose rows load asynchronously; the wait on the text keeps
        // tapRow from missing a row that is not there yet, and the opener screen is returned so
        // several picks can run one after another.
        opener.performClick();
        Activity picker = driver.followNext(10000);
        assertTrue(String.valueOf(picker), AppDriver.waitUntil(() -> shows(picker, text), 15000));
        tapRow(picker, text);
        return returnFrom(screen, picker);
    }

    /** Waits for the opened screen to finish and gives its result to the screen that opened it. */
    private static Activity returnFrom(Activity screen, Activity opened) {
        // The picker or editor finishes itself after the tap; only then are its result code and
        // data valid to forward.
        assertTrue(AppDriver.waitUntil(opened::isFinishing, 10000));
        // The opened screen's own intent stands as the request intent, and its result code and
        // result intent reach the opener as if the platform had delivered them.
        shadowOf(screen).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        // A condition that is always false turns waitUntil into a plain pause of its timeout, here
        // giving the opener 200 ms to handle the result and start any reload.
        AppDriver.waitUntil(() -> false, 200);
        return screen;
    }

    /** Types into the input dialog that is open and confirms it. */
    static void typeInDialog(String text) {
        AppDriver.waitUntil(() -> windowShows("确定"), 5000);
        // Every input dialog of the component library shares this edit id, so one lookup serves
        // the amount and price dialogs alike.
        EditText input = PosStockTakeTest.findInWindows(com.quarinex.component.R.id.base_ui_input_edit);
        input.setText(text);
        tapInWindows("确定");
        AppDriver.waitUntil(() -> false, 200);
    }

    @Test
    public void aReceivingBillFromAPurchaseOrderIsSavedAndThenAudited() {
        // The route key is spelled padchecktostorehome, unlike pdacheckrefundhome for returns, and
        // must stay as written to reach the receiving home.
        PdaCheckToStoreAddBillActivity bill = (PdaCheckToStoreAddBillActivity) newBill("padchecktostorehome");
        // The bill number is captured before saving so the home list can later be searched for the
        // same number.
        String number = bill.getBinding().billNumberText.getText().toString();
        pick(bill, bill.getBinding().supplierLabel, "贝亲母婴用品有限公司");
        pick(bill, bill.getBinding().deptLabel, "人民路店");
        // Choosing the purchase order fills the bill with that order's goods lines, which the next
        // two asserts wait for.
        pick(bill, bill.getBinding().orderBillLabel, "CG00000001");
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "婴儿纸尿裤L码"), 10000));
        assertTrue(shows(bill, "婴儿湿巾80抽"));
        // the goods lines stand one under the other, not on top of each other
        RecyclerView lines = bill.getBinding().recyclerView.getRecyclerView();
        assertTrue(AppDriver.waitUntil(() -> lines.getChildCount() >= 2, 5000));
        // With two children laid out, the second must start at or below the first's bottom;
        // overlapping rows would fail here.
        assertTrue(lines.getChildAt(1).getTop() >= lines.getChildAt(0).getBottom());
        // the scanner reads the diapers' bar code: their line opens; 12 received
        PdaPickTest.scan(bill, bill.getBinding().input, "6901234567001");
        PdaCheckProductEditActivity line = (PdaCheckProductEditActivity) driver.followNext(10000);
        assertTrue(AppDriver.waitUntil(() -> shows(line, "婴儿纸尿裤L码"), 10000));
        assertTrue(shows(line, "零售价：¥89.00") && shows(line, "规格：42片"));
        // The stock shown depends on the department picked above; 24 is the stock at the
        // department chosen for this bill.
        assertEquals("24", line.getBinding().tvStockAmount.getText().toString()); // at 人民路店
        line.getBinding().tvAmount.performClick();
        typeInDialog("12");
        line.getBinding().tvSubmit.performClick();
        returnFrom(bill, line);
        // The bill's total reflects the editor's 12 only after returnFrom has handed the line
        // back.
        assertEquals("12", bill.getBinding().totalCountText.getText().toString());
        tapRow(bill, "保存");
        assertTrue(AppDriver.waitUntil(() -> "单据保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // the bill read back from the server: awaiting audit, still open for changes, with its 12, order and department
        assertTrue(AppDriver.waitUntil(() -> shows(bill, "审核"), 10000));
        assertEquals("12", bill.getBinding().totalCountText.getText().toString());
        assertEquals("CG00000001", bill.getBinding().orderBillText.getText().toString());
        assertEquals("人民路店", bill.getBinding().deptText.getText().toString());
        assertTrue(bill.getBinding().footerBar.getVisibility() == View.VISIBLE);
        // the receiving home lists it
        Activity home = open("padchecktostorehome");
        // The home must list the number captured before saving, which shows saving kept the number
        // the bill was opened with.
        assertTrue(AppDriver.waitUntil(() -> shows(home, number), 15000));
        assertTrue(shows(home, "贝亲母婴用品有限公司"));
        // 审核 shows on the saved bill; once audited it can no longer be changed
        assertNotNull(AppDriver.findByText(bill.getWindow().getDecorView(), "审核"));
        tapRow(bill, "审核");
        assertTrue(AppDriver.waitUntil(() -> "单据审核成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Auditing hides the footer bar, which is how the screen stops further changes.
        assertTrue(AppDriver.waitUntil(() -> bill.getBinding().footerBar.getVisibility() != View.VISIBLE, 10000));
    }

    @Test
    public void aReturnBillOfAScannedGoodsIsAuditedAndClosed() {
        // On the return bill the number sits in tvEnsureIndent, and the pickers behind tvMyData
        // and tvOrderAll choose the supplier and the department.
        PdaCheckRefundAddBillActivity bill = (PdaCheckRefundAddBillActivity) newBill("pdacheckrefundhome");
        String number = bill.getBinding().tvEnsureIndent.getText().toString();
        pick(bill, bill.getBinding().tvMyData, "贝亲母婴用品有限公司");
        pick(bill, bill.getBinding().tvOrderAll, "人民路店");
        // The scan goes into remarkInput, the field that takes scanner input on this screen, and
        // opens the return line editor for the scanned goods.
        PdaPickTest.scan(bill, bill.getBinding().remarkInput, "6901234567003");
        PdaCheckRefundProductEditActivity line = (PdaCheckRefundProductEditActivity) driver.followNext(10000);
        assertTrue(AppDriver.waitUntil(() -> shows(line, "奶瓶240ml"), 10000));
        // The number 15 is looked for among all visible texts because the stock view has no
        // binding field read here.
        assertTrue(AppDriver.visibleTexts(line.getWindow().getDecorView()).contains("15")); // 库存 at 人民路店
        line.getBinding().ivAdd.performClick();
        // The pause lets the first increment settle before the second tap, so the amount reaches 2
        // and not 1.
        AppDriver.waitUntil(() -> false, 200);
        line.getBinding().ivAdd.performClick();
        assertTrue(AppDriver.waitUntil(() -> "2".equals(line.getBinding().tvAmount.getText().toString()), 5000));
        assertTrue(PosStockTakeTest.onScreen(line.getBinding().tvDeleteAction) && PosStockTakeTest.onScreen(line.getBinding().tvEditAction));
        // tvEditAction confirms the line and finishes the editor, which returnFrom needs before it
        // forwards the result.
        line.getBinding().tvEditAction.performClick();
        returnFrom(bill, line);
        assertTrue(shows(bill, "奶瓶240ml"));
        bill.getBinding().tvBillState.performClick(); // 审核
        assertTrue(AppDriver.waitUntil(() -> "单据审核成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // an audited bill can no longer be changed: save and audit are gone
        assertTrue(AppDriver.waitUntil(() -> bill.getBinding().tvWeek.getVisibility() != View.VISIBLE, 10000));
        assertEquals(number, bill.getBinding().tvEnsureIndent.getText().toString());
        assertTrue(shows(bill, "人民路店"));
        Activity home = open("pdacheckrefundhome");
        assertTrue(AppDriver.waitUntil(() -> shows(home, number), 15000));
        assertTrue(shows(home, "已审核"));
    }

    @Test
    public void theSearchHandsTheHomeARangeAndABillNumber() {
        PdaCheckToStoreHomeActivity home = (PdaCheckToStoreHomeActivity) open("padchecktostorehome");
        // The title bar's search icon has no id reachable here, so it is found by its drawable.
        tapSearchAction(home.getBinding().titleBarLayout);
        PdaCheckToStoreSearchActivity search = (PdaCheckToStoreSearchActivity) driver.followNext(10000);
        tapRow(search, "近7天");
        search.getBinding().searchInput.setText("YS00000201");
        tapRow(search, "确定");
        returnFrom(home, search);
        // A ViewModelProvider on the same activity returns the instance the home already holds, so
        // this reads the condition the search handed over.
        PdaSearchCondition condition = ((PdaCheckHomeBaseViewModel) new ViewModelProvider(home).get(PdaCheckHomeBaseViewModel.class)).getCondition().getValue();
        assertEquals("YS00000201", condition.getBillNum());
        // Choosing 近7天 stores index 2 in the condition alongside the typed bill number.
        assertEquals(2, (int) condition.getIndex());
        // seven days: from the start of the day six days ago to the end of today
        assertEquals(7L * 24 * 60 * 60 * 1000, condition.getEndTime() - condition.getStartTime() + 1);
    }

    /** The title bar's search icon. */
    static void tapSearchAction(View view) {
        // The match is on the resource the drawable was inflated from; a non-null drawable is
        // needed before its shadow can be asked.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == com.daldenia.app.pda.R.drawable.pda_search_icon) {
            view.performClick();
            return;
        }
        // The walk is depth-first over every child; the return only stops descending below a
        // match, so each matching icon in the tree gets clicked.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapSearchAction(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void withoutItsParametersABillDoesNotOpenUntilTheRetryLoadsThem() {
        Activity home = open("padchecktostorehome");
        // The 新增 text must reach at least 3 on the contrast measure that AppDriver computes
        // against the title bar.
        assertTrue(AppDriver.contrastOnTitleBar(AppDriver.findByText(home.getWindow().getDecorView(), "新增")) >= 3);
        assertTrue(AppDriver.waitUntil(() -> PdaPermissionManager.get().getPermissionParams() != null, 15000));
        // Clearing the singleton makes the next 新增 tap behave as if the parameters never arrived.
        PdaPermissionManager.get().clear(); // the parameters did not come
        tapRow(home, "新增");
        assertTrue(AppDriver.waitUntil(() -> windowShows("系统参数异常, 点击重试"), 5000));
        tapInWindows("重试");
        // The retry reloads the parameters, after which the same tap opens a receiving bill.
        assertTrue(AppDriver.waitUntil(() -> PdaPermissionManager.get().getPermissionParams() != null, 15000));
        tapRow(home, "新增");
        assertTrue(driver.followNext(10000) instanceof PdaCheckToStoreAddBillActivity);
    }

    /** a return bill to 贝亲 from 人民路店 with 婴儿湿巾80抽 scanned: its line editor */
    private PdaCheckRefundProductEditActivity openReturnLine() {
        // Scanning this bar code after picking supplier and department opens the return line
        // editor for the goods it names.
        PdaCheckRefundAddBillActivity bill = (PdaCheckRefundAddBillActivity) newBill("pdacheckrefundhome");
        pick(bill, bill.getBinding().tvMyData, "贝亲母婴用品有限公司");
        pick(bill, bill.getBinding().tvOrderAll, "人民路店");
        PdaPickTest.scan(bill, bill.getBinding().remarkInput, "6901234567002");
        PdaCheckRefundProductEditActivity line = (PdaCheckRefundProductEditActivity) driver.followNext(10000);
        PdaCheckRefundProductEditLayoutBinding edit = line.getBinding();
        assertTrue(AppDriver.waitUntil(() -> shows(line, "婴儿湿巾80抽"), 10000));
        return line;
    }

    @Test
    public void theLineEditorsRefuseAQuantityAboveTheLimitAndALineWithNothing() {
        PdaCheckRefundProductEditLayoutBinding edit = openReturnLine().getBinding();
        // 501 is above the bill quantity limit (MAXBILLAMOUNT 500)
        edit.tvAmount.performClick();
        typeInDialog("501");
        // 501 is one above the limit, so the toast appears and the amount stays 0.
        assertTrue(AppDriver.waitUntil(() -> "数量超出阈值".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("0", edit.tvAmount.getText().toString());
        edit.tvAmount.performClick();
        typeInDialog("500");
        // 500 is accepted, so the limit itself is allowed and only values above it are refused.
        assertTrue(AppDriver.waitUntil(() -> "500".equals(edit.tvAmount.getText().toString()), 5000));

        // a receiving line with no quantity and no gift is not taken
        PdaCheckToStoreAddBillActivity receiving = (PdaCheckToStoreAddBillActivity) newBill("padchecktostorehome");
        pick(receiving, receiving.getBinding().supplierLabel, "贝亲母婴用品有限公司");
        pick(receiving, receiving.getBinding().deptLabel, "人民路店");
        pick(receiving, receiving.getBinding().orderBillLabel, "CG00000001");
        assertTrue(AppDriver.waitUntil(() -> shows(receiving, "婴儿湿巾80抽"), 10000));
        // Tapping a goods row on the bill opens its line editor, just as a scan of its bar code
        // does.
        tapRow(receiving, "婴儿湿巾80抽");
        PdaCheckProductEditActivity receivingLine = (PdaCheckProductEditActivity) driver.followNext(10000);
        receivingLine.getBinding().tvSubmit.performClick();
        // The toast is read without waiting because the check runs within the click.
        assertEquals("数量和赠品数量不能同时为0", ShadowToast.getTextOfLatestToast());
        // A refused submit keeps the editor open with nothing returned to the bill.
        assertFalse(receivingLine.isFinishing());
        assertNotNull(receivingLine.getBinding().tvAmount);
    }

    @Test
    public void aReturnLinePricedUnderOneKeepsItsPriceWhenTheAmountChanges() {
        PdaCheckRefundProductEditLayoutBinding edit = openReturnLine().getBinding();
        edit.tvAmount.performClick();
        typeInDialog("2");
        edit.tvPrice.performClick();
        // The price is typed after the amount so the later amount change must keep it rather than
        // derive a new one.
        typeInDialog("0.5");
        // 4 at 0.5 costs 2
        edit.tvAmount.performClick();
        typeInDialog("4");
        // 4 × 0.5 = 2, shown as ¥ 2.00; the amount change recomputes the money from the kept
        // price.
        assertTrue(AppDriver.waitUntil(() -> "¥ 2.00".equals(edit.tvMoney.getText().toString()), 5000));
        // The price keeps its four decimals, showing it was not recomputed from money and amount.
        assertEquals("¥ 0.5000", edit.tvPrice.getText().toString());
    }

    @Test
    public void aLineOpenedAndSubmittedUnchangedKeepsItsAmountAndTotal() {
        // The product is built directly so that 2.5 × 9.50 = 23.75 holds before the editor sees
        // it.
        PdaProduct product = new PdaProduct();
        product.setGoodsCode("G1002");
        product.setAmount(2.5);
        product.setPurchPrice("9.50");
        product.setPurchMoney("23.75");
        // no permissions loaded: the total is masked on the editor
        PdaPermissionManager.get().clear();
        // The editor is started without any bill screen, with main as the starting context.
        PdaCheckProductEditActivity.Navigator.start(main, 1, "S001", false, product);
        PdaCheckProductEditActivity line = (PdaCheckProductEditActivity) driver.followNext(10000);
        // A fractional amount is shown as 2.5, not rounded.
        assertEquals("2.5", line.getBinding().tvAmount.getText().toString());
        line.getBinding().tvSubmit.performClick();
        assertTrue(line.isFinishing());
        // The returned product travels in the result intent under key_product.
        PdaProduct back = shadowOf(line).getResultIntent().getParcelableExtra("key_product");
        assertEquals(2.5, back.getAmount(), 0);
        // Submitting without changes hands back the money as it came in, even though the editor
        // only showed it masked.
        assertEquals("23.75", back.getPurchMoney());
    }

    @Test
    public void theCheckSettingsAreSavedAndReadBackPerDirection() {
        PdaCheckSettingActivity forward = (PdaCheckSettingActivity) open("checksetting");
        // Tapping ivConfirmSetting stores the default direction's settings before the screen is
        // finished.
        forward.getBinding().ivConfirmSetting.performClick();
        forward.finish();
        PdaCheckSettingActivity again = (PdaCheckSettingActivity) open("checksetting");
        // A fresh screen reads the stored values: the confirm dialog is on and a zero default
        // count is off.
        assertEquals(true, again.getBinding().getVm().isShowProductConfirmDialog().get());
        assertEquals(false, again.getBinding().getVm().isDefaultProductCountZero().get());
        again.finish();
        // the return direction keeps its own settings
        Router.getInstance().build("checksetting").withInt(PdaCheckSettingActivity.KEY_DIRECTION, 2).navigation(main);
        PdaCheckSettingActivity refund = (PdaCheckSettingActivity) driver.followNext(10000);
        assertEquals(false, refund.getBinding().getVm().isShowProductConfirmDialog().get());
    }
}
