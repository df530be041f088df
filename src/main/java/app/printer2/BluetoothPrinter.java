/*
 * Keeps one Bluetooth RFCOMM link to a device at a fixed address and writes GBK-encoded text over
 * it. The constructor resolves the device from the default adapter. connect opens the socket and
 * its output stream and sets the connected flag. send writes only while that flag is set and shows
 * a toast otherwise. disconnect clears the flag and closes the socket and stream, so connect must
 * succeed before send has any effect.
 */
package app.printer2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class BluetoothPrinter {

    /**
     * The well-known Serial Port Profile UUID, so the socket opens the device's serial service.
     */
    private final static UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private Context context;
    private String address = null;
    private boolean isConnected = false;
    private OutputStream outputStream = null;
    private BluetoothSocket socket = null;
    private BluetoothDevice bluetoothDevice = null;
    private BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    public BluetoothPrinter(Context context,String address) {
        this.context = context;
        this.address = address;
        // Resolved once here; connect reuses this device for every new socket.
        bluetoothDevice = adapter.getRemoteDevice(address);

    }

    public boolean connect() {
        // Calling connect again while connected returns true without opening a second socket.
        if (!isConnected) {
            try {
                socket = bluetoothDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                // Blocks until the link is up or fails; a failure throws and lands in the catch
                // below.
                socket.connect();
                outputStream = socket.getOutputStream();
                isConnected = true;
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // The half-open socket is closed and cleared so a later connect starts from
                // scratch; isConnected stays false.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                    socket = null;
                }
                return false;
            }
        }else {
            return true;
        }
    }

    public void disconnect() {
        // The flag drops first, so send refuses to write even if closing below throws.
        isConnected = false;
        try {
            if (socket != null) {
                socket.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void send(String text) {
        if (isConnected) {
            try {
                // UnsupportedEncodingException is an IOException, so an unknown charset would also
                // show the send-failure toast.
                byte msgBuffer[] = text.getBytes("gbk");
                outputStream.write(msgBuffer, 0, msgBuffer.length);
                outputStream.flush();

            } catch (IOException e) {
                Toast.makeText(context, "发送失败！", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(context, "设备未连接，请重新连接！", Toast.LENGTH_SHORT).show();
        }

    }
}
