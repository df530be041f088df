/*
 * Shows a paged list of B2B products that can be filtered by a keyword, one brand and one
 * category. The search button, the keyboard search action and the clear icon rewind the list to
 * its first page and ask the presenter for products; the presenter reads the keyword through
 * getKeyWords and the brand and category ids set on it. Results come back through showB2bProducts
 * or showError into the paged list. The brand and category pickers are popups anchored under
 * tab_layout, and a choice is posted as an EventBus event tagged with provideId() and handled by
 * this same fragment, which updates the tab label and presenter and reloads. Category levels are
 * kept in categoryStack: the root level is shown as one vertical column and each deeper level as a
 * further column in a horizontal list.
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
import com.daldenia.component.productpool.model.B2bProductInfo;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;
import com.daldenia.component.productpool.mvp.ProductPoolB2bFXProductPresenter;
import com.daldenia.component.productpool.mvp.ProductPoolB2bFxProductContract;
import com.daldenia.component.productpool.ui.adapter.B2bFXProductViewHolder;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import host.PTNewProductHost;

import app.ui.viewtype.ViewTyped;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import router.Route;

/**
 * B2B 新建选品
 *
 */
@Route(path = "tab_B_fx")
public class ProductPoolB2bFXProductFragment extends BSBaseFragment<ProductPoolB2bFxProductContract.View, ProductPoolB2bFXProductPresenter> implements ProductPoolB2bFxProductContract.View {

    /**
     * Bound by ButterKnife and looked up again in initView; bindData hands it productAdapter and
     * the paging callbacks.
     */
    @BindView(R2.id.bbs_recyclerView)
    public BBSRecyclerView2<ViewTyped> mBBSRecyclerView;
    /**
     * Anchor under which both the brand and the category popups drop down.
     */
    @BindView(R2.id.tab_layout)
    public LinearLayout tab_layout;
    /**
     * Tapping this tab opens the brand popup; its text becomes the chosen brand's name or the
     * reset label when a SearchBrandEvent arrives.
     */
    @BindView(R2.id.pingpai)
    public TextView tvPingpai;
    /**
     * Tapping this tab opens the category popup; its text follows the SearchCategoryEvent handler
     * in the same way.
     */
    @BindView(R2.id.pinglei)
    public TextView tvPinglei;
    @BindView(R2.id.tv_product_search)
    public TextView tvProductSearch;
    /**
     * Its raw text is what getKeyWords returns to the presenter.
     */
    @BindView(R2.id.edit_product_keys_word)
    public EditText editProductKeysWord;
    /**
     * Visible only while the keyword box holds text.
     */
    @BindView(R2.id.iv_clear)
    public ImageView ivClear;
    /**
     * Replaced by a new PopupWindow every time showBrandPopup runs.
     */
    private PopupWindow brandPopup;
    private RecyclerView brandRecyclerView;
    private LinearLayoutManager brandLayoutManager;
    private BrandAdapter brandAdapter;
    /**
     * Created in showCategoryLevel and then kept; the category tab only reopens it when it is
     * non-null and categoryStack has levels.
     */
    private PopupWindow categoryPopup;
    private RecyclerView categoryRecyclerView;
    private LinearLayoutManager categoryLayoutManager;
    /**
     * Shows only the root level, stack index 0, as a single column.
     */
    private CategoryStackAdapter categoryAdapter;

    private RecyclerView subCategoryRecyclerView;
    private LinearLayoutManager subCategoryLayoutManager;
    /**
     * Holds a CategoryNextStackAdapter, which shows stack indexes 1 to the top.
     */
    private CategoryStackAdapter subCategoryAdapter;
    private B2bProductAdapter productAdapter;
    /**
     * Cached brands with their selection flags; while non-empty, the brand tab reopens the popup
     * without asking the presenter. Replaced by showBrands and by a SearchBrandEvent's full list.
     */
    public List<ProductBrandResponse.ProductBrand> brandList = new ArrayList<>();
    /**
     * Set in onAttach only when the host context implements PTNewProductHost, cleared in onDetach,
     * and handed to each product row holder, so it can be null.
     */
    private PTNewProductHost hostListener;

