/*
 * Bottom bar of the streamer screen, with a shopping-bag button and count badge, a start area, an
 * end button, and start and end buttons for the RTC connection. Taps are passed to the
 * BottomViewListener, and the screen decides what each means. updateRtcState, switchRtcButtons and
 * updateStartButtons only set visibility, and they do nothing while setControlsEnabled(false) is
 * in effect.
 */
package com.daldenia.app.live.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.daldenia.component.live.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LiveRTMPBottomLayout extends LinearLayout implements View.OnClickListener {

    /**
     * 购物袋布局
     **/
    private RelativeLayout shoppingBagLayout;
    private ViewGroup startContent;
    private TextView productNumView,endButton,rtcStartButton,rtcEndButton;
    /**
     * Stored by the three-argument constructor before initViews, which inflates with it.
     */
    private Context context;
    private PopupWindow shoppingPopup;
    private BottomViewListener listener;
    /**
     * Gate for updateRtcState, switchRtcButtons and updateStartButtons.
     */
    private boolean enabled = true;

    /**
     * Every constructor chains to the three-argument one, which sets context before inflating.
     */
    public LiveRTMPBottomLayout(Context context) {
        this(context,null);
    }

    @SuppressLint("CheckResult")
    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.live_view_bottom_rtmp_layout,this);
        shoppingBagLayout = findViewById(R.id.rl_products);
        shoppingBagLayout.setOnClickListener(this);
        productNumView = findViewById(R.id.tv_product_num);
        productNumView.setVisibility(View.GONE);
        startContent = findViewById(R.id.live_start_content);
        endButton = findViewById(R.id.live_end);
        rtcStartButton = findViewById(R.id.live_rtc_start);
        rtcEndButton = findViewById(R.id.live_rtc_end);

        // throttleFirst passes the first tap and drops further taps for 1000 ms, so a double tap
        // sends a single onEndLive. The start area reports onEndLive just like the end button.
        RxView.clicks(startContent).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            listener.onEndLive();
                        }
                    }
                });
        RxView.clicks(endButton).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            listener.onEndLive();
                        }
                    }
                });

        // The RTC buttons use a 500 ms window; start sends onRtcToggle(true) and end sends
        // onRtcToggle(false).
        RxView.clicks(rtcStartButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            listener.onRtcToggle(true);
                        }
                    }
                });
        RxView.clicks(rtcEndButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            listener.onRtcToggle(false);
                        }
                    }
                });
    }

    /**
     * The RTC start button is always hidden; the end one shows only when both flags are true.
     */
    public void updateRtcState(boolean protecting, boolean enableConnect) {
        if (!enabled) return;
        rtcStartButton.setVisibility(GONE);
        rtcEndButton.setVisibility(protecting && enableConnect ? VISIBLE : GONE);
    }

    /**
     * Hides the start area and shows exactly one RTC button: end when enabledConnect is true,
     * start otherwise.
     */
    public void switchRtcButtons(boolean enabledConnect){
        if (!enabled) return;
        startContent.setVisibility(GONE);
        rtcStartButton.setVisibility(enabledConnect ? GONE : VISIBLE);
        rtcEndButton.setVisibility(!enabledConnect ? GONE : VISIBLE);
    }

    /**
     * With protecting true and enableConnect false, the start area shows, the end button hides and
     * the RTC end button also hides. With protecting false, both the start area and the end button
     * hide.
     */
    public void updateStartButtons(boolean protecting, boolean enableConnect){
        if (!enabled) return;
        if (protecting){
            startContent.setVisibility(enableConnect ? GONE : VISIBLE);
            endButton.setVisibility(!enableConnect ? GONE : VISIBLE);
        }else {
            startContent.setVisibility(GONE);
            endButton.setVisibility(GONE);
        }
        if (!enableConnect){
            rtcEndButton.setVisibility(GONE);
        }
    }

    /**
     * Not gated by enabled, so it changes the buttons even while updates are disabled.
     */
    public void showRtcStartOnly(){
        startContent.setVisibility(GONE);
        rtcStartButton.setVisibility(VISIBLE);
        rtcEndButton.setVisibility(GONE);
    }

    public void setControlsEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public void setShoppingBagVisible(boolean visible){
        shoppingBagLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.rl_products) {
            listener.onProductsClick();
        }
    }

    public interface BottomViewListener {
        void onProductsClick();

        void onEndLive();

        void onRtcToggle(boolean enable);
    }

    public void setOnBottomViewListener(BottomViewListener listener) {
        this.listener = listener;
    }


    /**
     * Zero hides the badge; any other value, negative ones included, is shown as its number.
     */
    public void setProductNum(int num) {
        if (num == 0) {
            productNumView.setVisibility(View.GONE);
        } else {
            productNumView.setVisibility(View.VISIBLE);
            productNumView.setText(String.valueOf(num));
        }
    }

    public LiveRTMPBottomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRTMPBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }
}
