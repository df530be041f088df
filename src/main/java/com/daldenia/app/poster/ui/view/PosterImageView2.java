/*
 * Shows one replaceable poster image. refresh reads the Cms4Model31218 set on the component, sizes
 * and positions the image from the container's width, height, left and top, and then calls
 * loadImage, which draws the model's image with rounded corners, or a default background when the
 * image string is empty. A click on the image, throttled to one per second, opens a
 * PosterImageDialog sized to the container, with this component's id as the picker target.
 * setPicUrl, the PicUrlReceiver entry point, loads a given URL into the same view with a center
 * crop. The container's allow-edit flag decides whether clicks and the tip stay on and which view
 * getView returns.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.linkkids_poster.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.daldenia.app.poster.ui.dialog.PosterImageDialog;
import com.daldenia.app.poster.ui.model.Cms4Model31218;

import callback.PicUrlReceiver;

import d2.ImageOptions;

import ej.PosterRoundTransform;
import ej.PosterUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import poster.PosterComponent;

/**
 * 点击以后可替换封面图。
 */
public class PosterImageView2 extends PosterComponent implements PicUrlReceiver {

    public ImageView imageView;
    public TextView tipView;
    public View rootView;
    /**
     * Set only by refresh from cmsModel; loadImage and getView return early or fall back to
     * preview while it is null.
     */
    private Cms4Model31218 model;
    /**
     * Scaled corner radius from the container, recomputed by loadImage and setPicUrl and halved
     * when passed to PosterRoundTransform.
     */
    public int cornerRadius = 0;

