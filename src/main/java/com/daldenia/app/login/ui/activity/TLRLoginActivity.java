/*
 * Login screen. Username and password fields each have a clear icon, and a protocol checkbox
 * stores its state in CrossProcessPrefs under "login_privacy_policy_agreed_type": 1 means agreed,
 * 2 means unticked, and 0 is read when nothing is stored. A login tap goes to the presenter only
 * when that stored value is 1; otherwise a toast is shown and the checkbox row shakes. The
 * presenter drives the flow through the view callbacks, which open the "lsupdate",
 * "selectplatform" or "main" routes. Results come back in onActivityResult and return to the
 * presenter. A keyboard listener shifts the content up with a negative top margin when the
 * keyboard leaves too little room.
 */
package com.daldenia.app.login.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.Nullable;

import app.util.FormatUtils;

import config.AppConfig;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.model.LSLoginInfoModel;
import com.quarinex.component.util.crosssp.CrossProcessPrefs;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.router.Router;
import com.daldenia.app.login.R;
import com.daldenia.app.login.mvp.TLRLoginContract;
import com.daldenia.app.login.mvp.TlRLoginPresenter;
import com.daldenia.component.ui.view.KeyboardLayout;

import deeplink.UrlBuilder;

import java.util.ArrayList;

import router.Route;

@Route(path = "login")
public class TLRLoginActivity extends BSBaseActivity<TLRLoginContract.View, TLRLoginContract.Presenter> implements TLRLoginContract.View {

    private EditText userNameInput;
    private View clearUserNameView;
    private EditText psdInput;
    private View clearPsdView;
    private View loginButton;
    private View forgetPsdView;
    private ImageView protocolCheckbox;
    private LinearLayout shakeLayout;

