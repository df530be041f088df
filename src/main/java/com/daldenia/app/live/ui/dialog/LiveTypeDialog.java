package com.daldenia.app.live.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.common.dialog.BaseBottomSheetDialog;
import com.daldenia.component.live.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A bottom sheet that offers a list of types by their labels (labels[i] stands for types[i]);
 * the chosen one is marked, and picking one hands its type to the callback and closes the sheet.
 * Made through Companion.newInstance, as its Kotlin callers do.
 */
public class LiveTypeDialog extends BaseBottomSheetDialog {

    public static final Companion Companion = new Companion();

    private int selectedType;
    private List<String> labels = new ArrayList<>();
    private List<Integer> types = new ArrayList<>();
    private Function1<Integer, Unit> callback;

    public static final class Companion {

        private Companion() {
        }

        public LiveTypeDialog newInstance(int selectedType, List<String> labels, List<Integer> types,
                                          Function1<Integer, Unit> callback) {
            LiveTypeDialog dialog = new LiveTypeDialog();
            dialog.selectedType = selectedType;
            dialog.labels = labels;
            dialog.types = types;
            dialog.callback = callback;
            return dialog;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_dialog_type;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout list = view.findViewById(R.id.ll_types);
        for (int i = 0; i < labels.size() && i < types.size(); i++) {
            final int type = types.get(i);
            TextView item = new TextView(view.getContext());
            item.setText(labels.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 40, 0, 40);
            item.setTextColor(type == selectedType ? Color.parseColor("#FFFF6A00") : Color.parseColor("#FF333333"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.invoke(type);
                    }
                    dismiss();
                }
            });
            list.addView(item);
        }
    }
}
