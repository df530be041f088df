/*
 * Shows a title bar and a QR code image for a fixed URL. initView gives the title bar a gradient
 * background and back-press handling. bindData hands QR encoding to a background executor, and
 * loadQrCode posts the finished 600×600 bitmap back to the UI thread, where setQrBitmap puts it
 * into the img_qr view.
 */
package com.daldenia.app.mine.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.QrCodeUtils;
import com.quarinex.component.util.TaskExecutor;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.mine.R;
import com.daldenia.app.mine.mvp.TLROrderAppContract;
import com.daldenia.app.mine.mvp.TlROrderAppPresenter;

import router.Route;

@Route(path = "htbdownloadpage")
public class TLROrderAppActivity extends BSBaseActivity<TLROrderAppContract.View, TLROrderAppContract.Presenter> implements TLROrderAppContract.View {
    private void loadQrCode() {
        // Encoding a 600×600 bitmap is heavy work, which is why this runs on the TaskExecutor
        // thread rather than the main thread.
        final Bitmap bitmap = QrCodeUtils.createQrCode("http://app.shop.example/m/lsgc/common/download", 600, 600);
        // The bitmap is made on a worker thread, but views may only be touched on the main thread,
        // so the ImageView update is posted back with runOnUiThread.
        runOnUiThread(() -> setQrBitmap(bitmap));
    }

    private void setQrBitmap(Bitmap bitmap) {
        ((ImageView) findViewById(R.id.img_qr)).setImageBitmap(bitmap);
    }

    @Override
    public TLROrderAppContract.Presenter createPresenter() {
        return new TlROrderAppPresenter();
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // the QR code is generated off the main thread
        TaskExecutor.getInstance().execute(this::loadQrCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_app;
    }


    @Override
    public void initView(@Nullable View view) {
        TitleBarLayout tblTitle = findViewById(R.id.tbl_title);
        StatusBarHelper.setTitleBarGradient(this, tblTitle, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(tblTitle, this, "订货app下载", null, true);
    }
}
