/*
 * Turns each Printer call into an ESC/POS command sequence that a Job writes into a memory buffer,
 * then sends it from one single-thread executor. The worker opens the stream, posts onPrinting,
 * writes and flushes, posts onSuccess or onFailure, and closes the stream in every case. Printer
 * checks and printer changes queue on the same executor, behind earlier jobs. Each callback reads
 * the volatile printerCallback only when it runs on the main looper, so a callback unregistered in
 * between hears nothing. destroyPrinter discards the executor, and the next call creates a fresh
 * one.
 */
package com.quarinex.printer.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quarinex.printer.base.model.LocationType;
import com.quarinex.printer.base.model.PrintBean;
import com.quarinex.printer.base.model.PrintContent;
import com.quarinex.printer.utils.PrinterImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import printer.PrinterCallback;
import printer.PrinterCheck;
import printerapi.Printer;

/**
 * A receipt printer driven with ESC/POS commands over a byte stream (Wi-Fi socket, Bluetooth
 * socket, ...). Each call builds the commands of one job and sends it on a single worker thread,
 * so jobs print in call order; the registered callback hears the result on the main thread.
 * Subclasses only open and close the stream.
 */
public abstract class EscPosPrinter implements Printer {

    /**
     * Every text, QR and bar code payload is encoded with this charset before it is written.
     */
    protected static final Charset GBK = Charset.forName("GBK");

    /** Characters of normal-size text on one line of 58 mm paper. */
    protected static final int LINE_CHARS = 32;

    /**
     * Codes passed to onFailure: this one when openStream throws, so nothing was sent; ERROR_WRITE
     * when writing or flushing fails after connecting.
     */
    private static final int ERROR_CONNECT = -1001;
    private static final int ERROR_WRITE = -1002;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by getExecutor and replaced once destroyPrinter has shut it down.
     */
    private ExecutorService executor;
    /**
     * volatile because it is set from any thread and read inside runnables on the main looper.
     */
    private volatile PrinterCallback printerCallback;
    protected Context context;
    private volatile boolean init;

    /** Opens the connection; throws with a message for the user when the printer is unreachable. */
    protected abstract OutputStream openStream() throws IOException;

    /** Closes the connection opened by openStream; called after each job. */
    protected abstract void closeStream();

    /**
     * Keeps the application context when there is one, so the printer does not keep an activity
     * alive; init becomes true even for a null context.
     */
    @Override
    public void initPrinter(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
        init = true;
    }

    @Override
    public void initUse(Context ctx) {
        initPrinter(ctx);
    }

    @Override
    public boolean isInit() {
        return init;
    }

    /**
     * ESC @ returns the printer to its power-on settings; like every command here it is queued, so
     * it goes out on its own connection after earlier jobs.
     */
    @Override
    public void reset() {
        send(new Job() {
            @Override
            public void write(ByteArrayOutputStream out) {
                out.write(0x1B);
                out.write(0x40);
            }
        });
    }

    @Override
    public void changePrinter(String newerPrinterName) {
        // newerPrinterName is not used here; closing on the worker lets queued jobs finish first,
        // and the next job's openStream connects afresh.
        getExecutor().execute(this::closeStream);
    }

    @Override
    public void checkPrinter(PrinterCheck checkListener) {
        if (checkListener == null) {
            return;
        }
        // Runs on the worker after queued jobs, so the check never interleaves with a print; the
        // stream is closed even on success, and the result is posted with an empty message when
        // ready.
        getExecutor().execute(() -> {
            String message = "";
            boolean ready;
            try {
                openStream();
                ready = true;
            } catch (IOException e) {
                ready = false;
                message = e.getMessage() != null ? e.getMessage() : "";
            } finally {
                closeStream();
            }
            final boolean result = ready;
            final String msg = message;
            mainHandler.post(() -> checkListener.onCheck(result, msg));
        });
    }

    @Override
    public void registerPrintCallback(PrinterCallback printerCallback) {
        this.printerCallback = printerCallback;
    }

    @Override
    public void unregisterPrintCallback() {
        printerCallback = null;
    }

    @Override
    public void destroyPrinter() {
        // shutdownNow interrupts the running job and discards queued ones; clearing the callback
        // means results already posted to the main looper find null and are dropped.
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        closeStream();
        printerCallback = null;
        init = false;
    }

    @Override
    public void printText(String data) {
        printText(data, LocationType.LEFT);
    }

    @Override
    public void printText(String data, LocationType locationtype) {
        printText(data, locationtype, false);
    }

