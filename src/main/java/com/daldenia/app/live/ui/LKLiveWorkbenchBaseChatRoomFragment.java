/*
 * Runs a live workbench chat room screen that acts as the View for LiveChatRoomPresenter: it lists
 * messages, sends typed text, shows room statistics and lets the host mute a user. initData takes
 * the token from the arguments and bindData opens the presenter link with it. When the presenter
 * later delivers the room through setRoomInfo, loadMessages fetches a batch, and pull-to-refresh
 * and getOfflineMessage reuse it with lastMessage as the shared cursor. Tapping a user opens a
 * dialog whose onForbidden reaches presenter.forbidUser, and updateStatus reports the result. Many
 * IM callbacks are handed to LiveIMViewHelper.
 */
package com.daldenia.app.live.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import toast.ToastUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.router.Router;
import com.daldenia.app.live.im.message.ILiveMessage;
import com.daldenia.app.live.kibana.StreamingEvent;
import com.daldenia.app.live.ui.dialog.LiveForbiddenPostMsgDialog;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.module.LiveRoomStatisticsInfo;
import com.daldenia.app.live.ui.mvp.ILiveChatRoomContract;
import com.daldenia.app.live.ui.mvp.LiveChatRoomPresenter;
import com.daldenia.app.live.ui.mvp.LiveIMViewHelper;
import com.daldenia.app.live.ui.view.LiveChatRoomLayout;
import com.daldenia.app.live.ui.view.LiveChatRoomStatusLayout;
import com.daldenia.component.live.R;
import com.daldenia.component.ui.view.KeyboardLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.live.mvp.LiveLifecycleHandler;

import app.util3.LiveUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import app.live.chat.MessageSendCallback;

