/*
 * Opens the S2b2c assistant live room. onCreate keeps the screen on and closes the page when
 * extras or the token are missing. Otherwise it puts the fragment from createPlayController, with
 * all intent extras as its arguments, into fl_container. Back presses outside portrait go to that
 * fragment instead of closing the activity.
 */
package com.daldenia.app.live.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.quarinex.basic.base.mvp.ExBasePresenter;

import router.Route;

@Route(path = "liveS2b2cShelper")
public class LKLive_B2b2C_Assistant_Activity extends LKLiveBasePlayActivity {

    /**
     * Kept so that onBackPressed can reach the fragment; it is set in createPlayController and is
     * null until then.
     */
    private LKLive_B2b2C_Assistant_Fragment assistantFragment;

    @Override
    public ExBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finishPage();
            return;
        }
        String token = getIntent().getStringExtra("token");
        if (TextUtils.isEmpty(token)) {
            finish();
        } else {
            playController = createPlayController(token);
            playController.setArguments(extras);
            getSupportFragmentManager().beginTransaction().replace(com.daldenia.component.live.R.id.fl_container, playController).commitAllowingStateLoss();
        }
    }

    @Override
    public AbstractLiveFragment createPlayController(String token) {
        // The token is not used here; each call makes a new fragment.
        assistantFragment = new LKLive_B2b2C_Assistant_Fragment();
        return assistantFragment;
    }

    @Override
    public void onBackPressed() {
        // 横屏的时候先切换为竖屏
        if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (assistantFragment != null) {
                assistantFragment.handleBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
