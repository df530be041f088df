/*
 * Shows one person's items in a paged, two-column grid with pull-to-refresh. initView finds the
 * BBSRecyclerView2 and creates the FeedAdapter. bindData builds the recycler with that adapter and
 * routes page loads to loadPage and refreshes to refreshData. Both of those send personInfo's id,
 * as a string, to the presenter. The presenter answers with showList or showMessage, which pass
 * the data, or null on error, to the recycler's execute listener and then post a HideEvent if the
 * adapter holds items. loadPage expects setPersonInfo to have been called first.
 */
package com.daldenia.app.officialaccounts.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.common.net.host.HostUrls;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.common.utils.KeyboardUtils2;
import com.quarinex.component.util.ScreenUtils;
import com.quarinex.router.Router;
import com.daldenia.app.officialaccounts.model.DongtaiInfo;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountZuopingContract;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountZuopingPresenter;
import com.daldenia.component.officialaccounts.R;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import d2.ImageOptions;

import java.util.ArrayList;

import event.HideEvent;

public class LKOfficialAccountZuopingFragment extends BSBaseFragment<LKOfficialAccountZuopingContract.View, LKOfficialAccountZuopingPresenter> implements LKOfficialAccountZuopingContract.View {

	private BBSRecyclerView2 recyclerView;
	private FeedAdapter adapter;
	/**
	 * Set only through setPersonInfo. Its id is the key for every list request.
	 */
	private PersonInfo personInfo;

	public static LKOfficialAccountZuopingFragment newInstance(Bundle bundle) {
		if (bundle == null) {
			bundle = new Bundle();
		}
		LKOfficialAccountZuopingFragment fragment = new LKOfficialAccountZuopingFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public LKOfficialAccountZuopingPresenter createPresenter() {
		return new LKOfficialAccountZuopingPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.lk_official_account_zuoping_layout;
	}

	@Override
	public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
		super.initData(arguments, savedInstanceState);
	}

	@Override
	public void initView(View rootView) {
		super.initView(rootView);

		recyclerView = (BBSRecyclerView2) findViewSafely(R.id.bbs_recyclerView);
		// The adapter is created here but attached to the recycler in bindData.
		adapter = new FeedAdapter(mContext);
	}

	@Override
	public void showList(ArrayList<DongtaiInfo> dongtaiInfos) {
		// The page is handed to the recycler's execute listener and the load is then marked
		// finished. The error path and the empty-id refresh path use the same pair with null data.
		recyclerView.getBbsExecuteListener().onDataLoaded(dongtaiInfos);
		recyclerView.getBbsExecuteListener().onLoadFinished();

		postHideEvent();
	}

	private void postHideEvent() {
		// A HideEvent with show set to false is posted only when the adapter holds at least one
		// item. With no items, nothing is posted.
		if (adapter.getDataSize() != 0) {
			HideEvent hideEvent = new HideEvent();
			hideEvent.setShow(false);
			EventBusHelper.post(hideEvent);
		}
	}

	public void loadPage(int currentPage) {
		if (TextUtils.isEmpty(personInfo.getId() + "")) {
			return;
		}
		// The id is turned into a string by concatenation with "".
		presenter.loadList(personInfo.getId() + "", currentPage);
	}

	@Override
	public void showMessage(String msg) {
		showToast(msg);

		// On failure the toast is shown and null is passed as the page data, which still ends the
		// loading state.
		recyclerView.getBbsExecuteListener().onDataLoaded(null);
		recyclerView.getBbsExecuteListener().onLoadFinished();

		postHideEvent();
	}

