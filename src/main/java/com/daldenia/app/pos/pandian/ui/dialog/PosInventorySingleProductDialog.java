/*
 * Shows a centered dialog that lists the name and code of each count plan detail in a ResultBean,
 * with a description line and a close icon. newInstance stores the bean and strings in the
 * fragment arguments, and initData reads them back, putting empty values in place of a missing
 * bean or detail list. initView fills a vertical RecyclerView through CountPlanDetailAdapter, and
 * bindData writes the description into a view that initView found. The window is centered at 90%
 * of display width and 60% of height, and a touch outside does not close it.
 */
package com.daldenia.app.pos.pandian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.quarinex.adapter.adapters.AbsAdapter;
import com.quarinex.common.dialog.BaseCenterDialogFragment;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;

import java.util.ArrayList;

/**
 * Centered dialog listing the products of an inventory count plan.
 */
public class PosInventorySingleProductDialog extends BaseCenterDialogFragment {

    private RecyclerView recyclerView;

    private TextView descView;

    private ImageView closeView;

    private PosInventoryPlanInfoResponse.ResultBean resultBean;

    private String itemName;

    private String itemCode;

    private String desc;

    /**
     * Packs the bean and the three strings into the argument Bundle, which the framework keeps
     * across fragment recreation. The bean goes through putSerializable and is cast back in
     * initData.
     */
    public static PosInventorySingleProductDialog newInstance(PosInventoryPlanInfoResponse.ResultBean resultBean, String itemName, String itemCode,String desc) {

        Bundle args = new Bundle();
        args.putSerializable("resultBean", resultBean);
        args.putString("itemName",itemName);
        args.putString("itemCode",itemCode);
        args.putString("desc", desc);
        PosInventorySingleProductDialog posInventorySingleProductDialog = new PosInventorySingleProductDialog();
        posInventorySingleProductDialog.setArguments(args);
        return posInventorySingleProductDialog;
    }

    /**
     * Writes desc into descView, so it needs initView to have looked up the view and initData to
     * have filled desc.
     */
    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);

        descView.setText(desc);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.pos_list_inventory_single_product;
    }

    /**
     * Returns early, changing nothing, while there is no dialog or window yet. Otherwise it
     * centers the dialog and stops an outside touch from dismissing it.
     */
    @Override
    public void setupDialogWindow() {
        Dialog dialog = this.getDialog();
        if (dialog == null) {
            return;
        }

        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps integer math from truncating 90/100 to zero. With
        // system-wide metrics of 1080 x 1920, the window is 972 x 1152 px.
        params.width = Resources.getSystem().getDisplayMetrics().widthPixels * 90 / 100;
        params.height = Resources.getSystem().getDisplayMetrics().heightPixels * 60 / 100;

        window.setLayout(params.width, params.height);
    }

    /**
     * Restores the fields from the arguments and makes sure resultBean and its detail list are
     * non-null, which initView relies on when it calls getCountPlanDetails.
     */
    @Override
    public void initData(@Nullable Bundle bundle, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            resultBean = (PosInventoryPlanInfoResponse.ResultBean) arguments.getSerializable("resultBean");
            itemName = arguments.getString("itemName");
            itemCode = arguments.getString("itemCode");
            desc = arguments.getString("desc");
        }

        // With no arguments or no bean, an empty ResultBean is used, so the dialog opens with no
        // rows.
        if (resultBean == null) {
            resultBean = new PosInventoryPlanInfoResponse.ResultBean();
        }

        if (resultBean.getCountPlanDetails() == null) {
            resultBean.setCountPlanDetails(new ArrayList<>());
        }

    }

    /**
     * Finds the views, binds the plan details into a vertical list and makes the close icon
     * dismiss. It reads resultBean, so initData must run before it.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.rv_sheet);
        descView = view.findViewById(R.id.tv_desc);
        closeView = view.findViewById(R.id.iv_close);

        CountPlanDetailAdapter adapter = new CountPlanDetailAdapter(getContext());

        adapter.clear();

        adapter.addItems(resultBean.getCountPlanDetails());

        recyclerView.setLayoutManager(
                new LinearLayoutManager(
                        getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    /**
     * Inner adapter over CountPlanDetailsBean rows, each inflated from the single-product item
     * layout.
     */
    public class CountPlanDetailAdapter extends AbsAdapter<PosInventoryPlanInfoResponse.ResultBean.CountPlanDetailsBean> {

        private final LayoutInflater inflater;

        public CountPlanDetailAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProductViewHolder(inflater.inflate(R.layout.pos_list_inventory_single_product_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ProductViewHolder) holder).bind(getItem(position), position);
        }

        public class ProductViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;

            public TextView codeView;

            public ProductViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tv_product_title);
                codeView = view.findViewById(R.id.tv_product_code);
            }

            public void bind(PosInventoryPlanInfoResponse.ResultBean.CountPlanDetailsBean countPlanDetailsBean, int position) {
                nameView.setText(countPlanDetailsBean.getItemName());
                codeView.setText(countPlanDetailsBean.getItemCode());

                // Both branches are needed because RecyclerView reuses holders. A row hidden for
                // an item with a null or empty code would otherwise stay hidden when rebound to an
                // item that has one.
                if (TextUtils.isEmpty(countPlanDetailsBean.getItemCode())) {
                    codeView.setVisibility(View.GONE);
                } else {
                    codeView.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
