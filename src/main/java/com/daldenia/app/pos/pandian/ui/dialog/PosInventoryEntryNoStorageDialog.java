/*
 * Centered message dialog. newInstance keeps the text in a field, onViewCreated puts it into the
 * content view, and both the close icon and the confirm button only dismiss the dialog, without
 * any callback.
 */
package com.daldenia.app.pos.pandian.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.pandian.R;

public class PosInventoryEntryNoStorageDialog extends KidDialogFragment {

    private TextView confirmButton;
    private TextView contentText;
    private ImageView closeIcon;

    /**
     * Held only in a field and not in the arguments, so a dialog rebuilt by the system shows no
     * message.
     */
    private String message;

    public static PosInventoryEntryNoStorageDialog newInstance(String message) {
        PosInventoryEntryNoStorageDialog dialog = new PosInventoryEntryNoStorageDialog();
        dialog.message = message;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Pos_BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pos_inventory_entry_no_storage_dialog, container, false);
        contentText = view.findViewById(R.id.tv_content);
        closeIcon = view.findViewById(R.id.iv_close);
        confirmButton = view.findViewById(R.id.yes);
        // The minimum width is 280/375 of the app display width, using float division that is then
        // truncated. For example, 1080 px gives 1080*280/375 = 806.4, so 806.
        view.setMinimumWidth((int) (getResources().getDisplayMetrics().widthPixels * 280 / 375f));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null message leaves the content view empty.
        contentText.setText(message);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }
}