    public PosterImageView2(Context context) {
        // Inflated without a parent, so the root has no FrameLayout params until refresh assigns
        // them; refresh and loadImage use the inherited context field, not this argument.
        rootView = LayoutInflater.from(context).inflate(R.layout.decoration_poster_img_view, null);
        imageView = rootView.findViewById(com.example.linkkids_poster.R.id.image);
        tipView = rootView.findViewById(R.id.tip);
        // FIT_XY stretches the loaded image to fill the scaled container box exactly, ignoring its
        // aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }


    @Override
    public void refresh() {
        // Both the inherited context and cmsModel must be set before anything happens; the cast
        // below requires cmsModel to be a Cms4Model31218.
        if (context == null || cmsModel == null) {
            return;
        }
        model = (Cms4Model31218) cmsModel;
        if (model.getData() == null || model.getStyle() == null || model.getStyle().getContainer() == null) {
            return;
        }

        final Cms4Model31218.ImageStyle container = model.getStyle().getContainer();
        // Width and height are strings in the model, so Integer.valueOf throws
        // NumberFormatException on a non-numeric value; they are raw container units that
        // scaleToContentWidth converts to pixels below.
        final int width = Integer.valueOf(container.getWidth());
        final int height = Integer.valueOf(container.getHeight());

        // Width and height are captured unscaled for the picker dialog, and getId() is passed as
        // the picker target so the dialog knows which component to report to.
        Consumer<Object> clickConsumer = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //呼出选图框
                PosterImageDialog posterImageDialog = PosterImageDialog.newInstance(width,height);
                posterImageDialog.setPickerTarget(context,getId());
                try {
                    // The cast requires the inherited context to be an AppCompatActivity; a
                    // ClassCastException is a RuntimeException and is logged here like any show
                    // failure.
                    posterImageDialog.show(((AppCompatActivity)context).getSupportFragmentManager(),null);
                } catch (RuntimeException e) {
                    Log.w("PosterImageView2", "show picker dialog failed", e);
                }
            }
        };
        // Failures while showing the dialog are logged above so the click subscription stays
        // active; any other error ends the subscription and is logged here rather than crashing.
        Consumer<Throwable> errorHandler = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                Log.w("PosterImageView2", "click subscription ended", e);
            }
        };
        // throttleFirst lets the first click through and drops any others within one second, so a
        // quick double tap opens a single dialog.
        RxView.clicks(imageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(clickConsumer, errorHandler);

        // The image and the root get the same scaled size; the image reuses the params from the
        // inflated layout, while the root needs new FrameLayout params.
        ViewGroup.LayoutParams para = imageView.getLayoutParams();
        para.width = PosterUtils.scaleToContentWidth(context,width);
        para.height = PosterUtils.scaleToContentWidth(context,height);
        imageView.setLayoutParams(para);
        FrameLayout.LayoutParams rootlayoutParams = new FrameLayout.LayoutParams(
                PosterUtils.scaleToContentWidth(context,width),
                PosterUtils.scaleToContentWidth(context,height)
        );
        // Left and top become margins, which place the root at the container's offset inside a
        // FrameLayout parent; right and bottom margins stay 0.
        rootlayoutParams.setMargins(
                PosterUtils.scaleToContentWidth(context,Integer.valueOf(model.getStyle().getContainer().getLeft())),
                PosterUtils.scaleToContentWidth(context,Integer.valueOf(model.getStyle().getContainer().getTop())),
                0,
                0);
        rootView.setLayoutParams(rootlayoutParams);

        loadImage();
    }

    @Override
    public void loadImage() {
        // Relies on refresh having run first, since model is only assigned there.
        if (model == null || model.getStyle() == null || model.getStyle().getContainer() == null) {
            return;
        }
        Cms4Model31218.ImageStyle container = model.getStyle().getContainer();
        cornerRadius = PosterUtils.scaleToContentWidth(context,container.getCornerRadius());
        // An empty or null image string loads the default background drawable, otherwise the
        // trimmed URL is used. Disk and memory caches are both skipped, so every load fetches the
        // image anew. Example: a corner radius that scales to 24 px gives the transform a radius
        // of 12.
        Glide.with(context)
                .load(TextUtils.isEmpty(model.getData().getImage())?com.example.linkkids_poster.R.drawable.decoration_poster_icon_default_bg:model.getData().getImage().trim())
                .apply(ImageOptions.defaults())
                .transform(new PosterRoundTransform(context, cornerRadius / 2))
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
        // This runs after refresh has subscribed to clicks, and setting a click listener makes a
        // view clickable, so this order lets setClickable(false) take effect.
        if (!container.isAllowEdit()) {
            //不可替换,不需要弹出
            imageView.setClickable(false);
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void release() {
        // Shows the tip again, the same way getEditView does.
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearState() {
        tipView.setVisibility(View.GONE);
    }

    @Override
    public View getEditView() {
        // Each view getter also sets the tip's visibility, so the call itself chooses the edit
        // look (tip shown) or the preview look (tip hidden) for the same rootView.
        tipView.setVisibility(View.VISIBLE);
        return rootView;
    }


    @Override
    public View getPreviewView() {
        tipView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public View getView() {
        // Only an editable container gets the edit view; a missing model, style or container falls
        // back to preview.
        if (model!=null && model.getStyle()!=null && model.getStyle().getContainer()!=null){
            if (model.getStyle().getContainer().isAllowEdit()){
                return getEditView();
            }else {
                return getPreviewView();
            }
        }else {
            return getPreviewView();
        }
    }

    @Override
    public void setPicUrl(String url) {
        // Recomputes cornerRadius when the model is available; otherwise the last value is used,
        // which starts at 0.
        if(model != null && model.getStyle() != null && model.getStyle().getContainer() != null) {
            cornerRadius = PosterUtils.scaleToContentWidth(context,model.getStyle().getContainer().getCornerRadius());
        }
        // Unlike loadImage, CenterCrop runs before the rounding, so the picture is cropped to the
        // view's proportions and then given rounded corners; url must be non-null because trim()
        // is called on it.
        Glide.with(context)
                .load(url.trim())
                .apply(ImageOptions.defaults())
                .transform(new CenterCrop(), new PosterRoundTransform(context, cornerRadius / 2))
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
    }
}
