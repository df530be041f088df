/*
 * Builds a live-broadcast share card: it fills the card's views from fragment arguments, fetches a
 * share key and loads an image from a URL built on HostUrls.wxAcodeByAppIdUrl into ivQrcode, then
 * renders the whole card to bytes for sharing or saving. On view creation the views are bound
 * first, the three buttons are wired next, and the storage permission request comes last; only a
 * granted permission starts the image load. The constraintLayout field is the shared source for
 * every capture, and token and activityId, read from the arguments, feed the image URL.
 */
package com.daldenia.app.live.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseAppEntity;
import com.quarinex.common.net.host.HostUrls;
import com.quarinex.common.share.sharekey.ShareKeyRequest;
import com.quarinex.common.share.sharekey.ShareKeyResponse;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.file.AppPathManager;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.util.ViewUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.kwmoduleshare.ShareUtils;
import com.daldenia.app.live.ui.dialog.PermissionDialogs;
import com.daldenia.component.live.R;
import com.trello.rxlifecycle2.android.FragmentEvent;

import util.DateUtil;
import gallery.GalleryUtils;
import image.AvatarTransformation;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LKLiveShareFragment extends BSBaseFragment {

    /**
     * Read from the "token" argument and sent as the roomId query parameter; stays null when the
     * fragment has no arguments.
     */
    private String token;
    /**
     * Read from the "activityId" argument and appended as the activityId query parameter.
     */
    private String activityId;
    private TextView tvShareOne;
    private TextView tvShareTwo;
    private TextView tvShareThree;
    private ImageView ivQrcode;
    /**
     * Root of the share card; captureViewBitmapBytes sizes and draws its bitmap from this view, so
     * it must be laid out before a share tap.
     */
    private ConstraintLayout constraintLayout;

    /**
     * Captures the card, then passes the bytes to ShareUtils.compressBytes with a limit of 10 *
     * 1024 * 1024 = 10,485,760 bytes; the later observeOn hops, not this subscribeOn, decide where
     * each step runs.
     */
    private Observable<byte[]> buildShareImageBytes() {
        return captureViewBitmapBytes()
            .subscribeOn(Schedulers.io())
            .map(new Function<byte[], byte[]>() {
                @Override
                public byte[] apply(byte[] bytes) throws Exception {
                    return ShareUtils.compressBytes(bytes, 10 * 1024 * 1024);
                }
            });
    }


    /**
     * A single dummy item (1) drives a chain that hops threads: the bitmap is allocated on io,
     * drawn on the main thread, and encoded back on io, so each subscription yields one byte
     * array.
     */
    private Observable<byte[]> captureViewBitmapBytes() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                emitter.onNext(1);
            }
        }).observeOn(Schedulers.io())
            .map(new Function<Integer, Bitmap>() {
                @Override
                public Bitmap apply(Integer integer) throws Exception {
                    // Bitmap.createBitmap throws IllegalArgumentException if the layout's width or
                    // height is 0, and that error reaches the click chain's toast; ARGB_8888 takes
                    // 4 bytes per pixel, so a 1080 x 1920 card needs 8,294,400 bytes.
                    return Bitmap.createBitmap(constraintLayout.getWidth(), constraintLayout.getHeight(), Bitmap.Config.ARGB_8888);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .map(new Function<Bitmap, Bitmap>() {
                @Override
                public Bitmap apply(Bitmap bitmap) throws Exception {
                    // Draw the share card on a white background
                    Canvas canvas = new Canvas(bitmap);
                    // A new ARGB_8888 bitmap starts fully transparent, so filling it white first
                    // gives the card an opaque background wherever the layout draws nothing.
                    canvas.drawColor(Color.WHITE);
                    // View drawing has to happen on the UI thread, which is why the
                    // observeOn(mainThread) comes before this step.
                    constraintLayout.draw(canvas);
                    return bitmap;
                }
            })
            .observeOn(Schedulers.io())
            .map(new Function<Bitmap, byte[]>() {
                @Override
                public byte[] apply(Bitmap bitmap) throws Exception {
                    // Encoding moves back to io so the main thread is not held while the bitmap is
                    // converted.
                    return ViewUtils.bitmapToBytes(bitmap, true);
                }
            });
    }

    /**
     * All views are looked up before the arguments check, so the buttons and layout are assigned
     * even without arguments; the early return then leaves the title bar unset, the texts empty
     * and token and activityId null.
     */
    private void bindViews() {
        TitleBarLayout titleBar = (TitleBarLayout) findViewSafely(R.id.titlebar);
        ImageView ivAvatar = (ImageView) findViewSafely(R.id.iv_avatar);

        ImageView ivLiveIcon = (ImageView) findViewSafely(R.id.iv_live_icon);
        ivQrcode = (ImageView) findViewSafely(R.id.iv_qrcode);
        // Shown until loadShareBitmap delivers a bitmap, and kept if the load yields nothing.
        ivQrcode.setImageResource(R.drawable.ls_default_icon);

        TextView tvLiveStoreName = (TextView) findViewSafely(R.id.tv_live_store_name);
        TextView tvStoreName = (TextView) findViewSafely(R.id.tv_live_store_name2);
        TextView tvLiveName = (TextView) findViewSafely(R.id.tv_live_name);
        TextView tvTime = (TextView) findViewSafely(R.id.tv_time);
        tvShareOne = (TextView) findViewSafely(R.id.share_tv_share_one);
        tvShareTwo = (TextView) findViewSafely(R.id.share_tv_share_two);
        tvShareThree = (TextView) findViewSafely(R.id.share_tv_share_three);
        constraintLayout = (ConstraintLayout) findViewSafely(R.id.constraintLayout);

        if (getArguments() == null) {
            return;
        }

        StatusBarHelper.setStatusBarBackground(getActivity(), titleBar, R.drawable.titlebar_gradient_bg, 255, true);
        TitleBarUtils.setupTitleBar(titleBar, getActivity(), "直播分享", null, true);

        String storeName = getArguments().getString("storeName");
        String livePic  = getArguments().getString("livePic");
        String liveName  = getArguments().getString("liveName");
        // Bundle.getLong returns 0 for a missing key, so the time line would then be formatted
        // from 0.
        long liveTime  = getArguments().getLong("liveTime");
        token = getArguments().getString("token");
        activityId = getArguments().getString("activityId");

        // Loads the live cover asynchronously, showing the default icon while loading and on
        // failure.
        Glide.with(context).load(livePic)
            .placeholder(R.drawable.ls_default_icon)
            .error(R.drawable.ls_default_icon)
            .into(ivLiveIcon);

        // The avatar is always the bundled drawable, reshaped by AvatarTransformation, not a
        // per-user picture.
        Glide.with(context)
            .load(R.drawable.live_share_avatar)
            .transform(new AvatarTransformation(context))
            .placeholder(R.drawable.icon_user_avatar)
            .error(R.drawable.icon_user_avatar)
            .into(ivAvatar);

        tvLiveStoreName.setText(storeName);
        tvStoreName.setText(storeName);
        tvLiveName.setText(liveName);
        tvTime.setText(String.format("直播时间：%s", DateUtil.formatTime(liveTime)));
    }

    @SuppressLint("CheckResult")
    private void loadShareBitmap() {
        fetchShareQrBitmap()
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap bitmap) throws Exception {
                    if (bitmap != null) {
                        ivQrcode.setImageBitmap(bitmap);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable t) throws Exception {
                    if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                        showToast(t.getMessage());
                    }
                }
            });
    }

    /**
     * Builds the image URL from the share key, platform number, token and activityId; values are
     * appended without encoding, so an empty key gives "...&bsharekey=&cmd=livePlayer&roomId=...".
     */
    private Observable<Bitmap> createQrBitmapObservable(final String bshareKey) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                StringBuffer params = new StringBuffer()
                    .append(HostUrls.wxAcodeByAppIdUrl)
                    .append("?appid=YOUR_WX_APP_ID")
                    .append("&_platform_num=").append(AppConfigManager.getInstance().getPlatformNum())
                    .append("&bsharekey=").append(bshareKey)
                    .append("&cmd=livePlayer")
                    .append("&roomId=").append(token)
                    .append("&activityId=").append(activityId);
                // submit(500, 500).get() blocks until Glide finishes, and Glide rejects this call
                // on the main thread, so the create block is subscribed on io.
                Bitmap mBitmap = Glide.with(context)
                    .asBitmap()
                    .load(params.toString())
                    .placeholder(R.drawable.ls_default_icon)
                    .centerCrop()
                    .submit(500, 500)
                    .get();
                emitter.onNext(mBitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .map(new Function<Bitmap, Bitmap>() {
                @Override
                public Bitmap apply(Bitmap bitmap) throws Exception {
                    return bitmap;
                }
            })
            .onErrorResumeNext(new Function<Throwable, ObservableSource<Bitmap>>() {
                @Override
                public ObservableSource<Bitmap> apply(Throwable throwable) throws Exception {
                    return Observable.empty();
                }
            });
    }

    /**
     * Shows PermissionDialogs' rationale dialog when the library asks for one and loads the share
     * image once the permission is granted.
     */
    private void requestStoragePermission(){
        PermissionUtils.permission("STORAGE")
            .rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity utilsTransActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                    PermissionDialogs.showRationaleDialog(utilsTransActivity, shouldRequest);
                }
            })
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> list) {
                    loadShareBitmap();
                }

                @Override
                public void onDenied(List<String> deniedForever, List<String> denied) {
                    // A non-empty denied list shows the denied dialog; when that list is empty the
                    // method calls itself again and repeats the whole request.
                    if (!denied.isEmpty()) {
                        PermissionDialogs.showPermissionDeniedDialog(getActivity());
                    }else {
                        requestStoragePermission();
                    }
                }
            })
            .request();
    }

    /**
     * Requests a share key with "0008", the current user id and type 11, then loads the image for
     * it; a failed key request is replaced by an entity with an empty ShareKeyResponse, so the
     * chain still goes on to load an image.
     */
    public Observable<Bitmap> fetchShareQrBitmap() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("uid", AppConfigManager.getInstance().getLsLoginInfoModel().getUserId());
        param.put("type", 11);
        return new ShareKeyRequest().getShareKey("0008", param)
            .onErrorReturn(new Function<Throwable, BaseAppEntity<ShareKeyResponse>>() {
                @Override
                public BaseAppEntity<ShareKeyResponse> apply(Throwable throwable) throws Exception {
                    BaseAppEntity<ShareKeyResponse> entity = new BaseAppEntity<ShareKeyResponse>();
                    entity.setContent(new ShareKeyResponse());
                    return entity;
                }
            })
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<BaseAppEntity<ShareKeyResponse>, ObservableSource<Bitmap>>() {
                @Override
                public ObservableSource<Bitmap> apply(BaseAppEntity<ShareKeyResponse> entity) throws Exception {
                    String bshareKey = entity.getContent().getResult();
                    // StringBuffer.append of a null String writes the text "null", so a null or
                    // empty key is turned into "" before it reaches the URL.
                    bshareKey = TextUtils.isEmpty(bshareKey) ? "" : bshareKey;
                    return createQrBitmapObservable(bshareKey);
                }
            });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_share;
    }

    /**
     * Wires the three buttons to the same card capture and must run after bindViews, since
     * RxView.clicks needs the assigned views. throttleFirst keeps the first tap in each 500 ms
     * window: taps at 0 ms and 300 ms give one capture, a tap at 600 ms gives another. An error is
     * toasted and ends that button's subscription.
     */
    public void onViewClicked() {

        RxView.clicks(tvShareOne).throttleFirst(500, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribeOn(AndroidSchedulers.mainThread())
            .flatMap(new Function<Object, ObservableSource<byte[]>>() {
                @Override
                public ObservableSource<byte[]> apply(Object o) throws Exception {
                    return buildShareImageBytes();
                }
            })
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<byte[]>() {
            @Override
            public void accept(byte[] bytes) throws Exception {
                // Hands the compressed card to the shared share dialog as type 5, hosted in this
                // fragment's child fragment manager.
                InternalManager.getInstance().getShare()
                    .setImageBytes(bytes)
                    .setShareType(5)
                    .showDialog(getChildFragmentManager());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
        RxView.clicks(tvShareTwo)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribeOn(AndroidSchedulers.mainThread())
            .flatMap(new Function<Object, ObservableSource<byte[]>>() {
                @Override
                public ObservableSource<byte[]> apply(Object o) throws Exception {
                    return buildShareImageBytes();
                }
            })
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<byte[]>() {
            @Override
            public void accept(byte[] bytes) throws Exception {
                // Same as the first button, but with share type 6.
                InternalManager.getInstance().getShare()
                    .setImageBytes(bytes)
                    .setShareType(6)
                    .showDialog(getChildFragmentManager());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
        RxView.clicks(tvShareThree).throttleFirst(500, TimeUnit.MILLISECONDS)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribeOn(AndroidSchedulers.mainThread())
            .flatMap(new Function<Object, ObservableSource<byte[]>>() {
                @Override
                public ObservableSource<byte[]> apply(Object o) throws Exception {
                    return buildShareImageBytes();
                }
            })
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<byte[]>() {
            @Override
            public void accept(byte[] bytes) throws Exception {
                // If a file already exists at the path AppPathManager returns, decoding and saving
                // are skipped, yet the success toast is still shown.
                String image = AppPathManager.getPictureFilePath(context, "live", ".jpg");
                File file = new File(image);
                if (!file.exists()) {
                    // BitmapFactory.decodeByteArray returns null when the bytes cannot be decoded
                    // as an image.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    GalleryUtils.saveBitmap(context, bitmap);
                }
                showToast("成功保存到相册");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        // Views must be bound before clicks are wired, and the permission request, which can start
        // the image load, comes last.
        super.onViewCreated(view, bundle);

        bindViews();
        onViewClicked();
        requestStoragePermission();
    }

    @Override
    public ExBasePresenter createPresenter() {
        // No presenter is used; the fragment drives its own Rx chains.
        return null;
    }
}
