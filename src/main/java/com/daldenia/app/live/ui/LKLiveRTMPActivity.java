/*
 * Abstract host activity for streaming screens. It keeps the screen on and checks the launch
 * extras and token. It then requests camera, microphone and storage permissions, and only after
 * they are granted places the subclass's fragment in the container. Back presses are offered to
 * that fragment first.
 */
package com.daldenia.app.live.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.daldenia.app.live.ui.dialog.PermissionDialogs;
import com.daldenia.component.live.R;

import java.util.List;

public abstract class LKLiveRTMPActivity extends LKLiveBaseActivity {
    public abstract LKLiveRTMPFragment createFragment();

    /**
     * Stays null until permissions are granted, so until then onBackPressed goes straight to the
     * default behaviour.
     */
    private LKLiveRTMPFragment fragment = null;

    @Override
    public ExBasePresenter createPresenter() {
        return null;
    }

    private void attachFragment() {
        // An empty bundle is substituted so the fragment always gets non-null arguments.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        fragment = createFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    private void requestPermission() {
        PermissionUtils.permission(
                "CAMERA",
                "MICROPHONE",
                "STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        // The rationale dialog holds shouldRequest, through which the request is
                        // resumed or dropped.
                        PermissionDialogs.showRationaleDialog(activity, shouldRequest);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        attachFragment();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A non-empty permissionsDenied list shows the denied dialog; otherwise
                        // the whole request is issued again.
                        if (!permissionsDenied.isEmpty()) {
                            PermissionDialogs.showPermissionDeniedDialog(LKLiveRTMPActivity.this);
                        } else {
                            requestPermission();
                        }
                    }
                }).request();

    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_container;
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            // The fragment returning true consumes the press and stops the activity from handling
            // it.
            if (fragment.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Missing extras go to handleMissingExtras, and an absent or empty token finishes the
        // activity without asking for any permission.
        if (getIntent().getExtras() == null) {
            handleMissingExtras();
        } else {

            String xtoken = getIntent().getStringExtra("token");
            if (TextUtils.isEmpty(xtoken)) {
                this.finish();
            } else {
                requestPermission();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    // Flags for an immersive full-screen system UI
    private static int immersiveFlags() {
        // The LAYOUT flags lay content out as if the bars were hidden, so showing them causes no
        // resize. HIDE_NAVIGATION and FULLSCREEN hide the bars, and IMMERSIVE_STICKY lets a swipe
        // reveal them only briefly.
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }
}
