/*
 * Shows one status line with the current online count and the cumulative watch count, both kept as
 * strings that start at "0". Each setter stores its value and rebuilds the whole sentence from
 * both fields, so calling one setter keeps the other's last value.
 */
package com.daldenia.app.live.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daldenia.component.live.R;

public class LiveChatRoomStatusLayout extends LinearLayout {
    private Context context;
    private TextView statusText;
    private String watchNum = "0";
    private String onlineNum = "0";

    public LiveChatRoomStatusLayout(Context context) {
        this(context, null);
    }

    public LiveChatRoomStatusLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatRoomStatusLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View.inflate(context, R.layout.live_workbench_chatroom_status_layout, this);
        statusText = findViewById(R.id.tv_chat_room_status);
    }

    private void updateStatusText(){
        // The online count fills the first placeholder and the watch count the second, e.g. online
        // "12" and watch "340" appear in that order.
        statusText.setText(String.format("当前在线人数%s人，累计观看人数%s人", onlineNum, watchNum));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
        updateStatusText();
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
        updateStatusText();
    }
}
