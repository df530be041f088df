/*
 * A bottom sheet that lists the comments on one object page by page and lets the user like, reply
 * to or delete each comment. CommentDialogBuilder packs the account id, tenant id, object type and
 * id, user name and avatar into the arguments. initData reads these values back and creates the
 * API service. initView connects a paging list whose refresh and load-more requests go to
 * loadComments, and each response flows back through showComments into the list and the count
 * label. Like and delete requests post the same identifying fields and update the adapter on
 * success. The reply button opens LKOfficialAccountSendCommentDialog as a child dialog, and
 * ReplyEvent messages from the event bus, listened to from onViewCreated until onDestroy, append
 * replies to the matching comment.
 */
package com.daldenia.app.officialaccounts.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.officialaccounts.net.OfficialAccountApi;
import app.officialaccounts.net.OfficialAccountHost;

import network.ServiceFactory;
import util.DateUtil;
import event.ReplyEvent;

import com.quarinex.common.dialog.BaseBottomSheetDialog;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.quarinex.component.dialog.ConfirmDialog;
import com.quarinex.component.eventbus.EventBusHelper;
import com.daldenia.app.officialaccounts.model.CommentInfo;
import com.daldenia.app.officialaccounts.model.CommentInfoList;
import com.daldenia.app.officialaccounts.model.Reply;
import com.daldenia.component.officialaccounts.R;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import com.daldenia.component.util.image.ImageLoader2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:评论
 */
public class LKOfficialAccountCommentDialog extends BaseBottomSheetDialog {

    /**
     * Argument keys that CommentDialogBuilder writes and initData reads, so both sides must use
     * the same constants.
     */
    public static final String KEY_MP_ACCOUNT_ID = "mp_account_id";
    public static final String KEY_TENANT_ID = "tenant_id";
    public static final String KEY_OBJECT_TYPE = "object_Type";
    public static final String KEY_OBJECT_ID = "object_id";
    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_NAME = "name";

    /**
     * Identify the commented object; every list, delete and like request sends all four of these.
     */
    private long mpAccountId;
    private int tenantId;
    private int objectType;
    private String objectId;

    private TextView countView;
    private ImageView closeButton;
    private BBSRecyclerView2 recyclerView;
    private CommentAdapter commentAdapter;
    private ArrayList<CommentInfo> comments = new ArrayList<>();
    private String subtitle;
    private OfficialAccountApi service;
    private String userName;
    private String avatarUrl;
    public CommentListener listener;

    public interface CommentListener {
        void onAction();
    }

    // Static accessors used by the inner classes and listeners
    public static void requestDeleteComment(LKOfficialAccountCommentDialog dialog, long mpAccountId, int tenantId, int objectType, String objectId, CommentInfo item) {
        dialog.deleteComment(mpAccountId, tenantId, objectType, objectId, item);
    }

    public static BBSRecyclerView2 getRecyclerView(LKOfficialAccountCommentDialog dialog) {
        return dialog.recyclerView;
    }

    public static long getMpAccountId(LKOfficialAccountCommentDialog dialog) {
        return dialog.mpAccountId;
    }

    public static int getTenantId(LKOfficialAccountCommentDialog dialog) {
        return dialog.tenantId;
    }

    public static int getObjectType(LKOfficialAccountCommentDialog dialog) {
        return dialog.objectType;
    }

    public static String getObjectId(LKOfficialAccountCommentDialog dialog) {
        return dialog.objectId;
    }

    /**
     * Lets the listener in initView reach the private loadComments; the arguments it is passed
     * come from the dialog's own fields.
     */
    public static void loadCommentsPage(LKOfficialAccountCommentDialog dialog, int page, int size, long mpAccountId, int tenantId, int objectType, String objectId) {
        dialog.loadComments(page, size, mpAccountId, tenantId, objectType, objectId);
    }

    public static String getUserName(LKOfficialAccountCommentDialog dialog) {
        return dialog.userName;
    }

