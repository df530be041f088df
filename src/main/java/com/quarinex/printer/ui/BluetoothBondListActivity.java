/*
 * Shows the phone's bonded Bluetooth devices so the user can pick the printer to use. Tapping a
 * new device stores its address through BluetoothSelector and closes the page. Tapping the
 * already-stored device clears the stored address and keeps the page open. Both paths pass the
 * tapped address to the active printer's changePrinter. The title-bar action and the Bluetooth-off
 * dialog both open the system Bluetooth settings, and onResume reloads the list so pairings made
 * there show up on return.
 */
package com.quarinex.printer.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TextAction;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.printer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import bluetooth.BluetoothSelector;
import app.bluetooth.DeviceListAdapter;
import com.quarinex.printer.luanch.PrinterLauncher;
import callback.ConfirmCallback;
import app.ui.DisplayUtils;
import router.Route;

/**
 * 蓝牙配对列表
 */
@Route(path = "printersetting")
public class BluetoothBondListActivity extends BSBaseActivity {

    private ListView listView;
    private DeviceListAdapter adapter;
    private TitleBarLayout titleBar;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BluetoothBondListActivity.class));
    }

    /**
     * NEW_TASK lets the settings screen start as its own task. Any failure to launch, such as no
     * activity handling the action, is printed and ignored.
     */
    public void openBluetoothSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bluetooth_bonded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar = findViewById(R.id.tbl_title);
        StatusBarHelper.setStatusBarBackground(this, titleBar, R.drawable.bzui_titlebar_background, 0xFF, true);
        TextAction rightTv = new TextAction("新增设备") {
            @Override
            public void performAction(View v) {
                openBluetoothSettings();
            }

            @Override
            public ViewGroup.LayoutParams getLayoutParams() {
                return new ViewGroup.LayoutParams(DisplayUtils.dpToPx(100.0F), ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
        TitleBarUtils.setupPlainTitleBar(titleBar, this, "选择蓝牙打印机", rightTv, true);
        listView = findViewById(R.id.lv_content);

        // The adapter is filled once here and refilled in onResume. onResume always runs after
        // onCreate, so adapter is never null there.
        adapter = new DeviceListAdapter(this, loadBondedDevices());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BluetoothDevice device = (BluetoothDevice) adapter.getItem(position);
                String currentDevice = device.getAddress();
                // Tapping the device whose address is already stored acts as a toggle: the stored
                // address becomes empty, yet changePrinter still receives the tapped address and
                // the page stays open.
                if (TextUtils.equals(currentDevice, BluetoothSelector.getBluetoothAddress())) {
                    BluetoothSelector.setBluetoothAddress("");
                    PrinterLauncher.getPrinter().changePrinter(currentDevice);
                    adapter.notifyDataSetChanged();
                } else {
                    // Any other device becomes the stored choice, and the page closes once the
                    // printer has been told.
                    BluetoothSelector.setBluetoothAddress(currentDevice);
                    PrinterLauncher.getPrinter().changePrinter(currentDevice);
                    adapter.notifyDataSetChanged();
                    finish();
                }
            }
        });
    }

    /**
     * Returns an empty list on hardware with no Bluetooth adapter; otherwise copies the bonded set
     * into a new list for the adapter.
     */
    private List<BluetoothDevice> loadBondedDevices() {
        List<BluetoothDevice> lists = new ArrayList<>();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return lists;
        }
        Iterator<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices().iterator();
        while (bondedDevices.hasNext()) {
            BluetoothDevice next = bondedDevices.next();
            lists.add(next);
        }
        return lists;
    }

    @Override
    public ExBasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.setLists(loadBondedDevices());
        adapter.notifyDataSetChanged();

        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The prompt appears on every resume while Bluetooth is missing or off, including on
        // return from settings if it was left off. Cancelling only closes it.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) { // 未打开蓝牙弹窗
            BaseConfirmDialog.newInstance("蓝牙设置", "蓝牙打印需要开启蓝牙，请进入系统设置页面开启",
                    true, true, "取消", "确定", new ConfirmCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            openBluetoothSettings();
                        }
                    }).show(getSupportFragmentManager(), "bluetooth_setting");
        }
    }
}
