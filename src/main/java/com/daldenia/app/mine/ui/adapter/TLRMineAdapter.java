/*
 * Adapter for a list of mixed objects, where each row is drawn according to the object's runtime
 * class. A task list becomes a column of icon-and-name rows, a logout entry becomes a row that
 * asks the owning fragment for its logout dialog, and a bonus entry shows a formatted amount with
 * a link to a detail page. getDataItemViewType maps the class to a view type constant,
 * onCreateDataViewHolder inflates the matching layout, and onBindDataViewHolder dispatches to the
 * bind method for that class. Any other object falls back to the base adapter. Load-more and the
 * footer are turned off.
 */
package com.daldenia.app.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FormatUtils;

import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.quarinex.component.internal.InternalManager;
import com.daldenia.app.component.model.TLRTask;
import com.daldenia.app.component.model.TLRTaskList;
import com.daldenia.app.mine.R;
import com.daldenia.app.mine.model.TLRMineBonus;
import com.daldenia.app.mine.model.TLRMineLogout;
import com.daldenia.app.mine.ui.fragment.TLRMineFragment;
import com.daldenia.component.util.image.ImageLoader2;

import java.util.List;

import callback.ConfirmCallback;

public class TLRMineAdapter extends KWRecyclerLoadMoreAdapter<Object> {
    /**
     * These three values are compared in both getDataItemViewType and onCreateDataViewHolder, so
     * they must stay distinct from each other and from any type the base adapter returns.
     */
    public static final int VIEW_TYPE_TASK = 3145775;
    public static final int VIEW_TYPE_LOGOUT = 3145791;
    public static final int VIEW_TYPE_BONUS = 3145807;
    /**
     * Used only by logout rows, which call showLogoutDialog on this fragment.
     */
    public TLRMineFragment fragment;

    public TLRMineAdapter(Context context, TLRMineFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean isFooterEnabled() {
        return false;
    }

    @Override
    public int getDataItemViewType(int position) {
        // Here position counts header rows, so the header count is subtracted to index the data.
        // For example, with one header, position 1 reads data item 0.
        Object o = getData().get(position - getHeaderViewCount());
        if (o instanceof TLRTaskList) {
            return VIEW_TYPE_TASK;
        } else if (o instanceof TLRMineLogout) {
            return VIEW_TYPE_LOGOUT;
        } else if (o instanceof TLRMineBonus) {
            return VIEW_TYPE_BONUS;
        }
        return super.getDataItemViewType(position);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindDataViewHolder(holder, position);
        // Only RecyclerViewHolder instances get the type-specific binding. Any other holder is
        // left to the base adapter.
        if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder h = (RecyclerViewHolder) holder;
            Object o = getData().get(position);
            if (o instanceof TLRTaskList) {
                bindTaskList(h, (TLRTaskList) o);
            } else if (o instanceof TLRMineLogout) {
                bindLogout(h, (TLRMineLogout) o);
            } else if (o instanceof TLRMineBonus) {
                bindBonus(h, (TLRMineBonus) o);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TASK) {
            return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.tlr_layout_mine_task, parent, false));
        } else if (viewType == VIEW_TYPE_LOGOUT) {
            return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.tlr_layout_mine_logout, parent, false));
        } else if (viewType == VIEW_TYPE_BONUS) {
            return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.tlr_layout_mine_bonus, parent, false));
        }
        return super.onCreateDataViewHolder(parent, viewType);
    }

    private void bindBonus(RecyclerViewHolder holder, TLRMineBonus bonus) {
        TextView tvAmount = (TextView) holder.getView(R.id.tv_amount);
        // A null bonus shows the formatted "0". Otherwise bonusAmount goes to formatAmount
        // unchanged.
        tvAmount.setText(FormatUtils.formatAmount(bonus == null ? "0" : bonus.bonusAmount));
        holder.getView(R.id.ll_amount_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed page through the internal router, whatever amount is shown.
                InternalManager.getInstance().getRouter().kwOpenRouter(context, "https://app.shop.example/b/tlr/incentive/total?naviType=2");
            }
        });
    }

    private void bindLogout(RecyclerViewHolder holder, TLRMineLogout logout) {
        // The whole row takes the click. The logout object's own fields are not read.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showLogoutDialog();
            }
        });
    }

    private void bindTaskList(RecyclerViewHolder holder, TLRTaskList taskList) {
        LinearLayout llContainer = (LinearLayout) holder.getView(R.id.ll_container);
        // Holders are recycled, so any rows left from an earlier bind are removed first. Without
        // this, each rebind would add a second set of task rows under the old ones.
        llContainer.removeAllViews();
        List<TLRTask> tasks = taskList.items;
        // A null or empty task list leaves the container empty.
        if (tasks != null && !tasks.isEmpty()) {
            for (int i = 0; i < taskList.items.size(); i++) {
                TLRTask task = taskList.items.get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.tlr_layout_mine_task_item, llContainer, false);
                ImageView ivIcon = view.findViewById(R.id.iv_icon);
                TextView tvName = view.findViewById(R.id.tv_name);
                ImageLoader2.display(task.imageUrl, ivIcon, null);
                // A null or empty name is shown as an empty string.
                tvName.setText(TextUtils.isEmpty(task.name) ? "" : task.name);
                // The divider is hidden only on the last row. With three tasks, indices 0 and 1
                // show it and index 2 hides it.
                view.findViewById(R.id.line).setVisibility(i == taskList.items.size() - 1 ? View.GONE : View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tasks with privilege open their link. All others get a one-button notice
                        // instead of navigating.
                        if (task.isPrivilege()) {
                            // If the internal manager or its router is missing, the tap on a
                            // privileged task does nothing.
                            if(InternalManager.getInstance() != null && InternalManager.getInstance().getRouter() != null){
                                InternalManager.getInstance().getRouter().kwOpenRouter(context, task.link);
                            }
                        } else {
                            // no permission: show an info dialog with a single button
                            new BaseConfirmDialog.Builder()
                                    .setTitle("提示")
                                    .setMessage("您没有权限访问该功能哦  ，可以向相关管理员申请权限")
                                    .setConfirmText("知道了")
                                    .setShowCancel(false)
                                    .setCallback(new ConfirmCallback() {
                                        // Both callbacks are empty because the dialog only informs
                                        // the user.
                                        @Override
                                        public void onConfirm() {

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    })
                                    .build()
                                    .show(((AppCompatActivity) context).getSupportFragmentManager(), null);
                        }
                    }
                });
                llContainer.addView(view);
            }
        }
    }
}
