/*
 * Shows a centered confirm dialog whose views are all built in code from its argument Bundle.
 * Every newInstance and create* factory ends in the seven-argument newInstance, which fills a
 * Builder. Builder.build writes the texts and switches into the arguments and sets the callback
 * field. onCreate applies the cancelable flag from those arguments, and onCreateView reads the
 * rest to lay out title, message and buttons with the ConfirmDialogViews helpers. onInitDialog,
 * run by the base class on each onStart, then sizes the window.
 */
package com.quarinex.common.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import callback.ConfirmCallback;

import com.quarinex.component.R;

/**
 * Confirm dialog: an optional title, a message and a cancel / confirm button pair (cancel can be
 * hidden, and so can confirm). Taps dismiss the dialog and then tell the ConfirmCallback.
 * "cancelable" decides whether back and taps outside close it (no callback then).
 * <p>
 * Made by the newInstance / create* factories or the Builder. The callback is kept in a field, so
 * a dialog restored by the system after process death has none.
 */
public class BaseConfirmDialog extends BaseDialogFragment {

    /**
     * Bundle keys written by Builder.build and read back in onCreate, onCreateView and
     * setDismissible; a key written under one name and read under another falls back to the read's
     * default.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_CANCELABLE = "cancelable";
    private static final String KEY_SHOW_CANCEL = "show_cancel";
    private static final String KEY_SHOW_CONFIRM = "show_confirm";
    private static final String KEY_CANCEL_TEXT = "cancel_text";
    private static final String KEY_CONFIRM_TEXT = "confirm_text";

    private static final int COLOR_TITLE = Color.parseColor("#121212");
    private static final int COLOR_MESSAGE = Color.parseColor("#555555");

    /**
     * Not stored in the arguments, so it is only set through Builder.build or setCallback on this
     * instance.
     */
    private ConfirmCallback callback;

    // ----- factories -----

    public static BaseConfirmDialog newInstance(String message, ConfirmCallback callback) {
        // Shortest form: no title, cancelable, both buttons shown, default labels.
        return newInstance(null, message, true, true, null, null, callback);
    }

    public static BaseConfirmDialog newInstance(String message, boolean cancelable,
                                                ConfirmCallback callback) {
        // No title, both buttons and default labels; only the cancelable switch is chosen.
        return newInstance(null, message, cancelable, true, null, null, callback);
    }

    public static BaseConfirmDialog newInstance(String title, String message, boolean cancelable,
                                                ConfirmCallback callback) {
        // Like the two-argument form but with a title, which adds a bold heading and shrinks the
        // message's top padding.
        return newInstance(title, message, cancelable, true, null, null, callback);
    }

    public static BaseConfirmDialog newInstance(String message, boolean cancelable,
                                                boolean showCancel, String cancelText,
                                                String confirmText, ConfirmCallback callback) {
        // Custom labels without a title; passing showCancel false leaves only the confirm button.
        return newInstance(null, message, cancelable, showCancel, cancelText, confirmText, callback);
    }

    /**
     * Null or empty button texts use "取消" / "确定".
     */
    public static BaseConfirmDialog newInstance(String title, String message, boolean cancelable,
                                                boolean showCancel, String cancelText,
                                                String confirmText, ConfirmCallback callback) {
        // Factories never call setConfirmVisible, so the confirm button always shows here; only a
        // Builder used directly can hide it.
        return new Builder()
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setShowCancel(showCancel)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .setCallback(callback)
                .build();
    }

    /**
     * Same defaults as createToastDialog: no title and default labels.
     */
    public static BaseConfirmDialog newInstanceWithOptions(String message, boolean cancelable,
                                                           boolean showCancel,
                                                           ConfirmCallback callback) {
        return newInstance(null, message, cancelable, showCancel, null, null, callback);
    }

    public static BaseConfirmDialog create(String message, ConfirmCallback callback) {
        return newInstance(message, callback);
    }

