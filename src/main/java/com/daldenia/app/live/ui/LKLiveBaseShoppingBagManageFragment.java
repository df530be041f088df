/*
 * Hosts the live-room shopping-bag editor. It reads a goods snapshot, product mode, token and
 * activity id from its arguments. It lists the goods in a non-refreshing recycler, with an
 * optional sort-prompt header row, and lets the user drag rows to reorder them, edit promotion
 * text and add goods through the product pool. Picking goods in the pool rebuilds the list and
 * carries promotion texts over by a type_subType_id key. Subclasses change behaviour by overriding
 * hooks such as isPreLiveMode, getDefaultPlatform and isPoolModeEnabled. Presenter IM callbacks
 * are either ignored or handed to LiveIMViewHelper.
 */
package com.daldenia.app.live.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.function.AppConfigManager;
import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.ui.adapter.LKLiveBaseShoppingBagRecyclerAdapter;
import com.daldenia.app.live.ui.dialog.LiveShoppingBagPromotionEditDialog;
import com.daldenia.app.live.ui.dialog.dialog.LiveShoppingBagDisplaySettingDialog;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.params.LiveShoppingBgSortPrompt;
import com.daldenia.app.live.ui.mvp.ILiveShoppingBagManageContract;
import com.daldenia.app.live.ui.mvp.LiveIMViewHelper;
import com.daldenia.app.live.ui.mvp.LiveShoppingBagManagePresenter;
import com.daldenia.app.live.ui.view.decoration.SpacesItemDecoration;
import com.daldenia.app.live.ui.view.touchhelper.LKLiveItemTouchHelperCallback;
import com.daldenia.app.live.utils.GoodsConverter;
import com.daldenia.component.productpool.api.ProductPoolApi;
import com.daldenia.component.productpool.model.TabModel;
import com.daldenia.component.ui.view.EmptyLayout;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView;

import callback.ConfirmCallback;
import util.CollectionUtils;
import config.AppConfig;
import app.live.mvp.LiveLifecycleHandler;
import shoppingbag.ShoppingBagActionListener;
import app.ui.DisplayUtils;
import app.util3.LiveUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base screen for managing the goods in a live room's bag. bindData reads roomGoodsNew and
 * productMode and touches the views, so it depends on initData and initView having filled those
 * fields.
 */