    public static String getAvatarUrl(LKOfficialAccountCommentDialog dialog) {
        return dialog.avatarUrl;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, the ids keep their defaults of 0 and the strings stay null. objectId
        // is also null when the builder was given an empty id, because that setter skips storing
        // it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mpAccountId = bundle.getLong(KEY_MP_ACCOUNT_ID, 0);
            tenantId = bundle.getInt(KEY_TENANT_ID, 0);
            objectType = bundle.getInt(KEY_OBJECT_TYPE, 0);
            objectId = bundle.getString(KEY_OBJECT_ID);
            userName = bundle.getString(KEY_NAME);
            avatarUrl = bundle.getString(KEY_AVATAR);
        }

        // Every request goes through this service, so initData must run before any load, like or
        // delete.
        service = ServiceFactory.create(OfficialAccountApi.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.officialaccount_comment_layout;
    }

    @Override
    public void initView(View view) {
        countView = (TextView) view.findViewById(R.id.number);
        closeButton = (ImageView) view.findViewById(R.id.close);
        recyclerView = (BBSRecyclerView2) view.findViewById(R.id.bbs_recyclerView);
        commentAdapter = new CommentAdapter(getActivity());

        recyclerView.getEmptyLayout().setBackgroundResource(R.color.white);
        // Paging starts at page 1. Both a refresh and a load-more request call loadComments with
        // the page number the list supplies and its configured page size.
        recyclerView.setRecyclerAdapter(commentAdapter)
                .setRefreshEnable(true)
                .setLoadMoreEnable(true)
                .setShowEmptyView(true).setStartPage(1)
                .setEmptyText("暂无数据")
                .setEmptyImageRes(R.drawable.officialaccount_icon_empty)
                .setBbsRequestListener(new AbsBBSRecyclerView.BbsRequestListener() {
                    @Override
                    public void onRequest(int page) {
                        loadCommentsPage(LKOfficialAccountCommentDialog.this,
                                page,
                                getRecyclerView(LKOfficialAccountCommentDialog.this).getPageSize(),
                                getMpAccountId(LKOfficialAccountCommentDialog.this),
                                getTenantId(LKOfficialAccountCommentDialog.this),
                                getObjectType(LKOfficialAccountCommentDialog.this),
                                getObjectId(LKOfficialAccountCommentDialog.this));
                    }

                    @Override
                    public void onRefresh(boolean manual, int page) {
                        loadCommentsPage(LKOfficialAccountCommentDialog.this,
                                page,
                                getRecyclerView(LKOfficialAccountCommentDialog.this).getPageSize(),
                                getMpAccountId(LKOfficialAccountCommentDialog.this),
                                getTenantId(LKOfficialAccountCommentDialog.this),
                                getObjectType(LKOfficialAccountCommentDialog.this),
                                getObjectId(LKOfficialAccountCommentDialog.this));
                    }
                }).start();

        // Closes only this sheet; any child dialogs it opened go with it because they use its
        // child fragment manager.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onViewCreated so that events stop reaching this dialog
        // once it is destroyed.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Appends the event's reply to the first loaded comment whose id matches, then stops looking.
     * If no loaded comment matches, nothing changes. For example, when comment 42 has no replies
     * yet, a new list holding the reply is attached to it, so the next bind shows its nested reply
     * list.
     */
    public void onEventMainThread(ReplyEvent event) {
        // Events that arrive before the adapter has data, or that carry no reply, are ignored.
        if (commentAdapter == null || commentAdapter.getData() == null || event.getReply() == null) {
            return;
        }
        List<Reply> reply = null;
        for (CommentInfo item : commentAdapter.getData()) {
            if (item.getComment_id() == event.getCommentId()) {
                reply = item.getRepley();
                if (reply == null) {
                    reply = new ArrayList<>();
                    item.setRepley(reply);
                }
                reply.add(event.getReply());
                // A full refresh makes onBindItemViewHolder rebuild the nested reply list for the
                // changed comment.
                commentAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens once the view exists; the null checks in onEventMainThread cover
        // events that arrive before any data has loaded.
        EventBusHelper.register(this);
    }

    /**
     * Each setter writes one key into args, and build attaches that bundle to a new dialog as its
     * arguments.
     */
    public static final class CommentDialogBuilder {
        public Bundle args = new Bundle();

        public CommentDialogBuilder setMpAccountId(long mpAccountId) {
            args.putLong(KEY_MP_ACCOUNT_ID, mpAccountId);
            return this;
        }

        public CommentDialogBuilder setTenantId(int tenantId) {
            args.putInt(KEY_TENANT_ID, tenantId);
            return this;
        }

        public CommentDialogBuilder setObjectType(int objectType) {
            args.putInt(KEY_OBJECT_TYPE, objectType);
            return this;
        }

        public CommentDialogBuilder setObjectId(String objectId) {
            // A null or empty id is not stored, so initData will read null for the object id.
            if (!TextUtils.isEmpty(objectId)) {
                args.putString(KEY_OBJECT_ID, objectId);
            }
            return this;
        }

        public CommentDialogBuilder setAvatar(String avatarUrl) {
            args.putString(KEY_AVATAR, avatarUrl);
            return this;
        }

        public CommentDialogBuilder setName(String userName) {
            args.putString(KEY_NAME, userName);
            return this;
        }

        public LKOfficialAccountCommentDialog build() {
            LKOfficialAccountCommentDialog dialog = new LKOfficialAccountCommentDialog();
            dialog.setArguments(args);
            return dialog;
        }

    }

    //评论 列表
    public class CommentAdapter extends KWRecyclerLoadMoreAdapter<CommentInfo> {
        public CommentAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.officialaccount_comments_item, parent, false));
        }

        @Override
        public boolean isFooterEnable() {
            return true;
        }

        @Override
        public boolean isLoadMoreEnable() {
            return true;
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindItemViewHolder(holder, position);
            if (holder instanceof RecyclerViewHolder) {
                CommentInfo item = (CommentInfo) getData().get(position);
                RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;

                // When comment_user is missing, the avatar URL and name fall back to empty
                // strings, and the placeholder drawable fills the avatar.
                ImageLoader2.loadImage(item.getComment_user() != null ? item.getComment_user().getAvatar() : "", (ImageView) recyclerViewHolder.getView(R.id.pic), R.drawable.officialaccount_icon_user_avatar, null);
                ((TextView) recyclerViewHolder.getView(R.id.name)).setText(item.getComment_user() != null ? item.getComment_user().getName() : "");
                ((TextView) recyclerViewHolder.getView(R.id.time)).setText(DateUtil.formatTime(item.getCreated_at()));
                ((TextView) recyclerViewHolder.getView(R.id.title)).setText(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
                ((TextView) recyclerViewHolder.getView(R.id.tv_zan)).setText("" + item.getUp_num());
                // A like on a comment passes a null reply, so submitUpVote sends is_reply false
                // with this comment's id.
                recyclerViewHolder.getView(R.id.tv_zan).setOnClickListener(view -> submitUpVote(getMpAccountId(LKOfficialAccountCommentDialog.this),
                        getTenantId(LKOfficialAccountCommentDialog.this), getObjectType(LKOfficialAccountCommentDialog.this),
                        getObjectId(LKOfficialAccountCommentDialog.this), item, null));

                // The reply dialog receives the same object identifiers plus this comment's id. It
                // is shown through the child fragment manager, so it belongs to this sheet.
                recyclerViewHolder.getView(R.id.bt_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new LKOfficialAccountSendCommentDialog.SendCommentBuilder()
                                .setMpAccountId(getMpAccountId(LKOfficialAccountCommentDialog.this))
                                .setTenantId(getTenantId(LKOfficialAccountCommentDialog.this))
                                .setObjectType(getObjectType(LKOfficialAccountCommentDialog.this))
                                .setObjectId(getObjectId(LKOfficialAccountCommentDialog.this))
                                .setCommentId(item.getComment_id())
                                .setAvatar(getAvatarUrl(LKOfficialAccountCommentDialog.this))
                                .setName(getUserName(LKOfficialAccountCommentDialog.this))
                                .build()
                                .show(LKOfficialAccountCommentDialog.this.getChildFragmentManager(), null);
                    }
                });
                recyclerViewHolder.getView(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletion waits for the confirm button; the cancel button only closes the
                        // prompt.
                        ConfirmDialog.newWithMessageAndNegText("是否确认删除?", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                requestDeleteComment(LKOfficialAccountCommentDialog.this, getMpAccountId(LKOfficialAccountCommentDialog.this),
                                        getTenantId(LKOfficialAccountCommentDialog.this),
                                        getObjectType(LKOfficialAccountCommentDialog.this),
                                        getObjectId(LKOfficialAccountCommentDialog.this), item);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show(LKOfficialAccountCommentDialog.this.getChildFragmentManager(), null);
                    }
                });

                // The nested list is shown only when there are replies, and it gets a new adapter
                // on every bind. It is explicitly set to GONE otherwise, because a recycled row
                // may still be visible from an earlier comment.
                RecyclerView repliesView = (RecyclerView) recyclerViewHolder.getView(R.id.child_recycler_view);
                if (item.getRepley() != null && !item.getRepley().isEmpty()) {
                    repliesView.setVisibility(View.VISIBLE);
                    repliesView.setLayoutManager(new LinearLayoutManager(this.context));
                    ReplyAdapter replyAdapter = new ReplyAdapter(this.context, item.getRepley());
                    ((RecyclerView) recyclerViewHolder.getView(R.id.child_recycler_view)).setAdapter(replyAdapter);
                } else {
                    repliesView.setVisibility(View.GONE);
                }
            }
        }

    }

    @SuppressLint("CheckResult")
    private void deleteComment(long mpAccountId, int tenantId, int objectType, String objectId, CommentInfo item) {
        Map<String, Object> map = new HashMap<>();
        map.put("mp_account_id", mpAccountId);
        map.put("object_id", objectId);
        map.put("tenant_id", tenantId);
        map.put("object_type", objectType);
        map.put("comment_id", item.getComment_id());

        service.queryData(OfficialAccountHost.commentDeleteUrl, map)
                .compose(applyLoading(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> onDeleteSuccess(item, entity),
                        throwable -> onDeleteError(throwable));
    }

    private void onDeleteSuccess(CommentInfo item, BaseDataEntity3 entity) throws Exception {
        // Removes the row locally without reloading. The count then shows how many rows are
        // loaded, not the server total: with a total of 35 and 20 rows loaded, one delete shows
        // 19.
        commentAdapter.removeItem(item);
        countView.setText("" + commentAdapter.getData().size());
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        // A toast appears only when the error has a non-empty message; otherwise the failure
        // passes silently.
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            showToast(throwable.getMessage());
        }
    }

    @SuppressLint("CheckResult")
    private void loadComments(int page,
                              int size,
                              long mpAccountId,
                              int tenantId,
                              int objectType,
                              String objectId) {

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit_num", size);
        map.put("mp_account_id", mpAccountId);
        map.put("object_id", objectId);
        map.put("tenant_id", tenantId);
        map.put("object_type", objectType);

        service.getCommentList(OfficialAccountHost.commentUrl, map)
                .compose(applyLoading(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> onCommentsLoaded(entity),
                        throwable -> onCommentsLoadError(throwable));
    }

    private void onCommentsLoaded(BaseDataEntity3<CommentInfoList> entity) throws Exception {
        showComments(entity.data);
    }

    /**
     * Even on failure, showComments(null) still runs, so the list leaves its loading state and the
     * count resets to 0.
     */
    private void onCommentsLoadError(Throwable throwable) throws Exception {
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            showToast(throwable.getMessage());
        }
        showComments(null);
    }

    /**
     * Passes the page's comments to the list's execute listener. The count label shows the
     * server's total from paginate, or 0 when paginate or the whole response is missing.
     * onComplete runs in every case, and always last.
     */
    private void showComments(CommentInfoList info) {
        if (info != null) {
            recyclerView.getBbsExecuteListener().onSuccess(info.getList());
            countView.setText(info.getPaginate() != null ? "" + info.getPaginate().getTotal() : "0");
        } else {
            recyclerView.getBbsExecuteListener().onSuccess(null);
            countView.setText("0");
        }
        recyclerView.getBbsExecuteListener().onComplete();
    }

    @SuppressLint("CheckResult")
    private void submitUpVote(long mpAccountId, int tenantId, int objectType, String objectId, CommentInfo comment, Reply reply) {
        Map<String, Object> map = new HashMap<>();
        map.put("mp_account_id", mpAccountId);
        map.put("object_id", objectId);
        map.put("tenant_id", tenantId);
        map.put("object_type", objectType);

        if (comment != null) {
            map.put("is_reply", false);
            map.put("comment_id", comment.getComment_id());
        } else if (reply != null) {
            map.put("is_reply", true);
            map.put("comment_id", reply.getReply_id());
        }

        service.getCount(OfficialAccountHost.commentUpUrl, map)
                .compose(applyLoading(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> onUpVoteSuccess(comment, reply, entity),
                        throwable -> onUpVoteError(throwable));
    }

    private void onUpVoteSuccess(CommentInfo comment, Reply reply, BaseDataEntity3<Integer> entity) throws Exception {
        // up_status toggles between 1 and 2
        if (comment != null) {
            // The formula maps 1 to 2, 2 to 1, and an unset 0 to 1.
            comment.setUp_status(comment.getUp_status() % 2 + 1);
            // The like count is replaced with the count the server returned, not adjusted locally.
            comment.setUp_num(entity.data);
        } else if (reply != null) {
            reply.setUp_status(reply.getUp_status() % 2 + 1);
            reply.setUp_num(entity.data);
        }
        commentAdapter.notifyDataSetChanged();
    }

    private void onUpVoteError(Throwable throwable) throws Exception {
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            showToast(throwable.getMessage());
        }
    }

    /**
     * Holder for reply rows. It reuses the comment row layout but hides the reply button and the
     * nested list when it is built, so a reply cannot nest further replies.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView timeView;
        public TextView titleView;
        public TextView likeCountView;
        public ImageView commentButton;
        public ImageView deleteButton;
        public RecyclerView repliesView;
        public View dividerView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.pic);
            nameView = (TextView) itemView.findViewById(R.id.name);
            timeView = (TextView) itemView.findViewById(R.id.time);
            titleView = (TextView) itemView.findViewById(R.id.title);
            commentButton = (ImageView) itemView.findViewById(R.id.bt_comment);
            commentButton.setVisibility(View.GONE);
            deleteButton = (ImageView) itemView.findViewById(R.id.bt_delete);
            likeCountView = (TextView) itemView.findViewById(R.id.tv_zan);
            repliesView = (RecyclerView) itemView.findViewById(R.id.child_recycler_view);
            repliesView.setVisibility(View.GONE);
            dividerView = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Wraps the comment's own reply list. A reply appended by onEventMainThread shows up on the
     * next bind, which builds a new ReplyAdapter.
     */
    public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;
        private List<Reply> replies;

        public ReplyAdapter(Context context, List<Reply> replies) {
            this.inflater = LayoutInflater.from(context);
            this.replies = replies;
        }

        @Override
        public int getItemCount() {
            return replies == null ? 0 : replies.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Reply reply = replies.get(position);
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // The avatar falls back to an empty URL, which leaves the placeholder drawable. The
            // name falls back to the fixed label 作者 when there is no reply user or the name is
            // empty.
            ImageLoader2.loadImage(reply.getReply_user() != null && !TextUtils.isEmpty(reply.getReply_user().getAvatar()) ? reply.getReply_user().getAvatar() : "",
                    commentViewHolder.avatarView,
                    R.drawable.officialaccount_icon_user_avatar, null);
            commentViewHolder.nameView.setText(reply.getReply_user() != null && !TextUtils.isEmpty(reply.getReply_user().getName()) ? reply.getReply_user().getName() : "作者");
            commentViewHolder.timeView.setText(DateUtil.formatTime(reply.getCreated_at()));
            commentViewHolder.titleView.setText(TextUtils.isEmpty(reply.getContent()) ? "" : reply.getContent());
            commentViewHolder.likeCountView.setText("" + reply.getUp_num());
            // Reply rows hide the divider and the delete button. The like count is displayed, but
            // no click listener is attached here.
            commentViewHolder.dividerView.setVisibility(View.GONE);
            commentViewHolder.deleteButton.setVisibility(View.GONE);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CommentViewHolder(inflater.inflate(R.layout.officialaccount_comments_item, parent, false));
        }
    }

}
