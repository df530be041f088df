/*
 * Reads bytes from the input stream on its own thread and turns each into a two-character
 * lowercase hex string in a shared list. It frames packets as one header byte, a two-byte
 * big-endian length, the payload and one trailing byte, and hands each payload's hex to
 * bluetooth.i. start() must run first to set the flag and launch the thread, and release() stops
 * the loop and drops the stream and buffers. A read failure ends the loop after calling
 * bluetooth.d() and bluetooth.n(false).
 */
package app.bluetooth2;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import com.quarinex.component.util.LogUtil;

public class SppReader implements Runnable {

    private com.zcs.sdk.bluetooth.a_2 bluetooth;
    private InputStream inputStream;
    /**
     * Volatile so that a change made by release() on another thread is seen by the read loop,
     * which checks it once per outer pass.
     */
    private volatile boolean running = false;

    private StringBuffer hexBuffer = new StringBuffer();
    /**
     * Synchronized because release() clears it from the caller's thread while the reader thread
     * appends and removes; entries stay in arrival order.
     */
    private List<String> receivedBytes = Collections.synchronizedList(new LinkedList<String>());

    public SppReader(com.zcs.sdk.bluetooth.a_2 bluetooth, InputStream inputStream) {
        this.bluetooth = bluetooth;
        this.inputStream = inputStream;
    }

    public void start() {
        this.running = true;
        // run() executes on the new thread, so start() returns at once.
        new Thread(this).start();
    }

    /**
     * Clears running before closing the stream and ignores close errors, then empties and drops
     * the buffers; afterwards both the stream and the list are null.
     */
    public void release() {
        this.running = false;
        try {
            this.inputStream.close();
        } catch (IOException e) {
            // ignore
        }
        this.inputStream = null;
        hexBuffer.setLength(0);
        receivedBytes.clear();
        receivedBytes = null;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // Up to 8 bytes come per read, and framing works on the accumulated list, so one packet
        // may span several reads.
        byte[] buf = new byte[8];
        while (this.running) {
            try {
                int ret = 0;
                // Drains while read returns data; a return of -1 at end of stream, or 0, falls
                // through to the 20 ms sleep and the outer running check.
                while ((ret = inputStream.read(buf)) > 0) {
                    for (int i = 0; i < ret; i++) {
                        // toHexString sign-extends the byte: 10 gives "a", padded to "0a", and
                        // -128 gives "ffffff80", trimmed to "80", so every byte becomes exactly
                        // two characters.
                        String data = Integer.toHexString(buf[i]);
                        if (data.length() == 1) {
                            receivedBytes.add("0" + data);
                        } else if (data.length() == 2) {
                            receivedBytes.add(data);
                        } else {
                            receivedBytes.add(data.substring(data.length() - 2, data.length()));
                        }
                    }
                    // Waits until at least five bytes are buffered before reading the length
                    // field.
                    if (receivedBytes.size() < 5) {
                        continue;
                    }

                    // 第 2、3 字节为数据长度，整包为 1 字节头 + 2 字节长度 + 数据 + 1 字节尾
                    int length = Integer.parseInt(receivedBytes.get(1), 16) * 256 + Integer.parseInt(receivedBytes.get(2), 16);
                    // For length bytes 00 03, length is 3 and 7 bytes are needed. The whole list
                    // is logged, and only bytes 3 to 5 go to bluetooth.i. Any bytes beyond
                    // length+4 are kept for the next packet.
                    if (receivedBytes.size() >= length + 4) {
                        for (int i = 0; i < receivedBytes.size(); i++) {
                            hexBuffer.append(receivedBytes.get(i));
                        }
                        LogUtil.log("SPP SerialReader", " <== " + hexBuffer.toString());
                        hexBuffer.setLength(0);
                        // The payload starts at index 3, after the header and the two length
                        // bytes; the trailing byte is not passed on.
                        for (int i = 0; i < length; i++) {
                            hexBuffer.append(receivedBytes.get(i + 3));
                        }
                        bluetooth.i(hexBuffer.toString());
                        // Clearing this subList view removes exactly the framed packet from the
                        // front of the shared list.
                        receivedBytes.subList(0, length + 4).clear();
                        hexBuffer.setLength(0);
                    }
                }
            } catch (IOException e) {
                Log.e("Spp reader fail", e.getMessage());
                // bluetooth.d() runs only while bluetooth.isConnected() is true;
                // bluetooth.n(false) runs either way, and clearing running ends the loop after
                // this pass's sleep.
                if (bluetooth.isConnected()) {
                    bluetooth.d();
                }
                bluetooth.n(false);
                this.running = false;
            }
            try {
                Thread.sleep(20);
            } catch (Exception e) {
                //ignore
            }
        }
    }


}
