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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.eventbus.EventBusHelper;
import com.daldenia.app.home.R;
import com.daldenia.app.home.events.ChoiceRuzhuEvent;
import com.daldenia.app.home.events.PopWindowDismissEvent;
import com.daldenia.app.home.model.RuzhuInfo;

import java.util.ArrayList;

/**
 * Popup listing the settlement statuses. A tap selects that status alone and posts the list in a
 * ChoiceRuzhuEvent; the fragment then closes the popup and reloads.
 */
public class RuzhuPopupWindow extends PopupWindow {
    private final Context context;
    private final ArrayList<RuzhuInfo> ruzhuInfos = new ArrayList<>();
    private final View contentView;
    private ItemAdapter adapter;

    public RuzhuPopupWindow(Activity context, ArrayList<RuzhuInfo> infos) {
        this.context = context;
        // Copies, so the fragment's list only changes through the posted event.
        if (infos != null) {
            for (RuzhuInfo info : infos) {
                RuzhuInfo copy = new RuzhuInfo();
                copy.setId(info.getId());
                copy.setName(info.getName());
                copy.setSelect(info.isSelect());
                ruzhuInfos.add(copy);
            }
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.ruzhu_popwindow, null);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // With the background drawable, back and a touch outside close the popup.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        initViews();
    }

    private void initViews() {
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_ruzhu);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);
        contentView.findViewById(R.id.empty_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void choose(RuzhuInfo chosen) {
        for (RuzhuInfo info : ruzhuInfos) {
            info.setSelect(info == chosen);
        }
        adapter.notifyDataSetChanged();
        ChoiceRuzhuEvent event = new ChoiceRuzhuEvent();
        event.setList(ruzhuInfos);
        EventBusHelper.post(event);
    }

    /**
     * Every close posts PopWindowDismissEvent, so the headers return to their normal look.
     */
    @Override
    public void dismiss() {
        EventBusHelper.post(new PopWindowDismissEvent());
        super.dismiss();
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return ruzhuInfos.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.popup_list_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final RuzhuInfo info = ruzhuInfos.get(position);
            TextView nameView = holder.itemView.findViewById(R.id.name);
            nameView.setText(info.getName());
            nameView.setTextColor(Color.parseColor(info.isSelect() ? "#4293FE" : "#121212"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(info);
                }
            });
        }
    }
}
