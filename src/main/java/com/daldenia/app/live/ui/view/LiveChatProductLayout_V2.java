/*
 * Shows a single goods item, chosen by the first entry of a 1-based position list, with its cover,
 * name and price, and keeps that price current with a one-second timer while the view is attached.
 * setGoods stores goods and positions and binds at once. The timer, started in onAttachedToWindow
 * and disposed in onDetachedFromWindow, updates the chosen item's current activity and rebinds on
 * the main thread. setVisibility with anim posts a VisibilityAnimator, which scales the view and,
 * together with AnimationEndListener, sets the real visibility through the static setAnimating and
 * changeInnerVisibility hooks. While an animation runs, the animating flag stops a second
 * animation from starting.
 */
package com.daldenia.app.live.ui.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.quarinex.component.view.squareview.SquareImageView;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.component.live.R;

import config.AppConfig;

import zj.PriceFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.log.Logger;

import price.PriceUtils;

import util.CollectionUtils;
import util.ObjectUtils;

public class LiveChatProductLayout_V2 extends LinearLayout {

    public Context context;

    /**
     * Items are looked up by 1-based index; the list is read on the timer's computation thread as
     * well as on the main thread.
     */
    public List<LiveRoomGoods> goods;

    /**
     * Only the first element is used: a value n > 0 selects goods.get(n - 1), and 0, null or an
     * empty list hides the view.
     */
    public List<Integer> positions;

    private ImageView icon;
    private TextView nameView;
    private TextView priceView;

    /**
     * True from the moment an animation is posted until AnimationEndListener clears it; while it
     * is set, animated setVisibility calls are ignored.
     */
    private boolean animating;
    /**
     * Handle captured in doOnSubscribe so that stopTimer can cancel the interval.
     */
    private Disposable timerDisposable;

    public LiveChatProductLayout_V2(Context context) {
        this(context, null);
    }

    public LiveChatProductLayout_V2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatProductLayout_V2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Static so the package-level animation classes can reset the flag; it returns the value it
     * set.
     */
    public static boolean setAnimating(LiveChatProductLayout_V2 layout, boolean animating) {
        layout.animating = animating;
        return animating;
    }

    /**
     * Lets the animation classes change visibility through setInnerVisibility, which bypasses the
     * checks in setVisibility(int, boolean).
     */
    public static void changeInnerVisibility(LiveChatProductLayout_V2 layout, boolean visible) {
        layout.setInnerVisibility(visible);
    }

    private void initViews() {
        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.live_view_goods_item_2, this);

