/*
 * Shows live room messages in a vertical layout holding a danmu view and a scrolling chat list.
 * addMessage sends text messages into the list, which is capped in size, and custom messages to
 * the danmu view. The adapter binds each message by filling in any missing bridge message or user
 * info, loading the avatar with Glide, and printing the name and text with the name coloured by
 * the bridge message's role code. The same role code decides which badges and avatar show. The
 * list fills from the bottom and only follows new messages while it is already scrolled to the
 * end.
 */
package com.daldenia.app.live.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quarinex.adapter.adapters.FastItemAdapter;
import com.quarinex.adapter.holder.ViewHolder;
import com.quarinex.component.util.ScreenUtils;
import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.im.message.LiveBridgeMessage;
import com.daldenia.app.live.im.message.LiveCustomMessage;
import com.daldenia.app.live.im.message.LiveMessage;
import com.daldenia.app.live.im.message.LiveTextMessage;
import com.daldenia.app.live.im.model.LiveUserInfo;
import com.daldenia.component.live.R;

import image.AvatarTransformation;

public class LiveChatLayout extends LinearLayout {
    private RecyclerView recyclerView;
    private FastItemAdapter<ILiveMessage> adapter;
    private Context context;

    private LiveDanmuLayout danmuLayout;

    public LiveChatLayout(Context context) {
        this(context, null);
    }

    public LiveChatLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Returns false when the list or adapter is not ready, otherwise whether the list is at its
     * bottom.
     */
    private boolean canAutoScroll() {
        if (recyclerView == null || adapter == null) {
            return false;
        }
        return isAtBottom();
    }

    private FastItemAdapter<ILiveMessage> createAdapter() {
        return new FastItemAdapter<ILiveMessage>(R.layout.live_view_chat_item) {
            @Override
            public void bindItem(ViewHolder holder, ILiveMessage item) {
                // Assumes every item is a LiveMessage; any other ILiveMessage would throw
                // ClassCastException here.
                LiveMessage data = (LiveMessage) item;
                // Missing parts are replaced on the item itself with empty objects, so the getters
                // below do not return null.
                if (data.mBridgeMessage == null) {
                    data.setBridgeMessage(new LiveBridgeMessage());
                }
                if (data.getMessageUserInfo() == null) {
                    data.setMessageUserInfo(new LiveUserInfo());
                }
                View identityView = holder.getView(R.id.ll_identity);
                View assistView = holder.getView(R.id.live_user_assist);
                View goldView = holder.getView(R.id.live_user_gold);
                ImageView iconImage = (ImageView) holder.getView(R.id.iv_avatar);
                // The same default avatar is used while loading and when loading fails.
                Glide.with(LiveChatLayout.this.context).load(data.getMessageUserInfo().getUserAvatar()).
                        placeholder(R.drawable.icon_user_avatar).
                        error(R.drawable.icon_user_avatar).transform(new AvatarTransformation(LiveChatLayout.this.context)).into(iconImage);
                TextView messageTextView = (TextView) holder.getView(R.id.tv_message);
                SpannableString messageSpannable = buildSpannable(data.getMessageUserInfo().getUserName(), data.getBridgeMessage().getC(), getMessageColor(data.getBridgeMessage().getR()));
                messageTextView.setText(messageSpannable);
                // Role 1 shows the assist badge without an avatar. Role 2 shows the gold badge
                // with the avatar. Role 0 shows the avatar only. Role -1 hides everything. Other
                // values hide the identity row and show the avatar.
                if (data.mBridgeMessage.getR() == 1) {
                    identityView.setVisibility(VISIBLE);
                    assistView.setVisibility(VISIBLE);
                    goldView.setVisibility(GONE);
                    iconImage.setVisibility(GONE);
                } else if (data.mBridgeMessage.getR() == 2) {
                    identityView.setVisibility(VISIBLE);
                    assistView.setVisibility(GONE);
                    goldView.setVisibility(VISIBLE);
                    iconImage.setVisibility(VISIBLE);
                } else if (data.mBridgeMessage.getR() == 0) {
                    identityView.setVisibility(GONE);
                    assistView.setVisibility(GONE);
                    goldView.setVisibility(GONE);
                    iconImage.setVisibility(VISIBLE);
                } else if (data.mBridgeMessage.getR() == -1) {
                    identityView.setVisibility(GONE);
                    assistView.setVisibility(GONE);
                    goldView.setVisibility(GONE);
                    iconImage.setVisibility(GONE);
                } else {
                    identityView.setVisibility(GONE);
                    iconImage.setVisibility(VISIBLE);
                }
            }
        };
    }

    /**
     * Joins name and message with two spaces and colours only the name. For example, "Ann" and
     * "hi" give "Ann  hi" with characters 0 to 3 coloured. A null name becomes empty, so no
     * characters are coloured.
     */
    private SpannableString buildSpannable(String name, String message, @ColorInt int color) {
        if (name == null) {
            name = "";
        }
        SpannableString spannableString = new SpannableString(name + "  " + message);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @ColorInt
    private int getMessageColor(int identity) {
        if (identity == 1) {
            return context.getResources().getColor(R.color.live_color_assist);
        } else if (identity == 2) {
            return context.getResources().getColor(R.color.live_color_gold);
        } else if (identity == -1) {
            return context.getResources().getColor(R.color.live_color_system_notice);
        } else {
            return context.getResources().getColor(R.color.live_color_normal);
        }
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.live_view_chat_layout, this);
        danmuLayout = findViewById(R.id.ll_danmu);
        recyclerView = findViewById(R.id.rv_message_list);
        LinearLayoutManager layoutManager = new SmoothScrollLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Stacking from the end keeps a short list anchored at the bottom, as in a chat.
        layoutManager.setStackFromEnd(true);
        // A transparent 4dp divider adds spacing between messages without a visible line.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setSize(0, ScreenUtils.dpToPx(getContext(), 4));
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = createAdapter();
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
        recyclerView.setAdapter(adapter);
    }

    /**
     * When the list can no longer scroll downward, the last item is fully in view.
     */
    private boolean isAtBottom() {
        if (recyclerView == null) {return false;}
        return !recyclerView.canScrollVertically(1);
    }

    public void addMessage(ILiveMessage info) {
        if (info instanceof LiveTextMessage) {
            // Drops the oldest item before adding once the count passes 50. A list of 51 shrinks
            // to 50, then grows back to 51, so it never holds more than 51.
            if (adapter.getItemCount() > 50) {
                adapter.remove(0);
            }
            adapter.add(info);
            // Scrolls only when the list is at the bottom, so a user reading older messages keeps
            // their place.
            if (canAutoScroll()) {
                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        } else if (info instanceof LiveCustomMessage) {
            danmuLayout.setMessage((LiveCustomMessage) info);
        }
    }
}
