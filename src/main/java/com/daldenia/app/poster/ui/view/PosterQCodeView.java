/*
 * Shows an image on the poster inside a frame that also holds a close button and a tip. Tapping
 * the tip opens a two-entry menu whose picks ChoiceMenuCallback handles, and a new image arrives
 * through setPicUrl or setBitmap. Glide loads it with a center crop and rounded corners. onLayout
 * sizes the image from paramsInfo and grows the frame by a fixed border. The edit paths show close
 * and tip only while isFromH5 is false.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.linkkids_poster.R;
import com.quarinex.album.AlbumMediaOptions;
import com.daldenia.app.poster.ui.model.BaseMenuInfo;
import com.daldenia.app.poster.ui.model.ParamsInfo;

import callback.PicUrlReceiver;
import ej.PosterRoundTransform;
import ej.PosterUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public class PosterQCodeView extends BasePosterView implements PicUrlReceiver {
    public ImageView imageView;
    public ImageView close;
    public AutofitTextView tip;
    public RelativeLayout qcodeView;
    /**
     * Corner size in pixels, recomputed from the image-radius attribute on each load; half of it
     * goes to PosterRoundTransform.
     */
    public int radio = 0;
    public boolean isFromH5 = false;

    AlbumMediaOptions options;

    public PosterQCodeView(Context context) {
        qcodeView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.decoration_poster_qcode_view, null);
        imageView = (ImageView) qcodeView.findViewById(R.id.image);
        close = (ImageView) qcodeView.findViewById(R.id.close);
        tip = (AutofitTextView) qcodeView.findViewById(R.id.tip);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qcodeView.setVisibility(View.GONE);
            }
        });
        AlbumMediaOptions.Builder mediaOptions = new AlbumMediaOptions.Builder();
        // Images only, single selection with a maximum of one, no camera, cropping enabled.
        mediaOptions.setCameraEnabled(false)
                .setVideoEnabled(false).selectImage().selectSingle().setMaxCount(1).enableCrop();
        options = mediaOptions.build();
        // choiceList is a field initializer, so it already exists when this runs, even though it
        // is declared below the constructor.
        initList();
        // The listener keeps the constructor's context argument, so it does not depend on
        // this.context being assigned after it.
        tip.setOnClickListener(new ChoiceMenuClickListener(this, context));
        this.context = context;
    }

    /**
     * Entry ids must match ChoiceMenuCallback, where "1" opens the album and any other id uses the
     * router.
     */
    ArrayList<BaseMenuInfo> choiceList = new ArrayList<>();

    private void initList() {
        BaseMenuInfo menuInfo = new BaseMenuInfo();
        menuInfo.setName("从相册选择");
        menuInfo.setId("1");
        choiceList.add(menuInfo);
        BaseMenuInfo menuInfo2 = new BaseMenuInfo();
        menuInfo2.setName("生成小程序码");
        menuInfo2.setId("2");
        choiceList.add(menuInfo2);
    }

    @Override
    public View getView() {
        if (paramsInfo == null || paramsInfo.isEdit()) {
            return getEditView();
        } else {
            return getPreviewView();
        }
    }

    @Override
    public View getEditView() {
        if (isFromH5) {
            close.setVisibility(View.GONE);
            tip.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
            tip.setVisibility(View.VISIBLE);
        }
        return qcodeView;
    }

    @Override
    public void setEditView() {
        if (isFromH5) {
            close.setVisibility(View.GONE);
            tip.setVisibility(View.GONE);
            return;
        }
        if (paramsInfo == null || paramsInfo.isEdit()) {
            close.setVisibility(View.VISIBLE);
            tip.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.GONE);
            tip.setVisibility(View.GONE);
        }
    }

    @Override
    public View getPreviewView() {
        close.setVisibility(View.GONE);
        tip.setVisibility(View.GONE);
        return qcodeView;
    }

    @Override
    public void setPreviewView() {
        close.setVisibility(View.GONE);
        tip.setVisibility(View.GONE);
    }

    @Override
    public void setPicUrl(String url) {
        // Without bound attributes, radio keeps its previous value, initially 0.
        if (paramsInfo != null && paramsInfo.getAttr() != null)
            radio = PosterUtils.scaleToScreenWidth(paramsInfo.getAttr().getImageRadius());
        // A non-empty url is trimmed first; the center crop runs before rounding with radius radio
        // / 2, e.g. a scaled radius of 40 rounds by 20. RESOURCE caching stores the decoded,
        // transformed result on disk.
        Glide.with(context)
                .load(!TextUtils.isEmpty(url) ? url.trim() : url)
                .transform(new CenterCrop(), new PosterRoundTransform(context, radio / 2))
                .placeholder(R.drawable.ls_default_icon)
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
    }

    @Override
    public void setAttr() {
        // Only hides the controls in preview and never shows them; paramsInfo must be non-null
        // here.
        if (paramsInfo.isEdit() == false) {
            close.setVisibility(View.GONE);
            tip.setVisibility(View.GONE);
        }
    }

    /**
     * Passing false only clears the flag; the controls come back on the next getEditView or
     * setEditView call.
     */
    public void isFromH5(boolean fromH5) {
        isFromH5 = fromH5;
        if (isFromH5) {
            close.setVisibility(View.GONE);
            tip.setVisibility(View.GONE);
        }
    }


    @Override
    public void onLayout() {
        if (this.context == null) return;
        if (paramsInfo == null || paramsInfo.getSize() == null) return;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getWidth()),
                PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getHeight()));
        // border around the image that holds the close button and the tip
        int padding = PosterUtils.scaleToScreenWidth(21);
        params.setMargins(padding, padding, padding, padding);
        imageView.setLayoutParams(params);
        // The frame is 42 units larger and offset 21 up and left, matching the 21-unit image
        // margin, so the image lands at the size's left and top. E.g. left 100 and width 200 give
        // a frame at 79 that is 242 wide, and the image sits at 79 + 21 = 100.
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getWidth() + 42),
                PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getHeight() + 42));
        frameParams.setMargins(
                PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getLeft() - 21),
                PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getTop() - 21), 0, 0);
        qcodeView.setLayoutParams(frameParams);
        if (paramsInfo.getAttr() != null)
            setAttr();
    }

    public void setBitmap(Bitmap bitmap) {
        if (paramsInfo != null && paramsInfo.getAttr() != null)
            radio = PosterUtils.scaleToScreenWidth(paramsInfo.getAttr().getImageRadius());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored; the bytes are then loaded with the
        // same transforms as setPicUrl.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        Glide.with(context)
                .load(bytes)
                .transform(new CenterCrop(), new PosterRoundTransform(context, radio / 2))
                .placeholder(R.drawable.ls_default_icon)
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);

    }
}
