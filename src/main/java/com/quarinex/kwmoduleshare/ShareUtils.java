package com.quarinex.kwmoduleshare;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.quarinex.component.function.net.ServiceGenerator;
import com.quarinex.component.internal.AppProxy;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.util.ViewUtils;
import com.quarinex.kwmoduleshare.model.ShareEntity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;

import app.config4.UrlConfig;
import app.network2.StreamApi;
import app.share3.ShareBuilder;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * Helpers of the share module: toasts, picture compression for WeChat's limits, temp files, QR
 * codes, the share key in mini-program scenes, the mini code url and the video download.
 */
public final class ShareUtils {

    /** placeholder in a mini-program scene that the share key replaces */
    private static final String SCENE_KEY_PLACEHOLDER = "$K$";
    /** name of the share key parameter in links, paths and scenes */
    private static final String KEY_PARAM = "hserecomkey";
    private static final int JPEG_QUALITY = 90;

    private ShareUtils() {
    }

    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        ViewUtils.showToast(context, message);
    }

    // ---- urls ----

    /** A full url for a picture: "//host/x" and "host/x" get https. */
    public static String resolveUrl(String url) {
        return ViewUtils.formatImageUrl(url);
    }

    public static String getImageUrl(String url) {
        return resolveUrl(url);
    }

    /** The scene with its "$K$" placeholder replaced by the key (an empty key leaves it empty). */
    public static String replaceSceneKey(String scene, String key) {
        if (TextUtils.isEmpty(scene)) {
            return scene;
        }
        return scene.replace(SCENE_KEY_PLACEHOLDER, key == null ? "" : key);
    }

    /** The scene with the share key added as a parameter; unchanged when there is no key. */
    public static String appendSceneKey(String scene, String key) {
        if (TextUtils.isEmpty(scene) || TextUtils.isEmpty(key)) {
            return scene;
        }
        return scene + "&" + KEY_PARAM + "=" + key;
    }

    /**
     * Where the mini code of a share is asked for: the url the page gave
     * ({@link ShareBuilder#KEY_AUTH_APP_LIST_URL} in the extras), else the mini code service for
     * this merchant's platform.
     */
    public static String getMiniCodeUrl(Bundle extras) {
        String url = extras != null ? extras.getString(ShareBuilder.KEY_AUTH_APP_LIST_URL) : null;
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        String platformNum = "";
        InternalManager manager = InternalManager.getInstance();
        AppProxy proxy = manager != null ? manager.getAppProxy() : null;
        if (proxy != null && proxy.getPlatformNum() != null) {
            platformNum = proxy.getPlatformNum();
        }
        return String.format(UrlConfig.ShareLinks.wxaCodeUrl, platformNum);
    }

    public static String getReportKey(Bundle extras) {
        return getMiniCodeUrl(extras);
    }

    // ---- kinds of share ----

    /** A video share carries the video url in its extras. */
    public static boolean isVideoShare(ShareEntity entity) {
        Bundle extras = entity != null ? entity.getExtras() : null;
        return extras != null && !TextUtils.isEmpty(extras.getString(ShareBuilder.SHARE_VIDEO_URL));
    }

    /** A share with a mini-program page and scene gets a mini code instead of a QR code. */
    public static boolean isMiniProgramShare(ShareEntity entity) {
        return entity != null && !TextUtils.isEmpty(entity.getPage()) && !TextUtils.isEmpty(entity.getScene());
    }

    // ---- WeChat ----

    public static boolean isWxInstalled(IWXAPI api) {
        return api != null && api.isWXAppInstalled();
    }

    /** From Android 7 a file is handed to WeChat through a content Uri, not a path. */
    public static boolean isSdkSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    // ---- recommend text ----

    /**
     * The recommend text goes to the clipboard, so it can be pasted under the picture shared to
     * WeChat (which takes no text with a picture).
     */
    public static void sendRecommendMessage(Context context, Fragment fragment, String recommend, String channelCode) {
        if (context == null || TextUtils.isEmpty(recommend)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(recommend, recommend));
            showToast(context, context.getString(R.string.share_recommend_copied));
        }
    }

    public static void reportRecommendShare(Context context, Fragment fragment, String recommend, String shareType) {
        sendRecommendMessage(context, fragment, recommend, shareType);
    }

    // ---- pictures ----

    /** A QR code of text, black on white, width x height pixels; null for empty text. */
    public static Bitmap createQrCode(String text, int width, int height) throws WriterException {
        if (TextUtils.isEmpty(text) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * The picture as a JPEG of at most maxBytes (WeChat's thumb limits): the quality goes down
     * first, then the size. Bytes that are not a picture come back null.
     */
    public static byte[] compressImage(byte[] bytes, int maxBytes) {
        if (bytes == null || bytes.length == 0) {
            return bytes;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        Bitmap current = onWhite(bitmap);
        while (true) {
            for (int quality = JPEG_QUALITY; quality >= 30; quality -= 15) {
                byte[] out = toJpeg(current, quality);
                if (out.length <= maxBytes) {
                    return out;
                }
            }
            int width = current.getWidth() * 3 / 4;
            int height = current.getHeight() * 3 / 4;
            if (width < 16 || height < 16) {
                return toJpeg(current, 30);
            }
            current = Bitmap.createScaledBitmap(current, width, height, true);
        }
    }

    /** The bytes as they are when within max, else compressed as a picture to fit. */
    public static byte[] compressBytes(byte[] bytes, int maxBytes) {
        if (bytes == null || bytes.length <= maxBytes) {
            return bytes;
        }
        byte[] compressed = compressImage(bytes, maxBytes);
        return compressed != null ? compressed : bytes;
    }

    /**
     * A poster picture made ready to share: drawn on white (transparent parts of a PNG would turn
     * black in WeChat) and encoded as JPEG. Bytes that are not a picture come back unchanged.
     */
    public static byte[] renderImageBytes(Activity activity, ShareEntity entity, byte[] bytes) {
        return processPosterImage(activity, entity, bytes);
    }

    public static byte[] processPosterImage(Context context, ShareEntity entity, byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return bytes;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return bytes;
        }
        return toJpeg(onWhite(bitmap), JPEG_QUALITY);
    }

    /** Writes the picture to the cache folder and returns its path; null when it cannot. */
    public static String saveTempImage(Context context, byte[] bytes) {
        if (context == null || bytes == null) {
            return null;
        }
        File folder = new File(context.getCacheDir(), "share");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, "share_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap onWhite(Bitmap bitmap) {
        if (!bitmap.hasAlpha()) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    private static byte[] toJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    // ---- video ----

    /**
     * Downloads the video into the gallery (Movies) and emits where it went: a content Uri from
     * Android 10, else the file path. An empty url emits "".
     */
    public static Observable<String> downloadVideo(final String url, final Context context) {
        if (TextUtils.isEmpty(url)) {
            return Observable.just("");
        }
        return ServiceGenerator.create(StreamApi.class).download(url).map(new Function<ResponseBody, String>() {
            @Override
            public String apply(ResponseBody body) throws Exception {
                try (InputStream in = body.byteStream()) {
                    return saveVideo(context, in, videoName(url));
                }
            }
        });
    }

    private static String videoName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name) || !name.contains(".")) {
            name = "video_" + System.currentTimeMillis() + ".mp4";
        }
        return name;
    }

    private static String saveVideo(Context context, InputStream in, String name) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return "";
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) {
                    return "";
                }
                copy(in, out);
            }
            return uri.toString();
        }
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return "";
        }
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        }
        android.media.MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
