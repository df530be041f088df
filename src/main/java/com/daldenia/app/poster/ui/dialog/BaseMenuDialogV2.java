/*
 * Lists menu items as full-width text rows built in code, followed by a final "取消" row, in a
 * dialog placed at the bottom. The items travel in the fragment arguments as a serializable list
 * and are read back in onCreate. The listener is held in a field set by newInstance. Choosing an
 * item calls the listener, if there is one, and then dismisses; the cancel row only dismisses.
 */
package com.daldenia.app.poster.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldenia.app.poster.ui.model.BaseMenuInfo;
import com.example.linkkids_poster.R;
import com.quarinex.common.dialog.BaseDialogFragment;

import java.util.ArrayList;

/**
 * Bottom sheet of menu rows and a cancel row. A tap on a row hands its item to the listener and
 * closes the sheet.
 */
public class BaseMenuDialogV2 extends BaseDialogFragment {

    public interface MenuSelectListener {
        void onSelect(BaseMenuInfo menuInfo);
    }

    /**
     * Starts empty, so the view still shows the cancel row when no items were passed.
     */
    private ArrayList<BaseMenuInfo> items = new ArrayList<>();
    private MenuSelectListener listener;

    public static BaseMenuDialogV2 newInstance(ArrayList<BaseMenuInfo> items, MenuSelectListener listener) {
        BaseMenuDialogV2 dialog = new BaseMenuDialogV2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("items", items);
        dialog.setArguments(bundle);
        // The listener is not stored in the arguments; only the instance built here carries it.
        dialog.listener = listener;
        return dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
        // Missing arguments or a missing key leave the empty list, which gives a sheet with only
        // the cancel row.
        if (getArguments() != null && getArguments().getSerializable("items") != null) {
            items = (ArrayList<BaseMenuInfo>) getArguments().getSerializable("items");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout rootView = new LinearLayout(inflater.getContext());
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(0xFFFFFFFF);
        // Sets the minimum width to the screen width, so the frameless dialog spans the screen.
        rootView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        for (final BaseMenuInfo item : items) {
            rootView.addView(row(inflater, item.getName(), v -> {
                if (listener != null) {
                    listener.onSelect(item);
                }
                // Dismisses after the callback, so the listener runs while the dialog is still
                // attached.
                dismissAllowingStateLoss();
            }));
        }
        rootView.addView(row(inflater, "取消", v -> dismissAllowingStateLoss()));
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Pins the window to the bottom edge each time the dialog starts.
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private static TextView row(LayoutInflater inflater, String text, View.OnClickListener click) {
        TextView row = new TextView(inflater.getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(0xFF333333);
        // Converts 52dp to pixels; at a density of 3.0 this is 156 px.
        row.setMinHeight((int) (52 * inflater.getContext().getResources().getDisplayMetrics().density));
        row.setOnClickListener(click);
        return row;
    }
}
