/*
 * Shows a paged list of posts for one account and lets the user share, comment on, edit or open
 * each post. Loading starts from setPersonInfo or pull-to-refresh and goes through the presenter,
 * which answers through showDongtaiList, showListMessage, refreshItem and updateTopItem. Each load
 * result is handed to the BBSRecyclerView2 and then published as an EmptyStateEvent. Sharing first
 * fetches a share key, then serializes a poster payload to JSON and routes it to "posteredith5".
 * Editing opens a DongtaiPopup whose callbacks return to the presenter through onItemAction,
 * onItemSecondaryAction and openTopic.
 */
package com.daldenia.app.officialaccounts.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseAppEntity;
import com.quarinex.common.net.host.HostUrls;
import com.quarinex.common.share.sharekey.ShareKeyApi;
import com.quarinex.common.share.sharekey.ShareKeyResponse;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.router.Router;
import com.daldenia.app.officialaccounts.model.DongtaiInfo;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.app.officialaccounts.ui.dialog.LKOfficialAccountCommentDialog;
import com.daldenia.app.officialaccounts.ui.dialog.LKOfficialAccountWeiguiDialog;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountDongtaiContract;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountDongtaiPresenter;
import com.daldenia.app.officialaccounts.ui.view.DongtaiPopup;
import com.daldenia.app.officialaccounts.ui.view.SBView;
import com.daldenia.component.officialaccounts.R;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import androidx.annotation.Nullable;
import app.text.GradientRoundSpan;
import app.ui.DisplayUtils;
import app.log.Logger;
import app.publish.TopicPublishRouter;
import config.AppConfig;
import event.EmptyStateEvent;
import image.ImageTransitions;
import track.TrackParamsBuilder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts both as the presenter's view and as the popup's callback target, so popup actions come back
 * here and are forwarded to the presenter.
 */
public class LKOfficialAccountDongtaiFragment extends BSBaseFragment<LKOfficialAccountDongtaiContract.View, LKOfficialAccountDongtaiPresenter> implements LKOfficialAccountDongtaiContract.View, DongtaiPopup.PopupCallback {


    /**
     * Assigned in initView and configured in bindData; it stays null before initView, which is why
     * showEmptyView and setPersonInfo check it.
     */
    private BBSRecyclerView2 bbsRecyclerView;
    /**
     * Created in initView; refreshItem replaces rows of its data list in place by index.
     */
    private DongtaiAdapter adapter;

    /**
     * Only the most recently opened popup; showAnchorPopup replaces it each time, and
     * updateTopItem touches it only while it is showing.
     */
    private DongtaiPopup popup;

    /**
     * The account whose posts are listed; its id drives every load, and its avatar, name and desc
     * go into the share payload. It is null until setPersonInfo is called.
     */
    private PersonInfo personInfo;

    /**
     * Starts as "" and is only overwritten by a non-empty fetched key; buildShareInfo appends it
     * to both the path and the QR code URL.
     */
    public String shareKey = "";

    /**
     * Holds only the latest share-key request, so onDestroy disposes that one.
     */
    private Disposable shareKeyDisposable;

