package com.quarinex.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What BaseConfirmDialog and BaseCustomConfirmDialog share: the white card, the grey lines, the
 * cancel | confirm row at the bottom and the window placed in the middle of the screen.
 */
final class ConfirmDialogViews {

    static final int COLOR_CANCEL = Color.parseColor("#666666");
    static final int COLOR_CONFIRM = Color.parseColor("#4293FE");
    static final int COLOR_LINE = Color.parseColor("#E5E5E5");

    private ConfirmDialogViews() {
    }

    /**
     * A vertical card, white with rounded corners.
     */
    static LinearLayout card(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(card.getResources(), 8));
        card.setBackground(background);
        return card;
    }

    /**
     * A grey line across the card, above its button row.
     */
    static View addLine(LinearLayout card) {
        View line = new View(card.getContext());
        line.setBackgroundColor(COLOR_LINE);
        card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    /**
     * The row of buttons at the bottom of the card, 48 dp high.
     */
    static LinearLayout addButtonRow(LinearLayout card) {
        LinearLayout buttons = new LinearLayout(card.getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(card.getResources(), 48)));
        return buttons;
    }

    /**
     * The grey line between the cancel and the confirm button.
     */
    static void addDivider(LinearLayout buttons) {
        View divider = new View(buttons.getContext());
        divider.setBackgroundColor(COLOR_LINE);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    static TextView createButton(LinearLayout parent, String text, int color) {
        TextView button = new TextView(parent.getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return button;
    }

    /**
     * A transparent window of the given width, as high as its content, in the middle of the screen.
     */
    static void centerWindow(Dialog dialog, int width) {
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    static int dp(Resources resources, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics());
    }
}
