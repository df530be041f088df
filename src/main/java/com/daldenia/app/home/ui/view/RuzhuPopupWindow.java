/*
 * The constructor copies the given statuses, and ItemAdapter binds one row per copy with the
 * shared row helpers. A tap calls choose, which marks the tapped copy as the only selected one,
 * redraws the rows and posts the whole copy list. The popup keeps no other state, and it never
 * reads the fragment's list again after construction.
 */
package com.daldenia.app.home.ui.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.eventbus.EventBusHelper;
import com.daldenia.app.home.R;
import com.daldenia.app.home.events.ChoiceRuzhuEvent;
import com.daldenia.app.home.model.RuzhuInfo;

import java.util.ArrayList;

/**
 * Popup listing the settlement statuses. A tap selects that status alone and posts the list in a
 * ChoiceRuzhuEvent; the fragment then closes the popup and reloads.
 */
public class RuzhuPopupWindow extends ChoicePopupWindow {
    /**
     * Each event carries this same list object, so a later tap also changes the selection in a
     * list that an earlier event delivered.
     */
    private final ArrayList<RuzhuInfo> ruzhuInfos = new ArrayList<>();
    private ItemAdapter adapter;

    public RuzhuPopupWindow(Activity context, ArrayList<RuzhuInfo> infos) {
        super(context, R.layout.ruzhu_popwindow);
        // Copies, so the fragment's list only changes through the posted event.
        if (infos != null) {
            // A null list leaves this empty, and the popup shows no rows.
            for (RuzhuInfo info : infos) {
                RuzhuInfo copy = new RuzhuInfo();
                copy.setId(info.getId());
                copy.setName(info.getName());
                // Carries the current selection over, so the chosen status is already blue when
                // the popup opens.
                copy.setSelect(info.isSelect());
                ruzhuInfos.add(copy);
            }
        }
        initViews();
    }

    private void initViews() {
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_ruzhu);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void choose(RuzhuInfo chosen) {
        for (RuzhuInfo info : ruzhuInfos) {
            // Compares by identity with the tapped copy, so only that one is selected even if two
            // entries share an id; tapping the second of three gives false, true, false.
            info.setSelect(info == chosen);
        }
        // Redraws before posting, so the new blue row shows even while the popup stays open.
        adapter.notifyDataSetChanged();
        ChoiceRuzhuEvent event = new ChoiceRuzhuEvent();
        event.setList(ruzhuInfos);
        EventBusHelper.post(event);
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return ruzhuInfos.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createRow(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final RuzhuInfo info = ruzhuInfos.get(position);
            bindRow(holder, info.getName(), info.isSelect(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(info);
                }
            });
        }
    }
}
