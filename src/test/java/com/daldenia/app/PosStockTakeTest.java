package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldenia.app.pos.pandian.ui.activity.PosCheckInventoryActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryEntryActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryPlanActivity;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.ui.activity.PosAddOtherBatchActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryEntrySettingActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryReplayActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryReplayDetailActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosRecheckInventoryEntryActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosRecheckInventoryPlanActivity;
import com.daldenia.app.pos.pandian.ui.activity.PosTaskSelectUserActivity;
import com.daldenia.app.pos.pandian.ui.dialog.PosExpiryBatchDialog;
import com.quarinex.basic.utils.preferences.PreferencesHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.quarinex.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;


/** POS stock-take: plans, a plan's count sheets, counting goods and submitting a sheet, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PosStockTakeTest extends SellerAppTest {
    /** Whether the screen shows the text, scrolling its lists through their rows as a person would. */
    static boolean shows(Activity screen, String text) {
        // lets the screen draw a frame: bindings and lists update on the next frame
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        View root = screen.getWindow().getDecorView();
        if (AppDriver.visibleTexts(root).stream().anyMatch(t -> t.contains(text))) return true;
        return scrollTo(root, text) != null;
    }

    /** Scrolls the lists under the view until a row shows the text; that row's text view, or null. */
    static View scrollTo(View view, String text) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                View found = find(list, text);
                if (found != null && AppDriver.visibleTexts(found).size() > 0) return found;
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scrollTo(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row (the nearest clickable parent) that shows the text. */
    static void tapRow(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        if (view == null) view = scrollTo(screen.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the row showing the text in any window (a drop-down, a dialog), the latest first. */
    @SuppressWarnings("unchecked")
    static void tapInWindows(String text) {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = findExact(roots.get(i), text);
            if (view != null) {
                while (!view.hasOnClickListeners()) view = (View) view.getParent();
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no window shows " + text);
    }

    private static View findExact(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findExact(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void plansOfThisMonthAndTheirFilterByCarryOverState() {
        Activity plans = open("pos_inventoryplan_v2");
        assertTrue(plans instanceof PosInventoryPlanActivity);
        // the default filter: this month, all departments, not carried over
        assertTrue(AppDriver.waitUntil(() -> shows(plans, "PP202612001"), 15000));
        assertTrue(!shows(plans, "PP202612002"));
        assertEquals(List.of("未结转"), texts(plans, R.id.tv_state_name)); // the plan card's state badge
        // the state drop-down: "已结转" lists the carried-over plan only
        plans.findViewById(R.id.ll_state).performClick();
        AppDriver.waitUntil(() -> false, 300);
        tapInWindows("已结转");
        assertTrue(AppDriver.waitUntil(() -> shows(plans, "PP202612002") && !shows(plans, "PP202612001"), 15000));
    }

    @Test
    public void aCountSubmittedShowsInThePlan() {
        Activity sheets = openPlanSheets();
        sheets.findViewById(R.id.add_inventory_layout).performClick();
        android.content.Intent forResult = shadowOf(sheets).peekNextStartedActivityForResult().intent;
        Activity entry = driver.followNext(10000);
        assertTrue(String.valueOf(entry), entry instanceof PosInventoryEntryActivity);
        AppDriver.waitUntil(() -> false, 500);
        // the entry lays out with its scan field shown and focused; the scanner types the bar code
        // and ENTER, and the goods resolve on the server
        EditText barcode = entry.findViewById(R.id.et_content_net);
        assertTrue(barcode.isShown() && barcode.getHeight() > 0 && barcode.isFocused());
        PdaPickTest.scan(entry, barcode, "6901234567001");
        assertTrue(AppDriver.waitUntil(() -> shows(entry, "纯牛奶 250ml"), 10000));
        ((EditText) entry.findViewById(R.id.et_content_num)).setText("3");
        entry.findViewById(R.id.tv_ensure).performClick();
        entry.findViewById(R.id.tv_submit).performClick();
        assertTrue("the sheet is saved", AppDriver.waitUntil(() -> entry.isFinishing(), 10000));
        // back on the plan's sheets, the new sheet shows its counted amount
        shadowOf(sheets).receiveResult(forResult, Activity.RESULT_OK, null);
        String today = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA).format(new java.util.Date());
        assertTrue(AppDriver.waitUntil(() -> shows(sheets, "PD" + today), 10000));
        assertTrue(String.valueOf(texts(sheets, R.id.tv_check_num)), texts(sheets, R.id.tv_check_num).contains("3"));
        // the sheet opened again shows its line with the goods' unit
        tapRow(sheets, "PD" + today);
        Activity saved = driver.followNext(10000);
        assertTrue(String.valueOf(saved), saved instanceof PosInventoryEntryActivity);
        assertTrue(AppDriver.waitUntil(() -> shows(saved, "/盒 | 6901234567001"), 10000));
    }

    /** Whether the view is shown whole inside its window (the 320×470 screen). */
    static boolean onScreen(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** Taps the last action at the right end of a title bar. */
    static void tapIcon(View view) {
        tapIcon(view, 1);
    }

    /** Taps the action of a title bar that stands this many places from its right end (1: the last). */
    static void tapIcon(View view, int fromEnd) {
        if (view instanceof TitleBarLayout.ActionContainer) {
            ViewGroup actions = (ViewGroup) view;
            actions.getChildAt(actions.getChildCount() - fromEnd).performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapIcon(((ViewGroup) view).getChildAt(i), fromEnd);
        }
    }

    /** Whether the screen said the text: a toast or a dialog. */
    static boolean said(String text) {
        return ShadowToast.showedToast(text) || windowShows(text);
    }

    /** Whether any window (a dialog) shows the text. */
    @SuppressWarnings("unchecked")
    static boolean windowShows(String text) {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return roots.stream().anyMatch(root -> AppDriver.visibleTexts(root).contains(text));
    }

    /** A view of this id in any window (a dialog's), the latest first. */
    @SuppressWarnings("unchecked")
    static <T extends View> T findInWindows(int id) {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null) return (T) view;
        }
        throw new AssertionError("no window holds view " + id);
    }

    /** The texts of every view with this id (the rows of a list). */
    static List<String> texts(Activity screen, int id) {
        List<String> out = new java.util.ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collectTexts(View view, int id, List<String> out) {
        if (view.getId() == id && view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    private Activity openPlanSheets() {
        Activity plans = open("pos_inventoryplan_v2");
        assertTrue(AppDriver.waitUntil(() -> shows(plans, "PP202612001"), 15000));
        tapRow(plans, "PP202612001");
        Activity sheets = driver.followNext(10000);
        assertTrue(String.valueOf(sheets), sheets instanceof PosCheckInventoryActivity);
        assertTrue(AppDriver.waitUntil(() -> shows(sheets, "PD0001"), 10000));
        assertTrue("no empty sheet card", !texts(sheets, R.id.tv_inventory_num).contains("") && shows(sheets, "预警列表"));
        return sheets;
    }

    @Test
    public void aCountedLineCorrectedInTheSearchIsSavedAtOnce() {
        Activity sheets = openPlanSheets();
        // the title bar's search action opens the plan's counted goods
        tapIcon(sheets.findViewById(R.id.title_bar));
        Activity search = driver.followNext(10000);
        EditText keyword = search.findViewById(R.id.et_content);
        assertTrue(AppDriver.waitUntil(() -> shows(search, "苏打饼干"), 10000));
        // a keyword narrows the list: no counted goods is called 巧克力
        keyword.setText("巧克力");
        tapRow(search, "搜索");
        assertTrue(AppDriver.waitUntil(() -> !shows(search, "苏打饼干"), 10000));
        keyword.setText("苏打");
        tapRow(search, "搜索");
        assertTrue(AppDriver.waitUntil(() -> shows(search, "苏打饼干"), 10000));
        search.findViewById(R.id.ll_pdb_right).performClick();
        AppDriver.waitUntil(() -> false, 300);
        EditText amount = findInWindows(R.id.pandian_input_edit);
        assertEquals("10", amount.getText().toString());
        amount.setText("8");
        tapInWindows("确定");
        // the server holds the corrected count: the search asked again shows it
        keyword.setText("");
        keyword.setText("苏打");
        tapRow(search, "搜索");
        assertTrue(AppDriver.waitUntil(() -> texts(search, R.id.tv_num).contains("8"), 10000));
    }

    @Test
    public void myRecountTasksOfAPlanAreTheOnesAssignedToMe() {
        Activity plans = open("pos_inventoryplan_replay");
        assertTrue(AppDriver.waitUntil(() -> shows(plans, "PP202612001"), 15000));
        tapRow(plans, "PP202612001");
        Activity tasks = driver.followNext(10000);
        assertTrue(String.valueOf(tasks), tasks instanceof PosInventoryReplayActivity);
        // T002 (苏打饼干) is assigned to this user; T001 (纯牛奶) to nobody yet
        assertTrue(AppDriver.waitUntil(() -> shows(tasks, "苏打饼干"), 10000));
        assertTrue(!shows(tasks, "纯牛奶"));
    }

    @Test
    public void theEntrySettingTurnsAutoFillingTheLocationOffAndOn() {
        Activity sheets = openPlanSheets();
        sheets.findViewById(R.id.add_inventory_layout).performClick();
        Activity entry = driver.followNext(10000);
        AppDriver.waitUntil(() -> false, 500);
        // the gear left of the search in the entry's title bar
        tapIcon(entry.findViewById(R.id.title_bar), 2);
        PosInventoryEntrySettingActivity setting = (PosInventoryEntrySettingActivity) driver.followNext(10000);
        assertTrue(shows(setting, "扫码后自动带出商品储位"));
        setting.getBinding().ivSetting.performClick();
        assertTrue(!PreferencesHelper.getBoolean("pos_is_auto_fill_location", true));
        setting.getBinding().ivSetting.performClick();
        assertTrue(PreferencesHelper.getBoolean("pos_is_auto_fill_location", false));
    }

    /** Plan PP202612001 of department D001, as the plan list hands it on. */
    private static PosInventoryPlanInfoResponse.ResultBean plan() {
        PosInventoryPlanInfoResponse.ResultBean plan = new PosInventoryPlanInfoResponse.ResultBean();
        plan.setPlanBillNum("PP202612001");
        plan.setDeptCode("D001");
        plan.setDeptName("中山路店");
        plan.setType("1");
        return plan;
    }

    @Test
    public void aRecountTaskIsAssignedToTheCounterChosen() {
        // the recount task manager hands on the plan with the tasks selected (T001, not assigned)
        PosInventoryPlanInfoResponse.ResultBean plan = plan();
        PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean task = new PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean();
        task.setTaskId("T001");
        task.setTaskType("1");
        task.setGoodsCode("G1001");
        plan.setListBeans(java.util.Collections.singletonList(task));
        Router.getInstance().build("pos_task_select_user").withSerializable("planResultBean", plan).navigation(main);
        Activity users = driver.followNext(10000);
        assertTrue(String.valueOf(users), users instanceof PosTaskSelectUserActivity);
        assertTrue(AppDriver.waitUntil(() -> shows(users, "李丽"), 10000));
        // no counter chosen: refused
        tapRow(users, "确定");
        assertTrue(AppDriver.waitUntil(() -> said("请选择盘点任务人"), 3000));
        tapRow(users, "李丽");
        tapRow(users, "确定");
        assertTrue(AppDriver.waitUntil(() -> said("任务分配成功"), 10000));
        // the plan's recount tasks show T001 (纯牛奶) with its counter
        Router.getInstance().build("pos_history_list").withSerializable("planResultBean", plan()).navigation(main);
        Activity history = driver.followNext(10000);
        assertTrue(AppDriver.waitUntil(() -> shows(history, "纯牛奶"), 10000));
        assertTrue(shows(history, "李丽"));
    }

    @Test
    public void aRecheckCountsScansOfItsOwnGoodsAndIsSubmitted() {
        Activity sheets = openPlanSheets();
        sheets.findViewById(R.id.tv_recheck_inventory).performClick();
        Activity plan = driver.followNext(10000);
        assertTrue(String.valueOf(plan), plan instanceof PosRecheckInventoryPlanActivity);
        assertTrue(AppDriver.waitUntil(() -> shows(plan, "纯牛奶"), 10000));
        tapRow(plan, "纯牛奶");
        PosRecheckInventoryEntryActivity entry = (PosRecheckInventoryEntryActivity) driver.followNext(10000);
        AppDriver.waitUntil(() -> false, 300);
        // another goods' code is refused; in continuous scanning (the default) each scan of the task's own counts one
        PdaPickTest.scan(entry, entry.getViewBinding().etContentNet, "6901234567002");
        assertTrue(AppDriver.waitUntil(() -> said("扫描的商品不是当前复核商品"), 3000));
        PdaPickTest.scan(entry, entry.getViewBinding().etContentNet, "6901234567001");
        PdaPickTest.scan(entry, entry.getViewBinding().etContentNet, "6901234567001");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.findByText(entry.getWindow().getDecorView(), "2") != null, 3000));
        // the head shows the task's goods and location; 提交 lies on the screen
        assertTrue(shows(entry, "盒 | 6901234567001 | 1001") && shows(entry, "L01 A-01"));
        assertTrue(onScreen(entry.getViewBinding().btnSubmit));
        entry.getViewBinding().btnSubmit.performClick();
        assertTrue(AppDriver.waitUntil(() -> said("提交成功") && entry.isFinishing(), 10000));
        // the task has moved to 已复核, and its row reads so
        ViewPager pager = ((PosRecheckInventoryPlanActivity) plan).getViewBinding().viewPager;
        pager.setCurrentItem(1);
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(pager).contains("已复核"), 10000));
    }

    /** My recount task of these goods, opened from my tasks of plan PP202612001. */
    private PosInventoryReplayDetailActivity openRecount(String goods) {
        Activity plans = open("pos_inventoryplan_replay");
        assertTrue(AppDriver.waitUntil(() -> shows(plans, "PP202612001"), 15000));
        tapRow(plans, "PP202612001");
        Activity tasks = driver.followNext(10000);
        assertTrue(AppDriver.waitUntil(() -> shows(tasks, goods), 10000));
        tapRow(tasks, goods);
        PosInventoryReplayDetailActivity detail = (PosInventoryReplayDetailActivity) driver.followNext(10000);
        assertTrue(AppDriver.waitUntil(() -> shows(detail, goods), 10000));
        return detail;
    }

    /** The screen started for a result, once it is started. */
    private static android.content.Intent startedForResult(Activity from) {
        AppDriver.waitUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null, 10000);
        return shadowOf(from).peekNextStartedActivityForResult().intent;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void handBack(Activity from, android.content.Intent started, Activity finished) {
        assertTrue(AppDriver.waitUntil(finished::isFinishing, 10000));
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @Test
    public void aBatchPickedOnTheBatchScreenShowsInTheRecount() {
        PosInventoryReplayDetailActivity detail = openRecount("酸奶 100g");
        tapRow(detail, "+选择期效批号");
        android.content.Intent toBatches = startedForResult(detail);
        Activity batches = driver.followNext(10000);
        // the goods' batches in stock of the plan's store
        assertTrue(AppDriver.waitUntil(() -> shows(batches, "B20261201"), 10000));
        tapRow(batches, "B20261201");
        handBack(detail, toBatches, batches);
        assertTrue(AppDriver.waitUntil(() -> shows(detail, "B20261201"), 5000));
    }

    @Test
    public void aRecountCorrectedAndSavedIsDone() {
        PosInventoryReplayDetailActivity detail = openRecount("苏打饼干");
        // the counted amount (10) corrected to 11, then saved
        AppDriver.findByText(detail.getWindow().getDecorView(), "10").performClick();
        AppDriver.waitUntil(() -> false, 300);
        EditText amount = findInWindows(R.id.pandian_input_edit);
        amount.setText("11");
        tapInWindows("确定");
        assertTrue(AppDriver.waitUntil(() -> shows(detail, "11"), 3000));
        tapRow(detail, "保存");
        assertTrue(AppDriver.waitUntil(() -> said("确认复盘成功"), 10000));
    }

    /** Opens the entry screen from the plan's sheets and searches the batch goods 6901234567003. */
    private Activity searchBatchGoodsOnTheEntryScreen() {
        Activity sheets = openPlanSheets();
        sheets.findViewById(R.id.add_inventory_layout).performClick();
        Activity entry = driver.followNext(10000);
        AppDriver.waitUntil(() -> false, 500);
        ((EditText) entry.findViewById(R.id.et_content_net)).setText("6901234567003");
        entry.findViewById(R.id.tv_search_1).performClick();
        return entry;
    }

    @Test
    public void anotherBatchAddedForBatchGoodsIsOfferedInItsBatchChoice() {
        Activity entry = searchBatchGoodsOnTheEntryScreen();
        // batch goods: its batches in stock are offered, and another can be added
        assertTrue(AppDriver.waitUntil(() -> windowShows("B20261201"), 10000));
        tapInWindows("添加其他批号");
        Activity add = driver.followNext(10000);
        assertTrue(String.valueOf(add), add instanceof PosAddOtherBatchActivity);
        assertTrue(shows(add, "添加其他批号"));
        tapRow(add, "确定");
        assertTrue(AppDriver.waitUntil(() -> said("请填写批次号"), 3000));
        ((EditText) add.findViewById(R.id.et_batch)).setText("B0001");
        tapRow(add, "确定");
        assertTrue(AppDriver.waitUntil(() -> add.isFinishing() && windowShows("B0001"), 10000));
    }

    @Test
    public void aBatchConfirmedAfterTheEntryIsRebuiltClosesTheBatchChoice() {
        Activity sheets = openPlanSheets();
        sheets.findViewById(R.id.add_inventory_layout).performClick();
        android.content.Intent toEntry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<PosInventoryEntryActivity> entry = Robolectric.buildActivity(PosInventoryEntryActivity.class, toEntry).setup();
        AppDriver.waitUntil(() -> false, 500);
        ((EditText) entry.get().findViewById(R.id.et_content_net)).setText("6901234567003");
        entry.get().findViewById(R.id.tv_search_1).performClick();
        assertTrue(AppDriver.waitUntil(() -> windowShows("B20261201"), 10000));
        // the screen turns while the batch choice is open; the system shows the choice again
        entry.recreate();
        AppDriver.waitUntil(() -> false, 500);
        PosExpiryBatchDialog batches = AppDriver.fragment(entry.get(), PosExpiryBatchDialog.class);
        View box = batches.getDialog().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> findExact(box, "B20261201") != null, 10000));
        View row = findExact(box, "B20261201");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        findExact(box, "确定").performClick();
        assertTrue(AppDriver.waitUntil(() -> !batches.isAdded(), 3000));
    }

    @Test
    public void aSearchWithTheBoxLeftEmptyListsEveryCounter() {
        Router.getInstance().build("pos_task_select_user").withSerializable("planResultBean", plan()).navigation(main);
        Activity users = driver.followNext(10000);
        assertTrue(AppDriver.waitUntil(() -> shows(users, "李丽"), 10000));
        // the search box opens empty, so a search at once keeps every counter
        tapRow(users, "搜索");
        AppDriver.waitUntil(() -> false, 500);
        assertTrue(shows(users, "李丽"));
    }

    @Test
    public void aBatchCountedWithAFractionShowsItsWholeAmountInTheGoodsTotal() {
        Activity entry = searchBatchGoodsOnTheEntryScreen();
        assertTrue(AppDriver.waitUntil(() -> windowShows("B20261201"), 10000));
        tapInWindows("B20261201");
        tapInWindows("确定");
        AppDriver.waitUntil(() -> false, 500);
        ((EditText) entry.findViewById(R.id.et_content_num)).setText("1.5");
        entry.findViewById(R.id.tv_ensure).performClick();
        assertTrue(AppDriver.waitUntil(() -> shows(entry, "B20261201"), 10000));
        // the goods' total in the list is its batch's 1.5, not 1
        assertTrue(String.valueOf(texts(entry, R.id.tv_num)), texts(entry, R.id.tv_num).contains("1.5"));
    }
}