	@Override
	public void bindData(@Nullable Bundle savedInstanceState) {
		super.bindData(savedInstanceState);

		// Builds a two-column grid with refresh and load-more enabled, paging from 1. The empty
		// state uses a text, an image and a 48 top margin. Nothing is applied until build().
		recyclerView.layoutManager(new GridLayoutManager(getContext(), 2))
				.adapter(adapter)
				.enableRefresh(true)
				.showDivider(false)
				.enableLoadMore(true)
				.initPage(1)
				.emptyText("暂无数据～")
				.emptyTopMargin(48)
				.emptyImage(R.drawable.officialaccount_zan_wu_shu_ju)
				.listener(new AbsBBSRecyclerView.OnLoadListener() {
					@Override
					public void onLoadPage(int currentPage) {
						// The outer this is needed because the call is made inside the anonymous
						// listener.
						LKOfficialAccountZuopingFragment.this.loadPage(currentPage);
					}

					@Override
					public void onRefresh(boolean isLoadMore, int currentPage) {
						// isLoadMore and currentPage are ignored, and a refresh always restarts
						// from the initial page.
						refreshData();
					}
				})
				.build();
	}

	public void setPersonInfo(PersonInfo personInfo) {
		// The person is always stored. A request is sent here only when the presenter and the
		// recycler already exist; otherwise no request goes out from this method.
		this.personInfo = personInfo;
		if (presenter != null && recyclerView != null) {
			presenter.loadList(personInfo.getId() + "", recyclerView.getInitPage());
		}
	}

	public class FeedAdapter extends KWRecyclerLoadMoreAdapter<DongtaiInfo> {

		public FeedAdapter(Context context) {
			super(context);
		}

