/*
 * Adapts a list of TLRSeller records into a load-more RecyclerView, where each row's viewtype
 * picks one of two card layouts. For viewtype 0 the card gets a status badge, a wrapping tag list
 * that can be expanded and a shop-mall button; for any other viewtype it gets an order-state label
 * with an optional action button. Row clicks, mall and detail navigation go through the
 * InternalManager router, and both cards offer a phone button behind a confirm dialog. Place-order
 * and reorder taps are passed to an optional OnSellerActionListener. Expand state is kept on the
 * TLRSeller objects, so it survives view recycling.
 */
package com.daldenia.app.home.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;

import app.util.FormatUtils;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.util.ScreenUtils;
import com.daldenia.app.home.R;
import com.daldenia.app.home.model.TLRSeller;
import com.daldenia.component.util.image.ImageLoader2;

import callback.ConfirmCallback;

import java.util.ArrayList;

/**
 * Data rows are read from getData(), so every position handed to the data callbacks indexes that
 * list directly.
 */
public class TLRHomeAdapter extends KWRecyclerLoadMoreAdapter<TLRSeller> {

    /**
     * These two constants link getDataItemViewType to onCreateDataViewHolder; the binder does not
     * read them and checks getViewtype() again instead.
     */
    private static final int VIEW_TYPE_SELLER = 1;//店铺
    private static final int VIEW_TYPE_NO_SELLER = 2;//非店铺


    /**
     * May be null when the one-argument constructor is used; both click forwarders check for null
     * first.
     */
    private OnSellerActionListener listener;

    public TLRHomeAdapter(Context context) {
        super(context);
    }

    /**
     * Delegates to the one-argument constructor so the base adapter's context setup runs before
     * the listener is stored.
     */
    public TLRHomeAdapter(Context context, OnSellerActionListener listener) {
        this(context);
        this.listener = listener;
    }

