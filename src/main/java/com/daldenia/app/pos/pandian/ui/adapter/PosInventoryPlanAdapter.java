/*
 * Lists inventory count plans. Tapping a row makes it the single selected plan and confirms it
 * through the callback, while two text buttons forward the plan to showPlanDetail or to
 * cancelPlan. Whether the 去损益 button shows depends on shared state: the selectable field, copied
 * from the first item's button flag when position 0 is bound, combined with callback.isEditable().
 * Only one view type exists, and footer and load-more are switched off.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;

import java.util.List;

import app.inventory2.DateFormatUtils;
import app.pos.inventory2.InventoryPlanCallback;

/**
 * 盘点方案的列表的adapter
 */
public class PosInventoryPlanAdapter extends KWRecyclerLoadMoreAdapter<PosInventoryPlanInfoResponse.ResultBean> {
    /**
     * Holds the same context that is given to the base, and is used for inflation.
     */
    private Context context;

    /**
     * Shared by all rows, written only when position 0 is bound, and false until then.
     */
    private boolean selectable = false;
    private InventoryPlanCallback callback;

    public PosInventoryPlanAdapter(Context context, InventoryPlanCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlanViewHolder) {
            PlanViewHolder planViewHolder = (PlanViewHolder) holder;
            PosInventoryPlanInfoResponse.ResultBean bean = getData().get(position);
            planViewHolder.bind(bean, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new PlanViewHolder(LayoutInflater.from(context).inflate(R.layout.pos_inventory_plan_item, parent, false));
    }

    @Override
    public boolean isFooterViewEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {
        /**
         * 方案编号
         */
        public TextView planNumText;
        /**
         * 盘点日期
         */
        public TextView inventoryDateText;
        /**
         * 科别
         */
        public TextView departText;
        /**
         * 状态
         */
        public ImageView stateIcon;
        /**
         * 备注
         */
        public TextView remarkText;
        /**
         * 盘点范围
         */
        public TextView typeText;
        /**
         * 查看盘点范围
         */
        public TextView lookScopeText;
        /**
         * 新建人员
         */
        public TextView createPersonText;
        /**
         * 去损益
         */
        public TextView gotoSunyiText;

        public PlanViewHolder(View view) {
            super(view);
            planNumText = (TextView) view.findViewById(R.id.tv_num);
            inventoryDateText = (TextView) view.findViewById(R.id.tv_inventory_date);
            departText = (TextView) view.findViewById(R.id.tv_depart);
            stateIcon = (ImageView) view.findViewById(R.id.tv_state);
            remarkText = (TextView) view.findViewById(R.id.tv_remark);
            typeText = (TextView) view.findViewById(R.id.tv_type);
            lookScopeText = (TextView) view.findViewById(R.id.tv_look_pandian_scope);
            createPersonText = (TextView) view.findViewById(R.id.tv_create_person);
            gotoSunyiText = (TextView) view.findViewById(R.id.tv_goto_sunyi);
        }

        public void bind(PosInventoryPlanInfoResponse.ResultBean bean, int position) {
            //以第一项的按钮状态为准
            if (position == 0) {
                // Rows bound before position 0 in a pass use the value from the last time position
                // 0 was bound, or false if it never was.
                selectable = bean.isHasPlButton();
            }

            // The list reference is taken now, and this row's click handler uses it later to clear
            // every selection.
            List<PosInventoryPlanInfoResponse.ResultBean> items = getData();
            planNumText.setText(bean.getPlanBillNum());
            inventoryDateText.setText(DateFormatUtils.formatDotDateOrToday(bean.getCountDate()));
            // Code 05 with name Lab gives [05]Lab; through string concatenation, a null part shows
            // as the word null.
            departText.setText("[" + bean.getDeptCode() + "]" + bean.getDeptName());
            // The type name and the plate name are joined with no separator.
            typeText.setText(bean.getCountTypeName() + bean.getIsPlateName());


            //盘点状态
            PosInventoryPlanInfoResponse.ResultBean.CountStateInfo countStateBean = bean.getCountStateBean();
            // Without state info, the icon is hidden and the state name below is cleared with null
            // text.
            if (countStateBean != null) {
                stateIcon.setImageResource(countStateBean.getBgRes());
                stateIcon.setVisibility(View.VISIBLE);
            } else {
                stateIcon.setVisibility(View.GONE);
            }
            ((TextView) itemView.findViewById(R.id.tv_state_name)).setText(countStateBean != null ? countStateBean.getName() : null);

            // The button needs both the callback's editable state and the shared selectable flag.
            gotoSunyiText.setVisibility(callback.isEditable() && selectable ? View.VISIBLE : View.GONE);

            // The scope link is hidden only when the count type is exactly "0"; any other value,
            // null included, shows it.
            lookScopeText.setVisibility(TextUtils.equals("0", bean.getCountType()) ? View.GONE : View.VISIBLE);
            createPersonText.setText(bean.getCreateUserName());
            remarkText.setText(bean.getRemark());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //设置选中
                    for (PosInventoryPlanInfoResponse.ResultBean item : items) {
                        item.setSelect(false);
                    }
                    bean.setSelect(true);
                    notifyDataSetChanged();
                    callback.confirmPlan(bean);
                }
            });
            lookScopeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.showPlanDetail(bean);
                }
            });
            gotoSunyiText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The 去损益 button hands this plan to cancelPlan.
                    callback.cancelPlan(bean);
                }
            });
        }
    }
}
