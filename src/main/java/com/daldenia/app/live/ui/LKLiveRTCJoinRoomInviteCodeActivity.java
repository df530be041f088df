/*
 * Shows a QR invite code for joining a room on a second screen, plus a button to save the
 * surrounding poster. bindData hands the intent extras to the presenter and asks it to load the
 * code. The presenter calls showInviteCode back with the content and title, and the content is
 * encoded into a square QR bitmap and shown. Save clicks are throttled and passed to the presenter
 * together with the poster view.
 */
package com.daldenia.app.live.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.live.ui.mvp.LKLiveRTCJoinRoomInviteCodeContract;
import com.daldenia.app.live.ui.mvp.LKLiveRTCJoinRoomInviteCodePresenter;
import com.daldenia.component.live.R;

import app.util3.QrCodeGenerator;

import app.log.Logger;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import router.Route;

@Route(path = "live_join_room_invite_code")
public class LKLiveRTCJoinRoomInviteCodeActivity extends LKLiveBaseActivity<LKLiveRTCJoinRoomInviteCodeContract.View, LKLiveRTCJoinRoomInviteCodePresenter> implements LKLiveRTCJoinRoomInviteCodeContract.View {

    private TitleBarLayout titleBar;

    private TextView tvTitle;

    private View posterLayout;
    private TextView tvSave;
    private ImageView ivInviteCode;

    @Override
    public LKLiveRTCJoinRoomInviteCodePresenter createPresenter() {
        return new LKLiveRTCJoinRoomInviteCodePresenter();
    }

    @Override
    public void bindData(@Nullable Bundle bundle) {
        super.bindData(bundle);
        // The extras must reach the presenter before loadData, since loadInviteCode runs straight
        // after.
        presenter.setBundle(getIntent().getExtras());
        loadData();
    }

    private void loadData() {
        presenter.loadInviteCode();
    }

    @Override
    public void showInviteCode(String content, String title) {
        // No scheduler is set, so encoding and the view update run synchronously on the calling
        // thread, which must therefore be the main thread. An encoding failure goes to onQrError,
        // and the title is set either way.
        Observable.just(content)
                .map(LKLiveRTCJoinRoomInviteCodeActivity::createQrBitmap)
                .subscribe(this::showQrCode, this::onQrError);
        tvTitle.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_rtc_activity_join_room_invite_code;
    }

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        titleBar = this.<TitleBarLayout>findViewById(R.id.title_bar);
        tvTitle = this.<TextView>findViewById(R.id.tv_title);
        posterLayout = findViewById(R.id.cl_poster);
        tvSave = this.<TextView>findViewById(R.id.tv_save);
        ivInviteCode = this.<ImageView>findViewById(R.id.iv_join_room_invite_code);
        StatusBarHelper.setStatusBar(this,
                titleBar, com.daldenia.component.R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "", null, true);
        // throttleFirst lets only the first click in each 500 ms window through. Taps at 0 ms and
        // 300 ms give one save; a tap at 600 ms gives another.
        RxView.clicks(tvSave)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onSaveClicked, LKLiveRTCJoinRoomInviteCodeActivity::ignoreError);
    }

    private void onSaveClicked(Object o) throws Exception {
        // Passes the whole poster container, not just the QR image view.
        presenter.checkPermissionAndSave(posterLayout);
    }

    private static void ignoreError(Throwable throwable) throws Exception {
        // ignore
    }

    /**
     * Width and height are both 180 dp converted to pixels, giving a square; at density 3.0 that
     * is 540 by 540.
     */
    private static Bitmap createQrBitmap(String url) throws Exception {
        return QrCodeGenerator
                .encodeQrBitmap(url, SizeUtils.dp2px(180.0F), SizeUtils.dp2px(180.0F));
    }

    private void showQrCode(Bitmap bitmap) throws Exception {
        ivInviteCode.setImageBitmap(bitmap);
    }

    /**
     * Both logs the failure and shows it to the user, while the title from showInviteCode is still
     * set.
     */
    private void onQrError(Throwable throwable) throws Exception {
        Logger.debug("分屏接入邀请码生成失败");
        showMessage("分屏接入邀请码生成失败");
    }
}
