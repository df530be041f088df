/*
 * Implements the WeChat share channel. share inspects the ShareEntity and picks one route: a
 * link-only webpage, ready image bytes, a generated poster, a mini-program card, or a webpage with
 * icon. Each route loads or builds its thumbnail and image off the main thread with RxJava, then
 * reaches sendWxMessage, which trims title and content and sends one SendMessageToWX request. Most
 * routes need a KidDialogFragment, whose destroy event ends their streams. Poster work is
 * delegated to PosterLoadTarget and its helpers, which call back in through the static bridge
 * methods.
 */
package com.quarinex.kwmoduleshare.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cantrowitz.rxbroadcast.RxBroadcast;
import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.component.dialog.LoadingDialogSmall;
import com.quarinex.component.file.StorageUtils;
import com.quarinex.component.file.FileUtils;
import com.quarinex.component.function.net.ServiceGenerator;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.util.ViewUtils;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.ShareState;
import com.quarinex.kwmoduleshare.ShareUtils;
import com.quarinex.kwmoduleshare.fragment.KwShareLongBitmapFragment;
import com.quarinex.kwmoduleshare.fragment.KwSharePosterOptionFragment;
import com.quarinex.kwmoduleshare.model.KwMerChantInfoResponse;
import com.quarinex.kwmoduleshare.model.ShareEntity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.bridge.UserInfo;
import app.sharechannel.ShareCallback;
import app.sharechannel.ShareChannel;
import sharekey.ShareKeyRepository;
import app.network2.MerchantApi;
import app.share2.ShareConfig;
import app.share2.ShareImage;
import app.share3.ShareBuilder;
import app.share.WechatCircleShareChannel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class WechatShareChannel implements ShareChannel {

    /**
     * When a sub text starts with this symbol, setSubText shrinks only that first character.
     */
    private static final String CURRENCY_PREFIX = "¥";
    /**
     * Length caps applied in sendWxMessage to the message title and description.
     */
    private static final int MAX_TITLE_LENGTH = 512;
    private static final int MAX_CONTENT_LENGTH = 1024;


    /**
     * WeChat app id used to create the IWXAPI in share and isAvailable. An empty id makes the
     * channel unavailable.
     */
    private String appId;
    /**
     * Drawable resource Glide shows while the icon for webpage and mini-program shares loads.
     */
    private int placeholderRes;
    /**
     * Optional source of a custom title string and icon drawable. When it is null or returns a
     * non-positive id, the defaults are used.
     */
    private ShareBuilder.LinkTypeResolver shareConfig;

    public WechatShareChannel(String appId, int placeholderRes, ShareBuilder.LinkTypeResolver shareConfig) {
        this.appId = appId;
        this.placeholderRes = placeholderRes;
        this.shareConfig = shareConfig;
    }

    /**
     * Listens for the broadcast action named action_wechat_resp and calls onShareComplete for
     * every broadcast until the fragment is destroyed. The integer extra is read with a default of
     * 1, but its value is not checked, so any response counts as completion. A fragment that is
     * not a KidDialogFragment gets no listener, so the callback is never fired from here.
     */
    @SuppressLint("CheckResult")
    private void registerWechatResponse(Fragment fragment, final ShareCallback callback) {
        if (!(fragment instanceof KidDialogFragment)) {
            return;
        }
        RxBroadcast.fromBroadcast(fragment.getContext(), new IntentFilter("action_wechat_resp")).
                map(new Function<Intent, Integer>() {
                    @Override
                    public Integer apply(Intent intent) {
                        return intent.getIntExtra("action_wechat_resp", 1);
                    }
                })
                .compose(((KidDialogFragment) fragment).<Integer>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer s) {
                        if (callback != null) {
                            callback.onShareComplete();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * Uses the FileProvider route when WeChat is installed and ShareUtils reports SDK support.
     * Otherwise the temp file path stored in the ShareImage is handed to WeChat directly.
     */
    private void shareImageFile(ShareImage shareImage, IWXAPI api, Fragment fragment, ShareEntity shareEntity) {
        if (ShareUtils.isWxInstalled(api) && ShareUtils.isSdkSupported()) {
            shareImageViaFile(fragment.getContext(), api, shareEntity, shareImage);
        } else {
            WXImageObject imageObject = new WXImageObject();
            imageObject.imagePath = shareImage.getPath();
            sendWxMessage(api, shareEntity, shareImage.getThumb(), imageObject);
        }
    }

    /**
     * Sends a mini-program card. On io, the bitmap is compressed to bytes and then passed to
     * ShareUtils.compressImage with 128 * 1024 as the size argument, twice the 64 * 1024 used for
     * image and webpage thumbnails. The card is built and sent on main.
     */
    private void shareMiniProgram(final KidDialogFragment fragment, final IWXAPI api, final ShareEntity entity, Bitmap bitmap) {
        Observable.just(bitmap)
                .map(new Function<Bitmap, byte[]>() {
                    @Override
                    public byte[] apply(Bitmap bitmap) {
                        byte[] bitmapBytes = ViewUtils.compressBitmap(bitmap, false);
                        byte[] thumbData = ShareUtils.compressImage(bitmapBytes, 128 * 1024);
                        return thumbData;
                    }
                })
                .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) {
                        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                        // The card carries the link as its web fallback, plus the entity's
                        // mini-program type, user name and path. withShareTicket asks WeChat to
                        // attach a share ticket.
                        miniProgramObject.webpageUrl = entity.getLink();
                        miniProgramObject.miniprogramType = entity.getMiniType();
                        miniProgramObject.userName = entity.getUserName();
                        miniProgramObject.path = entity.getPath();
                        miniProgramObject.withShareTicket = true;
                        sendWxMessage(api, entity, bytes, miniProgramObject);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Replaces the entity's user name with the provider's formatted id, built from the no-cover
     * name and the current name. The entity is changed in place, so every later use of it sees the
     * new value.
     */
    private void fillUserName(ShareEntity entity, ShareBuilder.PlatformInfoProvider platformInfoProvider) {
        String wxId = platformInfoProvider.formatPlatform(entity.getNoCoverUserName(), entity.getUserName());
        entity.setUserName(wxId);
    }

    /**
     * Shares ready image bytes from the entity as a picture. It returns without sharing when the
     * fragment is detached, is not a KidDialogFragment, or has no activity.
     */
    @SuppressLint("CheckResult")
    private void shareImageBytes(final Fragment fragment, final IWXAPI api, final ShareEntity entity) {
        if (!(fragment.isAdded() && fragment instanceof KidDialogFragment)) {
            return;
        }
        final Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // For a long-bitmap fragment that wraps a poster option fragment with empty content, the
        // image bytes are rendered again from the entity's data. This happens on the calling
        // thread, before the io stream starts.
        if (fragment instanceof KwShareLongBitmapFragment) {
            Fragment fragmentReal = ((KwShareLongBitmapFragment) fragment).getFragmentExtra();
            if (fragmentReal instanceof KwSharePosterOptionFragment&& TextUtils.isEmpty(((KwSharePosterOptionFragment) fragmentReal).getContent())) {
                byte[] imageBytes = ShareUtils.renderImageBytes(activity, entity, entity.getImageBytes());
                entity.setImageBytes(imageBytes);
            }
        }
        // Thumbnail compression and the temp file write run on io, and shareImageFile is called on
        // main once the ShareImage is ready. The error consumer does nothing, so a failed step
        // ends without a share.
        Observable.just(entity)
                .map(new Function<ShareEntity, ShareImage>() {
                    @Override
                    public ShareImage apply(ShareEntity shareEntity) throws Exception {
                        byte[] imageBytes = shareEntity.getImageBytes();
                        ShareImage shareImage = new ShareImage();
                        shareImage.setThumb(ShareUtils.compressImage(imageBytes, 64 * 1024));
                        shareImage.setPath(ShareUtils.saveTempImage(activity, imageBytes));
                        shareImage.setSource(imageBytes);
                        return shareImage;
                    }
                })
                .compose(((KidDialogFragment) fragment).<ShareImage>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareImage>() {
                    @Override
                    public void accept(ShareImage shareImage) {
                        shareImageFile(shareImage, api, fragment, entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Loads the icon as a center-cropped bitmap, then shares a mini-program card when isFromUrl is
     * true or a webpage otherwise. It returns at once when the fragment has no context. Glide gets
     * the application context, so the load is not tied to the fragment's lifecycle.
     */
    private void loadIconAndShare(final boolean isFromUrl, final IWXAPI api, final Fragment fragment, final ShareEntity entity) {
        if (fragment.getContext() == null) {
            return;
        }
        RequestBuilder<Bitmap> requestBuilder;
        // Source order is the resolved icon URL, then the icon bytes, then an empty string.
        if (!TextUtils.isEmpty(entity.getIcon())) {
            String url = ShareUtils.resolveUrl(entity.getIcon());
            requestBuilder = Glide.with(fragment.getContext().getApplicationContext())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(placeholderRes)
                    .load(Uri.parse(url));
        } else if (entity.getIconBytes() != null) {
            requestBuilder = Glide.with(fragment.getContext().getApplicationContext())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(placeholderRes)
                    .load(entity.getIconBytes());
        } else {
            requestBuilder = Glide.with(fragment.getContext().getApplicationContext())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(placeholderRes)
                    .load("");
        }
        requestBuilder.into(new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (isFromUrl) {
                    shareMiniProgramWithPlatform(fragment, api, entity, bitmap);
                } else {
                    shareWebpage(fragment, api, entity, bitmap);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }


            // On failure the same route runs with the bitmap of the drawable Glide passes in, so a
            // share still goes out after a failed icon load.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (isFromUrl) {
                    shareMiniProgramWithPlatform(fragment, api, entity, ((BitmapDrawable) errorDrawable).getBitmap());
                } else {
                    shareWebpage(fragment, api, entity, ((BitmapDrawable) errorDrawable).getBitmap());
                }
            }
        });

    }


    /**
     * Shares a mini-program card, first feeding platform info to the provider when it exposes a
     * subject. With no provider, the entity is shared as it is. With a provider but no subject,
     * the user name is formatted and then the entity is shared. Otherwise a merchant-info request
     * runs behind a loading dialog. Success and failure both complete the subject, format the user
     * name, share and dismiss the dialog. A detached fragment or one that is not a
     * KidDialogFragment stops the call.
     */
    @SuppressLint("CheckResult")
    private void shareMiniProgramWithPlatform(final Fragment fragment, final IWXAPI api, final ShareEntity entity, final Bitmap bitmap) {
        if (!(fragment.isAdded() && fragment instanceof KidDialogFragment)) {
            return;
        }
        // The provider comes from InternalManager's share component. A null provider means no
        // platform step at all.
        final ShareBuilder.PlatformInfoProvider platformInfoProvider = InternalManager.getInstance().getShare().getIKwMiniProgram();
        if (platformInfoProvider == null) {
            shareMiniProgram(((KidDialogFragment) fragment), api, entity, bitmap);
            return;
        }
        final PublishSubject subject = platformInfoProvider.getPlatformInfoSubject();
        if (subject == null) {
            fillUserName(entity, platformInfoProvider);
            shareMiniProgram(((KidDialogFragment) fragment), api, entity, bitmap);
            return;
        }
        // platformNum stays an empty string when the provider's number is null or empty.
        String platformNum = "";
        if (!TextUtils.isEmpty(platformInfoProvider.getPlatformNum())) {
            platformNum = platformInfoProvider.getPlatformNum();
        }
        final LoadingDialogSmall loadingDialog = new LoadingDialogSmall();
        loadingDialog.show(fragment.getChildFragmentManager(), null);
        // Fallback for request errors. It also runs when the success consumer throws, because
        // RxJava disposes the upstream and routes an exception from onNext to the error consumer.
        final Consumer<Throwable> errorCallback = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                subject.onComplete();
                fillUserName(entity, platformInfoProvider);
                shareMiniProgram(((KidDialogFragment) fragment), api, entity, bitmap);
                loadingDialog.dismissAllowingStateLoss();
            }
        };
        final Disposable disposable = ServiceGenerator.create(MerchantApi.class)
                .getMerchantInfo(platformInfoProvider.getPlatformInfoUrl(), platformNum)
                .compose(((KidDialogFragment) fragment).<KwMerChantInfoResponse>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<KwMerChantInfoResponse>() {
                    @Override
                    public void accept(KwMerChantInfoResponse response) {
                        // An unsuccessful response throws here, which moves control to
                        // errorCallback, so the share still goes ahead without platform info.
                        if (!response.isSuccessful()) {
                            throw new RuntimeException("租户信息请求失败");
                        }
                        KwMerChantInfoResponse.MerChantInfoData content = response.getContent();
                        // The subject gets a map only when content and result are present. appType
                        // is stored in its string form, so 2 becomes "2". The subject is completed
                        // either way.
                        if (content!=null && content.getResult() != null) {
                            Map<String, Object> platformInfo = new HashMap<>();
                            platformInfo.put("shortName", content.getResult().getShortName());
                            platformInfo.put("logo", content.getResult().getLogoPicUrl());
                            platformInfo.put("appType", content.getResult().getAppType() + "");
                            subject.onNext(platformInfo);
                        }
                        subject.onComplete();
                        fillUserName(entity, platformInfoProvider);
                        shareMiniProgram(((KidDialogFragment) fragment), api, entity, bitmap);
                        loadingDialog.dismissAllowingStateLoss();
                    }
                }, errorCallback);
        // Dismissing the dialog disposes the request if it is still running. A user who closes the
        // dialog early therefore cancels both the merchant request and the share. After the share
        // itself, the dismiss finds the request already finished.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        });

    }

    /**
     * Sends the entity's link as a webpage card. The thumbnail is compressed on io from the icon
     * bitmap with 64 * 1024 as the size argument, and the message is built on main. A detached
     * fragment or one that is not a KidDialogFragment returns without sharing.
     */
    @SuppressLint("CheckResult")
    private void shareWebpage(Fragment fragment, final IWXAPI api, final ShareEntity entity, Bitmap bitmap) {
        if (!(fragment.isAdded() && fragment instanceof KidDialogFragment)) {
            return;
        }
        Observable<byte[]> thumbObservable = Observable.just(bitmap)
                .map(new Function<Bitmap, byte[]>() {
                    @Override
                    public byte[] apply(Bitmap bitmap) {
                        byte[] bitmapBytes = ViewUtils.compressBitmap(bitmap, false);
                        byte[] thumbData = ShareUtils.compressImage(bitmapBytes, 64 * 1024);
                        return thumbData;
                    }
                });

        thumbObservable.compose(((KidDialogFragment) fragment).<byte[]>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) {
                        WXWebpageObject webpageObject = new WXWebpageObject();
                        webpageObject.webpageUrl = entity.getLink();
                        sendWxMessage(api, entity, bytes, webpageObject);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Starts local poster sharing by loading an icon and handing the bitmap to a new
     * PosterLoadTarget. The KidDialogFragment check here is what lets PosterLoadTarget cast the
     * fragment later. Unlike loadIconAndShare, no placeholder is set.
     */
    private void shareLinkWithIcon(IWXAPI api, Fragment fragment, final ShareEntity entity) {
        if (!(fragment.isAdded() && fragment instanceof KidDialogFragment)) {
            return;
        }
        if (fragment.getContext() == null) {
            return;
        }
        String iconUrl;
        // The big icon is preferred, and the plain icon is used when the big icon is empty. If
        // both are empty, the icon bytes are used, and failing those an empty string.
        if (TextUtils.isEmpty(entity.getBigIcon())) {
            iconUrl = entity.getIcon();
        } else {
            iconUrl = entity.getBigIcon();
        }
        RequestBuilder<Bitmap> requestBuilder;
        if (!TextUtils.isEmpty(iconUrl)) {
            String url = ShareUtils.resolveUrl(iconUrl);
            requestBuilder = Glide.with(fragment.getContext().getApplicationContext())
                    .asBitmap()
                    .centerCrop()
                    .load(Uri.parse(url));
        } else if (entity.getIconBytes() != null) {
            requestBuilder = Glide.with(fragment.getContext().getApplicationContext())
                    .asBitmap()
                    .centerCrop()
                    .load(entity.getIconBytes());
        } else {
            requestBuilder = Glide.with(fragment.getContext().getApplicationContext())
                    .asBitmap()
                    .centerCrop()
                    .load("");
        }
        requestBuilder.into(new PosterLoadTarget(this, entity, fragment, api));
    }

    /**
     * Sets the poster's sub text and leaves the view untouched when the text is empty.
     */
    private void setSubText(TextView subTextView, ShareEntity entity) {
        String subText = entity.getSubText();
        if (TextUtils.isEmpty(subText)) {
            return;
        }
        // Example: "¥99" shows the symbol at the 12dp size and "99" at the view's own size,
        // because the span covers only indexes 0 to 1.
        if (subText.startsWith(CURRENCY_PREFIX)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(subText);
            int dimen = subTextView.getResources().getDimensionPixelSize(R.dimen.share_12dp);
            AbsoluteSizeSpan wordSizeSpan = new AbsoluteSizeSpan(dimen);
            ssb.setSpan(wordSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            subTextView.setText(ssb);
        } else {
            subTextView.setText(subText);
        }
    }

    /**
     * Fills the poster's name, subtitle and round avatar from the account returned by
     * InternalManager.getAuthAccount. It signals through the returned subject when the poster may
     * be drawn. A ReplaySubject is needed because most branches emit before the caller subscribes,
     * and the replay still delivers the stored true. Every branch except a Glide load that is
     * cleared without a result emits one true and completes, so the poster is drawn even without
     * an avatar.
     */
    private ReplaySubject<Boolean> loadAvatar(final View view, Fragment fragment, ShareEntity entity) {
        final ReplaySubject<Boolean> subject = ReplaySubject.create();
        // This step is skipped when the extras set share_key_hide_user to true. Null extras count
        // as not hidden.
        if (entity.getExtras() != null ? !entity.getExtras().getBoolean("share_key_hide_user", false) : true) {
            if (InternalManager.getInstance() != null && InternalManager.getInstance().getAuthAccount() != null
                    && fragment.getContext() != null) {
                UserInfo userInfo = InternalManager.getInstance().getAuthAccount();
                final String name = userInfo.getName();
                String avatar = userInfo.getAvatar();
                // Name and avatar must both be non-empty. Otherwise the name, subtitle and avatar
                // views are left as inflated.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(avatar)) {
                    String url = ShareUtils.resolveUrl(avatar);
                    // The avatar is center-cropped and then wrapped in a circular
                    // RoundedBitmapDrawable. The name is put into the share_share_qrcode_name
                    // format string.
                    Glide.with(fragment.getContext().getApplicationContext())
                            .asBitmap()
                            .load(Uri.parse(url))
                            .placeholder(R.drawable.share_icon_avatar_default)
                            .centerCrop()
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    ((TextView) view.findViewById(R.id.share_tv_name)).setText(String.format(view.getContext().getString(R.string.share_share_qrcode_name), name));
                                    ((TextView) view.findViewById(R.id.share_tv_sub_title)).setText(R.string.share_share_qrcode_subtext);
                                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
                                    drawable.setCircular(true);
                                    ((ImageView) view.findViewById(R.id.share_iv_avatar)).setImageDrawable(drawable);
                                    subject.onNext(true);
                                    subject.onComplete();
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // A failed avatar load still lets the poster render, with the
                                    // name and subtitle views unchanged.
                                    subject.onNext(true);
                                    subject.onComplete();
                                }
                            });
                } else {
                    subject.onNext(true);
                    subject.onComplete();
                }
            } else {
                subject.onNext(true);
                subject.onComplete();
            }
        } else {
            subject.onNext(true);
            subject.onComplete();
        }
        return subject;
    }

    /**
     * Renders the poster off-screen. It inflates the template without a parent, lays it out, and
     * fills in image, QR code, title, promotion and sub text. The returned observable emits the
     * compressed poster bytes once loadAvatar signals.
     */
    private Observable<byte[]> renderPoster(final Fragment fragment, final Bitmap iconBitmap, final Bitmap qrCodeBitmap, final ShareEntity shareEntity) {
        final View view = fragment.getLayoutInflater().inflate(R.layout.share_fragment_poster_templet, null, false);
        // An exact screen width and an unspecified height let the content grow to its natural
        // height before layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        ((ImageView) view.findViewById(R.id.share_iv_image)).setImageBitmap(iconBitmap);
        ((ImageView) view.findViewById(R.id.share_iv_qr_code)).setImageBitmap(qrCodeBitmap);
        ((TextView) view.findViewById(R.id.share_tv_title)).setText(shareEntity.getTitle());
        TextView promotionView = ((TextView) view.findViewById(R.id.share_tv_promotion));
        String promotion = shareEntity.getPromotion();
        promotionView.setText(promotion);
        // The promotion text and its triangle show only when the promotion is non-empty.
        promotionView.setVisibility(TextUtils.isEmpty(promotion) ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.share_iv_triangle).setVisibility(TextUtils.isEmpty(promotion) ? View.GONE : View.VISIBLE);
        setSubText((TextView) view.findViewById(R.id.share_tv_ext), shareEntity);
        Observable observable = loadAvatar(view, fragment, shareEntity);
        final ScrollView scrollView = (ScrollView) view.findViewById(R.id.share_sv_layout);
        return observable.map(new Function<Boolean, byte[]>() {
            @Override
            public byte[] apply(Boolean aBoolean) {
                // The view is measured and laid out again because the avatar step may have changed
                // the name and subtitle text after the first pass.
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                int heightCount = 0;
                // the bitmap covers the full content height, not only the visible scroll area
                for (int i = 0; i < scrollView.getChildCount(); i++) {
                    heightCount += scrollView.getChildAt(i).getHeight();
                }
                // Example: with children of 1200 and 600 px, the bitmap is the scroll view's width
                // by 1800 px. A height of 0 makes createBitmap throw, which ends the stream with
                // an error. ARGB_4444 uses 2 bytes per pixel, and the white fill gives the poster
                // an opaque background.
                Bitmap combineBitmap = Bitmap.createBitmap(scrollView.getWidth(), heightCount, Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(combineBitmap);
                canvas.drawColor(Color.WHITE);
                scrollView.draw(canvas);
                return ViewUtils.compressBitmap(combineBitmap, true);
            }
        });
    }


    /**
     * Shares a server-made poster image when the app code, H5 flags, server switch and share type
     * allow it. Otherwise, or when that stream fails, it falls back to shareLinkWithIcon, which
     * builds a poster locally. It returns early without an activity. The fragment must be a
     * KidDialogFragment for the casts below.
     */
    @SuppressLint("CheckResult")
    private void shareGeneratedPoster(final IWXAPI api, final Fragment fragment, final ShareEntity entity) {
        final Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        boolean hasHomePage = entity.getExtras().getBoolean("h5open", false);
        boolean shareInH5 = entity.getExtras().getBoolean("share_is_h5", false);
        boolean serverOpen = (InternalManager.getInstance() != null && InternalManager.getInstance().getAppProxy() != null) ? InternalManager.getInstance().getAppProxy().isShareServerOpen() : false;
        // All of these must hold: the app code is HZWMALL or RKHY; the share is not an H5 share
        // unless h5open is set; the share server switch is on; and key_share_rkhy_type is not
        // special_share. Example: an RKHY app sharing from H5 without h5open gets false.
        boolean needLoadPoster = (TextUtils.equals(ShareState.getInstance().getAppCode(), "HZWMALL")
                || TextUtils.equals(ShareState.getInstance().getAppCode(), "RKHY"))
                && (!shareInH5 || hasHomePage)
                && serverOpen
                && !"special_share".equals(entity.getExtras().getString("key_share_rkhy_type"));
        if (needLoadPoster) {
            if (activity instanceof KidBaseActivity) {
                ((KidBaseActivity) activity).showLoadingProgress();
            }
            ShareKeyRepository repository = new ShareKeyRepository(fragment.getContext());
            // The first argument is "2" for video shares and "1" otherwise.
            Observable<byte[]> key = repository.loadImageBytes(ShareUtils.isVideoShare(entity) ? "2" : "1", entity);
            Observable<String> scene = repository.loadScene(entity);
            // zip waits for one image result and one scene result. If either source completes
            // without emitting, nothing is shared, and only the completion action hides the
            // loading indicator.
            Observable.zip(key, scene, new BiFunction<byte[], String, ShareEntity>() {
                @Override
                public ShareEntity apply(byte[] bytes, String s) {
                    // Empty or null bytes leave the entity's image as it was. When share_video_url
                    // is set, the fetched bytes are kept raw; otherwise they are rendered with the
                    // entity's data. isBackground is set in the extras whenever new bytes are
                    // taken.
                    if (bytes != null && bytes.length > 0) {
                        Bundle extras = entity.getExtras();
                        byte[] imageBytes;
                        if (extras != null && !TextUtils.isEmpty(extras.getString("share_video_url"))) {
                            imageBytes = bytes;
                        } else {
                            imageBytes = ShareUtils.renderImageBytes(activity, entity, bytes);
                        }
                        entity.setImageBytes(imageBytes);
                        entity.getExtras().putBoolean("isBackground", true);
                    }
                    // An empty scene keeps the entity's previous scene.
                    if (!TextUtils.isEmpty(s)) {
                        entity.setScene(s);
                    }
                    return entity;
                }
            })
                    .map(new Function<ShareEntity, ShareImage>() {
                        @Override
                        public ShareImage apply(ShareEntity shareEntity) throws Exception {
                            // Same steps as ThumbBuilder: a thumbnail with 64 * 1024 as the size
                            // argument, a temp file path, and the original bytes. All of it runs
                            // on io.
                            byte[] imageBytes = shareEntity.getImageBytes();
                            ShareImage shareImage = new ShareImage();
                            shareImage.setThumb(ShareUtils.compressImage(imageBytes, 64 * 1024));
                            shareImage.setPath(ShareUtils.saveTempImage(activity, imageBytes));
                            shareImage.setSource(imageBytes);
                            return shareImage;
                        }
                    })
                    .compose(((KidDialogFragment) fragment).<ShareImage>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ShareImage>() {
                        @Override
                        public void accept(ShareImage shareImage) {
                            shareImageFile(shareImage, api, fragment, entity);
                            if (fragment.getActivity() instanceof KidBaseActivity) {
                                ((KidBaseActivity) fragment.getActivity()).hideLoadingProgress();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Any error while fetching, rendering or saving falls back to the
                            // local poster route.
                            shareLinkWithIcon(api, fragment, entity);
                            if (fragment.getActivity() instanceof KidBaseActivity) {
                                ((KidBaseActivity) fragment.getActivity()).hideLoadingProgress();
                            }
                        }
                    }, hideLoadingOnComplete(activity));
        } else {
            // Without a server poster, the entity still passes through a stream bound to the
            // fragment. shareLinkWithIcon then runs on main and is skipped once the fragment is
            // destroyed.
            Observable.just(entity)
                    .compose(((KidDialogFragment) fragment).<ShareEntity>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ShareEntity>() {
                        @Override
                        public void accept(ShareEntity shareEntity) {
                            shareLinkWithIcon(api, fragment, shareEntity);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    });
        }

    }

    /**
     * Prepares the entity for a mini-program share. Under the same condition as
     * shareGeneratedPoster, the repository's prepareEntity is awaited behind a loading indicator;
     * otherwise the entity is used directly. Unlike shareGeneratedPoster, a missing activity does
     * not stop it.
     */
    @SuppressLint("CheckResult")
    private void shareWithDefaultPoster(final IWXAPI api, final Fragment fragment, final ShareEntity entity) {
        final Activity activity = fragment.getActivity();

        boolean hasHomePage = entity.getExtras().getBoolean("h5open", false);
        boolean shareInH5 = entity.getExtras().getBoolean("share_is_h5", false);
        boolean serverOpen = (InternalManager.getInstance() != null && InternalManager.getInstance().getAppProxy() !=
                null) ? InternalManager.getInstance().getAppProxy().isShareServerOpen() : false;
        boolean needLoadPoster = (TextUtils.equals(ShareState.getInstance().getAppCode(), "HZWMALL")
                || TextUtils.equals(ShareState.getInstance().getAppCode(), "RKHY"))
                && (!shareInH5 || hasHomePage)
                && serverOpen
                && !"special_share".equals(entity.getExtras().getString("key_share_rkhy_type"));
        Observable<ShareEntity> shareEntityObservable;
        if (needLoadPoster) {
            if (fragment.getActivity() instanceof KidBaseActivity) {
                ((KidBaseActivity) fragment.getActivity()).showLoadingProgress();
            }
            ShareKeyRepository repository = new ShareKeyRepository(fragment.getContext());
            shareEntityObservable = repository.prepareEntity(entity);
        } else {
            shareEntityObservable = Observable.just(entity);
        }
        // On success, the prepared entity is shared through loadIconAndShare with isFromUrl true.
        // On error, the original entity is shared the same way. Every outcome hides the loading
        // indicator.
        shareEntityObservable.compose(((KidDialogFragment) fragment).<ShareEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareEntity>() {
                    @Override
                    public void accept(ShareEntity shareEntity) {
                        loadIconAndShare(true, api, fragment, shareEntity);
                        if (fragment.getActivity() instanceof KidBaseActivity) {
                            ((KidBaseActivity) fragment.getActivity()).hideLoadingProgress();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadIconAndShare(true, api, fragment, entity);
                        if (fragment.getActivity() instanceof KidBaseActivity) {
                            ((KidBaseActivity) fragment.getActivity()).hideLoadingProgress();
                        }
                    }
                }, hideLoadingOnComplete(activity));
    }

    /** Hides the loading indicator also when a share's stream ends without a result. */
    private static Action hideLoadingOnComplete(final Activity activity) {
        return new Action() {
            @Override
            public void run() {
                if (activity instanceof KidBaseActivity) {
                    ((KidBaseActivity) activity).hideLoadingProgress();
                }
            }
        };
    }

    /**
     * Builds one WeChat media message from the entity's title and content plus the given thumbnail
     * and media object, then sends it. Null or empty title and content pass through unchanged.
     */
    private void sendWxMessage(IWXAPI api, ShareEntity entity, byte[] bytes, WXMediaMessage.IMediaObject mediaObject) {
        String title = entity.getTitle();
        // A title at or above the cap is cut to it. For example, a 700-char title becomes its
        // first 512 chars and a 300-char title is kept. Content is treated the same way against
        // 1024.
        title = TextUtils.isEmpty(title) || title.length() < MAX_TITLE_LENGTH ? title : title.substring(0, MAX_TITLE_LENGTH);
        String content = entity.getContent();
        content = TextUtils.isEmpty(content) || content.length() < MAX_CONTENT_LENGTH ? content : content.substring(0, MAX_CONTENT_LENGTH);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = mediaObject;
        msg.thumbData = bytes;
        msg.title = title;
        msg.description = content;

        SendMessageToWX.Req req = new SendMessageToWX.Req();

        // The transaction is "img" followed by the current time in milliseconds. The scene is the
        // timeline when isTimelineScene is true and a chat otherwise.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = isTimelineScene() ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    /**
     * These bridges let the helper classes in this package, which only hold a channel reference,
     * call the channel's private send, icon-share and render steps.
     */
    static void sendMediaStatic(WechatShareChannel channel, IWXAPI api, ShareEntity entity, byte[] bytes, WXMediaMessage.IMediaObject mediaObject) {
        channel.sendWxMessage(api, entity, bytes, mediaObject);
    }

    static void loadIconAndShareStatic(WechatShareChannel channel, boolean isFromUrl, IWXAPI api, Fragment fragment, ShareEntity entity) {
        channel.loadIconAndShare(isFromUrl, api, fragment, entity);
    }

    static Observable<byte[]> renderPosterStatic(WechatShareChannel channel, Fragment fragment, Bitmap iconBitmap, Bitmap qrCodeBitmap, ShareEntity shareEntity) {
        return channel.renderPoster(fragment, iconBitmap, qrCodeBitmap, shareEntity);
    }

    /**
     * Channel code "5". getTitle and getIcon pass the same code to shareConfig.
     */
    @Override
    public String getChannel() {
        return "5";
    }


    /**
     * Entry point. It creates the WeChat API for this app id, registers the response listener,
     * reports the share to trackEvent when both trackEvent and track info exist, then takes the
     * first matching route. It always returns true, and the actual share finishes asynchronously.
     */
    @Override
    public boolean share(final Fragment fragment, ShareConfig config, String image, final ShareCallback callback) {
        final IWXAPI api = WXAPIFactory.createWXAPI(fragment.getContext(), appId);
        registerWechatResponse(fragment, callback);
        final ShareEntity entity = config.getShareEntity();

        // The second argument is "3" for a WechatCircleShareChannel instance and "1" otherwise.
        if (config.trackEvent != null && !TextUtils.isEmpty(entity.getTrackInfo())) {
            config.trackEvent.onShareResult(entity.getTrackInfo(), this instanceof WechatCircleShareChannel ? "3" : "1", false);
        }
        final boolean hasImage = entity.getImageBytes() != null && entity.getImageBytes().length > 0;
        final boolean hasMini = !TextUtils.isEmpty(entity.getUserName()) && !TextUtils.isEmpty(entity.getPath());
        // A default poster needs at least one icon source, a non-empty title, and the
        // share_poster_first_when_wechat_circle extra set to true.
        final boolean showPosterByDefault = !(TextUtils.isEmpty(entity.getIcon())
                && entity.getIconBytes() == null
                && TextUtils.isEmpty(entity.getBigIcon()))
                && !TextUtils.isEmpty(entity.getTitle())
                && entity.getExtras() != null
                && entity.getExtras().getBoolean("share_poster_first_when_wechat_circle");
        final boolean isWechatTimeLine = isTimelineScene();

        // Route order matters. The link-only flag wins over image bytes, and image bytes win over
        // posters. The mini-program route is only used in the chat scene. Example: an entity with
        // image bytes and a mini-program path is shared as an image. In the timeline without a
        // poster, a mini-program entity falls through to a webpage.
        if (entity.getExtras().getBoolean("key_share_rk_only_link")) {
            loadIconAndShare(false, api, fragment, entity);
        } else if (hasImage) {
            shareImageBytes(fragment, api, entity);
        } else if (showPosterByDefault && isWechatTimeLine) {
            shareGeneratedPoster(api, fragment, entity);
        } else if (hasMini && !isWechatTimeLine) {
            shareWithDefaultPoster(api, fragment, entity);
        } else {
            loadIconAndShare(false, api, fragment, entity);
        }
        return true;
    }

    /**
     * The channel is available only with a non-empty app id, WeChat installed, and a support level
     * of at least 0x21020001 reported by the SDK.
     */
    @Override
    public boolean isAvailable(Context context) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        int wxSdkVersion = api.getWXAppSupportAPI();
        return !(!api.isWXAppInstalled() || wxSdkVersion < 0x21020001);
    }

    /**
     * A positive resource id from shareConfig wins. A null config, 0 or a negative value gives the
     * default WeChat title.
     */
    @Override
    public int getTitle() {
        int resId = shareConfig != null ? shareConfig.getChannelIndex("5") : 0;
        return resId <= 0 ? R.string.share_share_weichat : resId;
    }

    /**
     * Same rule as getTitle: a positive id from shareConfig, otherwise the default WeChat icon.
     */
    @Override
    public int getIcon() {
        int resId = shareConfig != null ? shareConfig.getChannelCode("5") : 0;
        return resId <= 0 ? R.drawable.share_icon_wechat : resId;
    }

    /**
     * This class uses the chat scene. A subclass that returns true sends to the timeline in
     * sendWxMessage and, in share, enables the generated-poster route while disabling the
     * mini-program one.
     */
    public boolean isTimelineScene() {
        return false;
    }

    /**
     * Shares a picture through a FileProvider URI. It decodes the source bytes and saves the
     * bitmap to a .jpg-named file through saveBitmapToFile on io. Then, on main, it sends the URI
     * with the thumbnail. It returns without sharing when the thumbnail is null or the bytes do
     * not decode.
     */
    @SuppressLint("CheckResult")
    public void shareImageViaFile(final Context context, final IWXAPI api, final ShareEntity entity, ShareImage shareImage) {

        final byte[] thumb = shareImage.getThumb();
        byte[] sourceBytes = shareImage.getSource();
        if (thumb == null) return;

        Bitmap bitmap = BitmapFactory.decodeByteArray(sourceBytes, 0, sourceBytes.length);
        if (bitmap == null) return;

        saveBitmapToFile(context, bitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        String uriX = getShareUri(context, file);
                        WXImageObject imageObject = new WXImageObject();
                        imageObject.setImagePath(uriX);
                        sendWxMessage(api, entity, thumb, imageObject);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Returns a content URI string for the file and grants the WeChat package read access to it.
     * It returns null when the file is null or missing.
     */
    public String getShareUri(Context context, File file) {

        if (file != null && file.exists()) {

            // The authority is the package name plus .wechatShare. It must match a FileProvider
            // the app declares, or getUriForFile throws.
            Uri fromFile = FileProvider.getUriForFile(context, context.getPackageName() + ".wechatShare", file);
            context.grantUriPermission("com.tencent.mm", fromFile
                    , Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return fromFile.toString();
        }
        return null;
    }

    /**
     * The work runs on io when subscribed. The storage path is the external files root, or the
     * internal one when none is mounted. A pictures subfolder is appended unless the storage
     * path already contains it, then the bitmap is saved under a generated .jpg name.
     */
    public static Observable<File> saveBitmapToFile(@NonNull final Context context, @NonNull final Bitmap bitmap) {

        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                File file = StorageUtils.getExternalFilesRoot(context);
                if (file == null) {
                    file = StorageUtils.getInternalFilesRoot(context);
                }

                String folderName = Environment.DIRECTORY_PICTURES;

                // Example: a root already containing Pictures in its path is used as is, while a
                // root like .../files becomes .../files/Pictures.
                if (file != null && !file.getAbsolutePath().contains(folderName)) {
                    file = new File(file, folderName);
                }
                if (!file.exists()) {
                    file.mkdirs();
                }

                // The emitted File points at the same path that was passed to saveBitmap.
                String uriImg = file.getAbsolutePath() + File.separator + StorageUtils.buildFileName(".jpg");
                Uri uri = Uri.fromFile(new File(uriImg));

                FileUtils.saveBitmap(context, bitmap, uri);
                // Emits exactly one File and then completes. An exception thrown while saving
                // reaches the subscriber's error consumer, because Observable.create routes throws
                // from subscribe to onError.
                emitter.onNext(new File(uriImg));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
