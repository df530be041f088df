/*
 * Shows a dialog that asks for an integer amount, with the input pre-filled and a hint and
 * description line shown above it. A builder puts title, text, desc and hint into the arguments
 * Bundle and attaches a callback. initData reads those arguments and fills in defaults, initView
 * finds the views and wires the listeners, and bindData fills the views and raises the keyboard;
 * bindData depends on both earlier steps. Confirming by the button, by releasing Enter, or by the
 * IME Done action parses the text and lets the callback decide whether the dialog closes.
 */
package com.daldenia.app.pick.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import toast.ToastUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quarinex.common.dialog.BaseCustomConfirmDialog;
import com.daldenia.app.pick.R;

import ki.DateRangeHelper;

/**
 * 商品分配数确认弹框
 */
public class PdaPickDetailGoodsAmountInputDialog extends BaseCustomConfirmDialog {


    /**
     * Argument keys, written by AmountInputBuilder and read back in initData.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_TEXT = "text";
    private static final String ARG_DESC = "desc";
    private static final String ARG_HINT = "hint";

    private EditText inputView;
    private String title;
    private TextView titleView;
    private String text;
    private String desc;
    private String hint;
    private TextView remarkCountView;

    /**
     * Optional. When it is null, confirming closes the dialog without parsing the text.
     */
    public AmountCallback callback;


    @Override
    public int getContentLayoutId() {
        return R.layout.pda_pick_detail_goods_amount_input_dialog;
    }

    @Override
    public void onCancelClick() {
        hideKeyboard();
        super.onCancelClick();
    }

    /**
     * With a callback, the text must parse as an int. "12" gives 12, while "abc", "" or
     * "99999999999" (beyond int range) throws, shows a toast and keeps the dialog open. The dialog
     * closes only when validate returns true.
     */
    @Override
    public void onConfirmClick() {
        if (callback != null) {
            int amount;
            try {
                amount = Integer.valueOf(inputView.getText().toString());
            } catch (Exception e) {
                ToastUtils.showToast(getContext(), "请输入正确数量");
                return;
            }
            // A false result leaves the dialog and the keyboard as they are, so the user can edit
            // the value again.
            boolean shouldDismiss = callback.validate(amount);
            if (shouldDismiss) {
                hideKeyboard();
                super.onConfirmClick();
            }
        } else {
            hideKeyboard();
            super.onConfirmClick();
        }
    }


    @Override
    public void bindData(Bundle savedInstanceState) {
        // A full-width colon is added only when a title exists; a null or empty title leaves the
        // view blank.
        titleView.setText(TextUtils.isEmpty(title) ? "" : title + "：");
        // With the initData defaults this reads "分配数量：0".
        remarkCountView.setText(hint + "：" + desc);
        inputView.setText(TextUtils.isEmpty(text) ? "" : text);
        // Selecting the whole pre-filled value means the first typed digit replaces it instead of
        // being appended.
        inputView.setSelection(0, inputView.getText().length());
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        // The keyboard request is posted on the input view with a 100 ms delay rather than made
        // directly inside bindData.
        inputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 100);
    }


    /**
     * Without arguments the method returns early and all four fields stay null. Otherwise a
     * missing or empty text or desc becomes "0", and a missing or empty hint becomes "分配数量".
     */
    @Override
    public void initData(@Nullable Bundle args, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        title = bundle.getString(ARG_TITLE);
        text = TextUtils.isEmpty(bundle.getString(ARG_TEXT)) ? "0" : bundle.getString(ARG_TEXT);
        desc = TextUtils.isEmpty(bundle.getString(ARG_DESC)) ? "0" : bundle.getString(ARG_DESC);
        hint = TextUtils.isEmpty(bundle.getString(ARG_HINT)) ? "分配数量" : bundle.getString(ARG_HINT);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        inputView = view.findViewById(R.id.et_content);
        titleView = view.findViewById(R.id.tv_title);
        remarkCountView = view.findViewById(R.id.tv_remark_count);
        // Enter counts only on ACTION_UP, so one key press confirms once rather than on both its
        // down and up events.
        inputView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键松开时确认输入
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    onConfirmClick();
                    return true;
                }
                return false;
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is replaced only when the helper's result differs in length from the
                // current text.
                String result = DateRangeHelper.INSTANCE.trimLeadingZeros(s.toString());
                if (result.length() != s.length()) {
                    // This watcher is removed around setText so that its own replacement does not
                    // call it again.
                    inputView.removeTextChangedListener(this);
                    inputView.setText(result);
                    inputView.addTextChangedListener(this);
                }
                // This runs after every edit, so the cursor always ends up at the end of the text.
                inputView.setSelection(inputView.getText().length());
            }
        });

        // Keeps the field from ever being empty: clearing it puts back "0" with the cursor after
        // it. This setText is not guarded, so it runs the watchers again, but the text is then
        // non-empty and this branch is skipped.
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s == null || TextUtils.isEmpty(s.toString())){
                    inputView.setText("0");
                    inputView.setSelection(1);
                }
            }
        });

        // The IME Done action confirms as well; any other action returns false and falls through
        // to default handling.
        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onConfirmClick();
                    return true;
                }
                return false;
            }
        });


    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private void hideKeyboard() {
        KeyboardUtils.hideSoftInput(inputView);
    }

    /**
     * The view is made focusable and focused before InputMethodManager is asked to show the soft
     * input; flag 0 requests no special show behaviour.
     */
    private void showKeyboard() {
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) inputView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(inputView, 0);
    }

    /**
     * The string values go into the arguments Bundle. The callback is kept as a field and handed
     * to the fragment through setCallback in build, so it is not part of the arguments.
     */
    public static final class AmountInputBuilder {

        public Bundle arguments = new Bundle();
        public AmountCallback callback;

        public AmountInputBuilder() {
        }

        public PdaPickDetailGoodsAmountInputDialog build() {
            PdaPickDetailGoodsAmountInputDialog fragment = new PdaPickDetailGoodsAmountInputDialog();
            fragment.setArguments(arguments);
            fragment.setCallback(callback);
            return fragment;
        }

        public AmountInputBuilder setTitle(String title) {
            arguments.putString(ARG_TITLE, title);
            return this;
        }


        public AmountInputBuilder setCallback2(AmountCallback callback) {
            this.callback = callback;
            return this;
        }

        public AmountInputBuilder setDesc(String desc) {
            arguments.putString(ARG_DESC, desc);
            return this;
        }

        public AmountInputBuilder setHint(String hint) {
            arguments.putString(ARG_HINT, hint);
            return this;
        }

        public AmountInputBuilder setText2(String text) {
            arguments.putString(ARG_TEXT, text);
            return this;
        }
    }

    public void setCallback(AmountCallback callback) {
        this.callback = callback;
    }

    /**
     * validate receives the parsed amount; returning true closes the dialog.
     */
    public interface AmountCallback {
        boolean validate(int amount);

    }
}
