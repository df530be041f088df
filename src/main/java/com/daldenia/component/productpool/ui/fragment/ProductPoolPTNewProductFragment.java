/*
 * Fragment showing a paged product list filtered by keyword, category and brand, with drop-down
 * popups for picking a category and a brand. Product pages reach presenter.loadProducts from the
 * list widget's page listener or from search and reload, and come back through showProducts or
 * showError. Category picks walk a stack of CategoryLevel objects: the first list builds the
 * popup, and picking a category with sub-entries posts a ChoicePTNewCategoryEvent whose handler
 * pushes its children as a deeper level. Brand and category choices go out over the event bus as
 * SearchBrandEvent and SearchCategoryEvent. Their handlers, filtered by provideId(), set the
 * presenter's filter id, update the tab title and reload from the first page.
 */
package com.daldenia.component.productpool.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.blankj.utilcode.util.LogUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.util.ScreenUtils;
import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.R2;
import com.daldenia.component.productpool.eventbus.ChoicePTNewCategoryEvent;
import com.daldenia.component.productpool.eventbus.OnRemoveSelectedGoodsEvent;
import com.daldenia.component.productpool.eventbus.SearchBrandEvent;
import com.daldenia.component.productpool.eventbus.SearchCategoryEvent;
import com.daldenia.component.productpool.model.B2bProductInfo;
import com.daldenia.component.productpool.model.PTNewProductCategoryResponse;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;
import com.daldenia.component.productpool.mvp.ProductPoolPTNewProductContract;
import com.daldenia.component.productpool.mvp.ProductPoolPTNewProductPresenter;
import com.daldenia.component.productpool.ui.adapter.PTNewProductViewHolder;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import util.CollectionUtils;

import router.Route;

import app.ui.viewtype.ViewTyped;

import host.PTNewProductHost;

/**
 * Acts as the contract's view for its presenter and registers itself on the event bus in onCreate
 * and unregisters in onDestroy, so the onEventMainThread handlers receive events only between
 * those two calls.
 */
@Route(path = "tab_pt_new")
public class ProductPoolPTNewProductFragment extends BSBaseFragment<ProductPoolPTNewProductContract.View, ProductPoolPTNewProductPresenter> implements ProductPoolPTNewProductContract.View {
    /**
     * Created in initView and handed to the list in bindData; it stays null until initView runs,
     * so bindData depends on that order.
     */
    private PTNewProductAdapter productAdapter;
    @BindView(R2.id.bbs_recyclerView)
    public BBSRecyclerView2<ViewTyped> mBBSRecyclerView; // 列表
    @BindView(R2.id.tab_layout)
    public LinearLayout tab_layout;
    @BindView(R2.id.tv_product_search)
    public TextView tvProductSearch;
    @BindView(R2.id.edit_product_keys_word)
    public EditText editProductKeysWord;
    @BindView(R2.id.iv_clear)
    public ImageView ivClear;
    @BindView(R2.id.pinglei)
    public TextView tvPinglei;
    @BindView(R2.id.pingpai)
    public TextView tvPingpai;

