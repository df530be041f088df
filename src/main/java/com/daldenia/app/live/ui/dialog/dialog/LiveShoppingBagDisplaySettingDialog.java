/*
 * Shows a centred dialog that can't be cancelled and reports which of its two buttons was tapped.
 * The listener is found through KidDialogFragment.findListener when initData runs. The Builder
 * gives every instance an empty Bundle as arguments, and that lets the lookup happen. initView
 * wires the confirm and cancel views to pass SETTING_CONFIRM or SETTING_CANCEL to the listener.
 */
package com.daldenia.app.live.ui.dialog.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quarinex.common.dialog.BaseCenterDialogFragment;
import com.quarinex.component.dialog.KidDialogFragment;
import com.daldenia.component.live.R;

/**
 * 弹窗
 */
public class LiveShoppingBagDisplaySettingDialog extends BaseCenterDialogFragment<Bundle> {

    public OnSettingSelectListener listener;
    public View confirmView;
    public View cancelView;


    @Override
    public int bindLayoutId() {
        return R.layout.live_shopping_bag_display_setting_dialog;
    }

    @Override
    public void bindData(Bundle bundle) {

    }

    @Override
    public void initData(@Nullable Bundle arguments, Bundle savedInstanceState) {
        // This checks getArguments(), not the arguments parameter. An instance made without the
        // Builder keeps a null listener unless the public field is assigned directly, and then
        // taps do nothing.
        if (getArguments() != null) {
            listener = KidDialogFragment.findListener(this, OnSettingSelectListener.class);
        }
    }

    @Override
    public void initView(View view) {
        // Back presses and outside touches can't dismiss the dialog, so the buttons are the only
        // way out.
        setCancelable(false);
        confirmView = view.findViewById(R.id.tv_confirm);
        cancelView = view.findViewById(R.id.ll_cancel);
        // A tap only notifies the listener; this handler does not dismiss the dialog.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSettingSelected(OnSettingSelectListener.SETTING_CONFIRM);
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSettingSelected(OnSettingSelectListener.SETTING_CANCEL);
                }
            }
        });
    }


    public interface OnSettingSelectListener {
        /**
         * These are the two values onSettingSelected receives: 1 for the confirm view and 2 for
         * the cancel view.
         */
        public static final  int SETTING_CONFIRM=1;
        public static final  int SETTING_CANCEL=2;

        void onSettingSelected(int select);
    }


    public final static class Builder {

        public Bundle arguments;

        public Builder() {
            // This creates a non-null Bundle even when nothing is put in it, so the getArguments()
            // check in initData passes.
            arguments = new Bundle();
        }

        public LiveShoppingBagDisplaySettingDialog build() {
            LiveShoppingBagDisplaySettingDialog fragment = new LiveShoppingBagDisplaySettingDialog();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
