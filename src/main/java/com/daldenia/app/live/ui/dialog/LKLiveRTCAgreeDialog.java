/*
 * Shows one user's avatar and nickname with agree and disagree buttons, and reports the choice.
 * The Builder stores userId, nickName and the avatar URL in the arguments. initArguments reads
 * them and looks up an AgreeListener through KidDialogFragment.findListener. initView binds the
 * views and wires both buttons, each of which dismisses and then reports true or false together
 * with userId. onStart turns off back and outside-touch cancelling, so the two buttons are the
 * only ways to close the dialog.
 */
package com.daldenia.app.live.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.quarinex.common.dialog.BaseBottomSheetDialog;
import com.quarinex.component.dialog.KidDialogFragment;
import app.image.CircleBorderTransform;
import com.daldenia.component.live.R;

public class LKLiveRTCAgreeDialog extends BaseBottomSheetDialog {

    public String userId;

    public String nickName;
    public String userAvatar;

    public ImageView avatarView;

    public TextView nickNameView;

    public View disagreeView;

    public View agreeView;

    public AgreeListener listener;

    @Override
    public void initArguments(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("userId");
            nickName = bundle.getString("nickName");
            // The avatar is read under the key "userAvator", and Builder.setUserAvatar writes that
            // same spelling, so the two must change together.
            userAvatar = bundle.getString("userAvator");

            // The listener is looked up only when arguments exist. Without arguments it stays
            // null, and either button then only dismisses.
            listener = KidDialogFragment.findListener(this, AgreeListener.class);
        }
    }

    @Override
    public void bindData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.live_rtc_agree_dialog;
    }

    @Override
    public void initView(View view) {

        avatarView = view.findViewById(R.id.iv_user_avator);
        // The placeholder shows while the avatar loads. CircleBorderTransform gets a 2 dp border
        // width, converted to pixels by SizeUtils.
        Glide.with(getContext()).load(userAvatar)
                .placeholder(R.drawable.icon_user_avatar)
                .transform(new CircleBorderTransform(getContext(), SizeUtils.dp2px(2.0F), Color.parseColor("#FB355C")))
                .into(avatarView);

        nickNameView = view.findViewById(R.id.tv_nick_name);
        nickNameView.setText(nickName);

        disagreeView = view.findViewById(R.id.ll_disagree);

        agreeView = view.findViewById(R.id.ll_agree);
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before the callback. The userId passed on is the one
                // read from the arguments, and it is null if the Builder never set it.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onAgreeResult(true, userId);
                }
            }
        });

        disagreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onAgreeResult(false, userId);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both cancel routes are switched off in onStart, where getDialog() is available.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    public static final class Builder {

        public Bundle args = new Bundle();

        public LKLiveRTCAgreeDialog build() {
            LKLiveRTCAgreeDialog frag = new LKLiveRTCAgreeDialog();
            frag.setArguments(args);
            return frag;
        }

        public Builder setUserId(String userId) {
            args.putString("userId", userId);
            return this;
        }

        public Builder setTitle(String title) {
            args.putString("title", title);
            return this;
        }

        public Builder setNickName(String nickName) {
            args.putString("nickName", nickName);
            return this;
        }

        public Builder setUserAvatar(String userAvatar) {
            args.putString("userAvator", userAvatar);
            return this;
        }
    }

    /**
     * One callback serves both buttons: agree is true for the agree button and false for the
     * disagree button.
     */
    public interface AgreeListener {
        public void onAgreeResult(boolean agree, String userId);
    }

}
