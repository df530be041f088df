/*
 * Shows a paged, searchable product list that can be narrowed to one MKT type chosen from a
 * drop-down popup. The search button, the keyboard search action, the clear icon, an emptied
 * search box and a type change all reset the list to its first page and ask the presenter to load
 * it. The presenter answers through showMKTList, showError or showMKTTypes. A type tap in
 * TypeListAdapter is posted on the event bus as a MktTypeHolder, and onEventMainThread stores the
 * selection and the full type list in the presenter before reloading. The fragment is registered
 * on the bus from onCreate until onDestroy.
 */
package com.daldenia.component.productpool.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.util.ScreenUtils;
import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.eventbus.OnRemoveSelectedGoodsEvent;
import com.daldenia.component.productpool.model.MKTListModel;
import com.daldenia.component.productpool.model.MKTTypeListModel;
import com.daldenia.component.productpool.mvp.ProductPoolMKTContract;
import com.daldenia.component.productpool.mvp.ProductPoolMKTPresenter;
import com.daldenia.component.productpool.ui.adapter.MKTProductViewHolder;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import app.product.MktTypeHolder;
import app.ui.viewtype.ViewTyped;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import router.Route;

import host.PTNewProductHost;

/**
 * Fields marked with BindView are set and cleared by ProductPoolMKTFragment_ViewBinding, using the
 * matching view ids from the layout returned by getLayoutId.
 */
@Route(path = "tab_mkt")
public class ProductPoolMKTFragment extends BSBaseFragment<ProductPoolMKTContract.View, ProductPoolMKTPresenter> implements ProductPoolMKTContract.View {
    @BindView(value = 3338)
    public LinearLayout tab_layout;
    @BindView(value = 3019)
    public TextView tvMKTType;
    @BindView(value = 2812)
    public EditText editProductKeysWord;
    @BindView(value = 2668)
    public BBSRecyclerView2<ViewTyped> mBBSRecyclerView;
    /**
     * Created in initView, then handed to the recycler in bindData, so it is still null there
     * unless initView has already run.
     */
    private ProductAdapter productAdapter;
    /**
     * Replaced by a new PopupWindow on every showTypePopup call, so dismissPopup only reaches the
     * most recent one.
     */
    private PopupWindow typePopup;
    private View maskView;
    private RecyclerView typeRecyclerView;
    private TypeListAdapter typeAdapter;
    private LinearLayoutManager layoutManager;
    @BindView(2928)
    public ImageView ivClear;
    @BindView(3448)
    public TextView tvProductSearch;
    /**
     * Set in onAttach only when the host implements PTNewProductHost, and cleared in onDetach.
     * Product rows therefore may receive null as their callback.
     */
    private PTNewProductHost listener;

    /**
     * Hides the keyboard and shows progress, then restarts paging and requests the initial page.
     * The presenter answers through showMKTList or showError.
     */
    private void search() {
        KeyboardUtils.hideSoftInput(editProductKeysWord);
        showLoadingProgress();
        if (mBBSRecyclerView == null) {
            return;
        }
        // Restarts paging at the initial page, which bindData sets to 1, so that later load-more
        // requests follow on from the new result.
        mBBSRecyclerView.setCurrentPage(mBBSRecyclerView.getInitPage());
        // Hands the list a null result before the request, the same call showError makes after a
        // failed load. refreshList repeats these same three steps.
        mBBSRecyclerView.getBbsExecuteListener().onDataLoaded(null);
        presenter.loadList(mBBSRecyclerView.getInitPage());
    }

    /**
     * Matches the throwing Consumer signature that RxView subscriptions expect, and forwards to
     * search.
     */
    private void onSearchClick(Object o) throws Exception {
        search();
    }

    /**
     * The empty text also fires afterTextChanged, which runs its own search.
     */
    private void clearKeywordAndSearch() {
        editProductKeysWord.setText("");
        search();
    }

    private void onClearClick(Object o) throws Exception {
        clearKeywordAndSearch();
    }


    @Override
    public ProductPoolMKTPresenter createPresenter() {
        return new ProductPoolMKTPresenter();
    }

    /**
     * Shows the message and then closes the pending load with a null result, so the list's refresh
     * or load-more state is ended even on failure.
     */
    @Override
    public void showError(String error) {
        showToast(error);
        mBBSRecyclerView.getBbsExecuteListener().onDataLoaded(null);
        mBBSRecyclerView.getBbsExecuteListener().onLoadFinished();
    }

    /**
     * Used for the first page and for later pages alike, since both refresh and load-more go
     * through presenter.loadList.
     */
    @Override
    public void showMKTList(List<MKTListModel.ListBean> mktlist) {
        mBBSRecyclerView.getBbsExecuteListener().onDataLoaded(mktlist);
        mBBSRecyclerView.getBbsExecuteListener().onLoadFinished();

    }

