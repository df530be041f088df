/*
 * Builds a search bar in code, with no layout file: a weighted EditText, a clear glyph and a
 * search label in one horizontal row. A text watcher shows the clear glyph while there is text and
 * calls onClear whenever the text becomes empty. The keyboard action and the search label both go
 * through search, which passes the trimmed text to the callback. The callback is optional and also
 * supplies the hint.
 */
package com.quarinex.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-line search box: an input with the caller's hint, a clear button shown while there is
 * text, and a search button. The keyboard's search key and the button both hand the text to
 * {@link Callback#onSearch}; clearing the text (by the button or by deleting it) calls
 * {@link Callback#onClear}.
 */
public class AppSearchView extends LinearLayout {

    /**
     * Implemented by the hosting page. getHint is read once, when the callback is set.
     */
    public interface Callback {
        void onSearch(String s);

        void onClear();

        String getHint();
    }

    private final EditText input;
    private final TextView clearView;
    private final TextView searchView;
    /**
     * Null until setCallback; each use checks it, so the view works without a callback.
     */
    private Callback callback;

    public AppSearchView(Context context) {
        this(context, null);
    }

    public AppSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp at the sides and 8 dp above and below, converted to pixels for the current density
        // by dp.
        int pad = dp(12);
        setPadding(pad, dp(8), pad, dp(8));

        input = new EditText(context);
        input.setSingleLine(true);
        // Makes the keyboard show a search key, whose action reaches the editor action listener
        // below.
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        input.setPadding(dp(10), dp(6), dp(10), dp(6));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F2F2F2"));
        bg.setCornerRadius(dp(16));
        input.setBackground(bg);
        // Width 0 with weight 1 lets the input take all the width the two wrap-content labels
        // leave.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        clearView = new TextView(context);
        clearView.setText("\u2715");
        clearView.setTextColor(Color.parseColor("#999999"));
        clearView.setPadding(dp(8), dp(4), dp(8), dp(4));
        // Hidden at start because the input begins empty; the watcher toggles it.
        clearView.setVisibility(GONE);
        addView(clearView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        searchView = new TextView(context);
        searchView.setText("搜索");
        searchView.setTextColor(Color.parseColor("#333333"));
        searchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchView.setPadding(dp(8), dp(4), 0, dp(4));
        addView(searchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s);
                clearView.setVisibility(empty ? GONE : VISIBLE);
                // Fires on any change that leaves the text empty, including deleting the last
                // character by hand or a setText("") from code, not only the clear button.
                if (empty && callback != null) {
                    callback.onClear();
                }
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the key-up of a hardware Enter counts, so one press triggers one search.
                // The keyboard's search action is accepted directly.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                    search();
                    // Returning true consumes the action, so the keyboard's default handling does
                    // not also run.
                    return true;
                }
                return false;
            }
        });
        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text reaches onClear through the text watcher.
                input.setText("");
            }
        });
        searchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        if (callback != null) {
            // The hint is set only when a callback is given, so passing null keeps the previous
            // hint.
            input.setHint(callback.getHint());
        }
    }

    public String getText() {
        // Trimmed, so "  abc " is searched as "abc" and spaces alone as "".
        return input.getText() == null ? "" : input.getText().toString().trim();
    }

    private void search() {
        if (callback != null) {
            // search runs even with empty text; the callback decides what an empty query means.
            callback.onSearch(getText());
        }
    }

    private int dp(float value) {
        // Example: 12 at density 2.0 gives 24 px, and the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
