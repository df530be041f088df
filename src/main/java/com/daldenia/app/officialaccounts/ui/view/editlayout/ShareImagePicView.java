/*
 * Renders a shareable card with the user's name, the current time and the first one to three cover
 * images of a topic, laid out for one, two or three images. bindData fills in the text at once and
 * returns an Observable that emits this view only after each chosen image has been loaded by Glide
 * and set on its ImageView. loadCoverImage supplies one such load per image, and zip joins them,
 * so the card can be captured once it is complete.
 */
package com.daldenia.app.officialaccounts.ui.view.editlayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.quarinex.basic.utils.preferences.Preferences;
import com.quarinex.common.function.AppConfigManager;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.component.officialaccounts.R;

import app.log.Logger;
import target.ImageTarget;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShareImagePicView extends LinearLayout {
    private TextView tvName;
    private TextView tvTime;

    private ConstraintLayout ccImage1;
    private ConstraintLayout ccImage2;
    private ConstraintLayout ccImage3;

    private ImageView ivImage11;
    private ImageView ivImage21;
    private ImageView ivImage22;
    private ImageView ivImage31;
    private ImageView ivImage32;
    private ImageView ivImage33;

    /**
     * Month-day hour:minute pattern in the default locale, applied to the current time when
     * binding.
     */
    private SimpleDateFormat dateFormat;

    public ShareImagePicView(Context context) {
        this(context, null);

    }

    public ShareImagePicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareImagePicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dateFormat = new SimpleDateFormat("MM-dd HH:mm");
        initViews(context);
    }

    public void initViews(Context context) {
        // Inflates into this LinearLayout, so the views found below are its children.
        View view = LayoutInflater.from(context).inflate(R.layout.lk_officialaccount_share_pic_view, this);
        tvName = view.findViewById(R.id.tv_name);
        tvTime = view.findViewById(R.id.tv_time);

        ccImage1 = view.findViewById(R.id.cc_image_1);
        ccImage2 = view.findViewById(R.id.cc_image_2);
        ccImage3 = view.findViewById(R.id.cc_image_3);

        ivImage11 = view.findViewById(R.id.iv_1_1);
        ivImage21 = view.findViewById(R.id.iv_2_1);
        ivImage22 = view.findViewById(R.id.iv_2_2);
        ivImage31 = view.findViewById(R.id.iv_3_1);
        ivImage32 = view.findViewById(R.id.iv_3_2);
        ivImage33 = view.findViewById(R.id.iv_3_3);
    }

    /**
     * Emits the bitmap once Glide delivers it, after setting it on imageView, then completes. A
     * failed load is logged and signalled to the subscriber as an error. The load starts on each
     * subscription.
     */
    public Observable<Bitmap> loadCoverImage(TopicModel.CoverImgBean coverImg, ImageView imageView) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Exception {
                String imageUrl = null;
                // A local image is loaded from its file path even if it also has a url; otherwise
                // the url is used.
                if (coverImg.getLocalImage() != null) {
                    imageUrl = coverImg.getLocalImage().getFilePath();
                    Logger.debug("subscribe 本地图片 " + imageUrl);
                } else {
                    imageUrl = coverImg.getUrl();
                    Logger.debug("subscribe 网络图片 " + imageUrl);
                }
                String finalImageUrl = imageUrl;
                // The bitmap goes to a target rather than straight into imageView, so the callback
                // can both set it and emit it. Glide runs these callbacks on the main thread.
                Glide.with(getContext()).asBitmap().load(imageUrl).into(new ImageTarget<Bitmap>() {

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Logger.debug("onLoadFailed url=" + finalImageUrl);
                        Logger.debug("onLoadFailed");
                        // Errors only while the subscriber is still attached, so a disposed chain
                        // gets no late error.
                        if (!emitter.isDisposed()) {
                            emitter.onError(new Exception("onLoadFailed url=" + finalImageUrl));
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Logger.debug("onResourceReady url=" + finalImageUrl);
                        imageView.setImageBitmap(resource);
                        emitter.onNext(resource);
                        emitter.onComplete();
                    }

                    // Left empty, so clearing the request does not reset imageView.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        });
    }

    public Observable<ShareImagePicView> bindData(TopicModel model) {
        // The name comes from the stored PersonInfo when present, otherwise from the login info in
        // AppConfigManager.
        PersonInfo personInfo = Preferences.getObject(PersonInfo.class);
        if (personInfo != null) {
            tvName.setText(personInfo.getName());
        } else {
            tvName.setText(AppConfigManager.getInstance().getLsLoginInfoModel().getName());
        }

        // The time shown is the moment of binding.
        tvTime.setText(dateFormat.format(new Date()));

        List<Observable<Bitmap>> singles = new ArrayList<>();
        List<TopicModel.CoverImgBean> coverImgs = model.getCover_img();
        // The arrangement follows the image count. One and two images have their own layouts;
        // three or more use the three-image layout and load only the first three, so 5 images load
        // indices 0 to 2. With an empty list no layout is changed and no load is added.
        if (coverImgs.size() == 1) {
            ccImage1.setVisibility(VISIBLE);
            ccImage2.setVisibility(GONE);
            ccImage3.setVisibility(GONE);
            singles.add(loadCoverImage(coverImgs.get(0), ivImage11));
        } else if (coverImgs.size() == 2) {
            ccImage1.setVisibility(GONE);
            ccImage2.setVisibility(VISIBLE);
            ccImage3.setVisibility(GONE);
            singles.add(loadCoverImage(coverImgs.get(0), ivImage21));
            singles.add(loadCoverImage(coverImgs.get(1), ivImage22));
        } else if (coverImgs.size() > 2) {
            ccImage1.setVisibility(GONE);
            ccImage2.setVisibility(GONE);
            ccImage3.setVisibility(VISIBLE);
            singles.add(loadCoverImage(coverImgs.get(0), ivImage31));
            singles.add(loadCoverImage(coverImgs.get(1), ivImage32));
            singles.add(loadCoverImage(coverImgs.get(2), ivImage33));
        }

        // Emits this view once every load has emitted, and errors if any load fails. Loads start
        // only when the result is subscribed. With no loads, zip has no sources and completes
        // without emitting.
        return Observable.zip(singles, new Function<Object[], ShareImagePicView>() {
            @Override
            public ShareImagePicView apply(@NonNull Object[] objects) throws Exception {
                return ShareImagePicView.this;
            }
        });
    }
}
