/*
 * Shows a confirm prompt with an optional title, message, positive button and negative button.
 * Static factories put either string resource ids or plain strings into the arguments bundle and
 * keep the two click listeners in fields. onCreate resolves the texts, preferring strings and
 * falling back to resource ids, then lets a dialoger from InternalManager show the prompt instead;
 * if it reports that it did, this fragment dismisses itself. Otherwise onCreateView and
 * onViewCreated inflate confirm_dialog, fill the views and hide the empty parts, and each button
 * runs its listener and then dismisses.
 */
package com.quarinex.component.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.component.R;
import com.quarinex.component.internal.InternalManager;

/**
 * 注释：确认弹出框.
 */
public class ConfirmDialog extends KidDialogFragment implements View.OnClickListener {
    /**
     * Passes the resolved texts to the dialoger when InternalManager and its dialoger both exist,
     * and returns the dialoger's own answer. If either is missing it returns false, so the
     * built-in layout is used. The wrapping click listeners read posListener and negListener at
     * click time and pass this fragment's dialog with 0 as the which argument.
     */
    private boolean showWithDialoger(){
        if (InternalManager.getInstance() != null && InternalManager.getInstance().getDialoger() != null) {
            return InternalManager.getInstance().getDialoger().showConfirmDialog(getActivity(), title, message, posText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (posListener != null) {
                        posListener.onClick(ConfirmDialog.this.getDialog(), 0);
                    }
                }
            }, negText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negListener != null) {
                        negListener.onClick(ConfirmDialog.this.getDialog(), 0);
                    }
                }
            });

        }
        return false;
    }
    /**
     * Fragments need a public no-argument constructor. Arguments must still be set, because
     * onCreate reads getArguments() without a null check.
     */
    public ConfirmDialog() {
    }

    /**
     * Resource-id factories: an id of 0 marks that part as absent, and onCreate resolves it to
     * null.
     */
    public static ConfirmDialog newWithTitle(int titleRes, int messageRes, int ok,
                                             DialogInterface.OnClickListener listener) {
        return newInstance(titleRes, messageRes, ok, listener, 0, null);
    }

    public static ConfirmDialog newWithMessage(int messageRes, int ok,
                                               DialogInterface.OnClickListener listener) {
        return newWithMessageAndNeg(messageRes, ok, listener, 0, null);
    }

    public static ConfirmDialog newWithPosRes(int ok, DialogInterface.OnClickListener listener) {
        // Title and message are both 0 here, so only the ok button gets text, and the title and
        // its line are hidden.
        return newWithTitle(0, 0, ok, listener);
    }

    /**
     * Stores all four ids under int keys and leaves the string keys unset, which is what sends
     * onCreate down the resource-id path.
     */
    public static ConfirmDialog newInstance(int titleRes, int messsageRes, int posRes,
                                            DialogInterface.OnClickListener posListener, int negRes,
                                            DialogInterface.OnClickListener negListener) {
        Bundle bundle = new Bundle();
        bundle.putInt("titleRes", titleRes);
        bundle.putInt("messageRes", messsageRes);
        bundle.putInt("posRes", posRes);
        bundle.putInt("negRes", negRes);
        ConfirmDialog kwBaseConfirmDialog = new ConfirmDialog();
        kwBaseConfirmDialog.setArguments(bundle);
        kwBaseConfirmDialog.setPosListener(posListener);
        kwBaseConfirmDialog.setNegListener(negListener);
        return kwBaseConfirmDialog;
    }

    public static ConfirmDialog newWithMessageAndNeg(int messageRes, int posRes,
                                                     DialogInterface.OnClickListener posListener, int negRes,
                                                     DialogInterface.OnClickListener negListener) {
        return newInstance(0, messageRes, posRes, posListener, negRes, negListener);
    }

    public static ConfirmDialog newWithPosAndNeg(int ok, DialogInterface.OnClickListener posListener,
                                                 int cancel, DialogInterface.OnClickListener negListener) {
        return newWithMessageAndNeg(0, ok, posListener, cancel, negListener);
    }

    // Text 分割线

    public static ConfirmDialog newWithPos(String posStr,
                                           DialogInterface.OnClickListener posListener) {
        // String factories: a null text leaves that part empty, and none of them set the int keys.
        return newWithTitleMessagePos(null, null, posStr, posListener);
    }

    public static ConfirmDialog newWithMessagePos(String message, String posStr,
                                                  DialogInterface.OnClickListener posListener) {
        return newWithMessageAndNegText(message, posStr, posListener, null, null);
    }

    public static ConfirmDialog newWithMessageAndNegText(String message, String posStr,
                                                         DialogInterface.OnClickListener posListener, String negStr,
                                                         DialogInterface.OnClickListener negListener) {
        return newWithTexts(null, message, posStr, posListener, negStr, negListener);
    }

    public static ConfirmDialog newWithTitleMessagePos(String title, String message, String posStr,
                                                       DialogInterface.OnClickListener posListener) {
        return newWithTexts(title, message, posStr, posListener, null, null);
    }

    public static ConfirmDialog newWithTexts(String title, String message, String posStr,
                                             DialogInterface.OnClickListener posListener, String negStr,
                                             DialogInterface.OnClickListener negListener) {
        // Only string keys are written. If every one is null or empty, onCreate falls back to the
        // int keys, which read as 0 here, so all four texts become null.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("pos", posStr);
        bundle.putString("neg", negStr);
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(bundle);
        fragment.setPosListener(posListener);
        fragment.setNegListener(negListener);
        return fragment;
    }

    private TextView cancelButton;

    private TextView okButton;

    /**
     * The four resource-id fields are filled only when onCreate takes the fallback path; otherwise
     * they stay 0.
     */
    private int messageRes;

    private int negRes;

    private EditText messageView;

    private int posRes;

    private int titleRes;

    private TextView titleView;
    private View lineView;
    private View buttonLineView;
    /**
     * Listeners live only in these fields, not in the arguments bundle, and may be null. A null
     * listener just skips the callback before dismissing.
     */
    private DialogInterface.OnClickListener posListener;
    private DialogInterface.OnClickListener negListener;
    /**
     * Resolved texts, set in onCreate and read by showWithDialoger and onViewCreated.
     */
    private String title;
    private String message;
    private String posText;
    private String negText;

    @Override
    public void onClick(View view) {
        // Each button calls its listener first, with getDialog() and which 0, then dismisses
        // allowing state loss, so dismissal does not fail when the host has already saved its
        // state.
        int id = view.getId();
        if (id == R.id.ok_btn) {
            if (posListener != null) {
                posListener.onClick(getDialog(), 0);
            }
            dismissAllowingStateLoss();

        } else if (id == R.id.cacel_btn) {
            if (negListener != null) {
                negListener.onClick(getDialog(), 0);
            }
            dismissAllowingStateLoss();

        }
    }

    /**
     * Hook that runs last in onViewCreated, after texts and visibility are set. It does nothing
     * here, so an override sees the final state of the views.
     */
    public void decorateViews(String negStr, TextView okButton, TextView titleView, TextView messageView,
                              TextView cancelButton) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called before the dialog exists, as DialogFragment requires.
        setStyle(STYLE_NO_FRAME, R.style.DialogNoFrame);

        Bundle bundle = getArguments();
        title = bundle.getString("title");
        message = bundle.getString("message");
        posText = bundle.getString("pos");
        negText = bundle.getString("neg");

        // Example: newWithMessage(msg, ok, l) leaves every string key unset, so this branch runs
        // with titleRes 0, messageRes msg, posRes ok and negRes 0. That gives title null, message
        // and posText from resources, and negText null. Any non-empty string skips the branch, so
        // strings and ids are never mixed in one dialog.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)
                && TextUtils.isEmpty(posText)
                && TextUtils.isEmpty(negText)) {//为空 判断是否为资源id
            titleRes = bundle.getInt("titleRes");
            messageRes = bundle.getInt("messageRes");
            posRes = bundle.getInt("posRes");
            negRes = bundle.getInt("negRes");

            title = titleRes == 0 ? null : getString(titleRes);
            message = messageRes == 0 ? null : getString(messageRes);
            posText = posRes == 0 ? null : getString(posRes);
            negText = negRes == 0 ? null : getString(negRes);

        }

        // Runs after the texts are resolved, because the dialoger needs them. When it reports that
        // it showed the prompt, this fragment dismisses itself at once.
        if (showWithDialoger()) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only outside touches are kept from cancelling; setCancelable is left unchanged.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirm_dialog, container, false);
        // Minimum width is four fifths of the screen width in pixels, multiplied before dividing.
        // For 1079 px that gives 4316 / 5 = 863, where dividing first would give 860.
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        view.setMinimumWidth(dm.widthPixels * 4 / 5);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super emits CREATE_VIEW and calls initData before the views are looked up.
        super.onViewCreated(view, savedInstanceState);
        cancelButton = (TextView) view.findViewById(R.id.cacel_btn);
        okButton = (TextView) view.findViewById(R.id.ok_btn);
        titleView = (TextView) view.findViewById(R.id.title);
        // The message view is an EditText in the layout and is cast as such.
        messageView = (EditText) view.findViewById(R.id.message);
        lineView = view.findViewById(R.id.line);
        buttonLineView = view.findViewById(R.id.btn_line);


        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView.setText(title);
        messageView.setText(message);
        okButton.setText(posText);
        cancelButton.setText(negText);
        // The title and the line below it show only when there is a title, and the cancel button
        // only when there is a negative text. The ok button stays visible even when posText is
        // empty.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        lineView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        cancelButton.setVisibility(TextUtils.isEmpty(negText) ? View.GONE : View.VISIBLE);
        decorateViews(negText, okButton, titleView, messageView, cancelButton);
    }

    public DialogInterface.OnClickListener getNegListener() {
        return negListener;
    }

    public void setNegListener(DialogInterface.OnClickListener mNegListener) {
        this.negListener = mNegListener;
    }

    public DialogInterface.OnClickListener getPosListener() {
        return posListener;
    }

    public void setPosListener(DialogInterface.OnClickListener mPosListener) {
        this.posListener = mPosListener;
    }
}
