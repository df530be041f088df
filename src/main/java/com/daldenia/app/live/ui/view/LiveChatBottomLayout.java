/*
 * Builds the bottom bar of the live chat screen from a layout. It has a send-message entry, a
 * shopping bag with a product count badge, and share and red packet buttons. Clicks go by view id
 * to a BottomViewListener, and setters change the bar's text and which parts are visible.
 */
package com.daldenia.app.live.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daldenia.component.live.R;

public class LiveChatBottomLayout extends LinearLayout implements View.OnClickListener {
    private Context context;
    private TextView sendMessageView;
    private RelativeLayout shoppingBagView;
    private TextView productNumView;
    private ImageView shareView;
    private ImageView redPacketView;
    private BottomViewListener listener;

    public LiveChatBottomLayout(Context context) {
        this(context, null);
    }

    public LiveChatBottomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.live_view_bottom_chat_layout, this);
        sendMessageView = findViewById(R.id.tv_send_message);
        sendMessageView.setOnClickListener(this);
        shoppingBagView = findViewById(R.id.rl_products);
        shoppingBagView.setOnClickListener(this);
        productNumView = findViewById(R.id.tv_product_num);
        shareView = findViewById(R.id.iv_share);
        shareView.setOnClickListener(this);
        redPacketView = findViewById(R.id.iv_red_packet);
        redPacketView.setOnClickListener(this);
    }

    /**
     * Does nothing until a listener is set. Otherwise each clickable view id maps to one listener
     * callback.
     */
    @Override public void onClick(View v) {
        if (listener == null) {
            return;
        }
        int vId = v.getId();
        if (vId == R.id.tv_send_message) {
            listener.onSendMessageClick();
        } else if (vId == R.id.rl_products) {
            listener.onShoppingBagClick();
        } else if (vId == R.id.iv_share) {
            listener.onShareClick();
        } else if (vId == R.id.iv_red_packet) {
            listener.onRedPacketClick();
        }
    }

    /**
     * A count of 0 hides the badge. Any other value, negative ones included, is shown as text.
     */
    public void setProductNum(int num) {
        if (num == 0) {
            productNumView.setVisibility(GONE);
        } else {
            productNumView.setVisibility(VISIBLE);
            productNumView.setText(String.valueOf(num));
        }
    }

    /**
     * Puts the text on the send-message view, which acts as the chat input entry.
     */
    public void setInputHint(String text) {
        sendMessageView.setText(text);
    }

    /**
     * GONE instead of INVISIBLE lets the remaining buttons close up the space.
     */
    public void setShoppingBagVisible(boolean shop) {
        shoppingBagView.setVisibility(shop ? VISIBLE : GONE);
    }

    public void setShareVisible(boolean shop) {
        shareView.setVisibility(shop ? VISIBLE : GONE);
    }

    public void setRedPacketVisible(boolean shop) {
        redPacketView.setVisibility(shop ? VISIBLE : GONE);
    }

    public void setSenMessageVisible(boolean shop) {
        sendMessageView.setVisibility(shop ? VISIBLE : GONE);
    }

    public interface BottomViewListener {
        void onSendMessageClick();

        void onShoppingBagClick();

        void onRedPacketClick();

        void onShareClick();
    }

    public void setOnBottomViewListener(BottomViewListener listener) {
        this.listener = listener;
    }
}
