/*
 * Shows a frameless, full-screen preview popup with an image whose size is capped relative to the
 * screen, plus a close button that dismisses it. The style is set in onCreate and the layout is
 * inflated in onCreateView. onViewCreated sets the image limits and the close click, and onStart
 * stretches the window to full size.
 */
package com.daldenia.app.live.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.common.utils.KeyboardUtils2;
import com.daldenia.component.live.R;

/**
 * 推广链接预览popup
 */
public class LivePromoteLinkPreviewDialog extends KidDialogFragment {

    /**
     * Sets no arguments, since the fragment keeps no state beyond its views.
     */
    public static LivePromoteLinkPreviewDialog getInstance() {
        LivePromoteLinkPreviewDialog dialog = new LivePromoteLinkPreviewDialog();
        return dialog;
    }

    private ImageView imageView;
    private View closeView;

    /**
     * 调整大小
     */
    private void adjustWindowSize() {
        // Runs from onStart, once the dialog's window exists. Both dimensions become MATCH_PARENT,
        // and cancel-on-outside-touch is only set when a window was found.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to come before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.Theme_LS_Dialog_Anim_Up_Down);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_dialog_promote_link_preview, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        adjustWindowSize();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = (ImageView) view.findViewById(R.id.image);
        closeView = view.findViewById(R.id.img_close);

        int screenWidth = KeyboardUtils2.getScreenWidth();
        int screenHeight = KeyboardUtils2.getScreenHeight();

        // Scales the limits from a 375 by 667 reference to the values KeyboardUtils2 returns,
        // truncating the result. For example, a 1080 by 1920 screen gives a max width of
        // 1080*300/375 = 864 and a max height of 1920*533/667 ≈ 1534.3, cast to 1534.
        imageView.setMaxWidth((int) (screenWidth * 300f / 375f));
        imageView.setMaxHeight((int) (screenHeight * 533f / 667f));

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss lets the close button work even after the host's state
                // has been saved.
                dismissAllowingStateLoss();
            }
        });
    }
}
