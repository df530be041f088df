/*
 * Opens one TCP connection to the stored printer address each time a stream is requested, and
 * closes it when asked. The socket field is shared by the two synchronized methods, so each open
 * must be paired with a close before the next job.
 */
package com.quarinex.printer.core.wifi;

import android.text.TextUtils;

import com.quarinex.printer.base.EscPosPrinter;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import app.printer5.BarcodeUtils;

/**
 * A network receipt printer at the IP and port the user stored (BarcodeUtils.getIp/getPort),
 * taking ESC/POS over a TCP socket; one connection per job. PrinterLauncher gives it 80-column
 * text.
 */
public class WifiPrinter extends EscPosPrinter {

    private static final int CONNECT_TIMEOUT_MS = 5000;

    private Socket socket;

    @Override
    protected synchronized OutputStream openStream() throws IOException {
        String ip = BarcodeUtils.getIp();
        String port = BarcodeUtils.getPort();
        // Missing or empty settings fail at once, before any socket is created.
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)) {
            throw new IOException("未设置打印机IP和端口");
        }
        int portNumber;
        try {
            // Trimming lets a stored value such as " 9100 " parse as 9100; non-numeric text
            // becomes an IOException instead.
            portNumber = Integer.parseInt(port.trim());
        } catch (NumberFormatException e) {
            throw new IOException("打印机端口无效");
        }
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(ip.trim(), portNumber), CONNECT_TIMEOUT_MS);
            return socket.getOutputStream();
        } catch (IOException e) {
            // Releases a socket that failed to connect, so the field is null again before the
            // wrapped error is thrown.
            closeStream();
            throw new IOException("打印机连接失败", e);
        }
    }

    @Override
    protected synchronized void closeStream() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