    @Override
    public void showMKTTypes(List<MKTTypeListModel.ListBean> types) {
        showTypePopup(types);
    }

    @Override
    public void showMKTTypeError(String error) {

    }

    /**
     * Returns the raw box text, untrimmed, and an empty string after clearing.
     */
    @Override
    public String getKeyWords() {
        return editProductKeysWord.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.productpool_fragment_add_mkt_product;
    }

    /**
     * Configures the list for paging from page 1, pull-to-refresh, load-more and an empty-state
     * image and text. Both callbacks pass the list's page number straight to presenter.loadList.
     */
    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);

        mBBSRecyclerView.setAdapter(productAdapter).setRefreshEnabled(true).setLoadMoreEnabled(true)
                .setEmptyViewEnabled(true).setInitPage(1).setEmptyText("当前无商品哦")
                .setEmptyImageMarginTop(48).setEmptyImageRes(R.drawable.productpool_icon_product_pool_empty_view)
                .setRequestListener(new AbsBBSRecyclerView.RequestListener() {
                    @Override
                    public void loadPage(int page) {
                        presenter.loadList(page);
                    }

                    // The flag is ignored, so a refresh is handled exactly like loading the given
                    // page.
                    @Override
                    public void refreshPage(boolean flag, int page) {
                        presenter.loadList(page);
                    }
                }).build();

    }

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
    }

    @Override
    public void initView(@Nullable View contentView) {
        super.initView(contentView);

        // Looks the recycler up again by the same id the view binding uses, and assigns it to the
        // same field.
        mBBSRecyclerView = findViewSafely(R.id.bbs_recyclerView);
        productAdapter = new ProductAdapter(context);
        // throttleFirst keeps the first tap and drops any further taps within 1500 ms. A quick
        // double tap on the search button therefore starts one search.
        RxView.clicks(tvProductSearch).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(o -> onSearchClick(o));
        editProductKeysWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
                return false;
            }
        });

        RxView.clicks(ivClear).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(o -> onClearClick(o));
        editProductKeysWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box by any means reloads the list with an empty keyword.
                if (TextUtils.isEmpty(s.toString())) {
                    search();
                }

                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // as text appears and disappears.
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // Type list taps are throttled to one per 800 ms. When the presenter already holds
        // filters, the popup opens from them directly. Otherwise getMKTType fetches them, and the
        // presenter answers through showMKTTypes, which opens the popup.
        RxView.clicks(tab_layout).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (presenter.getFilters() != null && !presenter.getFilters().isEmpty()) {
                    showTypePopup(presenter.getFilters());
                } else {
                    presenter.getMKTType();
                }
            }
        });
    }

    /**
     * Builds a fresh full-width popup each time, listing linkList under tab_layout. The label
     * arrow points up while the popup is shown and is switched back on dismiss.
     */
    public void showTypePopup(List<MKTTypeListModel.ListBean> linkList) {
        typePopup = new PopupWindow(context);
        typePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        typePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        final View layout = LayoutInflater.from(context).inflate(R.layout.productpool_dialog_select_mkt_type, null);
        typePopup.setContentView(layout);
        typePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        typePopup.setOutsideTouchable(false);
        // Outside touches are off and the popup is focusable. Besides the back key, only the mask
        // or a type tap closes it.
        typePopup.setFocusable(true);
        typeRecyclerView = layout.findViewById(R.id.recycler_view);
        View maskView = layout.findViewById(R.id.v_mask);
        typeRecyclerView.getLayoutParams();
        // A minimum width of the full screen width makes the popup fill the whole width.
        layout.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        typeRecyclerView.setLayoutManager(layoutManager);
        typeAdapter = new TypeListAdapter();
        // The adapter keeps this list object itself, so selection flags set in a tap change the
        // caller's items.
        typeAdapter.setList(linkList);
        typeRecyclerView.setAdapter(typeAdapter);
        tvMKTType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.productpool_arrow_up), null);
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvMKTType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.productpool_arrow_down), null);
            }
        });
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        typePopup.showAsDropDown(tab_layout);
    }

    /**
     * Does nothing when no popup was ever built or it is already closed. It is called from the
     * mask, from a type tap and from onDestroyView.
     */
    private void dismissPopup() {
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PTNewProductHost) {
            listener = (PTNewProductHost) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroyView() {
        // Closes the popup before the view goes away, since the popup is anchored to tab_layout
        // inside that view.
        dismissPopup();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Redraws every product row after an OnRemoveSelectedGoodsEvent, so rows can rebind against
     * the changed selection.
     */
    public void onEventMainThread(OnRemoveSelectedGoodsEvent event) {
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        // Runs the same reset as search, but without hiding the keyboard or showing progress. It
        // stops early when the list view is absent.
        if (mBBSRecyclerView == null) {
            return;
        }
        mBBSRecyclerView.setCurrentPage(mBBSRecyclerView.getInitPage());
        mBBSRecyclerView.getBbsExecuteListener().onDataLoaded(null);
        presenter.loadList(mBBSRecyclerView.getInitPage());
    }

    /**
     * Receives the MktTypeHolder posted by a type tap. With no info, the label shows the fixed
     * all-types text and the filter is cleared. A non-null full list is stored, so the next tab
     * tap reopens the popup from it without a fetch.
     */
    public void onEventMainThread(MktTypeHolder holder) {
        if (holder == null) {
            return;
        }
        if (holder.getInfo() != null) {
            tvMKTType.setText(holder.getInfo().getName());
            presenter.setSelectedFilter(holder.getInfo());
        } else {
            tvMKTType.setText("全部");
            presenter.setSelectedFilter(null);
        }
        if (holder.getAllList() != null) {
            presenter.setFilters(holder.getAllList());
        }
        refreshList();
    }

    /**
     * Always reports load-more and a footer. Only rows of view type 131167 get an
     * MKTProductViewHolder; every other type is left to the base adapter.
     */
    public class ProductAdapter extends KWRecyclerLoadMoreAdapter<ViewTyped> {

        public ProductAdapter(Context context) {
            super(context);
        }

        @Override
        public int getDataItemViewType(int position) {
            // Each item supplies its own view type, so the data list decides which holder a row
            // receives.
            return getData().get(position).getViewType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            // view type of the product rows
            if (viewType == 131167) {
                // Inflates the outer row layout and passes the inner product-info layout id to the
                // holder to fill.
                View view = LayoutInflater.from(mContext).inflate(R.layout.productpool_add_product_item, parent, false);
                return new MKTProductViewHolder(view, R.layout.productpool_product_info_mtk_layout).setCallback(listener).setAdapter(this);
            }
            return super.onCreateDataViewHolder(parent, viewType);
        }

        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Base binding runs first. The cast holds only because product holders are created
            // solely for view type 131167.
            super.onBindDataViewHolder(holder, position);
            if (holder instanceof MKTProductViewHolder) {
                ((MKTProductViewHolder) holder).bind((MKTListModel.ListBean) getData().get(position), position);
            }
        }

        @Override
        public boolean hasLoadMore() {
            return true;
        }

        @Override
        public boolean hasFooterView() {
            return true;
        }
    }


    /**
     * Shows the type choices in the popup. A tap updates the selection flags on the shared list,
     * then posts the result and closes the popup.
     */
    public class TypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<MKTTypeListModel.ListBean> list = new ArrayList<>();
        private LayoutInflater inflater;

        public TypeListAdapter() {
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getItemCount() {
            // A null or empty list reports zero rows.
            return list == null || list.isEmpty() ? 0 : list.size();
        }

        public List<MKTTypeListModel.ListBean> getList() {
            return list;
        }

        public void setList(List<MKTTypeListModel.ListBean> list) {
            this.list = list;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TypeItemViewHolder typeItemViewHolder = (TypeItemViewHolder) holder;
            final MKTTypeListModel.ListBean item = list.get(position);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) typeItemViewHolder.rootLayout.getLayoutParams();
            // Sets every row to the full screen width, matching the popup's own minimum width.
            layoutParams.width = ScreenUtils.getScreenWidth(getContext());

            typeItemViewHolder.nameView.setText(item.getName());

            if (item.isSelected()) {
                typeItemViewHolder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                typeItemViewHolder.selectIcon.setVisibility(View.GONE);
            }
            typeItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected item selects the first item instead. Tapping another
                    // item clears every flag and selects it. For example, with [A, B, C] and B
                    // selected: tapping B leaves A selected and posts A, and tapping C leaves only
                    // C selected and posts C.
                    MktTypeHolder info = new MktTypeHolder();
                    if (item.isSelected()) {
                        item.setSelected(false);
                        list.get(0).setSelected(true);
                        info.setInfo(list.get(0));
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelected(false);
                        }
                        item.setSelected(true);
                        info.setInfo(item);
                    }
                    // Attaching the full list lets the fragment cache it for later popups.
                    if (list != null && !list.isEmpty()) {
                        info.setAllList(list);
                    }
                    // The redraw happens before the post, so the bus handler reloads products
                    // while this popup is being closed.
                    notifyDataSetChanged();
                    EventBusHelper.post(info);
                    dismissPopup();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layout = inflater.inflate(R.layout.productpool_select_mtk_type_child_item, parent, false);
            return new TypeItemViewHolder(layout);
        }
    }

    /**
     * Caches the root, name and selection-icon views of a type row for onBindViewHolder.
     */
    public class TypeItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;

        public TypeItemViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root);
            nameView = itemView.findViewById(R.id.name);
            selectIcon = itemView.findViewById(R.id.select);
        }

        public TextView nameView;
        public ImageView selectIcon;
    }
}
