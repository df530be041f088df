/*
 * Shows a centered, non-cancelable dialog listing warehouse locations from a LocationResponse.
 * Tapping a row passes that LocationInfo to a LocationSelectListener and closes the dialog, and a
 * close icon closes it without a choice. newInstance puts the response into the arguments and
 * keeps the listener in a field. initData reads the response back, and initView fills a vertical
 * RecyclerView through LocationAdapter. The window is 86% of display width by 60% of height.
 */
package com.daldenia.app.pos.pandian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.quarinex.adapter.adapters.AbsAdapter;
import com.quarinex.common.dialog.BaseCenterDialogFragment;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.LocationResponse;

import java.util.ArrayList;

/**
 * Centered dialog for picking the current warehouse location.
 */
public class PosSelectCurrentLocationDialog extends BaseCenterDialogFragment {

    public RecyclerView recyclerView;
    private LocationResponse location;
    private LocationSelectListener selectListener;

    /**
     * The response is stored in the arguments under resultBean, while the listener is only
     * assigned to the field.
     */
    public static PosSelectCurrentLocationDialog newInstance(LocationResponse resultBean, LocationSelectListener selectListener) {

        Bundle args = new Bundle();
        PosSelectCurrentLocationDialog posSelectCurrentLocationDialog = new PosSelectCurrentLocationDialog();
        posSelectCurrentLocationDialog.selectListener = selectListener;
        args.putSerializable("resultBean", resultBean);
        posSelectCurrentLocationDialog.setArguments(args);
        return posSelectCurrentLocationDialog;
    }

    @Override
    public int bindLayoutId() {
        return R.layout.pos_list_select_location;
    }

    /**
     * Returns early when there is no dialog or window. Otherwise it centers the dialog and stops
     * an outside touch from dismissing it.
     */
    @Override
    public void setupDialogWindow() {
        Dialog dialog = this.getDialog();
        if (dialog == null) {
            return;
        }

        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps the integer result from collapsing to zero. A 1080 px
        // width gives 1080 * 86 / 100 = 928 px, with 928.8 truncated.
        params.width = Resources.getSystem().getDisplayMetrics().widthPixels * 86 / 100;
        params.height = Resources.getSystem().getDisplayMetrics().heightPixels * 60 / 100;

        window.setLayout(params.width, params.height);
    }

    /**
     * Reads the response back from the arguments. initView dereferences location, so this must run
     * first and the arguments must hold a response.
     */
    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        location = (LocationResponse) getArguments().getSerializable("resultBean");
    }

    @Override
    public void initView(@Nullable View view) {
        super.initView(view);

        recyclerView = view.findViewById(R.id.rv_sheet);

        // A null result list is replaced by an empty one, so the adapter always gets a list and
        // the dialog can open with no rows.
        if (location.getResult() == null) {
            location.setResult(new ArrayList<>());
        }
        LocationAdapter adapter = new LocationAdapter(getContext());

        adapter.clear();

        adapter.addItems(location.getResult());

        recyclerView.setLayoutManager(
                new LinearLayoutManager(
                        getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Together with setCanceledOnTouchOutside(false) in setupDialogWindow, neither back nor an
        // outside touch closes the dialog. Only the close icon or a row tap does.
        this.setCancelable(false);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface LocationSelectListener {

        void onSelect(LocationResponse.LocationInfo locationInfo);
    }


    /**
     * Inner adapter over LocationInfo rows. Being inner, it reaches the dialog's selectListener
     * and dismiss.
     */
    public class LocationAdapter extends AbsAdapter<LocationResponse.LocationInfo> {

        private final LayoutInflater inflater;

        public LocationAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LocationViewHolder(inflater.inflate(R.layout.pos_select_localtion_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((LocationViewHolder) holder).bind(getItem(position));
        }

        public class LocationViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;


            public ImageView checkView;


            public LocationViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tv_name);
                checkView = view.findViewById(R.id.iv_choose);
                // Clears any padding that the inflated row layout sets on its root.
                view.setPadding(0, 0, 0, 0);
            }

            public void bind(LocationResponse.LocationInfo locationInfo) {
                // The label is the warehouse code, two spaces and the warehouse name, then the
                // location code and name joined by hyphens. Codes W1 and L2 with names Main and
                // Rack give "W1  Main-L2-Rack", and string concatenation prints a null part as
                // "null".
                nameView.setText(locationInfo.getWarehouseCode() + "  " + locationInfo.getWarehouseName() + "-" + locationInfo.getLocationCode() + "-" + locationInfo.getLocationName());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection is delivered before the dialog is dismissed.
                        // selectListener is null after the framework recreates the fragment; then
                        // the dialog just closes.
                        if (selectListener != null) {
                            selectListener.onSelect(locationInfo);
                        }
                        dismiss();
                    }
                });
            }

        }
    }

}