        icon = (SquareImageView) findViewById(R.id.iv_product_icon);
        nameView = (TextView) findViewById(R.id.tv_product_name);
        priceView = (TextView) findViewById(R.id.tv_product_price);
    }

    private void animateVisibility(final View view, final boolean visible) {
        animating = true;
        // A show waits 300ms before the scale-up starts; a hide starts on the next pass of the
        // message loop.
        postDelayed(new VisibilityAnimator(this, visible, view), visible ? 300 : 0);
    }

    /**
     * 开始计时
     */
    private void startTimer() {
        Logger.debug("开始计时");
        // Ticks start immediately and then come every second on the computation scheduler.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(@NonNull Long aLong) throws Exception {
                        // With no goods, the tick is not passed on, so the view is not rebound
                        // while the list is empty.
                        if (CollectionUtils.isEmpty(goods)) {
                            Logger.debug("商品为空无需刷新");
                            return false;
                        }
                        return true;
                    }
                })
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long l) throws Exception {
                        // Each tick reads positions again, so a later setGoods takes effect on the
                        // next tick.
                        return positions != null && positions.size() > 0 ? positions.get(0) : 0;
                    }
                })
                .filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(@NonNull Integer index) throws Exception {
                        // Index 0 means no item is chosen, so nothing further runs for this tick.
                        return index > 0;
                    }
                })
                .map(new Function<Integer, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull Integer integer) throws Exception {
                        // 刷新后有变化
                        LiveRoomGoods.ActListModel oldAct = goods.get(integer - 1).getCurrentAct1();
                        LiveRoomGoods.ActListModel current = goods.get(integer - 1).findCurrentAct();

                        goods.get(integer - 1).setCurrentAct1(current);
                        return !ObjectUtils.equals(oldAct, current);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        timerDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The flag only decides whether to log; the view is rebound on every tick
                        // that gets this far.
                        if (aBoolean) {
                            Logger.debug(Thread.currentThread().getName() + String.format("需要刷新 %s", aBoolean));
                        }
                        bindGoods(positions);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // After an error the interval ends, and only a new attach starts it again.
                        Logger.error("startTimer", throwable);
                    }
                });
    }

    private void stopTimer() {
        Logger.debug("结束计时");
        // A second call finds the field null and does nothing.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    private void setInnerVisibility(boolean visible) {
        // Calls the superclass directly, so no position or animating checks apply.
        super.setVisibility(visible ? VISIBLE : GONE);
    }

    public void bindGoods(List<Integer> tmpPos) {
        // Null or empty goods always hide the view, whatever the positions say.
        if (goods == null || goods.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        // Example: tmpPos [3] picks goods.get(2); [0] or an empty list hides the view.
        int index = tmpPos != null && tmpPos.size() > 0 ? tmpPos.get(0) : 0;

        if (index > 0) {
            setVisibility(VISIBLE);

            LiveRoomGoods product = goods.get(index - 1);

            String url = null;
            // Any missing level of the extend and cover chain leaves url null, and Glide then
            // shows the default icon.
            if (product.getObj_extend() != null && product.getObj_extend().getCover_img() != null && product.getObj_extend().getCover_img().size() > 0) {
                url = product.getObj_extend().getCover_img().get(0).getUrl();
            }
            Glide.with(getContext())
                    .load(url)
                    .placeholder(R.drawable.ls_default_icon)
                    .error(R.drawable.ls_default_icon)
                    .into(icon);

            nameView.setText(product.getObj_name());

            String price = "" + product.getObj_price();
            // A digits-only price other than "0" is formatted at 15dp; anything else, including
            // "0", is shown as raw text.
            if (TextUtils.isDigitsOnly(price) && !TextUtils.equals(price, "0")) {
                SpanUtils.with(priceView)
                        .setFontSize(15, true)
                        .append(PriceUtils.formatPriceText(price, true))
                        .create();
            } else {
                priceView.setText(price);
            }
            // When AppConfig.isTlrApp() is true and the type, sub-type and sku-type values match,
            // a nonzero referPriceMax replaces the price with a range from referPrice to
            // referPriceMax.
            if (AppConfig.isTlrApp() && product.getObj_type() == 3 && product.getObj_sub_type() == 1) {
                if (product.getObj_extend() != null && product.getObj_extend().getSku_type() == 1
                        && product.getObj_extend().getReferPriceMax() != 0) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(PriceFormatter.toPriceText(product.getObj_extend().getReferPrice(), 0));
                    builder.append("～");
                    builder.append(PriceFormatter.toPriceText(product.getObj_extend().getReferPriceMax(), 12));
                    priceView.setText(builder);
                }
            }

            // Runs last, so a current activity's floor price overrides both price texts above; a
            // floor price that is empty, zero or not all digits is set as plain text, which can
            // blank the price.
            LiveRoomGoods.ActListModel actListModel = product.findCurrentAct();
            if (actListModel != null) {
                //显示价格,取最新价格
                String floorPrice = actListModel.getFloor_price();
                if (!TextUtils.isEmpty(floorPrice) && TextUtils.isDigitsOnly(floorPrice) && !TextUtils.equals(floorPrice, "0")) {
                    SpanUtils.with(priceView)
                            .setFontSize(15, true)
                            .append(PriceUtils.formatPriceText(floorPrice, true))
                            .create();
                } else {
                    priceView.setText(floorPrice);
                }
            }


        } else {

            // Index 0 means no item is selected.
            setVisibility(GONE);

        }
    }

    @Override
    public void onAttachedToWindow() {
        Logger.debug("onAttachedToWindow");
        super.onAttachedToWindow();
        // Each attach starts a new interval, and onDetachedFromWindow disposes it.
        startTimer();
    }

    @Override
    public void onDetachedFromWindow() {
        Logger.debug("onDetachedFromWindow");
        super.onDetachedFromWindow();
        stopTimer();
    }

    public void setGoods(List<LiveRoomGoods> goods, List<Integer> tmpPos) {
        this.goods = goods;
        this.positions = tmpPos;
        // Binds right away instead of waiting for the next timer tick.
        bindGoods(positions);
    }

    public void setVisibility(final int visibility, boolean anim) {

        // An unchanged visibility returns early, even while an animation toward the other state is
        // still running.
        if (getVisibility() == visibility) {
            return;
        }
        // Showing needs a position list; without one, the call is ignored.
        if (visibility == VISIBLE && (positions == null || positions.isEmpty())) {
            return;
        }
        if (anim) {
            // While an animation runs, the request is dropped rather than queued.
            if (visibility == VISIBLE && !animating) {
                animateVisibility(this, true);
            }
            if (visibility != VISIBLE && !animating) {
                animateVisibility(this, false);
            }
        } else {
            // Without animation, visibility is set directly and the animating flag is left as it
            // is.
            super.setVisibility(visibility);
        }
    }
}
