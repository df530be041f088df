/*
 * Shows a vertical list of publish tabs supplied by the presenter. initView sets up a title bar,
 * which is then hidden, and attaches a TabAdapter to the RecyclerView. bindData asks the presenter
 * for data, and the presenter answers through showTabs. showTabs refills the publishTabInfos list
 * that the adapter reads directly, so showTabs relies on the adapter created in initView. Tapping
 * a row passes its link to openLink and then reports the chosen tab to the presenter.
 */
package com.daldenia.app.officialaccounts.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.officialaccounts.model.PublishTabInfo;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountPublishTabContract;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountPublishTabPresenter;
import com.daldenia.component.officialaccounts.R;

import java.util.ArrayList;

public class LKOfficialAccountPublishFragment extends BSBaseFragment<LKOfficialAccountPublishTabContract.View, LKOfficialAccountPublishTabPresenter> implements LKOfficialAccountPublishTabContract.View {

	private TitleBarLayout titleBarLayout;
	private RecyclerView recyclerView;
	private TabAdapter adapter;
	private LinearLayoutManager layoutManager;
	/**
	 * Shared with TabAdapter, which indexes it by position, so it is changed in place and never
	 * replaced.
	 */
	private ArrayList<PublishTabInfo> publishTabInfos = new ArrayList<>();

	/**
	 * A null bundle becomes an empty one, so the fragment's arguments are never null.
	 */
	public static LKOfficialAccountPublishFragment newInstance(Bundle bundle) {
		if (bundle == null) {
			bundle = new Bundle();
		}
		LKOfficialAccountPublishFragment fragment = new LKOfficialAccountPublishFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public LKOfficialAccountPublishTabPresenter createPresenter() {
		return new LKOfficialAccountPublishTabPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.lk_official_account_tab_publish_layout;
	}

	@Override
	public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
		super.initData(arguments, savedInstanceState);
	}

	@Override
	public void initView(View rootView) {
		super.initView(rootView);

		FragmentActivity activity = getActivity();

		titleBarLayout = (TitleBarLayout) findViewSafely(R.id.title_bar);
		StatusBarHelper.setStatusBarColor(activity, titleBarLayout, android.R.color.white, true);
		TitleBarUtils.setupTitleBarBackPress(titleBarLayout, activity, "內容发布", null, false);
		// ARGB value: fully opaque black.
		titleBarLayout.setTitleTextColor(0xFF000000);
		titleBarLayout.setTitleTextSize(18);
		titleBarLayout.setVisibility(View.INVISIBLE);
		recyclerView = (RecyclerView) findViewSafely(R.id.recycler_view);
		adapter = new TabAdapter(getActivity());
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
	}

	public void openLink(String link) {
	}

	@Override
	public void setTranslucentStatusBar() {
		super.setTranslucentStatusBar();
		// The title bar is non-null only after initView, so dark mode is applied only once the
		// view exists.
		if (titleBarLayout != null) {
			StatusBarHelper.setDarkMode(getActivity());
		}
	}

	@Override
	public void showTitle(String msg) {
		// The message is shown as a toast, not set as the title text.
		showToast(msg);
	}

	@Override
	public void showTabs(ArrayList<PublishTabInfo> publishTabInfos) {
		// A null or empty result is ignored, so the rows already shown stay on screen.
		if (publishTabInfos == null || publishTabInfos.isEmpty()) {
			return;
		}
		// The list is cleared and refilled in place so the adapter sees the new items.
		// notifyDataSetChanged then rebinds every row.
		this.publishTabInfos.clear();;
		this.publishTabInfos.addAll(publishTabInfos);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void bindData(@Nullable Bundle savedInstanceState) {
		super.bindData(savedInstanceState);

		// Starts the load, and the result comes back through showTabs.
		presenter.getInfo();

	}

	public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		private LayoutInflater inflater;

		public TabAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ItemViewHolder(inflater.inflate(R.layout.officialaccount_publish_tab_item, parent, false));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
			PublishTabInfo info = publishTabInfos.get(position);
			// A placeholder shows until the icon loads. RESOURCE disk caching stores the decoded
			// result rather than the original data.
			Glide.with(mContext)
					.load(info.getIcon())
					.placeholder(R.drawable.ls_empty_menu)
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
					.into(itemViewHolder.icon);

			itemViewHolder.title.setText(info.getTitle());
			itemViewHolder.desc.setText(info.getContent());
			// The listener is set again on every bind because holders are recycled. It captures
			// the item bound at this position.
			itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openLink(info.getLink());
					presenter.selectTab(info);
				}
			});

		}

		@Override
		public int getItemCount() {
			// Returns 0 for a null list.
			return publishTabInfos == null ? 0 : publishTabInfos.size();
		}

	}

	public class ItemViewHolder extends RecyclerView.ViewHolder {

		public ImageView icon;
		public TextView title, desc;

		public ItemViewHolder(View itemView) {
			super(itemView);

			icon = itemView.findViewById(R.id.iv);
			title = itemView.findViewById(R.id.tv);
			desc = itemView.findViewById(R.id.desc);
		}
	}
}
