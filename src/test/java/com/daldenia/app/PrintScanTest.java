/*
 * Robolectric tests that drive the seller app from its main screen through print settings,
 * choosing a bonded Bluetooth printer, running the print service on a queued job, the camera scan
 * screen and the coupon picker. The `bluetooth` helper must run before a printer screen opens,
 * because it sets the adapter state and the bonded devices that screen reads. `print` and `scan`
 * wrap the steps of queueing a job and starting the service, and of opening the scanner and
 * raising its preview surface. Tests share state through static fields on `PrinterSocketShadow`
 * and `CameraFrameShadow`, the stored printer address, the preferences and the print queue. Each
 * test puts back the shadow status it changes and unregisters its event-bus subscriber in a
 * finally block.
 */
package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.app.live.ui.api.LiveActivityApi;
import com.daldenia.app.home.ui.activity.B2BCommonCaptureActivity;
import com.quarinex.common.function.event.LSScanToH5Event;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.decoration.marketing.activity.SelectCouponActivity;
import com.quarinex.decoration.marketing.model.CouponDetailsInfo;
import com.quarinex.printer.base.model.OrderListBean;
import com.quarinex.printer.base.model.PrintBean;
import com.quarinex.basic.utils.preferences.PreferencesUtils;
import com.quarinex.printer.service.PrintService;
import com.quarinex.printer.ui.activity.PrintSettingActivity;
import com.quarinex.printer.ui.BluetoothBondListActivity;
import com.quarinex.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.coupon2.CouponList;
import bluetooth.BluetoothSelector;
import printqueue.PrintQueueProvider;

