/*
 * Sends hex strings as raw bytes. write() logs the message, converts it with HexUtil.hexToBytes,
 * writes and flushes, and prints any exception instead of throwing. The running flag is only set
 * by start() and stop(); write() never checks it.
 */
package app.bluetooth2;

import util.HexUtil;
import com.quarinex.component.util.LogUtil;

import java.io.IOException;
import java.io.OutputStream;

public class SppWriter {

    private OutputStream outputStream;

    private boolean running = false;


    public SppWriter(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public void write(String message) {
        LogUtil.log("SPP SerialWriter", " ==> " + message);

        try {
            // A null message skips the write but still flushes.
            if (message != null) {
                byte[] data = HexUtil.hexToBytes(message);
                outputStream.write(data);
            }
            outputStream.flush();
        } catch (Exception e) {
            System.out.println("Write data fail! " + e.getMessage());
        }
    }

    public void start() {
        this.running = true;
    }

    public void stop() {
        this.running = false;
        try {
            this.outputStream.close();
        } catch (IOException e) {
            // ignore
        }
        // Once the stream is null, later write() calls fail inside the catch and only print a
        // message.
        this.outputStream = null;
    }

    public boolean isRunning() {
        return running;
    }
}
