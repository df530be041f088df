/*
 * Shows a centered dialog for editing a remark. newInstance puts the starting text in the
 * arguments and keeps the callback on the instance. initData reads the text back, then initView
 * wires the views, fills in the text and raises the keyboard. Save sends non-empty text to the
 * listener and closes the dialog, while close and the Back key close it without calling the
 * listener.
 */
package com.daldenia.app.pda.ui.dialog;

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

import org.jetbrains.annotations.Nullable;

import toast.ToastUtils;

import com.quarinex.common.dialog.BaseCenterDialogFragment;
import com.daldenia.app.pda.R;
import com.daldenia.component.util.MaxLengthInputFilter;

@Deprecated
public class PdaRemarkContentDialog extends BaseCenterDialogFragment implements DialogInterface.OnKeyListener {
    private static final String KEY_CONTENT = "key_content";
    private TextView closeView;
    private TextView saveView;
    private EditText contentEdit;
    /**
     * Set directly on the instance instead of being stored in the arguments, so only the text goes
     * through the Bundle. It may be null, and then save just closes the dialog.
     */
    private RemarkSaveListener listener;
    private String content;
    private TextView countView;
    public static PdaRemarkContentDialog newInstance(String content,RemarkSaveListener listener){
        PdaRemarkContentDialog pdaRemarkContentDialog = new PdaRemarkContentDialog();
        pdaRemarkContentDialog.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT,content);
        pdaRemarkContentDialog.setArguments(bundle);
        return pdaRemarkContentDialog;
    }

    @Override
    public int bindLayoutId() {
        return R.layout.pda_remark_dialog;
    }


    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        content = getArguments().getString(KEY_CONTENT);
    }
    @Override
    public void initView(View view) {
        closeView = view.findViewById(R.id.close);
        saveView = view.findViewById(R.id.save);
        contentEdit = view.findViewById(R.id.content);
        countView = view.findViewById(R.id.tv_remark_count);
        // The filter caps input at 200 characters and is given the context and a message to show.
        // The counter below uses the same 200.
        contentEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(getContext(), 200, "备注最多200个字")});
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = 0;
                if(s != null){
                    length = s.length();
                }
                // Shows the current length over the limit, so 37 typed characters gives 37/200.
                countView.setText(length+"/200");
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
                // This local reads what is in the editor now and hides the initial content field
                // of the same name. Empty text shows a toast and leaves the dialog open.
                String content = contentEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(getContext(), "单据内容不能为空");
                    return;
                }
                if(listener != null){
                    listener.onRemarkSaved(content);
                }
                dismissAllowingStateLoss();
            }
        });
        // Fills in only non-empty starting text and puts the cursor at its end, so a 12-character
        // remark leaves it at 12. setText also notifies the watcher above, so the counter starts
        // with the right count.
        if(!TextUtils.isEmpty(content)){
            contentEdit.setText(content);
            contentEdit.setSelection(content.length());
        }
        // Focus and the soft keyboard are requested 100 ms later through a Handler, so they run
        // after initView has returned, not during it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                contentEdit.setFocusable(true);
                contentEdit.setFocusableInTouchMode(true);
                contentEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager)contentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(contentEdit, 0);
            }
        },100);
        // Registers this class as the dialog's key listener, so the Back key reaches onKey.
        getDialog().setOnKeyListener(this);
    }
    @Override
    public void bindData(Bundle bundle) {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back dismisses the dialog and returns true to consume the event. Other keys return false
        // and keep their default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * Gets the non-empty remark text when save is pressed, before the dialog is dismissed.
     */
    public interface RemarkSaveListener{
        void onRemarkSaved(String remark);
    }

    public void setListener(RemarkSaveListener listener) {
        this.listener = listener;
    }
}