    /**
     * unbold false means bold, so the one- and two-argument forms print bold, left-aligned, with
     * 24-dot line spacing.
     */
    @Override
    public void printText(String data, LocationType locationtype, boolean unbold) {
        printText(data, locationtype, unbold, 24);
    }

    @Override
    public void printText(String data, LocationType locationtype, boolean unbold, int lineSpace) {
        // Bold and alignment are reset afterwards so the next job starts left-aligned at normal
        // weight; the line spacing set here stays in effect.
        send(out -> {
            lineSpacing(out, lineSpace);
            align(out, locationtype);
            bold(out, !unbold);
            text(out, data);
            bold(out, false);
            align(out, LocationType.LEFT);
        });
    }

    @Override
    public void printText(List<PrintContent> datalist) {
        if (datalist == null) {
            return;
        }
        send(out -> {
            // Each entry sets its own alignment and weight, so no entry inherits them from the one
            // before; null entries are skipped.
            for (PrintContent content : datalist) {
                if (content == null) {
                    continue;
                }
                align(out, content.getLocationType());
                bold(out, content.isBold());
                text(out, content.getContent());
            }
            bold(out, false);
            align(out, LocationType.LEFT);
        });
    }

    @Override
    public void printText(Context context, List<PrintBean> list) {
        if (list == null) {
            return;
        }
        // The context argument is not used; each bean starts from ESC @, and three lines are fed
        // after the last one.
        send(out -> {
            for (PrintBean pb : list) {
                if (pb != null) {
                    writeBean(out, pb);
                }
            }
            feed(out, 3);
        });
    }

    /** One H5 print line; see PrintBean for the meaning of its fields. */
    private void writeBean(ByteArrayOutputStream out, PrintBean pb) {
        // Resetting per bean clears the size, weight, alignment and spacing left by the previous
        // bean.
        out.write(0x1B);
        out.write(0x40);
        // Line types 1 and 2 print a 32-dash divider and ignore size, bold, barcode and content;
        // type 2 also sets line spacing to 0 first.
        if (TextUtils.equals(pb.getLineType(), "1") || TextUtils.equals(pb.getLineType(), "2")) {
            if (TextUtils.equals(pb.getLineType(), "2")) {
                lineSpacing(out, 0);
            }
            text(out, repeat('-', LINE_CHARS));
        } else {
            // Size "2" prints double width and height, any other value normal; bold unless the
            // field is exactly "0", so a null field prints bold.
            size(out, TextUtils.equals("2", pb.getSize()) ? 2 : 1);
            bold(out, !TextUtils.equals(pb.getBold(), "0"));
            align(out, locate(pb.getLocate()));
            // A barcode value wins over content: bar type 2 prints a CODE128 80 dots tall with
            // text below, any other type a 350 × 350 QR image that image() scales to 360 dots
            // wide.
            if (!TextUtils.isEmpty(pb.getBarcode())) {
                if (TextUtils.equals("2", pb.getBarType())) {
                    barcode(out, pb.getBarcode(), 80, 2, 2);
                } else {
                    image(out, PrinterImageUtils.createQrCode(pb.getBarcode(), 350, 350));
                }
            } else if (!TextUtils.isEmpty(pb.getContent())) {
                text(out, pb.getContent());
            }
            size(out, 1);
        }
        // Only an all-digit space value feeds lines, so "3" feeds three while "-1" or "3a" feeds
        // none; feed caps the count at 255.
        if (!TextUtils.isEmpty(pb.getSpace()) && TextUtils.isDigitsOnly(pb.getSpace())) {
            feed(out, Integer.parseInt(pb.getSpace()));
        }
    }

    /** "1"/"CENTER" centre, "2"/"RIGHT" right, anything else left. */
    private static LocationType locate(String locate) {
        // Null matches neither test and falls back to LEFT; the word forms compare without case,
        // so "Right" also works.
        if ("1".equals(locate) || "center".equalsIgnoreCase(locate)) {
            return LocationType.CENTER;
        }
        if ("2".equals(locate) || "right".equalsIgnoreCase(locate)) {
            return LocationType.RIGHT;
        }
        return LocationType.LEFT;
    }

    @Override
    public void printQRCode(String data) {
        // Defaults to 8-dot modules and error level 1 (M).
        printQRCode(data, 8, 1);
    }

