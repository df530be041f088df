package app.bluetooth2;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙 SPP 接口
 */
public interface BluetoothSppListener {

    /**
     * 当系统蓝牙连接成功后执行
     * @param device 已经连接的设备
     */
    void onConnected(BluetoothDevice device);

    /**
     * 当蓝牙 SPP 不可用的时候执行
     */
    void onFailed();

    /**
     * 当蓝牙 SPP 可用时执行
     */
    void onOpened();

    /**
     * Counterpart to onOpened.
     */
    void onClosed();

    /**
     * 当蓝牙连接断开时
     * @param device
     */
    void onDisconnected(BluetoothDevice device);

    /**
     * 当搜索到一个蓝牙设备
     * @param device
     * @return 如果尝试连接该设备返回 true， 否则返回 false
     */
    boolean shouldConnect(BluetoothDevice device);

}
