/*
 * Entry host for watching a live room: it checks the launch intent, works out the room's status
 * and swaps the matching fragment into fl_container. A numeric status extra above zero selects the
 * scene directly. Otherwise the presenter is asked with the token and answers through setRoomInfo,
 * which either fails with a toast or calls switchPlayScene. Subclasses supply the pre-announcement
 * and lookback fragments and the presenter context, and LKLivePlaySceneManager maps a status to a
 * scene.
 */
package com.daldenia.app.live.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import toast.ToastUtils;

import com.quarinex.common.base.BSBaseFragment;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import com.daldenia.app.live.ui.mvp.ILiveRoomInfoContract;
import com.daldenia.app.live.ui.mvp.LiveRoomInfoPresenter;
import com.daldenia.component.live.R;

import java.util.regex.Pattern;

public abstract class LKLivePlayActivity extends LKLiveBasePlayActivity<ILiveRoomInfoContract.View, LiveRoomInfoPresenter>
        implements ILiveRoomInfoContract.View, LKLivePlaySceneManager.PlaySceneListener {

    private BSBaseFragment preFragment = null;
    private AbstractLiveFragment lookbackFragment = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // With no extras there is no token or status, so the screen closes before any lookup.
        if (getIntent().getExtras() == null) {
            closeActivity();
            return;
        }

        // 直播入口参数判断
        String token = getIntent().getStringExtra("token");
        if (TextUtils.isEmpty(token)) {
            finish();
            return;
        }

        // 直播状态值
        String liveRoomStatus = getIntent().getStringExtra("status");
        int activityStatus = 0;
        // Only an all-digit status is parsed; anything else leaves 0, which falls through to the
        // presenter lookup.
        if (!TextUtils.isEmpty(liveRoomStatus) && Pattern.compile("[0-9]*").matcher(liveRoomStatus).matches()) {
            activityStatus = Integer.parseInt(liveRoomStatus);
        }

        if (activityStatus > 0) {
            switchPlayScene(token, activityStatus);
        } else {
            presenter.openLink(token);
        }
    }

    @Override
    public void setRoomInfo(LiveRoomInfo liveRoomInfo) {
        // A null room info counts as a failed lookup: show a toast and close.
        if (liveRoomInfo == null) {
            ToastUtils.showToast(this, "直播间信息获取失败");
            finish();
        } else {
            switchPlayScene(liveRoomInfo.getRoom_token(), liveRoomInfo.getActivity_status());
        }
    }

    @Override
    public void onSceneChanged(LKLivePlaySceneManager.LivePlayScene sceneType) {

    }

    /**
     * 直播场景切换.
     * @param token 直播间标识
     * @param activityStatus 直播状态值
     */
    public void switchPlayScene(String token, int activityStatus) {
        // Only the fragment for the resolved scene is created; the other fields keep whatever
        // earlier calls stored in them.
        LKLivePlaySceneManager.LivePlayScene sceneType = LKLivePlaySceneManager.sceneForStatus(activityStatus);

        if(sceneType == LKLivePlaySceneManager.LivePlayScene.PLAY_PRE) { // 预告页
            preFragment = createPreFragment(token);
        }
        if(sceneType == LKLivePlaySceneManager.LivePlayScene.PLAY_STARTING) { // 直播播放
            playController = createPlayController(token);
        }
        if(sceneType == LKLivePlaySceneManager.LivePlayScene.PLAY_LOOKBACK) { // 直播回放
            lookbackFragment = createLookbackFragment(token);
        }

        // All fragments share the launch extras as their arguments, or an empty bundle if there
        // are none.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }

        if (playController != null) {
            playController.setArguments(bundle);
        }
        if (lookbackFragment != null) {
            lookbackFragment.setArguments(bundle);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Fragments already added are skipped; each replace clears fl_container, so within this
        // transaction the last replace that runs decides what is shown.
        if (preFragment != null && !preFragment.isAdded()) {
            ft.replace(R.id.fl_container, preFragment);
        }
        if (playController != null && !playController.isAdded()) {
            ft.replace(R.id.fl_container, playController);
        }
        if (lookbackFragment != null && !lookbackFragment.isAdded()) {
            ft.replace(R.id.fl_container, lookbackFragment);
        }
        // Allows the commit even after state has been saved, for example when the presenter
        // answers while the screen is in the background; the change may then be lost on restore
        // instead of throwing.
        ft.commitAllowingStateLoss();
    }

    public abstract BSBaseFragment createPreFragment(String token);

    public abstract AbstractLiveFragment createLookbackFragment(String token);

    public abstract String getPresenterContext();

    @Override
    public LiveRoomInfoPresenter createPresenter() {
        return new LiveRoomInfoPresenter(getPresenterContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_container;
    }
}