    /** modulesize 1-16 dots, errorlevel 0-3 (L, M, Q, H). */
    @Override
    public void printQRCode(String data, int modulesize, int errorlevel) {
        // Null or empty data prints nothing and posts no callback.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        send(out -> {
            byte[] bytes = data.getBytes(GBK);
            // The length sent before the data counts the data bytes plus the three bytes that
            // follow it, low byte first: 100 GBK bytes give len 103, written as 0x67, 0x00.
            int len = bytes.length + 3;
            out.write(new byte[]{0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00}, 0, 9);
            out.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, (byte) modulesize}, 0, 8);
            // 48 + errorlevel maps 0-3 onto the ASCII digits '0'-'3'.
            out.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, (byte) (48 + errorlevel)}, 0, 8);
            out.write(new byte[]{0x1D, 0x28, 0x6B, (byte) (len & 0xFF), (byte) (len >> 8), 0x31, 0x50, 0x30}, 0, 8);
            out.write(bytes, 0, bytes.length);
            out.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30}, 0, 8);
            out.write(0x0A);
        });
    }

    @Override
    public void printBarCode(String data, int symbology, int height) throws Exception {
        // Fills in module width 2 and text position 2 (below).
        printBarCode(data, symbology, height, 2);
    }

    @Override
    public void printBarCode(String data, int symbology, int height, int width) throws Exception {
        printBarCode(data, symbology, height, width, 2);
    }

    /**
     * symbology is the ESC/POS bar code system of GS k (65 UPC-A ... 73 CODE128; 0-8 are read as
     * 65-73); width 2-6 dots per module; textposition 0 none, 1 above, 2 below, 3 both.
     */
    @Override
    public void printBarCode(String data, int symbology, int height, int width, int textposition)
            throws Exception {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // 0-8 shift into 65-73, so 8 becomes 73 (CODE128); values from 65 up pass unchanged.
        int system = symbology < 65 ? symbology + 65 : symbology;
        send(out -> {
            barcodeSettings(out, height, width, textposition);
            // CODE128 data is prefixed with {B to select code set B, and the single length byte
            // counts that prefix: "12345" is sent as 7 bytes.
            byte[] code = (system == 73 ? "{B" + data : data).getBytes(GBK);
            out.write(new byte[]{0x1D, 0x6B, (byte) system, (byte) code.length}, 0, 4);
            out.write(code, 0, code.length);
            out.write(0x0A);
        });
    }

    @Override
    public void printBitmap(Context ctx, Bitmap bitmap) {
        // The context is unused; a null bitmap sends nothing.
        if (bitmap == null) {
            return;
        }
        send(out -> image(out, bitmap));
    }

    @Override
    public void printImaginaryLine() {
        // A dashed rule one line wide; printFullLine uses underscores instead.
        send(out -> text(out, repeat('-', LINE_CHARS)));
    }

    @Override
    public void printFullLine() {
        send(out -> text(out, repeat('_', LINE_CHARS)));
    }

    @Override
    public void lineWarp(int n) {
        // feed clamps n to 0-255, so a negative count feeds nothing.
        send(out -> feed(out, n));
    }

    /** Feeds the paper past the cutter and cuts (GS V 66 n). */
    @Override
    public void cutPager() {
        send(out -> out.write(new byte[]{0x1D, 0x56, 0x42, 0x00}, 0, 4));
    }

    // ---- ESC/POS pieces ----

    protected interface Job {
        /**
         * Runs on the worker before the stream is opened, so everything a job writes goes out in
         * one stream write.
         */
        void write(ByteArrayOutputStream out);
    }

    protected static void text(ByteArrayOutputStream out, String data) {
        if (data == null) {
            return;
        }
        // A newline is added unless one is already there, so each call ends its line: "abc" is
        // sent as "abc\n", and "abc\n" is sent unchanged.
        byte[] bytes = (data.endsWith("\n") ? data : data + "\n").getBytes(GBK);
        out.write(bytes, 0, bytes.length);
    }

    protected static void align(ByteArrayOutputStream out, LocationType type) {
        // The enum ordinal is the alignment byte, so the order of LocationType's constants decides
        // left, centre or right; null gives 0, left.
        int n = type == null ? 0 : type.ordinal();
        out.write(new byte[]{0x1B, 0x61, (byte) n}, 0, 3);
    }

    protected static void bold(ByteArrayOutputStream out, boolean bold) {
        out.write(new byte[]{0x1B, 0x45, (byte) (bold ? 1 : 0)}, 0, 3);
    }

    protected static void size(ByteArrayOutputStream out, int times) {
        // Clamps to 1-8 and puts n-1 in both nibbles so width and height grow together: times 2
        // gives 0x11, and 0 or less gives 0x00.
        int n = Math.max(1, Math.min(8, times)) - 1;
        out.write(new byte[]{0x1D, 0x21, (byte) ((n << 4) | n)}, 0, 3);
    }

    protected static void lineSpacing(ByteArrayOutputStream out, int dots) {
        // The dot count is cast to one byte, so only 0-255 is sent as given.
        out.write(new byte[]{0x1B, 0x33, (byte) dots}, 0, 3);
    }

    protected static void feed(ByteArrayOutputStream out, int lines) {
        // Clamped to one byte: -2 feeds 0 lines, 300 feeds 255.
        out.write(new byte[]{0x1B, 0x64, (byte) Math.max(0, Math.min(255, lines))}, 0, 3);
    }

    private static void barcodeSettings(ByteArrayOutputStream out, int height, int width, int hri) {
        // Height, module width and text position go out as three commands in one write.
        out.write(new byte[]{0x1D, 0x68, (byte) height, 0x1D, 0x77, (byte) width, 0x1D, 0x48, (byte) hri}, 0, 9);
    }

    private static void barcode(ByteArrayOutputStream out, String data, int height, int width, int hri) {
        // Always CODE128 with the {B prefix, whatever bar type the caller asked for; writeBean is
        // its only caller.
        barcodeSettings(out, height, width, hri);
        byte[] code = ("{B" + data).getBytes(GBK);
        out.write(new byte[]{0x1D, 0x6B, 73, (byte) code.length}, 0, 4);
        out.write(code, 0, code.length);
        out.write(0x0A);
    }

    /** A picture as ESC * 24-dot bands, 360 dots wide (see PrinterImageUtils). */
    protected static void image(ByteArrayOutputStream out, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The height keeps the aspect ratio at 360 dots wide and is at least 24: 720 × 480 becomes
        // 360 × 240.
        int height = Math.max(24, bitmap.getHeight() * 360 / Math.max(1, bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 360, height, true);
        // Slices of up to 360 rows, each cut down to whole 24-row bands; with 370 rows the first
        // slice takes 360, and the remaining 10 rows hit the break and are not printed.
        for (int top = 0; top < scaled.getHeight(); top += 360) {
            int sliceHeight = Math.min(360, scaled.getHeight() - top);
            sliceHeight = Math.max(24, sliceHeight - sliceHeight % 24);
            if (top + sliceHeight > scaled.getHeight()) {
                break;
            }
            Bitmap slice = Bitmap.createBitmap(scaled, 0, top, 360, sliceHeight);
            byte[] bands = PrinterImageUtils.bitmapToEscBytes(slice);
            // Only the first sliceHeight / 24 bands of 1086 bytes each are written: a 240-row
            // slice sends 10 × 1086 = 10860 bytes.
            int used = (sliceHeight / 24) * 1086;
            // Zero line spacing so that consecutive bands print without gaps.
            lineSpacing(out, 0);
            out.write(bands, 0, used);
        }
        // ESC 2 restores the default line spacing, then one line feed ends the picture.
        out.write(new byte[]{0x1B, 0x32, 0x0A}, 0, 3);
    }

    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    // ---- sending ----

    /** Builds the job's bytes and sends them on the worker thread; the callback hears the result. */
    protected void send(Job job) {
        getExecutor().execute(() -> {
            // The whole job is built before connecting, so a connect failure sends nothing and a
            // success sends the job in a single write and flush.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            job.write(buffer);
            OutputStream stream;
            try {
                stream = openStream();
            } catch (IOException e) {
                // Closing after a failed open clears any half-made connection; onPrinting is never
                // posted for this job.
                closeStream();
                fail(ERROR_CONNECT, e.getMessage());
                return;
            }
            // Posted only once connected, before the bytes are written.
            notifyPrinting();
            try {
                stream.write(buffer.toByteArray());
                stream.flush();
                succeed();
            } catch (IOException e) {
                fail(ERROR_WRITE, "打印失败：" + e.getMessage());
            } finally {
                // Closed after every job, success or not, so the next job opens its own
                // connection.
                closeStream();
            }
        });
    }

    private void notifyPrinting() {
        mainHandler.post(() -> {
            // Reads the volatile field once, so an unregister on another thread cannot null it
            // between the check and the call.
            PrinterCallback callback = printerCallback;
            if (callback != null) {
                callback.onPrinting();
            }
        });
    }

    private void succeed() {
        mainHandler.post(() -> {
            PrinterCallback callback = printerCallback;
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /**
     * Protected so subclasses can report their own failures; a null message is passed on as an
     * empty string.
     */
    protected void fail(int code, String message) {
        mainHandler.post(() -> {
            PrinterCallback callback = printerCallback;
            if (callback != null) {
                callback.onFailure(code, message != null ? message : "");
            }
        });
    }

    /**
     * Synchronized so concurrent callers share one executor; one that has been shut down is
     * replaced, so printing works again after destroyPrinter.
     */
    private synchronized ExecutorService getExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }
}
