/*
 * Shows a centered confirm card whose upper part is a layout chosen by a subclass and whose lower
 * part is a fixed cancel | confirm row. Button taps go to overridable onCancelClick and
 * onConfirmClick, and onInitDialog sizes the window to 85% of the screen width each time the base
 * class calls it on onStart.
 */
package com.quarinex.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
        // Theme 0 keeps the default dialog theme; only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    /**
     * Chain of overridable lookups ending at getLayoutId, which gives 0; a subclass may override
     * any link, and the outermost override wins.
     */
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
        // Kept in the inherited field for code that inflates more views later.
        this.layoutInflater = inflater;
        LinearLayout card = ConfirmDialogViews.card(inflater.getContext());

        int contentLayout = getContentLayoutId();
        // Zero or a negative id adds no content, leaving just the line and the buttons.
        if (contentLayout > 0) {
            // Inflating against the card without attaching gives the content LinearLayout params
            // taken from its root attributes; it is then added above the line.
            View content = inflater.inflate(contentLayout, card, false);
            card.addView(content);
        }

        ConfirmDialogViews.addLine(card);
        LinearLayout buttons = ConfirmDialogViews.addButtonRow(card);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        TextView cancel = ConfirmDialogViews.createButton(buttons,
                label(args.getString(KEY_CANCEL_TEXT), R.string.base_ui_cancel), ConfirmDialogViews.COLOR_CANCEL);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });
        // Both buttons always show here, so the divider is always added.
        ConfirmDialogViews.addDivider(buttons);
        TextView confirm = ConfirmDialogViews.createButton(buttons,
                label(args.getString(KEY_CONFIRM_TEXT), R.string.base_ui_confirm), ConfirmDialogViews.COLOR_CONFIRM);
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

    /**
     * Routes through onConfirm, so a subclass can override either hook; overriding without calling
     * super keeps the dialog open.
     */
    public void onConfirmClick() {
        onConfirm();
    }

    public void onConfirm() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onInitDialog() {
        // 85% of the screen width, no upper bound: 1080 px gives 918 px.
        ConfirmDialogViews.centerWindow(getDialog(), (int) (getResources().getDisplayMetrics().widthPixels * 0.85f));
        super.onInitDialog();
    }

    private String label(String text, int defaultRes) {
        return TextUtils.isEmpty(text) ? getString(defaultRes) : text;
    }
}
