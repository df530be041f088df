/*
 * Centered, frameless dialog showing a title and optional body text with a close button.
 * newInstance packs both strings into the arguments, onCreate reads them back with empty defaults,
 * and onViewCreated fills the views, hiding the body when it is empty.
 */
package com.daldenia.app.officialaccounts.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quarinex.common.dialog.BaseDialogFragment;
import com.daldenia.component.officialaccounts.R;

public class LKOfficialAccountWeiguiDialog extends BaseDialogFragment {

    /**
     * Empty defaults keep setText and the emptiness check away from null when there are no
     * arguments.
     */
    private String title="";
    private String content="";
    private TextView titleView;
    private TextView contentView;
    private TextView closeView;

    public static LKOfficialAccountWeiguiDialog newInstance(String title, String content) {
        LKOfficialAccountWeiguiDialog dialog = new LKOfficialAccountWeiguiDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style is set in onCreate, ahead of the dialog's creation.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogNoFrame);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getString with a default also returns "" when null was stored, so newInstance(null,
            // null) still yields empty strings.
            title = arguments.getString("title", "");
            content = arguments.getString("content", "");
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.lk_official_account_weigui_dialog, container, false);
        // Centers the dialog's window; this needs getDialog() to be non-null by the time the view
        // is created.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.title);
        contentView = view.findViewById(R.id.content);
        closeView = view.findViewById(R.id.close);

        titleView.setText(title);
        // An empty body hides its view, so only the title and close button are visible.
        if (TextUtils.isEmpty(content)){
            contentView.setVisibility(View.GONE);
        }else {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LKOfficialAccountWeiguiDialog.this.dismissAllowingStateLoss();
            }
        });

    }
}
