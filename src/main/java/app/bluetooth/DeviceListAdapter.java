/*
 * Feeds an AdapterView with Bluetooth devices: each row shows the device name, or its address when
 * the name is empty, plus a label saying whether that address matches the one held by
 * BluetoothSelector. Count, items and rows all read the held list directly, so changes to it, or a
 * list set through setLists, show only after the caller notifies the adapter. Rows are recycled
 * through a ViewHolder stored as the view's tag.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarinex.printer.R;

import bluetooth.BluetoothSelector;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends BaseAdapter {

    /**
     * The constructor replaces this initial list with its argument, so passing a null list makes
     * getCount throw.
     */
    private List<BluetoothDevice> devices = new ArrayList<>();
    private Context context;

    public DeviceListAdapter(Context context, List<BluetoothDevice> devices) {
        this.devices = devices;
        this.context = context;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id moves when items are added or removed before it.
        return position;
    }

    public List<BluetoothDevice> getLists() {
        return devices;
    }

    public void setLists(List<BluetoothDevice> lists) {
        // Swaps the list without refreshing rows; call notifyDataSetChanged afterwards.
        this.devices = lists;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates the layout and keeps its two text views in a holder tag; a recycled
        // row reuses that holder and skips the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bluetooth, null, false);
            holder.setNameView((TextView) convertView.findViewById(R.id.tv_name));
            holder.setSelectView((TextView) convertView.findViewById(R.id.tv_select));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.getNameView().setText(TextUtils.isEmpty(devices.get(position).getName()) ?
                devices.get(position).getAddress() : devices.get(position).getName());
        // The label is recomputed on each bind, so a change of the stored address appears once
        // rows are redrawn.
        if (TextUtils.equals(devices.get(position).getAddress(), BluetoothSelector.getBluetoothAddress())) {
            holder.getSelectView().setText("已选择");
        } else {
            holder.getSelectView().setText("未选择");
        }

        return convertView;
    }

    public static class ViewHolder {

        private TextView nameView;
        private TextView selectView;

        public TextView getNameView() {
            return nameView;
        }

        public TextView setNameView(TextView nameView) {
            this.nameView = nameView;
            return nameView;
        }


        public TextView getSelectView() {
            return selectView;
        }

        public TextView setSelectView(TextView selectView) {
            this.selectView = selectView;
            return selectView;
        }
    }
}
