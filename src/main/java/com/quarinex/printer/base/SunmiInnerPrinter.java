package com.quarinex.printer.base;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

/**
 * The built-in printer of Sunmi devices, which the system offers as a bonded virtual Bluetooth
 * device named "InnerPrinter" (address 00:11:22:33:44:55) taking ESC/POS commands.
 */
public abstract class SunmiInnerPrinter extends BluetoothEscPosPrinter {

    private static final String INNER_PRINTER_NAME = "InnerPrinter";
    private static final String INNER_PRINTER_ADDRESS = "00:11:22:33:44:55";

    @Override
    protected BluetoothDevice findDevice(BluetoothAdapter adapter) {
        try {
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded != null) {
                for (BluetoothDevice device : bonded) {
                    if (INNER_PRINTER_ADDRESS.equals(device.getAddress())
                            || INNER_PRINTER_NAME.equals(device.getName())) {
                        return device;
                    }
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return null;
    }
}
