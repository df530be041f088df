package bluetooth;

import com.blankj.utilcode.util.Utils;
import com.quarinex.basic.utils.preferences.Preferences;

/**
 * The printer settings the user chose, kept in their own preference file: the address of the
 * selected Bluetooth printer ("" when none) and other string settings such as the Wi-Fi printer's
 * IP and port.
 */
public final class BluetoothSelector {

    public static final String FILE_NAME = "printer_config";

    private static final String KEY_BLUETOOTH_ADDRESS = "bluetooth_address";

    private BluetoothSelector() {
    }

    public static String getBluetoothAddress() {
        return getString(KEY_BLUETOOTH_ADDRESS);
    }

    /** "" clears the selection. */
    public static void setBluetoothAddress(String address) {
        putString(KEY_BLUETOOTH_ADDRESS, address);
    }

    /** The stored value, or "" when none. */
    public static String getString(String key) {
        return Preferences.getString(Utils.getApp(), FILE_NAME, key, "");
    }

    public static void putString(String key, String value) {
        Preferences.putString(Utils.getApp(), FILE_NAME, key, value);
    }
}
