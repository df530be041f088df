/*
 * Drives a Bluetooth receipt printer through a BluetoothPrinter object and implements the Printer
 * interface. Public print calls first check Bluetooth, then queue work on a single-thread
 * executor. That work opens the link to the address from BluetoothSelector and sends formatting
 * and content; for PrintBean lists it then polls the printer's status byte until it reads normal
 * or a fault. Results go as messages to a main-looper Handler, which turns them into
 * PrinterCallback calls. The isConnect flag is shared by the worker thread, the Bluetooth receiver
 * and teardown, and initPrinter must run before printing because it creates the device object and
 * registers the receiver.
 */
package com.quarinex.printer.core.lpk130;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.quarinex.printer.base.model.LocationType;
import com.quarinex.printer.base.model.PrintBean;
import com.quarinex.printer.base.model.PrintContent;
import com.quarinex.printer.utils.PrinterImageUtils;

import bluetooth.BluetoothSelector;

import printersdk.BluetoothPrinter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import printerapi.Printer;
import printer.PrinterCallback;
import printer.PrinterCheck;

public class LPK130Printer implements Printer {
    /**
     * Runs print jobs one at a time in submission order; it stays null until getExecutorService
     * creates it, and shutdownExecutor sets it back to null so the next call builds a fresh one.
     */
    private ExecutorService singleExecutorService;

    /**
     * Runs on the worker thread after a job is sent, reading the status every 3 seconds until it
     * is PRINTER_NORMAL and then posting PRINT_SUCCESS; paper, heat and cover faults close the
     * link and post PRINT_FAIL, while a disconnect read triggers a reopen attempt.
     */
    private void looperPrinterStatus(BluetoothPrinter bop) {
        mHandler.sendEmptyMessage(PRINT_BEGIN);
        byte sta = readStatus();
        // Only disconnect reads lower this, and each one also tries to reopen; three disconnect
        // reads in a row take it 3, 2, 1, 0, and the third pass then fails with a disconnect
        // message.
        int count = 3;
        while (sta != PRINTER_NORMAL) {
            if (sta == PRINTER_DISCONNECT) {//如果打印机断开连接了，尝试重连
                count--;
                isConnect = false;
                if (!isConnect) {
                    // With no saved address there is nothing to reopen, so the method fails at
                    // once without closing the link.
                    if (TextUtils.isEmpty(BluetoothSelector.getBluetoothAddress())) {
                        sendMessage(PRINT_FAIL, "蓝牙未配对，请重新进行蓝牙配对。");
                        return;
                    }
                    // open returns 0 on success, the same test that connect uses.
                    if (bop.open(BluetoothSelector.getBluetoothAddress()) == 0)
                        isConnect = true;
                    else
                        isConnect = false;
                }
                // Re-reads after the reopen attempt so the checks below see the new state rather
                // than the old disconnect value.
                sta = readStatus();
            }
            // This is tested before the fault branches, so once the retries are used up the job
            // fails as a disconnect whatever the latest status was.
            if (count <= 0) {
                bop.close();
                isConnect = false;
                sendMessage(PRINT_FAIL, "打印机断开连接");
                return;
            } else if (sta == PRINTER_PAPER_LACK) {//缺纸
                bop.close();
                isConnect = false;
                sendMessage(PRINT_FAIL, "");
                return;
            } else if (sta == PRINTER_THERMAL) {//打印机温度过高
                bop.close();
                isConnect = false;
                sendMessage(PRINT_FAIL, "");
                return;
            } else if (sta == PRINTER_COVER_OPENED) {//打印机纸舱盖打开
                bop.close();
                isConnect = false;
                sendMessage(PRINT_FAIL, "打印机纸舱盖打开");
                return;
            } else if ((sta & PRINTER_BUSY) != 0) {//打印机忙
                sendMessage(PRINT_BUSY, "");
            }
            try {
                // If the sleep is interrupted, for example by shutdownNow, the exception is only
                // logged and polling goes on.
                Thread.sleep(3000);
            } catch (
                    InterruptedException e) {
                e.printStackTrace();
            }
            sta = readStatus();
        }
        sendMessage(PRINT_SUCCESS, "");
    }

