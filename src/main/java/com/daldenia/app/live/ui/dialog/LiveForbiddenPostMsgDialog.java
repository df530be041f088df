/*
 * Bottom sheet that shows one user's name and avatar and offers two actions, muting and viewing
 * the user's info. Both actions are reported by userId to a ForbiddenActionListener. The Builder
 * stores the id, name and avatar under keys that initData reads back, together with the listener.
 * initView finds the views and wires both clicks, and bindData fills in the name and avatar from
 * the fields that initData set. showForbiddenState is public so callers can mark the mute as done,
 * and it relies on the view fields that initView assigns.
 */
package com.daldenia.app.live.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quarinex.common.dialog.BaseBottomSheetDialog;
import com.quarinex.component.dialog.KidDialogFragment;
import com.daldenia.component.live.R;
import com.daldenia.component.util.image.ImageLoader2;

public class LiveForbiddenPostMsgDialog extends BaseBottomSheetDialog {

    public static final class Builder {
        public Bundle args;

        public Builder() {
            args = new Bundle();
        }

        public LiveForbiddenPostMsgDialog build() {
            LiveForbiddenPostMsgDialog dialog = new LiveForbiddenPostMsgDialog();
            dialog.setArguments(args);
            return dialog;
        }

        public Builder withUserId(String userId) {
            args.putString("userId", userId);
            return this;
        }

        public Builder withUserName(String userName) {
            args.putString("userName", userName);
            return this;
        }

        public Builder withUserAvatar(String avatar) {
            args.putString("userAvatar", avatar);
            return this;
        }
    }

    /**
     * Both callbacks receive the userId taken from the arguments, which is null if the Builder
     * never got withUserId.
     */
    public interface ForbiddenActionListener {
        /**
         * 禁言
         */
        void onForbidden(String userId);

        /**
         * 查看用户信息
         */
        void onLookUserInfo(String userId);
    }

    public ForbiddenActionListener listener;

    public TextView nameView;
    public ImageView avatarView;
    public ViewGroup forbiddenLayout;
    public TextView forbiddenView;

    public String userId;
    public String userName;
    public String userAvatar;

    @Override
    public int bindLayoutId() {
        return R.layout.live_forbidden_post_msg_dialog;
    }

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        // Unlike the field reads below, the base class's initData runs first here.
        super.initData(arguments, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The lookup only happens when arguments exist, so a dialog created without arguments
            // has a null listener, and both of its clicks then do nothing.
            listener = KidDialogFragment.findListener(this, ForbiddenActionListener.class);
            userId = args.getString("userId");
            userName = args.getString("userName");
            userAvatar = args.getString("userAvatar");
        }

    }

    @Override
    public void initView(View rootView) {
        nameView = (TextView) rootView.findViewById(R.id.tv_name);
        avatarView = (ImageView) rootView.findViewById(R.id.iv_avatar);
        forbiddenLayout = (ViewGroup) rootView.findViewById(R.id.forbidden_layout);
        forbiddenView = (TextView) rootView.findViewById(R.id.tv_forbidden);

        // The click target is the whole forbidden_layout. showForbiddenState disables it too,
        // so this click no longer reaches onForbidden afterwards.
        rootView.findViewById(R.id.forbidden_layout)
                .setOnClickListener(this::onForbiddenLayoutClick);

        rootView.findViewById(R.id.look_user_info_layout)
                .setOnClickListener(this::onLookInfoClick);
    }

    /**
     * Ignores the clicked view and reports the stored userId.
     */
    private void onForbiddenLayoutClick(View view) {
        if (listener != null) {
            listener.onForbidden(userId);
        }
    }

    private void onLookInfoClick(View view) {
        if (listener != null) {
            listener.onLookUserInfo(userId);
        }
    }

    /**
     * Switches the background, the leading icon, the text and the text colour to the done look,
     * then disables the label and its container. Calling it again just reapplies the same state.
     */
    public void showForbiddenState() {
        forbiddenLayout.setBackgroundResource(R.drawable.theme_disable_button_bg);
        forbiddenView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_forbidden_msg_done_icon, 0, 0, 0);
        forbiddenView.setText("已禁言");
        forbiddenView.setTextColor(getResources().getColor(R.color.app_common_theme_text_color_4));
        forbiddenView.setEnabled(false);
        forbiddenLayout.setEnabled(false);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        nameView.setText(userName);
        // userAvatar may be null when it was not passed to the Builder. R.drawable.def_avatar is
        // handed to ImageLoader2 alongside it.
        ImageLoader2.loadImage(getActivity(), userAvatar, avatarView, R.drawable.def_avatar, null);
    }
}
