/*
 * Shows a full-width popup of filter groups, each a title over a four-column grid of options, and
 * reports the chosen options over the event bus. The constructor copies the passed groups with
 * clone() into selectInfos and configures the window, then initViews binds a group list whose rows
 * each get their own GridItemAdapter over that group's option list. Taps in a grid flip the
 * isSelect flags of those option objects in place, so the commit button posts selectInfos with
 * whatever flags the taps have left. When no groups are passed, refreshData builds five default
 * groups. Every close through dismiss() first posts a PopWindowDismissEvent.
 */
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.component.eventbus.EventBusHelper;
import com.daldenia.app.home.R;
import com.daldenia.app.home.events.PopWindowDismissEvent;
import com.daldenia.app.home.events.SelectEvent;
import com.daldenia.app.home.model.SelectInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SelectPopWindow extends PopupWindow {
    private View contentView;

    private RecyclerView recyclerView;
    private GroupAdapter groupAdapter;
    private LinearLayoutManager layoutManager;
    private TextView cancelView;
    private TextView commitView;
    private Context context;
    /**
     * Groups shown by GroupAdapter and posted on commit; the inner adapters read this field
     * directly, so when refreshData replaces it the next redraw sees the new list.
     */
    private ArrayList<SelectInfo> selectInfos;
    private View emptyView;
    /**
     * A null infos leaves selectInfos empty, which makes refreshData fall back to the default
     * groups.
     */
    public SelectPopWindow(Activity context, ArrayList<SelectInfo> infos) {
        this.context = context;
        selectInfos = new ArrayList<>();
        if(infos != null) {
            try {
                // The whole loop sits in one try, so if a clone throws, copying stops and only the
                // groups cloned before it are kept.
                for(SelectInfo selectInfo : infos) {
                    selectInfos.add((SelectInfo)selectInfo.clone());
                }
            }
            catch (Exception e) {

            }
        }
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the popup supplies its own window; the layout root's
        // size is then replaced by the width and height set below.
        contentView = inflater.inflate(R.layout.select_popwindow, null);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 点back键和其他地方使其消失
        this.setBackgroundDrawable(new BitmapDrawable());
        // Must run after setContentView, since initViews looks up every child in contentView.
        initViews();
    }

    private void initViews(){
        recyclerView = contentView.findViewById(R.id.select_recycler_view);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        groupAdapter = new GroupAdapter(context);
        recyclerView.setAdapter(groupAdapter);
        cancelView = contentView.findViewById(R.id.cancle);
        commitView = contentView.findViewById(R.id.commit);
        // refreshData calls notifyDataSetChanged on groupAdapter, so it has to come after the
        // adapter is created and attached above.
        refreshData();
        // throttleFirst lets the first click through and drops further clicks for 1500 ms; taps at
        // 0 ms and 900 ms dismiss once, and a tap at 1600 ms passes again.
        RxView.clicks(cancelView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });

        RxView.clicks(commitView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SelectEvent event = new SelectEvent();
                // The event carries the same list the grids edit, so each GridItem's isSelect flag
                // reflects the taps made before commit.
                event.setList(selectInfos);
                EventBusHelper.post(event);
                // Dismissing after posting means listeners get the SelectEvent before the
                // PopWindowDismissEvent.
                dismiss();
            }
        });

        // Tapping the empty area of the layout closes the popup the same way cancel does.
        emptyView = contentView.findViewById(R.id.empty_view);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A non-empty list only triggers a redraw; an empty one is replaced by five default groups,
     * each with a type key, a title and its options. In the first group no option starts selected,
     * while in the other four the option with id -1 starts selected, followed by ids 1 and 0.
     */
    public void refreshData(){
        if(selectInfos != null && !selectInfos.isEmpty()) {
            groupAdapter.notifyDataSetChanged();
            return;
        }
        SelectInfo selectInfo1 = new SelectInfo();
        selectInfo1.setType("noOrderDays");
        selectInfo1.setTitle("未下单时间");
        ArrayList<SelectInfo.GridItem> items1 = new ArrayList<>();

        SelectInfo.GridItem item1 = new SelectInfo.GridItem();
        item1.setName("7");
        item1.setId(1);
        items1.add(item1);

        SelectInfo.GridItem item2 = new SelectInfo.GridItem();
        item2.setName("30");
        item2.setId(2);
        items1.add(item2);

        SelectInfo.GridItem item3 = new SelectInfo.GridItem();
        item3.setName("90");
        item3.setId(3);
        items1.add(item3);

        SelectInfo.GridItem item4 = new SelectInfo.GridItem();
        item4.setName("90天以上");
        item4.setId(4);
        items1.add(item4);
        selectInfo1.setList(items1);

        SelectInfo selectInfo2 = new SelectInfo();
        selectInfo2.setType("isDelivery");
        selectInfo2.setTitle("是否切换pos");
        ArrayList<SelectInfo.GridItem> items2 = new ArrayList<>();

        SelectInfo.GridItem item5 = new SelectInfo.GridItem();
        item5.setName("全部");
        item5.setId(-1);
        item5.setSelect(true);
        SelectInfo.GridItem item6 = new SelectInfo.GridItem();
        item6.setName("是");
        item6.setId(1);
        SelectInfo.GridItem item7 = new SelectInfo.GridItem();
        item7.setName("否");
        item7.setId(0);
        items2.add(item5);
        items2.add(item6);
        items2.add(item7);
        selectInfo2.setList(items2);

        SelectInfo selectInfo3 = new SelectInfo();
        selectInfo3.setType("isSignLive");
        selectInfo3.setTitle("直播报名");
        ArrayList<SelectInfo.GridItem> items3 = new ArrayList<>();

        SelectInfo.GridItem item8 = new SelectInfo.GridItem();
        item8.setName("全部");
        item8.setId(-1);
        item8.setSelect(true);
        SelectInfo.GridItem item9 = new SelectInfo.GridItem();
        item9.setName("是");
        item9.setId(1);
        SelectInfo.GridItem item10 = new SelectInfo.GridItem();
        item10.setName("否");
        item10.setId(0);
        items3.add(item8);
        items3.add(item9);
        items3.add(item10);
        selectInfo3.setList(items3);

        SelectInfo selectInfo4 = new SelectInfo();
        selectInfo4.setType("isAgentOperation");
        selectInfo4.setTitle("代运营");
        ArrayList<SelectInfo.GridItem> items4 = new ArrayList<>();

        SelectInfo.GridItem item11 = new SelectInfo.GridItem();
        item11.setName("全部");
        item11.setId(-1);
        item11.setSelect(true);
        SelectInfo.GridItem item12 = new SelectInfo.GridItem();
        item12.setName("是");
        item12.setId(1);
        SelectInfo.GridItem item13 = new SelectInfo.GridItem();
        item13.setName("否");
        item13.setId(0);
        items4.add(item11);
        items4.add(item12);
        items4.add(item13);
        selectInfo4.setList(items4);

        SelectInfo selectInfo5 = new SelectInfo();
        selectInfo5.setType("isZoneCtrlStore");
        selectInfo5.setTitle("是否品牌控区控店");
        ArrayList<SelectInfo.GridItem> items5 = new ArrayList<>();

        SelectInfo.GridItem item14 = new SelectInfo.GridItem();
        item14.setName("全部");
        item14.setId(-1);
        item14.setSelect(true);
        SelectInfo.GridItem item15 = new SelectInfo.GridItem();
        item15.setName("是");
        item15.setId(1);
        SelectInfo.GridItem item16 = new SelectInfo.GridItem();
        item16.setName("否");
        item16.setId(0);
        items5.add(item14);
        items5.add(item15);
        items5.add(item16);
        selectInfo5.setList(items5);
        // A fresh list is assigned rather than filling the old one, and groupAdapter picks it up
        // because it reads the field on every call.
        selectInfos = new ArrayList<>();
        selectInfos.add(selectInfo1);
        selectInfos.add(selectInfo2);
        selectInfos.add(selectInfo3);
        selectInfos.add(selectInfo4);
        selectInfos.add(selectInfo5);
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Cancel, commit and empty-area taps all close through here, so each of them posts a
     * PopWindowDismissEvent before the window goes away.
     */
    @Override
    public void dismiss() {
        EventBusHelper.post(new PopWindowDismissEvent());
        super.dismiss();
    }

    /**
     * One row per SelectInfo, taken from the outer selectInfos at bind time.
     */
    public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;

        public GroupAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return selectInfos == null ? 0 : selectInfos.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            GroupHolder mHolder = (GroupHolder) holder;
            SelectInfo info = selectInfos.get(position);
            mHolder.titleView.setText(info.getTitle());
            // Each bind builds a new four-column layout manager and a new GridItemAdapter, passing
            // the row position as the mode: the group at position 0 becomes multi-select and every
            // other group single-select.
            mHolder.gridLayoutManager = new GridLayoutManager(context, 4);
            mHolder.gridRecyclerView.setLayoutManager(mHolder.gridLayoutManager);
            // The adapter gets the group's own option list, not a copy, so its taps change the
            // objects that commit later posts.
            mHolder.gridAdapter = new GridItemAdapter(context, info.getList(), position);
            mHolder.gridRecyclerView.setAdapter(mHolder.gridAdapter);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            RecyclerView.ViewHolder holder = new GroupHolder(inflater.inflate(R.layout.select_item, parent, false));
            return holder;
        }
    }

    public class GroupHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RecyclerView gridRecyclerView;
        public GridLayoutManager gridLayoutManager;
        public GridItemAdapter gridAdapter;
        public View lineView;
        public GroupHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.name);
            gridRecyclerView = itemView.findViewById(R.id.recycler_view);
            lineView = itemView.findViewById(R.id.line);
        }
    }


    public class GridItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<SelectInfo.GridItem> gridItems = new ArrayList<>();
        private LayoutInflater inflater;
        // 分组位置：0 为多选，其余为单选
        private int selectMode = -1;

        public GridItemAdapter(Context context, ArrayList<SelectInfo.GridItem> items, int mode) {
            inflater = LayoutInflater.from(context);
            gridItems = items;
            selectMode = mode;
        }

        @Override
        public int getItemCount() {
            return gridItems == null ? 0 : gridItems.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextHolder mHolder = (TextHolder) holder;
            final SelectInfo.GridItem gridItem = gridItems.get(position);
            // Selected options get the filled background with white text; the rest get the grey
            // background with grey text.
            if(gridItem.isSelect()){
                mHolder.nameView.setBackgroundResource(R.drawable.shape_4293fe);
                mHolder.nameView.setTextColor(Color.parseColor("#ffffff"));
            }else {
                mHolder.nameView.setBackgroundResource(R.drawable.shape_f4f4f4);
                mHolder.nameView.setTextColor(Color.parseColor("#666666"));
            }
            mHolder.nameView.setText(gridItem.getName());
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a selected option, only the multi-select group lets a tap clear it; in a
                    // single-select group tapping the selected option does nothing, so that group
                    // keeps its one choice.
                    if(gridItem.isSelect()){
                        if(selectMode == 0)
                            gridItem.setSelect(false);
                    }else{
                        // Choosing a new option in a single-select group clears all flags first.
                        // For example, with the id -1 option selected, tapping the option with id
                        // 1 leaves only that one selected; in group 0, tapping 7 and then 30
                        // leaves both selected.
                        if(selectMode!=0){
                            for (SelectInfo.GridItem item : gridItems){
                                item.setSelect(false);
                            }
                        }
                        gridItem.setSelect(true);
                    }
                    // The whole grid is redrawn because a single-select tap can change the flags
                    // of other options too.
                    GridItemAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = new TextHolder(inflater.inflate(R.layout.select_grid_item, parent, false));
            return holder;
        }
    }

    public class TextHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
        }
    }
}
