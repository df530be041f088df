/*
 * Screen for picking the goods of a live room. It holds a vertical list of GoodsView slots in
 * ll_left_container, mirrored in goodsViews, and ensureGoodsSlot appends an empty slot whenever no
 * empty one is left. showRoomDetail fills slots from the presenter's room data, then adds an empty
 * slot. Tapping a slot stores that slot's GoodsActionListener in goodsListener and asks the
 * presenter to open the product picker. Later results come back either as a MarketSelection from
 * the event bus (sent to onGoodsSelect) or through navigateToLink (sent to onGoodsShare), and both
 * go to the slot tapped last. The save button calls presenter.createRoom, and onSaveSuccess closes
 * the page.
 */
package com.quarinex.decoration.live.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.decoration.R;
import com.quarinex.decoration.live.model.PageItemModel;
import com.quarinex.decoration.live.model.RoomDetailModel;
import com.quarinex.decoration.live.presenter.LiveDecorationContact;
import com.quarinex.decoration.live.presenter.LiveDecorationPresenter;
import com.quarinex.decoration.live.view.GoodsView;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import router.Route;

import market.MarketSelection;

import app.goods.GoodsActionListener;

import app.ui.DisplayUtils;

@Route(path = "livedecoration")
public class LiveDecorationActivity extends BSBaseActivity<LiveDecorationContact.View, LiveDecorationPresenter> implements LiveDecorationContact.View {

    /**
     * Insertion order matches the display order in ll_left_container. getGoods and ensureGoodsSlot
     * read only this list.
     */
    public List<GoodsView> goodsViews = new ArrayList<>();

    /**
     * The listener of the slot tapped most recently. It is null until the first tap, and while it
     * is null, navigateToLink and the bus event are ignored.
     */
    private GoodsActionListener goodsListener;

    @BindView(R.id.title_bar) public TitleBarLayout titleBarLayout;
    @BindView(R.id.tv_tips) public TextView tvTips;
    @BindView(R.id.ll_left_container) public LinearLayout ll_left_container;
    @BindView(R.id.tv_save) public TextView tvSave;

    // 添加商品位置
    private void addGoodsView(RoomDetailModel.GoodsBean goodsBean) {
        GoodsView goodsView = new GoodsView(getBaseContext());
        // Each slot gets its own listener that captures this goodsView, so onGoodsShare fills
        // exactly the slot that was tapped.
        GoodsActionListener goodsActionListener = new GoodsActionListener() {
            @Override
            public void onGoodsShare(MarketSelection selection, String link) {
                // Fills the slot, then lets ensureGoodsSlot add a new empty slot if this slot was
                // the last empty one.
                goodsView.setData(buildGoodsBean(selection, link));
                ensureGoodsSlot();
            }

            @Override
            public void onGoodsSelect(MarketSelection selection) {
                presenter.onPageItemSelected(selection);
            }

            @Override
            public void bindGoods(GoodsView goodsView) {
                goodsViews.remove(goodsView);
                ll_left_container.removeView(goodsView);
                ensureGoodsSlot();
            }
        };

        goodsView.setData(goodsBean);
        goodsView.setListener(goodsActionListener);

        // throttleFirst passes the first click and drops others within 1500 ms, so a double tap
        // opens the picker once. doOnNext runs before subscribe, so goodsListener already points
        // at this slot when the picker opens.
        RxView.clicks(goodsView).
                throttleFirst(1500, TimeUnit.MILLISECONDS).
                doOnNext(o -> saveListener(goodsView, o)).
                subscribe(o -> submitGoods(o));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayUtils.dpToPx(10.0F);
        ll_left_container.addView(goodsView, layoutParams);
        // goodsViews must gain the view too, because getGoods and ensureGoodsSlot read only
        // goodsViews.
        goodsViews.add(goodsView);
    }

    /**
     * The Object parameter is unused; the signature only fits the lambda passed to doOnNext.
     */
    private void saveListener(GoodsView goodsView, Object o) throws Exception {
        goodsListener = goodsView.getListener();
    }

    /**
     * Null data marks the slot as empty; ensureGoodsSlot looks for such slots and getGoods skips
     * them.
     */
    private void addEmptyGoodsView() {
        addGoodsView(null);
    }

