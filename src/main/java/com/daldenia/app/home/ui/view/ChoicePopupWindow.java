package com.daldenia.app.home.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.eventbus.EventBusHelper;
import com.daldenia.app.home.R;
import com.daldenia.app.home.events.PopWindowDismissEvent;

/**
 * What the settlement-status and area popups share: a full-width popup of the given layout that
 * back, a touch outside or its empty area closes, and rows of popup_list_item whose name is blue
 * while chosen.
 */
abstract class ChoicePopupWindow extends PopupWindow {
    final Context context;
    final View contentView;

    ChoicePopupWindow(Activity context, int layoutId) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // With the background drawable, back and a touch outside close the popup.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        contentView.findViewById(R.id.empty_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Every close posts PopWindowDismissEvent, so the headers return to their normal look.
     */
    @Override
    public void dismiss() {
        EventBusHelper.post(new PopWindowDismissEvent());
        super.dismiss();
    }

    RecyclerView.ViewHolder createRow(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_list_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    static void bindRow(RecyclerView.ViewHolder holder, String name, boolean selected, View.OnClickListener onClick) {
        TextView nameView = holder.itemView.findViewById(R.id.name);
        nameView.setText(name);
        nameView.setTextColor(Color.parseColor(selected ? "#4293FE" : "#121212"));
        holder.itemView.setOnClickListener(onClick);
    }
}
