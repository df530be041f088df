/*
 * Renders a CMS module as a pager of pages, each a three-column grid of items, with an indicator
 * shown only when there is more than one page. setData checks the model type, hides the inflated
 * content when the model has no data bean, substitutes six placeholder items for an empty list,
 * and splits the list with ListChunks into one PageItem per sublist. BannerAdapter inflates a grid
 * page for each PageItem and fills it through DataAdapter, whose cells are data-bound to their
 * Item and to a ClickHandler. ClickHandler turns bound clicks into bus events, router navigation
 * or a toast.
 */
package com.daldenia.app.home.ui.view.cms;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.quarinex.album.GridSpacingItemDecoration;
import com.quarinex.common.view.AutoHeightViewPager;
import com.quarinex.component.base.adapter.KWBaseRecyclerAdapter;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.view.banner.BaseBannerAdapter;
import com.quarinex.component.view.viewpagerindicator.indicator.RectIndicator;
import com.quarinex.router.Router;
import com.quarinex.template.model.CmsModel;
import com.quarinex.template.view.CmsView;
import com.quarinex.template.view.CmsViewListener;
import com.daldenia.app.home.R;
import com.daldenia.app.home.binding_adapter.ViewBindingAdapters;
import com.daldenia.app.home.databinding.SpHomeCms52001ItemBinding;
import com.daldenia.app.home.databinding.SpHomeCms52001ItemDataBinding;
import com.daldenia.app.home.events.ChangeTargetTypeEvent;
import com.daldenia.app.home.model.cms.Cms4Model52001;

import app.image2.ImageUrlProvider;
import app.util4.ListChunks;
import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils;
import com.quarinex.component.util.ScreenUtils;

@cms.CmsModule(moduleId = "52001")
public class Cms4View52001 extends LinearLayout implements CmsView, View.OnClickListener {

    private AutoHeightViewPager viewPager;
    private RectIndicator indicator;
    public SpHomeCms52001ItemBinding binding;

    /**
     * Six placeholder items with brand "--", built once in initView and reused by every setData
     * call whose list is empty.
     */
    private List<Cms4Model52001.DataBean.Item> placeHolder=new ArrayList<>();
    private Cms4Model52001 model52001;
    private CmsViewListener cmsViewListener;

    public Cms4View52001(Context context) {
        this(context, null);
    }

