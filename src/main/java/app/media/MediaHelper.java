/*
 * Static entry points into the media module. They set up the Tencent video SDK licence, create the
 * video service, read a picked photo from a result intent, and launch the video recording screen
 * with default or custom parameters.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quarinex.album.model.Photo;
import com.quarinex.universalmedia.video.tencent.TencentVideoService;
import com.quarinex.universalmedia.video.ui.KWRecordVideoActivity;
import com.quarinex.universalmedia.video.ui.KWVideoRecordParam;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.ugc.TXUGCBase;

import java.util.List;

import videoapi.VideoService;

public class MediaHelper {

    /**
     * 初始化腾讯sdk
     */
    public static void initTencentSdk(Context context, String licenceURL, String licenceKey, boolean isTencentLogEnable) {
        applyLicence(context, licenceURL, licenceKey, isTencentLogEnable);
    }

    /**
     * 初始化腾讯sdk
     */
    public static void initTencentSdk(Context context, String licenceURL, boolean isTencentLogEnable) {
        initTencentSdk(context, licenceURL, null, isTencentLogEnable);
    }


    /**
     * Validates the key first. It then turns Tencent console logging on or off as requested,
     * setting log level 1 only when logging is on, and registers the licence URL and key with the
     * UGC SDK.
     */
    private static void applyLicence(Context context, String licenceURL, String licenceKey, boolean isTencentLogEnable) {
        // A null or empty key is rejected before the SDK is touched, and because this check sits
        // outside the try, the exception reaches the caller.
        if (TextUtils.isEmpty(licenceKey)) {
            throw new IllegalArgumentException("tencent video license key is empty");
        }
        try {
            TXLiveBase.setConsoleEnabled(isTencentLogEnable);
            if (isTencentLogEnable) {
                TXLiveBase.setLogLevel(1);
            }
            TXUGCBase.getInstance().setLicence(context, licenceURL, licenceKey);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static VideoService createVideoService() {
        return new TencentVideoService();
    }

    public static Photo getPhotoFromIntent(Intent data) {
        if (data != null) {
            // Picked photos travel as a parcelable list under EXTRA_STREAM. Only the first photo
            // is returned, and null comes back for a null intent, a missing list or an empty one.
            List<Photo> photos = data.getParcelableArrayListExtra(Intent.EXTRA_STREAM);

            if (photos != null && !photos.isEmpty()) {

                return photos.get(0);
            }
        }
        return null;
    }

    public static void startVideoRecord(Activity activity, int requestCode) {
        KWRecordVideoActivity.start(activity, KWVideoRecordParam.create(), requestCode);
    }

    /**
     * Starts from the default parameters and overrides only the recording time limit and whether
     * to go on to editing afterwards.
     */
    public static void startVideoRecordWithParams(Activity activity, int requestCode, int maxRecordTime, boolean gotoVideoEdit) {
        KWVideoRecordParam kwVideoRecordParam = KWVideoRecordParam.create();
        kwVideoRecordParam.maxRecordTime = maxRecordTime;
        kwVideoRecordParam.gotoVideoEdit = gotoVideoEdit;
        KWRecordVideoActivity.start(activity, kwVideoRecordParam, requestCode);
    }
}
