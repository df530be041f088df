package com.quarinex.common.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A dialog that sits at the bottom of the screen, full width, sliding up. Subclasses give the
 * layout (getLayoutId or bindLayoutId) and fill it in initView / bindData. initData may be
 * overridden with the arguments and saved state, or with the saved state only (also known as
 * initArguments / parseArguments); each hands on to the next.
 */
public class BaseBottomSheetDialog extends BaseDialogFragment {

    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int bindLayoutId() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        initData(savedInstanceState);
    }

    public void initData(@Nullable Bundle savedInstanceState) {
        initArguments(savedInstanceState);
    }

    public void initArguments(@Nullable Bundle savedInstanceState) {
        parseArguments(savedInstanceState);
    }

    public void parseArguments(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onInitDialog() {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = android.R.style.Animation_InputMethod;
            window.setAttributes(params);
        }
        super.onInitDialog();
    }
}