    /**
     * 通用标签的viewHolder
     */
    public class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public TagViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
        }
    }

    /**
     * Inner adapter for the chip list inside a viewtype-0 card; it holds the list it is given and
     * does not copy it.
     */
    public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;
        private ArrayList<String> tags;

        public TagAdapter(Context context, ArrayList<String> tags) {
            inflater = LayoutInflater.from(context);
            this.tags = tags;
        }

        @Override
        public int getItemCount() {
            // A null list shows as zero chips instead of throwing.
            if (tags == null) {
                return 0;
            }
            return tags.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast is sound because onCreateViewHolder below only ever creates TagViewHolder.
            TagViewHolder tagViewHolder = (TagViewHolder) holder;
            tagViewHolder.nameView.setText(tags.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TagViewHolder holder = new TagViewHolder(inflater.inflate(R.layout.tag_item, null));
            return holder;
        }
    }

    @Override
    public int getDataItemViewType(int position) {
        // Viewtype 0 maps to VIEW_TYPE_SELLER and every other value, including negatives, maps to
        // VIEW_TYPE_NO_SELLER.
        TLRSeller model = getData().get(position);
        if (model.getViewtype() == 0) {
            return VIEW_TYPE_SELLER;
        } else {
            return VIEW_TYPE_NO_SELLER;
        }
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base class binds first; this adapter only fills holders that are RecyclerViewHolder,
        // which onCreateDataViewHolder always returns.
        super.onBindDataViewHolder(holder, position);
        if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
            final TLRSeller seller = getData().get(position);
            // The same viewtype test as getDataItemViewType, so each holder is bound with the
            // method that matches its inflated layout.
            if (seller.getViewtype() == 0) {
                bindTagItem(viewHolder, position, seller);

            } else {
                bindOrderItem(viewHolder, position, seller);
            }

            // The whole row opens the seller's detail page; child views with their own click
            // listeners take their taps first.
            viewHolder.getRootView().setOnClickListener(v -> openDetail(seller, v));
        }
    }


    /**
     * Binds the non-shop card. Each iconType branch sets visibility, drawables and listeners
     * explicitly, so a recycled view keeps nothing from the seller it showed before.
     */
    @SuppressLint("SetTextI18n")
    private void bindOrderItem(RecyclerViewHolder viewHolder, int position, TLRSeller seller) {

        ImageLoader2.display(seller.businessPic, (ImageView) viewHolder.getView(R.id.iv_seller_shop), null);

        ((TextView) viewHolder.getView(R.id.tv_seller_name_detail)).setText(seller.platformId + seller.fullName);

        // Here the distance is shown as received; bindTagItem passes it through
        // FormatUtils.formatDistance first.
        if (!TextUtils.isEmpty(seller.getDistance())) {
            TextView distance = (TextView) viewHolder.getView(R.id.tv_seller_distance);
            distance.setText(seller.distance);
            distance.setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.tv_seller_distance).setVisibility(View.GONE);
        }
        ((TextView) viewHolder.getView(R.id.tv_seller_address)).setText(seller.address);
        ((TextView) viewHolder.getView(R.id.tv_seller_short_name)).setText(seller.shortName);
        // Calls go through the static startCall helper, which ends in showCallDialog on this
        // adapter.
        viewHolder.getView(R.id.tv_seller_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCall(TLRHomeAdapter.this, seller.mobile);
            }
        });

        TextView stateView = (TextView) viewHolder.getView(R.id.tv_seller_order_state);
        TextView tv_seller_order_state_operate = (TextView) viewHolder.getView(R.id.tv_seller_order_state_operate);

        // The text always comes from iconMsg; iconType only chooses the icon and whether the
        // action button appears.
        stateView.setText(seller.iconMsg);

        //0-代客下单，1-代客付款，2-开通审核，3-开通中
        if ("0".equals(seller.iconType)) {
            tv_seller_order_state_operate.setVisibility(View.VISIBLE);
            Drawable stateIcon = ContextCompat.getDrawable(mContext, R.drawable.icon_seller_init);
            // setCompoundDrawables draws nothing for a drawable whose bounds are empty, so the
            // bounds are set to its minimum size first.
            stateIcon.setBounds(0, 0, stateIcon.getMinimumWidth(), stateIcon.getMinimumHeight());
            stateView.setCompoundDrawables(stateIcon, null, null, null);

            tv_seller_order_state_operate.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
            tv_seller_order_state_operate.setText("代客下单");
            tv_seller_order_state_operate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_seller_operate_init_bg));

            // Type 0 shows a white "代客下单" button that reports onPlaceOrder to the listener.
            tv_seller_order_state_operate.setOnClickListener((v) -> onPlaceOrderClick(seller, v));
        } else if ("1".equals(seller.iconType)) {
            tv_seller_order_state_operate.setVisibility(View.VISIBLE);
            Drawable stateIcon = ContextCompat.getDrawable(mContext, R.drawable.icon_seller_to_paid);
            stateIcon.setBounds(0, 0, stateIcon.getMinimumWidth(), stateIcon.getMinimumHeight());
            stateView.setCompoundDrawables(stateIcon, null, null, null);

            tv_seller_order_state_operate.setTextColor(ContextCompat.getColor(mContext, R.color._4293FE));
            tv_seller_order_state_operate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_seller_operate_pay_bg));
            tv_seller_order_state_operate.setText("重新下单");
            // Type 1 uses the pay-style button, labelled "重新下单", which reports onReorder.
            tv_seller_order_state_operate.setOnClickListener((v) -> onReorderClick(seller, v));
        } else if ("2".equals(seller.iconType)) {
            // Types 2 and 3 show only an icon. The button is hidden, so a listener left from an
            // earlier binding cannot be tapped.
            tv_seller_order_state_operate.setVisibility(View.GONE);
            Drawable stateIcon = ContextCompat.getDrawable(mContext, R.drawable.icon_seller_audit);
            stateIcon.setBounds(0, 0, stateIcon.getMinimumWidth(), stateIcon.getMinimumHeight());
            stateView.setCompoundDrawables(stateIcon, null, null, null);
        } else if ("3".equals(seller.iconType)) {
            tv_seller_order_state_operate.setVisibility(View.GONE);
            Drawable stateIcon = ContextCompat.getDrawable(mContext, R.drawable.icon_seller_opening);
            stateIcon.setBounds(0, 0, stateIcon.getMinimumWidth(), stateIcon.getMinimumHeight());
            stateView.setCompoundDrawables(stateIcon, null, null, null);
        } else {
            // An unknown or null iconType clears the icon and hides the button.
            stateView.setCompoundDrawables(null, null, null, null);
            tv_seller_order_state_operate.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定标签样式的item
     */
    @SuppressLint("SetTextI18n")
    private void bindTagItem(RecyclerViewHolder viewHolder, int position, final TLRSeller seller) {
        // Binds the shop card. iconType codes 0 to 3 mean different things here than in
        // bindOrderItem and pick a badge image.
        ImageLoader2.display(seller.businessPic, (ImageView) viewHolder.getView(R.id.iv_seller_shop), null);

        ((TextView) viewHolder.getView(R.id.tv_seller_name_detail)).setText(seller.platformId + seller.fullName);

        if (!TextUtils.isEmpty(seller.getDistance())) {
            TextView distance = (TextView) viewHolder.getView(R.id.tv_seller_distance);
            distance.setText(FormatUtils.formatDistance(seller.distance));
            distance.setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.tv_seller_distance).setVisibility(View.GONE);
        }
        ((TextView) viewHolder.getView(R.id.tv_seller_address)).setText(seller.address);
        ((TextView) viewHolder.getView(R.id.tv_seller_short_name)).setText(seller.shortName);

        ImageView tag = (ImageView) viewHolder.getView(R.id.iv_seller_tag);
        if (TextUtils.equals("0", seller.getIconType())) {//待授权
            tag.setImageResource(R.drawable.icon_daishouquan);
            tag.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("1", seller.getIconType())) {//1-开通中
            tag.setImageResource(R.drawable.icon_kaitongzhong);
            tag.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("2", seller.getIconType())) {//2-v0基础版
            tag.setImageResource(R.drawable.icon_v0jichuban);
            tag.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("3", seller.getIconType())) {//3-v1专业版
            tag.setImageResource(R.drawable.icon_v1zhuanyeban);
            tag.setVisibility(View.VISIBLE);
        } else {
            tag.setVisibility(View.GONE);
        }


        RecyclerView rv = (RecyclerView) viewHolder.getView(R.id.seller_recycler_view);
        ImageView toggle = (ImageView) viewHolder.getView(R.id.iv_seller_toggle);
        // A fresh list on each bind: the seller's tags plus the delivery service type as one more
        // chip, so the seller's own tag list is not changed.
        ArrayList<String> list = new ArrayList<>();
        if (seller.getTagList() != null) {
            list.addAll(seller.getTagList());
        }

        //配送服务
        if (!TextUtils.isEmpty(seller.getOrderServiceType())) {
            list.add(seller.getOrderServiceType());
        }
        // With nothing to show, both the chip list and its toggle are hidden. For example, a null
        // tag list and an empty service type give this case.
        if (list.isEmpty()) {
            rv.setVisibility(View.GONE);
            toggle.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
            toggle.setVisibility(View.VISIBLE);
            // A wrapping row flexbox lays the chips out left to right and moves them onto new
            // lines as needed.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
            manager.setFlexWrap(FlexWrap.WRAP); //设置是否换行
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setAlignItems(AlignItems.STRETCH);
            rv.setLayoutManager(manager);
            rv.setAdapter(new TagAdapter(mContext, list));
            // The captured position is the bind-time position; toggleExpand re-binds that row.
            toggle.setOnClickListener(v -> toggleExpand(seller, position, v));
            // Open gives rotation 0 and closed gives 180, so the arrow flips each time isOpen
            // changes.
            if (seller.isOpen()) {
                toggle.setRotation(0f);
            } else {
                toggle.setRotation(180f);
            }
            // Height follows the same isOpen flag as the arrow, so both stay in step after each
            // re-bind.
            setTagListHeight(seller.isOpen(), rv);
        }

        // This button goes to the mall search page for the seller's platformId, not to the detail
        // page.
        viewHolder.getView(R.id.tv_seller_order_operate).setOnClickListener((v) -> openShopMall(seller, v));

        viewHolder.getView(R.id.tv_seller_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCall(TLRHomeAdapter.this, seller.mobile);
            }
        });

    }

    /**
     * Static entry point used by the anonymous phone click listeners; it only forwards to the
     * instance dialog.
     */
    public static void startCall(TLRHomeAdapter tlrHomeAdapter, String mobile) {
        tlrHomeAdapter.showCallDialog(mobile);
    }

    private void showCallDialog(String mobile) {
        Context context = mContext;
        // An empty or null number shows a toast and no dialog.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(mContext, "该店铺电话号码为空");
            return;
        }
        // The dialog needs a FragmentActivity's fragment manager; with any other context nothing
        // is shown.
        if (context instanceof FragmentActivity) {
            BaseConfirmDialog.newInstance(FormatUtils.formatPhone(mobile), true, true,
                    "取消", "呼叫", new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_DIAL);
                            // ACTION_DIAL with a tel: URI opens the dialer with the number filled
                            // in, without placing the call.
                            intent.setData(Uri.parse("tel:" + mobile));
                            getContext(TLRHomeAdapter.this).startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show(((FragmentActivity) context).getSupportFragmentManager(), null);
        }

    }

    /**
     * Gives the anonymous callback access to the adapter's context.
     */
    public static Context getContext(TLRHomeAdapter tlrHomeAdapter) {
        return tlrHomeAdapter.mContext;
    }

    private void onPlaceOrderClick(TLRSeller seller, View v) {
        if (listener != null) {
            listener.onPlaceOrder(seller);
        }
    }

    private void onReorderClick(TLRSeller seller, View v) {
        if (listener != null) {
            listener.onReorder(seller);
        }
    }

    /**
     * Flips the flag stored on the seller, then re-binds the row so the arrow and list height are
     * drawn again from the new value.
     */
    private void toggleExpand(TLRSeller seller, int position, View view) {
        seller.setOpen(!seller.isOpen());
        notifyItemChanged(position);
    }

    /**
     * The router may be absent; in that case the tap does nothing. The target address carries the
     * seller's platformId as the platformNum query parameter.
     */
    private void openShopMall(TLRSeller seller, View v) {
        if (InternalManager.getInstance() != null && InternalManager.getInstance().getRouter() != null) {
            String url = "https://mall.example/b/tlr/mall/search?naviType=3&hideTitle=1&statusBarColor=1&platformNum=" + seller.platformId;
            InternalManager.getInstance().getRouter().kwOpenRouter(mContext, url);
        }
    }

    /**
     * Opens seller.detailUrl as given, under the same router null checks as openShopMall.
     */
    private void openDetail(TLRSeller seller, View v) {
        if (InternalManager.getInstance() != null && InternalManager.getInstance().getRouter() != null) {
            InternalManager.getInstance().getRouter().kwOpenRouter(mContext, seller.detailUrl);
        }
    }


    /**
     * Writes the height into the RecyclerView's current layout params object: 28dp when isexpand
     * is true, otherwise wrap content.
     */
    private void setTagListHeight(boolean isexpand, RecyclerView tagList) {
        ViewGroup.LayoutParams layoutParams = tagList.getLayoutParams();
        if (isexpand) {
            layoutParams.height = ScreenUtils.dpToPx(mContext, 28.0F);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Viewtype-0 rows use home_seller_item and all others use home_no_seller_item; views are
        // inflated with the parent but not attached to it.
        if (viewType == VIEW_TYPE_SELLER) {
            return new RecyclerViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.home_seller_item, parent, false));
        } else {
            return new RecyclerViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.home_no_seller_item, parent, false));
        }

    }


    /**
     * Callbacks for the two action buttons in the non-shop card; each one receives the seller for
     * the row that was tapped.
     */
    public interface OnSellerActionListener {
        void onPlaceOrder(TLRSeller seller);

        void onReorder(TLRSeller seller);
    }
}
