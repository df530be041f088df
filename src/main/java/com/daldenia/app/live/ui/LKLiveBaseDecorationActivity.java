/*
 * Goods-decoration screen for a live room. showRoomGoods takes the room's goods and splits them
 * two ways: slot-1 goods are counted in the edit-goods view together with parent goods, and, when
 * decoration is enabled, a slot-2 coupon-center entry is shown in the right-hand header. A tap on
 * the right switch turns that entry on or off. The save text calls presenter.saveGoods and the
 * goods view calls presenter.publishRoomGoods. The presenter reads the selection back through
 * getSelectedGoods and getGoodsList and pushes edits through updateGoods. Subclasses supply the
 * room type given to the presenter and whether decoration is enabled.
 */
package com.daldenia.app.live.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.live.ui.module.LiveDecorationCmsConfig;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.mvp.LiveDecorationContact;
import com.daldenia.app.live.ui.mvp.LiveDecorationPresenter;
import com.daldenia.app.live.ui.view.LiveDecorationGoodsView;
import com.daldenia.component.live.R;

import app.log.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class LKLiveBaseDecorationActivity extends LKLiveBaseActivity<LiveDecorationContact.View, LiveDecorationPresenter> implements LiveDecorationContact.View {
    @BindView(R.id.title_bar)
    public TitleBarLayout titleBarLayout;
    @BindView(R.id.iv_step_arrow)
    public ImageView ivStepArrow;
    @BindView(R.id.iv_step2)
    public ImageView ivStep2;
    @BindView(R.id.ll_left_container)
    public LinearLayout ll_left_container;
    @BindView(R.id.ll_right_container)
    public LinearLayout ll_right_container;
    @BindView(R.id.tv_save)
    public TextView tvSave;

    @BindView(R.id.iv_right1_switch)
    public ImageView ivRight1Switch;
    @BindView(R.id.iv_right1_icon)
    public ImageView ivRight1Icon;

    @BindView(R.id.lv_edit_room_goods)
    public LiveDecorationGoodsView lvEditRoomGoods;

    /**
     * Slot-1 goods from the last showRoomGoods or updateGoods call; this class clears and refills
     * it in place rather than reassigning it.
     */
    public List<LiveRoomGoods> selectedGoods = new ArrayList<>();
    /**
     * Kept unchanged when a response has no parent list, so its old size still adds into the goods
     * view count.
     */
    public List<LiveRoomGoods> parentGoods = new ArrayList<>();

    /**
     * Listener with an empty body, set once in onCreate; restoreCallback copies it into
     * pendingCallback before each accepted switch click.
     */
    private callback.GoodsViewListener defaultCallback;
    private callback.GoodsViewListener pendingCallback;

    /**
     * Current right-hand header entry, where null means the switch is off. updateRightGoods writes
     * it, and getGoodsList swaps in a fresh coupon-center entry.
     */
    private LiveRoomGoods rightGoods;

    /**
     * Called from the showRoomGoods subscriber to route a matching slot-2 item into
     * updateRightGoods.
     */
    public static void applyGoods(LKLiveBaseDecorationActivity activity, LiveRoomGoods goods) {
        activity.updateRightGoods(goods);
    }


    /**
     * 构建领券中心
     */
    private LiveRoomGoods createCouponCenterGoods() {
        LiveRoomGoods liveRoomGoods = new LiveRoomGoods();
        // Slot 2, type 99 and sub-type 1 are the same values showRoomGoods filters on, so an entry
        // built here is recognised when the room's goods are read back.
        liveRoomGoods.setSlot(2);
        liveRoomGoods.setObj_type(99);
        liveRoomGoods.setObj_sub_type(1);
        liveRoomGoods.setObj_name("领券中心");
        LiveRoomGoods.ObjExtend objExtend = new LiveRoomGoods.ObjExtend();
        String link = "https://miniapi.shop.example?cmd=h5Page&src=https://minih5.shop.example/common/m/module/coupon/center";
        objExtend.setLink(link);
        List<LiveRoomGoods.CoverImage> coverImageList = new ArrayList<>();
        LiveRoomGoods.CoverImage coverImage = new LiveRoomGoods.CoverImage();
        // The cover uses the CMS config's coupon picture when the presenter has one with a
        // non-empty URL; otherwise a fixed default image is used.
        LiveDecorationCmsConfig config = presenter.getZhiBoPeiZhiModel();
        if (config != null && config.getCoupon_image() != null && !TextUtils.isEmpty(config.getCoupon_image().getCoupon_pic())) {
            coverImage.setUrl(config.getCoupon_image().getCoupon_pic());
        } else {
            coverImage.setUrl("https://images.cdn.example/100100/f7c2acb0-1b22-11ea-b7af-e95425213e68_size_234x234");
        }
        coverImageList.add(coverImage);
        objExtend.setCover_img(coverImageList);
        liveRoomGoods.setObj_extend(objExtend);
        return liveRoomGoods;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any annotated view field below is used; until then those
        // fields are null.
        ButterKnife.bind(this);
        // The presenter receives the launch extras before any click handler can reach it.
        presenter.setBundle(getIntent().getExtras());
        final int stepColor = activity.getResources().getColor(R.color.live_decoration_step_color);
        ivStepArrow.setColorFilter(stepColor);
        ivStep2.setColorFilter(stepColor);

        StatusBarHelper.setStatusBarColor(this, titleBarLayout, R.color.white, 255, true);
        TitleBarUtils.setupDarkStatusTitleBar(titleBarLayout, this, "创建直播", null, true);
        defaultCallback = new callback.GoodsViewListener() {
            @Override
            public void onGoodsView(LiveDecorationGoodsView view) {

            }
        };

        // throttleFirst passes a click and drops others for 200 ms, so taps at 0, 150 and 250 ms
        // toggle twice (at 0 and 250). doOnNext runs restoreCallback before onSwitchClick for each
        // click that passes.
        RxView.clicks(ivRight1Switch)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .doOnNext(this::restoreCallback)
                .subscribe(this::onSwitchClick);

        // A 1500 ms window keeps a double tap from saving or publishing twice.
        RxView.clicks(tvSave)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(this::onSaveClick);

        RxView.clicks(lvEditRoomGoods)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(this::onEditGoodsClick);
        // Without decoration the right header stays hidden; showRoomGoods and getGoodsList also
        // leave out the right entry in that case.
        if (!isDecorationEnabled()) {
            ll_right_container.setVisibility(android.view.View.GONE);
        }
    }

    private void restoreCallback(Object o) throws Exception {
        pendingCallback = defaultCallback;
    }

    private void onSwitchClick(Object o) throws Exception {
        toggleRightGoods();
    }

    private void onSaveClick(Object o) throws Exception {
        presenter.saveGoods();
    }

    private void onEditGoodsClick(Object o) throws Exception {
        presenter.publishRoomGoods();
    }

    /**
     * Keeps the switch and icon in step with rightGoods. Null shows the disabled switch and hides
     * the icon; otherwise the enabled switch shows, with the first cover image loaded, or an empty
     * icon when there is no cover.
     */
    private void updateRightGoods(LiveRoomGoods goods) {
        this.rightGoods = goods;
        if (goods == null) {
            ivRight1Switch.setImageResource(R.drawable.live_decoration_head_unenable);
            ivRight1Icon.setVisibility(android.view.View.GONE);
        } else {
            ivRight1Switch.setImageResource(R.drawable.live_decoration_head_enable);
            ivRight1Icon.setVisibility(android.view.View.VISIBLE);
            if (goods.getObj_extend() != null && goods.getObj_extend().getCover_img() != null && !goods.getObj_extend().getCover_img().isEmpty()) {
                // RESOURCE caches the transformed image on disk.
                Glide.with(getBaseContext()).load(goods.getObj_extend().getCover_img().get(0).getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(ivRight1Icon);
            } else {
                ivRight1Icon.setImageBitmap(null);
            }
        }
    }

    /**
     * Switch action: off becomes on with a freshly built coupon-center entry, and on becomes off.
     */
    private void toggleRightGoods() {
        if (rightGoods == null) {
            updateRightGoods(createCouponCenterGoods());
        } else {
            updateRightGoods(null);
        }
    }

    @Override
    public List<LiveRoomGoods> getSelectedGoods() {
        // Returns a copy, so callers can change it without touching selectedGoods.
        List<LiveRoomGoods> goodsList = new ArrayList<>();
        goodsList.addAll(selectedGoods);
        return goodsList;
    }

    @Override
    public LiveDecorationPresenter createPresenter() {
        return new LiveDecorationPresenter(getRoomType());
    }

    @Override
    public void showRoomGoods(LiveRoomGoodsNew lrgn) {
        // A null list is replaced with an empty one, so the streams and the final empty check
        // below can iterate it.
        if (lrgn.getList() == null) {
            lrgn.setList(new ArrayList<>());
        }
        // blockingGet returns at once because fromIterable emits synchronously on this thread.
        List<LiveRoomGoods> newList = Observable.fromIterable(lrgn.getList())
                .filter(new Predicate<LiveRoomGoods>() {
                    @Override
                    public boolean test(LiveRoomGoods liveRoomGoods) throws Exception {
                        // Only slot-1 items count as selected goods; other slots are ignored here.
                        return liveRoomGoods.getSlot() == 1;
                    }
                })
                .toList()
                .blockingGet();
        selectedGoods.clear();
        selectedGoods.addAll(newList);

        // parentGoods is replaced only when a parent list is present. For example, 3 slot-1 items
        // plus 2 earlier parent goods give setData(5).
        if (lrgn.getParent_list() != null) {
            parentGoods.clear();
            parentGoods.addAll(lrgn.getParent_list());
        }
        lvEditRoomGoods.setData(selectedGoods.size() + parentGoods.size());

        if (!isDecorationEnabled()) {
            //是不是走装修界面
            return;
        }
        //顶部组件
        Observable.fromIterable(lrgn.getList())
                .filter(new Predicate<LiveRoomGoods>() {
                    @Override
                    public boolean test(LiveRoomGoods liveRoomGoods) throws Exception {
                        return liveRoomGoods.getSlot() == 2 && liveRoomGoods.getObj_type() == 99 && liveRoomGoods.getObj_sub_type() == 1;
                    }
                })
                .subscribe(new Consumer<LiveRoomGoods>() {
                    @Override
                    public void accept(LiveRoomGoods liveRoomGoods) throws Exception {
                        LKLiveBaseDecorationActivity.applyGoods(LKLiveBaseDecorationActivity.this, liveRoomGoods);
                    }
                });
        // With no goods at all, the coupon-center entry is switched on by default. A non-empty
        // list without a match leaves rightGoods as it was.
        if (lrgn.getList() == null || lrgn.getList().isEmpty()) {
            updateRightGoods(createCouponCenterGoods());
        }
    }

    public abstract String getRoomType();

    public abstract boolean isDecorationEnabled();

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_decoration;
    }

    @Override
    public void showLoadFailed() {

    }

    @Override
    public List<LiveRoomGoods> getGoodsList() {
        // Copies the slot-1 goods. When decoration is on and the switch is on, it also appends a
        // newly built coupon-center entry whose cover comes from the current CMS config, and that
        // entry also replaces rightGoods.
        List<LiveRoomGoods> goodsList = new ArrayList<>();
        goodsList.addAll(selectedGoods);
        if (isDecorationEnabled() && rightGoods != null) {
            rightGoods = createCouponCenterGoods();
            goodsList.add(rightGoods);
        }
        return goodsList;
    }

    @Override
    public void updateGoods(List<LiveRoomGoods> goods) {
        // Replaces the selection with the given list; the view count again adds parentGoods, so 4
        // chosen plus 2 parent goods shows 6.
        selectedGoods.clear();
        selectedGoods.addAll(goods);
        Logger.debug(String.format("选中了%s件", goods.size()));
        lvEditRoomGoods.setData(selectedGoods.size() + parentGoods.size());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveSuccess() {
        // Leaves the screen once the presenter reports a successful save.
        finishPage();
    }
}
