/*
 * Supplies the byte stream that EscPosPrinter writes to, by connecting an RFCOMM socket to the
 * device a subclass picks from the default Bluetooth adapter. openStream reuses a socket that is
 * still connected. Otherwise it checks that an adapter exists and is on, finds the device and
 * connects. closeStream releases the socket. Both are synchronized because they share the socket
 * field.
 */
package com.quarinex.printer.base;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * An ESC/POS printer reached over a Bluetooth serial-port (RFCOMM) socket; one connection per job.
 */
public abstract class BluetoothEscPosPrinter extends EscPosPrinter {

    /**
     * Serial Port Profile service UUID, the one RFCOMM receipt printers listen on.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothSocket socket;

    /** The bonded device to print on, or null when there is none. */
    protected abstract BluetoothDevice findDevice(BluetoothAdapter adapter);

    @Override
    protected synchronized OutputStream openStream() throws IOException {
        // Only a socket that is still connected is reused; a dropped one falls through and is
        // replaced by a new connection.
        if (socket != null && socket.isConnected()) {
            return socket.getOutputStream();
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            throw new IOException("设备不支持蓝牙");
        }
        if (!adapter.isEnabled()) {
            throw new IOException("蓝牙未打开");
        }
        BluetoothDevice device = findDevice(adapter);
        if (device == null) {
            throw new IOException("未找到打印机");
        }
        try {
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            return socket.getOutputStream();
        } catch (IOException | SecurityException e) {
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
