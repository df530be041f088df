/*
 * Dialog that lists PageItemModel entries and turns the user's choice into a MarketSelection
 * posted on the event bus. Tapping an item stores it in selectedPageItem. If the item needs a
 * parameter and has link params, the item's code_url route opens and the dialog stays up;
 * otherwise a selection is posted at once and the dialog closes. While the dialog stays up, it
 * waits for one of three result events, writes the chosen id into the first link param, posts a
 * MarketSelection carrying an LSChooseMarketItemEvent, and dismisses. menuList must be set,
 * through newInstance or setMenuList, before onCreateView, which hands it to the adapter.
 */
package com.quarinex.decoration.live.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarinex.common.event.LSChooseMarketItemEvent;
import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.decoration.R;
import com.quarinex.decoration.editer.model.PoolItem31203Model;
import com.quarinex.decoration.live.model.PageItemModel;
import com.daldenia.app.officialaccounts.view.MaxHeightRecyclerView;
import com.quarinex.router.Router;

import java.util.ArrayList;
import java.util.List;

import market.MarketSelection;

import product.SkuInfo;

public class PageTypeChooseDialog extends KidDialogFragment {

    private LinearLayoutManager layoutManager;
    private MaxHeightRecyclerView recyclerView;
    private MenuAdapter adapter;
    private List<PageItemModel> menuList;
    /**
     * Null until an item is tapped. The three result handlers ignore events while it is null.
     */
    private PageItemModel selectedPageItem;

    /**
     * The list goes straight into a field rather than into fragment arguments.
     */
    public static PageTypeChooseDialog newInstance(List<PageItemModel> menuList) {
        PageTypeChooseDialog fragment = new PageTypeChooseDialog();
        fragment.setMenuList(menuList);
        return fragment;
    }