    // 记录类目选择情况
    public class CategoryLevel {
        public int depth;
        public List<ProductCategoryInfo> categories;
    }

    /**
     * Index i holds the level of depth i, since levels are pushed with depth = size and popped
     * from the top. Both category adapters read it directly, so every change must be followed by
     * notifyDataSetChanged.
     */
    private Stack<CategoryLevel> categoryStack = new Stack<>();


    @Override
    public int getLayoutId() {
        return R.layout.productpool_fragment_add_b2b_fx_product;
    }

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
    }

    @Override
    public void initView(@Nullable View view) {
        super.initView(view);
        // The cast is unchecked; the field ends up as this lookup rather than the ButterKnife
        // binding.
        mBBSRecyclerView = (BBSRecyclerView2<ViewTyped>) findViewSafely(R.id.bbs_recyclerView);
        // Created here because bindData attaches it to the list, so it must exist by then.
        productAdapter = new B2bProductAdapter(context);
        // throttleFirst passes only the first tap in each 1500 ms window, so quick repeated taps
        // start one search.
        com.jakewharton.rxbinding2.view.RxView.clicks(tvProductSearch).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(o -> onSearchClicked(o));

        editProductKeysWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action triggers a search; returning false leaves the action
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        com.jakewharton.rxbinding2.view.RxView.clicks(ivClear).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(o -> onClearClicked(o));
        editProductKeysWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 模糊查询
                if (TextUtils.isEmpty(s.toString())) {
                    search();
                }
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // 防重复点击
        com.jakewharton.rxbinding2.view.RxView.clicks(tvPinglei).throttleFirst(800, TimeUnit.MILLISECONDS).map(new Function<Object, Boolean>() {
            @Override
            public Boolean apply(Object o) throws Exception {
                // Checked at click time, so the decision reflects the stack as it is when the tab
                // is tapped.
                return categoryStack.isEmpty() ? true : false;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean stackEmpty) throws Exception {
                // Reopens the existing popup only when both levels and a popup exist; otherwise
                // asks for categories with an empty id, and the answer arrives at showCategories.
                if (!stackEmpty && categoryPopup != null) {
                    showCategoryPopup();
                } else {
                    presenter.loadCategories("");
                }
            }
        });
        // Same de-bounce idea as the category tab, with an 800 ms window.
        com.jakewharton.rxbinding2.view.RxView.clicks(tvPingpai).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) throws Exception {

                // The cached list is reused; otherwise presenter.getBrandList answers through
                // showBrands, which fills the cache and opens the popup.
                if (brandList != null && !brandList.isEmpty()) {
                    showBrandPopup(brandList);
                } else {
                    presenter.getBrandList();
                }
            }
        });
    }

    private void onSearchClicked(Object o) throws Exception {
        search();
    }

    private void onClearClicked(Object o) throws Exception {
        clearKeyword();
    }

    /**
     * setText also fires afterTextChanged, which runs search for the now-empty text before the
     * explicit call below.
     */
    private void clearKeyword() {
        editProductKeysWord.setText("");
        search();
    }

    /**
     * Builds a fresh popup and adapter on each call; the adapter copies the list into its own
     * ArrayList, but the brand objects are shared, so selection flags survive between openings.
     */
    public void showBrandPopup(final List<ProductBrandResponse.ProductBrand> list) {
        brandPopup = new PopupWindow(context);
        // 设置Popwindow的宽和高
        brandPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        brandPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View popView = LayoutInflater.from(context).inflate(R.layout.productpool_dialog_select_mkt_type, null);
        brandPopup.setContentView(popView);
        //设置Popwindow弹出窗体可点击
        brandPopup.setBackgroundDrawable(new ColorDrawable(0));
        //点击外部不消失（在popWindow上加了全屏透明布局作为蒙层，可点击、取消）
        brandPopup.setOutsideTouchable(false);
        // Focusable so the popup takes touches and the back key while shown.
        brandPopup.setFocusable(true);
        brandRecyclerView = popView.findViewById(R.id.recycler_view);
        View maskView = popView.findViewById(R.id.v_mask);
        brandRecyclerView.getLayoutParams();
        // Forces the content to at least the full screen width.
        popView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        brandLayoutManager = new LinearLayoutManager(getContext());
        //可选：设置LinearLayoutManager滑动方向
        brandLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //可选：设置RecyclerView的LayoutManager
        brandRecyclerView.setLayoutManager(brandLayoutManager);
        brandAdapter = new BrandAdapter();
        brandAdapter.setList(list);
        brandRecyclerView.setAdapter(brandAdapter);
        // 选择箭头向上
        tvPingpai.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.productpool_arrow_up), null);
        // Every way of closing the popup turns the tab arrow back down.
        brandPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 选择箭头向下
                tvPingpai.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.productpool_arrow_down), null);
            }
        });
        // The full-screen mask inside the layout is what closes the popup on a tap outside the
        // list.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBrandPopup();
            }
        });
        brandPopup.showAsDropDown(tab_layout);
    }

    /**
     * Reopens the existing popup as is; its adapters still read categoryStack, so previously
     * opened levels and selections reappear.
     */
    public void showCategoryPopup() {
        if (categoryPopup != null) {
            tvPinglei.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.productpool_arrow_up), null);
            categoryPopup.showAsDropDown(tab_layout);
        }
    }

    /**
     * Pushes the level first, then builds a new popup whose adapters read the stack; any earlier
     * categoryPopup reference is replaced.
     */
    public void showCategoryLevel(CategoryLevel level) {
        categoryStack.add(level);
        categoryPopup = new PopupWindow(context);
        // 设置Popwindow的宽和高
        categoryPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        categoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View popView = LayoutInflater.from(context).inflate(R.layout.productpool_dialog_select_category, null);
        categoryPopup.setContentView(popView);
        //设置Popwindow弹出窗体可点击
        categoryPopup.setBackgroundDrawable(new ColorDrawable(0));
        //点击外部不消失（在popWindow上加了全屏透明布局作为蒙层，可点击、取消）
        categoryPopup.setOutsideTouchable(false);
        categoryPopup.setFocusable(true);

        categoryRecyclerView = popView.findViewById(R.id.recycler_view);

        categoryLayoutManager = new LinearLayoutManager(getContext());
        //可选：设置LinearLayoutManager滑动方向
        categoryLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //可选：设置RecyclerView的LayoutManager
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new CategoryStackAdapter();
        // The vertical list holds at most one item, the root-level column.
        categoryRecyclerView.setAdapter(categoryAdapter);

        subCategoryRecyclerView = popView.findViewById(R.id.recycler_view_sub);
        View maskView = popView.findViewById(R.id.v_mask);

        // Horizontal, so each deeper level becomes another column to the right of the root column.
        subCategoryLayoutManager = new LinearLayoutManager(getContext());
        //可选：设置LinearLayoutManager滑动方向
        subCategoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //可选：设置RecyclerView的LayoutManager
        subCategoryRecyclerView.setLayoutManager(subCategoryLayoutManager);
        subCategoryAdapter = new CategoryNextStackAdapter();
        subCategoryRecyclerView.setAdapter(subCategoryAdapter);
        // 选择箭头向上
        tvPinglei.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.productpool_arrow_up), null);
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 选择箭头向下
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
     * Used while the popup is visible; the root adapter still shows one column, so the visible
     * change is a new column in the sub list.
     */
    public void pushCategoryLevel(CategoryLevel level) {
        categoryStack.add(level);
        categoryAdapter.notifyDataSetChanged();
        subCategoryAdapter.notifyDataSetChanged();

    }

    /**
     * Walks from the deepest level up and posts the first selected category it finds, so the
     * deepest selection wins; with nothing selected it posts null, which resets the filter.
     * Example: root has Food selected and level 1 has Fruit selected, so Fruit is posted; after
     * Fruit is deselected, Food is posted.
     */
    private void reselectCategory() {
        if (categoryStack.isEmpty()) {
            return;
        }
        for (int stackIndex = categoryStack.size() - 1; stackIndex >= 0; stackIndex--) {
            CategoryLevel categoryLevel = categoryStack.get(stackIndex);
            for (ProductCategoryInfo info : categoryLevel.categories) {
                if (info.isSelect()) {
                    postSearchCategory(info);
                    return;
                }
            }
        }
        postSearchCategory(null);
    }

    /**
     * Clears flags only in the top level; callers pop deeper levels first, so this clears the
     * siblings of the clicked row.
     */
    public void clearCategorySelection() {
        if (categoryStack.isEmpty()) {
            return;
        }
        CategoryLevel categoryLevel = categoryStack.peek();
        for (ProductCategoryInfo info : categoryLevel.categories) {
            info.setSelect(false);
        }
    }

    /**
     * Keeps levels 0 to depth and pops the rest. Example: size 4 and depth 1 pop two levels,
     * leaving size 2; a depth at or above size - 1 pops nothing.
     */
    public void popCategoryLevels(int depth) {
        if (categoryStack.isEmpty()) {
            return;
        }
        while (!categoryStack.isEmpty() && categoryStack.size() - 1 > depth) {
            categoryStack.pop();
        }
        categoryAdapter.notifyDataSetChanged();
        subCategoryAdapter.notifyDataSetChanged();
    }


    @Override
    public void getCategoryListFailed() {
    }

    @Override
    public void showCategories(ArrayList<ProductCategoryInfo> categories) {
        CategoryLevel level = new CategoryLevel();
        level.categories = categories;
        level.depth = categoryStack.size();
        if (categoryPopup != null && categoryPopup.isShowing()) {
            pushCategoryLevel(level);
        } else {
            showCategoryLevel(level);
        }

    }

    @Override
    public void showBrands(List<ProductBrandResponse.ProductBrand> brandList) {
        this.brandList = brandList;
        showBrandPopup(brandList);
    }

    @Override
    public void showBrandError(String msg) {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        mBBSRecyclerView.getBbsExecuteListener().submitData(null);
        mBBSRecyclerView.getBbsExecuteListener().finishLoad();
    }

    /**
     * Holds the views of one brand row.
     */
    public class BrandViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootView;
        public TextView nameView;
        public ImageView selectIcon;

        public BrandViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root);
            nameView = itemView.findViewById(R.id.name);
            selectIcon = itemView.findViewById(R.id.select);
        }
    }

    /**
     * Lists brands for the popup; a tap selects at most one and reports it through
     * SearchBrandEvent.
     */
    public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;
        private List<ProductBrandResponse.ProductBrand> brands = new ArrayList<>();

        public BrandAdapter() {
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getItemCount() {
            // Counts a null or empty list as zero rows.
            if (brands == null || brands.isEmpty()) {
                return 0;
            }
            return brands.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
            final ProductBrandResponse.ProductBrand brand = brands.get(position);
            // Each row is forced to the full screen width.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) brandViewHolder.rootView.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(getContext());
            brandViewHolder.nameView.setText(brand.getBrandName());
            if (brand.isSelect()) {
                brandViewHolder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                brandViewHolder.selectIcon.setVisibility(View.GONE);
            }
            brandViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Created before the toggle; info stays unset when a brand is deselected,
                    // which the handler treats as clearing the brand filter.
                    SearchBrandEvent searchBrandEvent = new SearchBrandEvent(provideId());
                    if (brand.isSelect()) {
                        brand.setSelect(false);
                    } else {
                        // Unselects every brand before selecting this one, so only one is selected
                        // at a time.
                        for (int i = 0; i < brands.size(); i++) {
                            // 同一时间，只能选中一个
                            brands.get(i).setSelect(false);
                        }
                        brand.setSelect(true);
                        searchBrandEvent.setInfo(brand);
                    }
                    // Sends the whole list so the handler can refresh the brandList cache with the
                    // new flags.
                    if (brands != null && !brands.isEmpty()) {
                        searchBrandEvent.setAllList(brands);
                    }
                    // Redraws the ticks, posts the event, then closes the popup.
                    notifyDataSetChanged();
                    EventBusHelper.post(searchBrandEvent);
                    dismissBrandPopup();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BrandViewHolder(inflater.inflate(R.layout.productpool_select_product_brand_child_item, parent, false));
        }

        /**
         * Replaces the contents with the given items; a null list throws from addAll.
         */
        public void setList(List<ProductBrandResponse.ProductBrand> list) {
            brands.clear();
            brands.addAll(list);
        }
    }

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
     * Shows the single root-level column; getCategoryLevelAt is the hook the subclass overrides to
     * show deeper levels.
     */
    public class CategoryStackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;

        public CategoryStackAdapter() {
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getItemCount() {
            // Zero when the stack is empty, otherwise exactly one column.
            if (categoryStack != null && !categoryStack.isEmpty()) {
                return 1;
            }
            return 0;
        }

        public CategoryLevel getCategoryLevelAt(int position) {
            return categoryStack.get(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CategorySubViewHolder subViewHolder = (CategorySubViewHolder) holder;
            CategoryLevel level = getCategoryLevelAt(position);
            subViewHolder.setData(level);
            // Each column takes a third of the screen width.
            subViewHolder.rootView.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) / 3;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategorySubViewHolder(inflater.inflate(R.layout.productpool_dialog_select_category_sub, parent, false));
        }
    }

    /**
     * Shows every level above the root. Example: a stack of 3 gives 2 items, positions 0 and 1
     * mapping to stack indexes 1 and 2.
     */
    public class CategoryNextStackAdapter extends CategoryStackAdapter {
        @Override
        public int getItemCount() {
            if (categoryStack != null && !categoryStack.isEmpty()) {
                return categoryStack.size() - 1;
            }
            return 0;
        }

        @Override
        public CategoryLevel getCategoryLevelAt(int position) {
            return categoryStack.get(position + 1);
        }
    }

    /**
     * One category column; each bind installs a new CategoryLevelAdapter for its level.
     */
    public class CategorySubViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView nameView;
        public ImageView selectIcon;
        public RecyclerView subRecyclerView;
        public CategoryLevelAdapter childAdapter;
        private CategoryLevel level;

        public CategorySubViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root);
            nameView = itemView.findViewById(R.id.name);
            selectIcon = itemView.findViewById(R.id.select);
            subRecyclerView = itemView.findViewById(R.id.recycler_view);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            //可选：设置LinearLayoutManager滑动方向
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            //可选：设置RecyclerView的LayoutManager
            subRecyclerView.setLayoutManager(layoutManager);
        }

        /**
         * A new child adapter on every bind, so the column always reflects the level's current
         * flags.
         */
        public void setData(CategoryLevel level) {
            this.level = level;
            childAdapter = new CategoryLevelAdapter(context, level);
            subRecyclerView.setAdapter(childAdapter);
        }
    }


    /**
     * Lists the categories of one level and handles selecting and deselecting them.
     */
    public class CategoryLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;
        private CategoryLevel categoryLevel;

        public CategoryLevelAdapter(Context context, CategoryLevel level) {
            inflater = LayoutInflater.from(context);
            this.categoryLevel = level;
        }

        @Override
        public int getItemCount() {
            // Zero rows when the level or its list is null or empty.
            if (categoryLevel == null || categoryLevel.categories == null || categoryLevel.categories.isEmpty()) {
                return 0;
            }
            return categoryLevel.categories.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CategoryChildViewHolder subViewHolder = (CategoryChildViewHolder) holder;
            final ProductCategoryInfo info = categoryLevel.categories.get(position);
            subViewHolder.itemRoot.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) / 3;
            subViewHolder.nameView.setText(info.getName());
            subViewHolder.nameView.setSelected(info.isSelect());
            // Root rows use a selector background that highlights the selected row; deeper levels
            // stay plain white.
            if (categoryLevel.depth == 0) {
                subViewHolder.itemRoot.setBackgroundResource(R.drawable.productpool_category_bg_selector);
                subViewHolder.itemRoot.setSelected(info.isSelect());
            } else {
                subViewHolder.itemRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            subViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops all levels deeper than this row's level first. A tap on a selected row
                    // only unselects it. Otherwise the siblings are cleared, this row is selected,
                    // and a ChoiceCategoryEvent is posted to load its children as the next level.
                    // Example: a root tap with 3 levels leaves 1, then children make 2.
                    popCategoryLevels(categoryLevel.depth);
                    if (info.isSelect()) {
                        info.setSelect(false);
                        notifyDataSetChanged();
                    } else {
                        clearCategorySelection();
                        info.setSelect(true);
                        ChoiceCategoryEvent choiceCategoryEvent = new ChoiceCategoryEvent(provideId());
                        choiceCategoryEvent.setInfo(info);
                        EventBusHelper.post(choiceCategoryEvent);
                        notifyDataSetChanged();
                    }
                    // 直接查询
                    reselectCategory();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryChildViewHolder(inflater.inflate(R.layout.productpool_select_product_category_child_item, parent, false));
        }

        public void setData(CategoryLevel level) {
            this.categoryLevel = level;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the root view and name label of one category row.
     */
    public class CategoryChildViewHolder extends RecyclerView.ViewHolder {

        public View itemRoot;
        public TextView nameView;

        public CategoryChildViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.root);
            nameView = itemView.findViewById(R.id.name);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof PTNewProductHost) {
            hostListener = (PTNewProductHost) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostListener = null;
    }

    /**
     * Paged product adapter whose view type comes from each item's getViewType.
     */
    public class B2bProductAdapter extends KWRecyclerLoadMoreAdapter<ViewTyped> {

        public B2bProductAdapter(Context context) {
            super(context);
        }

        @Override
        public int getDataViewType(int position) {
            return getData().get(position).getViewType();
        }


        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindDataViewHolder(holder, position);
            // Only this holder type gets bind, with its item cast to B2bProductInfo.
            if (holder instanceof B2bFXProductViewHolder) {
                B2bProductInfo info = (B2bProductInfo) getData().get(position);
                ((B2bFXProductViewHolder) holder).bind(info, position);
            }
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return true;
        }

        @Override
        public boolean isShowEmptyView() {
            return true;
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            // B2B 分销商品条目
            if (viewType == 131151) {
                B2bFXProductViewHolder viewHolder = new B2bFXProductViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.productpool_add_product_item, parent, false), R.layout.productpool_product_info_b2b_fx_layout);
                viewHolder.setCallback(hostListener);
                viewHolder.setAdapter(this);
                return viewHolder;
            }
            return super.onCreateDataViewHolder(parent, viewType);
        }
    }

    @Override
    public void showB2bProducts(List<B2bProductInfo> productInfo) {
        mBBSRecyclerView.getBbsExecuteListener().submitData(productInfo);
        mBBSRecyclerView.getBbsExecuteListener().finishLoad();
    }

    // 分页
    @Override
    public void bindData(@Nullable Bundle bundle) {
        // Gives the presenter the fragment arguments, then sets up the list with refresh, load
        // more and an empty view; both callbacks ask for the page they are given.
        super.bindData(bundle);
        presenter.setBundle(getArguments());
        mBBSRecyclerView.setRecyclerAdapter(productAdapter).setLoadMoreEnabled(true).setRefreshEnabled(true).setEmptyViewEnabled(true).setLayoutType(1).setEmptyText("当前无商品哦").setEmptyGravity(Gravity.TOP).setEmptyImage(R.drawable.productpool_icon_product_pool_empty_view).
                setRequestListener(new AbsBBSRecyclerView.RequestListener() {
                    @Override
                    public void onRefreshPage(boolean isRefresh, int page) {
                        ((ProductPoolB2bFXProductPresenter) presenter).loadProducts(page);
                    }

                    @Override
                    public void onLoadPage(int page) {
                        ((ProductPoolB2bFXProductPresenter) presenter).loadProducts(page);
                    }
                }).build();


    }

    /**
     * Rewinds to the first page, clears the list, and loads that page with the presenter's current
     * filters; it does nothing before the list view exists.
     */
    public void resetSearchPage() {
        if (mBBSRecyclerView == null) {
            return;
        }
        mBBSRecyclerView.setCurrentPage(mBBSRecyclerView.getInitPage());
        mBBSRecyclerView.getBbsExecuteListener().submitData(null);
        presenter.loadProducts(mBBSRecyclerView.getInitPage());
    }

    /**
     * Like resetSearchPage, but it first hides the keyboard and shows the loading progress.
     */
    private void search() {
        KeyboardUtils.hideSoftInput(editProductKeysWord);
        showLoadingProgress();
        if (mBBSRecyclerView == null) {
            return;
        }
        mBBSRecyclerView.setCurrentPage(mBBSRecyclerView.getInitPage());
        mBBSRecyclerView.getBbsExecuteListener().submitData(null);
        presenter.loadProducts(mBBSRecyclerView.getInitPage());
    }

    @Override
    public String getKeyWords() {
        return editProductKeysWord.getText().toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered for the fragment's whole life, from onCreate until onDestroy.
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        // Closes any open popup before unregistering from the bus.
        dismissBrandPopup();
        dismissCategoryPopup();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }


    /**
     * Goes through the bus, and the SearchCategoryEvent handler here applies it; a null category
     * clears the filter.
     */
    private void postSearchCategory(ProductCategoryInfo categoryInfo) {
        SearchCategoryEvent searchCategoryEvent = new SearchCategoryEvent(provideId());
        searchCategoryEvent.setInfo(categoryInfo);
        EventBusHelper.post(searchCategoryEvent);
    }

    /**
     * Events whose id differs from provideId() are ignored, so another sender's events do not act
     * here.
     */
    public void onEventMainThread(ChoiceCategoryEvent event) {
        if(event==null){
            return;
        }
        if (event.getEventid() != provideId()) {
            return;
        }
        // Loads the chosen category's children; the answer is pushed as the next level by
        // showCategories.
        presenter.loadCategories(event.getInfo().getNavId());
    }

    /**
     * Has no id check, so any such event redraws the product rows.
     */
    public void onEventMainThread(OnRemoveSelectedGoodsEvent event) {
        LogUtils.d("刷新OnRemoveSelectedGoodsEvent=" + event);
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(SearchCategoryEvent categoryEvent) {
        if(categoryEvent==null){
            return;
        }
        if (categoryEvent.getEventid() != provideId()) {
            return;
        }
        // Sets the label and the presenter's category id, or resets both, then reloads from the
        // first page.
        if (categoryEvent.getInfo() != null) {
            tvPinglei.setText(categoryEvent.getInfo().getName());
            presenter.setCategoryId(categoryEvent.getInfo().getNavId());
        } else {
            tvPinglei.setText("选择品类");
            presenter.setCategoryId("");
        }
        resetSearchPage();
    }

    public void onEventMainThread(SearchBrandEvent brandEvent) {
        if(brandEvent==null){
            return ;
        }
        if (brandEvent.getEventid() != provideId()) {
            return;
        }
        // Sets the label and the presenter's brand id, or resets both when no brand is chosen.
        if (brandEvent.getInfo() != null) {
            tvPingpai.setText(brandEvent.getInfo().getBrandName());
            presenter.setBrandId(brandEvent.getInfo().getBrandId());
        } else {
            tvPingpai.setText("选择品牌");
            presenter.setBrandId("");
        }
        // Keeps the cache in step with the popup's selection flags.
        if (brandEvent.getAllList() != null) {
            this.brandList = brandEvent.getAllList();
        }
        resetSearchPage();
    }

    @Override
    public ProductPoolB2bFXProductPresenter createPresenter() {
        return new ProductPoolB2bFXProductPresenter();
    }
}
