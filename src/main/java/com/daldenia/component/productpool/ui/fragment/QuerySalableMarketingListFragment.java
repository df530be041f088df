/*
 * Shows a searchable, paged list of salable marketing items in a refreshable recycler view, and
 * loads data through the presenter. initView creates the adapter and wires the search box, and
 * bindData then passes that adapter to the recycler view, so initView must run first. bindData
 * also sends the first load and every later page load to presenter.loadData. Results come back
 * through showList or showError, and both of them feed the recycler view's execute listener and
 * then call onFinish. When the attached context implements PTNewProductHost, it becomes the
 * selection callback for each item holder, and a removal event on the event bus redraws the list.
 */
package com.daldenia.component.productpool.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.eventbus.EventBusHelper;
import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.eventbus.OnRemoveSelectedGoodsEvent;
import com.daldenia.component.productpool.model.SalableMarketingListItem;
import com.daldenia.component.productpool.mvp.QuerySalableMarketingListContract;
import com.daldenia.component.productpool.mvp.QuerySalableMarketingListPresenter;
import com.daldenia.component.productpool.ui.adapter.ServiceProductViewHolder;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import host.PTNewProductHost;
import router.Route;
import app.ui.viewtype.ViewTyped;

@Route(path = "tab_serv")
public class QuerySalableMarketingListFragment extends BSBaseFragment<QuerySalableMarketingListContract.View, QuerySalableMarketingListPresenter> implements QuerySalableMarketingListContract.View {

    @BindView(R.id.bbs_recyclerView)
    public BBSRecyclerView2<ViewTyped> mBBSRecyclerView;
    /**
     * Set only when the attached context implements PTNewProductHost, otherwise it stays null;
     * onDetach clears it again, and each service holder receives whatever value it has when the
     * holder is created.
     */
    private PTNewProductHost listener;

    @BindView(R.id.tv_product_search)
    public TextView search;

    @BindView(R.id.edit_product_keys_word)
    public EditText searchEdit;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.srl_layout)
    public SmartRefreshLayout smartRefreshLayout;


    /**
     * Created in initView and handed to the recycler view in bindData, which would pass null if
     * initView had not run yet.
     */
    private SalableProductAdapter adapter;

    @Override
    public QuerySalableMarketingListPresenter createPresenter() {
        return new QuerySalableMarketingListPresenter();
    }

    @Override
    public void showError(String errorString) {
        showToast(errorString);
        // Follows the same setData-then-onFinish pair as showList, with null data, so the recycler
        // view's refresh or load-more state is ended on failure as well.
        mBBSRecyclerView.getBbsExecuteListener().setData(null);
        mBBSRecyclerView.getBbsExecuteListener().onFinish();
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The presenter receives the fragment arguments, not the savedInstanceState passed in.
        presenter.setBundle(getArguments());
        // Paging starts at page 1; onInitLoad and onLoadPage, whether refreshing or not, both end
        // up in presenter.loadData with a page number.
        mBBSRecyclerView
                .setRecyclerAdapter(adapter)
                .setRefreshEnabled(true)
                .setLoadMoreEnabled(true)
                .setEmptyViewEnabled(true)
                .setInitPage(1)
                .setEmptyText("当前无商品哦")
                .setEmptyGravity(48)
                .setEmptyImage(R.drawable.productpool_icon_product_pool_empty_view)
                .setOnLoadListener(new AbsBBSRecyclerView.OnLoadListener() {
                    @Override
                    public void onInitLoad(int initiativeResultCount) {
                        presenter.loadData(initiativeResultCount);
                    }

                    @Override
                    public void onLoadPage(boolean refresh, int page) {
                        presenter.loadData(page);
                    }
                })
                .build();

    }

    @Override
    public void showList(List<SalableMarketingListItem> data) {
        mBBSRecyclerView.getBbsExecuteListener().setData(data);
        mBBSRecyclerView.getBbsExecuteListener().onFinish();
    }

    @Override
    public void getDataFailed() {
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void getDataSuccess() {
        smartRefreshLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public String getKeyWords() {
        // Returns the raw box text without trimming; it is an empty string when nothing has been
        // typed.
        return searchEdit.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.productpool_fragment_add_fuwu_product;
    }

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
    }

    /**
     * Each row's type comes from its ViewTyped item; this adapter only builds holders for type
     * 131183 and leaves every other type to the base adapter.
     */
    public class SalableProductAdapter extends KWRecyclerLoadMoreAdapter<ViewTyped> {

        public SalableProductAdapter(Context context) {
            super(context);
            // Kept for inflating rows in onCreateDataViewHolder.
            this.context = context;
        }

        @Override
        public int getItemType(int position) {
            return ((ViewTyped) getData().get(position)).getViewType();
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return true;
        }

        @Override
        public boolean isFooterVisible() {
            return true;
        }


        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindDataViewHolder(holder, position);
            // Only service holders are bound here, and the item is cast to
            // SalableMarketingListItem, so items of type 131183 must be of that class.
            if (holder instanceof ServiceProductViewHolder) {
                ((ServiceProductViewHolder) holder).bind((SalableMarketingListItem) getData().get(position), position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            // 服务商品条目类型
            if (viewType == 131183) {
                // Inflates the shared item layout and passes the id of the service info layout;
                // the host listener, which may be null, becomes the holder's selection callback.
                return new ServiceProductViewHolder(LayoutInflater.from(context).inflate(R.layout.productpool_add_product_item, parent, false), R.layout.productpool_product_info_service_layout)
                        .setSelectionCallback(listener)
                        .setAdapter(this);
            }
            return super.onCreateDataViewHolder(parent, viewType);
        }

    }


    @Override
    public void initView(@Nullable View contentView) {
        super.initView(contentView);
        mBBSRecyclerView = (BBSRecyclerView2<ViewTyped>) findViewSafely(R.id.bbs_recyclerView);
        adapter = new SalableProductAdapter(mContext);

        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on key-down runs one search per Enter press, not two; returning
                // false lets the key event continue to the view's other handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(searchEdit);
                    search();
                }
                return false;
            }
        });
        // Only the first click in each 1500 ms window reaches onClearClicked, so rapid taps clear
        // the box and reload only once.
        RxView.clicks(ivClear).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(this::onClearClicked);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, by typing or through clearSearch, reloads the list at once;
                // text that is not empty waits for Enter or the search button.
                if (TextUtils.isEmpty(s.toString())) {
                    search();
                }
                // The clear icon is shown only while there is text to clear.
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    private void clearSearch() {
        searchEdit.setText("");
        search();
    }

    private void postSelectedItem(SalableMarketingListItem object) {
        EventBusHelper.post(object);
    }

    @OnClick(R.id.tv_product_search)
    public void search() {
        // Returns early when the recycler view field is null, for example after the view binding's
        // unbind has cleared it.
        if (mBBSRecyclerView == null) {
            return;
        }
        // Resets paging to the initial page and drops the current data before requesting that
        // page, so results for the new keyword do not mix with old pages.
        mBBSRecyclerView.setCurrentPage(mBBSRecyclerView.getInitPage());
        mBBSRecyclerView.getBbsExecuteListener().setData(null);
        presenter.loadData(mBBSRecyclerView.getInitPage());
    }

    private void onClearClicked(Object o) throws Exception {
        clearSearch();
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
        // Registration lasts from onCreate to onDestroy, which outlives the view, so the handler
        // below checks adapter for null.
        EventBusHelper.register(this);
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
     * Redraws every row when a selected item is removed; the event's fields are not read.
     */
    public void onEventMainThread(OnRemoveSelectedGoodsEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
