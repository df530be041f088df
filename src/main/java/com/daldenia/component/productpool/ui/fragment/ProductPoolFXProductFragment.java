/*
 * Shows a paged product list that is filtered by a keyword, a category and a brand, and it acts as
 * the presenter's View. The search button, the keyboard search action, the clear icon and emptying
 * the box all call search() or clearKeywordAndSearch(). Both reset paging and ask the presenter
 * for the first page, and the results come back through showProducts or showError. Tapping
 * tvPinglei fetches or reshows a category popup, which is built one level at a time on
 * categoryStack; each pick travels back through this fragment's own EventBus handlers to load
 * child levels and to apply the filter. Tapping tvPingpai does the same for brands. Events are
 * matched by provideId(), and handlers are registered in onCreate and unregistered in onDestroy.
 */
package com.daldenia.component.productpool.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.blankj.utilcode.util.LogUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.util.ScreenUtils;
import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.R2;
import com.daldenia.component.productpool.eventbus.ChoiceCategoryEvent;
import com.daldenia.component.productpool.eventbus.OnRemoveSelectedGoodsEvent;
import com.daldenia.component.productpool.eventbus.SearchBrandEvent;
import com.daldenia.component.productpool.eventbus.SearchCategoryEvent;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;
import com.daldenia.component.productpool.model.ProductInfo;
import com.daldenia.component.productpool.mvp.ProductPoolFXProductContract;
import com.daldenia.component.productpool.mvp.ProductPoolFXProductPresenter;
import com.daldenia.component.productpool.ui.adapter.FXProductViewHolder;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import app.ui.viewtype.ViewTyped;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import router.Route;

import host.PTNewProductHost;

/**
 * The presenter reads the keyword through getKeyWords and pushes results back through
 * showProducts, showCategories, showBrands and the error callbacks declared by the contract.
 */
@Route(path = "tab_b_fx")
public class ProductPoolFXProductFragment extends BSBaseFragment<ProductPoolFXProductContract.View, ProductPoolFXProductPresenter> implements ProductPoolFXProductContract.View {

    @BindView(R2.id.edit_product_keys_word)
    public EditText editProductKeysWord;
    /**
     * ButterKnife binds this view, and initView reassigns it again with findViewSafely.
     */
    @BindView(R2.id.bbs_recyclerView)
    public BBSRecyclerView2<ViewTyped> mBBSRecyclerView;
    @BindView(R2.id.tv_product_search)
    public TextView tvProductSearch;
    @BindView(R2.id.iv_clear)
    public ImageView ivClear;
    @BindView(R2.id.tab_layout)
    public LinearLayout tab_layout;
    @BindView(R2.id.pinglei)
    public TextView tvPinglei;
    @BindView(R2.id.pingpai)
    public TextView tvPingpai;
    /**
     * This is built in initView and handed to the list in bindData, so it is null until initView
     * has run.
     */
    private ProductAdapter productAdapter;
    /**
     * This is set only when the attached context implements PTNewProductHost, and it is cleared in
     * onDetach. Each FXProductViewHolder gets it as its callback, so holders may receive null.
     */
    private PTNewProductHost hostListener;

    /**
     * @description 清除输入框的内容 然后刷新列表
     */
    private void onClearClicked(Object o) throws Exception {
        // Declared to throw Exception so it can be called from the RxJava click subscriber lambda
        // in initView.
        clearKeywordAndSearch();
    }

    /**
     * @description 清除输入框的内容 然后刷新列表
     */
    private void clearKeywordAndSearch() {
        // Setting empty text also runs the TextWatcher's afterTextChanged, which calls search()
        // for empty text and hides ivClear.
        editProductKeysWord.setText("");
        search();
    }

    /**
     * The event carries provideId(), so only the SearchCategoryEvent handler with the matching id
     * acts on it. A null info there resets the label and sets an empty category id.
     */
    private void postSearchCategory(ProductCategoryInfo productCategoryInfo) {
        SearchCategoryEvent event = new SearchCategoryEvent(provideId());
        event.setInfo(productCategoryInfo);
        EventBusHelper.post(event);
    }

