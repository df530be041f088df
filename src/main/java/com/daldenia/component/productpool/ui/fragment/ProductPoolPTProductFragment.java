/*
 * A product-picking tab that lists products page by page and filters them by keyword, brand and a
 * drill-down category tree. The search button, the keyboard search action, emptying the text box
 * and the clear icon all lead to searchProducts, which stores the key on the presenter and
 * restarts paging from the initial page. Brand and category choices are posted as EventBus events
 * tagged with provideId(); this fragment's handlers accept only events with a matching id, update
 * the presenter's filter and reload the first page. Category levels returned by the presenter are
 * pushed onto categoryStack, which both popup adapters read directly, so the stack must change
 * before their notifyDataSetChanged calls. The fragment joins the bus in onCreate and leaves it in
 * onDestroy.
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
import com.daldenia.component.productpool.eventbus.ChoiceCategoryEvent;
import com.daldenia.component.productpool.eventbus.OnRemoveSelectedGoodsEvent;
import com.daldenia.component.productpool.eventbus.SearchBrandEvent;
import com.daldenia.component.productpool.eventbus.SearchCategoryEvent;
import com.daldenia.component.productpool.model.PTProductResponse;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;
import com.daldenia.component.productpool.mvp.ProductPoolPTProductContract;
import com.daldenia.component.productpool.mvp.ProductPoolPTProductPresenter;
import com.daldenia.component.productpool.ui.adapter.PTProductViewHolder;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.viewtype.ViewTyped;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import router.Route;

import host.PTNewProductHost;

@Route(path = "tab_pt")
public class ProductPoolPTProductFragment extends BSBaseFragment<ProductPoolPTProductContract.View, ProductPoolPTProductPresenter> implements ProductPoolPTProductContract.View {

    /**
     * Anchor view for both popups; each one opens with showAsDropDown just below it.
     */
    @BindView(R.id.tab_layout)
    public LinearLayout tab_layout;
    //关键词
    @BindView(R.id.edit_product_keys_word)
    public EditText editProductKeysWord;
    //清空输入框的关键词
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    //搜索按钮
    @BindView(R.id.tv_product_search)
    public TextView tvProductSearch;
    //品类
    @BindView(R.id.pinglei)
    public TextView tvPinglei;
    //品牌
    @BindView(R.id.pingpai)
    public TextView tvPingpai;

    @BindView(R.id.srl_layout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.bbs_recyclerView)
    public BBSRecyclerView2<ViewTyped> mBBSRecyclerView;

    /**
     * Cached brand list. When it is non-empty, a brand tab click reopens the popup without a
     * request. It is replaced by showBrands and by the full list carried in a SearchBrandEvent,
     * which keeps the selection flags for the next popup.
     */
    public List<ProductBrandResponse.ProductBrand> brands = new ArrayList<>();
    /**
     * Rebuilt on every showBrandPopup call, so it holds only the most recently shown popup.
     */
    private PopupWindow brandPopup;
    private RecyclerView brandRecyclerView;
    private LinearLayoutManager brandLayoutManager;
    private BrandAdapter brandAdapter;

    /**
     * Created once, in openCategoryPopup. While it is null, a tab click requests the top-level
     * categories instead of reshowing the popup.
     */
    private PopupWindow categoryPopup;
    private RecyclerView categoryRecyclerView;
    private LinearLayoutManager categoryLayoutManager;
    private CategoryAdapter categoryAdapter;

    /**
     * Horizontal list that holds the levels below the first one, fed by a SubCategoryAdapter.
     */
    private RecyclerView subCategoryRecyclerView;
    private LinearLayoutManager subCategoryLayoutManager;
    private CategoryAdapter subCategoryAdapter;
    /**
     * Created in initView and attached to the product list in bindData.
     */
    private ProductListAdapter adapter;
    /**
     * Host activity when it implements PTNewProductHost, otherwise null. It is handed to each
     * product row as its selection callback and cleared in onDetach.
     */
    private PTNewProductHost callback;

    /**
     * One entry per loaded category level, with index 0 as the top level. Each entry's level is
     * the stack size just before it was pushed, so it normally equals the entry's index;
     * popCategoryLevels relies on that to trim deeper levels.
     */
    private Stack<CategoryLevel> categoryStack = new Stack<>();

    @Override
    public int getLayoutId() {
        return R.layout.productpool_fragment_add_pt_product;
    }

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
    }

    @Override
    public void initView(@Nullable View view) {
        super.initView(view);
        // Looks the product list up again by id and casts it to the raw BBSRecyclerView2 type.
        mBBSRecyclerView = (BBSRecyclerView2) findViewSafely(R.id.bbs_recyclerView);
        // Built here, before bindData attaches it to the list, because bindData needs a non-null
        // adapter.
        adapter = new ProductListAdapter(context);
        // throttleFirst ignores further taps for 1500 ms after one is accepted, so a burst of taps
        // starts only one search.
        RxView.clicks(tvProductSearch).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    onSearchClick(o);
                });
        editProductKeysWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchProducts();
                }
                return false;
            }
        });

        RxView.clicks(ivClear).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(o -> {
            onClearClick(o);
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
                // Once the box becomes empty (by deleting text or through the clear icon), a
                // search runs with an empty key, which removes the keyword filter.
                if (TextUtils.isEmpty(s.toString())) {
                    searchProducts();
                }
                // The clear icon shows only while there is text. INVISIBLE keeps its space in the
                // layout, so the row does not shift.
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // Maps each accepted tap to whether any category level has been loaded yet.
        RxView.clicks(tvPinglei).throttleFirst(800, TimeUnit.MILLISECONDS)
                .map(new Function<Object, Boolean>() {
                    @Override
                    public Boolean apply(Object o) throws Exception {
                        if (categoryStack.isEmpty()) {
                            return true;
                        }
                        return false;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean stackEmpty) throws Exception {
                        // Requests the top level (empty parent id) when nothing is loaded or no
                        // popup exists. Otherwise it reshows the existing popup with the stack as
                        // the user left it.
                        if (stackEmpty || categoryPopup == null) {
                            //请求分类数据
                            presenter.loadCategories("");
                        } else {
                            showCategoryPopup();
                        }
                    }
                });
        RxView.clicks(tvPingpai).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Brands are fetched only when the cache is empty; showBrands then opens
                        // the popup with the result.
                        if (brands == null || brands.isEmpty()) {
                            presenter.getBrandList();
                        } else {
                            showBrandPopup(brands);
                        }
                    }
                });

    }

    /**
     * 分类添加到栈
     */
    public void addCategoryLevel(CategoryLevel levelInfo) {
        // The top adapter shows only index 0 and the sub adapter shows indices 1 and up, so a
        // newly pushed level shows up in the horizontal list. Both adapters exist here because
        // showCategories calls this only while the popup is showing.
        categoryStack.add(levelInfo);
        categoryAdapter.notifyDataSetChanged();
        subCategoryAdapter.notifyDataSetChanged();//替换最新数据
    }

    /**
     * Pops every level deeper than the given one. For example, with four levels and level 1, it
     * pops until the size is 2, leaving indices 0 and 1. An item click calls this first, so
     * choosing in a shallower level discards the stale deeper ones.
     */
    public void popCategoryLevels(int level) {
        if (categoryStack.isEmpty()) {
            return;
        }
        while (!categoryStack.isEmpty() && (categoryStack.size() - 1) > level) {
            categoryStack.pop();
        }
        categoryAdapter.notifyDataSetChanged();
        subCategoryAdapter.notifyDataSetChanged();
    }


    /**
     * Builds a new popup on each call. Being focusable lets it take touches and the back key, and
     * because outside touches do not dismiss it, the mask view is the tap-away area that closes
     * it.
     */
    public void showBrandPopup(List<ProductBrandResponse.ProductBrand> brands) {
        brandPopup = new PopupWindow(context);
        brandPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        brandPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View popView = LayoutInflater.from(context).inflate(R.layout.productpool_dialog_select_mkt_type, null);
        brandPopup.setContentView(popView);
        brandPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        brandPopup.setOutsideTouchable(false);
        brandPopup.setFocusable(true);

        brandRecyclerView = popView.findViewById(R.id.recycler_view);
        View vMask = popView.findViewById(R.id.v_mask);
        brandRecyclerView.getLayoutParams();
        // Makes the content at least as wide as the screen so the rows span the full width.
        popView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);

        brandLayoutManager = new LinearLayoutManager(getContext());
        brandLayoutManager.setOrientation(RecyclerView.VERTICAL);
        brandRecyclerView.setLayoutManager(brandLayoutManager);
        brandAdapter = new BrandAdapter();
        brandAdapter.setList(brands);
        brandRecyclerView.setAdapter(brandAdapter);
        // The tab shows an up arrow while the popup is open; the dismiss listener restores the
        // down arrow however the popup closes.
        tvPingpai.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.productpool_arrow_up), null);
        brandPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvPingpai.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.productpool_arrow_down), null);
            }
        });
        vMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBrandPopup();
            }
        });
        brandPopup.showAsDropDown(tab_layout);
    }

    /**
     * Holds its own list of references to the same ProductBrand objects as the fragment's cache,
     * so the selection flags set here are seen through both lists.
     */
    public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<ProductBrandResponse.ProductBrand> brands = new ArrayList<>();
        private LayoutInflater inflater = LayoutInflater.from(getContext());

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BrandViewHolder(inflater.inflate(R.layout.productpool_select_product_brand_child_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
            ProductBrandResponse.ProductBrand brand = brands.get(position);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) brandViewHolder.root.getLayoutParams();
            // Every brand row is sized to the full screen width.
            layoutParams.width = ScreenUtils.getScreenWidth(getContext());
            brandViewHolder.name.setText(brand.getBrandName());
            if (brand.isSelect()) {
                brandViewHolder.select.setVisibility(View.VISIBLE);
            } else {
                brandViewHolder.select.setVisibility(View.GONE);
            }
            brandViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single selection. Tapping the selected brand clears it and leaves the
                    // event's info null, which resets the label and the brand id. Tapping another
                    // brand clears every flag, selects that brand and attaches it to the event.
                    SearchBrandEvent searchBrandEvent = new SearchBrandEvent(provideId());
                    if (brand.isSelect()) {
                        brand.setSelect(false);
                    } else {
                        for (int i = 0; i < brands.size(); i++) {
                            brands.get(i).setSelect(false);
                        }
                        brand.setSelect(true);
                        searchBrandEvent.setInfo(brand);
                    }
                    // The whole list rides along so the event handler can replace the fragment's
                    // cache with flagged objects.
                    if (brands != null && !brands.isEmpty()) {
                        searchBrandEvent.setAllList(brands);
                    }
                    // Redraws the checkmarks, publishes the choice to the fragment's handler, then
                    // closes the popup.
                    notifyDataSetChanged();
                    EventBusHelper.post(searchBrandEvent);
                    dismissBrandPopup();
                }
            });
        }

        @Override
        public int getItemCount() {
            if (brands == null || brands.isEmpty()) {
                return 0;
            }
            return brands.size();
        }

        /**
         * Copies the given list's elements into this adapter's own list and does not refresh it;
         * callers set the list before attaching the adapter.
         */
        public void setList(List<ProductBrandResponse.ProductBrand> brands) {
            this.brands.clear();
            this.brands.addAll(brands);
        }

    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout root;

        public TextView name;

        public ImageView select;

        public BrandViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            name = itemView.findViewById(R.id.name);
            select = itemView.findViewById(R.id.select);
        }

    }

    /**
     * Hides the keyboard and stores the current text as the presenter's key. The key is stored
     * even if the list is not bound yet. After that it resets the list to its initial page and
     * requests that page.
     */
    public void searchProducts() {
        KeyboardUtils.hideSoftInput(editProductKeysWord);
        if (TextUtils.isEmpty(editProductKeysWord.getText().toString())) {
            presenter.setKey("");
        } else {
            presenter.setKey(editProductKeysWord.getText().toString());
        }
        if (mBBSRecyclerView == null) {
            return;
        }
        mBBSRecyclerView.setCurrentPage(mBBSRecyclerView.getInitPage());
        // Passes null to the list's execute listener before the new request, the same call
        // showError makes.
        mBBSRecyclerView.getBbsExecuteListener().executeSuccess(null);
        presenter.loadProducts(mBBSRecyclerView.getInitPage());
    }

    private void onClearClick(Object obj) throws Exception {
        clearKeyword();
    }

    private void clearKeyword() {
        editProductKeysWord.setText("");
        searchProducts();
    }

    private void onSearchClick(Object obj) throws Exception {
        searchProducts();
    }

    /**
     * Walks the stack from the deepest level up and publishes the first selected item as the
     * category filter. For example, with the top level selecting A and the next level selecting
     * nothing, A is posted. If nothing is selected at any level, null is posted, which resets the
     * filter.
     */
    private void selectLastCategory() {
        if (categoryStack.isEmpty()) {
            return;
        }
        for (int k = categoryStack.size() - 1; k >= 0; k--) {
            for (ProductCategoryInfo p : categoryStack.get(k).infos) {
                if (p.isSelect()) {
                    postSearchCategoryEvent(p);
                    return;
                }
            }
        }
        postSearchCategoryEvent(null);
    }

    /**
     * Tags the event with this fragment's id so that only its own handler acts on it.
     */
    private void postSearchCategoryEvent(ProductCategoryInfo info) {
        SearchCategoryEvent event = new SearchCategoryEvent(provideId());
        event.setInfo(info);
        EventBusHelper.post(event);
    }

    /**
     * Reshows the popup that already exists, with its stack and adapters as they were; it does
     * nothing if none was built.
     */
    public void showCategoryPopup() {
        if (categoryPopup != null) {
            tvPinglei.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.productpool_arrow_up), null);
            categoryPopup.showAsDropDown(tab_layout);
        }
    }

    /**
     * 弹出品类弹窗
     */
    public void openCategoryPopup(CategoryLevel categories) {
        // The level is pushed before the adapters are created so their first counts already
        // include it.
        categoryStack.add(categories);
        categoryPopup = new PopupWindow(context);
        categoryPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        categoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View popView = LayoutInflater.from(context).inflate(R.layout.productpool_dialog_select_category, null);
        categoryPopup.setContentView(popView);
        categoryPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        categoryPopup.setOutsideTouchable(false);
        categoryPopup.setFocusable(true);
        // The vertical list shows the top level only (see CategoryAdapter.getItemCount).
        categoryRecyclerView = popView.findViewById(R.id.recycler_view);
        View vMask = popView.findViewById(R.id.v_mask);
        categoryLayoutManager = new LinearLayoutManager(getContext());
        categoryLayoutManager.setOrientation(RecyclerView.VERTICAL);
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new CategoryAdapter();
        categoryRecyclerView.setAdapter(categoryAdapter);

        //level 1
        subCategoryRecyclerView = popView.findViewById(R.id.recycler_view_sub);
        subCategoryLayoutManager = new LinearLayoutManager(getContext());
        subCategoryLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        subCategoryRecyclerView.setLayoutManager(subCategoryLayoutManager);
        // A SubCategoryAdapter stored in a CategoryAdapter field, so the notify calls elsewhere
        // reach both lists the same way.
        subCategoryAdapter = new SubCategoryAdapter();
        subCategoryRecyclerView.setAdapter(subCategoryAdapter);
        tvPinglei.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.productpool_arrow_up), null);
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvPinglei.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.productpool_arrow_down), null);
            }
        });
        vMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCategoryPopup();
            }
        });
        categoryPopup.showAsDropDown(tab_layout);
    }

    /**
     * Safe to call at any time: it acts only when a popup exists and is showing.
     */
    private void dismissCategoryPopup() {
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
        }
    }

    private void dismissBrandPopup() {
        if (brandPopup != null && brandPopup.isShowing()) {
            brandPopup.dismiss();
        }
    }

    /**
     * Clears the flags only in the deepest level. Because item clicks pop deeper levels first,
     * that is the clicked item's own level, which keeps one selection per level.
     */
    public void clearCategorySelection() {
        if (categoryStack.isEmpty()) {
            return;
        }
        for (ProductCategoryInfo info : categoryStack.peek().infos) {
            info.setSelect(false);
        }
    }

    /**
     * One level of the category tree: its items and its depth, where 0 is the top level.
     */
    public class CategoryLevel {

        public List<ProductCategoryInfo> infos;

        public int level;

    }

    /**
     * Has at most one row, the level at stack index 0. Each row holds a nested list of that
     * level's items.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;

        {
            inflater = LayoutInflater.from(getContext());
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryViewHolder(inflater.inflate(R.layout.productpool_dialog_select_category_sub, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            categoryViewHolder.setData(getLevelAt(position));
            // Each level column is one third of the screen wide.
            categoryViewHolder.root.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) / 3;

        }

        public CategoryLevel getLevelAt(int position) {
            CategoryLevel category = categoryStack.get(position);
            return category;
        }

        @Override
        public int getItemCount() {
            if (categoryStack == null || categoryStack.isEmpty()) {
                return 0;
            }
            return 1;
        }

    }

    /**
     * Shows the levels after the first, shifted by one. For example, with a stack size of 3 it
     * reports 2 rows, which map to indices 1 and 2.
     */
    public class SubCategoryAdapter extends CategoryAdapter {

        @Override
        public int getItemCount() {
            if (categoryStack == null || categoryStack.isEmpty()) {
                return 0;
            }
            return categoryStack.size() - 1;
        }

        @Override
        public CategoryLevel getLevelAt(int position) {
            return categoryStack.get(position + 1);
        }


    }

    /**
     * One column for a single level. Its vertical RecyclerView lists that level's items.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public View root;

        public TextView name;

        public ImageView select;

        public RecyclerView recyclerView;

        public CategoryChildAdapter adapter;
        private CategoryLevel data;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            name = itemView.findViewById(R.id.name);
            select = itemView.findViewById(R.id.select);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }

        /**
         * Each bind creates a new child adapter, so redrawing after a stack change picks up
         * whichever level now sits at that position.
         */
        public void setData(CategoryLevel data) {
            this.data = data;
            adapter = new CategoryChildAdapter(ProductPoolPTProductFragment.this.context, data);
            recyclerView.setAdapter(adapter);
        }
    }

    public class CategoryChildViewHolder extends RecyclerView.ViewHolder {

        public View root;

        public TextView name;

        public CategoryChildViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            name = itemView.findViewById(R.id.name);
        }
    }


    /**
     * Lists the items of one CategoryLevel and handles clicks on them.
     */
    public class CategoryChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;
        private CategoryLevel data;

        public CategoryChildAdapter(Context context, CategoryLevel data) {
            this.inflater = LayoutInflater.from(context);
            this.data = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryChildViewHolder(inflater.inflate(R.layout.productpool_select_product_category_child_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CategoryChildViewHolder categoryChildViewHolder = (CategoryChildViewHolder) holder;
            ProductCategoryInfo info = data.infos.get(position);
            categoryChildViewHolder.root.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) / 3;
            categoryChildViewHolder.name.setText(info.getName());
            categoryChildViewHolder.name.setSelected(info.isSelect());
            // Top-level items get a selector background driven by the selected state. Deeper
            // levels use a plain white background and mark the selection only on the name.
            if (data.level == 0) {
                categoryChildViewHolder.root.setBackgroundResource(R.drawable.productpool_category_bg_selector);
                categoryChildViewHolder.root.setSelected(info.isSelect());
            } else {
                categoryChildViewHolder.root.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            categoryChildViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deeper levels are dropped first. If the item was selected it is cleared; if
                    // not, its siblings are cleared, it is selected, and a ChoiceCategoryEvent
                    // asks for its children. In either case the deepest remaining selection
                    // becomes the filter.
                    popCategoryLevels(data.level);
                    if (info.isSelect()) {
                        // Parent selections survive the deselect, so selectLastCategory falls back
                        // to the nearest selected ancestor.
                        info.setSelect(false);
                        notifyDataSetChanged();
                    } else {
                        clearCategorySelection();
                        info.setSelect(true);
                        // The handler loads this item's children; because the popup is still
                        // showing, showCategories pushes them as the next level.
                        ChoiceCategoryEvent choiceCategoryEvent = new ChoiceCategoryEvent(provideId());
                        choiceCategoryEvent.setInfo(info);
                        EventBusHelper.post(choiceCategoryEvent);
                        notifyDataSetChanged();
                    }
                    selectLastCategory();
                }
            });
        }

        @Override
        public int getItemCount() {
            if (data == null || data.infos == null || data.infos.isEmpty()) {
                return 0;
            }
            return data.infos.size();
        }

        /**
         * Swaps in another level and redraws.
         */
        public void setData(CategoryLevel data) {
            this.data = data;
            this.notifyDataSetChanged();
        }

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Taken only from a host that implements PTNewProductHost; otherwise the product rows get
        // a null callback.
        if (context instanceof PTNewProductHost) {
            callback = (PTNewProductHost) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events keep arriving while the view is
        // hidden or being rebuilt.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        // Closes any open popup before the fragment goes away.
        dismissBrandPopup();
        dismissCategoryPopup();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * Redraws the product rows when an OnRemoveSelectedGoodsEvent arrives. There is no id check,
     * so every registered instance reacts.
     */
    public void onEventMainThread(OnRemoveSelectedGoodsEvent uploadTimeEvent) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public ProductPoolPTProductPresenter createPresenter() {
        presenter = new ProductPoolPTProductPresenter();
        return presenter;
    }

    /**
     * Same reset-and-load as searchProducts, but it leaves the keyboard and the stored key
     * unchanged; the filter handlers call it after changing an id.
     */
    public void reloadProducts() {
        if (mBBSRecyclerView == null) {
            return;
        }
        mBBSRecyclerView.setCurrentPage(mBBSRecyclerView.getInitPage());
        mBBSRecyclerView.getBbsExecuteListener().executeSuccess(null);
        presenter.loadProducts(mBBSRecyclerView.getInitPage());
    }

    /**
     * 选择平类
     */
    public void onEventMainThread(ChoiceCategoryEvent categoryEvent) {
        if (categoryEvent == null) {
            return;
        }
        // Events posted by other instances carry a different id and are ignored.
        if (categoryEvent.getEventid() != provideId()) {
            return;
        }
        // In this file the event is always posted with an info set, which this line dereferences
        // without a check.
        presenter.loadCategories(categoryEvent.getInfo().getNavId());
    }

    /**
     * 跟新平类id
     */
    public void onEventMainThread(SearchCategoryEvent categoryEvent) {
        if (categoryEvent == null) {
            return;
        }
        if (categoryEvent.getEventid() != provideId()) {
            return;
        }
        // Null info means the selection was cleared, so the label returns to its placeholder and
        // the category id becomes empty.
        if (categoryEvent.getInfo() != null) {
            tvPinglei.setText(categoryEvent.getInfo().getName());
            presenter.setCategoryId(categoryEvent.getInfo().getNavId());
        } else {
            tvPinglei.setText("选择品类");
            presenter.setCategoryId("");
        }
        reloadProducts();
    }

    /**
     * 跟新品牌id
     */
    public void onEventMainThread(SearchBrandEvent categoryEvent) {
        if (categoryEvent == null) {
            return;
        }
        if (categoryEvent.getEventid() != provideId()) {
            return;
        }
        if (categoryEvent.getInfo() != null) {
            tvPingpai.setText(categoryEvent.getInfo().getBrandName());
            presenter.setBrandId(categoryEvent.getInfo().getBrandId());
        } else {
            tvPingpai.setText("选择品牌");
            presenter.setBrandId("");
        }
        // Replaces the cache with the list carrying the current flags, so reopening the popup
        // shows the checkmark.
        if (categoryEvent.getAllList() != null) {
            brands = categoryEvent.getAllList();
        }
        reloadProducts();
    }

    @Override
    public void showProducts(List<PTProductResponse.PTProductInfo> products) {
        // Hands the page of items to the list, then ends its loading state.
        mBBSRecyclerView.getBbsExecuteListener().executeSuccess(products);
        mBBSRecyclerView.getBbsExecuteListener().executeFinish();
    }


    @Override
    public String getKeyWords() {
        // Returns the live text, which can differ from the key stored at the last search.
        return editProductKeysWord.getText().toString();
    }


    @Override
    public void showCategories(ArrayList<ProductCategoryInfo> categories) {
        // Sets the depth to the stack size before the push; for example, an empty stack gives
        // level 0. An open popup just gains the level; otherwise openCategoryPopup pushes it and
        // builds a new popup.
        CategoryLevel categoryLevelInfo = new CategoryLevel();
        categoryLevelInfo.infos = categories;
        categoryLevelInfo.level = categoryStack.size();
        if (categoryPopup != null && categoryPopup.isShowing()) {
            addCategoryLevel(categoryLevelInfo);//分类添加到栈
        } else {
            openCategoryPopup(categoryLevelInfo);//显示分类选择弹窗
        }
    }


    @Override
    public void showBrands(List<ProductBrandResponse.ProductBrand> brandList) {
        // Caches the result so later tab clicks skip the request.
        brands = brandList;
        showBrandPopup(brands);
    }

    @Override
    public void bindData(@Nullable Bundle bundle) {
        super.bindData(bundle);
        // Paging starts at page 1. Load-more and pull-to-refresh both ask the presenter for
        // whichever page the list supplies.
        mBBSRecyclerView.bindAdapter(adapter).setRefreshEnabled(true).setLoadMoreEnabled(true).setEmptyViewEnabled(true)
                .setInitPage(1)
                .setEmptyText("当前无商品哦")
                .setEmptyGravity(48)
                .setEmptyImageRes(R.drawable.productpool_icon_product_pool_empty_view).setOnPageLoadListener(new AbsBBSRecyclerView.OnPageLoadListener() {
            @Override
            public void loadPage(int currentPage) {
                presenter.loadProducts(currentPage);
            }

            @Override
            public void refreshPage(boolean isClear, int currentPage) {
                presenter.loadProducts(currentPage);
            }

        }).build();
    }

    @Override
    public void showError(String errorMessage) {
        // Shows the message and closes the list's loading state with no items.
        showToast(errorMessage);
        mBBSRecyclerView.getBbsExecuteListener().executeSuccess(null);
        mBBSRecyclerView.getBbsExecuteListener().executeFinish();
    }

    @Override
    public void showBrandError(String errorMessage) {

    }

    @Override
    public void getDataFailed() {
        // Hides the whole refreshable list area; getDataSuccess shows it again.
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void getDataSuccess() {
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCategoryListFailed() {

    }

    /**
     * Builds product rows with PTProductViewHolder for one view type and leaves every other type
     * to the base adapter.
     */
    public class ProductListAdapter extends KWRecyclerLoadMoreAdapter<ViewTyped> {

        public ProductListAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 131119) {
                // Each product row gets the host callback and this adapter.
                return new PTProductViewHolder(LayoutInflater.from(this.context).inflate(R.layout.productpool_add_product_item, parent, false), R.layout.productpool_product_info_pt_layout)
                        .setSelectionCallback(ProductPoolPTProductFragment.this.callback)
                        .setAdapter(this);
            } else {
                return super.onCreateDataViewHolder(parent, viewType);
            }
        }

        @Override
        public int getDataItemViewType(int position) {
            // Each item reports its own view type, which decides the holder created above.
            return getData().get(position).getViewType();
        }

        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindDataViewHolder(holder, position);
            // After the base binding, product rows receive their item cast to PTProductInfo. This
            // relies on items of that view type being product infos.
            if (holder instanceof PTProductViewHolder) {
                ((PTProductViewHolder) holder).bind((PTProductResponse.PTProductInfo) getData().get(position), position);
            }
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return true;
        }

        @Override
        public boolean isFooterEnabled() {
            return true;
        }
    }
}
