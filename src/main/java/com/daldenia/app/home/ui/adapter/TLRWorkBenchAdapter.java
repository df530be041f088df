/*
 * RecyclerView adapter for the work bench home list that picks a row type from each data object's
 * class. An activity page becomes a card that lists each activity, and a task list becomes a
 * three-column grid with its own nested adapter. Load-more and footer rows are turned off, so the
 * list shows only data items. Both row holders are inner classes that use the outer adapter's
 * context for inflating, image loading and routing.
 */
package com.daldenia.app.home.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.daldenia.app.component.model.TLRTask;
import com.daldenia.app.component.model.TLRTaskList;
import com.daldenia.app.home.model.TLRResActivityItemModel;
import com.daldenia.app.home.model.TLRResActivityModel;
import com.daldenia.app.workbench.R;

import callback.ConfirmCallback;

import image.ImageLoader;

import com.quarinex.component.internal.KWInternal;

import util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TLRWorkBenchAdapter extends KWRecyclerLoadMoreAdapter<Object> {

    /**
     * Custom view type ids for the two known row kinds. They are matched again in
     * onCreateDataViewHolder, so both places must change together.
     */
    public static final int TYPE_ACTIVITY = 10001;
    public static final int TYPE_TASK_LIST = 10002;

    public TLRWorkBenchAdapter(Context outerContext) {
        super(outerContext);
    }

    @Override
    public int getDataItemViewType(int position) {
        // Types are chosen by instanceof; for example, a TLRResActivityModel at position 0 gives
        // TYPE_ACTIVITY, and any other object falls back to the base adapter's type.
        Object object = getData().get(position);
        if (object instanceof TLRResActivityModel) {
            return TYPE_ACTIVITY;
        } else if (object instanceof TLRTaskList) {
            return TYPE_TASK_LIST;
        }
        return super.getDataItemViewType(position);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindDataViewHolder(holder, position);
        Object o = getData().get(position);
        // Binding dispatches on the holder class, and the cast relies on getDataItemViewType
        // having picked that holder for this object's class.
        if (holder instanceof ActivityHolder) {
            ((ActivityHolder) holder).bindActivity((TLRResActivityModel) o);
        } else if (holder instanceof TaskListHolder) {
            ((TaskListHolder) holder).bindTasks((TLRTaskList) o);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TASK_LIST) {
            return new TaskListHolder(LayoutInflater.from(context).inflate(R.layout.tlr_view_work_task_list, parent, false));
        }
        if (viewType == TYPE_ACTIVITY) {
            return new ActivityHolder(LayoutInflater.from(context).inflate(R.layout.tlr_view_work_res_activity, parent, false));
        }
        return null;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isFooterEnabled() {
        return false;
    }

    public class TaskListHolder extends RecyclerView.ViewHolder {

        /**
         * The item view itself is this RecyclerView, so the task list layout must have a
         * RecyclerView as its root.
         */
        public RecyclerView recyclerView;
        /**
         * Backing list read by the nested TaskAdapter. bindTasks replaces its contents in place,
         * so the adapter keeps the same reference.
         */
        public List<TLRTask> tasks = new ArrayList<>();
        public final TaskAdapter adapter;

        public TaskListHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView;
            // Shows three tasks per row; for example, seven tasks fill three rows, and the last
            // row holds one.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            adapter = new TaskAdapter();
            recyclerView.setAdapter(adapter);
        }

        public void bindTasks(TLRTaskList taskList) {
            tasks.clear();
            // Replaces rather than appends. The holder may be reused for another task list, so the
            // old entries are cleared first.
            tasks.addAll(taskList.items);
            adapter.notifyDataSetChanged();
        }

        public class TaskAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

            @Override
            public int getItemCount() {
                return tasks.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
                TLRTask task = tasks.get(position);
                if (holder instanceof RecyclerViewHolder) {
                    ImageLoader.display(task.imageUrl, (ImageView) holder.getCachedView(R.id.iv_task_icon), null);
                    ((TextView) holder.getCachedView(R.id.tv_task_name)).setText(TextUtils.isEmpty(task.name) ? "" : task.name);
                    // A new listener is set on each bind and captures this position's task, so a
                    // recycled view acts on its current task.
                    holder.getRootView().setOnClickListener(v -> {
                        // A privileged task opens its link through the router; any other task
                        // shows an information dialog whose callbacks do nothing.
                        if (task.isPrivilege()) {
                            KWInternal.getInstance().getRouter().kwOpenRouter(context, task.link);
                        } else {
                            new BaseConfirmDialog.Builder()
                                    .setTitle("提示")
                                    .setMessage("您没有权限访问该功能哦  ，可以向相关管理员申请权限")
                                    .setConfirmText("知道了")
                                    .setCancelable(false)
                                    .setCallback(new ConfirmCallback() {
                                        @Override
                                        public void onConfirm() {

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    }).build().show(((AppCompatActivity) context).getSupportFragmentManager(), null);
                        }
                    });
                }
            }

            @NonNull
            @Override
            public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each task cell is wrapped in the library's RecyclerViewHolder so the bind step
                // can reach the icon and name views through getCachedView.
                return new RecyclerViewHolder(context,
                        LayoutInflater.from(context).inflate(R.layout.tlr_view_work_task, parent, false));
            }
        }
    }

    public class ActivityHolder extends RecyclerView.ViewHolder {

        public final View allActivityEntry;
        public final LinearLayout activityContainer;

        public ActivityHolder(@NonNull View itemView) {
            super(itemView);
            allActivityEntry = itemView.findViewById(R.id.ll_all_res_activity);
            activityContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
        }

        public void bindActivity(TLRResActivityModel activityModel) {
            // The all-activities entry opens the fixed incentive list page, and its listener is
            // set again on each bind.
            allActivityEntry.setOnClickListener(v -> {
                KWInternal.getInstance().getRouter().kwOpenRouter(context, "https://app.shop.example/b/tlr/incentive/list?naviType=2");
            });

            List<TLRResActivityItemModel> rows = activityModel.rows;
            // Removes the cards from a previous bind first, because holders are reused; without
            // this, the same activities would be appended again.
            activityContainer.removeAllViews();
            if (rows == null) {
                return;
            }
            for (final TLRResActivityItemModel model : rows) {
                View view = LayoutInflater.from(context).inflate(R.layout.tlr_view_work_res_activity_item, activityContainer, false);
                ImageView picView = (ImageView) view.findViewById(R.id.iv_pic);
                TextView descView = (TextView) view.findViewById(R.id.tv_desc);
                TextView timeView = (TextView) view.findViewById(R.id.tv_time);
                ImageLoader.display(model.coverUrl, picView, null);
                descView.setText(TextUtils.isEmpty(model.activityName) ? "" : model.activityName);
                // Before an activity starts, the card shows its start time, and afterwards its end
                // time. For example, with a startTime of 1,000 and a current time of 2,000, the
                // card shows the end time. The end time is still shown after the activity has
                // ended.
                if (System.currentTimeMillis() > model.startTime) {
                    timeView.setText("结束时间： " + DateUtil.format(model.endTime));
                } else {
                    timeView.setText("开始时间： " + DateUtil.format(model.startTime));
                }
                view.setOnClickListener(v -> {
                    // Each card's listener captures its own model and puts its activityNo into the
                    // detail path.
                    KWInternal.getInstance().getRouter().kwOpenRouter(context, String.format("https://app.shop.example/b/tlr/incentive/detail/%s?naviType=2", model.activityNo));
                });
                activityContainer.addView(view);
            }

        }
    }
}
