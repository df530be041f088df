/*
 * Lists live rooms so the user can pick one as a promote link, marking the room whose link matches
 * the link passed in and returning the choice through a ResultReceiver. onCreate binds views, sets
 * up the title bar, reads the intent extras and builds the list in that order, then starts a
 * refresh itself. Refresh and load callbacks both call the presenter with a page number counted
 * from 1, and setLiveInfoList feeds the rows it receives into the list. Each row shows the cover
 * image, then a status tag drawn with a gradient span ahead of the title, and a start time while
 * the room is warming up.
 */
package com.daldenia.app.live.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.DisplayUtils;
import util.DateUtil;
import span.GradientSpan;

import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.live.ui.module.LiveDecorationInfoList;
import com.daldenia.app.live.ui.module.LivePromoteLink;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomInfoList;
import com.daldenia.app.live.ui.mvp.ILivePromoteLinkContract;
import com.daldenia.app.live.ui.mvp.LivePromoteLinkPresenter;
import com.daldenia.component.live.R;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import com.daldenia.component.util.image.ImageLoader2;
import router.Route;

@Route(path = "promoteLinkLiveList")
public class LKLiveWorkBenchPromoteLinkLiveListActivity extends LKLiveBaseActivity<ILivePromoteLinkContract.View, ILivePromoteLinkContract.Presenter> implements ILivePromoteLinkContract.View {

    /**
     * Bound in initView, so they are null until onCreate has called it.
     */
    private TitleBarLayout titleBar;
    private BBSRecyclerView2 recyclerView;

    /**
     * Stays null when no key_link extra was given. Unlike the activity list there is no url
     * fallback, so in that case no row is marked as selected.
     */
    private LivePromoteLink promoteLink;

    /**
     * The caller's callback from key_finisher; it is null when absent or when the extra is not a
     * ResultReceiver.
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
        // Reuses the activity list page's layout, so both pages rely on its tbl_title and
        // bbs_recyclerView ids.
        return R.layout.live_activity_work_bench_promote_link_activity_list;
    }

    public void initData() {
        Parcelable parcel = getIntent().getParcelableExtra("key_link");
        if (parcel != null) {
            promoteLink = (LivePromoteLink) parcel;
        }

        Parcelable parcelable = getIntent().getParcelableExtra("key_finisher");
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
            // Code 0 with no data reports that nothing was picked, before the page closes.
            finisher.send(0, null);
        }
        super.onBackPressed();
    }

    @Override
    public void hideLoading() {

    }

    public String getPageTitle() {
        return "直播列表";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound first and promoteLink is set before the list can bind rows. Only after
        // the list is built does refreshList ask for the first page.
        initView();
        initTitleBar();
        initHeader();
        initData();
        initRecyclerView();
        refreshList();
    }

    @Override
    public void setActivityInfoList(LiveDecorationInfoList list) {

    }

    @Override
    public void setLiveInfoList(LiveRoomInfoList list) {
        // A null response becomes a null page, and onLoadFinish always follows, so the loading
        // state ends.
        recyclerView.getBbsExecuteListener().onLoadSuccess(list != null ? list.list : null);
        recyclerView.getBbsExecuteListener().onLoadFinish();
    }

    @Override
    public void setPromoteLink(LivePromoteLink link) {

    }

    private void refreshList() {
        // Starts the first load here, since this list is built without the withAutoRefresh option
        // that the activity list uses.
        recyclerView.onRefresh();
    }

    private void initRecyclerView() {
        recyclerView.getRecyclerView().setPadding(0, DisplayUtils.dpToPx(12.0F), 0, DisplayUtils.dpToPx(12.0F));
        // The pull-to-refresh and load-more callbacks both call loadActivity with the page number
        // the list supplies, starting at 1.
        recyclerView.adapter(new PromoteLinkLiveListAdapter(this))
                .refreshEnable(true)
                .loadMoreEnable(false)
                .startPage(1)
                .requestListener(new AbsBBSRecyclerView.RequestListener() {
                    @Override
                    public void onLoadPage(int page) {
                        presenter.loadActivity(page);
                    }

                    @Override
                    public void onRefreshPage(boolean refresh, int page) {
                        presenter.loadActivity(page);
                    }
                })
                .build();
    }

    private boolean isLiveRoomSelected(LiveRoomInfo liveRoomInfo) {
        // Compares the current link with the trimmed room link by exact match, not by containment,
        // and a null promoteLink or room is never selected. For example, a room link with a
        // trailing space still matches the same link without it.
        return promoteLink != null && liveRoomInfo != null
                && TextUtils.equals(promoteLink.link, TextUtils.isEmpty(liveRoomInfo.getLink()) ? "" : liveRoomInfo.getLink().trim());
    }

    private void finishWithLiveRoom(LiveRoomInfo liveRoomInfo) {
        if (liveRoomInfo != null) {
            // Copies the title, cover image and trimmed link into a fresh LivePromoteLink. Only
            // the parcelable key_link entry is sent, without the name and url strings that the
            // activity list adds.
            LivePromoteLink link = new LivePromoteLink();
            link.desc = liveRoomInfo.getTitle();
            link.image = liveRoomInfo.getCoverImage();
            link.link = TextUtils.isEmpty(liveRoomInfo.getLink()) ? "" : liveRoomInfo.getLink().trim();

            Bundle bundle = new Bundle();
            bundle.putParcelable("key_link", link);

            if (finisher != null) {
                // Code 1 reports the pick. The page closes even without a finisher, and a null
                // room leaves it open.
                finisher.send(1, bundle);
            }
            finish();
        }
    }

    /**
     * Binds LiveRoomInfo rows; other entry types fall back to the base adapter's view types and
     * holders.
     */
    public class PromoteLinkLiveListAdapter extends KWRecyclerLoadMoreAdapter {
        private static final int VIEW_TYPE_ITEM = 131103;

