/*
 * Builds the split-screen join invite for a live room and saves a screenshot of a widget to
 * storage. setBundle should run before loadInviteCode, because the token and live name it formats
 * start as null and would print as the text null. Saving goes through checkPermissionAndSave,
 * which requests storage permission, then renders the widget to a bitmap and writes it, reporting
 * each outcome as a toast. The View parameters are android widgets, not the contract View returned
 * by getView.
 */
package com.daldenia.app.live.ui.mvp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.component.file.FileUtils;
import com.daldenia.app.live.ui.module.LiveRoomInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LKLiveRTCJoinRoomInviteCodePresenter extends BSBasePresenterImpl<LKLiveRTCJoinRoomInviteCodeContract.View> implements LKLiveRTCJoinRoomInviteCodeContract.InviteCodePresenter {

    private String shareUrlFormat = "https://app.sample.example?cmd=live_deputypush&token=%s&platform_num=%s";
    private String token;
    public LiveRoomInfo roomInfo;
    private String liveName;

    /**
     * A denial arrives as an error, so saving runs only after a grant, and the denial message
     * becomes a toast.
     */
    public void checkPermissionAndSave(View view) {
        requestStoragePermission().subscribe(aBoolean ->
                onPermissionGranted(view, aBoolean), throwable -> onPermissionError(throwable));
    }

    private void onPermissionError(Throwable throwable) throws Exception {
        getView().showToast(throwable.getMessage());
    }

    private void onPermissionGranted(View view, Boolean aBoolean) throws Exception {
        saveViewAsImage(view);
    }


    public void saveViewAsImage(View view) {
        // The bitmap is allocated on an io thread; drawing, file writing and the toasts run on the
        // main thread, the last scheduler set before each.
        Observable.just(view)
                .observeOn(Schedulers.io())
                .map(new Function<View, Bitmap>() {
                    @Override
                    public Bitmap apply(View v) throws Exception {
                        // A widget not yet laid out has width or height 0, so createBitmap throws
                        // and the failure toast appears.
                        return Bitmap.createBitmap(v.getWidth(),
                                v.getHeight(), Bitmap.Config.ARGB_8888);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap apply(Bitmap bitmap) throws Exception {
                        Canvas canvas = new Canvas(bitmap);
                        String color = "#F4F4F4";
                        // Fills the background first so transparent areas of the widget are saved
                        // as this solid colour.
                        canvas.drawColor(Color.parseColor(color));
                        view.draw(canvas);
                        return bitmap;
                    }
                })
                .map(new Function<Bitmap, String>() {
                    @Override
                    public String apply(Bitmap bitmap) throws Exception {
                        // The returned path is ignored by the success handler below.
                        return FileUtils.saveBitmap(getView().provideContext(), bitmap);
                    }
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String filePath) throws Exception {
                        getView().showToast("保存成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showToast("保存失败");
                    }
                });
    }


    @Override
    public void loadInviteCode() {
        // The token fills the first %s and the platform number the second.
        String inviteUrl = String.format(shareUrlFormat, token, AppConfigManager.getInstance().getPlatformNum());
        String inviteContent = String.format("%s的分屏接入邀请码", liveName);
        getView().showInviteCode(inviteUrl, inviteContent);
    }

    public void setBundle(Bundle bundle) {

        // A null bundle leaves earlier values in place.
        if (bundle == null){
            return;
        }
        // Missing or null entries fall back to empty strings.
        token = bundle.getString("token", "");
        liveName = bundle.getString("live_name", "");
    }

    /**
     * The permission request is issued only when subscribed; a grant emits true, a denial emits an
     * error, and the stream never completes.
     */
    public Observable<Boolean> requestStoragePermission() {
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                        PermissionUtils.permission("STORAGE")
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                emitter.onNext(true);
                            }

                            @Override
                            public void onDenied() {
                                emitter.onError(new Exception("请开启读写权限"));
                            }
                        })
                        .request();
                }
            });
    }
}
