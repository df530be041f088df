/*
 * Shows a prompt asking the user to turn on push notifications, with a close icon and an
 * open-settings button. A PushNotifyHelper decides whether the prompt may appear and what each
 * choice saves, so one dialog class serves several prompts. Create it with newInstance and show it
 * with showIfAllowed, so the helper is attached and consulted before the fragment is added. Each
 * display, each close or back press, and each open tap is reported to the tracking client. Close
 * and back report the same event code.
 */
package com.quarinex.component.dialog.push;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.quarinex.component.R;
import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.util.ScreenUtils;

public class PushNotifyDialog extends KidDialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {

    /**
     * The helper lives only in a field, so the click and key handlers null-check it before use.
     */
    public static PushNotifyDialog newInstance(PushNotifyHelper helper) {
        PushNotifyDialog dialog = new PushNotifyDialog();
        dialog.setHelper(helper);
        return dialog;
    }

    private PushNotifyHelper helper;

    /**
     * Needs a helper to be set, since it is called here without a null check. When the helper
     * declines, nothing is added to the manager.
     */
    public void showIfAllowed(Context context, FragmentManager manager, String tag) {
        if (!helper.shouldShow(context)) {
            return;
        }

        super.show(manager, tag);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            // Dismisses first, then tracks and notifies the helper, which receives the hosting
            // activity as its context.
            getDialog().dismiss();
            InternalManager.getInstance().getTrackClient().trackEvent("005", "030101", "", "", "20402", "");
            if (helper != null) {
                helper.onCloseClicked(getActivity());
            }
        } else if (viewId == R.id.tv_open_notify) {
            getDialog().dismiss();
            InternalManager.getInstance().getTrackClient().trackEvent("005", "030101", "", "", "20403", "");
            if (helper != null) {
                helper.onOpenNotifyClicked(getActivity());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_push_notify, container, false);
        // Registered here so the back key reaches onKey before the dialog's own handling.
        getDialog().setOnKeyListener(this);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the helper reference on destroy, so any later callback skips the helper.
        if (helper != null) {
            helper = null;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        // Only key-up counts, so one back press is reported once rather than for both its down and
        // up events.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            InternalManager.getInstance().getTrackClient().trackEvent("005", "030101", "", "", "20402", "");
            if (helper != null) {
                helper.onCloseClicked(getActivity());
            }
        }

        // Returning false leaves the back press unconsumed, so the dialog still closes as usual.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        int width = ScreenUtils.getScreenWidth(getContext());
        // Sets the width to four fifths of the screen, multiplying first to keep precision:
        // 1082*4/5 = 865, whereas 1082/5*4 would give 864.
        int newWidth = width * 4 / 5;
        // The window can be absent, so the size is applied only when it exists.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View v = view.findViewById(R.id.iv_close);
        v.setOnClickListener(this);
        v = view.findViewById(R.id.tv_open_notify);
        v.setOnClickListener(this);
        // Records one display event each time the view is created.
        InternalManager.getInstance().getTrackClient().trackEvent("005", "030101", "", "", "20401", "");
    }

    public void setHelper(PushNotifyHelper helper) {
        this.helper = helper;
    }
}