    public Cms4View52001(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Cms4View52001(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * Appends to placeHolder rather than replacing it, so it relies on running only once, from
     * initView.
     */
    private void addPlaceHolder4List(){
        for (int i = 0; i <6 ; i++) {
            Cms4Model52001.DataBean.Item item=new Cms4Model52001.DataBean.Item();
            item.setBrand("--");
            placeHolder.add(item);
        }
    }
    private void initView(Context context) {
        // attachToRoot is true, so the inflated layout is added to this view during inflation.
        binding = SpHomeCms52001ItemBinding.inflate(LayoutInflater.from(context),this,true);
        binding.setClick(new ClickHandler());
        viewPager = binding.viewPager;
        indicator=binding.indicator;
        addPlaceHolder4List();
    }


    @Override
    public void setCmsViewListener(CmsViewListener cmsViewListener) {
        this.cmsViewListener = cmsViewListener;
    }

    @Override
    public void setData(CmsModel model, cmsdata.CmsPageData cmsInfos) {
        // A null model or one of another type returns before anything changes, so whatever an
        // earlier call bound stays on screen.
        if (model == null) return;
        if (!(model instanceof Cms4Model52001)) return;
        model52001 = (Cms4Model52001) model;
        Cms4Model52001.DataBean dataBean = model52001.getData();
        // A missing data bean hides the inflated binding root.
        if (dataBean == null) {
            binding.getRoot().setVisibility(GONE);
            return;
        }
        // Set back to visible because an earlier call with no data bean may have hidden it.
        binding.getRoot().setVisibility(VISIBLE);
        List<PageItem> pages = new ArrayList<>();
        List<Cms4Model52001.DataBean.Item> data = dataBean.getList();
        // A null or empty list is swapped for the placeholders, so the pager still shows cells
        // reading "--" instead of no content.
        if(CollectionUtils.isEmpty(data)){
            //占位
            data=placeHolder;
        }
        if (!CollectionUtils.isEmpty(data)) {
            List<List<Cms4Model52001.DataBean.Item>> temp_pages = ListChunks.Companion.chunked(data, 3);
            for (List<Cms4Model52001.DataBean.Item> temp_page : temp_pages) {
                PageItem pageItem = new PageItem();
                pageItem.setList(temp_page);
                pages.add(pageItem);
            }
        }
        // A new adapter with no listener replaces the previous one on each call, so pages are
        // rebuilt from the current model.
        BannerAdapter bannerAdapter = new BannerAdapter(getContext(), pages, null);
        viewPager.setAdapter(bannerAdapter);
        indicator.setWithViewPager(viewPager);
        // One page or none hides the indicator; two or more show it.
        if (CollectionUtils.isEmpty(pages) || pages.size() < 2) {
            indicator.setVisibility(GONE);
        } else {
            indicator.setVisibility(VISIBLE);
        }
        // executePendingBindings applies the model to the layout now instead of on the next frame.
        binding.setVm(model52001);
        binding.executePendingBindings();
    }

    /**
     * Wraps one page's items; getImageUrl returns null, as pages carry no image of their own.
     */
    public static class PageItem implements ImageUrlProvider {
        private List<Cms4Model52001.DataBean.Item> items;

        public List<Cms4Model52001.DataBean.Item> getList() {
            return items;
        }

        public void setList(List<Cms4Model52001.DataBean.Item> items) {
            this.items = items;
        }

        @Override
        public String getImageUrl() {
            return null;
        }
    }

    public class BannerAdapter extends BaseBannerAdapter<PageItem> {

        private Context context;

        public BannerAdapter(Context context,
                             com.quarinex.component.view.banner.BannerAdapterListener<PageItem> bannerAdapterListener) {
            super(bannerAdapterListener);
            this.context = context;
        }

        public BannerAdapter(Context context,List<PageItem> datas, com.quarinex.component.view.banner.BannerAdapterListener<PageItem> bannerAdapterListener) {
            super(datas, bannerAdapterListener);
            this.context = context;
        }

        /**
         * Builds one page: a three-column grid with an 18 pt gap converted to pixels, filled by a
         * new DataAdapter. The view is added to parent here as well as returned.
         */
        @Override
        public View getView(ViewGroup parent, int position, PageItem data) {
            View view = LayoutInflater.from(context).inflate(R.layout.sp_home_cms_52001_item_page, parent, false);
            RecyclerView recyclerView = view.findViewById(R.id.rv_52001_content);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(
                    new GridSpacingItemDecoration(3, com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(18f), false));
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            KWBaseRecyclerAdapter<Cms4Model52001.DataBean.Item> adapter = new DataAdapter(context);
            List<Cms4Model52001.DataBean.Item> list = new ArrayList<>();
            // The page's items are copied into a new list, so the adapter does not hold the
            // sublist itself.
            list.addAll(data.getList());
            recyclerView.setAdapter(adapter);
            adapter.setData(list);
            parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }
    }

    /**
     * Shows a page's items with load-more and footer turned off, taking each cell's view type from
     * the item's getViewType.
     */
    public  class DataAdapter extends KWRecyclerLoadMoreAdapter<Cms4Model52001.DataBean.Item> {

        public DataAdapter(Context context) {
            super(context);
        }


        @Override
        public int getDataItemViewType(int position) {
            return getData().get(position).getViewType();
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return false;
        }

        @Override
        public boolean isFooterEnabled() {
            return false;
        }

        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindDataViewHolder(holder, position);
            // getBinding finds the binding because onCreateDataViewHolder inflated the cell
            // through DataBindingUtil.
            SpHomeCms52001ItemDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            Logger.debug("title="+getData().get(position).getTitle());
            binding.setVm(getData().get(position));
            // Each bind sets a new ClickHandler; its methods act on the outer view, so all
            // instances behave the same.
            binding.setClick(new ClickHandler());
            binding.executePendingBindings();
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            SpHomeCms52001ItemDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.daldenia.app.home.R.layout.sp_home_cms_52001_item_data, parent, false);
            RecyclerView.ViewHolder holder=new RecyclerViewHolder(context,binding.getRoot());
            // Non-recyclable holders are not returned to the pool for reuse at other positions.
            holder.setIsRecyclable(false);
            return holder;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Methods called from the data-bound layouts of the module and its cells.
     */
    public class ClickHandler {
        public void postTargetTypeChange(int targetType) {
            EventBusHelper.post(new ChangeTargetTypeEvent(targetType));
        }

        public void navigate(String navigateValue) {
            // A null or empty value skips routing; otherwise the router opens it with this view's
            // context.
            if (!TextUtils.isEmpty(navigateValue)) {

                Router.getInstance().build(navigateValue).navigation(getContext());
            }
        }

        public void noOp(String tips) {
        }

        /**
         * Shows msg only when the bound TextView is ellipsized, and the cast requires view to be a
         * TextView. The position comes from this whole module view, not the tapped cell; the x
         * offset is half its left edge, so a left of 100 shifts the toast 50 pixels right of
         * centre.
         */
        public void showToast(View view, String msg) {
            TextView tv = (TextView) view;
            if (!ViewBindingAdapters.isEllipsized(tv)) return;
            Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            int[] location = new int[2];
            getLocationOnScreen(location);
            // The y offset moves the centred toast to this view's vertical middle, then lifts it
            // by SizeUtils.dp2px(10f). For example, with a screen height of 2000, a top of 600 and a height
            // of 400, the middle is 800, so the offset is -(1000 - 800) = -200 before that lift.
            toast.setGravity(Gravity.CENTER, location[0] / 2, -(ScreenUtils.getScreenHeight() / 2 - (location[1] + (getHeight() / 2))) - SizeUtils.dp2px(10f));
            toast.show();
        }
    }
}
