/*
 * Shows the currently chosen goods in a bottom sheet, with a live count and an optional delete
 * button on each row. The Builder puts the title and delete flag into the fragment arguments.
 * parseArguments reads them back and looks up a ChooseGoodsProvider; initView and bindData then
 * dereference that provider with no null check, so they rely on it having been found. initView
 * copies the provider's list into ChooseGoodsAdapter and hooks an observer that rewrites the count
 * label on each full refresh. A delete tap tells the provider, drops the row locally, posts
 * OnRemoveSelectedGoodsEvent and refreshes the whole list.
 */
package com.daldenia.component.productpool.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.common.dialog.BaseBottomSheetDialog;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.component.eventbus.EventBusHelper;
import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.eventbus.OnRemoveSelectedGoodsEvent;
import com.daldenia.component.productpool.model.B2bProductInfo;
import com.daldenia.component.productpool.model.MKTListModel;
import com.daldenia.component.productpool.model.PTProductResponse;
import com.daldenia.component.productpool.model.ProductInfo;
import com.daldenia.component.productpool.model.SPProductInfo;
import com.daldenia.component.productpool.model.SalableMarketingListItem;
import com.daldenia.component.productpool.model.TopicProductInfo;
import com.daldenia.component.productpool.ui.adapter.AllPTProductViewHolder;
import com.daldenia.component.productpool.ui.adapter.B2bFXProductViewHolder;
import com.daldenia.component.productpool.ui.adapter.BDProductViewHolder;
import com.daldenia.component.productpool.ui.adapter.MKTProductViewHolder;
import com.daldenia.component.productpool.ui.adapter.PTNewProductViewHolder;
import com.daldenia.component.productpool.ui.adapter.PTProductViewHolder;
import com.daldenia.component.productpool.ui.adapter.SPProductViewHolder;
import com.daldenia.component.productpool.ui.adapter.ServiceProductViewHolder;
import com.daldenia.component.productpool.ui.adapter.TopicProductViewHolder;

import host.PTNewProductHost;
import app.ui.viewtype.ViewTyped;

import java.util.ArrayList;
import java.util.List;

public class ProductPoolCurrentChooseGoodsDialog extends BaseBottomSheetDialog{

    /**
     * Source of the chosen goods and receiver of removals; assigned only when arguments exist, so
     * it stays null for a dialog created without them.
     */
    public ChooseGoodsProvider provider;

    public String title;
    /**
     * Holds the number of rows, written only by dataObserver.
     */
    public TextView chooseCountView;
    public ImageView closeView;
    public RecyclerView recyclerView;
    public ChooseGoodsAdapter adapter;
    /**
     * Registered in initView and unregistered in onDestroy.
     */
    public RecyclerView.AdapterDataObserver dataObserver;
    /**
     * 是否可删除
     */
    private boolean showDelete;

    /**
     * Collects the dialog settings in a Bundle; each build() creates a new dialog and hands it
     * this builder's arguments.
     */
    public static final class Builder {

        public Bundle arguments = new Bundle();

        public Builder setTitle( String title){
            arguments.putString("title", title);
            return this;
        }


        /**
         * If this is never called the key is absent and parseArguments falls back to true, so rows
         * are deletable by default.
         */
        public Builder setShowDelete(boolean showDelete) {
            arguments.putBoolean("show_delete", showDelete);
            return this;
        }

        public ProductPoolCurrentChooseGoodsDialog build(){
            ProductPoolCurrentChooseGoodsDialog dialog = new ProductPoolCurrentChooseGoodsDialog();
            dialog.setArguments(arguments);

            return dialog;
        }

    }

    @Override
    public void parseArguments(Bundle bundle) {
        // Reads getArguments() instead of the bundle parameter; without arguments provider and
        // title stay null and showDelete stays false.
        Bundle arguments = getArguments();
        if( arguments != null ){
            provider = KidDialogFragment.findListener(this, ChooseGoodsProvider.class);
            title = arguments.getString("title");
            showDelete = arguments.getBoolean("show_delete", true);
        }

    }

    @Override
    public void bindData(Bundle bundle) {
        // Asks the provider to reload; the rows shown come from the copy taken in initView, not
        // from this call's result.
        provider.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.productpool_current_choose_goods_layout;
    }