    /**
     * Posts the selected category of the deepest level, or null when nothing is selected.
     */
    private void notifySelectedCategory() {
        // When no level has been loaded yet, nothing is posted, not even null, so the current
        // category filter stays as it is.
        if (categoryStack.isEmpty()) {
            return;
        }
        // Levels are scanned from the top of the stack, the deepest one, downward, and the first
        // selected item found wins. Example: with three levels where level 2 has nothing selected
        // and level 1 has item B selected, B is posted. If no level has a selection, null is
        // posted and the category filter is cleared.
        for (int i = categoryStack.size() - 1; i >= 0; i--) {
            for (ProductCategoryInfo info : categoryStack.get(i).items) {
                if (info.isSelect()) {
                    postSearchCategory(info);
                    return;
                }
            }
        }
        postSearchCategory(null);
    }

    /**
     * Each open builds a new popup. These fields let the dismiss helpers and onDestroy close the
     * latest one, and a non-null categoryPopup tells the tab click that a category popup already
     * exists.
     */
    private PopupWindow brandPopup;
    private PopupWindow categoryPopup;

    /**
     * Guarding for null and for isShowing lets onDestroy call this before any brand popup was ever
     * built.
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

    /**
     * Does the same page reset as resetAndReload, but first hides the keyboard and shows loading
     * progress.
     */
    private void search() {
        KeyboardUtils.hideSoftInput(editProductKeysWord);
        showLoadingProgress();
        if(mBBSRecyclerView ==null){
            return;
        }
        // Paging restarts at the initial page, which bindData sets to 1, so the new query's
        // results start from the first page.
        mBBSRecyclerView.setCurrentPage(mBBSRecyclerView.getInitPage());
        mBBSRecyclerView.getBbsExecuteListener().executeSuccess(null);
        presenter.loadProducts(mBBSRecyclerView.getInitPage());
    }

    private void onSearchClicked(Object o) throws Exception {
        search();
    }

    private RecyclerView brandRecycler;
    private BrandAdapter brandAdapter;
    /**
     * This is a cache for the brand tab: a non-empty list is reused without a request. showBrands
     * replaces it, and so does the full list carried by a SearchBrandEvent.
     */
    public List<ProductBrandResponse.ProductBrand> brandList = new ArrayList<>();

