/*
 * Shows a paged list of decorated activity pages to pick one as a promote link. It marks the entry
 * that matches the link passed in and reports the pick back through a ResultReceiver. onCreate
 * binds views, sets up the title bar, reads the intent extras and only then builds the list, so
 * the current link is known before any row is bound. The list asks the presenter for each page by
 * number, starting at 1, and setActivityInfoList hands the returned rows to the list. Choosing a
 * row sends result code 1 with the new link and closes the page; Back sends code 0 without data.
 */
package com.daldenia.app.live.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.DisplayUtils;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.live.ui.module.LiveDecorationInfoList;
import com.daldenia.app.live.ui.module.LivePromoteLink;
import com.daldenia.app.live.ui.module.LiveRoomInfoList;
import com.daldenia.app.live.ui.mvp.ILivePromoteLinkContract;
import com.daldenia.app.live.ui.mvp.LivePromoteLinkPresenter;
import com.daldenia.component.live.R;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import router.Route;

@Route(path = "promoteLinkActivityList")
public class LKLiveWorkBenchPromoteLinkActivityListActivity extends LKLiveBaseActivity<ILivePromoteLinkContract.View, ILivePromoteLinkContract.Presenter> implements ILivePromoteLinkContract.View {

    /**
     * Both are bound in initView and stay null until then, so initTitleBar and initRecyclerView
     * must run after it.
     */
    private TitleBarLayout titleBar;
    private BBSRecyclerView2 recyclerView;

    /**
     * The link the caller currently has; isDecorationSelected reads it on every bind to label the
     * matching row.
     */
    private LivePromoteLink promoteLink;

    /**
     * Callback the caller supplies under key_finisher. When it is absent, picking a row and
     * pressing Back just close the page without reporting.
     */
    private ResultReceiver finisher;

    @Override
    public ILivePromoteLinkContract.Presenter createPresenter() {
        return new LivePromoteLinkPresenter();
    }

    public void initTitleBar() {
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, getPageTitle(), null, true);
        StatusBarHelper.setStatusBarBackground(this, titleBar, R.drawable.titlebar_gradient_bg, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_work_bench_promote_link_activity_list;
    }

    public void initData() {
        // A passed LivePromoteLink wins. Otherwise a new one is built around the plain url extra,
        // so promoteLink is never null after this method, though its link is null when both extras
        // are missing.
        Parcelable parcel = getIntent().getParcelableExtra("key_link");
        if (parcel != null) {
            promoteLink = (LivePromoteLink) parcel;
        } else {
            String url = getIntent().getStringExtra("url");
            promoteLink = new LivePromoteLink();
            promoteLink.link = url;
        }

        Parcelable parcelable = getIntent().getParcelableExtra("key_finisher");
        // Anything under this key that is not a ResultReceiver is ignored, which leaves finisher
        // null.
        if (parcelable != null && parcelable instanceof ResultReceiver) {
            finisher = (ResultReceiver) parcelable;
        }
    }

    public void initView() {
        titleBar = findViewById(R.id.tbl_title);
        recyclerView = findViewById(R.id.bbs_recyclerView);
    }

    private void initHeader() {
    }

    @Override
    public void onBackPressed() {
        if (finisher != null) {
            // Code 0 with no bundle tells the caller nothing was chosen; it is sent before the
            // normal back handling closes the page.
            finisher.send(0, null);
        }
        super.onBackPressed();
    }

    @Override
    public void hideLoading() {

    }

    public String getPageTitle() {
        return "活动页列表";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Views must be bound before the title bar and list use them, and
        // initData must set promoteLink before initRecyclerView starts binding rows that read it.
        initView();
        initTitleBar();
        initHeader();
        initData();
        initRecyclerView();
    }

    @Override
    public void setActivityInfoList(LiveDecorationInfoList list) {
        // A null response is passed on as a null page rather than skipped. onLoadFinish runs
        // either way, so the list always leaves its loading state.
        recyclerView.getBbsExecuteListener().onLoadSuccess(list != null ? list.list : null);
        recyclerView.getBbsExecuteListener().onLoadFinish();
    }

    @Override
    public void setLiveInfoList(LiveRoomInfoList list) {

    }

    @Override
    public void setPromoteLink(LivePromoteLink link) {

    }

