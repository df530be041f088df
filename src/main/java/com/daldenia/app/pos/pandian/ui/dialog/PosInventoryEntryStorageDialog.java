/*
 * Lets the user choose a storage location for the count. Tapping the location row opens the
 * location picker screen through the router, passing the plan bill number, the department code and
 * the current preselection. A LocationEvents delivered on the event bus is handled by
 * onEventMainThread, which stores the location and displays it. Confirm reports the chosen
 * location as "code,name" and cancel reports onCancel. The bus registration is made in onCreate
 * and undone in onDestroyView, and the view fields are filled in onActivityCreated, after
 * onCreateView has bound them.
 */
package com.daldenia.app.pos.pandian.ui.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarinex.common.dialog.BaseDialogFragment;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.pandian.R;
import com.quarinex.router.Router;
import com.daldenia.app.pos.pandian.eventbus.LocationEvents;
import com.daldenia.app.pos.pandian.model.LocationResponse;

import listener.InputResultListener;

public class PosInventoryEntryStorageDialog extends BaseDialogFragment {

    @BindView(R.id.btnConfirm)
    public TextView btnConfirm;
    @BindView(R.id.btnCancel)
    public TextView btnCancel;
    @BindView(R.id.ll_select_location)
    public LinearLayout ll_select_location;
    @BindView(R.id.tv_storage)
    public TextView tv_storage;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    public Unbinder unbinder;
    private String title;
    private String deptCode;
    private String planBillNum;
    private String preSelectName;
    private String preSelectCode;
    /**
     * Set only by onEventMainThread. It stays null until an event arrives, and each later event
     * replaces the earlier choice.
     */
    private LocationResponse.LocationInfo selectedLocation;

    private InputResultListener callback;

    /**
     * Watch the argument order: code comes before name, and both describe the preselected
     * location. All values, the callback included, are kept only in fields.
     */
    public static PosInventoryEntryStorageDialog newInstance(String title, String code, String name, String deptCode, String planBillNum, InputResultListener callback) {
        PosInventoryEntryStorageDialog dialog = new PosInventoryEntryStorageDialog();
        dialog.title = title;
        dialog.deptCode = deptCode;
        dialog.planBillNum = planBillNum;
        dialog.preSelectName = name;
        dialog.preSelectCode = code;
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tv_title.setText(title);
        // The preselection is shown only when both code and name are non-empty, as code and name
        // separated by two spaces. It is not copied into selectedLocation.
        if (!TextUtils.isEmpty(preSelectCode) && !TextUtils.isEmpty(preSelectName)) {
            tv_storage.setText(preSelectCode + "  " + preSelectName);
        }

        ll_select_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker by route name and passes the preselection as code and name
                // joined by a colon.
                Router.getInstance()
                        .build("pos_select_location")
                        .withString("planBillNum", planBillNum)
                        .withString("deptCode", deptCode)
                        .withString("preSelect",preSelectCode+":"+preSelectName)
                        .navigation(getContext());
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a location picked in this dialog, confirm closes without calling back. A
                // preselection alone is never reported. The result format is "code,name". The
                // callback is kept only in a field, so a dialog the system recreated just closes.
                dismissAllowingStateLoss();
                if (selectedLocation != null && callback != null) {
                    callback.onResult(selectedLocation.getLocationCode() + "," + selectedLocation.getLocationName());
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Cancel notifies the callback before dismissing, the reverse of the order
                    // used by confirm.
                    callback.onCancel();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogNoFrame);
        // Registered here so that location events can reach onEventMainThread while the dialog
        // exists.
        EventBusHelper.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pos_inventory_entry_storage_dialog, container, false);
        view.setMinimumWidth((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 86 / 100));
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops events once the view is gone. The tv_storage null check in
        // onEventMainThread covers an event that arrives after unbind has cleared the fields.
        EventBusHelper.unregister(this);
        unbinder.unbind();
    }

    public void onEventMainThread(LocationEvents event) {
        if (event != null && tv_storage != null) {
            selectedLocation = event.getLocationInfo();
            // Displayed as code and name separated by two spaces, the same format as the
            // preselection.
            tv_storage.setText(selectedLocation.getLocationCode() + "  " + selectedLocation.getLocationName());
        }
    }
}