    /**
     * Copies the chosen item's fields from the selection's ChooseMarketItemEvent and fixes slot to
     * 1, the only slot showRoomDetail keeps. It requires that event and its obj_extend to be
     * non-null, because the link is written into obj_extend.
     */
    private RoomDetailModel.GoodsBean buildGoodsBean(MarketSelection selection, String link) {
        RoomDetailModel.GoodsBean bean = new RoomDetailModel.GoodsBean();
        bean.setSlot(1);
        bean.setObj_type(selection.getChooseMarketItemEvent().getObj_type());
        bean.setObj_sub_type(selection.getChooseMarketItemEvent().getObj_sub_type());
        bean.setObj_name(selection.getChooseMarketItemEvent().getObj_name());
        bean.setObj_id(selection.getChooseMarketItemEvent().getObj_id());
        bean.setObj_price(selection.getChooseMarketItemEvent().getObj_price());
        bean.setObj_extend(selection.getChooseMarketItemEvent().getObj_extend());
        bean.getObj_extend().setLink(link);
        return bean;
    }

    /**
     * At most one slot is added per call. For example, slots [filled, filled] gain an empty third
     * slot, while [filled, empty] stay as they are.
     */
    private void ensureGoodsSlot() {
        // 没有空的商品位置时，追加一个
        if (goodsViews.isEmpty()) {
            addGoodsView(null);
            return;
        }

        for (GoodsView goodsView : goodsViews) {
            if (goodsView.getData() == null) {
                // 存在空的位置
                return;
            }
        }

        addEmptyGoodsView();
    }

    private void submitGoods(Object o) throws Exception {
        presenter.openProductPicker();
    }

    private void saveDecoration(Object o) throws Exception {
        presenter.createRoom();
    }

    @Override
    public LiveDecorationPresenter createPresenter() {
        return new LiveDecorationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_decoration_activity;
    }

    @Override
    public List<RoomDetailModel.GoodsBean> getGoods() {
        List<RoomDetailModel.GoodsBean> goodsBeans = new ArrayList<>();

        for (GoodsView goodsView : goodsViews) {
            if (goodsView.getData() != null) {
                goodsBeans.add(goodsView.getData());
            }
        }
        return goodsBeans;
    }

    @Override
    public void showRoomDetail(RoomDetailModel roomDetailModel) {
        List<RoomDetailModel.GoodsBean> list = roomDetailModel.getList();
        if (list == null) {
            list = new ArrayList<>();
        }
        // fromIterable is synchronous, so blockingGet returns at once with the filtered list.
        List<RoomDetailModel.GoodsBean> filtedGoods = Observable.fromIterable(list).filter(new Predicate<RoomDetailModel.GoodsBean>() {
            @Override
            public boolean test(RoomDetailModel.GoodsBean goodsBean) throws Exception {
                return goodsBean.getSlot() == 1;
            }
        }).toList().blockingGet();

        for (int i = 0; i < filtedGoods.size(); i++) {
            addGoodsView(filtedGoods.get(i));
        }

        addEmptyGoodsView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        // Binding must come before StatusBarHelper, TitleBarUtils and RxView.clicks, because they
        // read titleBarLayout and tvSave.
        ButterKnife.bind(this);
        presenter.setBundle(getIntent().getExtras());
        StatusBarHelper.setStatusBar(this, titleBarLayout, R.color.white, 255, true);
        TitleBarUtils.setupDarkStatusTitleBar(titleBarLayout, this, "创建直播", null, true);
        RxView.clicks(tvSave).
                throttleFirst(1500, TimeUnit.MILLISECONDS).
                subscribe(o -> saveDecoration(o));
    }

    @Override
    public void onDestroy() {
        // Paired with the register call in onCreate, so this screen stops receiving
        // MarketSelection events once it is destroyed.
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onSaveSuccess() {
        finishPage();
    }

    @Override
    public void navigateToLink(MarketSelection selection, String link) {
        if (goodsListener != null) {
            goodsListener.onGoodsShare(selection, link);
        }
    }

    @Override
    public void showPages(List<PageItemModel> menuList) {
        PageTypeChooseDialog dialog = PageTypeChooseDialog.newInstance(menuList);
        dialog.show(getSupportFragmentManager(), "page_type_choose_dialog");
    }

    /**
     * Receives the MarketSelection that PageTypeChooseDialog posts through EventBusHelper while
     * this screen is registered.
     */
    public void onEventMainThread(MarketSelection selection) {
        if (goodsListener != null) {
            goodsListener.onGoodsSelect(selection);
        }
    }
}
