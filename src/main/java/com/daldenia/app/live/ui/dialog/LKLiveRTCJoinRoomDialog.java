/*
 * Drives a join request for a split-screen live stream as a small state machine over
 * JOIN_ROOM_STATUS. updateViews is the single place that maps the status to the visible button
 * group, status text and image. Each button's clicks are throttled; every click first changes
 * status and redraws, then informs the JoinRoomListener or dismisses. Confirm and retry move to
 * IN_PROCESS and call onJoinRequested, while the three cancel buttons return to INIT. onStart
 * makes the dialog non-cancelable, so closing happens only through the buttons.
 */
package com.daldenia.app.live.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.common.dialog.BaseBottomSheetDialog;
import com.quarinex.component.dialog.KidDialogFragment;
import com.daldenia.component.live.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LKLiveRTCJoinRoomDialog extends BaseBottomSheetDialog {


    /**
     * Starting at INIT makes the first updateViews call show the confirm group.
     */
    private JOIN_ROOM_STATUS status = JOIN_ROOM_STATUS.INIT;

    public String title;

    public TextView titleView;

    public ImageView statusImage;

    public TextView statusText;

    public View groupConfirm;

    public View cancelView;

    public View confirmView;

    public View groupCancel;

    public View requestCancelView;

    public View groupFail;

    public View failCancelView;

    public View failRetryView;

    public JoinRoomListener listener;

    @Override
    public void initArguments(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The listener is looked up only when arguments exist; otherwise it stays null.
            listener = KidDialogFragment.findListener(this, JoinRoomListener.class);
            title = bundle.getString("title");
        }
    }

    /**
     * All three groups are hidden and the text is cleared first, so at most one group is visible
     * after the switch. SUCCESS has no case, so it leaves every group hidden, the text empty and
     * the image unchanged.
     */
    private void updateViews() {

        groupConfirm.setVisibility(View.GONE);
        groupCancel.setVisibility(View.GONE);
        groupFail.setVisibility(View.GONE);

        statusText.setText("");

        switch (status) {

            case INIT:
                groupConfirm.setVisibility(View.VISIBLE);
                statusText.setText("点击确认申请接入分屏直播");
                statusImage.setImageResource(R.drawable.live_rtc_join_room_request);
                break;

            case IN_PROCESS:
                groupCancel.setVisibility(View.VISIBLE);
                statusText.setText("正在申请接入…");
                // The in-process image goes through Glide instead of setImageResource, and
                // dontAnimate turns off Glide's transition.
                Glide.with(getContext()).load(R.drawable.live_rtc_join_room_request_inprocess).dontAnimate().into(statusImage);
                break;

            case FAIL:
                groupFail.setVisibility(View.VISIBLE);
                statusText.setText("主播未接通～");
                statusImage.setImageResource(R.drawable.live_rtc_join_room_fail);
                break;
        }
    }

    @Override
    public void bindData(Bundle savedInstanceState) {

        // A null or empty title keeps the text the layout already has.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public static final class Builder {

        public Bundle args = new Bundle();

        public LKLiveRTCJoinRoomDialog build() {

            LKLiveRTCJoinRoomDialog frag = new LKLiveRTCJoinRoomDialog();
            frag.setArguments(args);
            return frag;
        }

        public Builder setTitle(String title) {

            args.putString("title", title);
            return this;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_rtc_join_room_dialog;
    }

    @Override
    public void initView(View view) {

        titleView = view.findViewById(R.id.tv_title);
        statusImage = view.findViewById(R.id.iv_join_room_status);
        statusText = view.findViewById(R.id.tv_join_room_status);

        groupConfirm = view.findViewById(R.id.group_confirm);
        cancelView = view.findViewById(R.id.tv_join_room_cancel);
        confirmView = view.findViewById(R.id.tv_join_room_confirm);

        groupCancel = view.findViewById(R.id.group_cancel);
        requestCancelView = view.findViewById(R.id.tv_join_room_request_cancel);

        groupFail = view.findViewById(R.id.group_fail);
        failCancelView = view.findViewById(R.id.tv_join_room_fail_cancel);
        failRetryView = view.findViewById(R.id.tv_join_room_fail_retry);

        // updateViews touches every view found above, so it must come after all the findViewById
        // calls.
        updateViews();

        // throttleFirst passes the first click and drops further clicks within 500 ms, so a double
        // tap sends one request. doOnNext runs before the subscribe consumer, so the listener
        // receives IN_PROCESS.
        RxView.clicks(confirmView).throttleFirst(500, TimeUnit.MILLISECONDS).doOnNext(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                status = JOIN_ROOM_STATUS.IN_PROCESS;
                updateViews();
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (listener != null) {
                    listener.onJoinRequested(status);
                }
            }
        });

        // The cancel button in the confirm group resets the status to INIT before its subscribe
        // step.
        RxView.clicks(cancelView).throttleFirst(500, TimeUnit.MILLISECONDS).doOnNext(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                status = JOIN_ROOM_STATUS.INIT;
                updateViews();
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (listener != null) {
                    dismissAllowingStateLoss();
                }
            }
        });

        // Cancelling a pending request resets the status to INIT, passes that INIT to
        // onJoinCancelled, then dismisses whether or not a listener exists.
        RxView.clicks(requestCancelView).throttleFirst(500, TimeUnit.MILLISECONDS).doOnNext(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                status = JOIN_ROOM_STATUS.INIT;
                updateViews();
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (listener != null) {
                    listener.onJoinCancelled(status);
                }

                dismissAllowingStateLoss();
            }
        });


        // Cancelling from the fail group resets the status to INIT, matching the other cancel
        // paths.
        RxView.clicks(failCancelView).throttleFirst(500, TimeUnit.MILLISECONDS).doOnNext(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                status = JOIN_ROOM_STATUS.INIT;
                updateViews();
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (listener != null) {
                    dismissAllowingStateLoss();
                }

            }
        });

        // Retry repeats the confirm path: the status becomes IN_PROCESS before onJoinRequested is
        // called.
        RxView.clicks(failRetryView).throttleFirst(500, TimeUnit.MILLISECONDS).doOnNext(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                status = JOIN_ROOM_STATUS.IN_PROCESS;
                updateViews();
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (listener != null) {
                    listener.onJoinRequested(status);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    public enum JOIN_ROOM_STATUS {

        INIT,       // 初始状态
        IN_PROCESS, // 申请接入中
        FAIL,       // 申请接入失败
        SUCCESS,    // 申请接入成功
    }


    /**
     * Shown callers pass IN_PROCESS to onJoinRequested from both confirm and retry, and INIT to
     * onJoinCancelled.
     */
    public interface JoinRoomListener {

        public void onJoinRequested(JOIN_ROOM_STATUS status);

        public void onJoinCancelled(JOIN_ROOM_STATUS status);
    }

}