    public static BaseConfirmDialog createConfirmDialog(String message, boolean cancelable,
                                                        ConfirmCallback callback) {
        return newInstance(message, cancelable, callback);
    }

    public static BaseConfirmDialog createCustomButtonDialog(String message, boolean cancelable,
                                                             boolean showCancel, String cancelText,
                                                             String confirmText,
                                                             ConfirmCallback callback) {
        return newInstance(message, cancelable, showCancel, cancelText, confirmText, callback);
    }

    /**
     * A notice with a confirm button, and a cancel button only when showCancel.
     */
    public static BaseConfirmDialog createToastDialog(String message, boolean cancelable,
                                                      boolean showCancel, ConfirmCallback callback) {
        return newInstance(null, message, cancelable, showCancel, null, null, callback);
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    /**
     * False: back and taps outside do not close the dialog.
     */
    public BaseConfirmDialog setDismissible(boolean dismissible) {
        // Also writes the flag into the arguments, because onCreate re-applies it from there;
        // without that, calling this before the fragment is created would be undone by onCreate.
        // With no arguments set, only the fragment's own flag changes.
        setCancelable(dismissible);
        Bundle args = getArguments();
        if (args != null) {
            args.putBoolean(KEY_CANCELABLE, dismissible);
        }
        return this;
    }

    // ----- dialog -----

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // No arguments means cancelable, matching the Builder default of true.
        setCancelable(args == null || args.getBoolean(KEY_CANCELABLE, true));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the window's title bar; the title, when present, is drawn as a TextView inside the
        // card instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // An empty Bundle stands in for missing arguments, so getString yields null (no title,
        // empty message) and the show flags fall back to true.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = ConfirmDialogViews.card(inflater.getContext());

        String title = args.getString(KEY_TITLE);
        // Null and empty both skip the title view entirely.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(inflater.getContext());
            titleView.setText(title);
            titleView.setTextColor(COLOR_TITLE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.getPaint().setFakeBoldText(true);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(dp(20), dp(20), dp(20), 0);
            root.addView(titleView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView messageView = new TextView(inflater.getContext());
        messageView.setText(args.getString(KEY_MESSAGE));
        // Without a title the message takes the title color and a larger top padding: no title
        // gives 24 dp above it, a title gives 12 dp since the title already has 20 dp on top.
        messageView.setTextColor(TextUtils.isEmpty(title) ? COLOR_TITLE : COLOR_MESSAGE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setGravity(Gravity.CENTER);
        // Adds 3 dp between lines on top of the normal spacing (multiplier 1).
        messageView.setLineSpacing(dp(3), 1f);
        // Keeps a short message from making the card too thin; 60 dp is the floor before padding
        // is counted.
        messageView.setMinHeight(dp(60));
        messageView.setPadding(dp(20), dp(TextUtils.isEmpty(title) ? 24 : 12), dp(20), dp(24));
        root.addView(messageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The line is kept so it can be hidden together with the row when no button shows.
        View line = ConfirmDialogViews.addLine(root);
        LinearLayout buttons = ConfirmDialogViews.addButtonRow(root);

        // Missing keys count as shown, so dialogs whose arguments lack these flags keep both
        // buttons.
        boolean showCancel = args.getBoolean(KEY_SHOW_CANCEL, true);
        boolean showConfirm = args.getBoolean(KEY_SHOW_CONFIRM, true);
        if (showCancel) {
            TextView cancel = ConfirmDialogViews.createButton(buttons, textOr(args.getString(KEY_CANCEL_TEXT),
                    R.string.base_ui_cancel), ConfirmDialogViews.COLOR_CANCEL);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before notifying, so the callback runs with the dialog already
                    // closing; dismissAllowingStateLoss avoids the exception plain dismiss throws
                    // after the host's state has been saved.
                    dismissAllowingStateLoss();
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
        }
        // The divider goes between two buttons only; with one button it would sit at the row's
        // edge.
        if (showCancel && showConfirm) {
            ConfirmDialogViews.addDivider(buttons);
        }
        if (showConfirm) {
            // With cancel hidden the confirm button is the row's only weighted child and fills its
            // whole width.
            TextView confirm = ConfirmDialogViews.createButton(buttons, textOr(args.getString(KEY_CONFIRM_TEXT),
                    R.string.base_ui_confirm), ConfirmDialogViews.COLOR_CONFIRM);
            confirm.getPaint().setFakeBoldText(true);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }
            });
        }
        // With neither button, both the row and the line above it are removed, so the card ends at
        // the message's bottom padding.
        if (!showCancel && !showConfirm) {
            buttons.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        return root;
    }

    @Override
    public void onInitDialog() {
        // Width is the smaller of 300 dp and 80% of the screen. Example: 1080 px wide at density 3
        // gives 900 px against 864 px, so 864 px is used.
        ConfirmDialogViews.centerWindow(getDialog(), Math.min(dp(300),
                (int) (getResources().getDisplayMetrics().widthPixels * 0.8f)));
        // Called after sizing so onDialogHook in subclasses sees the final window attributes.
        super.onInitDialog();
    }

    /**
     * Null or empty text falls back to the given string resource.
     */
    private String textOr(String text, int defaultRes) {
        return TextUtils.isEmpty(text) ? getString(defaultRes) : text;
    }

    /**
     * Truncates to whole pixels: 3 dp at density 2.75 is 8.25, giving 8.
     */
    private int dp(float value) {
        return ConfirmDialogViews.dp(getResources(), value);
    }

    /**
     * Collects the dialog's texts and switches; build() makes the dialog, show() also shows it.
     */
    public static class Builder {
        private String title;
        private String message;
        /**
         * All three switches start true, so a bare Builder gives a cancelable dialog with both
         * buttons.
         */
        private boolean cancelable = true;
        private boolean showCancel = true;
        private boolean showConfirm = true;
        private String cancelText;
        private String confirmText;
        private ConfirmCallback callback;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Same as setMessage.
         */
        public Builder setContent(String content) {
            return setMessage(content);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        /**
         * setShowConfirm and setConfirmButtonVisible both route here.
         */
        public Builder setConfirmVisible(boolean visible) {
            this.showConfirm = visible;
            return this;
        }

        public Builder setShowConfirm(boolean visible) {
            return setConfirmVisible(visible);
        }

        public Builder setConfirmButtonVisible(boolean visible) {
            return setConfirmVisible(visible);
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * Same as setCancelText; setPositiveText likewise routes to setConfirmText.
         */
        public Builder setNegativeText(String cancelText) {
            return setCancelText(cancelText);
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setPositiveText(String confirmText) {
            return setConfirmText(confirmText);
        }

        public Builder setCallback(ConfirmCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Same as setCallback.
         */
        public Builder setListener(ConfirmCallback callback) {
            return setCallback(callback);
        }

        /**
         * Each call makes a new dialog with a fresh Bundle, so one Builder can build several
         * dialogs; null texts are stored as null and later replaced by the default labels.
         */
        public BaseConfirmDialog build() {
            BaseConfirmDialog dialog = new BaseConfirmDialog();
            Bundle args = new Bundle();
            args.putString(KEY_TITLE, title);
            args.putString(KEY_MESSAGE, message);
            args.putBoolean(KEY_CANCELABLE, cancelable);
            args.putBoolean(KEY_SHOW_CANCEL, showCancel);
            args.putBoolean(KEY_SHOW_CONFIRM, showConfirm);
            args.putString(KEY_CANCEL_TEXT, cancelText);
            args.putString(KEY_CONFIRM_TEXT, confirmText);
            dialog.setArguments(args);
            dialog.setCallback(callback);
            return dialog;
        }

        /**
         * Builds a new dialog on each call and shows it under the given tag through
         * DialogFragment.show.
         */
        public BaseConfirmDialog show(FragmentManager manager, String tag) {
            BaseConfirmDialog dialog = build();
            dialog.show(manager, tag);
            return dialog;
        }
    }
}