/** Printing, the Bluetooth printer, the camera scan and the coupon picker, each from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterSocketShadow.class, PrinterSocketShadow.DeviceShadow.class, CameraFrameShadow.class})
public class PrintScanTest extends SellerAppTest {
    // Address of the first bonded printer; tests store it as the selected printer and read what it
    // was sent through `PrinterSocketShadow.received`.
    static final String PRINTER = "00:11:22:AA:BB:01";

    // True when any visible text anywhere under the window's decor view contains the given text as
    // a substring.
    private static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    // Uses a substring match, not equality, so "新人专享券 1" would also match a row reading "新人专享券
    // 10".
    private static boolean shows(View root, String text) {
        return AppDriver.visibleTexts(root).stream().anyMatch(t -> t.contains(text));
    }

    // Depth-first search that returns the first `TextView` whose whole text equals the given text,
    // or null when no view in the tree matches.
    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The device: Bluetooth on or off, with two bonded printers. */
    private static void bluetooth(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the connect and scan permissions so the screens under test see them as held.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(on);
        // Keeps the two printers in insertion order (前台 first, then 仓库), which is the row order
        // the bond-list assertion expects.
        Set<BluetoothDevice> bonded = new LinkedHashSet<>();
        for (String[] printer : new String[][]{{PRINTER, "LPK130 前台"}, {"00:11:22:AA:BB:02", "LPK130 仓库"}}) {
            BluetoothDevice device = ShadowBluetoothDevice.newInstance(printer[0]);
            shadowOf(device).setName(printer[1]);
            bonded.add(device);
        }
        shadowOf(adapter).setBondedDevices(bonded);
    }

    private static void tapRow(ListView list, int position) {
        // Passes the position as both the position and the row id; `getChildAt(position)` finds
        // the right row only while the list is unscrolled, so that child index matches the adapter
        // position.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    // ---- print settings ---------------------------------------------------------------------

    private PrintSettingActivity printSettings(String source) {
        // The "source" extra picks which saved switch the settings page reads and writes, so
        // "order" and "pick" keep separate values.
        Router.getInstance().build("app_print_setting").withString("source", source).navigation(main);
        return (PrintSettingActivity) driver.followNext(8000);
    }

    /** Whether the option shows the ticked icon. */
    private static boolean ticked(Activity screen, int option) {
        TextView view = screen.findViewById(option);
        // Index 0 of the compound drawables is the left one; the option counts as ticked only if
        // that icon was created from the check-on resource.
        return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.app_common_check_on_icon;
    }

    @Test
    public void printSettingsSaveAutoPrintPerSourceAndOpenThePrinterChoice() {
        PrintSettingActivity order = printSettings("order");
        // With nothing saved yet, the order source starts with printing switched on.
        assertTrue(ticked(order, R.id.print_on));
        order.findViewById(R.id.print_off).performClick();
        // The switch is written as soon as the option is tapped, before save; for the "order"
        // source, off is stored as 1 under `order_print_switch`.
        assertEquals(1, PreferencesUtils.getInt("order_print_switch", 0));
        order.findViewById(R.id.save).performClick();
        assertTrue(order.isFinishing());
        // read back when the page opens again; another source keeps its own switch
        PrintSettingActivity again = printSettings("order");
        assertTrue(ticked(again, R.id.print_off));
        // The pick source still shows on, because its switch is stored apart from the order
        // source's switch.
        assertTrue(ticked(printSettings("pick"), R.id.print_on));
        bluetooth(true);
        // Bluetooth is switched on first so that tapping the printer row opens the bond list.
        again.findViewById(R.id.rl_ly).performClick();
        assertTrue(driver.followNext(8000) instanceof BluetoothBondListActivity);
    }

    // ---- Bluetooth printer choice and printing ----------------------------------------------

    @Test
    public void choosingABondedPrinterSelectsItAndCloses() {
        bluetooth(true);
        // Clears any stored printer so that no row starts out selected.
        BluetoothSelector.setBluetoothAddress("");
        Activity screen = open("printersetting");
        assertTrue(screen instanceof BluetoothBondListActivity);
        for (String word : Arrays.asList("选择蓝牙打印机", "新增设备")) {
            // Both title-bar words must reach a contrast ratio of at least 3 against the title
            // bar.
            assertTrue(word, AppDriver.contrastOnTitleBar(AppDriver.findByText(screen.getWindow().getDecorView(), word)) >= 3);
        }
        ListView list = screen.findViewById(R.id.lv_content);
        // Each row contributes two texts, the printer name and its selection label, so two
        // printers give four texts.
        assertEquals(Arrays.asList("LPK130 前台", "未选择", "LPK130 仓库", "未选择"),
                AppDriver.visibleTexts(list));
        tapRow(list, 0);
        assertEquals(PRINTER, BluetoothSelector.getBluetoothAddress());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tappingTheSelectedPrinterClearsItAndStays() {
        bluetooth(true);
        // Presets the first printer as selected, so its row first reads 已选择.
        BluetoothSelector.setBluetoothAddress(PRINTER);
        Activity screen = open("printersetting");
        ListView list = screen.findViewById(R.id.lv_content);
        assertEquals("已选择", ((TextView) list.getChildAt(0).findViewById(R.id.tv_select)).getText().toString());
        tapRow(list, 0);
        assertEquals("", BluetoothSelector.getBluetoothAddress());
        assertFalse(screen.isFinishing());
        // Gives the main looper a turn so the list redraws before the row's label is read again.
        AppDriver.waitUntil(() -> true, 0);
        assertEquals("未选择", ((TextView) list.getChildAt(0).findViewById(R.id.tv_select)).getText().toString());
    }

    @Test
    public void bluetoothOffAsksToSwitchItOnInTheSystemSettings() {
        bluetooth(false);
        FragmentActivity screen = (FragmentActivity) open("printersetting");
        // Lets the main looper run so the dialog fragment tagged "bluetooth_setting" is attached
        // before it is looked up.
        AppDriver.waitUntil(() -> true, 0);
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("bluetooth_setting").getView();
        assertTrue(shows(dialog, "蓝牙打印需要开启蓝牙"));
        viewWithText(dialog, "确定").performClick();
        // The confirm button is expected to start the system Bluetooth settings screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, next.getAction());
    }

    @Test
    public void aPrintJobFromAnH5PagePrintsOnTheSelectedBluetoothPrinter() {
        bluetooth(true);
        BluetoothSelector.setBluetoothAddress(PRINTER);
        // what the page's print call does (LSBaseJsHandler.print): the job into the queue, then the print service
        PrintBean title = new PrintBean();
        title.setContent("示例零售 销售小票");
        title.setSize("2");
        PrintBean line = new PrintBean();
        line.setLineType("1");
        PrintBean goods = new PrintBean();
        goods.setContent("奶粉 900g x1  199.00");
        PrintBean code = new PrintBean();
        code.setBarcode("NO20261217001");
        code.setBarType("2");
        OrderListBean job = new OrderListBean();
        job.setPrintBeans(Arrays.asList(title, line, goods, code));
        PrintQueueProvider.getMTQueue().put(job);
        Intent intent = new Intent("com.quarinex.lsgc.print").setPackage(main.getPackageName());
        // Checks that the print action, limited to the app's own package, resolves to
        // `PrintService`.
        assertEquals(PrintService.class.getName(),
                main.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        // Creates the service and delivers one start command (flags 0, start id 1), as a page's
        // print call would.
        ServiceController<PrintService> service = Robolectric.buildService(PrintService.class, intent).create().startCommand(0, 1);
        // The service stopping itself is the signal that it has finished with the queue; the wait
        // gives up after 15000 ms.
        assertTrue(AppDriver.waitUntil(() -> shadowOf(service.get()).isStoppedBySelf(), 15000));
        // The printer's received bytes are decoded as GBK, so the Chinese text can be compared as
        // strings.
        String printed = new String(PrinterSocketShadow.received(PRINTER), Charset.forName("GBK"));
        assertTrue(printed, printed.contains("示例零售 销售小票\n"));
        assertTrue(printed.contains("奶粉 900g x1  199.00\n"));
        assertTrue(printed.contains("{BNO20261217001"));
        // The job has been taken off the queue once it is printed.
        assertTrue(PrintQueueProvider.getMTQueue().isEmpty());
    }

    /** Queues a job of these lines as an H5 page does and runs the print service; whether it finished. */
    private boolean print(PrintBean... lines) {
        OrderListBean job = new OrderListBean();
        job.setPrintBeans(Arrays.asList(lines));
        PrintQueueProvider.getMTQueue().put(job);
        Intent intent = new Intent("com.quarinex.lsgc.print").setPackage(main.getPackageName());
        ServiceController<PrintService> service = Robolectric.buildService(PrintService.class, intent).create().startCommand(0, 1);
        return AppDriver.waitUntil(() -> shadowOf(service.get()).isStoppedBySelf(), 15000);
    }

    private static PrintBean text(String content) {
        PrintBean line = new PrintBean();
        line.setContent(content);
        return line;
    }

    @Test
    public void aPrinterWithItsCoverOpenFailsTheJob() {
        bluetooth(true);
        BluetoothSelector.setBluetoothAddress(PRINTER);
        // The status field is static on the shadow, so it is set back to 0 in finally; otherwise
        // every later test would meet the same failing printer.
        PrinterSocketShadow.status = 4;
        try {
            assertTrue(print(text("盖子开着的小票")));
            assertTrue(AppDriver.waitUntil(() -> "打印失败：打印机纸舱盖打开".equals(ShadowToast.getTextOfLatestToast()), 5000));
        } finally {
            PrinterSocketShadow.status = 0;
        }
    }

    @Test
    public void afterAPaperOutFailureTheNextJobPrints() {
        bluetooth(true);
        BluetoothSelector.setBluetoothAddress(PRINTER);
        PrinterSocketShadow.status = 1;
        try {
            assertTrue(print(text("缺纸时的小票")));
            // With this status the expected toast is the failure prefix with nothing after it.
            assertTrue(AppDriver.waitUntil(() -> "打印失败：".equals(ShadowToast.getTextOfLatestToast()), 5000));
        } finally {
            PrinterSocketShadow.status = 0;
        }
        // The socket shadow keeps every byte sent to the printer, so the length before the second
        // job marks where that job's output begins.
        int before = PrinterSocketShadow.received(PRINTER).length;
        assertTrue(print(text("装纸后的小票")));
        byte[] all = PrinterSocketShadow.received(PRINTER);
        // Decodes only the bytes after that offset, so the assertion cannot be met by output left
        // over from the failed job.
        String printed = new String(all, before, all.length - before, Charset.forName("GBK"));
        assertTrue(printed, printed.contains("装纸后的小票\n"));
    }

    @Test
    public void aLineThatFailsToPrintFailsTheJob() {
        bluetooth(true);
        BluetoothSelector.setBluetoothAddress(PRINTER);
        PrintBean spaced = text("数量 1.5kg");
        // A job whose first line carries a space value of "1.5" is expected to fail as a whole,
        // even though the second line is plain text.
        spaced.setSpace("1.5");
        assertTrue(print(spaced, text("合计 30.00")));
        // `String.valueOf` turns a missing toast into "null" instead of throwing, so the wait
        // keeps polling until a toast appears.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("打印失败："), 5000));
    }

    // ---- camera scan ------------------------------------------------------------------------

    /** Receives what the scan screen posts, as the stock-take and H5 screens do. */
    public static final class ScanSubscriber {
        /**
         * Events collected in the order they arrive; tests read the list only after waiting for it
         * to fill.
         */
        final List<LSScanToH5Event> posted = new ArrayList<>();

        public void onEventMainThread(LSScanToH5Event event) {
            posted.add(event);
        }
    }

    /** Opens the scan screen as the stock-take entry screen does, with the camera pointed at scene. */
    private B2BCommonCaptureActivity scan(String scene, ScanSubscriber subscriber) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scene picks the image the camera shadow feeds as frames, and `frames` is reset so
        // the count starts from zero for this test.
        CameraFrameShadow.scene = scene;
        CameraFrameShadow.frames = 0;
        // Registers before navigating so that an early post from the scan screen is not missed.
        EventBusHelper.register(subscriber);
        // The scan screen is expected to hand this callback name back in the event it posts.
        Router.getInstance().build("commonscan").withString("callbackName", "queryNet").navigation(main);
        B2BCommonCaptureActivity screen = (B2BCommonCaptureActivity) driver.followNext(8000);
        // the preview surface comes up
        ShadowSurfaceView.FakeSurfaceHolder holder =
                ((ShadowSurfaceView) Shadow.extract(screen.findViewById(R.id.scan_preview))).getFakeSurfaceHolder();
        // Iterates over a copy of the callbacks, so a callback that adds or removes callbacks
        // during `surfaceCreated` cannot break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return screen;
    }

    @Test
    public void cameraScanDecodesTheCodeAndHandsItToTheCaller() {
        ScanSubscriber subscriber = new ScanSubscriber();
        try {
            B2BCommonCaptureActivity screen = scan("scan/goods_qr.png", subscriber);
            assertTrue(AppDriver.waitUntil(() -> !subscriber.posted.isEmpty(), 15000));
            // The decoded code from the sample image arrives in the first event posted.
            assertEquals("6901234567892", subscriber.posted.get(0).getScanResult());
            assertEquals("queryNet", subscriber.posted.get(0).getH5CallBack());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            // The code is also returned as the activity result, under the "scanResult" extra.
            assertEquals("6901234567892", shadowOf(screen).getResultIntent().getStringExtra("scanResult"));
            assertTrue(screen.isFinishing());
        } finally {
            EventBusHelper.unregister(subscriber);
        }
    }

    @Test
    public void aFrameWithNoCodeDecodesToNothingAndTheScreenKeepsScanning() {
        ScanSubscriber subscriber = new ScanSubscriber();
        try {
            B2BCommonCaptureActivity screen = scan("scan/no_code.png", subscriber);
            // Waiting for at least three frames shows that the scanner went on decoding after
            // frames with no code.
            assertTrue(AppDriver.waitUntil(() -> CameraFrameShadow.frames >= 3, 15000));
            assertTrue(subscriber.posted.isEmpty());
            assertFalse(screen.isFinishing());
        } finally {
            EventBusHelper.unregister(subscriber);
        }
    }

    // ---- coupon picker ----------------------------------------------------------------------

    @Test
    public void couponPickerPagesBy20AndReturnsTheTappedCouponToTheCaller() {
        List<CouponDetailsInfo> picked = new ArrayList<>();
        // The method reference collects each coupon that the picker passes back to the caller.
        LiveActivityApi.ItemCallback<CouponDetailsInfo> callback = picked::add;
        LiveActivityApi.openCouponList(main, callback);
        SelectCouponActivity picker = (SelectCouponActivity) driver.followNext(8000);
        RecyclerView list = picker.getRvContent();
        // the platform's stores hold 24 coupons in use: a first page of 20, then the rest
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 20, 15000));
        picker.onLoadMore(picker.refreshLayout);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 24, 15000));
        assertTrue(shows(picker, "新人专享券 1"));
        // Tapping the first row's item view returns that coupon to the callback and closes the
        // picker.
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
            // Tapping both rows selects them, and the picker shows the count of selected coupons.
            assertTrue(shows(picker, "(已选2个)"));
            picker.findViewById(R.id.commit).performClick();
            // ButterKnife lets the next click through once the main looper has run
            AppDriver.waitUntil(() -> true, 0);
        } finally {
            // Unregisters before the assertions run, so a failed assertion cannot leave the
            // subscriber on the bus.
            EventBusHelper.unregister(subscriber);
        }
        // The commit posts one `CouponList` that holds both chosen coupons, in row order.
        assertEquals(1, posted.size());
        assertEquals("东城店开业现金券", posted.get(0).getList().get(0).getC_name());
        assertEquals(2, posted.get(0).getList().size());
    }

    /** Receives what the picker posts on the event bus, as a caller of the multi-select does. */
    public static final class CouponListSubscriber {
        /**
         * Each posted `CouponList` event, collected in arrival order.
         */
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
        // A search with no match empties the list to 0 items and shows the no-data label.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 0, 15000));
        assertTrue(shows(picker, "暂无数据"));
    }
}
