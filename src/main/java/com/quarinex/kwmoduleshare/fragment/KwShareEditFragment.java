/*
 * Opens a full-width dialog at the bottom of the screen with the promotion text already filled in.
 * The text and the subject are handed over only through newInstance and kept in fields. Confirm
 * sends the edited text through the subject, so whoever subscribed gets the result; cancel sends
 * nothing. Closing uses dismissAllowingStateLoss, so closing after the state is saved does not
 * throw.
 */
package com.quarinex.kwmoduleshare.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.kwmoduleshare.R;

import io.reactivex.subjects.PublishSubject;

/**
 * Bottom dialog to edit the poster's promotion text. Confirm pushes the text (trimmed, possibly
 * empty) into the subject and closes; cancel closes without a value.
 */
public class KwShareEditFragment extends KidDialogFragment {

    /**
     * Set only by newInstance; both may be null, which the view code handles.
     */
    private String promotion;
    private PublishSubject<String> subject;

    public static KwShareEditFragment newInstance(String promotion, PublishSubject<String> subject) {
        KwShareEditFragment fragment = new KwShareEditFragment();
        fragment.promotion = promotion;
        fragment.subject = subject;
        return fragment;
    }

    /**
     * Same as newInstance.
     */
    public static KwShareEditFragment G2(String promotion, PublishSubject<String> subject) {
        return newInstance(promotion, subject);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, with a theme for a dialog at the bottom; this must be set in onCreate, before
        // the dialog is built.
        setStyle(KidDialogFragment.STYLE_NO_FRAME, R.style.ShareTheme_Dialog_Bottom);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Docks the window at the bottom at full width and opens the keyboard with the dialog.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.share_fragment_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final EditText input = view.findViewById(R.id.share_et_promotion);
        if (!TextUtils.isEmpty(promotion)) {
            input.setText(promotion);
            // Puts the cursor after the text already there, so the user can keep typing at the
            // end.
            input.setSelection(input.length());
        }
        view.findViewById(R.id.share_tv_edit_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.share_tv_edit_confirm).setOnClickListener(v -> {
            // With no subject the text is dropped, but the dialog still closes.
            if (subject != null) {
                subject.onNext(input.getText().toString().trim());
            }
            dismissAllowingStateLoss();
        });
    }
}
