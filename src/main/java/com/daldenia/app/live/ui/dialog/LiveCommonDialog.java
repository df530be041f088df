/*
 * Shows a centered dialog with a title, a content text and a close control. The Builder puts both
 * strings into the arguments. initData reads them and looks up a Listener through
 * KidDialogFragment.findListener. initView finds the views, sizes and centers the window, and
 * wires the close control. bindData fills both texts and then calls onShown.
 */
package com.daldenia.app.live.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quarinex.common.dialog.BaseCenterDialogFragment;
import com.quarinex.component.dialog.KidDialogFragment;
import com.daldenia.component.live.R;

public class LiveCommonDialog extends BaseCenterDialogFragment {


    public String title;

    public String content;

    public TextView titleView;

    public TextView contentView;

    public TextView closeView;

    /**
     * Stays null when there are no arguments, and then bindData skips onShown.
     */
    public Listener listener;

    @Override
    public void bindData(Bundle savedInstanceState) {

        titleView.setText(title);
        contentView.setText(content);

        // onShown fires after both texts are set, once for each bindData run.
        if (listener != null) {
            listener.onShown();
        }
    }

    @Override
    public int bindLayoutId() {
        return R.layout.live_common_dialog;
    }

    @Override
    public void initData(@Nullable Bundle arguments, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            content = bundle.getString("content");
            listener = KidDialogFragment.findListener(this, Listener.class);
        }
    }

    public interface Listener {

        public void onShown();
    }

    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.title);
        contentView = view.findViewById(R.id.tv_content);
        closeView = view.findViewById(R.id.close);

        int screenWidth = getResources().getDisplayMetrics().widthPixels; // 屏幕宽度
        // Same width rule as the tips dialog: 280/375 of the screen width. For example, a 720 px
        // screen gives 201600 / 375 = 537.6, so the minimum width is 537 px.
        view.setMinimumWidth((int) (screenWidth * 280 / 375f));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Being cancelable lets the back key close the dialog as well as the close control.
        setCancelable(true);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    public static final class Builder {

        public Bundle args = new Bundle();

        public LiveCommonDialog build() {
            LiveCommonDialog frag = new LiveCommonDialog();
            frag.setArguments(args);
            return frag;
        }

        /**
         * The Builder's keys "title" and "content" must match the keys read in initData.
         */
        public Builder setTitle(String title) {
            args.putString("title", title);
            return this;
        }

        public Builder setContent(String content) {
            args.putString("content", content);
            return this;
        }
    }

}
