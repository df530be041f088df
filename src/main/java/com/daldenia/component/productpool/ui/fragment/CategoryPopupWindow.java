package com.daldenia.component.productpool.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.model.SPCategoryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Category popup of the live-goods tab (tab_sp_op). The top row is the opened path ("全部品类"
 * first); the list shows the categories of the opened level. Tapping a name selects (or, when it is
 * the selected one, clears) that category and closes the popup; the arrow opens a category's
 * sub-categories, which the listener loads. The tree and the path live in the view model; the popup
 * only redraws them (notifyCategoryPathChanged).
 */
public class CategoryPopupWindow extends PopupWindow {

    public interface Listener {
        /** The chosen category, or null for all categories. */
        void onCategoryChanged(@Nullable SPCategoryInfo categoryInfo);

        /** Open the category: load its sub-categories if needed and make it the end of the path. */
        void onCategoryExpanded(@NonNull SPCategoryInfo categoryInfo);

        /** Toggle the category's selection in the tree. */
        void onCategorySelected(@NonNull SPCategoryInfo categoryInfo);

        /** The opened path, from the top level down. */
        List<SPCategoryInfo> getCategoryPath();

        void onDismiss();
    }

    private final Context context;
    private final List<SPCategoryInfo> topList;
    private final Listener listener;
    private final LinearLayout pathLayout;
    private final List<SPCategoryInfo> shownList = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter();
    /** True after "全部品类" was tapped in the path: the top level shows whatever the path holds. */
    private boolean showTop = true;

    public CategoryPopupWindow(Context context, List<SPCategoryInfo> list, Listener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pool_sp_category_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        this.topList = list;
        this.listener = listener;
        View content = getContentView();
        pathLayout = content.findViewById(R.id.pool_category_path);
        RecyclerView recyclerView = content.findViewById(R.id.pool_category_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        content.findViewById(R.id.pool_popup_shade).setOnClickListener(v -> dismiss());
        // With a background drawable, back and a touch outside close the popup.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(listener::onDismiss);
        refresh();
    }

    /** Redraws the path and the list after the path or the selection changed. */
    public void notifyCategoryPathChanged() {
        showTop = false;
        refresh();
    }

    @Override
    public void showAsDropDown(View anchor) {
        refresh();
        super.showAsDropDown(anchor);
    }

    private void refresh() {
        List<SPCategoryInfo> path = showTop ? new ArrayList<>() : listener.getCategoryPath();
        if (path == null) {
            path = new ArrayList<>();
        }
        pathLayout.removeAllViews();
        addPathItem(context.getString(R.string.pool_all_category), null, path.isEmpty());
        for (int i = 0; i < path.size(); i++) {
            addPathItem(" / " + path.get(i).getNavName(), path.get(i), i == path.size() - 1);
        }
        shownList.clear();
        if (path.isEmpty()) {
            if (topList != null) {
                shownList.addAll(topList);
            }
        } else {
            SPCategoryInfo last = path.get(path.size() - 1);
            if (last.getChildren() != null && !last.getChildren().isEmpty()) {
                shownList.addAll(last.getChildren());
            } else if (path.size() > 1 && path.get(path.size() - 2).getChildren() != null) {
                // A leaf at the end of the path shows its own level.
                shownList.addAll(path.get(path.size() - 2).getChildren());
            } else if (topList != null) {
                shownList.addAll(topList);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void addPathItem(String name, @Nullable final SPCategoryInfo info, boolean current) {
        TextView item = new TextView(context);
        item.setText(name);
        item.setTextSize(14);
        item.setTextColor(current ? Color.parseColor("#FFFF5747") : Color.parseColor("#FF121212"));
        item.setOnClickListener(v -> {
            if (info == null) {
                showTop = true;
                refresh();
            } else {
                showTop = false;
                listener.onCategoryExpanded(info);
            }
        });
        pathLayout.addView(item);
    }

    /** The selected category of the loaded tree, or null. */
    @Nullable
    private static SPCategoryInfo findSelected(@Nullable List<SPCategoryInfo> list) {
        if (list == null) {
            return null;
        }
        for (SPCategoryInfo info : list) {
            if (info.isSelected()) {
                return info;
            }
            SPCategoryInfo found = findSelected(info.getChildren());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void choose(SPCategoryInfo info) {
        listener.onCategorySelected(info);
        listener.onCategoryChanged(findSelected(topList));
        dismiss();
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return shownList.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.pool_sp_popup_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final SPCategoryInfo info = shownList.get(position);
            TextView name = holder.itemView.findViewById(R.id.pool_item_name);
            TextView open = holder.itemView.findViewById(R.id.pool_item_open);
            name.setText(info.getNavName());
            name.setTextColor(Color.parseColor(info.isSelected() ? "#FFFF5747" : "#FF121212"));
            name.setOnClickListener(v -> choose(info));
            open.setVisibility(info.isLeaf() ? View.INVISIBLE : View.VISIBLE);
            open.setOnClickListener(v -> {
                showTop = false;
                listener.onCategoryExpanded(info);
            });
        }
    }
}
