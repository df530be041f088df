/*
 * Splash screen view in an MVP pair. onCreate checks privacy consent and a redundant-launch check,
 * forwards any deep-link URI, and then asks SplashPresenter to load the ad. The presenter drives
 * the screen back through the SplashContract.View methods here: it shows the ad image and the skip
 * countdown, and finally picks a destination. Each navigation method finishes the activity, so the
 * splash does not stay in the back stack. Back is swallowed, so the user leaves only through skip,
 * the ad, or the end of the countdown.
 */
package com.daldenia.app.splash.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarinex.common.app.AppLinkHandler;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.update.UpdateManager;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.linkedme.LinkedMEManager;
import com.quarinex.router.Router;
import com.quarinex.router.facade.Postcard;
import com.daldenia.app.home.R;
import com.daldenia.app.splash.mvp.SplashContract;
import com.daldenia.app.splash.mvp.SplashPresenter;

import privacy.PrivacyManager;

public class SplashActivity extends BSBaseActivity<SplashContract.View, SplashPresenter> implements SplashContract.View {

    @BindView(R.id.iv_ad)
    public ImageView ivAd;
    @BindView(R.id.tv_second)
    public TextView tvSecond;
    @BindView(R.id.layout_skip)
    public LinearLayout layoutSkip;

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.tlr_activity_splash;
    }

    @Override
    public void initView(@Nullable View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without consent nothing below runs, so no ad is requested and this screen never
        // navigates on its own.
        if (!PrivacyManager.INSTANCE.isAgreed(this)) {
            return;
        }
        // When this check returns true, setup stops here and the presenter is never started.
        if (LinkedMEManager.finishIfRedundantLaunch(this)) {
            return;
        }
        handleIntent(getIntent());
        StatusBarHelper.setStatusBarColor(this, 0, android.R.color.transparent, null);
        UpdateManager.getVersion();
        getPresenter().loadData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the newest launch URI.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Uri data = intent.getData();
        // A launch without a data URI is passed on as an empty string rather than null.
        AppLinkHandler.handleIntentData(data != null ? data.toString() : "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so the splash cannot be dismissed before the presenter
            // navigates.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isEnableAd() {
        return true;
    }

    @Override
    public boolean isShowGuide() {
        return true;
    }

    @Override
    public ImageView getAdImage() {
        return ivAd;
    }

    @Override
    public void setSkipText(int secondText) {
        // Zero clears the label, so the last countdown tick shows no number; otherwise 3 becomes
        // "3S".
        if (secondText == 0) {
            tvSecond.setText(null);
        } else {
            tvSecond.setText(String.format("%sS", secondText));
        }
    }

    @Override
    public void setSkipVisibility(int visibility) {
        layoutSkip.setVisibility(visibility);
    }

    @Override
    public void setTranslucentStatusBar() {
        StatusBarHelper.setStatusBarColor(this, 0, android.R.color.transparent, null);
    }

    @Override
    public void openHomeOrLogin() {

        boolean isLogin = AppConfigManager.getInstance().isLogin();
        // A logged-in user goes to "main"; anyone else goes to "login" with the launch flag set to
        // true.
        String path = isLogin ? "main" : "login";
        Postcard postcard = Router.getInstance().build(path);
        if (!isLogin) {
            postcard.withBoolean("launch", true);
        }
        postcard.navigation(mContext);
        finish();
    }

    @Override
    public void openGuide() {
        Router.getInstance().build("guide").navigation(mContext);
        finish();
    }

    @Override
    public void openRoute(String route) {
        // route comes from the ad image's tag, which the presenter sets from the ad entry's url.
        Router.getInstance().build(route).navigation(mContext);
        finish();
    }


    @OnClick(R.id.iv_ad)
    public void onIvAdClicked() {
        getPresenter().onAdClicked();
    }

    @OnClick(R.id.layout_skip)
    public void onLayoutSkipClicked() {
        getPresenter().skip();
    }
}
