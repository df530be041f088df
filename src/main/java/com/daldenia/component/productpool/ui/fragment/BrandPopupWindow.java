package com.daldenia.component.productpool.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.component.productpool.model.SPBrandInfo;
import com.daldenia.component.productpool.R;

import java.util.List;

/**
 * Brand popup of the live-goods tab (tab_sp_op). Shows the brands loaded so far; reaching the end
 * of the list asks the listener for the next page (appended to the same list). Tapping a brand
 * selects it alone (tapping the selected one clears it), tells the listener and closes the popup.
 */
public class BrandPopupWindow extends PopupWindow {

    public interface Listener {
        void onBrandSelected(@NonNull SPBrandInfo brandInfo);

        void onDismiss();

        void onLoadMore(int page);
    }

    private final Context context;
    private final List<SPBrandInfo> brands;
    private final Listener listener;
    private final ItemAdapter adapter = new ItemAdapter();
    /** The next page asked for at the end of the list; the first page is loaded before the popup. */
    private int nextPage = 2;
    private int lastCountAtLoad = -1;

    public BrandPopupWindow(Context context, List<SPBrandInfo> list, Listener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pool_sp_brand_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        this.brands = list;
        this.listener = listener;
        View content = getContentView();
        RecyclerView recyclerView = content.findViewById(R.id.pool_brand_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int count = adapter.getItemCount();
                // Asks once per list size, so one end of the list gives one request.
                if (dy > 0 && count > 0 && count != lastCountAtLoad
                        && layoutManager.findLastVisibleItemPosition() >= count - 1) {
                    lastCountAtLoad = count;
                    BrandPopupWindow.this.listener.onLoadMore(nextPage++);
                }
            }
        });
        content.findViewById(R.id.pool_popup_shade).setOnClickListener(v -> dismiss());
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(listener::onDismiss);
    }

    /** Shows the brands loaded since the last call too. */
    @Override
    public void showAsDropDown(View anchor) {
        adapter.notifyDataSetChanged();
        super.showAsDropDown(anchor);
    }

    private void choose(SPBrandInfo brand) {
        boolean select = !brand.isSelected();
        for (SPBrandInfo info : brands) {
            info.setSelected(false);
        }
        brand.setSelected(select);
        adapter.notifyDataSetChanged();
        listener.onBrandSelected(brand);
        dismiss();
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return brands == null ? 0 : brands.size();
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
            final SPBrandInfo info = brands.get(position);
            TextView name = holder.itemView.findViewById(R.id.pool_item_name);
            name.setText(info.getBrandName());
            name.setTextColor(Color.parseColor(info.isSelected() ? "#FFFF5747" : "#FF121212"));
            holder.itemView.findViewById(R.id.pool_item_open).setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> choose(info));
        }
    }
}
