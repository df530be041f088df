/*
 * Shows a centered confirmation dialog with a message and yes/no buttons, and notifies a
 * ConfirmListener only when yes is pressed. newInstance stores the message in a plain field, and
 * setConfirmListener attaches the listener and returns the dialog for chaining. onCreateView
 * inflates the layout and sets a minimum width. onViewCreated fills the text and wires both
 * buttons, each of which closes the dialog.
 */
package com.daldenia.app.pos.pandian.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.pandian.R;

public class PosInventoryTaskDialog extends KidDialogFragment {

    private TextView titleView, confirmView, cancelView;
    private String message;
    public ConfirmListener confirmListener;

    public static PosInventoryTaskDialog newInstance(String content) {
        PosInventoryTaskDialog dialog = new PosInventoryTaskDialog();
        // The message is held only in this field, not in the fragment arguments, so it is present
        // only on the instance built here.
        dialog.message = content;
        return dialog;
    }

    public PosInventoryTaskDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Pos_BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pos_inventory_task_dialog, container, false);
        titleView = view.findViewById(R.id.tv_title);
        confirmView = view.findViewById(R.id.yes);
        cancelView = view.findViewById(R.id.no);
        // The minimum width is 280/375 of the screen width. On a 1080 px screen, 1080*280 =
        // 302400, which divided by 375f gives 806.4, cast to 806 px.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 280 / 375f);
        view.setMinimumWidth(width);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        this.setCancelable(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView.setText(message);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog is dismissed, and with no listener the
                // dialog just closes. dismissAllowingStateLoss lets it close even after state has
                // been saved.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismissAllowingStateLoss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    public interface ConfirmListener {

        void onConfirm();

    }

}
