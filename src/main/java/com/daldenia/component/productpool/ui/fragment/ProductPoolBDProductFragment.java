/*
 * Shows a paged, refreshable product list with keyword search, and acts as the View in a presenter
 * pair. The list's refresh and load-more requests call presenter.loadProducts with a page index.
 * The presenter answers through showProducts or showError, and both feed the list's execute
 * listener. A search resets the list to its initial page before it loads. The commit button hands
 * the presenter's view to ProductCommitHelper. While the fragment exists, an event-bus
 * subscription redraws the rows when selected goods are removed.
 */
package com.daldenia.component.productpool.ui.fragment;

import android.content.Context;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewtype.ViewTyped;
import router.Route;
import host.PTNewProductHost;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.eventbus.EventBusHelper;
import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.R2;
import com.daldenia.component.productpool.eventbus.OnRemoveSelectedGoodsEvent;
import com.daldenia.component.productpool.model.ProductInfo;
import com.daldenia.component.productpool.mvp.ProductPoolBDProductContract;
import com.daldenia.component.productpool.mvp.ProductPoolBDProductPresenter;
import com.daldenia.component.productpool.ui.adapter.BDProductViewHolder;
import com.daldenia.component.productpool.util.ProductCommitHelper;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "tab_bd")
public class ProductPoolBDProductFragment extends BSBaseFragment<ProductPoolBDProductContract.View, ProductPoolBDProductPresenter>
    implements ProductPoolBDProductContract.View {


  @BindView(R2.id.edit_product_keys_word)
  public EditText editProductKeysWord;
  @BindView(R2.id.iv_clear)
  public ImageView ivClear;
  @BindView(R2.id.tv_product_search)
  public TextView tvProductSearch;
  @BindView(R2.id.tv_productmanage)
  public TextView tvCommit;
  @BindView(R2.id.bbs_recyclerView)
  public BBSRecyclerView2<ViewTyped> mBBSRecyclerView;
  /**
   * Created in initView; bindData hands it to the list through withAdapter, so initView must run
   * first.
   */
  private ProductAdapter adapter;

  /**
   * Set only when the attached context implements PTNewProductHost; otherwise it is null, and it
   * is also null after detach. Each product view holder receives its value when created, so a
   * holder made while it is null gets a null callback.
   */
  private PTNewProductHost mListener;

  @Override
  public ProductPoolBDProductPresenter createPresenter() {
    ProductPoolBDProductPresenter productPoolBDProductPresenter = new ProductPoolBDProductPresenter();
    // The fragment's arguments reach the presenter here, before any load runs.
    productPoolBDProductPresenter.setBundle(getArguments());
    return productPoolBDProductPresenter;
  }

  @Override
  public void showError(String msg) {
    showToast(msg);
    // Passing a null result and then completing lets the list leave its refreshing or loading-more
    // state after a failure.
    mBBSRecyclerView.getBbsExecuteListener().onExecuteResult(null);
    mBBSRecyclerView.getBbsExecuteListener().onExecuteComplete();
  }






  @Override
  public void bindData(@Nullable Bundle savedInstanceState) {
    super.bindData(savedInstanceState);
    // Paging starts at 1. Refresh and load-more both use the same loader, with the page index that
    // the list chooses.
    mBBSRecyclerView
        .withAdapter(adapter)
        .withRefreshEnabled(true)
        .withLoadMoreEnabled(true)
        .withEmptyViewEnabled(true).withInitPage(1)
        .withEmptyText("当前无商品哦")
        .withEmptyGravity(Gravity.TOP)
            .withEmptyImage(R.drawable.productpool_icon_product_pool_empty_view)
        .withRequestListener(new AbsBBSRecyclerView.BBSRequestListener(){

          @Override
          public void onRefresh(int pageIndex) {
            presenter.loadProducts(pageIndex);

          }

          @Override
          public void onLoadMore(boolean loadingNext, int pageIndex) {
            presenter.loadProducts(pageIndex);

          }
        })
            .build();

  }

  @Override
  public void showProducts(List<ProductInfo> products) {
    // The result goes to the list, which handles paging and the empty view, and complete must
    // follow so that its loading state ends.
    mBBSRecyclerView.getBbsExecuteListener().onExecuteResult(products);
    mBBSRecyclerView.getBbsExecuteListener().onExecuteComplete();
  }

  @Override
  public String getKeyWords() {
    // Returns the raw, untrimmed text, or an empty string when nothing is typed. It is part of the
    // View contract the presenter works with.
    return editProductKeysWord.getText().toString();
  }

  @Override
  public int getLayoutId() {
    return R.layout.productpool_fragment_add_bd_product;
  }

  @Override
  public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
    super.initData(arguments, savedInstanceState);
  }

  @Override
  public void initView(@Nullable View rootView) {
    super.initView(rootView);
    mBBSRecyclerView = (BBSRecyclerView2<ViewTyped>) findViewSafely(R.id.bbs_recyclerView);
    adapter = new ProductAdapter(mContext);
    // throttleFirst passes the first click in each 1500 ms window and drops the rest. For example,
    // taps at 0, 800 and 1600 ms trigger searches at 0 and 1600 only.
    RxView.clicks(tvProductSearch)
            .throttleFirst(1500, TimeUnit.MILLISECONDS)
            .subscribe(o -> onSearchClicked(o));
    editProductKeysWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
          case EditorInfo.IME_ACTION_SEARCH:
            search();
            break;

          default:
            break;
        }
        // Returning false leaves the editor's default handling of the action in place after the
        // search.
        return false;
      }
    });
    RxView.clicks(ivClear)
            .throttleFirst(1500, TimeUnit.MILLISECONDS)
            .subscribe(o -> onClearClicked(o));
    editProductKeysWord.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        //内容清空时搜索
        if (TextUtils.isEmpty(s.toString())) {
          search();
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the field's layout does not shift
        // as text appears and disappears.
        if (TextUtils.isEmpty(s)) {
          ivClear.setVisibility(View.INVISIBLE);
        } else {
          ivClear.setVisibility(View.VISIBLE);

        }
      }
    });
    RxView.clicks(tvCommit)
            .throttleFirst(1500, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
              @Override
              public void accept(Object o) throws Exception {
                // A new helper is made per accepted click, built from the presenter's view.
                new ProductCommitHelper(presenter.getView()).commit();
              }
            });
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Only a host that implements the interface is kept; any other context leaves mListener
    // unchanged.
    if (context instanceof PTNewProductHost) {
      mListener = (PTNewProductHost) context;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration in onCreate pairs with unregistering in onDestroy, so events arrive for the
    // whole fragment lifetime, even while no view exists.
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
    mListener = null;
  }

   public void onEventMainThread(OnRemoveSelectedGoodsEvent event){
     LogUtils.d("刷新OnRemoveSelectedGoodsEvent="+event);
     // The event can arrive before initView has created the adapter, hence the check. A full
     // notify redraws every row.
     if (adapter != null) {
       adapter.notifyDataSetChanged();
     }
  }

  private void clearKeywordsAndSearch() {
    // Setting empty text also fires the text watcher's empty-text search.
    editProductKeysWord.setText("");
    search();
  }

  private void onSearchClicked(Object o) throws Exception {
    search();
  }

  private void onClearClicked(Object o) throws Exception {
    clearKeywordsAndSearch();
  }

  /**
   * Hides the keyboard and shows progress, then resets the list to its initial page (1, from
   * withInitPage). It empties the shown data with a null result and loads that page.
   */
  private void search() {
    KeyboardUtils.hideSoftInput(editProductKeysWord);
    showLoadingProgress();
    AbsBBSRecyclerView bbsView = mBBSRecyclerView;
    // A search can come from the text watcher before the list field holds a view, so it stops
    // here. The progress shown above stays in that case.
    if (bbsView == null) {
      return;
    }
    mBBSRecyclerView.setCurrentPage(mBBSRecyclerView.getInitPage());
    mBBSRecyclerView.getBbsExecuteListener().onExecuteResult(null);
    presenter.loadProducts(mBBSRecyclerView.getInitPage());
  }

  /**
   * Adapter with a header and load-more footer; data rows take their view type from each ViewTyped
   * item.
   */
  public class ProductAdapter extends KWRecyclerLoadMoreAdapter<ViewTyped> {

    public ProductAdapter(Context context) {
      super(context);
    }

    @Override
    public boolean isLoadMoreEnabled() {
      return true;
    }

    @Override
    public boolean isHeaderEnabled() {
      return true;
    }

    @Override
    public int getDataItemViewType(int position) {
      // The position here indexes the data list, not the adapter as a whole.
      return getData().get(position).getViewType();
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
      super.onBindDataViewHolder(holder, position);
      // Only BDProductViewHolder rows are bound, and their items are cast to ProductInfo.
      if (holder instanceof BDProductViewHolder) {
        BDProductViewHolder vh = (BDProductViewHolder) holder;
        vh.bind((ProductInfo) getData().get(position), position);
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {

      // 商品条目的视图类型
      if (viewType == 131103) {
        return new BDProductViewHolder(LayoutInflater.from(context).inflate(R.layout.productpool_add_product_item, parent, false),R.layout.productpool_product_info_bd_layout).setCallback(mListener).setAdapter(this);
      } else {
        return super.onCreateDataViewHolder(parent, viewType);
      }
    }
  }

}
