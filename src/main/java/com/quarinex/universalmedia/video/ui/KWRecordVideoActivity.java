package com.quarinex.universalmedia.video.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * Starts a video recording for a result. The recording is made by the device's camera app
 * (MediaStore.ACTION_VIDEO_CAPTURE), limited to param.maxRecordTime seconds; the caller gets the
 * video's Uri as the result data. No editor is built in, so gotoVideoEdit is not acted on.
 */
public class KWRecordVideoActivity {

    private KWRecordVideoActivity() {
    }

    public static void start(Activity activity, KWVideoRecordParam param, int requestCode) {
        if (activity == null) {
            return;
        }
        KWVideoRecordParam recordParam = param != null ? param : KWVideoRecordParam.create();
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (recordParam.maxRecordTime > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordParam.maxRecordTime);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的录像应用", Toast.LENGTH_SHORT).show();
        }
    }
}
