/*
 * Shows a list of sent live-room notices below an input box, and sends new notices through the
 * presenter. onCreate binds the views, reads the token from the intent, builds the adapter and
 * asks for page 1. The presenter answers through showNotices; on a refresh, that method puts the
 * input and label markers ahead of the notices. Scrolling near the end asks for the next page, and
 * loadState blocks overlapping requests. Sending keeps the EditText so that
 * setSendNoticeContentSuccess can clear it and put the new notice right after the label.
 */
package com.daldenia.app.live.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DisplayUtils;
import app.util3.LiveUtils;

import util.DateUtil;

import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.quarinex.component.util.RecyclerViewUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.CenterImageSpan;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.live.ui.module.LiveNotice;
import com.daldenia.app.live.ui.mvp.ILiveWorkbenchNoticeContract;
import com.daldenia.app.live.ui.mvp.LiveWorkBenchNoticePresenter;
import com.daldenia.component.live.R;
import com.daldenia.component.util.MaxLengthInputFilter;

import java.util.ArrayList;
import java.util.List;

public class LKLiveWorkBenchNoticeActivity extends LKLiveBaseActivity<ILiveWorkbenchNoticeContract.View, ILiveWorkbenchNoticeContract.Presenter>
        implements ILiveWorkbenchNoticeContract.View {

    private NoticeAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Page number of the last request; initialLoad sets it to 1 and the scroll listener raises it
     * before each load-more request.
     */
    private int page;
    /**
     * Read from the intent extra "token" in initData and passed with every presenter call, so
     * initData must run before initialLoad.
     */
    private String token;
    /**
     * 1 while the first page loads, 2 while a further page loads, and 0 once showNotices has
     * applied a result; the scroll listener does nothing in states 1 and 2.
     */
    private int loadState;
    /**
     * Editor of the last send; setSendNoticeContentSuccess clears it, and it is null after a retry
     * from a history row.
     */
    private EditText inputText;
    /**
     * A page with fewer items than this marks the end of the list in showNotices.
     */
    private final int pageSize = 10;

    private TitleBarLayout titleBar;
    private View emptyView;
    /**
     * The adapter list stores these values as Integer items, and getDataItemViewType returns each
     * one unchanged as its view type, so the three must stay distinct.
     */
    private static final int TYPE_INPUT = 0x00020001 + 0x0000001E;
    private static final int TYPE_LABEL = 0x00020001 + 0x0000002E;
    private static final int TYPE_HISTORY_ITEM = 0x00020001 + 0x0000003E;

    private void initialLoad() {
        page = 1;
        loadState = 1;
        fetchNotices(true, 1);
    }

    /**
     * Returns the index of the TYPE_LABEL marker, or -1 if it is absent; the caller then inserts
     * at 0.
     */
    private int findLabelPosition() {
        List data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            Object o = data.get(i);
            if (o instanceof Integer) {
                int type = (int) o;
                if (type == TYPE_LABEL) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void initView() {
        titleBar = findViewById(R.id.tbl_title);
        recyclerView = findViewById(R.id.bbs_recyclerView);
        emptyView = findViewById(R.id.ll_empty);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_work_bench_notice;
    }

    public void initData() {
        token = getIntent().getStringExtra("token");
    }

    @Override
    public ILiveWorkbenchNoticeContract.Presenter createPresenter() {
        return new LiveWorkBenchNoticePresenter();
    }

    private void setupRecyclerView() {
        adapter = new NoticeAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Returning true lets DefaultItemAnimator rebind the existing holder on change animations
        // instead of animating a copy.
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
                return true;
            }
        };
        recyclerView.setItemAnimator(itemAnimator);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs only when the list has items, the footer is on, and neither the first load
                // nor a load-more is in progress.
                if (getNoticeAdapter() != null && getNoticeAdapter().getItemCount() != 0 &&
                        getNoticeAdapter().canLoadMore() && (getLoadState() != 2 && getLoadState() != 1)) {

                    boolean visibleLastPosition;
                    int last;
                    try {
                        last = RecyclerViewUtils.getLastVisiblePosition(recyclerView);
                        if (getNoticeAdapter().hasFooterView()) {
                            // 存在footerview,那么比较值最后一个条目等于footerview position
                            int lastPosition = recyclerView.getChildAdapterPosition(getNoticeAdapter().getFooterView());
                            visibleLastPosition = lastPosition == last;

                        } else {
                            // 没有footerview时，最后可见位置超过倒数第3个即视为到底
                            int postion = getNoticeAdapter().getItemCount() - 3;
                            // Example: with 12 items the threshold is 9, so the last visible
                            // position must be 10 or more.
                            visibleLastPosition = postion >= 0 && (last > getNoticeAdapter().getItemCount() - 3);
                        }
                    } catch (Exception e) {
                        visibleLastPosition = false;
                    }

                    if (getLoadState() == 0 && visibleLastPosition && (getNoticeAdapter().getState() == KWRecyclerLoadMoreAdapter.STATE_IDLE || getNoticeAdapter().getState() == KWRecyclerLoadMoreAdapter.STATE_ERROR)) {
                        // The page is raised before the request, so the presenter gets the new
                        // page number with refresh set to false.
                        page++;
                        loadState = 2;
                        fetchNotices(false, page);
                        getNoticeAdapter().startLoadMore();
                    }

                }
            }
        });
    }

    private NoticeAdapter getNoticeAdapter() {
        return adapter;
    }

    private int getLoadState() {
        return loadState;
    }

    private void fetchNotices(boolean refresh, int pageNum) {
        presenter.sendNotice(refresh, pageNum, token);
    }

    private void sendNotice(String content, EditText et) {
        presenter.updateNotice(content, token);
        // This is assigned after the presenter call; passing null (the retry case) keeps the
        // success handler from clearing the input.
        inputText = et;
    }

    public void setupTitleBar() {
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, getPageTitle(), null, true);
        StatusBarHelper.setStatusBarBackground(this, titleBar,
                R.drawable.titlebar_gradient_bg, true);
    }

    public String getPageTitle() {
        return "发送直播间公告";
    }

    /**
     * The order matters: views are found before the title bar uses titleBar, the token is read
     * before the first request, and the adapter exists before showNotices can run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setupTitleBar();
        setupListeners();
        initData();
        setupRecyclerView();

        initialLoad();
    }

    @Override
    public void showNotices(List<LiveNotice> bbsItems, boolean refresh) {
        loadState = 0;
        List list = new ArrayList();
        // Only a refresh adds the input and label markers, and only a refresh turns the footer and
        // load-more on or off, based on whether the page had notices.
        if (refresh) {
            list.add(TYPE_INPUT);
            list.add(TYPE_LABEL);
            if (bbsItems == null || bbsItems.isEmpty()) {
                getNoticeAdapter().setShowFooter(false);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                getNoticeAdapter().setShowFooter(true);
                emptyView.setVisibility(View.GONE);
            }
        }
        if (bbsItems != null && !bbsItems.isEmpty()) {
            list.addAll(bbsItems);
        }
        // The list mixes Integer markers with LiveNotice items; the adapter tells them apart by
        // type when it picks view types and binds rows.
        getNoticeAdapter().addData(list, false);

        // The load state is set only while showFooter is true, which means the last refresh
        // returned at least one notice.
        if (adapter.canLoadMore()) {
            if (getNoticeAdapter().getDataSize() == 0) {
                getNoticeAdapter().setState(KWRecyclerLoadMoreAdapter.STATE_EMPTY);
            } else {
                // A page shorter than pageSize is the last one. Example: 10 items sets STATE_IDLE
                // and allows another page, 7 items sets STATE_NO_MORE.
                if (bbsItems == null || bbsItems.size() < pageSize) {
                    getNoticeAdapter().setState(KWRecyclerLoadMoreAdapter.STATE_NO_MORE);
                } else {
                    getNoticeAdapter().setState(KWRecyclerLoadMoreAdapter.STATE_IDLE);
                }
            }
        }

        getNoticeAdapter().notifyDataSetChanged();


    }

    /**
     * Adapter for the notice input, the history label and the sent notice items
     */
    public class NoticeAdapter extends KWRecyclerLoadMoreAdapter {

        /**
         * Controls both footer visibility and canLoadMore, so hiding the footer also turns off
         * paging.
         */
        private boolean showFooter;

        public NoticeAdapter(Context context) {
            super(context);
        }

        @Override
        public boolean isFooterVisible() {
            return showFooter;
        }

        public void setShowFooter(boolean showFooter) {
            this.showFooter = showFooter;
        }

        @Override
        public boolean canLoadMore() {
            return showFooter;
        }

        @Override
        public int getDataItemViewType(int position) {
            Object item = getData().get(position);
            if (item instanceof Integer) {
                // An Integer item is one of the TYPE_ markers, and the marker itself is the view
                // type.
                return (int) item;
            }
            if (item instanceof LiveNotice) {
                return TYPE_HISTORY_ITEM;
            }
            return super.getDataItemViewType(position);
        }

        @Override
        public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindDataViewHolder(holder, position);
            if (!(holder instanceof RecyclerViewHolder)) {
                return;
            }
            RecyclerViewHolder h = (RecyclerViewHolder) holder;

            Object item = getData().get(position);
            // Label rows are inflated but not bound here, because their layout needs no data.
            if (item instanceof Integer && (Integer) item == TYPE_INPUT) {
                bindInputHolder(h);
            } else if (item instanceof LiveNotice) {
                LiveNotice model = (LiveNotice) item;
                bindNoticeHolder(h, model, position);
            }
        }

        /**
         * 绑定通知消息
         */
        private void bindNoticeHolder(RecyclerViewHolder h, LiveNotice model, int position) {
            TextView textView = h.getView(R.id.tv_content);
            CharSequence content = "";
            if (model != null) {
                if (!TextUtils.isEmpty(model.msg_content)) {
                    content = model.msg_content;
                } else {
                    content = "";
                }
            }
            textView.setText(content);
            TextView tvTime = h.getView(R.id.tv_time);
            // created_at is in seconds and is scaled to milliseconds; for example, 90 becomes
            // 90000.
            CharSequence dateStr = DateUtil.formatTime(model.created_at * 1000L);
            if (TextUtils.isEmpty(dateStr)) {
                dateStr = "";
            }
            tvTime.setText(dateStr);

            View tvLine = h.getView(R.id.tv_line);
            // The divider is hidden on the last data row, so no line shows below the final notice.
            tvLine.setVisibility(position == getDataSize() - 1 ? View.GONE : View.VISIBLE);
            Group groupSendFail = h.getView(R.id.group_retry_send);
            // Retry sends the stored content again with no editor, so the input box is left as it
            // is.
            LiveUtils.setClickListenerForGroup(groupSendFail, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendNotice(model.msg_content, null);
                }
            });
        }

        /**
         * 绑定输入框
         */
        private void bindInputHolder(RecyclerViewHolder h) {
            TextView tvContentCount = h.getView(R.id.tv_count_content);
            View tvConfirm = h.getView(R.id.tv_confirm);
            EditText et = h.getView(R.id.et_content);

            et.setFilters(new InputFilter[]{new MaxLengthInputFilter(context, 80, "标题说明公告最多80个字")});
            et.setHint(buildHintSpan("请输入公告内容～"));
            // The active watcher is kept in the view tag under R.id.et_content; without removing
            // it, each rebind of a recycled holder would stack another counter watcher.
            Object oldWatcher = et.getTag(R.id.et_content);
            if (oldWatcher instanceof TextWatcher) {
                et.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the current length against the limit; for example, 12 typed characters
                    // show "12 / 80".
                    tvContentCount.setText(s.toString().length() + " / " + 80);
                }
            };
            et.addTextChangedListener(watcher);
            et.setTag(R.id.et_content, watcher);

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = et.getText().toString();
                    // Empty input only shows a toast, and nothing is sent.
                    if (TextUtils.isEmpty(text)) {
                        showToast("不可发送空的公告内容");
                        return;
                    }
                    sendNotice(text, et);

                    //关闭软键盘
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                    }
                }
            });

        }

        /**
         * Returns null when the hint is empty or already contains three spaces. Otherwise it adds
         * three spaces in front and covers them with a 14dp centered icon; for example, "abc"
         * becomes "   abc" with the image on indices 0 to 2.
         */
        private SpannableString buildHintSpan(String hint) {
            if (TextUtils.isEmpty(hint) || hint.contains("   ")) {
                return null;
            }
            hint = "   " + hint;
            Drawable drawable = getResources().getDrawable(R.drawable.live_notice_input_icon);
            drawable.setBounds(0, 0, DisplayUtils.dpToPx(14.0F), DisplayUtils.dpToPx(14.0F));
            SpannableString spannableString = new SpannableString(hint);
            CenterImageSpan imageSpan = new CenterImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        @Override
        public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            // Types other than the three markers go to the base adapter.
            if (viewType == TYPE_INPUT) {
                return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.live_view_work_bench_notice_input, parent, false));
            } else if (viewType == TYPE_LABEL) {
                return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.live_view_work_bench_notice_history_label, parent, false));
            } else if (viewType == TYPE_HISTORY_ITEM) {
                return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.live_view_work_bench_notice_history_item, parent, false));
            }
            return super.onCreateDataViewHolder(parent, viewType);
        }
    }

    private void setupListeners() {
    }

    @Override
    public void setSendNoticeContentSuccess(String text) {
        // A successful send means the list is no longer empty, so the empty view is hidden.
        emptyView.setVisibility(View.GONE);
        if (inputText != null) {
            inputText.setText("");
        }
        //插入到历史标签之后
        int labelPosition = findLabelPosition();
        // The local timestamp is stored in seconds to match created_at, which bindNoticeHolder
        // multiplies by 1000.
        LiveNotice notice = new LiveNotice(text, System.currentTimeMillis() / 1000);
        // Putting the item right after the label places the newest notice at the top of the
        // history.
        adapter.insertItem(labelPosition + 1, notice);
    }
}
