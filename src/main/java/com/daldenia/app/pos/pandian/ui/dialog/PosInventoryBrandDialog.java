/*
 * Shows a centered dialog that lists one item's code and name as a header row, followed by the
 * count plan detail rows from a serialized plan result, with a description line above the list and
 * a close icon. newInstance packs the arguments and initData unpacks them, putting empty objects
 * in place of a missing result or detail list. initView then builds the list from those fields and
 * bindData fills the description, so initData must run before initView, and initView before
 * bindData. applyWindowSize sizes the window from the screen's pixel size.
 */
package com.daldenia.app.pos.pandian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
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
import com.daldenia.app.pos.pandian.util.PosCommonItemDecoration;

import java.util.ArrayList;

public class PosInventoryBrandDialog extends BaseCenterDialogFragment {

    private RecyclerView recyclerView;
    private TextView descText;
    private ImageView closeIcon;

    private String desc;
    private PosInventoryPlanInfoResponse.ResultBean resultBean;
    private String itemName;
    private String itemCode;

    /**
     * The result object is stored with putSerializable, so it goes through Java serialization. All
     * four values sit in the arguments rather than in plain fields, so they survive the fragment
     * being recreated.
     */
    public static PosInventoryBrandDialog newInstance(PosInventoryPlanInfoResponse.ResultBean resultBean,
                                                      String itemName, String itemCode, String desc) {
        PosInventoryBrandDialog dialog = new PosInventoryBrandDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("resultBean", resultBean);
        bundle.putString("itemName", itemName);
        bundle.putString("itemCode", itemCode);
        bundle.putString("desc", desc);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // descText is assigned in initView, so this relies on initView having run first. A null
        // desc leaves the view empty.
        descText.setText(desc);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.pos_list_inventory_brand;
    }

    @Override
    public void initData(@Nullable Bundle arguments, Bundle savedInstanceState) {
        if (getArguments() != null) {
            resultBean = (PosInventoryPlanInfoResponse.ResultBean) getArguments().getSerializable("resultBean");
            itemName = getArguments().getString("itemName");
            itemCode = getArguments().getString("itemCode");
            desc = getArguments().getString("desc");
        }
        if (resultBean == null) {
            resultBean = new PosInventoryPlanInfoResponse.ResultBean();
        }
        if (resultBean.getCountPlanDetails() == null) {
            resultBean.setCountPlanDetails(new ArrayList<>());
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = (RecyclerView) view.findViewById(
                R.id.rv_sheet);
        descText = (TextView) view.findViewById(
                R.id.tv_desc);
        closeIcon = (ImageView) view.findViewById(
                R.id.iv_close);

        AbsAdapter adapter = new BrandAdapter(getContext());
        adapter.clear();
        // Row 0 is a header built from the item passed in. BrandViewHolder.bind gives position 0 a
        // smaller size and a different color, so this row must stay first. Detail rows follow in
        // list order, and an empty list gives a list with only the header.
        adapter.add(new PosInventoryPlanInfoResponse.ResultBean.CountPlanDetailsBean(itemCode, itemName));
        adapter.addItems(resultBean.getCountPlanDetails());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Adds a vertical divider of size 1 between rows, in the shared line color.
        recyclerView.addItemDecoration(new PosCommonItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_color_DBDBDB)));
        recyclerView.setAdapter(adapter);
        closeIcon.setOnClickListener(v -> dismiss());
    }

    @Override
    public void applyWindowSize() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Touches outside the window do not close it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Sizes come from Resources.getSystem(), which reports the whole display rather than the
        // app's configuration. Integer math multiplies before dividing: a 1080x1920 screen gives
        // 1080*90/100 = 972 wide and 1920*60/100 = 1152 tall.
        lp.width = Resources.getSystem().getDisplayMetrics().widthPixels * 90 / 100;
        lp.height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 60 / 100);
        window.setLayout(lp.width, lp.height);
    }

    /**
     * Adapter over detail beans. The list storage and the add, addItems, clear and getItem calls
     * used here come from AbsAdapter.
     */
    public class BrandAdapter extends AbsAdapter<PosInventoryPlanInfoResponse.ResultBean.CountPlanDetailsBean> {

        private final LayoutInflater inflater;

        public BrandAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * The cast holds because onCreateViewHolder creates only BrandViewHolder instances. The
         * position is passed on so the header row can be styled apart from the rest.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((BrandViewHolder) holder).bind(getItem(position), position);
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BrandViewHolder(inflater.inflate(R.layout.pos_list_inventory_brand_item, parent, false));
        }

        public class BrandViewHolder extends RecyclerView.ViewHolder {

            public TextView codeText;
            public TextView nameText;

            public BrandViewHolder(View view) {
                super(view);
                codeText = (TextView) view.findViewById(
                        R.id.tv_sheetRow1);
                nameText = (TextView) view.findViewById(
                        R.id.tv_sheetRow2);
            }

            public void bind(PosInventoryPlanInfoResponse.ResultBean.CountPlanDetailsBean bean, int position) {
                codeText.setText(bean.getItemCode());
                nameText.setText(bean.getItemName());
                // Both branches set size and color because holders are recycled. A view first
                // bound as the 13sp header must be reset to 15sp and the other color when it is
                // reused for a detail row, and the reverse.
                if (position == 0) {
                    codeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    codeText.setTextColor(getResources().getColor(R.color.app_common_theme_text_color_3));
                    nameText.setTextColor(getResources().getColor(R.color.app_common_theme_text_color_3));
                } else {
                    codeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    codeText.setTextColor(getResources().getColor(R.color.app_common_theme_text_color_1));
                    nameText.setTextColor(getResources().getColor(R.color.app_common_theme_text_color_1));
                }
            }
        }
    }
}