    @Override
    public void initView(View view) {
        chooseCountView = view.findViewById(R.id.tv_choose_goods_count);
        closeView = view.findViewById(R.id.close);
        recyclerView = view.findViewById(R.id.recycler_view);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Fixes the list height to 45% of the screen height, for example 2000 px gives 900 px,
        // whatever the row count. It edits the existing LayoutParams before the adapter is set, so
        // the first layout uses it.
        layoutParams.height = (int)(dm.heightPixels * 0.45f);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows closing even after the host's state has been saved.
                dismissAllowingStateLoss();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChooseGoodsAdapter(getContext());
        // Only onChanged is overridden, so the label follows notifyDataSetChanged calls but not
        // item-range notifications. With 3 rows it shows "3", and with 0 rows it shows an empty
        // string rather than "0".
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if( adapter.getItemCount() <= 0 ){
                    chooseCountView.setText("");
                }else{
                    chooseCountView.setText(String.format("%s", adapter.getItemCount()));
                }
            }
        };
        adapter.registerAdapterDataObserver(dataObserver);
        // Copies into a separate list so that removing a row from the adapter and removing it from
        // the provider stay two separate steps.
        List<Object> goodsList = new ArrayList<>();
        goodsList.addAll(provider.getCurrentChooseGoodsList());
        adapter.setData(goodsList);
        recyclerView.setAdapter(adapter);
        // The observer is registered before this call, so this first refresh already fills in the
        // count label.
        adapter.notifyDataSetChanged();

    }

    /**
     * Set in onAttach only when the context implements PTNewProductHost, otherwise it stays null.
     * It is cleared in onDetach, and createItemViewHolder hands it to every holder it builds.
     */
    public PTNewProductHost callback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PTNewProductHost) {
            callback = (PTNewProductHost) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is null if initView never ran, and then no observer was registered.
        if( adapter != null ){
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * Plain list of mixed product models: load-more and header rows are switched off, and each
     * row's type comes from the model itself.
     */
    public class ChooseGoodsAdapter extends KWRecyclerLoadMoreAdapter<Object> {

        public ChooseGoodsAdapter(Context context) {
            super(context);
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return false;
        }

        @Override
        public boolean isHeaderEnabled() {
            return false;
        }

        @Override
        public int getItemType(int position) {

            // Models that implement ViewTyped choose their own view type, and that type picks the
            // holder in createItemViewHolder; other items use the base adapter's type.
            if (getData().get(position) instanceof ViewTyped) {
                return ((ViewTyped) getData().get(position)).getViewType();
            }
            return super.getItemType(position);
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            // Each holder check casts the item at this position to the model that holder expects,
            // so an item's reported view type must match its model class or the cast fails. Both
            // PT holders take PTProductInfo, and both B2bFX and PTNew take B2bProductInfo.
            super.bindItem(holder, position);

            if (holder instanceof BDProductViewHolder) {

                ((BDProductViewHolder) holder).bind((ProductInfo) getData().get(position), position);

                bindDeleteAction(holder, position);
            }

            if (holder instanceof PTProductViewHolder) {

                ((PTProductViewHolder) holder).bind((PTProductResponse.PTProductInfo) getData().get(position), position);

                bindDeleteAction(holder, position);
            }

            if (holder instanceof AllPTProductViewHolder) {

                ((AllPTProductViewHolder) holder).bind((PTProductResponse.PTProductInfo) getData().get(position), position);

                bindDeleteAction(holder, position);
            }

            if (holder instanceof MKTProductViewHolder) {

                ((MKTProductViewHolder) holder).bind((MKTListModel.ListBean) getData().get(position), position);

                bindDeleteAction(holder, position);
            }

            if (holder instanceof ServiceProductViewHolder) {

                ((ServiceProductViewHolder) holder).bind((SalableMarketingListItem) getData().get(position), position);

                bindDeleteAction(holder, position);
            }

            if (holder instanceof B2bFXProductViewHolder) {

                ((B2bFXProductViewHolder) holder).bind((B2bProductInfo) getData().get(position), position);

                bindDeleteAction(holder, position);
            }

            if (holder instanceof TopicProductViewHolder) {

                ((TopicProductViewHolder) holder).bind((TopicProductInfo) getData().get(position), position);

                bindDeleteAction(holder, position);
            }

            if (holder instanceof PTNewProductViewHolder) {

                ((PTNewProductViewHolder) holder).bind((B2bProductInfo) getData().get(position), position);

                bindDeleteAction(holder, position);
            }
            if (holder instanceof SPProductViewHolder) {

                ((SPProductViewHolder) holder).bind((SPProductInfo) getData().get(position), position);

                bindDeleteAction(holder, position);
            }

        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

            // Each recognised view type value maps to one holder class and one inner layout. All
            // of them inflate the shared productpool_choose_goods_item frame, which carries the
            // tv_delete and line views that bindDeleteAction looks up. Some holders receive the
            // host through setCallback and others through setSelectionCallback.
            if( viewType == 131103 ){
                return new BDProductViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.productpool_choose_goods_item, parent, false),
                        R.layout.productpool_product_info_bd_layout)
                        .setCallback(callback)
                        .setAdapter(this);
            }else if( viewType == 131119 ){
                return new PTProductViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.productpool_choose_goods_item, parent, false),
                        R.layout.productpool_product_info_pt_layout)
                        .setSelectionCallback(callback)
                        .setAdapter(this);
            }else if( viewType == 131135 ){
                return new AllPTProductViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.productpool_choose_goods_item, parent, false),
                        R.layout.productpool_product_info_all_pt_layout)
                        .setCallback(callback)
                        .setAdapter(this);
            }else if( viewType == 131167 ){
                return new MKTProductViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.productpool_choose_goods_item, parent, false),
                        R.layout.productpool_product_info_mtk_layout)
                        .setCallback(callback)
                        .setAdapter(this);
            }else if( viewType == 131183 ){
                return new ServiceProductViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.productpool_choose_goods_item, parent, false),
                        R.layout.productpool_product_info_service_layout)
                        .setSelectionCallback(callback)
                        .setAdapter(this);
            }else if( viewType == 131151 ){
                return new B2bFXProductViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.productpool_choose_goods_item, parent, false),
                        R.layout.productpool_product_info_b2b_fx_layout)
                        .setCallback(callback)
                        .setAdapter(this);
            }else if( viewType == 131199 ){
                return new TopicProductViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.productpool_choose_goods_item, parent, false),
                        R.layout.productpool_product_info_topic_layout)
                        .setSelectionCallback(callback)
                        .setAdapter(this);
            }else if( viewType == 131215 ){
                return new PTNewProductViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.productpool_choose_goods_item, parent, false),
                        R.layout.productpool_product_info_pt_new_layout)
                        .setSelectionCallback(callback)
                        .setAdapter(this);
            }else if( viewType == 131231 ){
                return new SPProductViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.productpool_choose_goods_item, parent, false),
                        R.layout.productpool_product_info_sp_layout)
                        .setSelectionCallback(callback)
                        .setAdapter(this);
            }

            // Any unrecognised type is left to the base adapter.
            return super.createItemViewHolder(parent, viewType);
        }

        /**
         * 处理删除按钮和分隔线
         */
        public void bindDeleteAction(RecyclerView.ViewHolder holder, int position) {

            // Sets up the per-row delete button and divider after a holder has bound its model.
            if( holder == null || holder.itemView == null ){
                return;
            }

            TextView tvDelete = holder.itemView.findViewById(R.id.tv_delete);
            View line = holder.itemView.findViewById(R.id.line);
            // The click handler keeps the position from bind time. That stays correct only because
            // each removal ends with notifyDataSetChanged, which rebinds every visible row with
            // fresh positions.
            if( showDelete ){
                tvDelete.setVisibility(View.VISIBLE);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a provider the tap does nothing, so the local list never drifts
                        // from the provider's.
                        if( provider == null ){
                            return;
                        }
                        // The provider is told first, then the same object is removed locally.
                        // Because the adapter holds its own copy, get(position) still returns that
                        // object on the second call. For example, in rows A, B, C a tap on B at
                        // position 1 removes B from both lists, leaving A, C.
                        provider.remove(getData().get(position));
                        removeItem(getData().get(position));
                        // Lets other screens that listen through EventBusHelper learn that the
                        // selection shrank.
                        EventBusHelper.post(new OnRemoveSelectedGoodsEvent());
                        // Triggers dataObserver, so the count drops, for example from 3 to 2. It
                        // also rebinds the rows, so positions and divider visibility are
                        // recomputed.
                        notifyDataSetChanged();
                    }
                });
            }else{
                tvDelete.setVisibility(View.GONE);
            }
            // Hides the divider only on the last row; with 3 rows, position 2 has none, and after
            // a removal the rebind moves this to the new last row.
            line.setVisibility( position != getItemCount() - 1 ? View.VISIBLE : View.GONE );

        }
    }

    /**
     * Contract for the host found through KidDialogFragment.findListener: it supplies the current
     * selection, applies removals and reloads on request.
     */
    public interface ChooseGoodsProvider {

        /**
         * 获取当前已选的货品列表
         */
        List<Object> getCurrentChooseGoodsList();

        /**
         * 删除货品
         */
        void remove(Object object);


        /**
         * 触发重新加载数据
         */
        void loadData();
    }
}