    /**
     * Configures the list with page 1 as the first page and both pull-to-refresh and load-more on.
     * Both page callbacks ignore replaceall and forward only the page number, so keyword, category
     * and brand filters are whatever the presenter holds when the call is made.
     */
    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        mBBSRecyclerView.withAdapter(productAdapter).withRefreshEnabled(true).withLoadMoreEnabled(true).withAutoRefresh(true).withInitPage(1)
                .withEmptyText("当前无商品哦").withEmptyGravity(Gravity.TOP).withEmptyImage(R.drawable.productpool_icon_product_pool_empty_view).withPageListener(new AbsBBSRecyclerView.PageListener() {
            @Override
            public void loadFirstPage(int ziroPage) {
                presenter.loadProducts(ziroPage);
            }

            @Override
            public void loadPage(boolean replaceall, int page) {
                presenter.loadProducts(page);
            }
        }).build();
    }

    /**
     * Cache of the last brand list, filled by showBrands and replaced by a SearchBrandEvent's full
     * list; when it is null or empty, the brand tab requests the list again instead of reusing it.
     */
    public List<ProductBrandResponse.ProductBrand> brands = new ArrayList<>();

    /**
     * Re-shows the existing category popup with its current levels instead of rebuilding it, and
     * does nothing if no popup was ever created. The arrow turns up here and is turned back down
     * by the popup's dismiss listener.
     */
    public void showCategoryPopup() {
        if (categoryPopup != null) {
            Drawable topDrawable = getResources().getDrawable(R.drawable.productpool_arrow_up);
            tvPinglei.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
            categoryPopup.showAsDropDown(tab_layout);
        }
    }


    /**
     * Product list adapter whose load-more and footer rows are always on. Every data row uses the
     * same view type, and each holder gets the host listener captured in onAttach, which is null
     * when the host does not implement PTNewProductHost.
     */
    public class PTNewProductAdapter extends KWRecyclerLoadMoreAdapter<ViewTyped> {
        public PTNewProductAdapter(Context context) {
            super(context);
        }

        @Override
        public boolean hasLoadMore() {
            return true;
        }

        @Override
        public boolean hasFooter() {
            return true;
        }

        @Override
        public int getDataItemViewType(int position) {
            // Must match the value checked in onCreateDataViewHolder; any other type falls through
            // to the base adapter.
            return 131215;
        }

        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindDataViewHolder(holder, position);
            // Casts the item at this position to B2bProductInfo, so the data list must hold only
            // that type; holders of other types are left as the base class bound them.
            if (holder instanceof PTNewProductViewHolder) {
                ((PTNewProductViewHolder) holder).bind((B2bProductInfo) getData().get(position), position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 131215) {
                // Inflates the row layout, passes a second layout id to the holder, then attaches
                // the host listener and this adapter to it.
                return new PTNewProductViewHolder(LayoutInflater.from(mContext).inflate(R.layout.productpool_add_product_item, parent, false)
                        , R.layout.productpool_product_info_fx_layout)
                        .setSelectionCallback(listener)
                        .setAdapter(this);
            }
            return super.onCreateDataViewHolder(parent, viewType);
        }
    }

    /**
     * Set in onAttach only when the context implements PTNewProductHost, and cleared in onDetach.
     */
    private PTNewProductHost listener;
    /**
     * Category levels shown in the popup. Index 0 is the first list received and each deeper pick
     * pushes another level, so a level's stack index equals its CategoryLevel.level.
     */
    private Stack<CategoryLevel> categoryStack = new Stack<>();
    /**
     * Both popups are rebuilt from scratch by showBrandPopup and createCategoryPopup, and both are
     * dismissed in onDestroy.
     */
    private PopupWindow brandPopup;
    private PopupWindow categoryPopup;

    @Override
    public int getLayoutId() {
        return R.layout.productpool_fragment_add_pt_new_product;
    }

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
    }

    @Override
    public void initView(@Nullable View view) {
        super.initView(view);
        // Looks the list view up again by id, overwriting the bound field before any adapter is
        // attached.
        mBBSRecyclerView = (BBSRecyclerView2) findViewSafely(R.id.bbs_recyclerView);
        productAdapter = new PTNewProductAdapter(context);
        // This is a static field, so the no-more-data text applies to every ClassicsFooter in the
        // process, not only to this list.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多了";
        // throttleFirst lets the first tap through and drops any further tap for 1500 ms; for
        // example, taps at 0, 400 and 1600 ms trigger two searches.
        RxView.clicks(tvProductSearch)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(this::onSearchClicked);
        // The keyboard search key runs the same search. Returning false leaves the event
        // unconsumed, so the system can still handle it.
        editProductKeysWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        RxView.clicks(ivClear)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(this::onClearClicked);
        // Runs a search when the text becomes empty and shows the clear icon only while there is
        // text.
        editProductKeysWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the last character reloads the list with no keyword, so the user does
                // not need to press search after clearing the field by hand.
                if (TextUtils.isEmpty(s.toString())) {
                    search();
                }
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // The map turns each allowed tap into whether the category stack is empty; taps within 800
        // ms of the last accepted one are dropped.
        RxView.clicks(tvPinglei)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .map(new Function<Object, Boolean>() {
                    @Override
                    public Boolean apply(Object o) throws Exception {
                        if (categoryStack.isEmpty()) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isEmpty) throws Exception {
                // With no levels or no popup yet, the category list is requested from the
                // presenter; otherwise the existing popup is shown again with its levels and
                // selections kept.
                if (isEmpty || categoryPopup == null) {
                    presenter.getCategoryList();
                } else {
                    showCategoryPopup();
                }
            }
        });

        // Taps within 800 ms of the last accepted one are ignored.
        RxView.clicks(tvPingpai)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 收到事件后，若为空重新请求，否则共用缓存
                        if (brands == null || brands.isEmpty()) {
                            presenter.getBrandList();
                        } else {
                            showBrandPopup(brands);
                        }
                    }
                });
    }

    /**
     * 搜索事件
     */
    private void onSearchClicked(Object notificationType) throws Exception {
        search();
    }

    /**
     * Shared by the search button, the keyboard search key and the empty-text watcher. It hides
     * the keyboard and shows the loading indicator, then restarts paging; the indicator is shown
     * even when the list view is missing and the method returns early.
     */
    private void search() {
        KeyboardUtils.hideSoftInput(editProductKeysWord);
        showLoadingProgress();
        if (mBBSRecyclerView == null) return;
        // Resets the page counter to the initial page and feeds a null result to the list before
        // requesting that page, the same steps as reloadProducts, so later load-more requests
        // count up from the first page again.
        mBBSRecyclerView.setCurrentPage(mBBSRecyclerView.getInitPage());
        mBBSRecyclerView.getBbsExecuteListener().onResult(null);
        presenter.loadProducts(mBBSRecyclerView.getInitPage());
    }

    @Override
    public String getKeyWords() {
        return editProductKeysWord.getText().toString();
    }

    /**
     * 清除事件
     */
    private void onClearClicked(Object notificationType) throws Exception {
        clearKeywordAndSearch();
    }

    /**
     * setText("") fires afterTextChanged with empty text, which already calls search(); the
     * explicit call here then runs search() once more.
     */
    private void clearKeywordAndSearch() {
        editProductKeysWord.setText("");
        search();
    }

    /**
     * 显示品牌弹框
     */
    public void showBrandPopup(List<ProductBrandResponse.ProductBrand> list) {
        brandPopup = new PopupWindow(context);
        brandPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        brandPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.productpool_dialog_select_mkt_type, null);
        brandPopup.setContentView(view);
        brandPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        brandPopup.setOutsideTouchable(false);
        brandPopup.setFocusable(true);
        this.brandRecycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        View v_mask = view.findViewById(R.id.v_mask);
        this.brandRecycler.getLayoutParams();
        view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        this.brandLayoutManager = new LinearLayoutManager(getContext());
        this.brandLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.brandRecycler.setLayoutManager(this.brandLayoutManager);
        this.brandAdapter = new BrandAdapter();
        this.brandAdapter.setList(list);
        this.brandRecycler.setAdapter(this.brandAdapter);
        // 设置箭头向上
        Drawable topDrawable = getResources().getDrawable(R.drawable.productpool_arrow_up);
        tvPingpai.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
        // Restores the down arrow however the popup closes, whether from the mask, a brand pick or
        // onDestroy.
        brandPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置箭头向下
                Drawable topDrawable = getResources().getDrawable(R.drawable.productpool_arrow_down);
                tvPingpai.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
            }
        });
        v_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBrandPopup();
            }
        });
        brandPopup.showAsDropDown(tab_layout);
    }

    private LinearLayoutManager brandLayoutManager;
    private RecyclerView brandRecycler;
    private BrandAdapter brandAdapter;

    /**
     * Restarts paging from the initial page with the presenter's current filters; it is called
     * after a category or brand choice and does nothing if the list view is not bound.
     */
    public void reloadProducts() {
        if (mBBSRecyclerView == null) return;
        mBBSRecyclerView.setCurrentPage(mBBSRecyclerView.getInitPage());
        mBBSRecyclerView.getBbsExecuteListener().onResult(null);
        presenter.loadProducts(mBBSRecyclerView.getInitPage());
    }



    @Override
    public void getCategoryListFailed() {

    }

    @Override
    public void showBrands(List<ProductBrandResponse.ProductBrand> list) {
        brands = list;
        showBrandPopup(list);
    }

    @Override
    public void showBrandError(String msg) {

    }

    // 渲染类目
    @Override
    public void showCategories(List<PTNewProductCategoryResponse.ResultModel> items) {
        CategoryLevel category = new CategoryLevel();
        category.items = items;
        category.level = categoryStack.size();
        if (null != categoryPopup && categoryPopup.isShowing()) {
            pushCategoryLevel(category);
        } else {
            createCategoryPopup(category); // 负责第一层双列表渲染
        }
    }

    /**
     * Adds the level to the stack without clearing it, then builds a two-part popup: a vertical
     * list holding only the bottom level and a horizontal list with one column per deeper level.
     * The adapters read categoryStack directly, so later pushes and pops need only
     * notifyDataSetChanged.
     */
    public void createCategoryPopup(CategoryLevel category) {
        categoryStack.add(category);
        categoryPopup = new PopupWindow(context);
        categoryPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        categoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.productpool_dialog_select_category, null);
        categoryPopup.setContentView(view);
        categoryPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        categoryPopup.setOutsideTouchable(false);
        categoryPopup.setFocusable(true);
        this.categoryRecycler = (RecyclerView) view.findViewById(R.id.recycler_view);
        View v_mask = view.findViewById(R.id.v_mask);
        this.categoryLayoutManager = new LinearLayoutManager(getContext());
        this.categoryLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.categoryRecycler.setLayoutManager(this.categoryLayoutManager);
        this.rootCategoryAdapter = new RootCategoryAdapter();
        this.categoryRecycler.setAdapter(rootCategoryAdapter);
        /**
         * 处理第一层双列
         */
        this.subCategoryRecycler = (RecyclerView) view.findViewById(R.id.recycler_view_sub);
        this.subCategoryLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal, so deeper levels appear side by side as columns.
        this.subCategoryLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.subCategoryRecycler.setLayoutManager(this.subCategoryLayoutManager);
        this.subCategoryAdapter = new SubCategoryAdapter();
        this.subCategoryRecycler.setAdapter(subCategoryAdapter);
        Drawable topDrawable = getResources().getDrawable(R.drawable.productpool_arrow_up);
        tvPinglei.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 设置箭头向下
                Drawable topDrawable = getResources().getDrawable(R.drawable.productpool_arrow_down);
                tvPinglei.setCompoundDrawablesWithIntrinsicBounds(null, null, topDrawable, null);
            }
        });
        v_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCategoryPopup();
            }
        });
        categoryPopup.showAsDropDown(tab_layout);
    }

    /**
     * Adds a deeper level and refreshes both lists. The root list still shows only index 0, so the
     * new level appears as a new column in the horizontal list.
     */
    public void pushCategoryLevel(CategoryLevel category) {
        categoryStack.add(category);
        rootCategoryAdapter.notifyDataSetChanged();
        subCategoryAdapter.notifyDataSetChanged(); // 仅涉及第一层双列
    }

    private LinearLayoutManager categoryLayoutManager;
    private LinearLayoutManager subCategoryLayoutManager;
    private RecyclerView categoryRecycler;
    private RecyclerView subCategoryRecycler;
    // 父列表
    private RootCategoryAdapter rootCategoryAdapter;
    // 只有父列表对应的子列表
    private RootCategoryAdapter subCategoryAdapter;
    // 某一层级的类目列表
    public class CategoryLevel {
        /**
         * Entries of this level; ChildCategoryAdapter renders one row for each.
         */
        public List<PTNewProductCategoryResponse.ResultModel> items;
        /**
         * Position of this level in categoryStack; 0 is the first list and is the only level that
         * gets the selectable background.
         */
        public int level;

        /**
         * Clears the select flag of each entry and of every nested subNavList entry, depth first,
         * so a popped level leaves no selection anywhere beneath it. It returns at once on a null
         * or empty list and works on the list passed in, not on the items field.
         */
        public void deselectRecursively(List<PTNewProductCategoryResponse.ResultModel> items) {
            if (CollectionUtils.isEmpty(items)) return;
            for (PTNewProductCategoryResponse.ResultModel item : items) {
                item.setSelect(false);
                if (!CollectionUtils.isEmpty(item.getSubNavList())) {
                    deselectRecursively(item.getSubNavList());
                }
            }
        }
    }

    //    父列表
    public class RootCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater = LayoutInflater.from(getContext());
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new RootCategoryViewHolder(this.inflater.inflate(R.layout.productpool_dialog_select_category_sub, viewGroup, false));
        }

        /**
         * Maps an adapter position to a stack index; the subclass shifts it by one.
         */
        public CategoryLevel getLevelItem(int position) {
            return categoryStack.get(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RootCategoryViewHolder roothodler = (RootCategoryViewHolder) holder;
            CategoryLevel category = getLevelItem(position);
            roothodler.setData(category);
            // Each column is a third of the screen wide.
            roothodler.rootView.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) / 3;
        }

        @Override
        public int getItemCount() {
            if (null == categoryStack || categoryStack.isEmpty()) {
                return 0;
            }
            return 1;
        }
    }

    //    只含父列表支持的子列表
    public class SubCategoryAdapter extends RootCategoryAdapter {
        @Override
        public CategoryLevel getLevelItem(int position) {
            return categoryStack.get(position + 1);
        }

        @Override
        public int getItemCount() {
            if (null == categoryStack || categoryStack.isEmpty()) {
                return 0;
            }
            return categoryStack.size() - 1;
        }
    }

    /**
     * 某一层级类目的列表项
     */
    public class RootCategoryViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameView;
        public ImageView selectView;
        public RecyclerView childRecycler;
        public ChildCategoryAdapter childAdapter;
        private CategoryLevel level;

        public RootCategoryViewHolder(View item) {
            super(item);
            this.rootView = item.findViewById(R.id.root);
            this.nameView = (TextView) item.findViewById(R.id.name);
            this.selectView = (ImageView) item.findViewById(R.id.select);
            this.childRecycler = (RecyclerView) item.findViewById(R.id.recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            this.childRecycler.setLayoutManager(linearLayoutManager);
        }

        /**
         * Builds a new child adapter on each bind, so a rebound column always reflects the current
         * CategoryLevel and its entries' flags.
         */
        public void setData(CategoryLevel category) {
            this.level = category;
            this.childAdapter = new ChildCategoryAdapter(context, category);
            this.childRecycler.setAdapter(this.childAdapter);
        }
    }

    /**
     * Renders the entries of one level and handles the pick logic that drives the whole category
     * stack.
     */
    public class ChildCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;
        private CategoryLevel level;

        public ChildCategoryAdapter(Context context, CategoryLevel category) {
            this.inflater = LayoutInflater.from(context);
            this.level = category;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int type) {
            return new ChildCategoryViewHolder(this.inflater.inflate(R.layout.productpool_select_product_category_child_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChildCategoryViewHolder childholder = (ChildCategoryViewHolder) holder;
            // The position indexes this level's items directly; getItemCount returns 0 for a null
            // level or item list, so no bind happens then.
            final PTNewProductCategoryResponse.ResultModel category = this.level.items.get(position);
            childholder.rootView.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) / 3;
            childholder.nameView.setText(category.getPubNavName());
            childholder.nameView.setSelected(category.isSelect());
            if (this.level.level == 0) { // 仅对第一层级类目处理
                childholder.rootView.setBackgroundResource(R.drawable.productpool_category_bg_selector);
                childholder.rootView.setSelected(category.isSelect());
            } else {
                childholder.rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            // The click order matters: first, levels deeper than this one are popped and
            // deselected; then this entry toggles; then the deepest remaining selection is
            // broadcast. Popping leaves this level on top, so clearCategorySelection clears
            // exactly this level's entries. Example: with levels 0 to 2, a tap on an unselected
            // level-0 entry with children pops levels 2 and 1, clears the level-0 flags and
            // selects the entry. A ChoicePTNewCategoryEvent then lets the fragment push its
            // children as a new level 1.
            childholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 后续级联相关
                    getOuterFragment().popCategoryLevels(ChildCategoryAdapter.this.level.level);
                    // Tapping the selected entry deselects it. With deeper levels already popped,
                    // the broadcast then falls back to a shallower selection or to none.
                    if (category.isSelect()) {
                        // 支持取消选择后刷新数据
                        category.setSelect(false);
                        notifyDataSetChanged();
                    } else {
                        clearCategorySelection();
                        category.setSelect(true);
                        ChoicePTNewCategoryEvent event = new ChoicePTNewCategoryEvent(provideId());
                        // Only entries with children post the event, so a leaf pick adds no new
                        // level but is still broadcast by refreshSelectedCategory.
                        if (!CollectionUtils.isEmpty(category.getSubNavList())) {
                            event.setInfo(category);
                            EventBusHelper.post(event);
                        }
                        notifyDataSetChanged();
                    }
                    refreshSelectedCategory();
                }
            });
        }

        @Override
        public int getItemCount() {
            if (null != this.level && null != this.level.items && !this.level.items.isEmpty()) {
                return this.level.items.size();
            }
            return 0;
        }

        public void setData(CategoryLevel level) {
            this.level = level;
            notifyDataSetChanged();
        }

        /**
         * Gives the click listener explicit access to the enclosing fragment for
         * popCategoryLevels.
         */
        final ProductPoolPTNewProductFragment getOuterFragment() {
            return ProductPoolPTNewProductFragment.this;
        }
    }

    /**
     * Keeps levels 0 through level and pops the rest, deselecting each popped level recursively.
     * Example: with stack size 4 and level = 1, levels 3 and 2 are popped, leaving size 2.
     */
    public void popCategoryLevels(int level) {
        if (this.categoryStack.isEmpty()) {
            return;
        }
        // When level is at or beyond the top index, the loop pops nothing.
        while (!this.categoryStack.isEmpty() && this.categoryStack.size() - 1 > level) {
            CategoryLevel category = this.categoryStack.pop();
            category.deselectRecursively(category.items);
        }
        // Both lists are refreshed even when nothing was popped.
        rootCategoryAdapter.notifyDataSetChanged();
        subCategoryAdapter.notifyDataSetChanged();
    }

    public class ChildCategoryViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameView;

        public ChildCategoryViewHolder(View item) {
            super(item);
            this.rootView = item.findViewById(R.id.root);
            this.nameView = (TextView) item.findViewById(R.id.name);
        }
    }

    /**
     * Clears only the top level's flags, not nested lists. The item click calls it right after
     * popCategoryLevels, when the top is the clicked level.
     */
    public void clearCategorySelection() {
        if (this.categoryStack.isEmpty()) {
            return;
        }
        CategoryLevel rootLevel = this.categoryStack.peek();
        for (PTNewProductCategoryResponse.ResultModel resultModel : rootLevel.items) {
            resultModel.setSelect(false);
        }
    }

    /**
     * Single-choice brand list: a tap selects one brand and deselects the others, a tap on the
     * selected brand clears the choice, and either way the popup closes.
     */
    public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds its own list, filled by setList; inside this adapter the name brands refers to
         * this field, not to the fragment's cache of the same name.
         */
        private List<ProductBrandResponse.ProductBrand> brands = new ArrayList<>();
        private LayoutInflater inflater = LayoutInflater.from(getContext());

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new BrandViewHolder(this.inflater.inflate(R.layout.productpool_select_product_brand_child_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BrandViewHolder brandHodler = (BrandViewHolder) holder;
            final ProductBrandResponse.ProductBrand brand = this.brands.get(position);
            ((RecyclerView.LayoutParams) brandHodler.rootView.getLayoutParams()).width = ScreenUtils.getScreenWidth(getContext());
            brandHodler.nameView.setText(brand.getBrandName());
            if (brand.isSelect()) {
                brandHodler.selectView.setVisibility(View.VISIBLE);
            } else {
                brandHodler.selectView.setVisibility(View.GONE);
            }
            brandHodler.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries no brand when the tap deselects, and its handler then
                    // resets the tab text and the brand filter.
                    SearchBrandEvent event = new SearchBrandEvent(provideId());
                    if (brand.isSelect()) {
                        brand.setSelect(false);
                    } else {
                        for (int i = 0; i < brands.size(); i++) {
                            brands.get(i).setSelect(false);
                        }
                        brand.setSelect(true);
                        event.setInfo(brand);
                    }
                    // The whole list, flags included, travels with the event so the fragment's
                    // handler can replace its brand cache with it. This field is never null; only
                    // its emptiness matters.
                    if (null != brands && !brands.isEmpty()) {
                        event.setAllList(brands);
                    }
                    notifyDataSetChanged();
                    // Posts the event, then dismisses, which also restores the down arrow through
                    // the dismiss listener.
                    EventBusHelper.post(event);
                    dismissBrandPopup();
                }
            });
        }

        @Override
        public int getItemCount() {
            if (null != this.brands && !this.brands.isEmpty()) {
                return this.brands.size();
            }
            return 0;
        }

        /**
         * Copies the element references into the adapter's list, so a null argument throws here;
         * the brand objects themselves are shared with the caller.
         */
        public void setList(List<ProductBrandResponse.ProductBrand> list) {
            this.brands.clear();
            this.brands.addAll(list);
        }

    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootView;
        public TextView nameView;
        public ImageView selectView;

        public BrandViewHolder(View itemView) {
            super(itemView);
            this.rootView = (RelativeLayout) itemView.findViewById(R.id.root);
            this.nameView = (TextView) itemView.findViewById(R.id.name);
            this.selectView = (ImageView) itemView.findViewById(R.id.select);
        }

    }

    /**
     * Does nothing if the popup was never built or is already closed; otherwise dismissal runs its
     * OnDismissListener.
     */
    private void dismissBrandPopup() {
        if (brandPopup != null && brandPopup.isShowing()) {
            brandPopup.dismiss();
        }
    }

    private void dismissCategoryPopup() {
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is kept only if the attaching context implements PTNewProductHost; otherwise
        // listener is not set.
        if (context instanceof PTNewProductHost) {
            this.listener = (PTNewProductHost) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; the onEventMainThread handlers below receive events
        // only between these two calls.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        // Popups are closed before unregistering, so their dismiss listeners still run while the
        // fragment exists.
        dismissBrandPopup();
        dismissCategoryPopup();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void showProducts(List<B2bProductInfo> list) {
        mBBSRecyclerView.getBbsExecuteListener().onResult(list);
        mBBSRecyclerView.getBbsExecuteListener().onComplete();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        mBBSRecyclerView.getBbsExecuteListener().onResult(null);
        mBBSRecyclerView.getBbsExecuteListener().onComplete();
    }

    @Override
    public ProductPoolPTNewProductPresenter createPresenter() {
        ProductPoolPTNewProductPresenter presenter = new ProductPoolPTNewProductPresenter();
        // The presenter receives the fragment arguments when it is created.
        presenter.setBundle(getArguments());
        return presenter;
    }

    /**
     * Has no provideId check, so every registered instance redraws its rows; only the adapter is
     * notified, and no data is reloaded.
     */
    public void onEventMainThread(OnRemoveSelectedGoodsEvent event) {
        LogUtils.d("刷新OnRemoveSelectedGoodsEvent=" + event);
        if (this.productAdapter != null) {
            this.productAdapter.notifyDataSetChanged();
        }
    }

    // 下面都是点击popwindow相关方法
    public void onEventMainThread(ChoicePTNewCategoryEvent event) {
        // 更新子类目
        if (event == null) {
            return;
        }
        // 匹配下标判断是否是自己子类目
        if (event.getEventid() != this.provideId()) {
            return;
        }
        // Feeds the picked entry's children into showCategories. The click in ChildCategoryAdapter
        // posts this only when that child list is not empty, and while the popup is open the list
        // becomes a new level.
        showCategories(event.getInfo().getSubNavList());
    }

    public void onEventMainThread(SearchCategoryEvent event) {
        // 选择类目后刷新类目,触发更新菜单栏文案
        if (event == null) {
            return;
        }
        // 匹配下标判断是否是自己子类目
        if (event.getEventid() != this.provideId()) {
            return;
        }
        // A null info means no category is chosen: the tab shows the placeholder text and the
        // category filter is set to an empty id.
        if (event.getInfo() != null) {
            tvPinglei.setText(event.getInfo().getName());
            presenter.setCategoryId(event.getInfo().getNavId());
        } else {
            tvPinglei.setText("选择品类");
            presenter.setCategoryId("");
        }
        // Either way the list restarts from the first page with the new filter.
        reloadProducts();
    }

    public void onEventMainThread(SearchBrandEvent event) {
        // 选择品牌后刷新品牌
        if (event == null) {
            return;
        }
        // 匹配下标判断是否是自己的事件
        if (event.getEventid() != this.provideId()) {
            return;
        }
        if (event.getInfo() != null) {
            tvPingpai.setText(event.getInfo().getBrandName());
            presenter.setBrandId(event.getInfo().getBrandId());
        } else {
            tvPingpai.setText("选择品牌");
            presenter.setBrandId("");
        }
        // The BrandAdapter click attaches its list whenever it is not empty, so the cache then
        // holds the adapter's copy with its flags.
        if (event.getAllList() != null) {
            this.brands = event.getAllList();
        }
        reloadProducts();
    }

    /**
     * Scans levels from the top of the stack down and reports the first selected entry it finds,
     * so the deepest selection wins; with no selection anywhere it reports null. Example: with
     * levels 0 and 1, a level-0 pick and nothing selected in level 1, the level-0 entry is
     * reported; after deselecting it, null is reported and the tab shows the placeholder.
     */
    private void refreshSelectedCategory() {
        if (this.categoryStack.isEmpty()) return;
        for (int i = this.categoryStack.size() - 1; i >= 0; i--) {
            for (PTNewProductCategoryResponse.ResultModel c : this.categoryStack.get(i).items) {
                if (c.isSelect()) {
                    notifyCategoryChosen(c);
                    return;
                }
            }
        }
        notifyCategoryChosen(null);
    }

    /**
     * Wraps the chosen entry's name and id into a ProductCategoryInfo and posts it tagged with
     * this fragment's id; the SearchCategoryEvent handler then updates the tab text and filter and
     * reloads. A null child posts an event without info.
     */
    private void notifyCategoryChosen(PTNewProductCategoryResponse.ResultModel child) {
        SearchCategoryEvent categoryEvent = new SearchCategoryEvent(this.provideId());
        if (child != null) {
            ProductCategoryInfo info = new ProductCategoryInfo();
            info.setName(child.getPubNavName());
            info.setNavId(child.getPubNavId());
            categoryEvent.setInfo(info);
        }
        EventBusHelper.post(categoryEvent);
    }
}
