/*
 * A background-image poster component backed by a single ImageView that stretches to fill its
 * bounds. After bind sets the context and model, refresh reads the container size, scales it to
 * screen pixels, sizes the view and loads the image with Glide. setBg swaps in a new image path,
 * both in the model and on screen. The edit, preview and general views are all the same ImageView.
 */
package poster;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.linkkids_poster.R;
import com.daldenia.app.poster.ui.model.Cms4Model31221;

import ej.PosterUtils;

public class ImageComponent extends PosterComponent {

    // 预览图
    public ImageView imageView;

    // 组件显示的尺寸
    public int width;
    public int height;

    public Cms4Model31221 cms4Model;

    /**
     * context stays null until bind is called, so refresh does nothing before binding.
     */
    public ImageComponent(Context context) {
        super();
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void refresh() {
        // The model is cast without a type check, so binding any model other than Cms4Model31221
        // throws ClassCastException.
        if (context != null && cmsModel != null) {
            cms4Model = (Cms4Model31221) cmsModel;
            if (cms4Model.getData() != null &&
                    cms4Model.getStyle() != null &&
                    cms4Model.getStyle().getContainer() != null) {
                // Width and height are both scaled through the same scaleToContentWidth call, so
                // the template's aspect ratio is kept.
                width = PosterUtils.scaleToContentWidth(context, cms4Model.getStyle().getContainer().getWidth());
                height = PosterUtils.scaleToContentWidth(context, cms4Model.getStyle().getContainer().getHeight());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                getEditView().setLayoutParams(layoutParams);
                loadImage();
            }
        }
    }

    @Override
    public void loadImage() {
        // Reads cms4Model, so it relies on refresh having assigned it first; Glide decodes the
        // image at the width and height computed there.
        Glide.with(context).load(cms4Model.getData().getImage()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.decoration_ffffff_bg).dontAnimate().override(width, height).into(imageView);
    }

    @Override
    public void release() {

    }


    @Override
    public void clearState() {

    }

    @Override
    public View getEditView() {
        return imageView;
    }

    @Override
    public View getPreviewView() {
        return imageView;
    }

    @Override
    public View getView() {
        // Picks the preview view when the container allows editing; both branches return the same
        // ImageView.
        if (cms4Model != null && cms4Model.getStyle() != null && cms4Model.getStyle().getContainer() != null
                && cms4Model.getStyle().getContainer().isAllowEdit())
            return getPreviewView();
        else
            return getEditView();
    }

    /**
     * The model is updated only when one is present, but the new image is loaded either way, using
     * the size from the last refresh.
     */
    public void setBg(String path) {
        if (cms4Model != null && cms4Model.getData() != null) {
            cms4Model.getData().setImage(path);
        }
        // 加载新的背景图
        Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.decoration_ffffff_bg).dontAnimate().override(width, height).into(imageView);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
