/*
 * Shows a centered tips dialog with a title, a rules text and a close control. The Builder puts
 * both strings into the fragment arguments, and initData reads them back into the text views. The
 * views are looked up in onCreateView, so initData must run after it; otherwise its setText calls
 * reach null fields.
 */
package com.daldenia.app.live.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.component.dialog.KidDialogFragment;
import com.daldenia.component.live.R;

public class BootstListSettingTipsDialog extends KidDialogFragment {

    private String title;
    private String rules;
    private TextView titleView;
    private TextView rulesView;
    private TextView closeView;

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Either key may be missing, and getString then returns null; TextView shows a null
            // text as empty.
            title = bundle.getString("title");
            rules = bundle.getString("rules");
        }
        titleView.setText(title);
        rulesView.setText(rules);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the platform dialog frame, so the window's look comes from
        // R.style.BottomDialog.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_boostlis_setting_tips_dialog, container, false);
        titleView = view.findViewById(R.id.title);
        rulesView = view.findViewById(R.id.tv_rules);
        closeView = view.findViewById(R.id.close);

        int screenWidth = getResources().getDisplayMetrics().widthPixels; // 屏幕宽度
        // screenWidth * 280 is computed as an int, then divided by 375f and truncated. For
        // example, a 1080 px screen gives 302400 / 375 = 806.4, so the minimum width is 806 px.
        view.setMinimumWidth((int) (screenWidth * 280 / 375f));
        // getDialog() must be non-null here, which holds only while the fragment is shown as a
        // dialog.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the close tap work even after the host has saved its
                // state.
                dismissAllowingStateLoss();
            }
        });
    }

    public static final class Builder {

        public Bundle args = new Bundle();

        /**
         * The Builder's keys "title" and "rules" must match the keys read in initData.
         */
        public BootstListSettingTipsDialog build() {
            BootstListSettingTipsDialog frag = new BootstListSettingTipsDialog();
            frag.setArguments(args);
            return frag;
        }

        public Builder setRules(String rules) {
            args.putString("rules", rules);
            return this;
        }

        public Builder setTitle(String title) {
            args.putString("title", title);
            return this;
        }
    }
}
