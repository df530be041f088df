package com.quarinex.component.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import transition.TransitionFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarinex.component.R;
import com.quarinex.common.utils.KeyboardUtils2;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.Locale;
import java.util.Set;

public class ImageLoaderUtil {
    /**
     * Format arguments are width, height and quality, in that order. It is used by buildImageUrl,
     * by the sized branch of displayImageWithSizeQualityOptions and by loadImageWithSizeCallback.
     */
    public static final String WEBP_SIZED_SUFFIX = "?imageView2/2/w/%d/h/%d/format/webp/q/%d";//缩图 专用
    /**
     * Takes quality only and is appended when no size is given.
     */
    public static final String WEBP_QUALITY_SUFFIX = "?imageMogr2/format/webp/quality/%d";

    /**
     * Same sized suffix without the WebP format segment; only buildSimpleImageUrl uses it.
     */
    public static final String SIZED_SUFFIX = "?imageView2/2/w/%d/h/%d/q/%d";

    /**
     * Used when callers pass quality 0, and always on the Glide path; it is read through
     * defaultQuality().
     */
    private static final int DEFAULT_QUALITY = 60;

    /**
     * Builds UIL options that cache in memory and on disk, downsample by powers of two and honor
     * EXIF orientation. The drawable passed as height is shown while loading, and defaultMsg is
     * shown for an empty URI or a failure. A null config falls back to RGB_565 and a null
     * displayer to UIL's default displayer.
     */
    public static DisplayImageOptions buildOptions(int defaultMsg, int height, BitmapDisplayer displayer, Bitmap.Config config) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(height)//图片正在加载时
                .showImageForEmptyUri(defaultMsg)//当图片为空时
                .showImageOnFail(defaultMsg)//图片加载失败时
                .cacheInMemory(true)//是否缓存至内存中
                .cacheOnDisk(true)//是否缓存至硬盘中
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(config == null ? Bitmap.Config.RGB_565 : config)
                .considerExifParams(true)
                .displayer(displayer == null ? DefaultConfigurationFactory.createBitmapDisplayer() : displayer)
                .build();
        return options;
    }

    public static void displayImageWithPlaceholder(Context context, String url, ImageView imageView, int width, int height, int placeholder) {

        try {
            String imageUrl = url;

            // Any width above 0 selects the sized suffix at quality 60, e.g. img/a.jpg at 200x100
            // becomes img/a.jpg?imageView2/2/w/200/h/100/format/webp/q/60. Otherwise only the
            // quality suffix is added. Local and empty sources are never suffixed.
            if (width > 0)
                imageUrl = buildImageUrl(url, width, height, DEFAULT_QUALITY);
            else
                imageUrl = buildWebpUrl(url);

            RequestBuilder pic = null;
            // A positive placeholder is a resource id passed to both placeholder-style calls, and
            // -1 selects the goods_image_loading drawable. Zero or any other negative value builds
            // the request without either call.
            if (placeholder > 0)
                pic = Glide.with(context)
                        .l()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.c)
                        .U(placeholder)
                        .x(placeholder);
            else if (placeholder == -1)
                pic = Glide.with(context)
                        .l()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.c)
                        .U(R.drawable.goods_image_loading)
                        .x(R.drawable.goods_image_loading);
            else
                pic = Glide.with(context)
                        .l()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.c);
            // Exceptions from building or starting the request are caught and dropped, so callers
            // never see an exception from this method.
            pic.b1(TransitionFactory.defaultTransition()).into(imageView);
        } catch (Exception e) {

        }
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     */
    public static void displayImage2(ImageView imageView, String url) {
        // Width, height and quality of 0 yield the quality-only suffix at quality 60, displayed
        // with UIL's default options.
        displayImageWithSize(imageView, url, 0, 0);
    }

    /**
     * 显示图片 图片质量
     *
     * @param imageView
     * @param url
     * @param quality   图片质量
     */
    public static void displayImageWithQuality(ImageView imageView, String url, int quality) {
        displayImageWithSizeAndQuality(imageView, url, 0, 0, quality);
    }

    /**
     * 显示图片 图片大小
     *
     * @param imageView
     * @param url
     * @param width
     * @param height
     */
    public static void displayImageWithSize(ImageView imageView, String url, int width, int height) {
        displayImageWithSizeAndQuality(imageView, url, width, height, 0);
    }


    /**
     * 显示图片 图片大小、质量
     *
     * @param imageView
     * @param url
     * @param width
     * @param height
     * @param quality
     */
    public static void displayImageWithSizeAndQuality(ImageView imageView, String url, int width, int height, int quality) {
        displayImageWithSizeQualityOptions(imageView, url, width, height, quality, null);
    }

    /**
     * 显示图片 大小、质量、样式
     *
     * @param imageView
     * @param url
     * @param width
     * @param height
     * @param quality
     * @param options
     */
    public static void displayImageWithSizeQualityOptions(ImageView imageView, String url, int width, int height, int quality, DisplayImageOptions options) {
        // An empty url becomes null and is passed to UIL as is; with options set, their empty-URI
        // image is used.
        if (!TextUtils.isEmpty(url)) {
            StringBuilder stringBuilder = new StringBuilder(url);
            if (!isLocalUri(url)) {
                if (quality == 0) {
                    quality = defaultQuality(); // 质量
                }
                // The suffix is appended only when the URL has no query parameters, so URLs that
                // already carry a query are never altered. Uri.getQueryParameterNames throws on
                // opaque URIs, and the catch leaves isCache false, so those URLs are also left
                // alone.
                boolean isCache = false;
                try {
                    Set<String> list = Uri.parse(url).getQueryParameterNames();
                    if (list == null || list.size() <= 0) {
                        isCache = true;
                    }
                } catch (Exception e) {
                }
                if (isCache) {
                    // Only when both sizes are 0 is the quality suffix chosen; width 300 with
                    // height 0 gives w/300/h/0 in the sized suffix.
                    if (width == 0 && height == 0)
                        stringBuilder.append(String.format(Locale.CHINA, WEBP_QUALITY_SUFFIX, quality));
                    else
                        stringBuilder.append(String.format(Locale.CHINA, WEBP_SIZED_SUFFIX, width, height, quality));
                }
            }

            url = stringBuilder.toString();
        } else {
            url = null;
        }

        // Null options fall back to the ImageLoader's configured defaults.
        if (options == null) {
            ImageLoader.getInstance().displayImage(url, imageView);
        } else {
            ImageLoader.getInstance().displayImage(url, imageView, options); // 显示图片
        }
    }

    /**
     * 显示图片 图片大小、样式
     *
     * @param imageView
     * @param url
     * @param width
     * @param height
     * @param options
     */
    public static void displayImageWithSizeAndOptions(ImageView imageView, String url, int width, int height, DisplayImageOptions options) {
        displayImageWithSizeQualityOptions(imageView, url, width, height, 0, options);
    }

    /**
     * 显示 图片 图片质量、样式
     *
     * @param imageView
     * @param url
     * @param quality
     * @param options
     */
    public static void displayImageWithQualityAndOptions(ImageView imageView, String url, int quality, DisplayImageOptions options) {
        displayImageWithSizeQualityOptions(imageView, url, 0, 0, quality, options);
    }

    /**
     * 显示图片 图片样式
     *
     * @param imageView
     * @param url
     * @param options
     */
    public static void displayImageWithOptions(ImageView imageView, String url, DisplayImageOptions options) {
        displayImageWithQualityAndOptions(imageView, url, 0, options);
    }

    /**
     * 显示图片
     *
     * @param url
     * @param imageView
     */
    public static void displayUrl(String url, ImageView imageView) {
        displayUrlWithOptions(url, imageView, null);  //显示图片
    }

    /**
     * 显示图片 样式
     *
     * @param url
     * @param imageView
     * @param options
     */
    public static void displayUrlWithOptions(String url, ImageView imageView, DisplayImageOptions options) {
        // Passes the URL through with no suffix and no local or empty handling.
        if (options == null) {
            ImageLoader.getInstance().displayImage(url, imageView); //显示图片
        } else {
            ImageLoader.getInstance().displayImage(url, imageView, options); //显示图片
        }
    }


    /**
     * 图片大小 imageView2
     *
     * @param source
     * @param width
     * @param height
     * @return
     */
    public static String buildThumbnailUrl(Context context, String source, int width, int height) {
        // Quality is 30 on slow connections and 60 on Wi-Fi or a fast mobile network, as
        // KeyboardUtils2 reports them.
        int quality = 30;
        if (KeyboardUtils2.isWifiConnected(context) || KeyboardUtils2.isFastMobileNetwork(context)) {
            quality = 60;
        }
        return buildImageUrl(source, width, height, quality);
    }

    /**
     * Unlike the display path, this appends the quality suffix even when the URL already has a
     * query.
     */
    public static String buildWebpUrl(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        if (source.startsWith("drawable://") || source.startsWith("file://")) {
            return source;
        }
        StringBuilder stringBuilder = new StringBuilder(source);
        return stringBuilder.append(String.format(Locale.CHINA, WEBP_QUALITY_SUFFIX, defaultQuality())).toString();
    }

    public static String buildImageUrl(String source, int width, int height, int quality) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        if (source.startsWith("drawable://") || source.startsWith("file://")) {
            return source;
        }
        StringBuilder stringBuilder = new StringBuilder(source);
        // URLs with this host prefix are resized by replacing their last character with the width,
        // ignoring height and quality. For example, a URL ending in /0 with width 132 ends in
        // /132.
        if(source.startsWith("http://wx.qlogo.cn/"))
        {
            return stringBuilder.replace(stringBuilder.length()-1,stringBuilder.length(),String.valueOf(width)).toString();
        }else{
            // Appended regardless of any existing query string.
            return stringBuilder.append(String.format(Locale.CHINA, WEBP_SIZED_SUFFIX, width, height, quality)).toString();
        }

    }

    /**
     * Follows the same rules as buildImageUrl but without forcing WebP format.
     */
    public static String buildSimpleImageUrl(String source, int width, int height, int quality) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        if (source.startsWith("drawable://") || source.startsWith("file://")) {
            return source;
        }
        StringBuilder stringBuilder = new StringBuilder(source);
        if(source.startsWith("http://wx.qlogo.cn/"))
        {
            return stringBuilder.replace(stringBuilder.length()-1,stringBuilder.length(),String.valueOf(width)).toString();
        }else{
            return stringBuilder.append(String.format(Locale.CHINA, SIZED_SUFFIX, width, height, quality)).toString();
        }

    }

    public static void displayImageSized(Context context, String url, int width, int height, ImageView imageView, int placeholder) {
        url = TextUtils.isEmpty(url) ? "file://error" : url;
        displayImageWithPlaceholder(context, url, imageView, width, height, placeholder);
    }

    /**
     * Width 0 sends the URL through buildWebpUrl.
     */
    public static void displayImageWithPlaceholderOnly(Context context, String url, ImageView imageView, int placeholder) {
        url = TextUtils.isEmpty(url) ? "file://error" : url;
        displayImageWithPlaceholder(context, url, imageView, 0, 0, placeholder);
    }

    private static int defaultQuality() {
        return DEFAULT_QUALITY;
    }

    /**
     * Empty input counts as remote (false); callers check for emptiness separately.
     */
    private static boolean isLocalUri(String source) {
        boolean flag = false;
        if (TextUtils.isEmpty(source)) {
            return flag;
        }
        if (source.startsWith("drawable://") || source.startsWith("file://")) {
            flag = true;
        }
        return flag;
    }


    /**
     * 根据设定的大小读取图片
     */
    public static void loadImageWithSizeCallback(String url, int width, int height, final ImageLoadingCallback callback) {
        // url must be non-null because contains() is called on it. The sized WebP suffix at
        // quality 60 is added unless the URL already has one of the two processing segments, e.g.
        // a.jpg at 100x100 gets ?imageView2/2/w/100/h/100/format/webp/q/60.
        String addBehindUriWebp = String.format(Locale.CHINA, WEBP_SIZED_SUFFIX, width, height, DEFAULT_QUALITY);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url);
        if (!url.contains("?imageView2/") && !url.contains("?imageMogr2/"))
            stringBuilder.append(addBehindUriWebp);

        // The same width and height are also given to UIL as the target decode size.
        ImageSize size = new ImageSize(width, height);
        // The listener forwards each of the four events to callback, drops the FailReason and
        // ignores events when callback is null.
        ImageLoader.getInstance().loadImage(stringBuilder.toString(), size, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                if (callback != null) {
                    callback.onLoadingStarted(imageUri, view);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (callback != null) {
                    callback.onLoadingFailed(imageUri, view);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (callback != null) {
                    callback.onLoadingComplete(imageUri, view, loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (callback != null) {
                    callback.onLoadingCancelled(imageUri, view);
                }
            }
        });
    }

    /**
     * 产生一个带回调的加载图片功能
     */
    public static void loadImageWithCallback(String url, final ImageLoadingCallback callback) {
        // Forwards events the same way as loadImageWithSizeCallback, but loads the URL without a
        // suffix or target size.
        ImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                if (callback != null) {
                    callback.onLoadingStarted(imageUri, view);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (callback != null) {
                    callback.onLoadingFailed(imageUri, view);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (callback != null) {
                    callback.onLoadingComplete(imageUri, view, loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (callback != null) {
                    callback.onLoadingCancelled(imageUri, view);
                }
            }
        });
    }

}
