/*
 * Supplies the content view of a loading dialog whose showing and hiding live in the component
 * base class. createContentView builds the card in code and keeps the text view, so setMessage can
 * change the text later by updating the arguments and, once the view exists, the view itself. The
 * static getInstance hands out one reused plain instance until it is added somewhere.
 */
package com.quarinex.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarinex.component.R;

/**
 * The pages' loading dialog: a spinner over a short text on a dark rounded card. getInstance()
 * gives the shared plain one, newInstance(message) one with its own text.
 */
public class BaseLoadingDialog extends com.quarinex.component.dialog.BaseLoadingDialog {

    private static final String KEY_MESSAGE = "message";

    /**
     * Reused across pages; getInstance replaces it only when the current one is added.
     */
    private static BaseLoadingDialog sharedInstance;

    private TextView messageView;

    /**
     * The shared dialog; a new one while the shared one is still showing somewhere.
     */
    public static BaseLoadingDialog getInstance() {
        // An added instance cannot be shown a second time, so a fresh one is made and becomes the
        // new shared one.
        if (sharedInstance == null || sharedInstance.isAdded()) {
            sharedInstance = new BaseLoadingDialog();
        }
        return sharedInstance;
    }

    /**
     * An empty message shows the default "加载中…".
     */
    public static BaseLoadingDialog newInstance(String message) {
        // Always a new dialog; the text travels in the arguments so it is there when the content
        // view is built.
        BaseLoadingDialog dialog = new BaseLoadingDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout card = new LinearLayout(inflater.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        int padding = dp(inflater, 16);
        card.setPadding(padding, padding, padding, padding);
        card.setMinimumWidth(dp(inflater, 100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(inflater, 8));
        card.setBackground(background);

        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        progressBar.setIndeterminate(true);
        card.addView(progressBar, new LinearLayout.LayoutParams(dp(inflater, 36), dp(inflater, 36)));

        TextView text = new TextView(inflater.getContext());
        // Kept for setMessage, which updates the text while the dialog is showing.
        messageView = text;
        // getInstance dialogs have no arguments, so they show the default text.
        String message = getArguments() != null ? getArguments().getString(KEY_MESSAGE) : null;
        text.setText(TextUtils.isEmpty(message) ? getString(R.string.base_ui_loading) : message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(inflater, 10);
        card.addView(text, textParams);
        return card;
    }

    /**
     * Changes the text, also while the dialog shows; empty shows "加载中…".
     */
    public void setMessage(String message) {
        // The text is always stored in the arguments so a view built later picks it up.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            // setArguments is skipped once state is saved, since the fragment rejects new
            // arguments then.
            if (!isStateSaved()) {
                setArguments(args);
            }
        }
        args.putString(KEY_MESSAGE, message);
        // Before the view exists, or after the fragment is removed, only the stored text changes.
        if (messageView != null && isAdded()) {
            messageView.setText(TextUtils.isEmpty(message) ? getString(R.string.base_ui_loading) : message);
        }
    }

    /**
     * Truncates to whole pixels: 16 dp at density 2.75 is 44 px.
     */
    private static int dp(LayoutInflater inflater, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                inflater.getContext().getResources().getDisplayMetrics());
    }
}
