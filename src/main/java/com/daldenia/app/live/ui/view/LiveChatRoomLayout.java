/*
 * Renders a scrolling live chat list in which each row is a LiveMessage whose bridge-message type
 * t picks the bubble, name prefix, name color and avatar placeholder. initView inflates the
 * layout, adds spacing decorations and attaches an adapter whose bindItem fills each row.
 * addMessage appends text messages at the bottom, while insertMessages prepends a batch of older
 * messages at position 0. Avatar taps reach the ChatUserClickCallback only under the checks in the
 * click listener.
 */
package com.daldenia.app.live.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

import toast.ToastUtils;

import image.AvatarTransformation;
import app.ui.DisplayUtils;
import config.AppConfig;

import com.bumptech.glide.Glide;
import com.quarinex.adapter.adapters.FastItemAdapter;
import com.quarinex.adapter.holder.ViewHolder;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.model.LSLoginInfoModel;
import com.quarinex.component.util.ScreenUtils;
import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.im.message.LiveBridgeMessage;
import com.daldenia.app.live.im.message.LiveCustomMessage;
import com.daldenia.app.live.im.message.LiveMessage;
import com.daldenia.app.live.im.message.LiveTextMessage;
import com.daldenia.app.live.im.model.LiveUserInfo;
import com.daldenia.app.live.ui.view.decoration.SpacesItemDecoration;
import com.daldenia.component.live.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class LiveChatRoomLayout extends LinearLayout {

    /**
     * Receives avatar taps; it stays null until setLiveChatRoomLayoutCallback is called, and while
     * it is null taps do nothing.
     */
    private ChatUserClickCallback callback;
    public interface ChatUserClickCallback{
        void onUserClick(String userName, String nickName, String headUrl);
    }

    /**
     * Formats each row's message time as hours, minutes and seconds on a 24-hour clock, for
     * example 14:05:09.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Holds rows in display order: insertMessages adds at index 0 (the top) and addMessage adds at
     * the end (the bottom).
     */
    private FastItemAdapter<ILiveMessage> adapter;
    private RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    private Context context;

    public LiveChatRoomLayout(Context context) {
        this(context, null);
    }

    public LiveChatRoomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatRoomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    // 列表已初始化且已滑动到底部
    private boolean isReadyToScroll() {
        return recyclerView != null && adapter != null && isAtBottom();
    }

    private FastItemAdapter<ILiveMessage> createAdapter() {
        return new FastItemAdapter<ILiveMessage>(R.layout.live_workbench_chatroom_chat_item) {
            @Override
            public void bindItem(ViewHolder holder, ILiveMessage item) {
                // Every item must be a LiveMessage; any other ILiveMessage fails this cast with a
                // ClassCastException during binding.
                LiveMessage msg = (LiveMessage) item;
                // Missing parts are replaced on the stored message itself, so the getters below
                // never return null and later binds reuse these objects.
                if (msg.mBridgeMessage == null) {
                    msg.setBridgeMessage(new LiveBridgeMessage());
                }
                if (msg.getMessageUserInfo() == null) {
                    msg.setMessageUserInfo(new LiveUserInfo());
                }

                holder.getView(R.id.cl_message).setBackgroundResource(bubbleBackground(msg.getBridgeMessage().getT()));
                ((TextView) holder.getView(R.id.tv_message_name)).setText(buildRoleName(roleNameOf(msg.getMessageUserInfo().getUserName(), msg.getBridgeMessage().getT()), roleColor(msg.getBridgeMessage().getT())));
                TextView tvSource = (TextView) holder.getView(R.id.tv_message_source);
                // An empty builder means no source line, so the view is set to GONE, and recycled
                // rows are reset to VISIBLE when a source exists.
                SpannableStringBuilder spanText = buildSourceText(msg.getBridgeMessage().getSn(), msg.getBridgeMessage().getT());
                if (TextUtils.isEmpty(spanText)) {
                    tvSource.setVisibility(GONE);
                } else {
                    tvSource.setVisibility(VISIBLE);
                    tvSource.setText(spanText);
                }
                ((TextView) holder.getView(R.id.tv_message_time)).setText(timeFormat.format(msg.getMessageTime()));
                ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_avatar);
                // The same type-based drawable serves as placeholder while loading and as the
                // error image, so a failed or missing avatar still shows the role icon.
                int placeholderResId = avatarPlaceholder(msg.getBridgeMessage().getT());
                Glide.with(context)
                        .load(msg.getMessageUserInfo().getUserAvatar())
                        .placeholder(placeholderResId)
                        .error(placeholderResId)
                        .transform(new AvatarTransformation(context)).into(ivAvatar);
                ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap acts only in the app flavor checked by AppConfig.isThbApp and only
                        // once a callback is set; otherwise it is ignored silently.
                        if (AppConfig.isThbApp() && callback != null){
                            LiveUserInfo ui = msg.getMessageUserInfo();
                            if(ui != null && !TextUtils.isEmpty(ui.getUserId())){
                                LiveBridgeMessage bridgeMessage = msg.getBridgeMessage();
                                // Assistant messages (types 10 and 20) are not clickable, and
                                // neither are the logged-in user's own messages checked just
                                // below.
                                if (bridgeMessage != null && (bridgeMessage.getT() == 10 || bridgeMessage.getT() == 20)){
                                    return;
                                }
                                LSLoginInfoModel loginInfoModel = AppConfigManager.getInstance().getLsLoginInfoModel();
                                if ((loginInfoModel != null) && (TextUtils.equals(ui.getUserId(), loginInfoModel.getUserId()))){
                                    return;
                                }
                                callback.onUserClick(ui.getUserId(), ui.getUserName(), ui.getUserAvatar());
                            } else {
                                ToastUtils.showToast(LiveChatRoomLayout.this.getContext(), "用户信息错误");
                            }
                        }
                    }
                });

                ((TextView) holder.getView(R.id.tv_message)).setText(msg.getBridgeMessage().getC());
            }
        };
    }

    // t: 角色：10=小助手、20=官方助手
    private String roleNameOf(String userName, int msgType) {
        // Types 10 and 20 get their prefix before the name, e.g. type 20 with name "abc" yields
        // "官方助手: abc"; type 1 and every other type return the name unchanged.
        if (msgType == 10) {
            return String.format("小助手: %s", userName);
        }
        if (msgType == 1) {
            return userName;
        }
        if (msgType == 20) {
            return String.format("官方助手: %s", userName);
        }
        return userName;
    }

    @ColorInt
    private int roleColor(int msgType) {
        // Only type 10 gets the assist color; type 1, type 20 and all other types fall through to
        // the normal color.
        if (msgType == 10) {
            return context.getResources().getColor(R.color.live_chatroom_color_assist);
        } else if (msgType == 1) {
            return context.getResources().getColor(R.color.live_chatroom_color_normal);
        }
        return context.getResources().getColor(R.color.live_chatroom_color_normal);
    }

    private int bubbleBackground(int msgType) {
        if (msgType == 10) {
            return R.drawable.live_workbench_chatroom_message_assist_bg;
        } else if (msgType == 1) {
            return R.drawable.live_workbench_chatroom_message_bg;
        }
        return R.drawable.live_workbench_chatroom_message_bg;
    }

    private int avatarPlaceholder(int msgType) {
        // Starts from the generic avatar and switches for type 20 or type 10; the two checks
        // exclude each other, so their order does not matter.
        int res = R.drawable.icon_user_avatar;
        if (msgType == 20) {
            res = R.drawable.live_workbench_user_avator_s2b2c_assist;
        }
        if (msgType == 10) {
            res = R.drawable.live_workbench_user_avator_b2c_assist;
        }
        return res;
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.live_workbench_chatroom_list_layout, this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_message_list);
        layoutManager = new SmoothScrollLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, DisplayUtils.dpToPx(12.0f)));

        // A transparent 4dp-tall rectangle adds an invisible 4dp gap below each item, since
        // DividerItemDecoration sizes its offset from the drawable's intrinsic height set by
        // setSize.
        DividerItemDecoration decor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        shapeDrawable.setShape(GradientDrawable.RECTANGLE);
        shapeDrawable.setSize(0, ScreenUtils.dip2px(getContext(), 4f));
        decor.setDrawable(shapeDrawable);
        recyclerView.addItemDecoration(decor);
        adapter = createAdapter();
        // Requests a scroll to the last row before the adapter is attached; Integer.MIN_VALUE is
        // LinearLayoutManager's invalid-offset value, so no explicit offset is asked for.
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
        recyclerView.setAdapter(adapter);
    }

    private boolean isAtBottom() {
        if (recyclerView == null) {
            return false;
        }
        // canScrollVertically(1) is false when nothing remains below, which also holds when all
        // rows fit on screen.
        return !recyclerView.canScrollVertically(1);
    }

    private SpannableStringBuilder buildSourceText(String sn, int msgType) {
        SpannableStringBuilder spb = new SpannableStringBuilder();
        // Three exits return the empty builder: outside the flavor checked by isTlrApp, for type
        // 20 messages, and when sn is empty; bindItem then hides the source view.
        if (!AppConfig.isTlrApp()){
            return spb;
        }

        // s2b2c隐藏渠道
        if(msgType == 20) {
            return spb;
        }

        if (TextUtils.isEmpty(sn)) {
            return spb;
        }
        // With sn "abc" the result is "来自 abc", the prefix and the name each carrying its own
        // fixed foreground color.
        SpannableString start = new SpannableString("来自 ");
        start.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), 0, start.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb.append(start);
        SpannableString sourceName = new SpannableString(sn);
        sourceName.setSpan(new ForegroundColorSpan(Color.parseColor("#FF666666")), 0, sourceName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb.append(sourceName);
        return spb;
    }

    private SpannableString buildRoleName(String name, @ColorInt int color) {
        SpannableString roleName = new SpannableString(name);
        // The span covers the whole name, so the entire label takes the color from roleColor.
        roleName.setSpan(new ForegroundColorSpan(color), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return roleName;
    }

    public ILiveMessage getLastMessage() {
        // Returns the item at adapter position 0, which is the top row of the list.
        return adapter.getItem(0);
    }

    public void addMessage(ILiveMessage msg) {
        // Only LiveTextMessage instances are shown; LiveCustomMessage and any other type are not
        // added to the list.
        if (msg instanceof LiveTextMessage) {
            adapter.add(msg);
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
        } else if (msg instanceof LiveCustomMessage) {

        }
    }

    public void setLiveChatRoomLayoutCallback(ChatUserClickCallback callback){
        this.callback = callback;
    }

    public void insertMessages(List<ILiveMessage> messages, boolean scrollToFirst) {
        // Prepending shifts every existing row down by messages.size(); for 20 older messages the
        // previous top row moves from 0 to 20 and the scroll targets position 19, the inserted row
        // just above it.
        adapter.insertItems(0, messages);
        if (messages != null && !messages.isEmpty()) {
            if (scrollToFirst) {
                // Without an offset the row is only brought into view; the branch below instead
                // aligns it with the top edge using offset 0.
                layoutManager.scrollToPosition(messages.size() - 1);
            } else {
                layoutManager.scrollToPositionWithOffset(messages.size() - 1, 0);
            }
        }
    }
}
