/*
 * Stand-in for the LPK130 Bluetooth printer SDK (printersdk.BluetoothPrinter; not served by any
 * registry). Only the members LPK130Printer calls. It does the real work the SDK does: opens an
 * RFCOMM (serial port profile) socket to the printer through Android's Bluetooth API and sends
 * ESC/POS commands; text is sent as GBK.
 */
package printersdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

public class BluetoothPrinter {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final Charset GBK = Charset.forName("GBK");

    private BluetoothSocket socket;
    private OutputStream out;
    private InputStream in;

    /** Connects to the printer at address; 0 on success, -1 on failure. */
    public int open(String address) {
        close();
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return -1;
            }
            adapter.cancelDiscovery();
            BluetoothDevice device = adapter.getRemoteDevice(address);
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            out = socket.getOutputStream();
            in = socket.getInputStream();
            return 0;
        } catch (Exception e) {
            close();
            return -1;
        }
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
        out = null;
        in = null;
    }

    /** ESC @: back to power-on settings. */
    public void initialize() {
        write(new byte[]{0x1B, 0x40});
    }

    /** Normal size, not bold, left aligned, default line spacing. */
    public void resetFormat() {
        write(new byte[]{0x1D, 0x21, 0x00, 0x1B, 0x45, 0x00, 0x1B, 0x61, 0x00, 0x1B, 0x32});
    }

    /** ESC 3 n: line spacing in dots. */
    public void setSpacing(int dots) {
        write(new byte[]{0x1B, 0x33, (byte) dots});
    }

    /** GS ! n: width and height multipliers, 1 to 8. */
    public void setCharSize(int width, int height) {
        int w = Math.max(1, Math.min(8, width)) - 1;
        int h = Math.max(1, Math.min(8, height)) - 1;
        write(new byte[]{0x1D, 0x21, (byte) ((w << 4) | h)});
    }

    /** ESC E n: 0 normal, 1 bold. */
    public void setBold(byte bold) {
        write(new byte[]{0x1B, 0x45, bold});
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public void setAlign(int align) {
        write(new byte[]{0x1B, 0x61, (byte) align});
    }

    /** Prints the text and ends the line. */
    public void printText(String text) {
        if (text == null) {
            return;
        }
        write((text + "\n").getBytes(GBK));
    }

    /**
     * Prints a CODE128 bar code of the given height in dots; hri is where the human-readable text
     * goes (0 none, 1 above, 2 below, 3 both). type 1 is CODE128, the only type the app uses.
     */
    public void printBarcode(String data, int type, int height, int hri) {
        if (data == null) {
            return;
        }
        byte[] code = ("{B" + data).getBytes(GBK);
        write(new byte[]{0x1D, 0x68, (byte) height, 0x1D, 0x48, (byte) hri, 0x1D, 0x77, 0x02});
        byte[] cmd = new byte[4 + code.length];
        cmd[0] = 0x1D;
        cmd[1] = 0x6B;
        cmd[2] = 73;
        cmd[3] = (byte) code.length;
        System.arraycopy(code, 0, cmd, 4, code.length);
        write(cmd);
        write(new byte[]{0x0A});
    }

    /** Prints a picture as a GS v 0 raster (dark pixels print); mode 0 is normal size. */
    public void printImage(Bitmap bitmap, int mode) {
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        byte[] cmd = new byte[8 + bytesPerRow * height];
        cmd[0] = 0x1D;
        cmd[1] = 0x76;
        cmd[2] = 0x30;
        cmd[3] = (byte) mode;
        cmd[4] = (byte) (bytesPerRow & 0xFF);
        cmd[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        cmd[6] = (byte) (height & 0xFF);
        cmd[7] = (byte) ((height >> 8) & 0xFF);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int p = row[x];
                int alpha = (p >>> 24) & 0xFF;
                int lum = (int) (((p >> 16) & 0xFF) * 0.299 + ((p >> 8) & 0xFF) * 0.587 + (p & 0xFF) * 0.114);
                if (alpha > 127 && lum < 128) {
                    cmd[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        write(cmd);
        write(new byte[]{0x0A});
    }

    /** ESC d n: feeds n lines. */
    public void feedLines(int lines) {
        write(new byte[]{0x1B, 0x64, (byte) lines});
    }

    /** Sends raw bytes; false when not connected or the write fails. */
    public boolean write(byte[] data) {
        if (out == null || data == null) {
            return false;
        }
        try {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void flush() {
        if (out == null) {
            return;
        }
        try {
            out.flush();
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads length bytes into buffer, waiting at most timeoutMillis; false when they did not all
     * arrive in time or the connection is gone.
     */
    public boolean read(byte[] buffer, int length, int timeoutMillis) {
        if (in == null) {
            return false;
        }
        long end = System.currentTimeMillis() + timeoutMillis;
        int got = 0;
        try {
            while (got < length) {
                if (in.available() > 0) {
                    int n = in.read(buffer, got, length - got);
                    if (n < 0) {
                        return false;
                    }
                    got += n;
                } else if (System.currentTimeMillis() >= end) {
                    return false;
                } else {
                    Thread.sleep(20);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
