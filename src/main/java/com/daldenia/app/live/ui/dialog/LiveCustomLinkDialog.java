/*
 * Shows a confirm dialog whose text field is prefilled with a link passed through the Builder. On
 * confirm it trims the input, rejects empty or non-http(s) text with a toast, and hands a valid
 * link to a LinkConfirmListener. initData reads the link and the listener, and initView binds the
 * EditText. bindData needs both to have run before it copies the link into the field.
 */
package com.daldenia.app.live.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;

import androidx.annotation.Nullable;

import toast.ToastUtils;

import com.quarinex.common.dialog.BaseCustomConfirmDialog;
import com.quarinex.component.dialog.KidDialogFragment;
import com.daldenia.component.live.R;

/**
 * 自定义链接对话框
 */
public class LiveCustomLinkDialog extends BaseCustomConfirmDialog {

    public static final class Builder {
        public Bundle args;

        public Builder() {
            args = new Bundle();
        }

        public LiveCustomLinkDialog build() {
            LiveCustomLinkDialog dialog = new LiveCustomLinkDialog();
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * The "customLink" key must match the key that initData reads back.
         */
        public Builder withCustomLink(String customLink) {
            args.putString("customLink", customLink);
            return this;
        }

    }

    public interface LinkConfirmListener {
        void onLinkConfirmed(String link);
    }

    public String customLink;
    public LinkConfirmListener listener;
    public EditText linkInput;

    @Override
    public int bindContentLayoutId() {
        return R.layout.live_custom_link_dialog;
    }

    @Override
    public void onConfirm() {
        if (getActivity() == null) {
            return ;
        }

        String link = linkInput.getText().toString().trim();
        if (TextUtils.isEmpty(link)) {
            ToastUtils.showToast(getActivity(), "请输入链接地址");
            return;
        }
        if (!URLUtil.isHttpsUrl(link) && !URLUtil.isHttpUrl(link)) {
            ToastUtils.showToast(getActivity(), "链接地址无效");
            return;
        }
        if (listener != null) {
            listener.onLinkConfirmed(link);
        }
        // Each failed check returns before this point, so super.onConfirm() only runs after a
        // valid link has been handed to the listener.
        super.onConfirm();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        linkInput = (EditText) rootView.findViewById(R.id.tv_custom_link);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        linkInput.setText(customLink);
    }

    @Override
    public void initData(@Nullable Bundle arguments, Bundle savedInstanceState) {
        // Reads getArguments() rather than the arguments parameter. A dialog created without the
        // Builder has no arguments, which leaves customLink and listener null, so the field starts
        // empty and onConfirm skips the callback.
        Bundle args = getArguments();
        if (args != null) {
            customLink = args.getString("customLink");
            listener = KidDialogFragment.findListener(this, LinkConfirmListener.class);
        }
    }
}
