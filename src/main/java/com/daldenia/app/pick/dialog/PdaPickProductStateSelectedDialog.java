/*
 * Shows a bottom dialog for choosing one of three state filters, coded 1, 2 and -1 (the "all"
 * option). initData reads the current state and a StateListener. bindData marks the matching icon
 * and wires the three labels to selectState, which reports a code only when it differs from the
 * current one and then dismisses. Every dismissal afterwards reports -2, so a listener that
 * receives a chosen code then also receives -2.
 */
package com.daldenia.app.pick.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import com.quarinex.common.dialog.BaseBottomDialog;
import com.quarinex.component.dialog.KidDialogFragment;
import com.daldenia.app.pick.R;

public class PdaPickProductStateSelectedDialog extends BaseBottomDialog {
    private View ivAll;
    private View ivUnSend;
    private View ivUnPick;
    private View tvAll;
    private View tvUnSend;
    private View tvUnPick;
    public StateListener listener;
    /**
     * Any value other than 1 or 2, including the default 0, highlights the "all" row.
     */
    public int state;

    @Override
    public void bindData(Bundle savedInstanceState) {
        if (state == 1) {
            ivUnPick.setSelected(true);
        } else if (state == 2) {
            ivUnSend.setSelected(true);
        } else {
            ivAll.setSelected(true);
        }
        tvUnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectState(2);
            }
        });
        tvUnPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectState(1);
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectState(-1);
            }
        });
    }

    /**
     * For example, if the current state is 1 and "un-pick" is tapped, no code is reported and the
     * dialog just closes; onDismiss still sends -2.
     */
    private void selectState(int state) {
        if (state != this.state) {
            if (listener != null) {
                listener.onStateSelected(state);
            }
        }
        dismiss();
    }

    @Override
    public int bindLayoutId() {
        return R.layout.pda_pick_product_state_selected_dialog;
    }

    @Override
    public void initData(@Nullable Bundle args, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        listener = KidDialogFragment.findListener(this, StateListener.class);
        // A missing key reads as 0, which shows "all" as selected. Tapping "all" still reports -1,
        // because 0 differs from -1.
        state = getArguments().getInt("state");
    }

    @Override
    public void initView(View view) {
        tvUnSend = view.findViewById(R.id.tv_un_send);
        ivUnSend = view.findViewById(R.id.iv_un_send);
        tvUnPick = view.findViewById(R.id.tv_un_pick);
        ivUnPick = view.findViewById(R.id.iv_un_pick);
        tvAll = view.findViewById(R.id.tv_all);
        ivAll = view.findViewById(R.id.iv_all);
    }

    /**
     * -2 is sent after the base class handles dismissal, on every dismissal, whether or not a
     * state was chosen.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onStateSelected(-2);
        }
    }

    public interface StateListener {
        void onStateSelected(int state);
    }

    public static final class StateDialogBuilder {

        public Bundle arguments = new Bundle();

        public StateDialogBuilder() {
        }

        public PdaPickProductStateSelectedDialog build() {
            PdaPickProductStateSelectedDialog fragment = new PdaPickProductStateSelectedDialog();
            fragment.setArguments(arguments);
            return fragment;
        }


        public StateDialogBuilder setState(int state) {
            arguments.putInt("state", state);
            return this;
        }
    }
}
