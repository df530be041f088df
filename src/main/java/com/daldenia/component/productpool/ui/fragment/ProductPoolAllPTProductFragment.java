/*
 * Shows a paged product list with a keyword search box and two drop-down filters, brand and
 * category, whose picks are stored in a presenter that loads the pages. Every filter change
 * reaches the list the same way: selection code posts an event tagged with provideId(), the
 * matching onEventMainThread handler updates the button label and the presenter's brand or
 * category id, and resetSearch reloads from the initial page. Categories are browsed as a
 * drill-down kept in categoryStack, one CategoryLevel per loaded level, where a level's depth
 * equals its stack index. The first popup column shows level 0 and a horizontal strip shows the
 * deeper levels. Brands are fetched while the cache is empty and otherwise reused.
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
import android.util.DisplayMetrics;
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

import app.ui.viewtype.ViewTyped;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.util.ScreenUtils;
import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.eventbus.ChoiceCategoryEvent;
import com.daldenia.component.productpool.eventbus.OnRemoveSelectedGoodsEvent;
import com.daldenia.component.productpool.eventbus.SearchBrandEvent;
import com.daldenia.component.productpool.eventbus.SearchCategoryEvent;
import com.daldenia.component.productpool.model.PTProductResponse;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;
import com.daldenia.component.productpool.mvp.ProductPoolAllPTProductContract;
import com.daldenia.component.productpool.mvp.ProductPoolAllPTProductPresenter;
import com.daldenia.component.productpool.ui.adapter.AllPTProductViewHolder;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import router.Route;

import host.PTNewProductHost;

@Route(path = "tab_pt_all")
public class ProductPoolAllPTProductFragment extends BSBaseFragment<ProductPoolAllPTProductContract.View, ProductPoolAllPTProductPresenter> implements ProductPoolAllPTProductContract.View {


    /**
     * Paged list widget; bindData wires its refresh and load-more callbacks to
     * presenter.loadProducts, and its current page is what getCurrentPage reports.
     */
    private BBSRecyclerView2<ViewTyped> recyclerView;
    private PTProductAdapter productAdapter;
    /**
     * Host activity, set in onAttach only when it implements PTNewProductHost and cleared in
     * onDetach; it is handed to each product view holder as its callback, so it can be null.
     */
    private PTNewProductHost listener;

    public LinearLayout tabLayout;
    public TextView categoryButton;
    public TextView brandButton;
    public EditText searchEdit;
    public ImageView clearButton;
    public TextView searchButton;
    public SmartRefreshLayout refreshLayout;

    private RecyclerView brandRecycler;
    private LinearLayoutManager brandLayoutManager;
    private PopupWindow brandPopup;
    private BrandAdapter brandListAdapter;

    private RecyclerView categoryRecycler;
    private RecyclerView subCategoryRecycler;
    private LinearLayoutManager categoryLayoutManager;
    private LinearLayoutManager subCategoryLayoutManager;
    private PopupWindow categoryPopup;
    private CategoryAdapter categoryAdapter;
    private CategoryAdapter subCategoryAdapter;

    /**
     * Cached brand list. While it is empty, a brand button click asks the presenter for it;
     * otherwise the popup is rebuilt from this cache. After a brand pick it is replaced by the
     * list carried in the SearchBrandEvent, whose items hold the current selection flags.
     */
    public List<ProductBrandResponse.ProductBrand> brands = new ArrayList<>();

    /**
     * Loaded category levels, with the root at index 0 and each level's depth equal to its index.
     * It survives popup dismissal so the category button can reopen the same drill-down, and
     * popCategoryLevels trims it.
     */
    private Stack<CategoryLevel> categoryStack = new Stack<>();

    @Override
    public int getLayoutId() {
        return R.layout.productpool_fragment_add_all_pt_product;
    }

    @Override
    public void initView(@Nullable View root) {
        super.initView(root);
        recyclerView = findViewSafely(R.id.bbs_recyclerView);
        productAdapter = new PTProductAdapter(context);
        tabLayout = findViewSafely(R.id.tab_layout);
        searchEdit = findViewSafely(R.id.edit_product_keys_word);
        clearButton = findViewSafely(R.id.iv_clear);

        searchButton = findViewSafely(R.id.tv_product_search);
        clearButton = findViewSafely(R.id.iv_clear);
        categoryButton = findViewSafely(R.id.pinglei);
        brandButton = findViewSafely(R.id.pingpai);

        // Throttling keeps only the first click in each 1.5 s window, so rapid taps start one
        // search.
        RxView.clicks(searchButton).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(o -> searchProducts());
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchProducts();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
                return false;
            }
        });
        RxView.clicks(clearButton).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(o -> clearKeyword());
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the field becomes empty, whether by deleting text or via clearKeyword, the
                // search reruns with an empty key so the unfiltered list comes back.
                if (android.text.TextUtils.isEmpty(editable.toString())) {
                    searchProducts();
                }
                if (android.text.TextUtils.isEmpty(editable)) {
                    clearButton.setVisibility(View.INVISIBLE);

                } else {
                    clearButton.setVisibility(View.VISIBLE);

                }
            }
        });


        // Maps each click to whether no category level is loaded yet; the check runs on every
        // click, not once when the chain is built.
        RxView.clicks(categoryButton).throttleFirst(800, TimeUnit.MILLISECONDS).map(new Function<Object, Boolean>() {
            @Override
            public Boolean apply(Object o) throws Exception {
                return categoryStack.isEmpty() ? true : false;
            }

        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean empty) throws Exception {
                // With nothing loaded or no popup yet, the root categories are requested with an
                // empty parent id and showCategories opens the popup. Otherwise the existing popup
                // is shown again with the earlier drill-down and selections intact.
                if (empty || categoryPopup == null) {
                    presenter.loadCategories("");
                } else {
                    reshowCategoryPopup();
                }
            }
        });

        // 品牌点击
        RxView.clicks(brandButton).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The list is requested only while the cache is empty; showBrands then caches it
                // and opens the popup.
                if (brands == null || brands.isEmpty()) {
                    presenter.getBrandList();
                } else {
                    showBrandPopup(brands);
                }
            }
        });

    }


    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
    }

    @Override
    public void bindData(@Nullable Bundle bundle) {
        super.bindData(bundle);
        // Pages start at 1. A pull-to-refresh and a load-more both go through
        // presenter.loadProducts with the page number the widget supplies, and the results come
        // back through showProducts or showError.
        recyclerView
                .bindAdapter(productAdapter)
                .enableRefresh(true)
                .enableLoadMore(true)
                .enableEmptyView(true)
                .setInitPage(1)
                .setEmptyText("当前无商品哦")
                .setEmptyGravity(Gravity.TOP)
                .setEmptyImage(R.drawable.productpool_icon_product_pool_empty_view)
                .setBbsRequestListener(new AbsBBSRecyclerView.BbsRequestListener() {
                    @Override
                    public void onRefresh(int page) {
                        presenter.loadProducts(page);
                    }

                    @Override
                    public void onLoadMore(boolean isNext, int page) {
                        presenter.loadProducts(page);
                    }
                })
                .commit();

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
        // Registration spans onCreate to onDestroy, so the handlers below receive events for the
        // fragment's whole lifetime.
        EventBusHelper.register(this);
    }


    @Override
    public void onDestroy() {
        // Both popups are dismissed before the fragment goes away; each hide call does nothing
        // when its popup was never created or is not showing.
        hideBrandPopup();
        hideCategoryPopup();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void showProducts(List<PTProductResponse.PTProductInfo> products) {
        // The page is handed to the widget first, then its loading state is ended.
        recyclerView.getBbsExecuteListener().onDataLoaded(products);
        recyclerView.getBbsExecuteListener().onLoadComplete();
    }

    @Override
    public void showError(String error) {
        showToast(error);
        // A failed load still passes null data and ends loading, so the widget's load cycle is
        // closed after the toast.
        recyclerView.getBbsExecuteListener().onDataLoaded(null);
        recyclerView.getBbsExecuteListener().onLoadComplete();
    }

    @Override
    public void getCategoryListFailed() {

    }

    @Override
    public void getDataFailed() {
        // refreshLayout is only touched when set; a failure then hides it and a success shows it
        // again.
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataSuccess() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getKeyWords() {
        return searchEdit.getText().toString();
    }

    @Override
    public int getCurrentPage() {
        // Returns 0 before initView has found the list widget.
        if (recyclerView != null) {
            return recyclerView.getCurrentPage();
        }
        return 0;
    }


    @Override
    public ProductPoolAllPTProductPresenter createPresenter() {
        presenter = new ProductPoolAllPTProductPresenter();
        return presenter;
    }

    /**
     * Product list adapter in which every data row uses one view type, so all products share the
     * same holder and layout.
     */
    public class PTProductAdapter extends KWRecyclerLoadMoreAdapter<ViewTyped> {

        public PTProductAdapter(Context context) {
            super(context);
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return true;
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindItemViewHolder(holder, position);
            if (holder instanceof AllPTProductViewHolder) {
                // The cast assumes every data row is a PTProductInfo, the type showProducts
                // delivers.
                PTProductResponse.PTProductInfo info = (PTProductResponse.PTProductInfo) getData().get(position);
                ((AllPTProductViewHolder) holder)
                        .bind(info, position);
            }
        }

        @Override
        public boolean isFooterEnabled() {
            return true;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // 131135 is the single data view type returned by getDataItemViewType; any other type
            // is left to the base adapter.
            if (viewType == 131135) {
                return new AllPTProductViewHolder(LayoutInflater.from(mContext).inflate(R.layout.productpool_add_product_item, parent, false),
                        R.layout.productpool_product_info_all_pt_layout)
                        .setCallback(listener)
                        .setAdapter(this);
            } else {
                return super.onCreateItemViewHolder(parent, viewType);
            }
        }

        @Override
        public int getDataItemViewType(int position) {
            return 131135;
        }
    }

    /**
     * Rebinds every row without reloading data when a selected item is removed.
     */
    public void onEventMainThread(OnRemoveSelectedGoodsEvent event) {
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads from the initial page with the current filters; unlike searchProducts it leaves the
     * keyword and the keyboard alone.
     */
    public void resetSearch() {
        if (recyclerView == null) {
            return;
        }
        recyclerView.setCurrentPage(recyclerView.getInitPage());
        recyclerView.getBbsExecuteListener().onDataLoaded(null);
        //设置到开始状态了
        presenter.loadProducts(recyclerView.getInitPage());
    }

    public void onEventMainThread(SearchBrandEvent e) {
        if (e == null) {
            return;
        }
        // Events carry the provideId() of the fragment that posted them; any other id is ignored,
        // so only this fragment's own selections apply.
        if (e.getEventid() != provideId()) {
            return;
        }
        // A null info means the brand was deselected: the label goes back to its default and the
        // presenter's brand id is set to empty.
        if (e.getInfo() != null) {
            brandButton.setText(e.getInfo().getBrandName());
            presenter.setBrandId(e.getInfo().getBrandId());
        } else {
            brandButton.setText("选择品牌");
            presenter.setBrandId("");
        }
        // The posted list is the popup adapter's copy with the new selection flags, so caching it
        // makes the next popup show the current pick.
        if (e.getAllList() != null) {
            brands = e.getAllList();
        }
        resetSearch();
    }

    public void onEventMainThread(SearchCategoryEvent e) {
        if (e == null) {
            return;
        }
        if (e.getEventid() != provideId()) {
            return;
        }
        // As with brands, a null info means the category was deselected and the presenter's
        // category id is set to empty.
        if (e.getInfo() != null) {
            categoryButton.setText(e.getInfo().getName());
            presenter.setCategoryId(e.getInfo().getNavId());
        } else {
            categoryButton.setText("选择品类");
            presenter.setCategoryId("");
        }
        resetSearch();
    }

    public void onEventMainThread(ChoiceCategoryEvent e) {
        if (e == null) {
            return;
        }
        if (e.getEventid() != provideId()) {
            return;
        }
        // Loads the children of the chosen category; showCategories pushes them as the next level
        // while the popup is open. getInfo is not checked here because the item click always sets
        // it before posting.
        presenter.loadCategories(e.getInfo().getNavId());

    }

    private void clearKeyword() {
        searchEdit.setText("");
        searchProducts();
    }

    public void searchProducts() {
        // The keyboard is hidden and the keyword stored in the presenter before the list is reset,
        // so the first page already uses it.
        KeyboardUtils.hideSoftInput(searchEdit);
        if (android.text.TextUtils.isEmpty(searchEdit.getText().toString())) {
            presenter.setKey("");
        } else {
            presenter.setKey(searchEdit.getText().toString());
        }
        // The keyword is stored even when the list widget is not ready yet; only the reload is
        // skipped.
        if (recyclerView == null) {
            return;
        }
        recyclerView.setCurrentPage(recyclerView.getInitPage());
        recyclerView.getBbsExecuteListener().onDataLoaded(null);
        //设置到开始状态了
        presenter.loadProducts(recyclerView.getInitPage());
    }

    @Override
    public void showBrands(List<ProductBrandResponse.ProductBrand> brands) {
        // Caches the fetched brands so later clicks on the brand button reuse them.
        this.brands = brands;
        showBrandPopup(brands);
    }

    @Override
    public void showBrandError(String error) {
    }

    public void showBrandPopup(List<ProductBrandResponse.ProductBrand> brands) {
        // A new popup and adapter are built on every call, so the popup always shows the list
        // passed in.
        brandPopup = new PopupWindow(context);
        brandPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        brandPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.productpool_dialog_select_mkt_type, null);
        brandPopup.setContentView(view);
        // Transparent background, and the window itself is not closed by outside touches; the
        // v_mask view in the layout closes it on tap instead. Focusable lets the popup take key
        // input.
        brandPopup.setBackgroundDrawable(new ColorDrawable(0));
        brandPopup.setOutsideTouchable(false);
        brandPopup.setFocusable(true);
        brandRecycler = view.findViewById(R.id.recycler_view);
        View mask = view.findViewById(R.id.v_mask);
        brandRecycler.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // The content is at least screen-wide, matching the MATCH_PARENT window width.
        view.setMinimumWidth(width);
        brandLayoutManager = new LinearLayoutManager(getContext());
        brandLayoutManager.setOrientation(RecyclerView.VERTICAL);
        brandRecycler.setLayoutManager(brandLayoutManager);
        brandListAdapter = new BrandAdapter();
        // setList copies into the adapter's own list, but the brand objects are shared, so flags
        // set in the popup are visible through the cache.
        brandListAdapter.setList(brands);
        brandRecycler.setAdapter(brandListAdapter);
        Drawable drawable = getResources().getDrawable(R.drawable.productpool_arrow_up);
        // Arrow up while open; the dismiss listener turns it down again however the popup closes.
        brandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        brandPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = getResources().getDrawable(R.drawable.productpool_arrow_down);
                brandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        });
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBrandPopup();
            }
        });

        // Anchored below tabLayout.
        brandPopup.showAsDropDown(tabLayout);
    }

    /**
     * Brand list inside the popup; a click toggles a single selection and posts it as a
     * SearchBrandEvent.
     */
    public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;

        public BrandAdapter() {
            inflater = LayoutInflater.from(getContext());
        }

        private List<ProductBrandResponse.ProductBrand> brands = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new BrandHolder(inflater.inflate(R.layout.productpool_select_product_brand_child_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            BrandHolder holder = (BrandHolder) viewHolder;
            ProductBrandResponse.ProductBrand brand = brands.get(position);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.root.getLayoutParams();
            // Each row is forced to the full screen width.
            params.width = ScreenUtils.getScreenWidth(getContext());
            holder.nameView.setText(brand.getBrandName());
            if (brand.isSelect()) {
                holder.selectView.setVisibility(View.VISIBLE);
            } else {
                holder.selectView.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchBrandEvent e = new SearchBrandEvent(provideId());
                    // Clicking the selected brand clears it and leaves the event info null.
                    // Clicking another brand clears every flag first, so at most one brand stays
                    // selected, and puts that brand in the event.
                    if (brand.isSelect()) {
                        brand.setSelect(false);
                    } else {
                        for (int i = 0; i < brands.size(); i++) {
                            brands.get(i).setSelect(false);
                        }
                        brand.setSelect(true);
                        e.setInfo(brand);
                    }
                    // brands here is the adapter's own list, created at construction; it goes into
                    // the event so the fragment can cache the updated flags.
                    if (brands != null && !brands.isEmpty()) {
                        e.setAllList(brands);
                    }
                    BrandAdapter.this.notifyDataSetChanged();
                    // The SearchBrandEvent handler updates the button and presenter and reloads
                    // the list; the popup is then closed.
                    EventBusHelper.post(e);
                    hideBrandPopup();
                }
            });
        }

        @Override
        public int getItemCount() {
            return brands == null || brands.isEmpty() ? 0 : brands.size();
        }

        public void setList(List<ProductBrandResponse.ProductBrand> brands) {
            // Clears then copies, so the adapter never holds the caller's list object; the
            // argument must not be null, since addAll would throw.
            this.brands.clear();
            this.brands.addAll(brands);
        }
    }

    public class BrandHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView selectView;
        public RelativeLayout root;

        public BrandHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            nameView = itemView.findViewById(R.id.name);
            selectView = itemView.findViewById(R.id.select);
        }
    }

    private void hideBrandPopup() {
        if ((brandPopup != null) && (brandPopup.isShowing())) {
            brandPopup.dismiss();
        }
    }


    /**
     * 显示分类弹窗
     */
    public void showCategoryPopup(CategoryLevel level) {
        // The level is pushed before the popup is built, so the adapters created below already see
        // it.
        categoryStack.add(level);
        categoryPopup = new PopupWindow(context);
        categoryPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        categoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.productpool_dialog_select_category, null);
        categoryPopup.setContentView(view);
        categoryPopup.setBackgroundDrawable(new ColorDrawable(0));
        categoryPopup.setOutsideTouchable(false);
        categoryPopup.setFocusable(true);
        // Two lists read categoryStack: the vertical one shows level 0 only, the horizontal one
        // shows every deeper level side by side.
        categoryRecycler = view.findViewById(R.id.recycler_view);
        View mask = view.findViewById(R.id.v_mask);
        categoryLayoutManager = new LinearLayoutManager(getContext());
        categoryLayoutManager.setOrientation(RecyclerView.VERTICAL);
        categoryRecycler.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new CategoryAdapter();
        categoryRecycler.setAdapter(categoryAdapter);
        subCategoryRecycler = view.findViewById(R.id.recycler_view_sub);
        subCategoryLayoutManager = new LinearLayoutManager(getContext());
        subCategoryLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        subCategoryRecycler.setLayoutManager(subCategoryLayoutManager);
        subCategoryAdapter = new SubCategoryAdapter();
        subCategoryRecycler.setAdapter(subCategoryAdapter);
        Drawable drawable = getResources().getDrawable(R.drawable.productpool_arrow_up);
        categoryButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = getResources().getDrawable(R.drawable.productpool_arrow_down);
                categoryButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        });
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                hideCategoryPopup();
            }
        });

        categoryPopup.showAsDropDown(tabLayout);
    }

    /**
     * Reopens the existing popup without rebuilding it, so its adapters and the stack stay as they
     * were left.
     */
    public void reshowCategoryPopup() {
        if (categoryPopup != null) {
            Drawable drawable = getResources().getDrawable(R.drawable.productpool_arrow_up);
            categoryButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            categoryPopup.showAsDropDown(tabLayout);
        }
    }

    private void hideCategoryPopup() {
        if ((categoryPopup != null) && (categoryPopup.isShowing())) {
            categoryPopup.dismiss();
        }
    }

    /**
     * Used while the popup is open; both adapters read categoryStack directly, so refreshing them
     * is enough to show the new level in the horizontal strip.
     */
    public void pushCategoryLevel(CategoryLevel level) {
        categoryStack.add(level);
        categoryAdapter.notifyDataSetChanged();
        subCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the levels at stack indexes 0..depth and drops deeper ones; each level's depth equals
     * its index. With 4 levels and depth 1, indexes 3 and 2 are popped and 2 levels remain. Both
     * the first-column and sub-category adapters are refreshed here.
     */
    public void popCategoryLevels(int depth) {
        if (categoryStack.isEmpty()) {
            return;
        }
        while (!categoryStack.isEmpty()) {
            int topDepth = categoryStack.size() - 1;
            if (topDepth <= depth) {
                break;
            }
            categoryStack.pop();
        }
        categoryAdapter.notifyDataSetChanged();
        if (subCategoryAdapter != null) {
            subCategoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the flags of the top level only. Item clicks call popCategoryLevels first, so the top
     * is the clicked item's level: its siblings lose their selection while shallower levels keep
     * theirs.
     */
    public void clearCategorySelection() {
        if (categoryStack.isEmpty()) {
            return;
        }
        CategoryLevel level = categoryStack.peek();
        for (ProductCategoryInfo category : level.categories) {
            category.setSelect(false);
        }
    }

    @Override
    public void showCategories(ArrayList<ProductCategoryInfo> categories) {
        // depth is the stack size before the push, so it equals the level's index: the root load
        // gets 0, and the children of a depth-0 pick, loaded after the stack was trimmed to one
        // level, get 1.
        CategoryLevel level = new CategoryLevel();
        level.categories = categories;
        level.depth = categoryStack.size();

        // While the popup is open new levels are appended to it; otherwise a new popup is built
        // around this level.
        if (categoryPopup != null && categoryPopup.isShowing()) {
            pushCategoryLevel(level);
        } else {
            showCategoryPopup(level);
        }
    }


    /**
     * Shows level 0 as a single column item; getLevel maps adapter positions to stack indexes, and
     * the subclass shifts that mapping by one.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        private LayoutInflater inflater;

        public CategoryAdapter() {
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getItemCount() {
            // At most one item: the root level.
            return categoryStack == null || categoryStack.isEmpty() ? 0 : 1;
        }

        public CategoryLevel getLevel(int pos) {
            return categoryStack.get(pos);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new CategoryHolder(inflater.inflate(R.layout.productpool_dialog_select_category_sub, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            CategoryHolder holder = (CategoryHolder) viewHolder;
            holder.setData(getLevel(position));
            // Each column takes a third of the screen width.
            holder.root.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) / 3;
        }

    }

    /**
     * Horizontal strip of levels 1 and deeper: position p shows stack index p + 1, so with 3
     * levels it has 2 items showing indexes 1 and 2.
     */
    public class SubCategoryAdapter extends CategoryAdapter {
        @Override
        public int getItemCount() {
            return categoryStack == null || categoryStack.isEmpty() || categoryStack.size() <= 1 ? 0 : categoryStack.size() - 1;
        }

        @Override
        public CategoryLevel getLevel(int pos) {
            return categoryStack.get(pos + 1);
        }
    }


    public class CategoryHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView nameView;
        public ImageView selectView;
        public RecyclerView childRecycler;
        public CategoryChildAdapter childAdapter;
        private CategoryLevel level;

        public CategoryHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            nameView = itemView.findViewById(R.id.name);
            selectView = itemView.findViewById(R.id.select);
            childRecycler = itemView.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            childRecycler.setLayoutManager(manager);
        }

        /**
         * A new child adapter is made on every bind, so a rebound holder always shows the level
         * now at its position.
         */
        public void setData(CategoryLevel level) {
            this.level = level;
            this.childAdapter = new CategoryChildAdapter(context, level);
            childRecycler.setAdapter(childAdapter);
        }

    }

    public class CategoryChildHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView nameView;

        public CategoryChildHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            nameView = itemView.findViewById(R.id.name);
        }
    }

    /**
     * Lists one level's categories; a click trims deeper levels, toggles the item and then
     * recomputes the category filter from the whole stack.
     */
    public class CategoryChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;
        private CategoryLevel level;

        public CategoryChildAdapter(Context context, CategoryLevel level) {
            inflater = LayoutInflater.from(context);
            this.level = level;
        }

        @Override
        public int getItemCount() {
            return level == null || level.categories == null || level.categories.isEmpty() ? 0 : level.categories.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new CategoryChildHolder(inflater.inflate(R.layout.productpool_select_product_category_child_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            CategoryChildHolder holder = (CategoryChildHolder) viewHolder;
            ProductCategoryInfo category = level.categories.get(position);
            // Items are a third of the screen wide, matching the column width.
            holder.root.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) / 3;
            holder.nameView.setText(category.getName());
            holder.nameView.setSelected(category.isSelect());

            // Only the root level uses the selector background driven by the selected state;
            // deeper levels show selection through the text only, on a white background.
            if (level.depth == 0) {
                holder.root.setBackgroundResource(R.drawable.productpool_category_bg_selector);
                holder.root.setSelected(category.isSelect());

            } else {
                holder.root.setBackgroundColor(Color.parseColor("#FFFFFF"));

            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Levels below the clicked one are dropped first, since they were loaded for
                    // the previous pick at this level.
                    popCategoryLevels(level.depth);
                    // Deselecting posts no ChoiceCategoryEvent, so no child level is loaded;
                    // selecting clears this level's other picks and asks for the children.
                    if (category.isSelect()) {
                        //再次点击取消选择
                        category.setSelect(false);
                        notifyDataSetChanged();
                    } else {
                        clearCategorySelection();
                        category.setSelect(true);
                        ChoiceCategoryEvent e = new ChoiceCategoryEvent(provideId());
                        e.setInfo(category);
                        EventBusHelper.post(e);
                        notifyDataSetChanged();
                    }
                    // Runs in both branches, so the search filter always follows the deepest
                    // selection still on the stack.
                    notifySelectedCategory();
                }
            });
        }

        /**
         * Replaces the shown level and rebinds all items.
         */
        public void setData(CategoryLevel level) {
            this.level = level;
            this.notifyDataSetChanged();
        }
    }

    /**
     * One loaded level; depth is its index in categoryStack, set by showCategories and relied on
     * by popCategoryLevels and by the root-only styling.
     */
    public class CategoryLevel {
        public List<ProductCategoryInfo> categories;
        public int depth;
    }

    /**
     * Scans from the deepest level up and posts the first selected category it meets, so the
     * deepest pick wins; with none selected it posts null, which resets the label and clears the
     * category id. Example: root pick A with child pick B gives B; deselect B and the scan falls
     * back to A.
     */
    private void notifySelectedCategory() {

        if (categoryStack.isEmpty()) {
            return;
        }
        for (int i = categoryStack.size() - 1; i >= 0; i--) {
            CategoryLevel levels = categoryStack.get(i);
            for (ProductCategoryInfo c : levels.categories) {
                if (c.isSelect()) {
                    postSearchCategory(c);
                    return;
                }
            }
        }
        postSearchCategory(null);
    }

    /**
     * This fragment's own SearchCategoryEvent handler takes the event, updates the label and
     * presenter and reloads the list.
     */
    private void postSearchCategory(ProductCategoryInfo category) {
        SearchCategoryEvent e = new SearchCategoryEvent(provideId());
        e.setInfo(category);
        EventBusHelper.post(e);
    }

}