public class LKLiveWorkbenchBaseChatRoomFragment extends BSBaseFragment<ILiveChatRoomContract.View, LiveChatRoomPresenter>
        implements ILiveChatRoomContract.View, LiveForbiddenPostMsgDialog.ForbiddenActionListener {

    /**
     * Read from the "token" argument in initData; it is passed to openLink, handleMessage and the
     * logged streaming event.
     */
    public String token;
    /**
     * Set by the presenter through setRoleInfo and sent with each text message and event; it stays
     * 0 until then.
     */
    public int roleType;
    /**
     * Null until setRoomInfo runs; trySendMessage and onForbidden refuse to act while it is null.
     */
    public LiveRoomInfo roomInfo;
    /**
     * UI
     */
    public TitleBarLayout titleBar;
    private SmartRefreshLayout refreshLayout;
    public LiveChatRoomStatusLayout statusLayout;
    public LiveChatRoomLayout chatLayout;
    public LinearLayout sendLayout;
    public EditText inputEditText;
    public TextView sendTextView;
    /**
     * Only the most recently opened dialog is kept, so updateStatus marks that one even if the
     * result belongs to an earlier tap.
     */
    private LiveForbiddenPostMsgDialog forbiddenDialog;
    /**
     * Cursor for paging: it starts null and is replaced by whatever the presenter reports through
     * onSent, so the next load continues from there.
     */
    private ILiveMessage lastMessage;
    /**
     * Last reported keyboard height, used to ignore repeated reports of the same height.
     */
    private int lastKeyboardHeight = 0;

    /**
     * Callers pass true on the first load (room info or offline request) to show the progress
     * dialog and scroll to the newest message, and false for pull-to-refresh. Any earlier progress
     * is hidden first so two loads never stack dialogs.
     */
    private void loadMessages(boolean scrollToEnd) {
        hideLoadingProgress();
        if (scrollToEnd) {
            showLoadingProgress();
        }
        presenter.sendLiveMessage(lastMessage, new MessageSendCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                // Both outcomes must end the refresh animation, otherwise the pull header stays
                // stuck open.
                hideLoadingProgress();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(List<ILiveMessage> data) {
                hideLoadingProgress();
                refreshLayout.finishRefresh();
                chatLayout.insertMessages(data, scrollToEnd);
            }

            @Override
            public void onSent(ILiveMessage iLiveMessage) {
                lastMessage = iLiveMessage;
            }
        });
    }

    /**
     * Resizes the root by subtracting the keyboard height, for example 1800 − 700 gives 1100 while
     * a 700 px keyboard is up. Focus is cleared on hide so the caret does not remain in the input.
     */
    private void adjustLayoutHeight(
            boolean isShow, int originHeight, int keyboardHeight,
            ViewGroup.MarginLayoutParams p, View rootLayout) {
        if (!isShow) {
            inputEditText.clearFocus();
        }
        p.height = originHeight - keyboardHeight;
        rootLayout.setLayoutParams(p);
    }

    private void onKeyboardChanged(
            final View rootLayout, final ViewGroup.MarginLayoutParams p,
            final boolean isShow, final int originHeight, final int keyboardHeight) {
        // Listeners can fire several times with the same height; skipping them avoids redundant
        // relayouts.
        if (keyboardHeight == this.lastKeyboardHeight) {
            return;
        }
        lastKeyboardHeight = keyboardHeight;
        // A zero delay still defers the resize to a later pass of the main message queue, outside
        // the callback that reported the change.
        rootLayout.postDelayed(
                () -> adjustLayoutHeight(isShow, originHeight, keyboardHeight, p, rootLayout)
                , 0);
    }

    private void trySendMessage() {
        if (roomInfo == null) {
            showToast("直播间异常，发送失败！");
            return;
        }
        sendMessage();
    }

    /**
     * getCompoundDrawables returns four slots (left, top, right, bottom), and empty ones are null,
     * hence the check. SRC_IN keeps each icon's shape and alpha but paints it in the given color.
     */
    private void tintCompoundDrawables(TextView view, int colorResId) {
        for (Drawable drawable : view.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(
                        new PorterDuffColorFilter(getResources().getColor(colorResId), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @Override
    public LiveChatRoomPresenter createPresenter() {
        // The room type is read during construction, so a subclass overriding getRoomType changes
        // the presenter's type too.
        return new LiveChatRoomPresenter(getRoomType());
    }

    @Override
    public void onForbidden(String userId) {
        LiveRoomInfo liveRoomInfo = roomInfo;
        if (liveRoomInfo == null) {
            showToast("直播间信息错误");
        } else {
            // Muting needs the room's activity id, so it is impossible before setRoomInfo; the
            // result comes back through updateStatus.
            presenter.forbidUser(liveRoomInfo.getActivity_id(), userId);
        }
    }

    @Override
    public void bindData(@Nullable Bundle bundle) {
        super.bindData(bundle);
        presenter.openLink(token);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_workbench_chatroom;
    }

    @Override
    public void getOfflineMessage() {
        loadMessages(true);
    }

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        // A missing bundle leaves the token null, and that null is still passed to openLink in
        // bindData.
        token = bundle != null ? bundle.getString("token") : null;
    }

    @Override
    public void initView(@Nullable View rootView) {
        super.initView(rootView);
        titleBar = (TitleBarLayout) findViewSafely(R.id.title_bar);

        StatusBarHelper.setStatusBarBackground(getActivity(), titleBar, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, getActivity(), "直播间聊天室", null, true);

        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewSafely(R.id.srl_layout);
        refreshLayout = smartRefreshLayout;
        // Pulling the list loads earlier messages without the loading dialog
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The listener's parameter shadows the field; the field is the one finishRefresh
                // is later called on.
                loadMessages(false);
            }
        });
        statusLayout = (LiveChatRoomStatusLayout) findViewSafely(R.id.live_chat_room_status);
        chatLayout = (LiveChatRoomLayout) findViewSafely(R.id.live_chat);
        chatLayout.setLiveChatRoomLayoutCallback(new LiveChatRoomLayout.ChatUserClickCallback() {
            @Override
            public void onUserClick(String userId, String userName, String userHeaderUrl) {
                // A new dialog is built on each tap and stored so updateStatus can switch it to
                // the muted state.
                forbiddenDialog = new LiveForbiddenPostMsgDialog.Builder()
                        .withUserId(userId)
                        .withUserName(userName)
                        .withUserAvatar(userHeaderUrl)
                        .build();
                forbiddenDialog.show(getChildFragmentManager(), "LiveForbiddenPostMsgDialog");
            }
        });
        this.sendLayout = (LinearLayout) this.findViewSafely(R.id.rl_send);
        EditText editText = this.inputEditText = (EditText) this.findViewSafely(R.id.edt_send);
        this.tintCompoundDrawables(editText, R.color.live_chatroom_input_color_filter);
        TextView sendBtn = this.sendTextView = (TextView) this.findViewSafely(R.id.iv_send);
        sendBtn
                .setTextColor(this.getResources().getColor(R.color.live_chatroom_input_color_filter));
        sendBtn.setOnClickListener((view) -> {
            this.trySendMessage();
        });
        this.inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 4 is EditorInfo.IME_ACTION_SEND; returning true consumes the action, while other
                // actions fall through to default handling.
                if (actionId == 4) {
                    trySendMessage();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The root layout shrinks by the keyboard height while the keyboard is shown
        View rootLayout = this.findViewSafely(R.id.ll_root);
        // Captured once and mutated in place by adjustLayoutHeight on every keyboard change.
        final ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
        // Same view as rootLayout, cast again to reach the keyboard listener.
        KeyboardLinearLayout view = (KeyboardLinearLayout) this.findViewSafely(R.id.ll_root);
        view.setKeyboardListener(
                (isShow, originHeight, keyboardHeight) -> this.onKeyboardChanged(rootLayout, p, isShow, originHeight, keyboardHeight)
        );
        View rvMessageList = this.chatLayout.findViewById(R.id.rv_message_list);
        rvMessageList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(inputEditText);
                }
                // Returning false lets the list keep handling the touch, so scrolling still works
                // after the keyboard is hidden.
                return false;
            }
        });
    }

    @Override
    public void showMessage(ILiveMessage liveMessage) {
        // Offline messages are not appended one by one; only live messages are added here.
        if (liveMessage.isOffline()) {
            return;
        }
        chatLayout.addMessage(liveMessage);
    }

    @Override
    public void onRoomJoin(long time, String token, LiveRoomInfo liveRoomInfo) {
        // The join arguments are ignored; this screen only reports through a toast that the
        // broadcast has ended.
        showToast("直播已结束");
    }

    /**
     * Empty input and no network both stop before anything is sent; the input is cleared only
     * after the presenter call. With the base room type "b2c" the handleMessage step is skipped,
     * so it runs only when a subclass returns another type.
     */
    public void sendMessage() {
        if (TextUtils.isEmpty(inputEditText.getText().toString())) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(context, "网络出错了,请检查网络设置!");
            return;
        }
        presenter.sendMessage(inputEditText.getText().toString(), roleType);
        inputEditText.setText("");
        if (!"b2c".equals(getRoomType()) && !"S2b2c".equals(getRoomType())) {
            presenter.handleMessage(token);
        }
    }


    @Override
    public void setOnlineNum(String onlineNum) {
        statusLayout.setOnlineNum(onlineNum);
    }

    @Override
    public void setRoleInfo(int roletype) {
        roleType = roletype;
    }

    @Override
    public void setRoomInfo(LiveRoomInfo liveRoomInfo) {
        roomInfo = liveRoomInfo;
        loadMessages(true);
    }

    /**
     * Fans the statistics out to the four setters; setZanNum and setFollowNum are empty here, so
     * only watch and online counts appear unless a subclass fills them in.
     */
    @Override
    public void setRoomStatisticsInfo(LiveRoomStatisticsInfo liveRoomStatisticsInfo) {
        setWatchNum(liveRoomStatisticsInfo.getEnter_num());
        setZanNum(liveRoomStatisticsInfo.getLike_num());
        setFollowNum(liveRoomStatisticsInfo.getFollower_num());
        setOnlineNum(liveRoomStatisticsInfo.getOnline_num());
    }

    @Override
    public void setWatchNum(String watchNum) {
        statusLayout.setWatchNum(watchNum);
    }

    @Override
    public void onLookUserInfo(String userId) {
        Router.getInstance()
                .build("https://app.retail.example/m/lsgc/bstore/tools/userdetail/" + userId)
                .navigation(context);
    }

    @Override
    public void updateStatus(boolean success, String userId) {
        // The dialog changes only on success, but the event below is logged for both outcomes with
        // the user id and result in its value.
        if (success && forbiddenDialog != null) {
            forbiddenDialog.showForbiddenState();
        }
        StreamingEvent.Builder builder = new StreamingEvent.Builder()
                .setQiniu(true)
                .setToken(token)
                .setLogValue("mediaStreamingSession_forbid_send_msg")
                .setEventValue("userId:" + userId + ";success:" + success)
                .setRoleType(roleType);
        if (roomInfo != null) {
            builder.setPlayScene(roomInfo.getActivity_status());
        } else {
            // Fixed play scene used when room info has not arrived yet.
            builder.setPlayScene(11);
        }
        LiveUtils.sendEvent(builder.build());
    }

    @Override
    public void showFollowTips(String message) {
        LiveIMViewHelper.handleKickOut(this, message);
    }

    /**
     * Defaults to "b2c"; it decides the presenter's type and whether sendMessage calls
     * handleMessage.
     */
    public String getRoomType() {
        return "b2c";
    }

    @Override
    public void clearMessages() {
        LiveIMViewHelper.forceReLogin(this);
    }

    @Override
    public void showDialog(String message, LiveLifecycleHandler callback, boolean canCancel) {
        LiveIMViewHelper.showRetryDialog(this, message, callback, canCancel);
    }

    @Override
    public void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler callback, boolean canCancel) {
        LiveIMViewHelper.showConfirmDialog(this, content, confirmText, callback, canCancel);
    }

    @Override
    public void showWatchers(List lists) {
        LiveIMViewHelper.handleMemberList(this, lists);
    }

    /**
     * Left empty in this class, as are setFollowNum and setZanNum below.
     */
    @Override
    public void showOnlineUsers(List<Integer> list) {
    }

    @Override
    public void setFollowNum(String followNum) {
    }

    @Override
    public void setWatchUserNum(String watchInMsg) {
        LiveIMViewHelper.handleBanned(this, watchInMsg);
    }

    @Override
    public void setZanNum(String zanNum) {
    }
}