    /**
     * Asks for a share key and then opens the poster page. The key is kept in the shareKey field,
     * so a later share reuses it if a fetch fails. On error or a successful but empty result the
     * poster still opens, with whatever key is already stored, possibly "". The request is
     * disposed when the fragment is destroyed.
     */
    private void fetchShareKey(DongtaiInfo info) {
        // The request carries a single parameter, the same page-level id that buildShareInfo later
        // uses for tracking.
        Map<String, Object> map = new HashMap<>();
        map.put("pagelevelid", "150280");
        shareKeyDisposable = new ShareKeyApi().getShareKey("0001", map)
                .map(new Function<BaseAppEntity<ShareKeyResponse>, ShareKeyResponse>() {
                    @Override
                    public ShareKeyResponse apply(BaseAppEntity<ShareKeyResponse> baseAppEntity) throws Exception {
                        // RxJava 2 does not allow a map function to return null, so a null content
                        // is emitted as an error and ends in the error consumer, which still
                        // shares.
                        return baseAppEntity.getContent();
                    }
                })
                .map(new Function<ShareKeyResponse, String>() {
                    @Override
                    public String apply(ShareKeyResponse shareKeyResponse) throws Exception {
                        // A null result is treated the same way: it becomes an error and the
                        // poster opens with the stored key.
                        return shareKeyResponse.getResult();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // An empty key leaves the earlier value in place instead of clearing it.
                        if (!TextUtils.isEmpty(s)) {
                            shareKey = s;
                        }
                        buildShareInfo(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure does not block sharing: the poster is built with whatever key is
                        // already stored.
                        buildShareInfo(info);
                    }
                });
    }


    /**
     * Builds the poster payload as a flat map, serializes it with fastjson and passes it as the
     * "shareInfo" string to the poster route. personInfo must be set, because its fields are read
     * without a null check.
     */
    private void buildShareInfo(DongtaiInfo info) {
        String _platform_num = AppConfigManager.getInstance().getLsLoginInfoModel().getPlatformNum();
        String entityid = AppConfigManager.getInstance().getLsLoginInfoModel().getDeptCode();
        String sourceId = info.getSource_id();

        // Fixed poster settings; only path, shareCodeURL, profile fields, content fields and
        // tracking vary per post.
        Map<String, Object> map = new HashMap<>();
        map.put("cmsUrl", HostUrls.ServerHostUrls.appHostUrl + "cms/publish/999/lth.json");//cms请求地址
        map.put("posterId", "200");//绘图素材的id
        map.put("isQRCode", "0");//有无二维码， 1-有  0-无
        map.put("userName", "YOUR_MINI_PROGRAM_ID");//小程序的原始id
        map.put("mpType", "0");//0：正式版  1：体验版   2：开发版
        // Each branch builds the path and the QR code URL from the same query values, so both
        // carry the same platform number, entity id and share key.
        String path;
        String shareCodeUrl;
        // Source "30" links by topic id, source "20" carries no source id at all, and every other
        // source falls through to the article branch.
        if (TextUtils.equals(info.getSource(), "30")) {
            path = "/pages/index/index?cmd=lthVideoList&_platform_num=" + _platform_num + "&topicid=" + sourceId + "&bsharekey=" + shareKey;
            shareCodeUrl = "https://qrcode.example/minapi/open/v3/getwxacode?scene=0&bus_type=2&code_type=2&cmd=lthVideoList&_platform_num=" + _platform_num + "&topicid=" + sourceId + "&entityid=" + entityid + "&bsharekey=" + shareKey;
        } else if (TextUtils.equals(info.getSource(), "20")) {
            path = "/pages/index/index?cmd=community&_platform_num=" + _platform_num + "&entityid=" + entityid + "&bsharekey=" + shareKey;
            shareCodeUrl = "https://qrcode.example/minapi/open/v3/getwxacode?scene=0&bus_type=2&code_type=2&cmd=community&_platform_num=" + _platform_num + "&entityid=" + entityid + "&bsharekey=" + shareKey;
        } else {
            String detailUrl = "https://mini.example/m/module/article/mini/shortDetail/" + sourceId;
            try {
                // Every Java platform must support UTF-8, so the catch leaves the URL unencoded
                // only in theory.
                detailUrl = URLEncoder.encode(detailUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            path = "/pages/index/index?cmd=mami&miniShare=1&shareType=article&_platform_num=" + _platform_num + "&articleId=" + sourceId + "&entityid=" + entityid + "&src=" + detailUrl + "&bsharekey=" + shareKey;
            shareCodeUrl = "https://qrcode.example/minapi/open/v3/getwxacode?scene=0&bus_type=2&code_type=2&cmd=mami&miniShare=1&shareType=article&_platform_num=" + _platform_num + "&articleId=" + sourceId + "&entityid=" + entityid + "&src=" + detailUrl + "&bsharekey=" + shareKey;
        }
        map.put("path", path);//小程序跳转地址
        map.put("shareCodeURL", shareCodeUrl);

        map.put("avatar", personInfo.getAvatar());
        map.put("name", personInfo.getName());
        map.put("desc", personInfo.getDesc());

        // Without content, the title, subtitle and image keys are left out of the payload
        // entirely.
        if (info.getContent() != null) {
            map.put("title", info.getContent().getTitle());
            map.put("subTitle", info.getContent().getProfile());
            // The cover list is assumed non-null. Its first entry supplies imageURL, and
            // mpThemeURL prefers share_img_url but falls back to that same first cover.
            if (!info.getContent().getCover_img().isEmpty()) {
                map.put("imageURL", info.getContent().getCover_img().get(0).getUrl());
                map.put("mpThemeURL", TextUtils.isEmpty(info.getContent().getShare_img_url()) ? info.getContent().getCover_img().get(0).getUrl() : info.getContent().getShare_img_url());
            }
        }
        // The tracking parameters are nested as a built object, so they are serialized as a nested
        // JSON value rather than as flat keys.
        map.put("track", new TrackParamsBuilder()
                .setPageLevelId("150280")
                .setViewId("800443")
                .setClickId("800444")
                .putParam("artID", sourceId).build()
        );
        String shareInfo = JSON.toJSONString(map);
        Bundle bundle = new Bundle();
        bundle.putString("shareInfo", shareInfo);
        // The activity is the navigation context; the payload travels only as the serialized JSON
        // string.
        Router.getInstance().build("posteredith5").with(bundle).navigation(getActivity());
    }


    /**
     * A non-static inner class, so row listeners can read personInfo and call fragment methods
     * such as fetchShareKey and showAnchorPopup.
     */
    public class DongtaiAdapter extends KWRecyclerLoadMoreAdapter<DongtaiInfo> {

        public DongtaiAdapter(Context context) {
            super(context);
        }

        /**
         * Both load-more and the footer are always on; paging requests go through the list's load
         * listener set in bindData.
         */
        @Override
        public boolean isLoadMoreEnabled() {
            return true;
        }


        @Override
        public boolean isFooterEnabled() {
            return true;
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            super.onBindItemViewHolder(holder, position);
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            // The item is effectively final, so every listener created below acts on the item that
            // was bound, not on whatever the row shows later.
            final DongtaiInfo info = getData().get(position);

            // The fallback drawable replaces any avatar left behind by the previous item that used
            // this recycled row.
            if (!TextUtils.isEmpty(info.getAvatar())) {
                Glide.with(getActivity())
                        .load(info.getAvatar())
                        .transition(ImageTransitions.defaultTransition()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into((ImageView) recyclerViewHolder.getView(R.id.pic));
            } else {
                ((ImageView) recyclerViewHolder.getView(R.id.pic)).setImageResource(R.drawable.officialaccount_icon_user_avatar);
            }

            ((TextView) recyclerViewHolder.getView(R.id.name)).setText(info.getName());
            ((TextView) recyclerViewHolder.getView(R.id.time)).setText(formatTime(info.getCreated_at()));
            // Rows without content stop here, after the avatar, name and time have been set and the
            // title, covers and listeners of a recycled row cleared.
            if (info.getContent() == null) {
                ((TextView) recyclerViewHolder.getView(R.id.title)).setText("");
                recyclerViewHolder.getView(R.id.sb_view).setVisibility(View.GONE);
                recyclerViewHolder.getView(R.id.share).setOnClickListener(null);
                recyclerViewHolder.getView(R.id.comment).setOnClickListener(null);
                recyclerViewHolder.getView(R.id.edit).setOnClickListener(null);
                recyclerViewHolder.itemView.setOnClickListener(null);
                return;
            }
            // The title takes the first non-empty of desc, profile and content, and is "" when all
            // three are empty.
            TextView titleTv = (TextView) recyclerViewHolder.getView(R.id.title);
            String title = "";
            if (!TextUtils.isEmpty(info.getContent().getDesc())) {
                title = info.getContent().getDesc();
            } else if (!TextUtils.isEmpty(info.getContent().getProfile())) {
                title = info.getContent().getProfile();
            } else if (!TextUtils.isEmpty(info.getContent().getContent())) {
                title = info.getContent().getContent();
            }
            // Source "20" titles get a "上新 " prefix styled as a rounded gradient badge with white
            // text.
            if (TextUtils.equals("20", info.getSource())) {
                int topColor = R.color.officialaccount_bg_fb86c2;
                int bottomColor = R.color.officialaccount_bg_ff5b5b;
                String showTitle = "上新 " + title;
                SpannableString spannableString = new SpannableString(showTitle);
                GradientRoundSpan gradientRoundSpan = new GradientRoundSpan(mContext.getResources().getColor(topColor), mContext.getResources().getColor(bottomColor), mContext.getResources().getColor(R.color.white), DisplayUtils.dpToPx(4.0F), 0);
                // The span covers indices 0 to 2, which are exactly the two prefix characters, so
                // the trailing space and the title keep plain styling.
                spannableString.setSpan(gradientRoundSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                titleTv.setText(spannableString);
            } else {
                titleTv.setText(title);
            }

            // SBView gets the cover list plus two flags: whether the source is "30" and whether
            // check_status is "2".
            SBView sbView = (SBView) recyclerViewHolder.getView(R.id.sb_view);
            sbView.setVisibility(View.VISIBLE);
            sbView.setData(info.getContent().getCover_img(), TextUtils.equals("30", info.getSource()), TextUtils.equals("2", info.getCheck_status()));

            // The share button works only when isThbApp is true; otherwise it is hidden.
            if (AppConfig.isThbApp()) {
                recyclerViewHolder.getView(R.id.share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fetchShareKey(info);
                    }
                });
            } else {
                recyclerViewHolder.getView(R.id.share).setVisibility(View.GONE);
            }

            // The comment dialog opens only when account id, tenant id and source are all
            // non-empty. They are parsed with Long.valueOf and Integer.valueOf, which throw
            // NumberFormatException on non-numeric text.
            recyclerViewHolder.getView(R.id.comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(info.getAccount_id()) && !TextUtils.isEmpty(info.getMp_tenant_id()) && !TextUtils.isEmpty(info.getSource())) {
                        new LKOfficialAccountCommentDialog.CommentDialogBuilder()
                                .setMpAccountId(Long.valueOf(info.getAccount_id()))
                                .setTenantId(Integer.valueOf(info.getMp_tenant_id()))
                                .setObjectType(Integer.valueOf(info.getSource()))
                                .setObjectId(info.getSource_id())
                                .setAvatar(info.getAvatar())
                                .setName(info.getName())
                                .build().show(getChildFragmentManager(), null);
                    }
                }
            });

            ((TextView) recyclerViewHolder.getView(R.id.tv_comment)).setText(String.format("评论处理 %s", info.getShowCommentCount()));

            // throttleFirst passes the first click and drops any others within 500 ms. The lambda
            // works as a Consumer because Consumer.accept may throw, which matches handleEdit's
            // throws clause.
            RxView.clicks(recyclerViewHolder.getView(R.id.edit))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(o -> handleEdit(info, position, recyclerViewHolder, o));

            // Both branches set every affected view, so a recycled row never keeps the other
            // state. The setClickable(false) comes after the share listener was attached, because
            // attaching a click listener makes a view clickable again.
            if (TextUtils.equals("2", info.getCheck_status())) {
                recyclerViewHolder.getView(R.id.iv_violations).setVisibility(View.VISIBLE);
                ((TextView) recyclerViewHolder.getView(R.id.tv_edit)).setText("查看原因");
                ((TextView) recyclerViewHolder.getView(R.id.tv_edit)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.officialaccount_weigui_yuanyin, 0, 0, 0);
                ((RelativeLayout) recyclerViewHolder.getView(R.id.share)).setClickable(false);
                ((TextView) recyclerViewHolder.getView(R.id.tv_share)).setTextColor(Color.parseColor("#cccccc"));
                ((TextView) recyclerViewHolder.getView(R.id.tv_share)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.officialaccount_fenxiang_unable_icon, 0, 0, 0);
                ((LinearLayout) recyclerViewHolder.getView(R.id.layout)).setBackgroundResource(R.drawable.officialaccount_fff4f4_bg);
            } else {
                recyclerViewHolder.getView(R.id.iv_violations).setVisibility(View.GONE);
                ((TextView) recyclerViewHolder.getView(R.id.tv_edit)).setText("编辑");
                ((TextView) recyclerViewHolder.getView(R.id.tv_edit)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.officialaccount_bianji_icon, 0, 0, 0);
                ((RelativeLayout) recyclerViewHolder.getView(R.id.share)).setClickable(true);
                ((TextView) recyclerViewHolder.getView(R.id.tv_share)).setTextColor(Color.parseColor("#666666"));
                ((TextView) recyclerViewHolder.getView(R.id.tv_share)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.officialaccount_fenxiang_icon, 0, 0, 0);
                ((LinearLayout) recyclerViewHolder.getView(R.id.layout)).setBackgroundResource(R.drawable.officialaccount_ffffff_bg);
            }

            // A row tap does nothing when check_status is "2" or the source is "20". Source "22"
            // opens a web detail page by topic id, and every other source opens the native detail
            // route with personInfo and the topic id.
            recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals("2", info.getCheck_status())) {
                        return;
                    }
                    if (TextUtils.equals(info.getSource(), "20")) {
                        return;
                    }
                    if (TextUtils.equals(info.getSource(), "22")) {
                        String url = HostUrls.ServerHostUrls.appHostUrl + "m/module/article/mom/shortDetail/" + info.getContent().getTopic_id() + "?hideFeedBack=1";
                        Router.getInstance().build(url).navigation(mContext);
                    } else {
                        Router.getInstance()
                                .build("lkofficalaccountvideodetail")
                                .withSerializable("person_info", personInfo)
                                .withString("topic_id", info.getContent().getTopic_id())
                                .navigation(mContext);
                    }
                }
            });

        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // The item layout is inflated without attaching it to the parent, because RecyclerView
            // attaches rows itself.
            return new RecyclerViewHolder(this.mContext, LayoutInflater.from(this.mContext).inflate(R.layout.officialaccount_dongtai_item, parent, false));
        }

        /**
         * position is the adapter position captured at bind time; it becomes the popup's index, so
         * later presenter callbacks can address this row through refreshItem.
         */
        private void handleEdit(DongtaiInfo info, int position, RecyclerViewHolder recyclerViewHolder, Object o) throws Exception {
            if (personInfo == null) {
                //该联童号不存在
                LKOfficialAccountDongtaiFragment.this.showToast("该联童号不存在");
                return;
            }
            // A post with check_status "2" shows its rejection reason in a dialog on the parent
            // fragment manager instead of opening the popup.
            if (TextUtils.equals("2", info.getCheck_status())) {
                LKOfficialAccountWeiguiDialog.newInstance("内容审核不通过,强制下架", info.getReason())
                        .show(getParentFragmentManager(), null);
            } else {
                showAnchorPopup(position, info, recyclerViewHolder.getView(R.id.edit));
            }
        }
    }


    /**
     * Turns a timestamp in seconds into "yyyy/MM/dd HH:mm" with a 24-hour clock in the device's
     * default time zone. Null or empty input gives "", and non-numeric input makes Long.valueOf
     * throw NumberFormatException.
     */
    public static String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Seconds become milliseconds here; for example, "90" becomes 90000.
        Long millis = Long.valueOf(time) * 1000;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
        return sdf.format(new Date(millis));
    }

    /**
     * A null bundle is replaced with an empty one, so the fragment always has arguments.
     */
    public static LKOfficialAccountDongtaiFragment newInstance(Bundle bundle) {
        Bundle data = bundle == null ? new Bundle() : bundle;
        LKOfficialAccountDongtaiFragment fragment = new LKOfficialAccountDongtaiFragment();
        fragment.setArguments(data);
        return fragment;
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
    public void initView(View view) {
        super.initView(view);
        // The list is looked up here and configured later in bindData, which assumes initView has
        // already run.
        bbsRecyclerView = (BBSRecyclerView2) findViewSafely(R.id.bbs_recyclerView);
        adapter = new DongtaiAdapter(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareKeyDisposable != null) {
            shareKeyDisposable.dispose();
        }
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        bbsRecyclerView.setAdapter(adapter)
                .setRefreshEnabled(true)
                .setAutoRefresh(false)
                .setLoadMoreEnabled(true)
                .setInitPage(1)
                .setEmptyText("暂无数据～")
                .setEmptyImageRes(R.drawable.officialaccount_zan_wu_shu_ju)
                .setEmptyGravity(Gravity.TOP)
                .setLoadListener(new AbsBBSRecyclerView.OnLoadListener() {
                    @Override
                    public void onLoadPage(int showPage) {
                        LKOfficialAccountDongtaiFragment.this.loadPage(showPage);
                    }

                    @Override
                    public void onRefresh(boolean empty, int pageNum) {
                        showEmptyView();
                    }
                })
                .build();
    }

    /**
     * Called after each load result has been handed to the list, so getDataSize reflects the new
     * data; the event's show flag is true exactly when the adapter is empty.
     */
    private void updateEmptyState() {
        EmptyStateEvent event = new EmptyStateEvent();
        if (adapter.getDataSize() == 0) {
            event.setShow(true);
        } else {
            event.setShow(false);
        }
        EventBusHelper.post(event);
    }

    /**
     * A new popup is built for each tap. Its index is the row's adapter position, which later
     * callbacks pass back to the presenter.
     */
    private void showAnchorPopup(int position, DongtaiInfo dongtaiInfo, View v) {
        Logger.debug("anchor");
        popup = new DongtaiPopup(context);
        popup.setCallback(this);
        popup.setIndex(position);
        popup.setData(dongtaiInfo);
        // The vertical offset flips sign with direction: -22 for direction 2 and 22 for direction
        // 1, while the other arguments stay the same.
        int direction = computePopupDirection(v, popup);
        if (direction == 2) {
            popup.show(v, direction, 4, -45, -22, false);
        } else {
            popup.show(v, direction, 4, -45, 22, false);
        }
    }

    // 1 when the space below the anchor cannot fit the popup, otherwise 2
    private int computePopupDirection(View v, DongtaiPopup popup) {
        // getLocationInWindow overwrites the screen values in the same array, so anchorTop is
        // window-relative. It is then compared against the list's bottom edge in the window.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        v.getLocationInWindow(location);
        int anchorTop = location[1];
        int[] listLocation = new int[2];
        bbsRecyclerView.getLocationInWindow(listLocation);
        // Worked example: if the list starts at window y 100 and is 1000 tall, its bottom is 1100.
        // An anchor top at 900 leaves 200, so a popup 300 tall gets direction 1 and one 150 tall
        // gets direction 2.
        int anchorTopSpace = listLocation[1] + bbsRecyclerView.getHeight() - anchorTop;

        // Equality counts as not fitting, so a popup exactly as tall as the space gets direction
        // 1.
        if (anchorTopSpace <= popup.getHeight()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public LKOfficialAccountDongtaiPresenter createPresenter() {
        return new LKOfficialAccountDongtaiPresenter();
    }

    @Override
    public void showEmptyView() {
        // This is the refresh handler. Before initView there is no list, so it does nothing.
        if (bbsRecyclerView == null) {
            return;
        }
        // Without an account, the refresh is completed with null data so the list stops
        // refreshing.
        if (personInfo == null || TextUtils.isEmpty("" + personInfo.getId())) {
            bbsRecyclerView.getBbsExecuteListener().onDataLoaded(null);
            bbsRecyclerView.getBbsExecuteListener().onLoadFinished();
            return;
        }
        // The list's current page is reset to the initial page before that page is requested
        // again.
        bbsRecyclerView.setCurrentPage(bbsRecyclerView.getInitPage());
        presenter.loadDongtaiList("" + personInfo.getId(), bbsRecyclerView.getInitPage());
    }

    /**
     * Serves load-more; personInfo must already be set, because it is dereferenced here.
     */
    public void loadPage(int page) {
        if (TextUtils.isEmpty("" + personInfo.getId())) {
            return;
        }
        presenter.loadDongtaiList("" + personInfo.getId(), page);
    }

    @Override
    public void showDongtaiList(ArrayList<DongtaiInfo> list) {
        bbsRecyclerView.getBbsExecuteListener().onDataLoaded(list);
        bbsRecyclerView.getBbsExecuteListener().onLoadFinished();
        updateEmptyState();
    }

    @Override
    public void showListMessage(String message) {
        showToast(message);
        bbsRecyclerView.getBbsExecuteListener().onDataLoaded(null);
        bbsRecyclerView.getBbsExecuteListener().onLoadFinished();
        updateEmptyState();
    }

    @Override
    public void updateTopItem(DongtaiInfo info) {
        if (popup != null && popup.isShowing()) {
            popup.setData(info);
        }
    }

    @Override
    public void refreshItem(int index, DongtaiInfo info) {
        if (adapter != null) {
            adapter.getData().set(index, info);
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onItemAction(Integer position, DongtaiInfo info) {
        presenter.cancelTop(position, info);
    }

    @Override
    public void onItemSecondaryAction(Integer position, DongtaiInfo info) {
        presenter.setTop(position, info);
    }

    /**
     * The first page loads right away only once both the presenter and the list exist; otherwise
     * the info is just stored for later loads. The argument must not be null when that load runs.
     */
    public void setPersonInfo(PersonInfo personInfo) {
        this.personInfo = personInfo;
        if (presenter != null && bbsRecyclerView != null) {
            presenter.loadDongtaiList("" + personInfo.getId(), bbsRecyclerView.getInitPage());
        }
    }

    @Override
    public void openTopic(Integer position, DongtaiInfo info) {
        TopicPublishRouter.openPublish(getActivity(), info.getContent().getTopic_id(), "" + personInfo.getId(), Integer.valueOf(info.getContent().getType()));
    }
}
