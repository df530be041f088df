/*
 * Search screen that looks up products by keyword and lets the user pick one. A keyword from the
 * search button or the Enter key goes to the presenter. The getDataSuccess and getDataFailed
 * callbacks show or hide the refresh layout that holds the result list. ProductAdapter draws the
 * list, and tapping a row sets a result intent with the cover picture and posts the chosen SKU
 * through ProductChooseHelper before the page finishes.
 */
package com.quarinex.decoration.marketing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarinex.adapter.adapters.AbsAdapter;
import com.quarinex.common.base.refresh.BaseRecyclerRefreshActivity;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.decoration.R;
import com.quarinex.decoration.R2;
import com.daldenia.component.productpool.model.ProductInfo;
import com.quarinex.decoration.live.model.QuerySpuInfoListModel;
import com.quarinex.decoration.live.utils.ProductChooseHelper;
import com.quarinex.decoration.marketing.presenter.MarketingSearchContract;
import com.quarinex.decoration.marketing.presenter.MarketingSearchPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import product.SkuInfo;
import router.Route;
import price.PriceUtils;

/**
 * 导入商品库信息
 */
@Route(path = "decoration_search_product")
public class MarketingSearchActivity extends BaseRecyclerRefreshActivity<MarketingSearchContract.View, MarketingSearchPresenter, QuerySpuInfoListModel.ListBean> implements MarketingSearchContract.View {

    @BindView(R2.id.search)
    public TextView search;

    @BindView(R2.id.search_edit)
    public EditText searchEdit;

    @BindView(R2.id.srl_layout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * 选择商品
     * @param activity
     * @param bean
     */
    public static void selectProduct(MarketingSearchActivity activity, QuerySpuInfoListModel.ListBean bean) {
        // Static entry used by the adapter's click handler; the activity passed in receives the
        // result and is finished.
        activity.returnSelectedProduct(bean);
    }

    /**
     * The result intent carries only the picture URL under the key cover; the fuller SKU details
     * travel separately as a SkuInfo wrapping a ProductInfo copied from the row.
     */
    private void returnSelectedProduct(QuerySpuInfoListModel.ListBean bean) {
        Intent intent = new Intent();
        intent.putExtra("cover", bean.getPicUrl());
        setResult(Activity.RESULT_OK, intent);

        //商品回传
        SkuInfo skuInfo = new SkuInfo();
        ProductInfo info = new ProductInfo();
        info.setSkuId(bean.getSkuId());
        info.setSkuName(bean.getSkuName());
        info.setSkuPicUrl(bean.getPicUrl());
        info.setSkuReferPrice(bean.getSkuReferPrice());
        skuInfo.setInfo(info);
        ProductChooseHelper.postSkuChoose(activity, skuInfo);
        // Runs after setResult and the post, so both happen before the screen closes.
        finishPage();
    }

    @Override
    public MarketingSearchPresenter createPresenter() {
        return new MarketingSearchPresenter();
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter gets the activity field as its context, which it uses to inflate rows and
        // load images.
        return new ProductAdapter(activity);
    }

    @OnClick(R2.id.search)
    public void SearchData() {
        // Trimming means input of only spaces is sent as an empty keyword.
        String keyword = searchEdit.getText().toString().trim();
        presenter.search(keyword);
    }

    @Override
    public void getDataFailed() {
        // Hides the whole refresh layout, list included, so earlier rows are not left on screen.
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void getDataSuccess() {
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.decoration_activity_marketing_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarBackground(this, getTitleBarLayout(), com.daldenia.component.R.drawable.titlebar_gradient_bg, 255, true);
        TitleBarUtils.setupTitleBarBackPress(getTitleBarLayout(), this, "导入商品库信息", null, true);
        getTitleBarLayout().setTitleTextColor(Color.WHITE);

        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down half of Enter triggers a search, so one press searches once;
                // the soft keyboard is hidden first.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // 搜索事件
                    SearchData();
                }
                // Returning false leaves the key event unconsumed, so the edit text still gets its
                // default Enter handling.
                return false;
            }
        });
    }

    /**
     * Row adapter over the list beans; each row shows the picture, SKU name and reference price,
     * and selects the product when tapped.
     */
    public class ProductAdapter extends AbsAdapter<QuerySpuInfoListModel.ListBean> {

        private Context context;

        public ProductAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.decoration_yingxiao_item_search_product_item_v2, viewGroup, false);
            ProductViewHolder holder = new ProductViewHolder(itemView);
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            final QuerySpuInfoListModel.ListBean bean = getItem(position);

            // The image is disk-cached as the decoded resource, with a placeholder shown while it
            // loads and no fade-in animation.
            Glide.with(context).load(bean.getPicUrl())
                    .placeholder(R.drawable.ls_default_icon)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().into(viewHolder.picView);
            viewHolder.nameView.setText(bean.getSkuName());
            // The formatted reference price gets a ¥ prefix.
            viewHolder.priceView.setText("¥" + PriceUtils.formatPrice(bean.getSkuReferPrice()));

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is looked up again at click time from the captured position instead
                    // of reusing the one read at bind time.
                    final QuerySpuInfoListModel.ListBean bean = getItem(position);
                    // 选择商品事件
                    selectProduct(MarketingSearchActivity.this, bean);
                }
            });

            //先隐藏商品来源信息
            viewHolder.combView.setVisibility(View.INVISIBLE);
            // The divider is hidden only on the final row; in a list of three, position 2 gets no
            // line while 0 and 1 keep it.
            if (position == getDataList().size() - 1) {
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Caches the row's child views, found once when the holder is created so binding does not
     * search the view tree again.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public ImageView picView;
        public TextView nameView;
        public TextView priceView;
        public TextView combView;
        public TextView choiceView;
        public View lineView;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);

            picView = itemView.findViewById(R.id.pic);
            nameView = itemView.findViewById(R.id.name);
            priceView = itemView.findViewById(R.id.price);
            combView = itemView.findViewById(R.id.comb);
            choiceView = itemView.findViewById(R.id.choice);
            lineView = itemView.findViewById(R.id.line);
        }
    }
}
