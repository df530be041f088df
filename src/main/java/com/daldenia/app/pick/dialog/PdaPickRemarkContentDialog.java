/*
 * Shows a centred dialog for editing a remark of at most 200 characters. newInstance stores any
 * existing text in the arguments. initData reads that text and looks up a RemarkListener, and
 * initView fills the input, keeps a live "n/200" counter and opens the keyboard after a short
 * delay. Save passes the current text to the listener and closes; the close button and the Back
 * key close without reporting anything.
 */
package com.daldenia.app.pick.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quarinex.common.dialog.BaseCenterDialogFragment;
import com.quarinex.component.dialog.KidDialogFragment;
import com.daldenia.app.pick.R;
import com.daldenia.component.util.MaxLengthInputFilter;

/**
 * 备注输入弹框
 */
public class PdaPickRemarkContentDialog extends BaseCenterDialogFragment implements DialogInterface.OnKeyListener {


    private static final String KEY_CONTENT = "key_content";
    private TextView closeView;
    private TextView saveView;
    private EditText contentView;
    private String content;
    private RemarkListener listener;
    private TextView countView;


    @Override
    public int bindLayoutId() {
        return R.layout.pda_pick_remark_dialog;
    }

    @Override
    public void initData(@Nullable Bundle args, @Nullable Bundle savedInstanceState) {
        super.initData(args, savedInstanceState);
        // Requires arguments to be set, which newInstance always does; the stored content itself
        // may be null.
        content = getArguments().getString(KEY_CONTENT);

        listener = KidDialogFragment.findListener(this, RemarkListener.class);
    }

    @Override
    public void initView(View view) {
        closeView = view.findViewById(R.id.close);
        saveView = view.findViewById(R.id.save);
        contentView = view.findViewById(R.id.content);
        countView = view.findViewById(R.id.tv_remark_count);
        // The 200-character cap matches the denominator shown by the counter below.
        contentView.setFilters(new InputFilter[]{new MaxLengthInputFilter(getContext(), 200, "备注最多200个字")});
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter updates on every change, including the setText that pre-fills the
                // field, so existing text of 35 characters shows "35/200".
                int length = s!= null ? s.length() : 0;
                countView.setText(length + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent as it stands, so an empty remark is passed to the listener as
                // an empty string.
                String content = contentView.getText().toString();
                if (listener != null) {
                    listener.onRemarkSaved(content);
                }
                // The keyboard is hidden before the dialog is dismissed.
                KeyboardUtils.hideSoftInput(contentView);
                dismissAllowingStateLoss();
            }
        });
        // A null or empty remark leaves the field and the counter as the layout defines them.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            // The cursor goes after the existing text so that typing appends to it.
            contentView.setSelection(content.length());
        }
        // This Handler uses the current thread's looper and runs the focus and keyboard request
        // 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                contentView.setFocusable(true);
                contentView.setFocusableInTouchMode(true);
                contentView.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) contentView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(contentView, 0);
            }
        }, 100);
        // getDialog() must already return the dialog when initView runs, because the key listener
        // is attached here.
        getDialog().setOnKeyListener(this);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed and closes the dialog without saving; any other key returns false and
        // is handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    public interface RemarkListener {
        void onRemarkSaved(String content);
    }

    public static PdaPickRemarkContentDialog newInstance(String content) {
        PdaPickRemarkContentDialog instance = new PdaPickRemarkContentDialog();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        instance.setArguments(bundle);


        return instance;
    }
}
