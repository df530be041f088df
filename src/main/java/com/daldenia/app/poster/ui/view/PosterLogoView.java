/*
 * Renders a strip of three images: a logo taken from the login info, a connecting line, and a
 * second logo taken from the model's data. refresh sizes and positions the root from a
 * Cms4Model31224 container, then loadImage starts loadEntries, which loads all three bitmaps
 * through Glide to read their sizes and zips the results. Each entry is then fitted to the
 * container height, the set is shrunk together to fit the container width, and the images are
 * loaded into the three ImageViews on the main thread. The static convertModel builds the strip's
 * model from a poster model, placing it at the top or bottom of the poster from the MPConfig
 * settings when present. The pending load is held in disposable, which init and release dispose.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.example.linkkids_poster.R;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.model.AppSettingConfig;
import com.daldenia.app.poster.ui.model.BBSSharePicEntry;
import com.daldenia.app.poster.ui.model.Cms4Model31221;
import com.daldenia.app.poster.ui.model.Cms4Model31224;

import callback.PicUrlReceiver;

import d2.ImageOptions;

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

import target.ImageTarget;

import poster.PosterComponent;

public class PosterLogoView extends PosterComponent implements PicUrlReceiver {

    public ConstraintLayout rootLayout;
    private final ImageView lineView;
    private final ImageView logoView;
    private final ImageView mommyView;

    /**
     * Assigned in refresh; loadImage and getView depend on it.
     */
    private Cms4Model31224 model;

    public PosterLogoView(Context context) {
        // Inflated without a parent; refresh supplies FrameLayout params, and scaleEntries later
        // reads the width and height back from those params.
        rootLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.decoration_poster_logo_img_view, null);
        lineView = rootLayout.findViewById(R.id.iv_line);
        logoView = rootLayout.findViewById(R.id.iv_logo);
        mommyView = rootLayout.findViewById(R.id.iv_mommy);
    }


    /**
     * Holds the zip subscription from the latest loadEntries call; init and release dispose it if
     * it is still running.
     */
    private Disposable disposable;

    @Override
    public void init() {
        super.init();
        // Stops an in-flight load from an earlier model so its results are not shown after
        // re-initialisation.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void refresh() {
        if (context == null || cmsModel == null) {
            return;
        }
        model = (Cms4Model31224) cmsModel;
        if (model.getData() == null || model.getStyle() == null || model.getStyle().getContainer() == null) {
            return;
        }

        // Container sizes are strings; Integer.valueOf throws NumberFormatException on non-numeric
        // text.
        final int width = Integer.valueOf(model.getStyle().getContainer().getWidth());
        final int height = Integer.valueOf(model.getStyle().getContainer().getHeight());

        FrameLayout.LayoutParams rootlayoutParams = new FrameLayout.LayoutParams(
                PosterUtils.scaleToContentWidth(context, width),
                PosterUtils.scaleToContentWidth(context, height)
        );
        // Left and top become margins inside the FrameLayout parent; right and bottom stay 0.
        rootlayoutParams.setMargins(
                PosterUtils.scaleToContentWidth(context, Integer.valueOf(model.getStyle().getContainer().getLeft())),
                PosterUtils.scaleToContentWidth(context, Integer.valueOf(model.getStyle().getContainer().getTop())),
                0,
                0);
        // scaleEntries reads these params' width and height, so they must be set before loadImage
        // starts the load.
        rootLayout.setLayoutParams(rootlayoutParams);

        loadImage();
    }

    @Override
    public void loadImage() {
        if (model == null || model.getStyle() == null || model.getStyle().getContainer() == null) {
            return;
        }
        // line and daldeNiaLogo are public fields, which fillDefaults fills with configured or
        // default URLs.
        String lineUrl = model.getData().line;
        String logoUrl = model.getData().daldeNiaLogo;
        // Order matters here. The login logo fills the "logo" slot, data.line the "line" slot, and
        // data.daldeNiaLogo the "mommy" slot.
        loadEntries(AppConfigManager.getInstance().getLsLoginInfoModel().getLogo(), lineUrl, logoUrl);
    }

    /**
     * Strip height used by fillDefaults when no usable height is configured, in the same units as
     * the container values.
     */
    private static final int DEFAULT_HEIGHT = 128;
    /**
     * Fallback logo URL, used when the matching MPConfig logo URL is empty.
     */
    public static final String DEFAULT_LOGO_URL =
            "https://images.example/100100/e0dc6460-b6e8-11eb-83b4-b1a054fbd683_size_420x104";
    /**
     * Fallback line URL, used when the matching MPConfig line URL is empty.
     */
    public static final String DEFAULT_LINE_URL =
            "https://images.example/100100/b6892040-b6e8-11eb-83b4-b1a054fbd683_size_56x78";

    /**
     * Returns null when src lacks data, style, container or height, or when the height does not
     * parse to a positive number. Otherwise old is filled in place and returned with a new size,
     * position and image URLs; a null old gives null.
     */
    public static Cms4Model31224 convertModel(Cms4Model31221 src, Cms4Model31224 old) {
        if (src.getData() == null || src.getStyle() == null || src.getStyle().getContainer() == null
                || src.getStyle().getContainer().getHeight() == null) {
            return null;
        }

        int posterHeight = 0;
        try {
            // Any parse failure leaves posterHeight at 0, and the check below turns that into a
            // null result.
            posterHeight = Integer.parseInt(src.getStyle().getContainer().getHeight());
        } catch (Exception e) {
        }

        if (posterHeight <= 0) {
            return null;
        }

        // ensureModelFilled returns old itself and not a copy, so the caller's model is changed.
        Cms4Model31224 logoModel = ensureModelFilled(old);
        fillDefaults(logoModel, posterHeight);
        return logoModel;
    }

    @androidx.annotation.NonNull
    private static Cms4Model31224 ensureModelFilled(Cms4Model31224 old) {
        // No new model is created for a null old; fillDefaults ignores the null and convertModel
        // returns it.
        if (old == null) {
            return null;
        }

        // Missing data, style and container are created empty so fillDefaults can write into them
        // without null checks.
        Cms4Model31224.LogoData data = old.getData();
        if (data == null) {
            data = new Cms4Model31224.LogoData();
            old.setData(data);
        }

        Cms4Model31224.Style style = old.getStyle();
        if (style == null) {
            style = new Cms4Model31224.Style();
            old.setStyle(style);
        }

        Cms4Model31224.ImageStyle container = style.getContainer();
        if (container == null) {
            container = new Cms4Model31224.ImageStyle();
            style.setContainer(container);
        }
        return old;
    }

    private static void fillDefaults(Cms4Model31224 logoModel, int posterHeight) {
        if (logoModel == null) {
            return;
        }

        // Left always stays 0 and width 750; top and height change only when MPConfig is present.
        int left = 0;
        int width = 750;
        int top = 0;
        int height = DEFAULT_HEIGHT;
        String bLineUrl = DEFAULT_LINE_URL;
        String bLogoUrl = DEFAULT_LOGO_URL;

        // Without app settings or an MPConfig, the defaults above are kept for either position.
        AppSettingConfig setting = AppConfigManager.getInstance().getAppSettingConfig();
        if (setting != null && setting.getMpConfig() != null) {
            AppSettingConfig.MPConfig mp = setting.getMpConfig();
            // Position 0 places the strip at the top, and top_offset is used directly as its top;
            // any other position counts from the bottom.
            if (logoModel.getData().getPosition() == 0) { // 顶部
                top = parseIntOr(top, mp.getTop_offset());
                height = parseIntOr(height, mp.getTop_height());
                bLineUrl = pickOrDefault(bLineUrl, mp.getTop_lineUrl());
                // A mini app type of 1 selects the csz logo URL, and any other value selects the
                // mmjs one; getLsLoginInfoModel() must be non-null here.
                if (AppConfigManager.getInstance().getLsLoginInfoModel().getMiniAppType() == 1) {
                    bLogoUrl = pickOrDefault(bLogoUrl, mp.getTop_csz_logoUrl());
                }else{
                    bLogoUrl = pickOrDefault(bLogoUrl, mp.getTop_mmjs_logoUrl());
                }
            } else { // 底部
                // Example: posterHeight 1334, bottom_offset 20 and bottom_height 128 give top =
                // 1334 - 20 - 128 = 1186. A missing offset falls back to top, which is still 0 at
                // this point.
                int offset = parseIntOr(top, mp.getBottom_offset());
                height = parseIntOr(height, mp.getBottom_height());
                top = posterHeight - offset - height;
                bLineUrl = pickOrDefault(bLineUrl, mp.getBottom_lineUrl());
                if (AppConfigManager.getInstance().getLsLoginInfoModel().getMiniAppType() == 1) {
                    bLogoUrl = pickOrDefault(bLogoUrl, mp.getBottom_csz_logoUrl());
                }else{
                    bLogoUrl = pickOrDefault(bLogoUrl, mp.getBottom_mmjs_logoUrl());
                }
            }
        }

        // Numbers are stored as strings, which refresh parses back with Integer.valueOf.
        Cms4Model31224.ImageStyle container = logoModel.getStyle().getContainer();
        container.setWidth("" + width);
        container.setLeft("" + left);
        container.setHeight("" + height);
        container.setTop("" + top);
        // The chosen logo goes into daldeNiaLogo, which loadImage passes as the mommy-slot URL.
        logoModel.getData().setLine(bLineUrl);
        logoModel.getData().setDaldeNiaLogo(bLogoUrl);
    }

    /**
     * Null or empty config values fall back to defVal.
     */
    public static String pickOrDefault(String defVal, String configValue) {
        return !TextUtils.isEmpty(configValue) ? configValue : defVal;
    }

    /**
     * Integer.valueOf throws on null, empty or non-numeric text, and each of these returns defVal;
     * for example "abc" with defVal 128 gives 128.
     */
    public static int parseIntOr(int defVal, String configValue) {
        try {
            return Integer.valueOf(configValue);
        } catch (Exception e) {
            return defVal;
        }
    }

    /**
     * The ratio is container height divided by image height. Above 1.5, width scales by the ratio
     * and height becomes the container height. Between 1 and 1.5 the image is left as
     * is.
     */
    private void fitEntryToHeight(BBSSharePicEntry pic, int height) {
        // Failed loads arrive from onErrorReturn with a 0 size and stay at 0 here.
        if (pic == null ||// null
                height == 0 ||// 容器高度为0无所谓适配
                pic.height == 0) { // 图片错误的先不做处理
            return;
        }

        // Example with container height 100: an image 300 wide and 200 high gives ratio 0.5 and
        // becomes 150×100; height 80 gives 1.25 and is left unchanged; height 50 gives 2.0, so the
        // width doubles and the height becomes 100.
        final float ratio = height * 1.0f / pic.height;
        if (ratio < 1.0f) { // 压缩
            pic.width = (int) (pic.width * ratio);
            pic.height = height;
        } else if (ratio > 1.5f) { // 放大太多时做修正（大于1.5倍时）
            pic.width = (int) (pic.width * ratio);
            pic.height = height;
        }
    }

    private void scaleEntries(Map<String, BBSSharePicEntry> retval) {
        // Reads the pixel size that refresh set; retval must hold all three keys, which
        // loadEntries always puts in.
        ViewGroup.LayoutParams rootlayoutParams = rootLayout.getLayoutParams();
        final int width = rootlayoutParams.width;
        final int height = rootlayoutParams.height;
        BBSSharePicEntry mommy = retval.get("mommy");
        BBSSharePicEntry logo = retval.get("logo");
        BBSSharePicEntry line = retval.get("line");

        fitEntryToHeight(mommy, height);
        fitEntryToHeight(logo, height);
        fitEntryToHeight(line, height);

        // Zero-sized entries, from failed loads or from the line cleared in loadEntries, add
        // nothing to the total.
        int total = mommy.width + logo.width + line.width;
        if (total == 0) {
            return;
        }

        // When the fitted widths overflow the container, every entry shrinks by the same factor,
        // keeping their proportions. Example: width 600 and total 800 give ratio 0.75, so a
        // 400×100 entry becomes 300×75.
        if (total > width) {
            float ratio = width * 1.0f / total;
            mommy.width = (int) (mommy.width * ratio);
            mommy.height = (int) (mommy.height * ratio);
            logo.width = (int) (logo.width * ratio);
            logo.height = (int) (logo.height * ratio);
            line.width = (int) (line.width * ratio);
            line.height = (int) (line.height * ratio);
        }
    }

    private Observable<BBSSharePicEntry> loadPicEntry(String url) {
        // Wraps one Glide bitmap load in an Observable that emits a single entry holding the URL
        // and the bitmap's pixel size. onErrorReturn turns every error (failed load, clear or null
        // bitmap) into a 0×0 entry, so the zip always gets one item from each source instead of
        // failing.
        return Observable.create(new ObservableOnSubscribe<BBSSharePicEntry>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<BBSSharePicEntry> emitter) throws Exception {
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(new ImageTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // After onComplete the emitter counts as disposed, so a later
                                // clear of the loaded bitmap is skipped instead of being sent to
                                // RxJava's global error handler.
                                if (!emitter.isDisposed()) {
                                    emitter.onError(new RuntimeException("cleared"));
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                emitter.onError(new RuntimeException("load failed"));
                            }

                            @Override
                            public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();

                                    BBSSharePicEntry ret = new BBSSharePicEntry();
                                    ret.picWebUrl = url;
                                    ret.width = width;
                                    ret.height = height;

                                    // Exactly one entry is emitted before completion; zip needs
                                    // one item from each source to build its map.
                                    emitter.onNext(ret);
                                    emitter.onComplete();
                                } else {
                                    emitter.onError(new RuntimeException("bitmap null"));
                                }
                            }
                        });
            }
        }).subscribeOn(Schedulers.io())
                .onErrorReturn(new Function<Throwable, BBSSharePicEntry>() {
                    @Override
                    public BBSSharePicEntry apply(@NonNull Throwable throwable) throws Exception {
                        // Keeps the URL but reports a 0×0 size, which fitEntryToHeight skips and
                        // loadPicInto hides.
                        BBSSharePicEntry ret = new BBSSharePicEntry();
                        ret.picWebUrl = url;
                        ret.width = 0;
                        ret.height = 0;
                        return ret;
                    }
                });
    }

    private void loadEntries(String logoUrl, String lineUrl, String mommyUrl) {
        // zip waits for one entry from each of the three loads and passes them in argument order
        // (logo, line, mommy); the map is then scaled and shown on the main thread.
        disposable = Observable.zip(loadPicEntry(logoUrl), loadPicEntry(lineUrl), loadPicEntry(mommyUrl),
                new Function3<BBSSharePicEntry, BBSSharePicEntry, BBSSharePicEntry, Map<String, BBSSharePicEntry>>() {
                    @NonNull
                    @Override
                    public Map<String, BBSSharePicEntry> apply(@NonNull BBSSharePicEntry logo, @NonNull BBSSharePicEntry line,
                                                               @NonNull BBSSharePicEntry mommy) throws Exception {
                        if (logo.width == 0 || logo.height == 0 ||
                                mommy.width == 0 || mommy.height == 0) { // 没有logo/宝妈图标则不显示链接线
                            // Zeroing the line also makes scaleEntries leave it out of the total
                            // width and loadPicInto hide it.
                            line.width = 0;
                            line.height = 0;
                        }

                        // These keys must match the lookups in scaleEntries and showEntries.
                        Map<String, BBSSharePicEntry> retval = new HashMap<>();
                        retval.put("logo", logo);
                        retval.put("line", line);
                        retval.put("mommy", mommy);
                        return retval;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, BBSSharePicEntry>>() {
                    @Override
                    public void accept(Map<String, BBSSharePicEntry> retval) throws Exception {
                        // Scaling must come first, because it rewrites the sizes that loadPicInto
                        // passes to override.
                        scaleEntries(retval);
                        showEntries(retval);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are swallowed here; since each source already maps its errors to
                    // entries, this mostly receives exceptions thrown in the zip function,
                    // scaleEntries or showEntries.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private void loadPicInto(ImageView iv, BBSSharePicEntry entry) {
        if (entry == null || entry.width == 0 || entry.height == 0) {
            // Hides a failed image; a later successful load makes the view visible again.
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            // override requests the scaled pixel size from scaleEntries; only the disk cache is
            // skipped for this display load.
            Glide.with(context)
                    .load(entry.picWebUrl)
                    .apply(ImageOptions.defaults())
                    .override(entry.width, entry.height)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iv);
        }
    }

    private void showEntries(Map<String, BBSSharePicEntry> retval) {
        // Each view is loaded from the entry with its matching key.
        loadPicInto(mommyView, retval.get("mommy"));
        loadPicInto(logoView, retval.get("logo"));
        loadPicInto(lineView, retval.get("line"));
    }

    /**
     * This view has no tip, so clearState has nothing to change; release drops any pending load.
     */
    @Override
    public void release() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void clearState() {
    }

    @Override
    public View getEditView() {
        // Edit and preview return the same root, so the choice made by getView has no visible
        // effect for this view.
        return rootLayout;
    }

    @Override
    public View getPreviewView() {
        return rootLayout;
    }

    @Override
    public View getView() {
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

    }
}
