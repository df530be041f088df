package com.quarinex.common.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.component.R;

/**
 * Confirm dialog with content of the subclass's own: the content layout (getContentLayoutId,
 * bindContentLayoutId or getLayoutId) above a cancel | confirm row, on a white card in the middle
 * of the screen. The confirm label comes from the "KEY_CONFIRM_TEXT" argument, the cancel label
 * from "KEY_CANCEL_TEXT". Taps call onConfirmClick / onCancelClick; by default they close the
 * dialog (onConfirmClick through onConfirm).
 */
public class BaseCustomConfirmDialog extends BaseDialogFragment {

    public static final String KEY_CONFIRM_TEXT = "KEY_CONFIRM_TEXT";
    public static final String KEY_CANCEL_TEXT = "KEY_CANCEL_TEXT";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    public int getContentLayoutId() {
        return bindContentLayoutId();
    }

    public int bindContentLayoutId() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        LinearLayout card = new LinearLayout(inflater.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        card.setBackground(background);

        int contentLayout = getContentLayoutId();
        if (contentLayout > 0) {
            View content = inflater.inflate(contentLayout, card, false);
            card.addView(content);
        }

        View line = new View(inflater.getContext());
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(inflater.getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        TextView cancel = createButton(buttons, label(args.getString(KEY_CANCEL_TEXT), R.string.base_ui_cancel),
                Color.parseColor("#666666"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });
        View divider = new View(inflater.getContext());
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView confirm = createButton(buttons, label(args.getString(KEY_CONFIRM_TEXT), R.string.base_ui_confirm),
                Color.parseColor("#4293FE"));
        confirm.getPaint().setFakeBoldText(true);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });
        return card;
    }

    public void onCancelClick() {
        dismissAllowingStateLoss();
    }

    public void onConfirmClick() {
        onConfirm();
    }

    public void onConfirm() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onInitDialog() {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        super.onInitDialog();
    }

    private TextView createButton(LinearLayout parent, String text, int color) {
        TextView button = new TextView(parent.getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return button;
    }

    private String label(String text, int defaultRes) {
        return TextUtils.isEmpty(text) ? getString(defaultRes) : text;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
