/*
 * Shows a live room's goods as a bottom-sheet list, one row per item with its index, cover,
 * prices, title, promotion text, a recommend toggle and an explain or buy button. Data comes in
 * through updateData, which swaps goodsList and hands it to the adapter. Row clicks do not change
 * any item here; they pass the new state to GoodsActionListener, and the rows only change when
 * updateData or refresh runs again. While the dialog is resumed, a one-second timer recomputes
 * each item's current activity and rebinds only the rows whose activity changed.
 */
package com.daldenia.app.live.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import price.PriceUtils;

import span.GradientSpan;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.quarinex.adapter.adapters.FastItemAdapter;
import com.quarinex.adapter.holder.ViewHolder;
import com.quarinex.common.dialog.BaseBottomSheetDialog;
import com.quarinex.component.util.ScreenUtils;
import com.quarinex.component.view.IconSpan;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.component.live.R;

import config.AppConfig;

import app.log.Logger;

import app.ui.DisplayUtils;

import zj.PriceFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ObjectUtils;

public class LiveRoomGoodsDialog extends BaseBottomSheetDialog {

    /**
     * Puts the tag, two spaces, then the title, and gives only the tag's characters a GradientSpan
     * built from the two tag colour resources. For example, tag "新品" and title "X" give "新品  X"
     * with the span over 0..2. An empty tag gives the bare title with no span, and both empty give
     * an empty string.
     */
    @Deprecated
    private SpannableString buildTagSpan(String tag, String title) {
        String full = TextUtils.isEmpty(tag) ? title : tag + "  " + title;
        if (TextUtils.isEmpty(full)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(full);
        if (!TextUtils.isEmpty(tag)) {
            GradientSpan mBgSpan = new GradientSpan(
                    getResources().getColor(R.color.live_room_goods_tag_start_color),
                    getResources().getColor(R.color.live_room_goods_tag_end_color),
                    getResources().getColor(android.R.color.white),
                    DisplayUtils.dpToPx(20.0F),
                    0,
                    DisplayUtils.dpToPx(10.0F)
            );

            spannableString.setSpan(mBgSpan, 0, tag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Room state used by bindRecommendState, bindTitle and onExplainClick. When it is null, the
     * explain logic falls back to the same toggle behaviour as the B2b scene.
     */
    private LiveRoomGoodsNew liveRoom;
    /**
     * The list the adapter shows and the one the timer scans. updateData replaces it, and the
     * timer writes currentAct2 into its items.
     */
    private List<LiveRoomGoods> goodsList = new ArrayList<>();
    private FastItemAdapter<LiveRoomGoods> adapter;
    private RecyclerView recyclerView;

    /**
     * Callbacks that carry every user action out of the dialog. isAudience, getScene and
     * getActivitySubType are read at bind time to choose which controls appear and what they do.
     */
    public interface GoodsActionListener {

        /**
         * 切换讲解状态
         */
        void updateActiveList(List<Integer> goodsList);

        void onGoodsClicked(LiveRoomGoods goods);

        void cancel();

        void setRecommend(List<Integer> ids);

        boolean isAudience();

        String getScene();

        int getActivitySubType();
    }


    private TextView goodsNumView;
    private TextView emptyView;
    private GoodsActionListener listener;
    /**
     * Set in doOnSubscribe when the timer starts. It is disposed and cleared by stopTimer so that
     * each resume owns exactly one subscription.
     */
    private Disposable timerDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.live_dialog_goods_layout;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initView(View view) {
        View goodsListLayout = view.findViewById(R.id.goods_list_layout);
        ViewGroup.LayoutParams lp = goodsListLayout.getLayoutParams();
        // The Math.max makes the list at least 300dp tall and otherwise 70% of the screen. For
        // example, a 2000px screen gives 1400px, which beats 300dp at density 3 (900px).
        int maxHeight = (int) (ScreenUtils.getScreenHeight(view.getContext()) * 0.7f);
        int minHeight = ScreenUtils.dip2px(view.getContext(), 300.0F);
        lp.height = Math.max(maxHeight, minHeight);

        emptyView = view.findViewById(R.id.tv_goods_empty);

        recyclerView = view.findViewById(R.id.rv_product_list);
        goodsNumView = view.findViewById(R.id.tv_product_num);
        // goodsList is never null after construction or updateData, so this guard only covers the
        // zero case.
        goodsNumView.setText(String.format("%d", goodsList != null ? goodsList.size() : 0));
        ImageView closeBtn = view.findViewById(R.id.iv_close);
        recyclerView.setBackgroundResource(com.daldenia.component.live.R.drawable.live_dialog_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FastItemAdapter<LiveRoomGoods>(R.layout.live_dialog_goods_item, goodsList) {
            @Override
            public void bindItem(ViewHolder<LiveRoomGoods> holder, LiveRoomGoods item) {
                LiveRoomGoods.ObjExtend objExtend = item.getObj_extend();

                // isTop drives both the selected look of the index and the recommend badge and
                // label.
                boolean selected = item.isTop();

                ((TextView) holder.getView(R.id.tv_product_indexed)).setText(String.valueOf(getItemCount() - indexOfItem(item)));
                ((TextView) holder.getView(R.id.tv_product_indexed)).setSelected(selected);
                bindRecommendState(holder, item, selected);

                List<LiveRoomGoods.CoverImage> list;
                String url = null;
                // Only the first cover image is used. With no cover the url stays null, and Glide
                // shows the default icon set as placeholder and error.
                if (objExtend != null && objExtend.getCover_img() != null && objExtend.getCover_img().size() > 0) {
                    list = objExtend.getCover_img();
                    url = list.get(0).getUrl();
                }

                Glide.with(LiveRoomGoodsDialog.this.getContext()).load(url).placeholder(com.daldenia.component.live.R.drawable.ls_default_icon).error(com.daldenia.component.live.R.drawable.ls_default_icon).into((ImageView) holder.getView(R.id.iv_product_icon));
                // bindPrices and bindTitle each write several views of the row, so they must run
                // on every bind because rows are recycled.
                bindPrices(holder, item, objExtend);
                bindTitle(holder, item);

                TextView tvPromotion = (TextView) holder.getView(R.id.tv_promotion);
                if (objExtend != null && !TextUtils.isEmpty(objExtend.getText())) {
                    tvPromotion.setVisibility(View.VISIBLE);
                    tvPromotion.setText(objExtend.getText());
                } else {
                    tvPromotion.setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(adapter);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog dismisses itself first, then tells the listener the user cancelled.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        if (emptyView != null) {
            emptyView.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hides both the badge and the toggle for the B2b scene and for audiences. Otherwise the badge
     * follows selected, and the toggle shows when the room displays its bag (bag_display 1) or the
     * item is active. That only applies in the Thb app with activity subtype 1 or in the Tlr or
     * Lker apps; any other app forces the toggle hidden.
     */
    private void bindRecommendState(ViewHolder<LiveRoomGoods> holder, LiveRoomGoods item, boolean selected) {
        TextView tvProductRecommend = (TextView) holder.getView(R.id.tv_product_recommend);
        TextView tvChangeRecommend = (TextView) holder.getView(R.id.tv_change_recommend);

        if (listener != null &&
                ("B2b".equals(listener.getScene()) ||
                        listener.isAudience())
        ) {
            tvProductRecommend.setVisibility(View.GONE);
            tvChangeRecommend.setVisibility(View.GONE);
        } else {
            tvProductRecommend.setVisibility(selected ? View.VISIBLE : View.GONE);

            boolean visible = (liveRoom != null && liveRoom.getActivity() != null && liveRoom.getActivity().getBag_display() == 1) || item.isActiveState();
            // The empty branches keep the visibility computed above; only the final else overrides
            // it.
            if (AppConfig.isThbApp() && listener != null && listener.getActivitySubType() == 1) {
            } else if (AppConfig.isTlrApp() || AppConfig.isLkerApp()) {
            } else {
                visible = false;
            }

            tvChangeRecommend.setVisibility(visible ? View.VISIBLE : View.GONE);

            if (selected) {
                tvChangeRecommend.setText("取消推荐");
                tvChangeRecommend.setTextColor(Color.parseColor("#FFFF9322"));
                tvChangeRecommend.setBackgroundResource(com.daldenia.component.live.R.drawable.shape_corner_20_groke_dark_yellow);
            } else {
                tvChangeRecommend.setText("设为推荐");
                tvChangeRecommend.setTextColor(Color.parseColor("#FF777777"));
                tvChangeRecommend.setBackgroundResource(com.daldenia.component.live.R.drawable.theme_border_gray_button_bg);
            }

            tvChangeRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        List<Integer> goodsIds = new ArrayList<>();
                        // Clicking a recommended item sends an empty list, which clears the
                        // recommendation. Clicking any other item sends just its id, so only one
                        // item is recommended at a time. The listener applies the change.
                        if (!selected) {
                            goodsIds.add(item.getGoods_id());
                        }
                        listener.setRecommend(goodsIds);
                    }
                }
            });
        }
    }

    /**
     * Fills the price and original-price views from three sources in turn, each later one
     * overriding the earlier: the goods price, then a sku price range, then the current activity's
     * prices.
     */
    private void bindPrices(ViewHolder<LiveRoomGoods> holder, LiveRoomGoods item, LiveRoomGoods.ObjExtend objExtend) {
        String price = item.getObj_price() + "";
        TextView tvPrice = (TextView) holder.getView(R.id.tv_product_price);
        // A value that is not all digits, such as "12.5" or "-1", or that is exactly "0", hides
        // the price.
        if (!TextUtils.isDigitsOnly(price) || TextUtils.equals(price, "0")) {
            tvPrice.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            // SpanUtils applies setFontSize to the preceding "¥" only, so the currency sign is
            // 12dp and the number keeps the view's own size.
            SpanUtils.with(tvPrice)
                    .append("¥")
                    .setFontSize(12, true)
                    .append(PriceUtils.formatPrice(price, true))
                    .create();
        }

        // In the Tlr app, goods of type 3, sub type 1 with sku_type 1 and a non-zero max show a
        // "min～max" range instead. This replaces the text and forces the view visible, even if the
        // check above hid it.
        if (AppConfig.isTlrApp() && item.getObj_type() == 3 && item.getObj_sub_type() == 1 && objExtend != null && objExtend.getSku_type() == 1 && item.getObj_extend().getReferPriceMax() != 0) {
            SpannableStringBuilder referPrice = new SpannableStringBuilder();
            referPrice.append(PriceFormatter.format(objExtend.getReferPrice()));
            referPrice.append("～");
            referPrice.append(PriceFormatter.format(objExtend.getReferPriceMax()));
            tvPrice.setText(referPrice);
            tvPrice.setVisibility(View.VISIBLE);
        }

        TextView tvOriginalPrice = (TextView) holder.getView(R.id.tv_product_origin_price);
        // A zero original price hides the view. Any other value is shown struck through with a 9dp
        // "¥".
        if (objExtend != null) {
            long originPrice = objExtend.getOriginal_price();
            if (originPrice == 0) {
                tvOriginalPrice.setVisibility(View.GONE);
            } else {
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.getPaint().setStrikeThruText(true);
                SpanUtils.with(tvOriginalPrice)
                        .append("¥")
                        .setFontSize(9, true)
                        .append(PriceUtils.formatPriceValue(originPrice, true))
                        .create();
            }
        } else {
            tvOriginalPrice.setVisibility(View.GONE);
        }

        // currentAct2 is written by the timer. When an activity is current, its floor and original
        // prices replace whatever was set above, including the range.
        LiveRoomGoods.ActListModel currentAct2 = item.getCurrentAct2();
        if (currentAct2 != null) {
            String floor_price = currentAct2.getFloor_price();
            String original_price = currentAct2.getOriginal_price();

            if (TextUtils.isEmpty(floor_price) || !TextUtils.isDigitsOnly(floor_price) || TextUtils.equals(floor_price, "0")) {
                tvPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setVisibility(View.VISIBLE);
                SpanUtils.with(tvPrice)
                        .append("¥")
                        .setFontSize(12, true)
                        .append(PriceUtils.formatPrice(floor_price, true))
                        .create();
            }

            // Unlike the goods original price, only emptiness hides this one; a "0" string is
            // still shown.
            if (TextUtils.isEmpty(original_price)) {
                tvOriginalPrice.setVisibility(View.GONE);
            } else {
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOriginalPrice.getPaint().setStrikeThruText(true);
                SpanUtils.with(tvOriginalPrice).append("¥").setFontSize(9, true).append(PriceUtils.formatPrice(original_price, true)).create();
            }
        }
    }

    /**
     * Audiences always get a plain name and a "立即购买" button. For others, the button is shown only
     * under the same app conditions as the recommend toggle, and is INVISIBLE otherwise so the row
     * keeps its layout space. Its label and style are then chosen from the scene, liveRoom and the
     * item's active state.
     */
    private void bindTitle(ViewHolder<LiveRoomGoods> holder, LiveRoomGoods item) {
        TextView tvName = (TextView) holder.getView(R.id.tv_product_name);
        TextView tvLive = (TextView) holder.getView(R.id.tv_change_state);

        String name = item.getObj_name();
        if (listener != null && listener.isAudience()) {
            tvName.setText(name);
            tvLive.setText("立即购买");
            tvLive.setBackgroundResource(com.daldenia.component.live.R.drawable.theme_border_button_bg);
            tvLive.setTextColor(getResources().getColor(com.daldenia.component.live.R.color.live_color_stop_explain));
        } else {
            boolean isB2B = false;
            if (AppConfig.isThbApp() && listener != null && listener.getActivitySubType() == 1) {
                isB2B = true;
            } else if (AppConfig.isTlrApp() || AppConfig.isLkerApp()) {
                isB2B = true;
            }
            // The button is made INVISIBLE rather than GONE, so its space in the row is kept.
            tvLive.setVisibility(isB2B ? View.VISIBLE : View.INVISIBLE);
            boolean active = item.isActiveState();

            String liveText;
            int bg;
            int textColor;
            if (listener != null && "B2b".equals(listener.getScene())) {
                tvName.setText(active ? buildLiveTitle(name) : name);
                bg = active ? com.daldenia.component.live.R.drawable.theme_border_button_bg : com.daldenia.component.live.R.drawable.theme_gradient_button_bg;
                textColor = active ? getResources().getColor(com.daldenia.component.live.R.color.live_color_stop_explain) : getResources().getColor(android.R.color.white);
                liveText = active ? "结束讲解" : "开始讲解";
            } else {
                // With a room, an inactive item offers "开始讲解" if the bag is displayed, otherwise
                // "上架并讲解". An active item that is in the room's active_list is being explained, so
                // the title gets the live prefix and the button offers to end. An active item
                // missing from active_list shows the done style with "重新讲解".
                if (liveRoom != null) {
                    if (!active) {
                        tvName.setText(name);
                        liveText = (liveRoom.getActivity() != null && liveRoom.getActivity().getBag_display() == 1) ? "开始讲解" : "上架并讲解";
                        bg = com.daldenia.component.live.R.drawable.theme_gradient_button_bg;
                        textColor = getResources().getColor(android.R.color.white);
                    } else {
                        if (liveRoom.getActive_list() != null && liveRoom.getActive_list().contains(item.getGoods_id())) {
                            tvName.setText(buildLiveTitle(name));
                            liveText = "结束讲解";
                            bg = com.daldenia.component.live.R.drawable.theme_border_button_bg;
                            textColor = getResources().getColor(com.daldenia.component.live.R.color.live_color_stop_explain);
                        } else {
                            tvName.setText(name);
                            liveText = "重新讲解";
                            bg = com.daldenia.component.live.R.drawable.live_round_bg_2;
                            textColor = getResources().getColor(com.daldenia.component.live.R.color.live_color_done_explain);
                        }
                    }
                } else {
                    tvName.setText(active ? buildLiveTitle(name) : name);
                    bg = active ? com.daldenia.component.live.R.drawable.theme_border_button_bg : com.daldenia.component.live.R.drawable.theme_gradient_button_bg;
                    textColor = active ? getResources().getColor(com.daldenia.component.live.R.color.live_color_stop_explain) : getResources().getColor(android.R.color.white);
                    liveText = active ? "结束讲解" : "开始讲解";
                }

            }

            tvLive.setText(liveText);
            tvLive.setBackgroundResource(bg);
            tvLive.setTextColor(textColor);
        }

        // Set for every branch, including audiences; onExplainClick decides what the click means.
        tvLive.setOnClickListener(v -> onExplainClick(item, v));
    }

    /**
     * Prefixes "0 讲解中 ". The "0" at index 0 is drawn as the play icon, and indices 1..6 (" 讲解中 ")
     * are coloured. Without a context it returns the plain title, with null turned into "".
     */
    private CharSequence buildLiveTitle(String title) {
        Context context = getContext();
        if (title == null) {
            title = "";
        }
        if (context != null) {
            IconSpan gradientSpan = new IconSpan(context, com.daldenia.component.live.R.drawable.live_icon_play);
            SpannableString s = new SpannableString("0 讲解中 " + title);
            s.setSpan(gradientSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFB335D")), 1, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return s;
        }
        return title;
    }


    /**
     * Audience clicks only report the goods. In the B2b scene or without a room, the click toggles
     * this item within the set of all active items: with active ids [3,7], clicking 7 sends [3]
     * and clicking 5 sends [3,7,5]. With a room, only one item is explained at a time. Clicking an
     * inactive item sends [id]; clicking an active item in active_list sends [] to stop; clicking
     * an active item outside active_list sends [id] to explain it again.
     */
    private void onExplainClick(LiveRoomGoods clickGoods, View v) {
        if (listener == null) {
            return;
        }
        if (listener.isAudience()) {
            if (clickGoods.getObj_extend() != null) {
                clickGoods.getObj_extend().getLink();
            }
            listener.onGoodsClicked(clickGoods);
        } else if ((listener != null && "B2b".equals(listener.getScene())) || liveRoom == null) {
            List<Integer> activeList = new ArrayList<>();
            for (LiveRoomGoods goods : goodsList) {
                if (goods.isActiveState()) {
                    activeList.add(goods.getGoods_id());
                }
            }
            if (clickGoods.isActiveState()) {
                // Uses an iterator so every entry matching the clicked id can be removed safely
                // during the loop.
                Iterator<Integer> iterator = activeList.iterator();
                while (iterator.hasNext()) {
                    Integer goodsId = iterator.next();
                    if (goodsId == clickGoods.getGoods_id()) {
                        iterator.remove();
                    }
                }
            } else {
                activeList.add(clickGoods.getGoods_id());
            }
            if (listener != null) {
                listener.updateActiveList(activeList);
            }
        } else if (!clickGoods.isActiveState()) {
            List<Integer> activeList = new ArrayList<>();
            activeList.add(clickGoods.getGoods_id());
            if (listener != null) {
                listener.updateActiveList(activeList);
            }
        } else {
            if (liveRoom.getActive_list() != null && liveRoom.getActive_list().contains(clickGoods.getGoods_id())) {
                List<Integer> activeList = new ArrayList<>();
                if (listener != null) {
                    listener.updateActiveList(activeList);
                }
            } else {
                List<Integer> activeList = new ArrayList<>();
                activeList.add(clickGoods.getGoods_id());
                if (listener != null) {
                    listener.updateActiveList(activeList);
                }
            }
        }

    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void bindData(Bundle savedInstanceState) {
    }

    /**
     * Stops the timer while the dialog is paused so no row refreshes run in the background.
     * onResume restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("onPause");
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("onResume");
        startTimer();
    }

    /**
     * interval emits right away and then every second. Because observeOn(main) comes before map,
     * the scan and the setCurrentAct2 writes run on the main thread, the same thread that binds
     * rows. subscribeOn does not move interval's own emissions.
     */
    private void startTimer() {
        Logger.debug("开始计时");
        Observable.interval(0, 1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                map(new Function<Long, List<Integer>>() {

                    @Override
                    public List<Integer> apply(@NonNull Long aLong) throws Exception {
                        List<Integer> result = new ArrayList<>();
                        for (int i = 0; i < goodsList.size(); i++) {
                            LiveRoomGoods goods = goodsList.get(i);

                            // Records the positions whose current activity changed according to
                            // ObjectUtils.isEqual. For example, if item 2's activity ends, the
                            // result is [2], and only row 2 is rebound so its prices switch back.
                            LiveRoomGoods.ActListModel old = goods.getCurrentAct2();
                            LiveRoomGoods.ActListModel newAct = goods.findCurrentAct();
                            goods.setCurrentAct2(newAct);

                            if (!ObjectUtils.isEqual(old, newAct)) {
                                result.add(i);
                            }
                        }
                        return result;
                    }

                }).
                subscribeOn(Schedulers.computation()).
                observeOn(AndroidSchedulers.mainThread()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        Logger.debug(Thread.currentThread().getName() + " doOnSubscribe");
                        // Captured at subscription time, before the first tick, so stopTimer can
                        // always dispose this run.
                        timerDisposable = disposable;
                    }
                }).doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        Logger.debug(Thread.currentThread().getName() + "doOnDispose");
                    }
                }).
                subscribe(new Consumer<List<Integer>>() {
                    @Override
                    public void accept(List<Integer> integers) throws Exception {
                        // Skips the row updates while isAlive returns false.
                        if (LiveRoomGoodsDialog.this.isAlive()) {
                            for (Integer pos : integers) {
                                Logger.debug(Thread.currentThread().getName() + String.format("刷新 %s", pos));
                                if (adapter != null) {
                                    adapter.notifyItemChanged(pos);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error("startTimer", throwable);
                    }
                });
    }

    private void stopTimer() {
        Logger.debug("结束计时");
        // Clearing the field after dispose lets the next startTimer store a new subscription
        // without any stale check.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }

    }


    /**
     * Rebinds every row, so labels, prices and visibility pick up changes to items, liveRoom or
     * listener that happened after the last bind.
     */
    public void refresh() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Rows read the listener when they bind. If it is set after rows are shown, they keep their
     * old mode until refresh or updateData runs.
     */
    public void setListener(GoodsActionListener listener) {
        this.listener = listener;
    }

    @SuppressLint("DefaultLocale")
    public void updateData(LiveRoomGoodsNew liveRoom, List<LiveRoomGoods> goods) {
        this.liveRoom = liveRoom;
        goodsList = goods;
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        if (adapter != null) {
            adapter.setNewList(goodsList);
        }
        if (goodsNumView != null) {
            goodsNumView.setText(String.format("%d", goodsList.size()));
        }
        if (emptyView != null) {
            emptyView.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
