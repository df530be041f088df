package com.daldenia.app.home.ui.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.eventbus.EventBusHelper;
import com.daldenia.app.home.R;
import com.daldenia.app.home.events.ChoiceAreaEvent;
import com.daldenia.app.home.model.AreaInfo;

import java.util.ArrayList;

/**
 * Popup with three columns: provinces, cities, districts. The column list is the fragment's own
 * (index 0 provinces, 1 cities, 2 districts; each starts with a "-1" entry meaning all).
 * Choosing an entry selects it alone in its column, drops the deeper columns and posts a
 * ChoiceAreaEvent: level 1 asks for the cities of the chosen province, level 2 for the districts
 * of the chosen city, and 100 means the choice is complete (a district, or an "all" entry).
 */
public class AreaPopupWindow extends ChoicePopupWindow {
    public static final int LEVEL_CITY = 1;
    public static final int LEVEL_DISTRICT = 2;
    public static final int LEVEL_DONE = 100;

    private ArrayList<ArrayList<AreaInfo>> areaList;
    private final ColumnAdapter[] adapters = new ColumnAdapter[3];

    public AreaPopupWindow(Activity context, ArrayList<ArrayList<AreaInfo>> list) {
        super(context, R.layout.area_popwindow);
        this.areaList = list == null ? new ArrayList<ArrayList<AreaInfo>>() : list;
        initViews();
    }

    private void initViews() {
        int[] ids = {R.id.rv_area_province, R.id.rv_area_city, R.id.rv_area_district};
        for (int i = 0; i < ids.length; i++) {
            RecyclerView recyclerView = contentView.findViewById(ids[i]);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapters[i] = new ColumnAdapter(i);
            recyclerView.setAdapter(adapters[i]);
        }
    }

    /**
     * Called by the fragment after it appended a newly loaded column.
     */
    public void setData(ArrayList<ArrayList<AreaInfo>> list) {
        this.areaList = list == null ? new ArrayList<ArrayList<AreaInfo>>() : list;
        for (ColumnAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    private ArrayList<AreaInfo> column(int index) {
        return index < areaList.size() ? areaList.get(index) : null;
    }

    private static String nameOf(AreaInfo info, int column) {
        return column == 0 ? info.getProvinceName() : column == 1 ? info.getCityName() : info.getDistrictName();
    }

    private static String numberOf(AreaInfo info, int column) {
        return column == 0 ? info.getProvinceNo() : column == 1 ? info.getCityNo() : info.getDistrictNo();
    }

    private void choose(int column, AreaInfo chosen) {
        ArrayList<AreaInfo> items = column(column);
        if (items == null) {
            return;
        }
        for (AreaInfo info : items) {
            info.setSelect(info == chosen);
        }
        // Deeper columns belong to the previous choice.
        while (areaList.size() > column + 1) {
            areaList.remove(areaList.size() - 1);
        }
        boolean all = TextUtils.equals(numberOf(chosen, column), "-1");
        int level = (all || column >= 2) ? LEVEL_DONE : column + 1;
        setData(areaList);

        ChoiceAreaEvent event = new ChoiceAreaEvent();
        event.setInfo(chosen);
        event.setLevel(level);
        event.setList(areaList);
        EventBusHelper.post(event);
    }

    private class ColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int column;

        ColumnAdapter(int column) {
            this.column = column;
        }

        @Override
        public int getItemCount() {
            ArrayList<AreaInfo> items = column(column);
            return items == null ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createRow(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final AreaInfo info = column(column).get(position);
            bindRow(holder, nameOf(info, column), info.isSelect(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(column, info);
                }
            });
        }
    }
}
