/*
 * Routes many overloads into one Glide request path, and every method is static. Each public
 * variant picks a RequestManager from the ImageView, a Context or a Fragment. It drops the request
 * when the view is null or its host is not usable. It then passes the url, placeholder and
 * listener to into, which converts the string through model. loadLocal takes a separate path: it
 * converts through localModel, skips the disk cache, and sets no placeholder or listener.
 */
package com.daldenia.component.util.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Loads images into ImageViews with Glide. Network URLs, local paths and content/file URIs are all
 * accepted; a placeholder of 0 or -1 means none (the view is cleared while loading and on failure).
 * The optional listener is Glide's own and may be null. A request for a finished activity or a
 * detached fragment is dropped.
 */
public final class ImageLoader2 {

    private ImageLoader2() {
    }

    // ---- display / displayImage / load / loadImage: network or local source ----

    public static void display(String url, ImageView imageView) {
        loadImage(url, imageView, 0, null);
    }

    public static void display(String url, ImageView imageView, RequestListener<Drawable> listener) {
        loadImage(url, imageView, 0, listener);
    }

    public static void display(Context context, String url, ImageView imageView, RequestListener<Drawable> listener) {
        loadImage(context, url, imageView, 0, listener);
    }

    public static void displayImage(String url, ImageView imageView) {
        loadImage(url, imageView, 0, null);
    }

    public static void displayImage(String url, ImageView imageView, RequestListener<Drawable> listener) {
        loadImage(url, imageView, 0, listener);
    }

    public static void displayImage(Fragment fragment, String url, ImageView imageView, int placeholder,
                                    RequestListener<Drawable> listener) {
        // The request is skipped unless the fragment is added and has an activity, so no load is
        // bound to a fragment that is not attached.
        if (imageView == null || fragment == null || !fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        into(Glide.with(fragment), url, imageView, placeholder, listener);
    }

    public static void load(String url, ImageView imageView) {
        loadImage(url, imageView, 0, null);
    }

    public static void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, 0, null);
    }

    public static void loadImage(String url, ImageView imageView, RequestListener<Drawable> listener) {
        loadImage(url, imageView, 0, listener);
    }

    public static void loadImage(String url, ImageView imageView, int placeholder, RequestListener<Drawable> listener) {
        // alive checks only Activity instances, so a view context that is a wrapper rather than an
        // Activity always passes.
        if (imageView == null || !alive(imageView.getContext())) {
            return;
        }
        into(Glide.with(imageView), url, imageView, placeholder, listener);
    }

    public static void loadImage(Context context, String url, ImageView imageView, RequestListener<Drawable> listener) {
        loadImage(context, url, imageView, 0, listener);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder,
                                 RequestListener<Drawable> listener) {
        if (imageView == null) {
            return;
        }
        // A null context falls back to the view's own context; a finishing or destroyed activity
        // still ends the call.
        Context ctx = context != null ? context : imageView.getContext();
        if (!alive(ctx)) {
            return;
        }
        into(Glide.with(ctx), url, imageView, placeholder, listener);
    }

    public static void loadImageWithPlaceholder(String url, ImageView imageView, int placeholder,
                                                RequestListener<Drawable> listener) {
        loadImage(url, imageView, placeholder, listener);
    }

    // ---- local files ----

    /** A local path or a file/content URI; the file is read fresh (no disk cache). */
    public static void loadLocal(String pathOrUri, ImageView imageView) {
        if (imageView == null || !alive(imageView.getContext())) {
            return;
        }
        Object model = localModel(pathOrUri);
        // DiskCacheStrategy.NONE keeps this load out of Glide's disk cache, so a file rewritten at
        // the same path is decoded again unless it is still in the memory cache.
        Glide.with(imageView).load(model)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    public static void loadLocalImage(String pathOrUri, ImageView imageView) {
        loadLocal(pathOrUri, imageView);
    }

    // ---- helpers ----

    private static void into(RequestManager manager, String url, ImageView imageView, int placeholder,
                             RequestListener<Drawable> listener) {
        RequestBuilder<Drawable> builder = manager.load(model(url));
        // Any id above 0 becomes both the loading and the failure drawable; 0, -1 or any other
        // value up to 0 sets neither.
        if (placeholder > 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        if (listener != null) {
            builder = builder.listener(listener);
        }
        builder.into(imageView);
    }

    /** Network URLs and URIs as they are; plain paths as files; "//host" gets https. */
    private static Object model(String url) {
        // A null model makes Glide show the error drawable set in into, if there is one, instead
        // of loading.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        // An absolute path such as "/sdcard/a.jpg" becomes a File; a string with a scheme goes to
        // Glide as it is.
        if (url.startsWith("/")) {
            return new File(url);
        }
        return url;
    }

    private static Object localModel(String pathOrUri) {
        if (TextUtils.isEmpty(pathOrUri)) {
            return null;
        }
        // Unlike model, a leading "//" gets no https here and also becomes a File; every other
        // string is parsed as a Uri.
        if (pathOrUri.startsWith("/")) {
            return new File(pathOrUri);
        }
        return Uri.parse(pathOrUri);
    }

    private static boolean alive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed is checked as well, because an activity can be destroyed without
            // finishing, as on a configuration change.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