    /**
     * dismissAllowingStateLoss closes the dialog even after state has been saved, without
     * throwing.
     */
    private void onCloseClick(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * Sizes the window to 84% of the screen width, with height wrapping the content, centred. For
     * example, 1080 px gives (int) 907.2 = 907 px. It does nothing when the dialog or its window
     * is not there yet.
     */
    public void adjustDialogWindow() {
        if (getDialog() == null) {
            return;
        }

        Dialog dialog1 = getDialog();
        if (dialog1.getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();

        layoutParams.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.84);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(layoutParams.width, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    public List<PageItemModel> getMenuList() {
        return menuList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration lasts until onDestroy, so results posted while the routed page is in front
        // still reach this dialog.
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        setStyle(STYLE_NO_FRAME, R.style.DialogNoFrame);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.live_page_type_menu_dialog, container, false);
        recyclerView = v.findViewById(R.id.recycler_view);
        ImageView iv_close = v.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this::onCloseClick);
        // Caps the list at 45% of the screen height; for example, 2000 px gives 900 px, and longer
        // lists scroll.
        recyclerView.setmMaxHeight((int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.45));
        setAdapter(menuList);
        setCancelable(true);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window exists once the dialog is shown, so its size is applied here rather than in
        // onCreateView.
        adjustDialogWindow();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Uses recyclerView, so it works only after onCreateView has found it. Each call creates a new
     * layout manager and adapter.
     */
    public void setAdapter(List<PageItemModel> menuList) {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MenuAdapter(getContext());
        adapter.setData(menuList);
        recyclerView.setAdapter(adapter);
    }

    public void setMenuList(List<PageItemModel> menuList) {
        this.menuList = menuList;
    }

    /**
     * Handles a picked market item. Only the first link param receives obj_token; the incoming
     * event is passed on unchanged inside the selection.
     */
    public void onEventMainThread(LSChooseMarketItemEvent ev) {
        if (selectedPageItem == null) {
            return;
        }

        if (selectedPageItem.getLink_params() != null && !selectedPageItem.getLink_params().isEmpty()) {
            selectedPageItem.getLink_params().get(0).setKey_value(ev.getObj_token());
        }

        MarketSelection selection = new MarketSelection();
        selection.setPageItemModel(selectedPageItem);
        selection.setChooseMarketItemEvent(ev);
        EventBusHelper.post(selection);
        dismissAllowingStateLoss();
    }

    /**
     * Handles a picked pool. It builds an event holding the pool id as token, the pool name and
     * one cover image URL; type, id and price stay unset.
     */
    public void onEventMainThread(PoolItem31203Model poolItem31203Model) {
        if (selectedPageItem == null) {
            return;
        }

        if (selectedPageItem.getLink_params() != null && !selectedPageItem.getLink_params().isEmpty()) {
            selectedPageItem.getLink_params().get(0).setKey_value(poolItem31203Model.getPoolid());
        }

        MarketSelection selection = new MarketSelection();
        selection.setPageItemModel(selectedPageItem);
        LSChooseMarketItemEvent ev = new LSChooseMarketItemEvent();
        ev.setObj_token(poolItem31203Model.getPoolid());
        ev.setObj_name(poolItem31203Model.getPoolname());
        LSChooseMarketItemEvent.ObjExtendBean objExtendBean = new LSChooseMarketItemEvent.ObjExtendBean();
        List<LSChooseMarketItemEvent.ObjExtendBean.CoverImgBeanX> x = new ArrayList<>();
        LSChooseMarketItemEvent.ObjExtendBean.CoverImgBeanX z = new LSChooseMarketItemEvent.ObjExtendBean.CoverImgBeanX();
        z.setUrl(poolItem31203Model.getImage());
        x.add(z);
        objExtendBean.setCover_img(x);
        ev.setObj_extend(objExtendBean);
        selection.setChooseMarketItemEvent(ev);
        EventBusHelper.post(selection);
        dismissAllowingStateLoss();
    }

    /**
     * Handles a picked SKU. It fills type 2 and sub-type 1 along with id, name, price and one
     * cover image. skuReferPrice must be a whole-number string, because Long.parseLong throws
     * NumberFormatException otherwise.
     */
    public void onEventMainThread(SkuInfo skuInfo) {
        if (selectedPageItem == null) {
            return;
        }

        if (selectedPageItem.getLink_params() != null && !selectedPageItem.getLink_params().isEmpty()) {
            selectedPageItem.getLink_params().get(0).setKey_value(skuInfo.getInfo().getSkuId());
        }

        LSChooseMarketItemEvent ev = new LSChooseMarketItemEvent();
        ev.setObj_type(2);
        ev.setObj_sub_type(1);
        ev.setObj_id(skuInfo.getInfo().getSkuId());
        ev.setObj_name(skuInfo.getInfo().getSkuName());
        ev.setObj_price(Long.parseLong(skuInfo.getInfo().getSkuReferPrice()));
        LSChooseMarketItemEvent.ObjExtendBean objExtendBean = new LSChooseMarketItemEvent.ObjExtendBean();
        List<LSChooseMarketItemEvent.ObjExtendBean.CoverImgBeanX> x = new ArrayList<>();
        LSChooseMarketItemEvent.ObjExtendBean.CoverImgBeanX z = new LSChooseMarketItemEvent.ObjExtendBean.CoverImgBeanX();
        z.setUrl(skuInfo.getInfo().getSkuPicUrl());
        x.add(z);
        objExtendBean.setCover_img(x);
        ev.setObj_extend(objExtendBean);

        MarketSelection selection = new MarketSelection();
        selection.setPageItemModel(selectedPageItem);
        selection.setChooseMarketItemEvent(ev);
        EventBusHelper.post(selection);
        dismissAllowingStateLoss();
    }

    /**
     * An inner class, so a click can write the dialog's selectedPageItem and dismiss the dialog.
     */
    public class MenuItemHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public ImageView iconView;
        public View itemView;
        private PageItemModel pageItem;

        public MenuItemHolder(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.tv_text);
            this.iconView = itemView.findViewById(R.id.iv_page_type_icon);
            itemView.setOnClickListener(this::onItemClick);
        }

        /**
         * bind has set pageItem before any click can reach here. The item is stored first, so the
         * result handlers know which item a routed page answers for.
         */
        private void onItemClick(View view) {
            PageTypeChooseDialog.this.selectedPageItem = pageItem;

            // need_param with null or empty link params takes the direct path below: there is
            // nothing to fill, so the selection is posted at once.
            if (pageItem.isNeed_param() && pageItem.getLink_params() != null && !pageItem.getLink_params().isEmpty()) {
                // The dialog stays open and registered; the routed page's result arrives through
                // one of the onEventMainThread handlers.
                Router.getInstance().build(pageItem.getCode_url()).navigation(getActivity());
                return;
            }

            MarketSelection selection = new MarketSelection();
            selection.setPageItemModel(selectedPageItem);
            EventBusHelper.post(selection);
            dismissAllowingStateLoss();
        }

        public void bind(PageItemModel item, int position, int count) {
            this.pageItem = item;
            textView.setText(item.getName());
            Glide.with(getContext())
                    .load(item.getIcon())
                    .placeholder(R.drawable.ls_empty_menu)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(iconView);
        }
    }


    public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final int viewType = 1;
        private LayoutInflater mInflater;
        public List<PageItemModel> items;

        public MenuAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (items.get(position) instanceof PageItemModel) {
                return viewType;
            }
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == viewType) {
                ((MenuItemHolder) holder).bind(items.get(position), position, items.size());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == this.viewType) {
                // Inflated with parent for layout params but not attached, because RecyclerView
                // attaches holder views itself.
                View V = mInflater.inflate(R.layout.live_page_type_item, parent, false);
                return new MenuItemHolder(V);
            }
            return null;
        }

        /**
         * Replaces the list reference and redraws every row.
         */
        public void setData(List<PageItemModel> items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }
}
