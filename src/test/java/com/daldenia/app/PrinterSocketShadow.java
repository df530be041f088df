/*
 * Stand-in for a Bluetooth receipt printer (not a part of the app): the other end of the RFCOMM
 * socket that the app opens to a bonded device, as Robolectric shadows of BluetoothSocket and
 * BluetoothDevice (which hands out one socket per connection, knowing its device). It records
 * every byte that the app sends to each device address, and answers each status read with
 * {@link #status} (0, the printer is ready, unless a test sets another).
 */
package com.daldenia.app;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

@Implements(BluetoothSocket.class)
public class PrinterSocketShadow extends ShadowBluetoothSocket {

    private static final Map<String, ByteArrayOutputStream> RECEIVED = new ConcurrentHashMap<>();

    /** The status byte the printer answers: bit 0 paper out, bit 1 too hot, bit 2 cover open. */
    public static volatile int status = 0;

    private String address;

    /** A device whose each connection gets a socket of its own, to that device. */
    @Implements(BluetoothDevice.class)
    public static class DeviceShadow extends ShadowBluetoothDevice {
        @RealObject
        private BluetoothDevice device;

        @Override
        @Implementation
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            ((PrinterSocketShadow) Shadow.extract(socket)).address = device.getAddress();
            return socket;
        }
    }

    /** What the printer at this address has received so far. */
    public static byte[] received(String address) {
        ByteArrayOutputStream bytes = RECEIVED.get(address);
        synchronized (RECEIVED) {
            return bytes == null ? new byte[0] : bytes.toByteArray();
        }
    }

    @Override
    @Implementation
    protected OutputStream getOutputStream() {
        ByteArrayOutputStream bytes = RECEIVED.computeIfAbsent(address, key -> new ByteArrayOutputStream());
        return new OutputStream() {
            @Override
            public void write(int b) {
                synchronized (RECEIVED) {
                    bytes.write(b);
                }
            }

            @Override
            public void write(byte[] b, int off, int len) {
                synchronized (RECEIVED) {
                    bytes.write(b, off, len);
                }
            }
        };
    }

    @Override
    @Implementation
    protected InputStream getInputStream() {
        return new InputStream() {
            @Override
            public int available() {
                return 1;
            }

            @Override
            public int read() {
                return status;
            }
        };
    }
}