public abstract class LKLiveBaseShoppingBagManageFragment extends BSBaseFragment<ILiveShoppingBagManageContract.View, LiveShoppingBagManagePresenter>
        implements ILiveShoppingBagManageContract.View, ShoppingBagActionListener, LiveShoppingBagDisplaySettingDialog.OnSettingSelectListener {

    /**
     * Argument keys written by newInstance and read back in initData.
     */
    public static final String KEY_TOKEN = "key_token";
    public static final String KEY_GOODS = "key_goods";
    public static final String KEY_PRODUCT_MODE = "key_product_mode";
    public static final String ACTIVITY_ID = "activity_id";
    public String token;
    public String activityId;

    private BBSRecyclerView recyclerView;
    private LKLiveBaseShoppingBagRecyclerAdapter adapter;
    private ItemTouchHelper itemTouchHelper;

    private View warningGroup;
    private View confirmGroup;
    private View confirmButton;
    private View addButton;
    /**
     * Set to true on every drag move and set back to false when a discard is confirmed or through
     * setGoodsChanged.
     */
    private boolean goodsChanged;
    /**
     * Filled in initData. On the Tlr app, a platform number in this list combined with product
     * mode 2 selects the all-products pool tab.
     */
    private List<String> platformIds = new ArrayList<>();

    private LiveRoomInfo roomInfo;
    private LiveRoomGoodsNew roomGoodsNew;
    private int productMode;
    /**
     * Upper bound shared by bag goods and parent-list entries. With 20 parent entries, at most 130
     * goods can be picked.
     */
    public static final int MAX_GOODS_COUNT = 150;
    public GoodsConverter productPoolHelper;
    public LiveShoppingBagDisplaySettingDialog displaySettingDialog;
    /**
     * Promotion texts keyed by buildGoodsKey. Cleared and rebuilt each time the pool opens, so
     * texts survive a round trip through the pool, which returns goods without them.
     */
    private Map<String, String> promotionTexts = new HashMap<>();
    private ProductPoolApi.Callback2 poolCallback;

    /**
     * Instantiates the requested subclass by reflection. If that throws, a plain Fragment receives
     * the same arguments, so the caller always gets a non-null fragment.
     */
    public static Fragment newInstance(LiveRoomGoodsNew roomGoodsNew, int productMode, String token, String activityId, Class<? extends LKLiveBaseShoppingBagManageFragment> manageActivityClass) {
        Fragment fragment = null;
        try {
            fragment = manageActivityClass.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        if (fragment == null) {
            fragment = new Fragment();
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GOODS, roomGoodsNew);
        bundle.putInt(KEY_PRODUCT_MODE, productMode);
        bundle.putString(KEY_TOKEN, token);
        bundle.putString(ACTIVITY_ID, activityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LiveShoppingBagManagePresenter createPresenter() {
        // The presenter is configured from the two overridable hooks, which return an empty
        // platform and pool mode off in this base class.
        return new LiveShoppingBagManagePresenter(getDefaultPlatform(), isPoolModeEnabled());
    }

    public String getDefaultPlatform() {
        return "";
    }

    public boolean isPoolModeEnabled() {
        return false;
    }


    @Override
    public boolean isEditEnable() {
        // Editing and the warning are mutually exclusive: whenever the warning applies, drag, sort
        // prompt and confirm button are all disabled.
        return !isShowWarning();
    }

    public boolean isShowWarning() {
        // Never true with the base hooks, because isPreLiveMode returns false here; only a
        // subclass that overrides it can reach mode 3.
        return isPreLiveMode() && productMode == 3;
    }

    public List getGoodsListFromModel(LiveRoomGoodsNew goods) {
        if (goods == null) {
            return null;
        }
        return goods.getList();
    }

    @Override
    public boolean isBagEmpty() {
        // Reports a non-empty bag only on the Thb app in product mode 2. Every other case returns
        // true whatever the list holds.
        if (AppConfig.isThbApp() && productMode == 2) {
            return false;
        }
        return true;
    }

    public boolean isPreLiveMode() {
        return false;
    }

    public boolean isPreLiveStart() {
        return true;
    }


    @Override
    public boolean isAddPromotionDesAble() {
        return false;
    }

    @Override
    public void editPromotion(final LiveRoomGoods goods) {
        // Prefills the dialog with the current promotion text, or null. On save, the ObjExtend is
        // created if missing and the whole adapter is redrawn; a null goods item discards the
        // edit.
        LiveShoppingBagPromotionEditDialog.Companion.newInstance(goods != null && goods.getObj_extend() != null ? goods.getObj_extend().getText() : null, new LiveShoppingBagPromotionEditDialog.OnEditPromotionListener() {
            @Override
            public void onTextEdited(String text) {
                if (goods != null) {
                    LiveRoomGoods.ObjExtend extend = goods.getObj_extend();
                    if (extend == null) {
                        extend = new LiveRoomGoods.ObjExtend();
                        goods.setObj_extend(extend);
                    }
                    extend.setText(text);
                    getRecyclerAdapter(LKLiveBaseShoppingBagManageFragment.this).notifyDataSetChanged();
                }
            }
        }).show(getChildFragmentManager(), null);
    }

    @Override
    public int getRoomState() {
        // 0 until the presenter has delivered room info.
        return roomInfo != null ? roomInfo.getActivity_status() : 0;
    }

    public boolean isPreLiveFinish() {
        return true;
    }


    /**
     * Identity key used both when saving and when restoring promotion texts, so both sides must
     * use this same format. Type 1, sub type 2 and id 99 give "1_2_99".
     */
    private String buildGoodsKey(LiveRoomGoods goods) {
        return new StringBuffer().append(goods.getObj_type())
                .append("_").append(goods.getObj_sub_type())
                .append("_").append(goods.getObj_id()).toString();
    }

    @Override
    public void clearMessages() {
        // Clearing messages here forces an IM re-login rather than clearing any list.
        LiveIMViewHelper.forceReLogin(this);
    }

    @Override
    public void setOnlineNum(String num) {
        // ignored
    }

    @Override
    public void setWatchNum(String num) {
        // ignored
    }

    @Override
    public void setZanNum(String num) {
        // ignored
    }

    @Override
    public void setFollowNum(String num) {
        // ignored
    }

    @Override
    public void showOnlineUsers(List<Integer> userList) {
        // ignored
    }

    /**
     * These presenter callbacks are reused: follow tips go to kick-out handling, the watch-user
     * count to ban handling, and the watcher list to member-list handling.
     */
    @Override
    public void showFollowTips(String message) {
        LiveIMViewHelper.handleKickOut(this, message);
    }

    @Override
    public void setWatchUserNum(String num) {
        LiveIMViewHelper.handleBanned(this, num);
    }

    @Override
    public void showWatchers(List watchers) {
        LiveIMViewHelper.handleMemberList(this, watchers);
    }

    @Override
    public void setRoomInfo(LiveRoomInfo info) {
        this.roomInfo = info;
    }


    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Marks the bag dirty before moving the row in the adapter's data.
        goodsChanged = true;
        if (adapter != null) {
            adapter.moveItem(fromPosition, toPosition);
        }
    }

    @Override
    public void showMessage(ILiveMessage message) {
        //直播间接收到新消息
    }

    @Override
    public void refreshBag() {
        // Refreshing only closes the display-setting dialog, and only if one has been shown.
        if (displaySettingDialog != null) {
            displaySettingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Keeps a reference to the dialog so refreshBag can dismiss it later.
     */
    @Override
    public void showDisplaySetting() {
        (displaySettingDialog = new LiveShoppingBagDisplaySettingDialog.Builder().build()).show(getChildFragmentManager(), null);
    }

    @Override
    public void onSettingSelected(int type) {
        // The display type chosen in the dialog goes straight to the presenter.
        presenter.setBagDisplay(type);
    }

    @Override
    public void onRoomJoin(long time, String token, LiveRoomInfo model) {

    }

    @Override
    public int getLayoutId() {
        return com.daldenia.component.live.R.layout.live_fragment_shopping_bag_manage;
    }

    @Override
    public void bindData(@Nullable Bundle state) {
        // Loads the list first, then sets confirm and warning visibility, which both depend on
        // productMode.
        displayGoodsList(getGoodsListFromModel(roomGoodsNew));
        updateEditButtonVisibility();
        showWarningIfNeeded(null);
    }

    private void updateEditButtonVisibility() {
        // Shown only when editing is allowed and isPreLiveFinish holds, which is always the case
        // in this base class.
        confirmGroup.setVisibility(isEditEnable() && isPreLiveFinish() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDialog(String title, LiveLifecycleHandler handler, boolean isError) {
        LiveIMViewHelper.showRetryDialog(this, title, handler, isError);
    }

    private void showWarningIfNeeded(LiveRoomInfo model) {
        // Only ever makes the warning visible and never hides it; the passed model is not
        // consulted.
        if (isShowWarning() && isPreLiveStart()) {
            warningGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler handler, boolean isError) {
        LiveIMViewHelper.showConfirmDialog(this, content, confirmText, handler, isError);
    }

    private RecyclerView.ItemDecoration createItemDecoration() {
        return new SpacesItemDecoration(0, DisplayUtils.dpToPx(5.0F));
    }

    public LKLiveBaseShoppingBagRecyclerAdapter createAdapter(ShoppingBagActionListener listener) {
        return new LKLiveBaseShoppingBagRecyclerAdapter(getContext(), listener);
    }

    @Override
    public ArrayList<LiveRoomGoods> getGoods() {
        // Returns a new list of the adapter's goods with the sort-prompt row filtered out.
        ArrayList<LiveRoomGoods> goods = new ArrayList<>();
        goods.addAll(getProductList());
        return goods;
    }

    private void bindClickListeners() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current goods so the pool opens with them preselected and the
                // remaining capacity computed.
                openProductPool(getProductList());
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm asks the presenter to open the room with the stored token.
                presenter.openRoom(token);
            }
        });
    }

    private void setupRecyclerView() {
        // The fragment is the adapter's action listener, so startDrag, editPromotion and similar
        // calls come back here.
        adapter = createAdapter(this);
        RecyclerView childRecyclerView = recyclerView.getRecyclerView();
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            childRecyclerView.addItemDecoration(itemDecoration);
        }
        childRecyclerView.setPadding(0, DisplayUtils.dpToPx(12.0F), 0, DisplayUtils.dpToPx(12.0F));
        EmptyLayout emptyLayout = recyclerView.getEmptyLayout();
        emptyLayout.setNoDataContent("暂无直播商品哦～");
        emptyLayout.setNoDataImage(com.daldenia.component.live.R.drawable.live_shopping_bag_no_data_icon);
        emptyLayout.setOnLayoutClickListener(null);
        // Refresh and load-more are off and the request listener is empty; data is pushed through
        // getBbsExecuteListener instead.
        recyclerView.setRecyclerAdapter(adapter)
                .setRefreshEnable(false)
                .setLoadMoreEnable(false)
                .setBbsRequestListener(new AbsBBSRecyclerView.OnBbsRequestListener() {
                    @Override
                    public void onLoadPage(int eventType) {

                    }

                    @Override
                    public void onRequest(boolean isNet, int pageTag) {

                    }
                })
                .build();

        // Drag moves are routed through onItemMoved so goodsChanged is set as well as the adapter
        // data being moved.
        itemTouchHelper = new ItemTouchHelper(new LKLiveItemTouchHelperCallback(new LKLiveItemTouchHelperCallback.TouchCallback() {
            @Override
            public void onItemMoved(int fromPosition, int toPosition) {
                LKLiveBaseShoppingBagManageFragment.this.onItemMoved(fromPosition, toPosition);
            }

            @Override
            public Context getContext() {
                return LKLiveBaseShoppingBagManageFragment.this.provideContext();
            }

            @Override
            public void notifyDataSetChanged() {
                if (getRecyclerAdapter(LKLiveBaseShoppingBagManageFragment.this) != null) {
                    getRecyclerAdapter(LKLiveBaseShoppingBagManageFragment.this).notifyDataSetChanged();
                }
            }
        }));
        itemTouchHelper.attachToRecyclerView(childRecyclerView);
    }

    @Override
    public void startDrag(@NonNull RecyclerView.ViewHolder holder) {
        // Drags start only for holders that implement DraggableHolder; other rows, such as a
        // prompt row, stay fixed.
        if (itemTouchHelper != null && holder instanceof LKLiveItemTouchHelperCallback.DraggableHolder) {
            itemTouchHelper.startDrag(holder);
        }
    }

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        // Fixed platform list used by getProductPoolTab; it grows by three entries on every
        // initData call.
        platformIds.add("151826");
        platformIds.add("151617");
        platformIds.add("151601");
        // The passed savedInstanceState is not read; token, goods and mode come from the
        // fragment's own arguments, activityId from the passed arguments.
        Bundle fragmentArguments = getArguments();
        token = fragmentArguments.getString(KEY_TOKEN);
        activityId = arguments.getString(ACTIVITY_ID);
        Serializable liveRoomGoodsNew = fragmentArguments.getSerializable(KEY_GOODS);
        if (liveRoomGoodsNew != null)
            roomGoodsNew = (LiveRoomGoodsNew) liveRoomGoodsNew;
        // A missing mode becomes -1, which matches none of the mode checks, so Tlr falls back to
        // the default pool tab.
        productMode = fragmentArguments.getInt(KEY_PRODUCT_MODE, -1);
        // The converter is bound to the mode read just above, so it must be created after
        // productMode is set.
        productPoolHelper = new GoodsConverter(productMode);
    }


    @Override
    public void initView(@Nullable View rootView) {
        // Views must be found before listeners are bound and the recycler is set up, because both
        // dereference these fields.
        recyclerView = (BBSRecyclerView) findViewSafely(com.daldenia.component.live.R.id.bbs_recyclerView);
        warningGroup = findViewSafely(com.daldenia.component.live.R.id.group_warning);
        confirmGroup = findViewSafely(com.daldenia.component.live.R.id.group_confirm);
        confirmButton = findViewSafely(com.daldenia.component.live.R.id.tv_confirm);
        addButton = findViewSafely(com.daldenia.component.live.R.id.tv_add);
        bindClickListeners();
        setupRecyclerView();
    }

    private void showDiscardConfirmDialog() {
        // Confirming clears the dirty flag and refreshes the recycler; cancelling keeps the edits.
        BaseConfirmDialog.newInstance("当前商品池已改变，确定抛弃修改结果?", true, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                goodsChanged = false;
                recyclerView.onRefresh();
            }

            @Override
            public void onCancel() {
                // do nothing
            }
        }).show(getChildFragmentManager(), null);
    }

    private void requestGoodsList() {
        // Requests the goods list from the presenter using the token read in initData.
        presenter.openLink(token);
    }

    @Override
    public void openProductPool(List<LiveRoomGoods> goodsList) {
        // Subtracts parent-list entries from the cap. No room goods or an empty parent list leaves
        // the full 150.
        int maxCount = MAX_GOODS_COUNT - (roomGoodsNew == null || CollectionUtils.isEmpty(roomGoodsNew.getParent_list()) ? 0 : roomGoodsNew.getParent_list().size());
        // Blocks opening when the list already fills the capacity: 130 goods against a maxCount of
        // 130 show the limit toast.
        if (goodsList != null && goodsList.size() >= maxCount) {
            showToast("商品数量达到上限");
            return;
        }
        promotionTexts.clear();
        final List<Object> selectedProductData = new ArrayList<>();
        final List<LiveRoomGoods> goods = goodsList;
        for (LiveRoomGoods liveRoomGoods : goods) {
            // Only goods with non-empty promotion text are remembered.
            if (liveRoomGoods.getObj_extend() == null || TextUtils.isEmpty(liveRoomGoods.getObj_extend().getText())) {
                continue;
            }
            promotionTexts.put(buildGoodsKey(liveRoomGoods), liveRoomGoods.getObj_extend().getText());
        }
        // Converts the current goods into the pool's item format so they appear as already
        // selected.
        selectedProductData.addAll(productPoolHelper.convertGoodsList(goodsList));
        // held by the fragment: the pool's result receiver keeps it only weakly
        poolCallback = new ProductPoolApi.Callback2() {


            @Override
            public void onProductsSelected(List<Object> dataList) {


                // Works on a copy of the pool's list before converting it back to bag goods.
                List<Object> selectedProducts = new ArrayList<>();
                selectedProducts.addAll(dataList);

                List<LiveRoomGoods> goodsList = productPoolHelper.convertToGoods(selectedProducts);
                for (LiveRoomGoods goods : goodsList) {
                    // Goods picked for the first time have no stored key, so they keep whatever
                    // text the converter produced.
                    String text = promotionTexts.get(getGoodsKey(LKLiveBaseShoppingBagManageFragment.this, goods));
                    if (!TextUtils.isEmpty(text)) {
                        LiveRoomGoods.ObjExtend extend = goods.getObj_extend();
                        if (extend == null) {
                            extend = new LiveRoomGoods.ObjExtend();
                            goods.setObj_extend(extend);
                        }
                        extend.setText(text);
                    }
                }
                // Replaces the whole list, so rows removed in the pool disappear and the sort
                // prompt is added again.
                refreshGoodsList(LKLiveBaseShoppingBagManageFragment.this, goodsList);
            }
        };
        ProductPoolApi.Builder builder = new ProductPoolApi.Builder()
                .setShowTabs(getProductPoolTab())
                .setSelectedList((ArrayList) selectedProductData)
                .setMaxCount(maxCount)
                ;

        builder.build().open(getContext(), poolCallback);
    }

    /**
     * Lker always gets one B_FX tab. Tlr gets one tab chosen by mode, checked in order: 5, 4, 2
     * with a listed platform, 6, then a default. Other apps get an empty list. Mode 2 on an
     * unlisted platform therefore gets the default tab.
     */
    public ArrayList<TabModel> getProductPoolTab() {
        ArrayList<TabModel> list = new ArrayList<>();
        if (AppConfig.isLkerApp()) {
            list.add(new TabModel.Builder().setTabConfig(ProductPoolApi.TabConfig.TAB_B_FX).setSkuFlag(String.format("%s", 5)).build());
        } else if (AppConfig.isTlrApp()) {
            String agent = AppConfigManager.getInstance().getPlatformNum();
            if (productMode == 5) {
                list.add(new TabModel.Builder().setTabConfig(ProductPoolApi.TabConfig.TAB_PT_NEW).setSkuFlag(String.format("%s", 5)).build());
            } else if (productMode == 4) {
                list.add(new TabModel.Builder().setTabConfig(ProductPoolApi.TabConfig.TAB_B_FX).setSkuFlag(String.format("%s", 5)).build());
            } else if (platformIds.contains(agent) && productMode == 2) {
                list.add(new TabModel.Builder().setTabConfig(ProductPoolApi.TabConfig.TAB_PT_ALL).build());
            } else if (productMode == 6) {
                list.add(new TabModel.Builder().setTabConfig(ProductPoolApi.TabConfig.TAB_SP_OP).build());
            } else {
                list.add(new TabModel.Builder().setTabConfig(ProductPoolApi.TabConfig.TAB_PT).build());
            }
        }
        return list;
    }

    public ArrayList<LiveRoomGoods> getProductList() {
        // Reads the adapter data directly, so the adapter must exist; a null data list yields an
        // empty result.
        List<Object> items = adapter.getData();
        if (items == null)
            return new ArrayList<>();
        ArrayList<LiveRoomGoods> goodsList = new ArrayList<>();
        for (Object o : items) {
            if (o instanceof LiveRoomGoods) {
                goodsList.add((LiveRoomGoods) o);
            }
        }

        return goodsList;
    }

    @Override
    public void setLiveRoomGoodsList(LiveRoomGoodsNew liveRoomGoodsNew) {
        // Unlike displayGoodsList, this always prepends a prompt when editing is enabled, with no
        // check for one already at the front.
        List goodsList = LiveUtils.emptyIfNull(getGoodsListFromModel(liveRoomGoodsNew));
        LiveShoppingBgSortPrompt sortPrompt = createSortPrompt();
        if (sortPrompt != null) {
            goodsList.add(0, sortPrompt);
        }
        // Data is loaded first and the load is then marked finished, so the recycler leaves its
        // loading state.
        recyclerView.getBbsExecuteListener().onLoadData(goodsList);
        recyclerView.getBbsExecuteListener().onLoadFinish();
    }

    @Override
    public void clearBag() {
        // Clearing finishes the host activity with an empty goods list.
        showGoods(new ArrayList<LiveRoomGoods>());
    }

    @Override
    public void showGoods(ArrayList<LiveRoomGoods> goods) {
        // Only a LKLiveBaseShoppingBagManageActivity host receives the result; any other host is
        // left untouched.
        if (getActivity() != null && getActivity() instanceof LKLiveBaseShoppingBagManageActivity) {
            ((LKLiveBaseShoppingBagManageActivity) getActivity()).finishWithResult(goods);
        }
    }

    private void displayGoodsList(List<LiveRoomGoods> goods) {
        // Resets the recycler before loading the new list.
        recyclerView.onRefresh();
        List goodsList = LiveUtils.emptyIfNull(goods);
        // Skips the prompt when the list is empty or already starts with one, so rebuilding never
        // stacks two headers.
        if (!goodsList.isEmpty() && !(goodsList.get(0) instanceof LiveShoppingBgSortPrompt)) {
            LiveShoppingBgSortPrompt sortPrompt = createSortPrompt();
            if (sortPrompt != null) {
                goodsList.add(0, sortPrompt);
            }
        }
        recyclerView.getBbsExecuteListener().onLoadData(goodsList);
        recyclerView.getBbsExecuteListener().onLoadFinish();
    }



    public LiveShoppingBgSortPrompt createSortPrompt() {
        // Returning null when editing is disabled keeps the list free of any prompt row.
        if (isEditEnable()) {
            return new LiveShoppingBgSortPrompt();
        }
        return null;
    }

    @Override
    public String getActivityId() {
        return activityId;
    }


    /**
     * Static accessors giving the anonymous callbacks, and any other caller, a fragment's private
     * members.
     */
    public static String getGoodsKey(LKLiveBaseShoppingBagManageFragment fragment, LiveRoomGoods goods) {
        return fragment.buildGoodsKey(goods);
    }

    public static Map getPromotionTexts(LKLiveBaseShoppingBagManageFragment fragment) {
        return fragment.promotionTexts;
    }

    public static void refreshGoodsList(LKLiveBaseShoppingBagManageFragment fragment, List<LiveRoomGoods> goods) {
        fragment.displayGoodsList(goods);
    }

    /**
     * Returns the value passed in, not the previous state.
     */
    public static boolean setGoodsChanged(LKLiveBaseShoppingBagManageFragment fragment, boolean goodsChanged) {
        fragment.goodsChanged = goodsChanged;
        return goodsChanged;
    }

    public static ExBasePresenter getFragmentPresenter(LKLiveBaseShoppingBagManageFragment fragment) {
        return fragment.presenter;
    }

    public static BBSRecyclerView getBbsRecyclerView(LKLiveBaseShoppingBagManageFragment fragment) {
        return fragment.recyclerView;
    }

    public static LKLiveBaseShoppingBagRecyclerAdapter getRecyclerAdapter(LKLiveBaseShoppingBagManageFragment fragment) {
        return fragment.adapter;
    }
}