        public PromoteLinkLiveListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getDataItemViewType(int position) {
            if (getData().get(position) instanceof LiveRoomInfo) {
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
                LiveRoomInfo info = (LiveRoomInfo) getData().get(position);
                RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;

                // The label is recomputed from promoteLink on each bind, so recycled rows never
                // carry an old label.
                if (isLiveRoomSelected(info)) {
                    ((TextView) recyclerViewHolder.getView(R.id.tv_choose)).setText("已选");
                } else {
                    ((TextView) recyclerViewHolder.getView(R.id.tv_choose)).setText("选取");
                }

                // A null or empty cover image is passed to the loader as an empty string.
                ImageLoader2.loadImage(TextUtils.isEmpty(info.getCoverImage()) ? "" : info.getCoverImage(), (ImageView) recyclerViewHolder.getView(R.id.iv_image), null);

                // The listener is replaced on every bind, so a click always picks the room
                // currently shown.
                recyclerViewHolder.getView(R.id.tv_choose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishWithLiveRoom(info);
                    }
                });

                // The first row takes the top background and the last loaded row the bottom one; a
                // single row counts as the first.
                if (position == 0) {
                    recyclerViewHolder.itemView.setBackgroundResource(R.drawable.live_promote_link_item_top_shape_bg);
                } else if (position == getDataSize() - 1) {
                    recyclerViewHolder.itemView.setBackgroundResource(R.drawable.live_promote_link_item_bottom_shape_bg);
                } else {
                    recyclerViewHolder.itemView.setBackgroundResource(R.color.white);
                }

                // The divider is hidden only on the last loaded row.
                recyclerViewHolder.getView(R.id.view_line).setVisibility(position == getDataSize() - 1 ? View.GONE : View.VISIBLE);

                // Defaults are no status text and the pre-start color pair. Both stay unchanged
                // when the status is above 11.
                String status = "";

                int start = R.color.live_promote_link_live_pre_start;
                int end = R.color.live_promote_link_live_pre_end;

                // Status below 11 is the warm-up phase, 11 is live
                if (info.getActivity_status() < 11) {
                    // Only this branch shows the time group with the formatted start time. The
                    // other branches hide it, which matters because rows are recycled.
                    recyclerViewHolder.getView(R.id.group_time).setVisibility(View.VISIBLE);
                    ((TextView) recyclerViewHolder.getView(R.id.tv_time)).setText(DateUtil.formatTime((info.getStart_time())));
                    status = "预热中";
                } else if (info.getActivity_status() == 11) {
                    recyclerViewHolder.getView(R.id.group_time).setVisibility(View.GONE);
                    start = R.color.live_promote_link_live_start;
                    end = R.color.live_promote_link_live__end;
                    status = "直播中";
                } else {
                    recyclerViewHolder.getView(R.id.group_time).setVisibility(View.GONE);
                }

                // Two spaces separate the tag from the title. For a live room the text is the
                // three-character tag, two spaces, then the title, and the span below covers
                // indices 0 to 3. When status is empty, the span covers nothing and the text
                // starts with the two spaces.
                String str = status + "  " + info.getTitle();
                SpannableString spannableString = new SpannableString(str);
                // GradientSpan gets the chosen start and end colors, white, and 12dp converted to
                // pixels. SPAN_INCLUSIVE_EXCLUSIVE keeps text inserted at the start inside the
                // span, but not text added after the tag.
                spannableString.setSpan(new GradientSpan(context.getResources().getColor(start), context.getResources().getColor(end), context.getResources().getColor(R.color.white), DisplayUtils.dpToPx(12.0F), 1),
                        0, status.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ((TextView) recyclerViewHolder.getView(R.id.tv_desc)).setText(spannableString);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_ITEM) {
                // Inflated without attaching to the parent, so RecyclerView can add the row
                // itself.
                return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.live_view_work_bench_promote_link_live_item, parent, false));
            }

            return super.onCreateDataViewHolder(parent, viewType);
        }
    }
}
