/*
 * Builds one poster element that shows either a single picture or, when its params carry a logo
 * setting, a strip of three pictures (mommy, line and logo) over an optional gradient. onLayout
 * first calls updateLogoInfo, which rewrites the size and logo settings from app config. It then
 * calls setAttr, which either loads the hint picture or starts loadLogo, and finally sizes the
 * inner picture and the outer layout from the scaled size values. loadLogo measures the three
 * pictures in parallel with RxJava, fits them to the strip, and loads them on the main thread;
 * onDestroy cancels the Disposable it keeps. paramsInfo, context and mBgEntry are inherited from
 * BasePosterView.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import callback.PicUrlReceiver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.example.linkkids_poster.R;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.model.AppSettingConfig;
import com.daldenia.app.poster.ui.dialog.PosterImageDialog;
import com.daldenia.app.poster.ui.model.BBSSharePicEntry;
import com.daldenia.app.poster.ui.model.ParamsInfo;

import ej.PosterRoundTransform;
import ej.PosterUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PosterImageView extends BasePosterView implements PicUrlReceiver {

    /**
     * Strip height in design units, used when the config gives no usable value.
     */
    private static final int DEFAULT_HEIGHT = 128;
    public static final String DEFAULT_LINK_KIDS_LOGO = "https://poster-assets.example/100100/logo_size_420x104";
    public static final String DEFAULT_LINE = "https://poster-assets.example/100100/line_size_56x78";
    /**
     * Corner radius in screen pixels, scaled from attr imageRadius. setPicUrl and loadAttr pass
     * half of it to the round transform, so a radius of 20 gives 10.
     */
    public int radio = 0;
    public ImageView imageView;
    public ConstraintLayout imageViewLayout;
    public TextView tip;
    private final ImageView mLineImageView;
    private final ImageView mLogoImageView;
    private final ImageView mMommyImageView;
    private final View mLogoView;
    /**
     * Holds the three-picture load started in loadLogo so that onDestroy can cancel it.
     */
    private Disposable subscribe;

    public PosterImageView(Context context) {
        // Inflated without a parent, so its size comes only from the layout params set in
        // onLayout.
        imageViewLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.decoration_poster_img_view, null);
        imageView = imageViewLayout.findViewById(R.id.image);
        tip = imageViewLayout.findViewById(R.id.tip);
        mLineImageView = imageViewLayout.findViewById(R.id.iv_line);
        mLogoImageView = imageViewLayout.findViewById(R.id.iv_logo);
        mMommyImageView = imageViewLayout.findViewById(R.id.iv_mommy);
        mLogoView = imageViewLayout.findViewById(R.id.ll_logo);
        this.context = context;

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without params there is no element id to give the picker, so a tap does nothing.
                if (paramsInfo == null) {
                    return;
                }
                // Width and height stay 0 when the params carry no size, and are passed to the
                // dialog as they are.
                int width = 0, height = 0;
                if (paramsInfo.getSize() != null){
                    width = paramsInfo.getSize().getWidth();
                    height = paramsInfo.getSize().getHeight();
                }
                PosterImageDialog posterImageDialog = PosterImageDialog.newInstance(width, height);
                posterImageDialog.setPickerTarget(context, paramsInfo.getId());
                // The cast needs context to be an AppCompatActivity; any other context throws
                // ClassCastException on tap.
                posterImageDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), null);

            }
        });
    }

    @Override
    public void onLayout() {
        if (context == null || (paramsInfo == null || paramsInfo.getSize() == null)) {
            return;
        }
        // Must run before everything below, because for logo elements it overwrites the size that
        // setAttr and the sizing code read.
        updateLogoInfo(paramsInfo);
        setAttr();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getWidth());
        layoutParams.height = PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getHeight());
        imageView.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams imageViewLayoutLayoutParams;
        int imageWidth = PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getWidth());
        // Logo strip case: the outer layout spans the parent width, uses padding rather than
        // margins, and is pinned to the top or bottom of the FrameLayout. Any other position
        // string leaves the default gravity.
        if (paramsInfo.getLogonew() != null && !TextUtils.isEmpty(paramsInfo.getLogonew().getPosition())) {
            imageViewLayoutLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getHeight()));
            imageViewLayout.setPadding(PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getLeft()),
                    PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getTop()),
                    0,
                    PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getBottom()));
            if (TextUtils.equals(paramsInfo.getLogonew().getPosition(), ParamsInfo.Logo.TOP)) {
                imageViewLayoutLayoutParams.gravity = Gravity.TOP;
            } else if (TextUtils.equals(paramsInfo.getLogonew().getPosition(), ParamsInfo.Logo.BOTTOM)) {
                imageViewLayoutLayoutParams.gravity = Gravity.BOTTOM;
            }
        } else {
            // Plain picture case: the outer layout is exactly as large as the picture and is
            // placed by its left and top margins.
            imageViewLayoutLayoutParams = new FrameLayout.LayoutParams(
                    imageWidth, PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getHeight()));
            imageViewLayoutLayoutParams.setMargins(
                    PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getLeft()),
                    PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getTop()),
                    0, 0);
        }
        imageViewLayout.setLayoutParams(imageViewLayoutLayoutParams);

    }

    @Override
    public void setPicUrl(String url) {
        // The radius is recomputed on every call, so a changed attr takes effect on the next
        // picture.
        if (paramsInfo != null && paramsInfo.getAttr() != null) {
            radio = PosterUtils.scaleToScreenWidth(paramsInfo.getAttr().getImageRadius());
        }
        Glide.with(context)
                .load(TextUtils.isEmpty(url) ? url : url.trim())
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new CenterCrop(), new PosterRoundTransform(context, this.radio / 2))
                .into(imageView);
    }

    @Override
    public View getView() {
        // Missing params count as edit mode, so the tip is shown.
        return paramsInfo == null || paramsInfo.isEdit() ? getEditView() : getPreviewView();
    }

    @Override
    public View getEditView() {
        tip.setVisibility(View.VISIBLE);
        return imageViewLayout;
    }

    @Override
    public View getPreviewView() {
        tip.setVisibility(View.GONE);
        return imageViewLayout;
    }

    @Override
    public void setEditView() {
        // Unlike getEditView, this shows the tip only when params are absent or in edit mode.
        if (paramsInfo == null || paramsInfo.isEdit()) {
            tip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPreviewView() {
        tip.setVisibility(View.GONE);
    }

    @Override
    public void setAttr() {
        // attr must be present even for the logo path, though loadLogo never reads it.
        if (paramsInfo == null || paramsInfo.getAttr() == null) {
            return;
        }
        ParamsInfo.Logo logonew = paramsInfo.getLogonew();
        // The login-info logo becomes the "logo" picture. The "mommy" picture was set from config
        // by updateLogoInfo.
        String logoUrl = AppConfigManager.getInstance().getLsLoginInfoModel().getLogo();
        if (logonew == null) {
            loadAttr();
        } else {
            loadLogo(logonew,logoUrl);
        }
    }

    private void loadAttr() {
        if (paramsInfo != null && paramsInfo.getAttr() != null) {
            radio = PosterUtils.scaleToScreenWidth(paramsInfo.getAttr().getImageRadius());
        }
        int imageHint = R.drawable.decoration_poster_icon_default_bg;
        // The "headportrait" key picks the head placeholder instead of the default background.
        if (TextUtils.equals(this.paramsInfo.getAttr().getKey(),"headportrait")){
            imageHint = R.drawable.decoration_poster_icon_head;
        }
        // fitType "1" gives FIT_CENTER; any other value, null included, gives CENTER_CROP.
        if (TextUtils.equals("1",this.paramsInfo.getAttr().getFitType())){
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }else{
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Loads the hint URL when one is set, otherwise the local placeholder drawable, with no
        // disk cache.
        Glide.with(context)
                .load(TextUtils.isEmpty(this.paramsInfo.getAttr().getHint()) ? imageHint : this.paramsInfo.getAttr().getHint())
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new PosterRoundTransform(context, this.radio / 2))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);

        // In preview the picture stops taking taps and the tip hides; edit mode keeps the click
        // that opens the picker.
        if (!this.paramsInfo.isEdit()) {
            imageView.setClickable(false);
            tip.setVisibility(View.GONE);
        }
    }

    private void loadLogo(ParamsInfo.Logo logo, String logoUrl) {
        // Hides the single picture and its tip and shows the ll_logo container in their place.
        imageView.setVisibility(View.GONE);
        tip.setVisibility(View.GONE);
        mLogoView.setVisibility(View.VISIBLE);
        updateLogoBg(logo);
        // zip waits for all three sources. Each source turns its own failure into a zero-size
        // entry, so zip still emits exactly one map when a picture fails.
        subscribe = Observable
                .zip(createBgBitmap(logoUrl),
                        createBgBitmap(logo.getLine()), createBgBitmap(logo.getMommy()),
                        new Function3<BBSSharePicEntry, BBSSharePicEntry, BBSSharePicEntry, Map<String, BBSSharePicEntry>>() {
                            @Override
                            public Map<String, BBSSharePicEntry> apply(@NonNull BBSSharePicEntry daldeNiaLogoBBSSharePicEntry, @NonNull BBSSharePicEntry lineBBSSharePicEntry, @NonNull BBSSharePicEntry mommyBBSSharePicEntry) throws Exception {
                                // If the logo or mommy picture failed, the line is zeroed too. For
                                // example, a logo of 0x0 zeroes the line, so loadPicByMap hides it
                                // and centers the other two.
                                if (daldeNiaLogoBBSSharePicEntry.width == 0 || daldeNiaLogoBBSSharePicEntry.height == 0 || mommyBBSSharePicEntry.width == 0 || mommyBBSSharePicEntry.height == 0) {
                                    lineBBSSharePicEntry.width = 0;
                                    lineBBSSharePicEntry.height = 0;
                                }
                                Map<String, BBSSharePicEntry> map = new HashMap<>();
                                map.put("logo", daldeNiaLogoBBSSharePicEntry);
                                map.put("line", lineBBSSharePicEntry);
                                map.put("mommy", mommyBBSSharePicEntry);
                                return map;
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, BBSSharePicEntry>>() {
                    @Override
                    public void accept(Map<String, BBSSharePicEntry> map) throws Exception {
                        calculateWH(map);
                        loadPicByMap(map);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    /**
     * Fits each picture to the strip height, then, if their widths together exceed the available
     * width, shrinks all three by one factor. For example, with maxWidth 600 and widths
     * 300+100+400=800 the scale is 0.75, giving 225, 75 and 300, with heights scaled the same way.
     */
    private void calculateWH(Map<String, BBSSharePicEntry> map) {
        int maxWidth = PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getWidth());
        int imageHeight = PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getHeight());
        BBSSharePicEntry daldeNiaLogoBBSSharePicEntry = map.get("mommy");
        BBSSharePicEntry lineBBSSharePicEntry = map.get("logo");
        BBSSharePicEntry mommyBBSSharePicEntry = map.get("line");
        compressByHeight(daldeNiaLogoBBSSharePicEntry, imageHeight);
        compressByHeight(lineBBSSharePicEntry, imageHeight);
        compressByHeight(mommyBBSSharePicEntry, imageHeight);
        int totalWidth = daldeNiaLogoBBSSharePicEntry.width + lineBBSSharePicEntry.width + mommyBBSSharePicEntry.width;
        // All three are zero-size only when every load failed; returning here also avoids dividing
        // by zero.
        if (totalWidth == 0) {
            return;
        }
        if (totalWidth > maxWidth) {
            float scale = 1.0f * maxWidth / totalWidth;
            daldeNiaLogoBBSSharePicEntry.width = (int) (daldeNiaLogoBBSSharePicEntry.width * scale);
            daldeNiaLogoBBSSharePicEntry.height = (int) (daldeNiaLogoBBSSharePicEntry.height * scale);
            lineBBSSharePicEntry.width = (int) (lineBBSSharePicEntry.width * scale);
            lineBBSSharePicEntry.height = (int) (lineBBSSharePicEntry.height * scale);
            mommyBBSSharePicEntry.width = (int) (mommyBBSSharePicEntry.width * scale);
            mommyBBSSharePicEntry.height = (int) (mommyBBSSharePicEntry.height * scale);
        }
    }

    /**
     * Pictures taller than the strip shrink to its height. Pictures more than 1.5 times shorter
     * grow to its height. Anything in between is left as it is. With a strip of 128: height 256
     * gives scale 0.5, so the width halves; height 100 gives 1.28, unchanged; height 80 gives 1.6,
     * enlarged to 128. Widths follow proportionally, truncated by the int cast.
     */
    private void compressByHeight(BBSSharePicEntry lineBBSSharePicEntry, int imageHeight) {
        // A zero height would divide by zero, so such entries are skipped and stay zero-size.
        if (lineBBSSharePicEntry == null || imageHeight == 0 || lineBBSSharePicEntry.height == 0) {
            return;
        }
        float scale = 1.0f * imageHeight / lineBBSSharePicEntry.height;
        if (scale < 1) {
            lineBBSSharePicEntry.width = (int) (lineBBSSharePicEntry.width * scale);
            lineBBSSharePicEntry.height = imageHeight;
        } else if (scale > 1.5f) {
            lineBBSSharePicEntry.width = (int) (lineBBSSharePicEntry.width * scale);
            lineBBSSharePicEntry.height = imageHeight;
        }
    }

    private void loadPicByMap(Map<String, BBSSharePicEntry> map) {
        BBSSharePicEntry lineBBSSharePicEntry = map.get("line");
        // With a line shown, mommy is aligned to the start and logo to the end; without one, both
        // are centered.
        if (lineBBSSharePicEntry.width == 0 || lineBBSSharePicEntry.height == 0) {
            mMommyImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mLogoImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            mMommyImageView.setScaleType(ImageView.ScaleType.FIT_START);
            mLogoImageView.setScaleType(ImageView.ScaleType.FIT_END);
        }

        loadPic(mMommyImageView, map.get("mommy"));
        loadPic(mLogoImageView, map.get("logo"));
        loadPic(mLineImageView, lineBBSSharePicEntry);
    }

    /**
     * Zero-size entries are hidden. Others are loaded at exactly the size computed by calculateWH
     * through override.
     */
    private void loadPic(ImageView imageView, BBSSharePicEntry it) {
        if (it == null || it.width == 0 || it.height == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            Glide.with(context)
                    .load(it.picWebUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .override(it.width, it.height)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    /**
     * Emits the picture's pixel size with its url, loading with both caches off. Each failure path
     * (load failed, cleared or null bitmap) raises an error. onErrorReturn replaces that error
     * with a zero-size entry carrying the same url, so this stream never ends in an error.
     */
    private Observable<BBSSharePicEntry> createBgBitmap(String url) {
        return Observable
                .create(new ObservableOnSubscribe<BBSSharePicEntry>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<BBSSharePicEntry> emitter) throws Exception {
                        Glide.with(context)
                                .asBitmap()
                                .load(url)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(new target.ImageTarget<Bitmap>() {
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        emitter.onError(new RuntimeException("load failed"));
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                        // After onComplete the RxJava emitter reports itself
                                        // disposed, so a clear that follows a successful load
                                        // sends nothing.
                                        if (!emitter.isDisposed()) {
                                            emitter.onError(new RuntimeException("cleared"));
                                        }
                                    }

                                    @Override
                                    public void onResourceReady(@androidx.annotation.NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        if (bitmap != null) {
                                            int width = bitmap.getWidth();
                                            int height = bitmap.getHeight();
                                            BBSSharePicEntry bbsSharePicEntry = new BBSSharePicEntry();
                                            bbsSharePicEntry.picWebUrl = url;
                                            bbsSharePicEntry.width = width;
                                            bbsSharePicEntry.height = height;
                                            emitter.onNext(bbsSharePicEntry);
                                            emitter.onComplete();
                                        } else {
                                            emitter.onError(new RuntimeException("bitmap null"));
                                        }
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .onErrorReturn(new Function<Throwable, BBSSharePicEntry>() {
                    @Override
                    public BBSSharePicEntry apply(@NonNull Throwable e) throws Exception {
                        BBSSharePicEntry bbsSharePicEntry = new BBSSharePicEntry();
                        bbsSharePicEntry.picWebUrl = url;
                        bbsSharePicEntry.width = 0;
                        bbsSharePicEntry.height = 0;
                        return bbsSharePicEntry;
                    }
                });
    }

    /**
     * Acts only on elements whose logo has a position. It rewrites the size: width from the
     * background entry (654 when there is none), left 0, and height = strip height + top + bottom.
     * It also stores the line and mommy urls and the gradient colors that loadLogo and
     * updateLogoBg read later. Without config the defaults apply: default urls, height 128,
     * offsets 0, no colors.
     */
    private void updateLogoInfo(ParamsInfo paramsInfo) {
        ParamsInfo.Logo logonew = paramsInfo.getLogonew();
        if (logonew != null && !TextUtils.isEmpty(logonew.getPosition())) {
            ParamsInfo.Size size = paramsInfo.getSize();
            if (size == null) {
                size = new ParamsInfo.Size();
                paramsInfo.setSize(size);
            }
            String bgStart = null, bgEnd = null, bgAngle = null, logoUrl = DEFAULT_LINK_KIDS_LOGO, lineUrl = DEFAULT_LINE;
            int top = 0, bottom = 0, height = DEFAULT_HEIGHT;

            //小程序配置覆盖顶部/底部 logo 的尺寸、图片和背景
            AppSettingConfig appSettingConfig = AppConfigManager.getInstance().getAppSettingConfig();
            if (appSettingConfig != null && appSettingConfig.getMpConfig() != null) {
                AppSettingConfig.MPConfig mpConfig = appSettingConfig.getMpConfig();
                if (TextUtils.equals(logonew.getPosition(), ParamsInfo.Logo.TOP)) {
                    top = checkInt(0, mpConfig.getTop_offset());
                    // For the top position a missing bottom offset falls back to the top offset.
                    // For example, top 10 with no bottom and the default height gives
                    // 128+10+10=148.
                    bottom = checkInt(top, mpConfig.getTop_offset_bottom());
                    height = checkInt(DEFAULT_HEIGHT, mpConfig.getTop_height());
                    lineUrl = checkStr(DEFAULT_LINE, mpConfig.getTop_lineUrl());
                    bgStart = mpConfig.getTop_bg_start();
                    bgEnd = mpConfig.getTop_bg_end();
                    bgAngle = mpConfig.getTop_bg_angle();
                    // Mini app type 1 reads one logo field, any other type reads the other; an
                    // empty field falls back to the default logo.
                    logoUrl = AppConfigManager.getInstance().getLsLoginInfoModel().getMiniAppType() == 1 ? checkStr(DEFAULT_LINK_KIDS_LOGO, mpConfig.getTop_mmjs_logoUrl()) : checkStr(DEFAULT_LINK_KIDS_LOGO, mpConfig.getTop_csz_logoUrl());

                } else if (TextUtils.equals(logonew.getPosition(), ParamsInfo.Logo.BOTTOM)) {
                    top = checkInt(0, mpConfig.getBottom_offset_top());
                    bottom = checkInt(0, mpConfig.getBottom_offset());
                    height = checkInt(DEFAULT_HEIGHT, mpConfig.getBottom_height());
                    lineUrl = checkStr(DEFAULT_LINE, mpConfig.getBottom_lineUrl());
                    bgStart = mpConfig.getBottom_bg_start();
                    bgEnd = mpConfig.getBottom_bg_end();
                    bgAngle = mpConfig.getBottom_bg_angle();
                    logoUrl = AppConfigManager.getInstance().getLsLoginInfoModel().getMiniAppType() == 1 ? checkStr(DEFAULT_LINK_KIDS_LOGO, mpConfig.getBottom_mmjs_logoUrl()) : checkStr(DEFAULT_LINK_KIDS_LOGO, mpConfig.getBottom_csz_logoUrl());
                }
            }

            // Size values are stored as strings, and are scaled to the screen later in onLayout.
            size.setWidth((mBgEntry == null ? 654 : mBgEntry.width) + "");
            size.setLeft("0");
            size.setHeight(height + top + bottom + "");
            size.setTop(top + "");
            size.setBottom(bottom + "");

            logonew.setLine(lineUrl);
            logonew.setMommy(logoUrl);
            logonew.setBgStart(bgStart);
            logonew.setBgEnd(bgEnd);
            logonew.setBgAngle(bgAngle);

        }
    }

    private void updateLogoBg(ParamsInfo.Logo logo) {
        // With no start color no gradient is set and the background stays unchanged.
        if (TextUtils.isEmpty(logo.getBgStart())) {
            return;
        }
        int bgStart = 0;
        try {
            // An unparsable or null color leaves 0, which is fully transparent.
            bgStart = Color.parseColor(logo.getBgStart());
        } catch (Exception e) {

        }
        int bgEnd = 0;
        try {
            bgEnd = Color.parseColor(logo.getBgEnd());
        } catch (Exception e) {

        }

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[]{bgStart, bgEnd});
        gradientDrawable.setOrientation(mapOrientation(logo));
        imageViewLayout.setBackground(gradientDrawable);

    }

    /**
     * Maps angle codes 0 to 7 onto the eight gradient orientations. A missing or unparsable angle,
     * or one outside 0 to 7, gives LEFT_RIGHT, the same as code 3.
     */
    private GradientDrawable.Orientation mapOrientation(ParamsInfo.Logo logo) {
        int angle = 3;
        try {
            angle = Integer.parseInt(logo.getBgAngle());
        }catch (Exception e){

        }
        GradientDrawable.Orientation orientation;
        switch (angle) {
            case 0:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 1:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 2:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 3:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 4:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 5:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            case 6:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 7:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            default:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
        }
        return orientation;
    }

    /**
     * Returns the default for null or empty input.
     */
    public static String checkStr(String defaultStr, String returnStr) {
        if (!TextUtils.isEmpty(returnStr)) {
            return returnStr;
        }
        return defaultStr;
    }

    /**
     * Returns the default for null or non-numeric input, so "12" gives 12 and "12px" gives the
     * default.
     */
    public static int checkInt(int defaultInt, String returnStr) {
        try {
            return Integer.valueOf(returnStr);
        } catch (Exception e) {
            return defaultInt;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending three-picture load so its callbacks do not touch views after destroy.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