		@Override
		public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
			return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.officialaccount_zuoping_item, parent, false));
		}

		@Override
		public boolean isLoadMoreEnabled() {
			// Load-more and auto load-more are both switched on for this adapter.
			return true;
		}

		@Override
		public boolean isAutoLoadMore() {
			return true;
		}

		@Override
		public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			super.onBindItemViewHolder(holder, position);

			RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
			// Items come from the adapter's own data list, indexed by position.
			DongtaiInfo info = getData().get(position);
			RelativeLayout layout = (RelativeLayout) recyclerViewHolder.getView(R.id.layout);
			ViewGroup.LayoutParams params = layout.getLayoutParams();
			// two columns with a 347:463 card aspect ratio
			int width = (KeyboardUtils2.getScreenWidth() - ScreenUtils.dpToPx(getActivity(), 28.0F)) / 2;
			params.width = width;
			params.height = width * 463 / 347;

			// Every cell is reset before the early returns because holders are recycled. Without
			// this, a skipped item would still show the previous item's image, badges, counts and
			// click action.
			holder.itemView.setOnClickListener(null);
			// Cancels any pending Glide load into this view, so a late image from the earlier item
			// cannot land on the new one.
			Glide.with(getActivity()).clear((ImageView) recyclerViewHolder.getView(R.id.pic));
			((ImageView) recyclerViewHolder.getView(R.id.pic)).setImageResource(R.drawable.ls_default_icon);
			((ImageView) recyclerViewHolder.getView(R.id.icon)).setImageDrawable(null);
			recyclerViewHolder.getView(R.id.tv_violations).setVisibility(View.GONE);
			recyclerViewHolder.getView(R.id.view).setVisibility(View.GONE);
			recyclerViewHolder.getView(R.id.iv_show_on_top).setVisibility(View.GONE);
			((TextView) recyclerViewHolder.getView(R.id.tv_like_num)).setText("");
			((TextView) recyclerViewHolder.getView(R.id.tv_read_count)).setText("");

			// The cell is already sized and cleared at this point. Without content or a cover
			// image, nothing below is bound, including the labels, counts and click listener.
			if (info.getContent() == null) {
				return;
			}

			if (info.getContent().getCover_img() == null) {
				return;
			}
			if (info.getContent().getCover_img().isEmpty()) {
				return;
			}
			// A check status of "2" shows the tv_violations label and the view overlay, and the
			// click handler below ignores such items.
			if (TextUtils.equals("2", info.getCheck_status())) {
				recyclerViewHolder.getView(R.id.tv_violations).setVisibility(View.VISIBLE);
				recyclerViewHolder.getView(R.id.view).setVisibility(View.VISIBLE);
			} else {
				recyclerViewHolder.getView(R.id.tv_violations).setVisibility(View.GONE);
				recyclerViewHolder.getView(R.id.view).setVisibility(View.GONE);
			}

			// Source "20" and "22" each pick their own icon. Any other value, null included, gets
			// the third icon; TextUtils.equals handles null.
			if (TextUtils.equals(info.getSource(), "20")) {
				((ImageView) recyclerViewHolder.getView(R.id.icon)).setImageResource(R.drawable.officialaccount_wenzhang_icon);
			} else if (TextUtils.equals(info.getSource(), "22")) {
				((ImageView) recyclerViewHolder.getView(R.id.icon)).setImageResource(R.drawable.officialaccount_tupian_icon);
			} else {
				((ImageView) recyclerViewHolder.getView(R.id.icon)).setImageResource(R.drawable.officialaccount_shiping_icon);
			}

			if (info.getContent().getCover_img().isEmpty()) {
				return;
			} else if (info.getContent().getCover_img().get(0).getUrl().endsWith("#gif")) {
				Glide.with(getActivity())
						.asGif()
						.load(info.getContent().getCover_img().get(0).getUrl())
						.placeholder(R.drawable.ls_default_icon)
						.transition(ImageOptions.transform())
						.centerCrop()
						.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
						.into((ImageView) recyclerViewHolder.getView(R.id.pic));
			} else {
				Glide.with(getActivity())
						.load(info.getContent().getCover_img().get(0).getUrl())
						.transition(ImageOptions.transform())
						.placeholder(R.drawable.ls_default_icon)
						.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
						.centerCrop()
						.into((ImageView) recyclerViewHolder.getView(R.id.pic));
			}
			// Status "2" and source "20" do nothing when tapped. Source "22" opens a web page: for
			// topic id 15 the URL is appHostUrl followed by
			// "m/module/article/mom/shortDetail/15?hideFeedBack=1". Every other source goes to the
			// video detail route with personInfo and the topic id.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (TextUtils.equals("2", info.getCheck_status())) {
						return;
					}
					if (TextUtils.equals(info.getSource(), "20")) {
						return;
					} else if (TextUtils.equals(info.getSource(), "22")) {
						String url = HostUrls.ServerHostUrls.appHostUrl + "m/module/article/mom/shortDetail" + "/" + info.getContent().getTopic_id() + "?hideFeedBack=1";
						Router.getInstance().build(url).navigation(context);
					} else {
						Router.getInstance().build("lkofficalaccountvideodetail")
								.withSerializable("person_info", personInfo)
								.withString("topic_id", info.getContent().getTopic_id())
								.navigation(context);
					}
				}
			});

			// The on-top badge follows isShowOnTop. The like and read counts are then filled in.
			if (info.isShowOnTop()) {
				recyclerViewHolder.getView(R.id.iv_show_on_top).setVisibility(View.VISIBLE);
			} else {
				recyclerViewHolder.getView(R.id.iv_show_on_top).setVisibility(View.GONE);
			}

			((TextView) recyclerViewHolder.getView(R.id.tv_like_num)).setText(info.getUpvote_count());
			((TextView) recyclerViewHolder.getView(R.id.tv_read_count)).setText(info.getRead_count());

		}

	}

	/**
	 * If the recycler is not built yet, nothing happens. Without a person, null data is reported
	 * so the refresh state ends. Otherwise the first page is requested again.
	 */
	public void refreshData() {
		if (recyclerView == null) {
			return;
		}
		if (personInfo == null || TextUtils.isEmpty(personInfo.getId() + "")) {
			recyclerView.getBbsExecuteListener().onDataLoaded(null);
			recyclerView.getBbsExecuteListener().onLoadFinished();
			return;
		}
		// The current page is reset to the initial page before the request, so later load-more
		// calls continue from the restarted position.
		recyclerView.setCurrentPage(recyclerView.getInitPage());
		presenter.loadList(personInfo.getId() + "", recyclerView.getInitPage());

	}
}
