/*
 * Shows a bottom dialog that lists location entries and lets the user pick one. The builder stores
 * a list and the current entry in the arguments Bundle. initData reads them and looks up a
 * LocationListener, and bindData hands the whole list to the recycler view as a single loaded
 * result. Tapping a row makes it current and redraws the list, ticking rows whose location code
 * matches. Confirm reports the current entry only if it differs from the one passed in, close
 * reports null, and both buttons dismiss the dialog.
 */
package com.daldenia.app.pick.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.quarinex.common.dialog.BaseBottomDialog;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.component.util.ScreenUtils;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.model.PdaPickBillInfo;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import com.daldenia.component.ui.view.decoration.AppSpacesItemDecoration;

import app.ui.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class PdaPickGoodsLocationListDialog extends BaseBottomDialog {
    private BBSRecyclerView2 recyclerView;
    public LocationListener listener;
    public ArrayList<PdaPickBillInfo> infoList;
    /**
     * The entry currently ticked; row taps change it.
     */
    public PdaPickBillInfo currentInfo;
    /**
     * The entry the dialog was opened with. It is kept unchanged so confirm can tell whether a tap
     * happened.
     */
    public PdaPickBillInfo selectedInfo;

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Paging and requests are turned off, so the full list is delivered in one step as a
        // success followed by finish.
        recyclerView.getBbsExecuteListener().onSuccess(infoList);
        recyclerView.getBbsExecuteListener().onFinish();
    }

    @Override
    public int bindLayoutId() {
        return R.layout.pda_pick_goods_loscation_list_dialog;
    }

    @Override
    public void initData(@Nullable Bundle args, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // The listener is looked up only when arguments exist, so with no arguments it stays null
        // and the buttons just dismiss.
        listener = KidDialogFragment.findListener(this, LocationListener.class);
        Parcelable parcelable = arguments.getParcelable("info");
        if (parcelable != null) {
            // An "info" value of another type is ignored, which leaves both fields null and no row
            // ticked at first.
            if (parcelable instanceof PdaPickBillInfo) {
                currentInfo = (PdaPickBillInfo) parcelable;
                selectedInfo = currentInfo;
            }
        }
        // A missing list becomes an empty one, so bindData never passes null.
        infoList = arguments.getParcelableArrayList("list");
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.bbs_recyclerView);
        View confirm = view.findViewById(R.id.confirm);
        // Refresh and load-more are off and the request listener does nothing, because all data
        // comes from the arguments. Rows are separated by an 8.33 dp space and a 0.5 dp light grey
        // line.
        recyclerView.setBbsAdapter(new LocationAdapter(getContext())).setRefreshEnable(false).setLoadMoreEnable(false).setStartPage(1).addDecoration(new AppSpacesItemDecoration(0, DisplayUtils.dpToPx(8.33f))).setContentPadding(new Rect(0, ScreenUtils.dip2px(getContext(), 8f), 0, ScreenUtils.dip2px(getContext(), 8f))).addDecoration(new AppSpacesItemDecoration(0, DisplayUtils.dpToPx(0.5f), Color.parseColor("#fff6f6f6"))).setBbsRequestListener(new AbsBBSRecyclerView.OnRequestListener() {
            @Override
            public void onLoadPage(int page) {

            }

            @Override
            public void sendRequest(boolean isRefresh, int page) {

            }
        }).build();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The comparison is by reference, not by location code. If no row was tapped,
                    // currentInfo is still the original object and nothing is reported.
                    if (selectedInfo != currentInfo) {
                        listener.onLocationSelected(currentInfo);
                    }
                }
                dismiss();
            }
        });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Close reports null, meaning no location was chosen.
                    listener.onLocationSelected(null);
                }
                dismiss();
            }
        });
    }

    /**
     * An inner class, so row taps can read and change the dialog's currentInfo directly.
     */
    public class LocationAdapter extends KWRecyclerLoadMoreAdapter<PdaPickBillInfo> {

        public LocationAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return RecyclerViewHolder.createViewHolder(context, LayoutInflater.from(context).inflate(R.layout.pda_pick_bill_goods_location_item_layout, parent, false));
        }

        @Override
        public boolean isFooterEnabled() {
            return false;
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return false;
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindItemViewHolder(holder, position);
            if (holder instanceof RecyclerViewHolder) {
                RecyclerViewHolder rh = ((RecyclerViewHolder) holder);
                final PdaPickBillInfo billInfo = data.get(position);
                // A code of "A01" and a name of "Shelf" give "A01  Shelf"; a null or empty part
                // becomes an empty string.
                String title = (TextUtils.isEmpty(billInfo.getLocationCode()) ? "" : billInfo.getLocationCode()) + "  "+(TextUtils.isEmpty(billInfo.getLocationName()) ? "" : billInfo.getLocationName());
                ((TextView)rh.getView(R.id.tv_name)).setText(title);
                // Rows are ticked by matching location code, so several rows that share a code are
                // all ticked together.
                if (currentInfo != null && TextUtils.equals(billInfo.getLocationCode(), currentInfo.getLocationCode())) {
                    rh.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
                } else {
                    rh.getView(R.id.iv_selected).setVisibility(View.GONE);
                }

                rh.getView(R.id.cl_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only moves the tick and redraws the list; the listener hears
                        // nothing until confirm.
                        currentInfo = billInfo;
                        notifyDataSetChanged();
                    }
                });
            }
        }

    }

    public interface LocationListener {
        void onLocationSelected(PdaPickBillInfo info);
    }

    public static final class LocationDialogBuilder {

        public Bundle arguments = new Bundle();


        public LocationDialogBuilder() {
        }

        public PdaPickGoodsLocationListDialog build() {
            PdaPickGoodsLocationListDialog fragment = new PdaPickGoodsLocationListDialog();
            fragment.setArguments(arguments);
            return fragment;
        }

        /**
         * 列表数据
         */
        public LocationDialogBuilder setList(List<PdaPickBillInfo> list) {
            if (list != null) {
                // The list is copied into a new ArrayList because putParcelableArrayList takes an
                // ArrayList. A null list leaves the key unset, and initData then falls back to an
                // empty list.
                arguments.putParcelableArrayList("list", new ArrayList<>(list));
            }
            return this;
        }

        /**
         * 设置选中的数据源
         */
        public LocationDialogBuilder setInfo(PdaPickBillInfo info) {
            if (info != null) {
                arguments.putParcelable("info", info);
            }
            return this;
        }
    }
}