    private void initRecyclerView() {
        // Adds 12dp of padding above and below the inner RecyclerView's content.
        recyclerView.getRecyclerView().setPadding(0, DisplayUtils.dpToPx(12.0F), 0, DisplayUtils.dpToPx(12.0F));
        // The pull-to-refresh and load-more callbacks both call the same presenter query, using
        // the page number the list supplies, counting from 1.
        recyclerView.adapter(new PromoteLinkActivityListAdapter(this))
                .refreshEnable(true)
                .withAutoRefresh(true)
                .loadMoreEnable(true)
                .startPage(1)
                .requestListener(new AbsBBSRecyclerView.RequestListener() {
                    @Override
                    public void onLoadPage(int page) {
                        presenter.selectActivity(page);
                    }

                    @Override
                    public void onRefreshPage(boolean refresh, int page) {
                        presenter.selectActivity(page);
                    }
                })
                .build();
    }

    private boolean isDecorationSelected(LiveDecorationInfoList.LiveDecorationInfo info) {
        // Needs both a non-empty current link and a non-empty decorator url. A row counts as
        // selected when the link equals the url or merely contains it: link abc123 with url abc is
        // selected, so more than one row can show as selected.
        if (promoteLink != null && !TextUtils.isEmpty(promoteLink.link)
                && info != null && !TextUtils.isEmpty(info.decoratorUrl)) {
            return TextUtils.equals(promoteLink.link, info.decoratorUrl) || promoteLink.link.contains(info.decoratorUrl);
        }
        return false;
    }

    private void finishWithDecoration(LiveDecorationInfoList.LiveDecorationInfo info) {
        if (info != null) {
            // Builds a fresh link rather than editing promoteLink. desc comes from the decorator
            // name, and link is the trimmed url, or an empty string when the url is null or empty.
            LivePromoteLink link = new LivePromoteLink();
            link.desc = info.decoratorName;
            link.link = TextUtils.isEmpty(info.decoratorUrl) ? "" : info.decoratorUrl.trim();

            Bundle bundle = new Bundle();
            // The same values are sent in two forms: the parcelable under key_link, and the
            // separate name and url strings.
            bundle.putParcelable("key_link", link);
            bundle.putString("name", link.desc);
            bundle.putString("url", link.link);

            if (finisher != null) {
                // Code 1 signals a pick. The page closes whether or not a finisher was supplied,
                // while a null info does nothing and leaves the page open.
                finisher.send(1, bundle);
            }
            finish();
        }
    }

    /**
     * Renders LiveDecorationInfo rows with a name, a choose button and a background that depends
     * on the row's position.
     */
    public class PromoteLinkActivityListAdapter extends KWRecyclerLoadMoreAdapter {
        private static final int VIEW_TYPE_ITEM = 131103;

        public PromoteLinkActivityListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getDataItemViewType(int position) {
            // Only LiveDecorationInfo entries get the custom row type and layout created in
            // onCreateDataViewHolder; any other entry keeps the base adapter's type.
            if (getData().get(position) instanceof LiveDecorationInfoList.LiveDecorationInfo) {
                return VIEW_TYPE_ITEM;
            }

            return super.getDataItemViewType(position);
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return true;
        }

        @Override
        public boolean isAutoLoadEnabled() {
            return true;
        }

        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindDataViewHolder(holder, position);
            if (holder instanceof RecyclerViewHolder) {
                LiveDecorationInfoList.LiveDecorationInfo info = (LiveDecorationInfoList.LiveDecorationInfo) getData().get(position);
                RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
                ((TextView) recyclerViewHolder.getView(R.id.tv_desc)).setText(TextUtils.isEmpty(info.decoratorName) ? "" : info.decoratorName);

                // The label is recomputed from promoteLink on every bind, so a recycled view never
                // keeps the label of an earlier row.
                if (isDecorationSelected(info)) {
                    ((TextView) recyclerViewHolder.getView(R.id.tv_choose)).setText("已选");
                } else {
                    ((TextView) recyclerViewHolder.getView(R.id.tv_choose)).setText("选取");
                }

                // The listener is replaced on each bind, so a recycled view always picks the entry
                // it currently shows.
                recyclerViewHolder.getView(R.id.tv_choose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishWithDecoration(info);
                    }
                });

                // The first row gets the top background and the last loaded row gets the bottom
                // one. With a single row, position 0 wins, so that row gets the top background.
                if (position == 0) {
                    recyclerViewHolder.itemView.setBackgroundResource(R.drawable.live_promote_link_item_top_shape_bg);
                } else if (position == getDataSize() - 1) {
                    recyclerViewHolder.itemView.setBackgroundResource(R.drawable.live_promote_link_item_bottom_shape_bg);
                } else {
                    recyclerViewHolder.itemView.setBackgroundResource(R.color.white);
                }

                // The divider is hidden only under the last loaded row.
                recyclerViewHolder.getView(R.id.view_line).setVisibility(position == getDataSize() - 1 ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_ITEM) {
                return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.live_view_work_bench_promote_link_activity_item, parent, false));
            }

            return super.onCreateDataViewHolder(parent, viewType);
        }
    }
}