    private void setupClickListeners() {
        protocolCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox toggles its selected state, and the new state is persisted first so
                // the login check can read it.
                boolean newSelected = !view.isSelected();
                // 1 表示已同意，2 表示未同意
                if(newSelected){
                    CrossProcessPrefs.putInt(TLRLoginActivity.this, "login_privacy_policy_agreed_type", 1);
                } else {
                    CrossProcessPrefs.putInt(TLRLoginActivity.this, "login_privacy_policy_agreed_type", 2);
                }

                view.setSelected(newSelected);
            }
        });
        userNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the field has text.
                clearUserNameView.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        psdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                clearPsdView.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        clearUserNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires the watcher above, which hides this clear icon again.
                userNameInput.setText("");
            }
        });

        clearPsdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                psdInput.setText("");
            }
        });

        forgetPsdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the "forget" route, TLRForgetPsdActivity.
                Router.getInstance().build("forget").navigation(TLRLoginActivity.this);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FormatUtils.hideKeyboard(mActivity, userNameInput);
                // Reads the persisted value, not the checkbox view. A stored 2 and a missing value
                // (0) both block login.
                int contentType = CrossProcessPrefs.getInt(TLRLoginActivity.this, "login_privacy_policy_agreed_type", 0);
                if (contentType != 1) {
                    triggerProtocolHint(TLRLoginActivity.this);
                    return;
                }
                // Stored login info is cleared before every attempt as well as in onCreate.
                AppConfigManager.getInstance().clearLoginInfo();
                // Credentials are passed untrimmed.
                getPresenter().login(userNameInput.getText().toString(), psdInput.getText().toString());
            }
        });

    }

    private void setupProtocolText() {
        SpannableString agreeText = new SpannableString(getString(R.string.user_protocol_1));
        SpannableString serviceProtocol = new SpannableString(getString(R.string.user_protocol_2));
        SpannableString privacyPolicy = new SpannableString(getString(R.string.user_protocol_3));

        ProtocolClickableSpan serviceProtocolSpan = new ProtocolClickableSpan(mActivity, AppConfig.getString("PROTOCOL_SERVER"));
        ProtocolClickableSpan privacyPolicySpan = new ProtocolClickableSpan(mActivity, AppConfig.getString("PROTOCOL_PRIVACY"));


        // Each span covers its whole string, so the full link text is tappable.
        serviceProtocol.setSpan(serviceProtocolSpan, 0, serviceProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicy.setSpan(privacyPolicySpan, 0, privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Registering the spans as lifecycle observers lets their onDestroy drop the activity
        // context when the screen is destroyed.
        getLifecycle().addObserver(serviceProtocolSpan);
        getLifecycle().addObserver(privacyPolicySpan);
        TextView tv = findViewById(R.id.tv_protocol);
        tv.append(agreeText);
        tv.append(serviceProtocol);
        // The final text is the agreement prefix, the service protocol, "、" and the privacy
        // policy, in that order.
        tv.append("、");
        tv.append(privacyPolicy);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        int contentType = CrossProcessPrefs.getInt(TLRLoginActivity.this, "login_privacy_policy_agreed_type", 0);
        // Restores the checkbox from the stored value, so only 1 shows it as ticked.
        protocolCheckbox.setSelected(contentType == 1);
    }

    /**
     * A static nested class, so it holds the context only through its own field, which the
     * lifecycle observer clears.
     */
    public static class ProtocolClickableSpan extends ClickableSpan implements DefaultLifecycleObserver {
        private Context context;
        private String url;

        public ProtocolClickableSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }


        @Override
        public void onClick(@NonNull View view) {
            // Opens the configured URL through UrlBuilder with an extra naviType=2 parameter.
            UrlBuilder.Companion.create(url).addParam("naviType", "2").navigate(context);
        }

        // 页面销毁时释放 Context
        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            context = null;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link in the theme colour with no underline.
            ds.setColor(context.getResources().getColor(R.color.theme_primary_color));
            ds.setUnderlineText(false);
        }

    }


    /**
     * Worked example: with maxHeight 2000 and keyboard 800, a 1000-high target leaves 200, so the
     * margin stays 0. A 1400-high target gives -200, which moves the content up by 200.
     */
    private static void applyTopMargin(int maxHeight, int keyboardHeight, View target, ViewGroup.MarginLayoutParams layoutParams) {
        int layoutHeight = maxHeight - keyboardHeight - target.getHeight();
        layoutParams.topMargin = layoutHeight > 0 ? 0 : layoutHeight;
        target.setLayoutParams(layoutParams);
    }

    /**
     * Last keyboard height acted on. Because it starts at 0, a first event reporting height 0 is
     * ignored.
     */
    private int lastKeyboardInset = 0;


    /**
     * 键盘占位高度变化时，延迟调整登录内容的 topMargin，
     * 剩余空间不足时设为负值使内容上移，否则为 0。
     */
    private void onKeyboardChanged(View rootView, View target, ViewGroup.MarginLayoutParams layoutParams, boolean isShowing, int maxHeight, int keyboardHeight) {
        if (keyboardHeight == lastKeyboardInset) {
            return;
        }
        lastKeyboardInset = keyboardHeight;
        // Runs 100 ms later on the root view's queue, using the heights captured from this event.
        rootView.postDelayed(() -> {
            applyTopMargin(maxHeight, keyboardHeight, target, layoutParams);
        }, 100);
    }

    private int unusedCounter;

    /**
     * Static entry point that the login click listener uses to show the hint for an unticked
     * protocol.
     */
    public static void triggerProtocolHint(TLRLoginActivity activity){
        activity.showProtocolRequiredToast();
    }

    private void showProtocolRequiredToast() {
        showToast("请勾选同意后再进行登录");
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.login_translate_checkbox_shake);
        // Shakes the row that contains the checkbox so the user sees what is missing.
        shakeLayout.startAnimation(animation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter reads the launch intent before startLogin is called.
        getPresenter().handleIntent(getIntent());

        getPresenter().startLogin();

        AppConfigManager.getInstance().clearLoginInfo();
        View rootView = findViewById(R.id.main_layout);
        View scrollView = findViewById(R.id.content);
        // The content's layout params must be MarginLayoutParams. The same object is captured once
        // and reused by every keyboard event.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
        final TLRLoginActivity activity = this;
        // The same main_layout view is looked up again, this time typed as KeyboardLayout to
        // register the listener.
        KeyboardLayout keyboardLayout = findViewById(R.id.main_layout);
        keyboardLayout.setKeyboardListener((isShowing, maxHeight, keyboardHeight) -> {
            activity.onKeyboardChanged(rootView, scrollView, layoutParams, isShowing, maxHeight, keyboardHeight);
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        afterBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public TLRLoginContract.Presenter createPresenter() {
        return new TlRLoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(@Nullable View rootView) {
        userNameInput = findViewById(R.id.et_input_user_name);
        clearUserNameView = findViewById(R.id.iv_user_name_clear);
        psdInput = findViewById(R.id.et_psd);
        clearPsdView = findViewById(R.id.iv_psd_clear);
        loginButton = findViewById(R.id.btn_confirm);
        forgetPsdView = findViewById(R.id.tv_forget_psd);
        shakeLayout = findViewById(R.id.ll_shake);
        protocolCheckbox = findViewById(R.id.ck_protocol_agree);
        setupProtocolText();
        setupClickListeners();
    }

    @Override
    public void setTranslucentStatusBar() {
        // Makes the status bar transparent.
        StatusBarHelper.setStatusBarColor(this, 0, android.R.color.transparent, null);
    }


    @Override
    public void setUserInfo(String userName) {
        userNameInput.setText(userName);
    }

    @Override
    public void showLoading() {
        // The result comes back under UPDATE_REQUEST_CODE, and an OK result then calls
        // presenter.onRegisterClick.
        Router.getInstance().build("lsupdate").navigation(this, UPDATE_REQUEST_CODE);
    }


    @Override
    public void showPlatformsLoading(boolean openMain) {
        // With openMain it goes straight to "main". In both cases this screen finishes.
        if (openMain) {
            Router.getInstance().build("main").navigation(mActivity);
        }
        finish();
    }

    @Override
    public void hideLoading() {
        // After loading ends, the password is cleared and refocused so it can be retyped.
        psdInput.setText("");
        psdInput.requestFocus();
    }

    /**
     * The two request codes tell the activity results apart in onActivityResult.
     */
    private final int PLATFORM_REQUEST_CODE = 1000;
    private final int UPDATE_REQUEST_CODE = 1001;

    @Override
    public void showPlatforms(ArrayList<LSLoginInfoModel.Platform> arrayList) {
        // Opens SelectPlatformNumActivity for a result, with the list under the "platformList" key
        // it reads.
        Router.getInstance().build("selectplatform").withParcelableArrayList("platformList", arrayList).navigation(this, PLATFORM_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result from either screen is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PLATFORM_REQUEST_CODE) {
            String platformNum = null;
            // If no result intent arrives, loadUserInfo is called with null.
            if (data != null) {
                platformNum = data.getStringExtra("platformNum");
            }
            getPresenter().loadUserInfo(platformNum);
        } else if (requestCode == UPDATE_REQUEST_CODE) {
            getPresenter().onRegisterClick();
        }
    }


}