    /**
     * @description 展示品牌筛选弹框
     */
    public void showBrandPopup(List<ProductBrandResponse.ProductBrand> brandList) {
        // A new popup is built on every call. Outside touches don't close it, so it is closed by
        // the v_mask click, by a brand click, or in onDestroy.
        brandPopup = new PopupWindow(context);
        brandPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        brandPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View content = LayoutInflater.from(context).inflate(R.layout.productpool_dialog_select_mkt_type, null);
        brandPopup.setContentView(content);
        brandPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        brandPopup.setOutsideTouchable(false);
        brandPopup.setFocusable(true);
        brandRecycler = content.findViewById(R.id.recycler_view);
        View maskView = content.findViewById(R.id.v_mask);
        ViewGroup.LayoutParams lp = brandRecycler.getLayoutParams();
        // A minimum width of the full screen width makes the drop-down span the whole screen.
        content.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        brandLayoutManager = new LinearLayoutManager(getContext());
        brandLayoutManager.setOrientation(RecyclerView.VERTICAL);
        brandRecycler.setLayoutManager(brandLayoutManager);
        brandAdapter = new BrandAdapter();
        // setList copies the brand references into the adapter's own list, so select flags changed
        // in the popup are set on the same objects that brandList holds.
        brandAdapter.setList(brandList);
        brandRecycler.setAdapter(brandAdapter);
        // The arrow points up while the popup is open, and the dismiss listener below turns it
        // back down.
        tvPingpai.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.productpool_arrow_up), null);
        brandPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvPingpai.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.productpool_arrow_down), null);
            }
        });
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBrandPopup();
            }
        });


        // The popup is anchored just below the tab row.
        brandPopup.showAsDropDown(tab_layout);
    }

    private LinearLayoutManager categoryLayoutManager;
    private LinearLayoutManager brandLayoutManager;
    private RecyclerView categoryRecycler;
    private RecyclerView subCategoryRecycler;
    private CategoryAdapter categoryAdapter;
    private CategoryAdapter subCategoryAdapter;
    private LinearLayoutManager subCategoryLayoutManager;
    /**
     * Index i holds category level i. Index 0 is the root list, and each later entry holds the
     * children of an item picked one level up. CategoryAdapter shows index 0, SubCategoryAdapter
     * shows indices 1 to size-1, and popCategoryLevels trims the stack from the top.
     */
    private Stack<CategoryLevel> categoryStack = new Stack<>();

    /**
     * Reopens the existing popup with the current stack and selections, without a new request.
     */
    public void showCategoryPopup() {
        if (categoryPopup != null) {
            tvPinglei.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.productpool_arrow_up), null);
            categoryPopup.showAsDropDown(tab_layout);
        }
    }

    /**
     * The level is pushed before the adapters are built, so their first item counts already
     * include it. Both category adapters exist only after this method, and pushCategoryLevel and
     * popCategoryLevels rely on them.
     */
    public void openCategoryPopup(CategoryLevel categoryLevel) {
        categoryStack.add(categoryLevel);
        categoryPopup = new PopupWindow(context);
        categoryPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        categoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View content = LayoutInflater.from(context).inflate(R.layout.productpool_dialog_select_category, null);
        categoryPopup.setContentView(content);
        categoryPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        categoryPopup.setOutsideTouchable(false);
        categoryPopup.setFocusable(true);
        categoryRecycler = content.findViewById(R.id.recycler_view);
        View maskView = content.findViewById(R.id.v_mask);
        categoryLayoutManager = new LinearLayoutManager(getContext());
        categoryLayoutManager.setOrientation(RecyclerView.VERTICAL);
        categoryRecycler.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new CategoryAdapter();
        categoryRecycler.setAdapter(categoryAdapter);

        // The horizontal recycler holds one column for each deeper level. The adapters set every
        // column, including the root one, to a third of the screen width; for example, 1080 px / 3
        // = 360 px.
        subCategoryRecycler = content.findViewById(R.id.recycler_view_sub);
        subCategoryLayoutManager = new LinearLayoutManager(getContext());
        subCategoryLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        subCategoryRecycler.setLayoutManager(subCategoryLayoutManager);
        // A SubCategoryAdapter is stored in a CategoryAdapter field; this works because it
        // subclasses CategoryAdapter and only changes the count and the index mapping.
        subCategoryAdapter = new SubCategoryAdapter();
        subCategoryRecycler.setAdapter(subCategoryAdapter);

        tvPinglei.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.productpool_arrow_up), null);
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvPinglei.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.productpool_arrow_down), null);

            }
        });
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCategoryPopup();
            }
        });

        categoryPopup.showAsDropDown(tab_layout);
    }

    /**
     * Appends a level while the popup is open. The root adapter still shows one column and only
     * rebinds it, while the sub adapter gains one column.
     */
    public void pushCategoryLevel(CategoryLevel categoryLevel) {
        categoryStack.add(categoryLevel);
        categoryAdapter.notifyDataSetChanged();
        subCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the flags only on the top level. Item clicks call this right after popCategoryLevels
     * has trimmed the stack down to the clicked level, so it clears the clicked item's siblings
     * and keeps one selection per level.
     */
    public void clearCategorySelection() {
        if (categoryStack.isEmpty()) {
            return;
        }
        CategoryLevel level = categoryStack.peek();
        for (ProductCategoryInfo info : level.items) {
            info.setSelect(false);
        }
    }

    /**
     * Uses the same pair of list-listener calls as showProducts, with null in place of a product
     * list, after showing the message as a toast.
     */
    @Override
    public void showError(String errMessage) {
        showToast(errMessage);
        mBBSRecyclerView.getBbsExecuteListener().executeSuccess(null);
        mBBSRecyclerView.getBbsExecuteListener().executeComplete();
    }

    /**
     * Page numbers start at 1. Pull-to-refresh and load-more both pass their page index to
     * presenter.loadProducts, and the results return through showProducts or showError.
     */
    @Override
    public void bindData(@Nullable Bundle bundle) {
        super.bindData(bundle);
        mBBSRecyclerView.setRecyclerAdapter(productAdapter)
                .setRefreshEnable(true)
                .setLoadMoreEnable(true)
                .setEmptyViewEnable(true)
                .setInitPage(1)
                .setEmptyText("当前无商品哦")
                .setEmptyGravity(Gravity.TOP)
                .setEmptyImageRes(R.drawable.productpool_icon_product_pool_empty_view)
                .setBbsExecuteListener(new AbsBBSRecyclerView.BbsExecuteListener() {
                    @Override
                    public void executeLoadMore(int pageIndex) {
                        presenter.loadProducts(pageIndex);
                    }

                    @Override
                    public void executeRefresh(boolean isSwipeRefresh, int pageIndex) {
                        presenter.loadProducts(pageIndex);
                    }
                })
                .build();
    }

    /**
     * The footer and load-more are always enabled, and each row's view type is read from its
     * ViewTyped item.
     */
    public class ProductAdapter extends KWRecyclerLoadMoreAdapter<ViewTyped> {
        public ProductAdapter(Context appContext) {
            super(appContext);
        }

        @Override
        public boolean isFooterEnable() {
            return true;
        }

        @Override
        public boolean isLoadMoreEnable() {
            return true;
        }

        @Override
        public int getDataItemViewType(int position) {
            return getData().get(position).getViewType();
        }

        @Override
        public void onBindDataViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindDataViewHolder(holder, position);
            // Only FXProductViewHolder rows are bound here, and they treat their item as a
            // ProductInfo.
            if (holder instanceof FXProductViewHolder) {
                ((FXProductViewHolder) holder).bind((ProductInfo) getData().get(position), position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            // View type 131103 gets an FXProductViewHolder with the host callback and this adapter
            // attached; every other type is handled by the base adapter.
            if (viewType == 131103) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.productpool_add_product_item, parent, false);
                return new FXProductViewHolder(view, R.layout.productpool_product_info_fx_layout).setCallback(hostListener).setAdapter(this);
            } else {
                return super.onCreateDataViewHolder(parent, viewType);
            }
        }
    }

    @Override
    public void showProducts(List<ProductInfo> productInfos) {
        mBBSRecyclerView.getBbsExecuteListener().executeSuccess(productInfos);
        mBBSRecyclerView.getBbsExecuteListener().executeComplete();
    }

    /**
     * Reads the search box text at the moment of the call, so each page request uses whatever the
     * box holds then.
     */
    @Override
    public String getKeyWords() {
        return editProductKeysWord.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.productpool_fragment_add_fx_product;
    }

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
    }

    /**
     * The list of items for one level, plus its depth. showCategories sets level to the stack size
     * at the time of the push, so level equals the stack index that popCategoryLevels uses when
     * trimming.
     */
    public class CategoryLevel {
        public List<ProductCategoryInfo> items;
        public int level;
    }

    /**
     * Holds one category column, whose nested vertical recycler lists the items of one level.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CategoryChildAdapter childAdapter;
        public View rootView;
        public TextView nameView;
        public ImageView selectIcon;
        public RecyclerView childRecycler;
        private CategoryLevel data;

        public CategoryViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.root);
            nameView = view.findViewById(R.id.name);
            selectIcon = view.findViewById(R.id.select);
            childRecycler = view.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            childRecycler.setLayoutManager(layoutManager);
        }

        /**
         * A new child adapter is made on every bind, so a notifyDataSetChanged on the outer
         * adapter rebuilds the column from the level's current items and select flags.
         */
        public void setData(CategoryLevel data) {
            this.data = data;
            childAdapter = new CategoryChildAdapter(context, data);
            childRecycler.setAdapter(childAdapter);
        }
    }

    /**
     * Shows the root column only: the count is 1 once any level exists and 0 otherwise.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater = LayoutInflater.from(getContext());

        @Override
        public int getItemCount() {
            return categoryStack == null || categoryStack.isEmpty() ? 0 : 1;
        }

        /**
         * SubCategoryAdapter overrides this to shift positions by one.
         */
        public CategoryLevel getCategoryAt(int position) {
            return categoryStack.get(position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CategoryViewHolder vh = (CategoryViewHolder) holder;
            CategoryLevel data = getCategoryAt(position);
            vh.setData(data);
            // Each column takes a third of the screen width.
            vh.rootView.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) / 3;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryViewHolder(inflater.inflate(R.layout.productpool_dialog_select_category_sub, parent, false));
        }
    }

    /**
     * Shows every level above the root. Example: with 3 levels on the stack, the count is 2, and
     * positions 0 and 1 map to stack indices 1 and 2.
     */
    public class SubCategoryAdapter extends CategoryAdapter {

        @Override
        public int getItemCount() {
            return categoryStack == null || categoryStack.isEmpty() ? 0 : categoryStack.size() - 1;
        }

        @Override
        public CategoryLevel getCategoryAt(int position) {
            return categoryStack.get(position + 1);
        }
    }

    /**
     * Lists the items of one level and handles taps on them.
     */
    public class CategoryChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;
        private CategoryLevel group;

        public CategoryChildAdapter(Context context, CategoryLevel group) {
            inflater = LayoutInflater.from(context);
            this.group = group;
        }

        @Override
        public int getItemCount() {
            return group != null && group.items != null && !group.items.isEmpty() ? group.items.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CategoryChildViewHolder vh = (CategoryChildViewHolder) holder;
            final ProductCategoryInfo info = group.items.get(position);
            vh.rootView.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) / 3;
            vh.nameView.setText(info.getName());
            vh.nameView.setSelected(info.isSelect());
            // Root items use a selector background driven by the select flag. Deeper levels use
            // plain white, and their selection shows only through the name view's selected state.
            if (group.level == 0) {
                vh.rootView.setBackgroundResource(R.drawable.productpool_category_bg_selector);
                vh.rootView.setSelected(info.isSelect());
            } else {
                vh.rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            // Levels deeper than the tapped one are popped first, so children of an earlier pick
            // disappear. Tapping a selected item clears its flag, and no child load follows.
            // Tapping an unselected item clears its siblings, flags it, and posts a
            // ChoiceCategoryEvent, whose handler loads this item's children as a new level. In
            // both cases notifySelectedCategory then applies the deepest selection. Example: with
            // A picked at root and A1 at level 1, tapping A1 again leaves A as the deepest
            // selection, so the filter falls back to A.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popCategoryLevels(group.level);
                    if (info.isSelect()) {
                        info.setSelect(false);
                        notifyDataSetChanged();
                    } else {
                        clearCategorySelection();
                        info.setSelect(true);
                        ChoiceCategoryEvent event = new ChoiceCategoryEvent(provideId());
                        event.setInfo(info);
                        EventBusHelper.post(event);
                        notifyDataSetChanged();
                    }

                    notifySelectedCategory();
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryChildViewHolder(inflater.inflate(R.layout.productpool_select_product_category_child_item, parent, false));
        }

        /**
         * Replaces the level shown by this adapter and redraws it.
         */
        public void setData(CategoryLevel group) {
            this.group = group;
            notifyDataSetChanged();
        }
    }

    public class CategoryChildViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public View rootView;

        public CategoryChildViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.root);
            nameView = view.findViewById(R.id.name);
        }
    }

    /**
     * Keeps stack indices 0 to toLevel and pops the rest. Example: with size 4 and toLevel 1, two
     * levels are popped and size 2 is left. When toLevel is at least size-1, nothing is popped.
     */
    public void popCategoryLevels(int toLevel) {
        if (categoryStack.isEmpty()) {
            return;
        }
        while (!categoryStack.isEmpty() && categoryStack.size() - 1 > toLevel) {
            categoryStack.pop();
        }
        categoryAdapter.notifyDataSetChanged();
        subCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCategoryListFailed() {

    }

    /**
     * Caches the fetched list for later tab clicks and opens the popup with it.
     */
    @Override
    public void showBrands(List<ProductBrandResponse.ProductBrand> brandList) {
        this.brandList = brandList;
        showBrandPopup(brandList);
    }

    @Override
    public void showBrandError(String errMessage) {

    }

    /**
     * The level is the current stack size. A root load on an empty stack gets 0, and a child load
     * after trimming to level k gets k+1. An open popup gets the level pushed into it; otherwise a
     * new popup is built around it.
     */
    @Override
    public void showCategories(ArrayList<ProductCategoryInfo> infos) {
        CategoryLevel categoryLevel = new CategoryLevel();
        categoryLevel.items = infos;
        categoryLevel.level = categoryStack.size();
        if (categoryPopup != null && categoryPopup.isShowing()) {
            pushCategoryLevel(categoryLevel);
        } else {
            openCategoryPopup(categoryLevel);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PTNewProductHost) {
            // Keeps the host only when the attached context implements PTNewProductHost; otherwise
            // hostListener stays null.
            hostListener = (PTNewProductHost) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, together with unregistering in onDestroy, keeps the onEventMainThread
        // handlers active for the fragment's whole lifetime.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        // Popups are dismissed before unregistering, so none stays on screen after the fragment is
        // destroyed.
        dismissBrandPopup();
        dismissCategoryPopup();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(@Nullable View view) {
        super.initView(view);
        mBBSRecyclerView = findViewSafely(R.id.bbs_recyclerView);
        productAdapter = new ProductAdapter(context);
        // This sets a public static field, so every ClassicsFooter gets this text, not only this
        // list's footer.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多了";
        // throttleFirst passes one tap and then ignores further taps for the next 1500 ms.
        RxView.clicks(tvProductSearch).throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe((v) -> {
            onSearchClicked(v);
        });
        editProductKeysWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the action unconsumed, so the default handling still runs
                // after the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        RxView.clicks(ivClear).throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe((v) -> {
            onClearClicked(v);
        });
        editProductKeysWord.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, by typing or through the clear icon, reruns the search, so the
                // list returns to no keyword.
                if (TextUtils.isEmpty(s.toString())) {
                    search();
                }
                if (TextUtils.isEmpty(s)) {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout.
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // The click is mapped to whether any category level is loaded. If levels exist and a popup
        // was built, the popup is reshown; otherwise root categories are requested with an empty
        // id, and they arrive in showCategories.
        RxView.clicks(tvPinglei).throttleFirst(800L, TimeUnit.MILLISECONDS).map(new Function<Object, Boolean>() {
            /**
             * Apply some calculation to the input value and return some other value.
             *
             * @param o the input value
             * @return the output value
             * @throws Exception on error
             */
            @Override
            public Boolean apply(Object o) throws Exception {
                return categoryStack.isEmpty();
            }
        }).subscribe(new Consumer<Boolean>() {
            /**
             * Consume the given value.
             *
             * @param stackEmpty the value
             * @throws Exception on error
             */
            @Override
            public void accept(Boolean stackEmpty) throws Exception {
                if (!stackEmpty && categoryPopup != null) {
                    showCategoryPopup();
                } else {
                    presenter.loadCategories("");
                }
            }
        });

        RxView.clicks(tvPingpai).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A cached non-empty list is shown directly; otherwise the presenter fetches
                // brands, and they arrive in showBrands.
                if (brandList != null && !brandList.isEmpty()) {
                    showBrandPopup(brandList);
                } else {
                    presenter.getBrandList();
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference, so holders created after detach get null as their callback.
        hostListener = null;
    }

    /**
     * Redraws every product row without changing the data list.
     */
    public void onEventMainThread(OnRemoveSelectedGoodsEvent event) {
        LogUtils.d("刷新OnRemoveSelectedGoodsEvent=" + event);
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public ProductPoolFXProductPresenter createPresenter() {
        ProductPoolFXProductPresenter presenter = new ProductPoolFXProductPresenter();
        // The presenter gets this fragment's arguments bundle.
        presenter.setBundle(getArguments());
        return presenter;
    }

    /**
     * Restarts paging at the first page and loads it. It returns early while the list view is not
     * bound.
     */
    public void resetAndReload() {
        if(mBBSRecyclerView ==null){
            return;
        }
        mBBSRecyclerView.setCurrentPage(mBBSRecyclerView.getInitPage());
        mBBSRecyclerView.getBbsExecuteListener().executeSuccess(null);
        presenter.loadProducts(mBBSRecyclerView.getInitPage());
    }

    public void onEventMainThread(ChoiceCategoryEvent event) {
        if (event == null) {
            return;
        }
        // Handles only events tagged with this fragment's id, so events from other instances are
        // ignored.
        if (event.getEventid() != provideId()) {
            return;
        }
        // Requests the children of the picked item by its navId. They come back through
        // showCategories and are pushed as the next level.
        presenter.loadCategories((event.getInfo().getNavId()));
    }

    public void onEventMainThread(SearchCategoryEvent event) {
        if (event == null) {
            return;
        }
        if (event.getEventid() != provideId()) {
            return;
        }
        // A picked category puts its name on the tab and its navId into the presenter. Null
        // restores the default label and an empty id, which means no category filter.
        if (event.getInfo() != null) {
            tvPinglei.setText(event.getInfo().getName());
            presenter.setCategoryId(event.getInfo().getNavId());
        } else {
            tvPinglei.setText("选择品类");
            presenter.setCategoryId("");
        }
        // Reloading from page 1 applies the new filter to the list.
        resetAndReload();

    }

    public void onEventMainThread(SearchBrandEvent event) {
        if (event == null) {
            return;
        }
        if (event.getEventid() != provideId()) {
            return;
        }
        // A picked brand sets the tab text and the brand id. Null restores the default label and
        // an empty id.
        if (event.getInfo() != null) {
            tvPingpai.setText(event.getInfo().getBrandName());
            presenter.setBrandId(event.getInfo().getBrandId());

        } else {
            tvPingpai.setText("选择品牌");
            presenter.setBrandId("");
        }
        // Adopting the popup's list keeps its select flags, so the next brand tab click reopens
        // the popup with the same selection.
        if (event.getAllList() != null) {
            brandList = event.getAllList();
        }
        resetAndReload();
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootView;
        public TextView nameView;
        public ImageView selectIcon;

        public BrandViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.root);
            nameView = view.findViewById(R.id.name);
            selectIcon = view.findViewById(R.id.select);
        }
    }

    /**
     * Backs the brand popup, which allows at most one selected brand at a time.
     */
    public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ProductBrandResponse.ProductBrand> items = new ArrayList<>();
        private LayoutInflater inflater = LayoutInflater.from(getContext());

        @Override
        public int getItemCount() {
            return items == null || items.isEmpty() ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BrandViewHolder vh = (BrandViewHolder) holder;
            final ProductBrandResponse.ProductBrand brand = items.get(position);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) vh.rootView.getLayoutParams();
            // Every brand row spans the full screen width.
            lp.width = ScreenUtils.getScreenWidth(getContext());
            vh.nameView.setText(brand.getBrandName());
            if (brand.isSelect()) {
                vh.selectIcon.setVisibility(View.VISIBLE);
            } else {
                vh.selectIcon.setVisibility(View.GONE);
            }
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event starts without info. Deselecting leaves it that way, so the
                    // handler clears the brand filter.
                    SearchBrandEvent event = new SearchBrandEvent(provideId());
                    if (brand.isSelect()) {
                        brand.setSelect(false);
                    } else {
                        // Selecting a brand clears the others first, so only one brand is flagged.
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelect(false);
                        }
                        brand.setSelect(true);
                        event.setInfo(brand);
                    }
                    // The whole list rides along with the event, so the handler can keep it as
                    // brandList.
                    if (items != null && !items.isEmpty()) {
                        event.setAllList(items);
                    }
                    notifyDataSetChanged();
                    EventBusHelper.post(event);
                    // The popup closes after each pick, and the event handler reloads the list.
                    dismissBrandPopup();
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BrandViewHolder(inflater.inflate(R.layout.productpool_select_product_brand_child_item, parent, false));
        }

        /**
         * Replaces the contents, not the list object, so items stays the adapter's own list.
         */
        public void setList(List<ProductBrandResponse.ProductBrand> brandList) {
            items.clear();
            items.addAll(brandList);
        }
    }
}
