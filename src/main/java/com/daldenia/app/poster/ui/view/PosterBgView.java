/*
 * Poster background element: one ImageView with FIT_XY scaling is returned for both preview and
 * edit. onLayout sets the raw size values without screen scaling or margins, then loads the
 * attribute URL with Glide, sized to the frame. setBg stores a new URL in the params and loads it,
 * so it needs setParams first to supply paramsInfo and context.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.linkkids_poster.R;
import com.daldenia.app.poster.ui.model.ParamsInfo;

public class PosterBgView extends BasePosterView {

    public ImageView imageView;

    public PosterBgView(Context context) {
        // The constructor does not keep the context; it comes from setParams.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public View getView() {
        // Both branches return the same image view, so edit state does not change what is shown.
        if (paramsInfo != null && !paramsInfo.isEdit()) {
            return getPreviewView();
        }
        return getEditView();
    }

    @Override
    public View getPreviewView() {
        return imageView;
    }

    @Override
    public View getEditView() {
        return imageView;
    }


    @Override
    public void setEditView() {

    }

    @Override
    public void setPreviewView() {

    }

    @Override
    public void setAttr() {
        Glide.with(context)
                .load(paramsInfo.getAttr().getUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.decoration_ffffff_bg)
                .dontAnimate()
                .override(frameWidth, frameHeight)
                .into(imageView);
    }

    public void setBg(String url){

        if (paramsInfo.getAttr() == null) {
            // An empty Attr is created on first use so the URL has somewhere to go; after this,
            // onLayout will call setAttr too.
            paramsInfo.setAttr(new ParamsInfo.Attr());
        }

        paramsInfo.getAttr().setUrl(url);

        Glide.with(context)
                .load(paramsInfo.getAttr().getUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.decoration_ffffff_bg)
                .dontAnimate()
                .override(frameWidth, frameHeight)
                .into(imageView);
    }

    @Override
    public void onLayout() {
        if (context != null && paramsInfo != null && paramsInfo.getSize() != null) {
            // Unlike the base layout, the size is used unscaled and no margins are set, so the
            // background fills from the frame origin.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    paramsInfo.getSize().getWidth(),
                    paramsInfo.getSize().getHeight());
            getEditView().setLayoutParams(layoutParams);
            if (paramsInfo.getAttr() != null) {
                setAttr();
            }
        }
    }
}