    /**
     * Wraps the text under the key "msg", which handleMessage reads back, and posts it to the main
     * looper so worker threads can report results.
     */
    private void sendMessage(int type, String arg) {
        Message msg = mHandler.obtainMessage();
        msg.what = type;
        Bundle data = new Bundle();
        data.putString("msg", arg);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * Message codes used as msg.what; PRINT_BEGIN has no case in the handler and falls to default,
     * so it triggers no callback.
     */
    private static final int PRINT_BEGIN = 0x000010;
    private static final int PRINT_FAIL = 0x000002;
    private static final int PRINT_SUCCESS = 0x000001;
    private static final int PRINT_BUSY = 0x000003;

    /**
     * Values returned by readStatus. 0xFF is what readStatus returns when no byte arrives in time,
     * and PRINTER_BUSY is used as a bit mask.
     */
    private static final byte PRINTER_NORMAL = 0x00;
    private static final byte PRINTER_DISCONNECT = (byte) 0xFF;
    private static final byte PRINTER_PAPER_LACK = 0x01;
    private static final byte PRINTER_THERMAL = 0x02;
    private static final byte PRINTER_COVER_OPENED = 0x03;
    private static final byte PRINTER_BUSY = 0x010;

    private BluetoothPrinter lpk130;
    private PrinterCallback printerCallback;
    private Context mContext;
    private BroadcastReceiver mBOperationReceiver = null;
    /**
     * Volatile because the worker thread writes it while the main thread reads and clears it from
     * the receiver and teardown paths.
     */
    private volatile boolean isConnect = false;
    /**
     * Bound to the main looper so every PrinterCallback method runs on the main thread; messages
     * are dropped while no callback is registered.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (printerCallback == null) return;
            Bundle data = msg.getData();
            String msgStr = "";
            if (data != null) {
                msgStr = data.getString("msg");
            }
            switch (msg.what) {
                case PRINT_FAIL:
                    // Every failure routed through the handler uses code -1001, with the text
                    // stored under "msg" as the reason.
                    printerCallback.onFailure(-1001, msgStr);
                    break;
                case PRINT_SUCCESS://打印成功
                    printerCallback.onSuccess();
                    break;
                case PRINT_BUSY://打印机忙
                    printerCallback.onPrinting();
                    break;
                default:
            }
        }
    };

    /**
     * Sends each bean in order, re-initializing and resetting the format before each one so sizes
     * and bold do not carry over. Line types "1" and "2" print a dashed rule, "2" with zero
     * spacing; otherwise size "2" doubles the characters, barType "2" prints a 1D barcode and any
     * other type a 350x350 QR image, and text is printed only when there is no barcode. Any
     * exception stops the rest of the list and reports failure.
     */
    private void print(List<PrintBean> printList) {
        if (lpk130 == null) {
            return;
        }
        if (printList != null) {
            for (PrintBean pb : printList) {
                try {
                    lpk130.initialize();
                    lpk130.resetFormat();
                    lpk130.setSpacing(40);
                    if (TextUtils.equals(pb.getLineType(), "1")) {
                        lpk130.printText("-----------------------------------------------");
                    } else if (TextUtils.equals(pb.getLineType(), "2")) {
                        lpk130.setSpacing(0);
                        lpk130.printText("-----------------------------------------------");
                    } else {
                        if (TextUtils.equals("2", pb.getSize())) {
                            lpk130.setCharSize(2, 2);
                        } else {
                            lpk130.setCharSize(1, 1);
                        }
                        // Bold is off only for the exact string "0"; null or any other value gives
                        // 1, since TextUtils.equals(null, "0") is false.
                        lpk130.setBold((byte) (TextUtils.equals(pb.getBold(), "0") ? 0 : 1));
                        if ("".equals(pb.getLocate())) {
                            lpk130.setAlign(0);
                        } else if ("".equals(pb.getLocate())) {
                            lpk130.setAlign(1);
                        } else if ("".equals(pb.getLocate())) {
                            lpk130.setAlign(2);
                        }

                        if (!TextUtils.isEmpty(pb.getBarcode())) {
                            if (TextUtils.equals("2", pb.getBarType())) {
                                lpk130.printBarcode(pb.getBarcode(), 1, 80, 0);
                            } else {
                                lpk130.printImage(PrinterImageUtils.createQrCode(pb.getBarcode(), 350, 350), 0);
                            }
                        } else {
                            if (!TextUtils.isEmpty(pb.getContent())) {
                                lpk130.printText(pb.getContent());
                            }
                        }
                    }
                    // space is the number of lines to feed after the bean; a non-numeric value
                    // makes parseInt throw, and the catch below reports it as a failure.
                    if (!TextUtils.isEmpty(pb.getSpace()) && !TextUtils.equals("0", pb.getSpace())) {//行高
                        lpk130.feedLines(Integer.parseInt(pb.getSpace()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    sendMessage(PRINT_FAIL, e.toString());
                    return;
                }
            }
            // Three extra lines are fed after the last bean, and only then is the status polled,
            // so one success or failure is reported per list.
            lpk130.feedLines(3);
            looperPrinterStatus(lpk130);
        }
    }

    /**
     * Writes the same all-zero buffer five times, flushes, then waits up to 3000 ms for one reply
     * byte; a failed read maps to PRINTER_DISCONNECT. The bits are tested in the order 1, 2, 4, so
     * the lowest set bit wins: a reply of 0x05 gives PRINTER_PAPER_LACK.
     */
    private byte readStatus() {
        byte is[] = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        lpk130.write(is);
        lpk130.write(is);
        lpk130.write(is);
        lpk130.write(is);
        lpk130.write(is);
        lpk130.flush();
        lpk130.write(new byte[]{});
        lpk130.write(new byte[]{});
        byte buffer[] = new byte[1];
        if (!lpk130.read(buffer, 1, 3000)) {
            return PRINTER_DISCONNECT;
        }
        byte status = buffer[0];
        if ((status & 1) != 0) {
            status = PRINTER_PAPER_LACK;
        } else if ((status & 2) != 0) {
            status = PRINTER_THERMAL;
        } else if ((status & 4) != 0) {
            status = PRINTER_COVER_OPENED;
        } else {
            // OR with zero leaves the byte unchanged, so a reply such as 0x10 is returned as is
            // and the caller's busy mask can see it.
            status |= PRINTER_NORMAL;
        }

        return status;
    }

    @Override
    public void initUse(Context ctx) {

    }

    @Override
    public void reset() {

    }

    @Override
    public void printQRCode(String data) {
        // Connects on the worker thread if needed and sends the QR image; connect posts its own
        // failure, and no status poll follows, so success is never reported here.
        getExecutorService().execute(() -> {
            if (lpk130 == null) {
                return;
            }
            connect(BluetoothSelector.getBluetoothAddress());
            if (!isConnect) {
                return;
            }
            lpk130.printImage(PrinterImageUtils.createQrCode(data, 350, 350), 0);
        });
    }

    @Override
    public void printBarCode(String data, int symbology, int height) throws Exception {
    }

    @Override
    public void printBarCode(String data, int symbology, int height, int width)
            throws Exception {
    }

    @Override
    public void printBarCode(String data, int symbology, int height, int width, int textposition)
            throws Exception {
    }

    @Override
    public void printText(List<PrintContent> datalist) {

    }

    @Override
    public void cutPager() {

    }

    @Override
    public void lineWarp(int n) throws RemoteException {

    }

    private static final int ERROR_1 = 0x00006;

    @Override
    public void printImaginaryLine() throws RemoteException {

    }

    @Override
    public void printFullLine() throws RemoteException {

    }

    /**
     * The executor is stopped first so queued jobs are dropped before the link is closed; after
     * the device object is cleared, initPrinter is needed again before printing.
     */
    @Override
    public void destroyPrinter() {
        shutdownExecutor();
        disconnect();
        unregisterBOperationReceiver();
        lpk130 = null;
    }

    @Override
    public void printText(String data) {
        // Fills in defaults step by step: left alignment, then bold (unbold false), then a line
        // space of 24.
        printText(data, LocationType.LEFT);
    }

    @Override
    public void printQRCode(String data, int modulesize, int errorlevel) throws RemoteException {

    }

    /**
     * Keeps the context for receiver registration, reuses an existing device object, and relies on
     * registerBOperationReceiver ignoring repeat calls.
     */
    @Override
    public void initPrinter(Context ctx) {
        mContext = ctx;
        if (lpk130 == null) {
            lpk130 = new BluetoothPrinter();
        }
        registerBOperationReceiver();
    }

    @Override
    public boolean isInit() {
        return false;
    }

    @Override
    public void registerPrintCallback(PrinterCallback printerCallback) {
        this.printerCallback = printerCallback;
    }

    @Override
    public void printText(String data, LocationType locationtype) {
        printText(data, locationtype, false);
    }

    @Override
    public void printText(String data, LocationType locationtype, boolean unbold) {
        printText(data, locationtype, unbold, 24);
    }

    @Override
    public void printText(String data, LocationType locationtype, boolean unbold, int lineSpace) {
        // Bluetooth is checked on the caller's thread, so a missing adapter or address fails
        // before anything is queued.
        if (!checkBluetooth()) return;
        getExecutorService().execute(() -> {
            if (lpk130 == null) {
                return;
            }
            try {
                connect(BluetoothSelector.getBluetoothAddress());
                if (!isConnect) {
                    return;
                }
                lpk130.initialize();
                // The enum name picks alignment 0, 1 or 2 for left, center or right; any other
                // value leaves the alignment as initialize set it.
                if ("LEFT".equals(locationtype.name())) {
                    lpk130.setAlign(0);
                } else if ("CENTER".equals(locationtype.name())) {
                    lpk130.setAlign(1);
                } else if ("RIGHT".equals(locationtype.name())) {
                    lpk130.setAlign(2);
                }
                // The flag is inverted: unbold true sends 0 and false sends 1.
                lpk130.setBold(unbold ? (byte) 0 : (byte) 1);
                lpk130.printText(data);
                // Ten lines are fed with no status poll afterwards, so this path reports only
                // exceptions, never success.
                lpk130.feedLines(10);
            } catch (Exception e) {
                // The full stack trace becomes the failure text passed to onFailure.
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter, true);
                e.printStackTrace(printWriter);
                sendMessage(PRINT_FAIL, stringWriter.toString());
                e.printStackTrace();
            }


        });
    }

    /**
     * Connects and hands the list to print, which does the status poll and reports the result;
     * exceptions thrown outside print are only logged.
     */
    @Override
    public void printText(Context context, List<PrintBean> list) {
        if (!checkBluetooth()) return;
        getExecutorService().execute(() -> {
            if (lpk130 == null) {
                return;
            }
            try {
                connect(BluetoothSelector.getBluetoothAddress());
                if (!isConnect) {
                    return;
                }
                lpk130.initialize();
                lpk130.resetFormat();
                print(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void printBitmap(Context ctx, Bitmap bitmap) {

    }

    @Override
    public void changePrinter(String newerPrinterName) {
        // Queued behind any pending jobs, so the link closes only after they finish; the next
        // print reconnects to whatever address BluetoothSelector then returns.
        getExecutorService().execute(() -> {
            disconnect();
        });
    }

    @Override
    public void checkPrinter(PrinterCheck checkListener) {
        Printer.super.checkPrinter(checkListener);
    }

    @Override
    public void printText(List list, PrinterCallback callback) {
        Printer.super.printText(list, callback);
    }

    /**
     * Registers at most once while the field is non-null and needs mContext from initPrinter. When
     * Bluetooth turns off, it stops the executor and closes the link to free the port.
     */
    public void registerBOperationReceiver() {
        if (mBOperationReceiver != null) {
            return;
        }
        mBOperationReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if (intent.getAction().equals(
                            BluetoothAdapter.ACTION_STATE_CHANGED)) {
                        int blueState = intent.getIntExtra(
                                BluetoothAdapter.EXTRA_STATE, 0);
                        if (blueState == BluetoothAdapter.STATE_OFF) {// 蓝牙断开，放开端口
                            shutdownExecutor();
                            disconnect();
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }

        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        try {
            mContext.registerReceiver(mBOperationReceiver, filter);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The finally block clears the field even if unregistering throws, so a later
     * registerBOperationReceiver call can register again.
     */
    public void unregisterBOperationReceiver() {
        if (mBOperationReceiver == null) {
            return;
        }
        try {
            mContext.unregisterReceiver(mBOperationReceiver);
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            mBOperationReceiver = null;
        }
    }


    /**
     * Skips the open whenever isConnect is already true, so it trusts the flag rather than probing
     * the link; an empty address posts the pairing failure, and any nonzero open result posts a
     * failure with empty text.
     */
    private void connect(String bluetoothAddress) {
        if (isConnect || lpk130 == null) {
            return;
        }
        if (TextUtils.isEmpty(bluetoothAddress)) {
            isConnect = false;
            sendMessage(PRINT_FAIL, "蓝牙未配对，请重新进行蓝牙配对。");
            return;
        }
        int status = lpk130.open(bluetoothAddress);
        if (status == 0) {
            isConnect = true;
        } else {
            isConnect = false;
            sendMessage(PRINT_FAIL, "");
        }
    }

    /**
     * Reads lpk130 once into a local, so the null check and close use the same object even if
     * destroyPrinter clears the field meanwhile.
     */
    private void disconnect() {
        if (!isConnect) {
            return;
        }
        BluetoothPrinter bluetoothPrinter = lpk130;
        if (bluetoothPrinter != null) {
            bluetoothPrinter.close();
            isConnect = false;
        }
    }

    @Override
    public void unregisterPrintCallback() {
        // Dropping the callback also stops pending jobs and closes the link, so no queued work
        // runs without a listener.
        shutdownExecutor();
        disconnect();
        printerCallback = null;
    }

    /**
     * shutdownNow drops queued tasks and interrupts the running one; clearing the field lets
     * getExecutorService build a new executor next time.
     */
    private void shutdownExecutor() {
        if (singleExecutorService != null) {
            singleExecutorService.shutdownNow();
            singleExecutorService = null;
        }
    }

    /**
     * With no adapter it calls onFailure(-1) directly on the caller's thread, not through the
     * handler. A disabled adapter only gets an enable() request and the check goes on without
     * waiting; an empty address posts failure and returns false.
     */
    private boolean checkBluetooth() {
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            if (printerCallback != null) {
                printerCallback.onFailure(-1, "设备不支持蓝牙");
            }
            return false;
        }
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            BluetoothAdapter.getDefaultAdapter().enable();
        }
        if (TextUtils.isEmpty(BluetoothSelector.getBluetoothAddress())) {
            sendMessage(PRINT_FAIL, "蓝牙未配对，请重新进行蓝牙配对。");
            return false;
        }
        return true;
    }

    /**
     * Creates the executor lazily on first use and again after each shutdownExecutor.
     */
    private ExecutorService getExecutorService() {
        if (singleExecutorService == null) {
            singleExecutorService = Executors
                    .newSingleThreadExecutor();
        }
        return singleExecutorService;
    }
}
