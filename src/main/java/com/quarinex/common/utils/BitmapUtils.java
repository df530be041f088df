/*
 * Loads, measures and saves images on Android. The two Uri loaders read only the image header
 * first, pick a power-free whole-number inSampleSize from that size, then reopen the stream to
 * decode the shrunken bitmap, so large photos never decode at full size. The Base64 savers expect
 * a data-URL style string, decode the part after the first comma into a bitmap and hand it to
 * GalleryUtils for storage. The gallery variant runs on an RxJava io thread, then reports on the
 * main thread by toast and by posting a Base64ToGalleryEvent. The remaining helpers write a JPEG,
 * report whether a gallery save produced a path, or ask the media scanner to index a file.
 */
package com.quarinex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import gallery.GalleryUtils;

import model.ImageParam;

import toast.ToastUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.common.function.event.Base64ToGalleryEvent;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.file.AppPathManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;

public class BitmapUtils {
    /**
     * 通过Uri取得一个缩放到尺寸合理的bitmap。这方法可以很省地取出bitmap。
     */
    public static Bitmap loadSampledBitmap(Activity activity, Uri avatar) {
        // Any failure in opening, reading or decoding ends in the empty catch, so callers only
        // ever see null for every error case.
        try {
            InputStream input = activity.getContentResolver().openInputStream(avatar);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight from the
            // header and returns no bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, options);
            input.close();

            int width = options.outWidth;
            int height = options.outHeight;
            // BitmapFactory reports -1 for each side when the header could not be decoded, so an
            // unreadable or non-image Uri returns null here.
            if (width == -1) {
                return null;
            }
            if (height == -1) {
                return null;
            }

            // The ratio is the larger of the sides' ratios to the screen's, rounded up. For example,
            // 4000x3000 on a 1080x1920 screen gives inSampleSize 4, and an image within the screen 1.
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int ratio = (int) Math.max(Math.ceil(width / (float) metrics.widthPixels), Math.ceil(height / (float) metrics.heightPixels));
            options.inSampleSize = ratio > 0 ? ratio : 1;

            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // The first decode consumed the stream, so a fresh one is opened for the real decode
            // with the sample size now set.
            input = activity.getContentResolver().openInputStream(avatar);
            Bitmap bmp = BitmapFactory.decodeStream(input, null, options);
            input.close();
            return bmp;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Like loadSampledBitmap, but the bound is the decoded size of the drawable resource
     * targetResId rather than the screen, so the result is at most about that size per side;
     * returns null on any failure.
     */
    public static Bitmap loadBitmapScaledToResource(Activity activity, Uri avatar, int targetResId) {
        try {
            InputStream input = activity.getContentResolver().openInputStream(avatar);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, options);
            input.close();

            int width = options.outWidth;
            int height = options.outHeight;
            if (width == -1) {
                return null;
            }
            if (height == -1) {
                return null;
            }

            // Reuses the same options while inJustDecodeBounds is still true, so this only
            // overwrites outWidth and outHeight with the resource's size; it also fills inDensity
            // and inTargetDensity from the resource and screen.
            BitmapFactory.decodeResource(activity.getResources(), targetResId, options);
            float twidth = options.outWidth;
            float theight = options.outHeight;

            int inSampleSize = width > twidth ? (int) Math.ceil(width / twidth) : 1;
            int heightSampleSize = height > theight ? (int) Math.ceil(height / theight) : 1;
            // Keeps the larger of the two per-side factors so both sides fit; for example, a
            // 3000x2000 image against a 200x200 resource gives 15 and 10, so 15 is used.
            if (inSampleSize <= heightSampleSize) {
                inSampleSize = heightSampleSize;
            }

            options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
            options.inJustDecodeBounds = false;
            // Clears the densities set by decodeResource above, so the avatar decode applies only
            // inSampleSize and no density rescaling.
            options.inDensity = 0;
            options.inTargetDensity = 0;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            input = activity.getContentResolver().openInputStream(avatar);
            Bitmap bmp = BitmapFactory.decodeStream(input, null, options);
            input.close();
            return bmp;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns {width, height} from the file header without decoding pixels; both are -1 when the
     * file is missing or not a decodable image.
     */
    public static int[] getImageSize(String imagePath) {

        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imagePath, options);

        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }

    @Deprecated
    public static String saveBase64Image(Context context, String imgUrlEncode) {
        if (TextUtils.isEmpty(imgUrlEncode)) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            // Takes the text after the first comma, as in a "data:image/...;base64," prefix; with
            // no comma the index fails, the catch logs it and bitmap stays null for the save call.
            byte[] bytes = Base64.decode(imgUrlEncode.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String saveImagePath = GalleryUtils.saveBitmap(context, bitmap);
        return saveImagePath;
    }

    /**
     * Decodes and saves off the main thread; the outcome comes back only through the toast and a
     * Base64ToGalleryEvent carrying callback, with the saved path on success or an empty string on
     * failure.
     */
    public static void saveBase64ImageToGallery(final Context context, String imgUrlEncode, final String callback) {
        Observable.fromArray(imgUrlEncode)
                .filter(new Predicate<String>() {

                    @Override
                    public boolean test(String s) throws Exception {
                        // Throwing instead of returning false routes an empty input to the error
                        // consumer below, so the caller still gets a failure event rather than
                        // silence.
                        if (TextUtils.isEmpty(s)) {
                            throw new KResultException("000", "base64图片码为空");
                        }
                        return true;
                    }
                })
                .flatMap(new Function<String, ObservableSource<ImageParam>>() {
                    @Override
                    public ObservableSource<ImageParam> apply(String s) throws Exception {
                        ImageParam imageParam = new ImageParam();
                        String imageFilePath = AppPathManager.getDefaultPicturePath(context, "");
                        String imgUrlEncode = s;
                        // A string without a comma throws here as well, which also lands in the
                        // error consumer.
                        byte[] bytes = Base64.decode(imgUrlEncode.split(",")[1], Base64.DEFAULT);
                        imageParam.setBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        imageParam.setFile(new File(imageFilePath));
                        return Observable.fromArray(imageParam);
                    }
                })
                .map(new Function<ImageParam, String>() {
                    @Override
                    public String apply(ImageParam imageParam) throws Exception {
                        String saveImagePath = GalleryUtils.saveBitmap(context, imageParam.getBitmap());
                        return saveImagePath;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String saveImagePath) throws Exception {
                        ToastUtils.showToast(context, "保存成功");
                        // hashCode() here is that of this anonymous consumer, not of BitmapUtils,
                        // since the method is static.
                        EventBusHelper.post(new Base64ToGalleryEvent(hashCode(), saveImagePath, callback));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Throwable cause = throwable;
                        ToastUtils.showToast(context, "保存失败,原因：" + cause.getMessage());
                        // The empty path tells event receivers that the save failed while still
                        // passing back their callback.
                        EventBusHelper.post(new Base64ToGalleryEvent(hashCode(), "", callback));
                        String message = "";
                        if (cause != null) {
                            message = cause.getMessage();
                        }
                    }
                });
    }

    /**
     * Writes the bitmap to filePath as JPEG through ImageUtils.save.
     */
    public static void saveBitmap(Bitmap bitmap, String filePath) {
        ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Saves the bitmap to the gallery as a side effect and reports true only when GalleryUtils
     * returned a non-empty path.
     */
    public static boolean isBitmapSaved(Context context, Bitmap bitmap) {
        String saveImagePath = GalleryUtils.saveBitmap(context, bitmap);
        if (TextUtils.isEmpty(saveImagePath)) {
            return false;
        }
        return true;
    }

    /**
     * Asks the system media scanner to index filePath so it shows up in media queries; a null MIME
     * type lets the scanner infer it, and the completion listener ignores the result.
     */
    public static void scanMediaFile(Context context, String filePath) {
        MediaScannerConnection.scanFile(context,
                new String[]{filePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }
}
