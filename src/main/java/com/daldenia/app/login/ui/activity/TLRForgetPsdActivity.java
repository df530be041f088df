/*
 * Password-reset screen: it collects a phone number, an SMS code, a new password and its
 * confirmation, and passes the raw texts to the presenter. A send-code tap asks the presenter for
 * a code. Only when the presenter calls onVerifyCodeSent does a 60-second countdown start, which
 * runs on a Handler, disables the button and shows the remaining seconds. The button is restored
 * when the count reaches zero. Pending countdown messages are dropped in onDestroy. A successful
 * reset shows a one-button dialog that closes the screen.
 */
package com.daldenia.app.login.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import app.util.FormatUtils;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.ui.dialog.TLRSingleConfirmDialog;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.login.R;
import com.daldenia.app.login.mvp.TLRForgetPsdContract;
import com.daldenia.app.login.mvp.TlRForgetPsdPresenter;
import com.daldenia.component.util.MaxLengthInputFilter;

import router.Route;

@Route(path = "forget")
public class TLRForgetPsdActivity extends BSBaseActivity<TLRForgetPsdContract.View, TLRForgetPsdContract.Presenter> implements TLRForgetPsdContract.View {
    private EditText phoneInput;
    private EditText msgCodeInput;
    private EditText newPsdInput;
    private EditText confirmPsdInput;
    private Button sendCodeButton;
    private View confirmButton;


    private void setupInputs() {
        // A single filter instance is shared by both password fields. It caps input at 20
        // characters and passes a message for the filter to show.
        MaxLengthInputFilter filter = new MaxLengthInputFilter(mActivity, 20, "密码最大不能超过20位");
        newPsdInput.setFilters(new InputFilter[]{filter});
        confirmPsdInput.setFilters(new InputFilter[]{filter});

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FormatUtils.hideKeyboard(mActivity, phoneInput);
                // Sends the four texts exactly as typed, untrimmed. Whether they are checked, and
                // how, is left to the presenter.
                getPresenter().resetPassword(phoneInput.getText().toString(),
                        msgCodeInput.getText().toString(),
                        newPsdInput.getText().toString(),
                        confirmPsdInput.getText().toString());
            }
        });

        sendCodeButton.setEnabled(true);
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 倒计时中不重复发送
                if(countdownSeconds > 0){
                    return;
                }
                // No countdown starts here. If sending fails and onVerifyCodeSent is never called,
                // the button stays usable.
                getPresenter().sendVerifyCode(phoneInput.getText().toString());
            }
        });

    }

    private void setupTitleBar() {
        TitleBarLayout titleBar = findViewById(R.id.tbl_title);
        StatusBarHelper.setStatusBarDrawable(this, titleBar, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "忘记密码", null, true);
    }


    @Override
    public TLRForgetPsdContract.Presenter createPresenter() {
        return new TlRForgetPsdPresenter();
    }

    /**
     * Length of the resend lockout, in seconds, used to seed countdownSeconds.
     */
    public static final int COUNTDOWN_SECONDS = 60;


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_psd;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void initView(@Nullable View rootView) {
        phoneInput = findViewById(R.id.et_phone);
        msgCodeInput = findViewById(R.id.et_msg_code);
        newPsdInput = findViewById(R.id.et_new_psd);
        confirmPsdInput = findViewById(R.id.et_confirm_psd);
        sendCodeButton = findViewById(R.id.btn_send_msg_code);
        confirmButton = findViewById(R.id.btn_confirm);
        setupTitleBar();
        setupInputs();
    }

    /**
     * Remaining seconds. Written by startCountdown and the handler, and read by the send-code
     * listener.
     */
    public int countdownSeconds;
    // 每秒刷新一次按钮上的倒计时，结束后恢复按钮
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (countdownSeconds > 0) {
                sendCodeButton.setText(countdownSeconds + "s");
                countdownSeconds--;
                // From 60 the button shows "60s", "59s" and so on down to "1s", one per second.
                // The next message then finds 0 and restores the button, about 61 seconds after
                // the start.
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText("获取验证码");
            }
        }
    };


    @Override
    public void onVerifyCodeSent() {
        startCountdown();
    }


    /**
     * The button is disabled and the counter seeded before the first message, so the first tick
     * already sees 60 and shows "60s" at once.
     */
    public void startCountdown() {
        sendCodeButton.setEnabled(false);
        countdownSeconds = COUNTDOWN_SECONDS;
        countdownHandler.sendEmptyMessage(0);
    }



    @Override
    public void onDestroy() {
        // Drops the queued delayed ticks so the handler does not touch the button after the
        // activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPasswordReset() {
        // Closes the screen only when the dialog button is pressed, not when the dialog is shown.
        TLRSingleConfirmDialog.newInstance("重置密码成功！", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        }).show(getSupportFragmentManager(), null);

    }
}
