/*
 * Shows one editable image block on a poster: the image inside a frame with a close button and a
 * tip label, sized and placed from the model's container style. refresh must run first, since it
 * casts the shared cmsModel, attaches the click handlers, sets the layout params and then calls
 * loadImage, which draws the model image through Glide with rounded corners. setPicUrl and
 * setBitmap later replace the image with the same corner radius. The remaining overrides switch
 * the close button and tip between edit and preview states, and controlsHidden keeps them hidden
 * even in edit state.
 */
package com.daldenia.app.poster.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.linkkids_poster.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.album.AlbumManager;
import com.quarinex.album.AlbumMediaOptions;
import com.quarinex.router.Router;
import com.daldenia.app.poster.ui.dialog.BaseMenuDialogV2;
import com.daldenia.app.poster.ui.dialog.PosterImageDialog;
import com.daldenia.app.poster.ui.model.BaseMenuInfo;
import com.daldenia.app.poster.ui.model.Cms4Model31220;

import callback.PicUrlReceiver;

import ej.PosterRoundTransform;
import ej.PosterUtils;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.grantland.widget.AutofitTextView;

import poster.PosterComponent;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class PosterQrCodeView extends PosterComponent implements PicUrlReceiver {

    public ImageView posterImage;
    public ImageView closeButton;
    public AutofitTextView tipText;

    /**
     * Scaled corner radius in pixels, halved before it reaches the round transform; it stays 0
     * until loadImage, setPicUrl or setBitmap computes it from the container style.
     */
    public int cornerRadiusPx = 0;
    public RelativeLayout rootView;
    /**
     * When true, release and getEditView keep the close button and tip hidden instead of showing
     * them.
     */
    public boolean controlsHidden = false;
    private ArrayList<BaseMenuInfo> menuItems = new ArrayList<>();
    private AlbumMediaOptions albumOptions;
    private Cms4Model31220 model;

    /**
     * Only inflates the layout and builds picker options; refresh reads the inherited context
     * field, which this constructor does not assign.
     */
    public PosterQrCodeView(Context context) {

        // Inflated without a parent, so rootView has no layout params until refresh sets them.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.decoration_poster_qcode_view, null);
        posterImage = rootView.findViewById(R.id.image);
        closeButton = rootView.findViewById(R.id.close);
        tipText = rootView.findViewById(R.id.tip);

        AlbumMediaOptions.Builder builder = new AlbumMediaOptions.Builder();
        // The picker allows a single still image from the gallery with cropping, and turns off
        // camera and video.
        builder.setShowCamera(false).setShowVideo(false).imageOnly().singleMode().setMaxCount(1).enableCrop();
        albumOptions = builder.build();
        // FIT_XY stretches the image to exactly the box that refresh computes.
        posterImage.setScaleType(ImageView.ScaleType.FIT_XY);
        initMenuItems();
    }

    /**
     * Ids "1" and "2" are matched in the tip menu listener: "1" opens the album picker and any
     * other id navigates to the code generator route.
     */
    private void initMenuItems() {
        BaseMenuInfo baseMenuInfo = new BaseMenuInfo();
        baseMenuInfo.setName("从相册选择");
        baseMenuInfo.setId("1");
        menuItems.add(baseMenuInfo);


        baseMenuInfo = new BaseMenuInfo();
        baseMenuInfo.setName("生成小程序码");
        baseMenuInfo.setId("2");
        menuItems.add(baseMenuInfo);
    }


    @Override
    public void refresh() {
        // Any missing part returns before listeners or layout are set, so the view keeps its
        // earlier state.
        if (context == null || cmsModel == null)
            return;
        model = (Cms4Model31220) cmsModel;
        if (model.getData() == null)
            return;
        if (model.getStyle() == null || model.getStyle().getContainer() == null)
            return;
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the whole block, not just the image; nothing in this class makes rootView
                // visible again.
                rootView.setVisibility(View.GONE);
            }
        });
        tipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseMenuDialogV2.newInstance(menuItems, new BaseMenuDialogV2.MenuSelectListener() {
                    @Override
                    public void onSelect(BaseMenuInfo info) {
                        // TextUtils.equals treats a null id as unequal, so such an item takes the
                        // router branch.
                        if (TextUtils.equals("1", info.getId())) {
                            AlbumManager.getInstance()
                                    .withOptions(albumOptions)
                                    .launch((Activity) context, getId());
                        } else {
                            Router.getInstance().build("http://app.poster.example/m/lsgc/minicode/generate?type=1").navigation(context);
                        }
                    }
                }).show(((FragmentActivity) context).getSupportFragmentManager(), null);
            }
        });


        // Width and height are unscaled design units; Integer.valueOf throws NumberFormatException
        // on non-numeric strings, and both values are captured by the click handler below.
        int width = Integer.valueOf(model.getStyle().getContainer().getWidth());
        int height = Integer.valueOf(model.getStyle().getContainer().getHeight());
        // throttleFirst drops any tap within one second of an accepted tap, so a quick double tap
        // opens one dialog; the empty error consumer absorbs stream errors.
        RxView.clicks(posterImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                //操作弹框
                PosterImageDialog fragment = PosterImageDialog.newInstance(width, height);
                fragment.setPickerTarget(context, getId());
                fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        //通过宽高约束自定义控件宽高（转化为大图状态）
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                PosterUtils.scaleToContentWidth(context, width),
                PosterUtils.scaleToContentWidth(context, height));
        // A 21-unit margin surrounds the image, so the parent below grows by 42 and shifts left
        // and up by 21; with container left 100 and width 300 the root starts at 79 with width
        // 342, placing the image at 100 with width 300 before scaling.
        int margin = PosterUtils.scaleToContentWidth(context, 21);
        params.setMargins(margin, margin, margin, margin);
        posterImage.setLayoutParams(params);

        //通过Style left\top属性定位父布局（转化为大图状态）
        FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(
                PosterUtils.scaleToContentWidth(context, width + 21 + 21),
                PosterUtils.scaleToContentWidth(context, height + 21 + 21));
        parentParams.setMargins(PosterUtils.scaleToContentWidth(context, Integer.valueOf(model.getStyle().getContainer().getLeft()) - 21),
                PosterUtils.scaleToContentWidth(context, Integer.valueOf(model.getStyle().getContainer().getTop()) - 21), 0, 0);
        rootView.setLayoutParams(parentParams);

        // Runs after layout params are set so the image loads into its final box.
        loadImage();
    }

    @Override
    public void loadImage() {
        if (model == null || model.getStyle() == null || model.getStyle().getContainer() == null) {
            return;
        }
        Cms4Model31220.ImageStyle imageStyle = model.getStyle().getContainer();
        // For example, a corner radius that scales to 20 px gives the transform a radius of 10.
        cornerRadiusPx = PosterUtils.scaleToContentWidth(context, imageStyle.getCornerRadius());
        // Both memory and disk caching are off, so each call fetches the image again.
        Glide.with(context)
                .load(model.getData().getImage().trim())
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new PosterRoundTransform(context, cornerRadiusPx / 2))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(posterImage);
        // A locked container hides the controls and stops taps on the image; release or
        // getEditView can still show the controls again.
        if (!imageStyle.isAllowEdit()) {
            closeButton.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
            posterImage.setClickable(false);
        }
    }

    @Override
    public void release() {
        // Returns to edit state, showing the controls only when controlsHidden is false.
        if (controlsHidden) {
            closeButton.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearState() {
        // Hides both controls regardless of controlsHidden.
        closeButton.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
    }

    @Override
    public View getEditView() {
        if (controlsHidden) {
            closeButton.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void setPicUrl(String url) {
        // Recomputes the radius only when the style is known, otherwise the previous value is
        // used; url must be non-null because it is trimmed.
        if (model != null && model.getStyle() != null && model.getStyle().getContainer() != null) {
            Cms4Model31220.ImageStyle imageStyle = model.getStyle().getContainer();
            cornerRadiusPx = PosterUtils.scaleToContentWidth(context, imageStyle.getCornerRadius());
        }
        // Unlike loadImage, this center-crops before rounding, shows a placeholder, skips the fade
        // and caches the transformed result on disk.
        Glide.with(context)
                .load(url.trim())
                .transform(new CenterCrop(), new PosterRoundTransform(context, cornerRadiusPx / 2))
                .placeholder(R.drawable.ls_default_icon)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(posterImage);
    }

    @Override
    public View getPreviewView() {
        // Hides the controls regardless of controlsHidden and returns the same root used for
        // editing.
        closeButton.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public View getView() {
        // Falls back to the preview view when no model, style or container is known, or when
        // editing is not allowed.
        if (model != null && model.getStyle() != null && model.getStyle().getContainer() != null) {
            if (model.getStyle().getContainer().isAllowEdit()) {
                return getEditView();
            }
        }
        return getPreviewView();
    }

    /**
     * Setting false does not re-show the controls; they return on the next release or getEditView.
     */
    public void setControlsHidden(boolean controlsHidden) {
        this.controlsHidden = controlsHidden;
        if (controlsHidden) {
            closeButton.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        if (model != null && model.getStyle() != null && model.getStyle().getContainer() != null) {
            Cms4Model31220.ImageStyle imageStyle = model.getStyle().getContainer();
            cornerRadiusPx = PosterUtils.scaleToContentWidth(context, imageStyle.getCornerRadius());
        }
        // The bitmap is encoded as lossless PNG bytes so Glide can run it through the same crop
        // and round pipeline as setPicUrl.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        Glide.with(context)
                .load(bytes)
                .transform(new CenterCrop(), new PosterRoundTransform(context, cornerRadiusPx / 2))
                .placeholder(R.drawable.ls_default_icon)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(posterImage);
    }
}
