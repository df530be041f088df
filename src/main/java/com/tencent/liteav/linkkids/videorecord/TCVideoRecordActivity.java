/*
 * Records a short video with the UGC recorder into the app's external "video" folder and hands the
 * file paths back to the caller. onCreate fixes both paths and wires the record button; the
 * recording flag, shared by the click handler and onDestroy, decides whether a tap starts or stops
 * and whether closing must stop the recorder.
 */
package com.tencent.liteav.linkkids.videorecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.universalmedia.R;
import com.tencent.ugc.TXUGCRecord;

import java.io.File;

import toast.ToastUtils;

/**
 * 短视频录制页 (route "ltrecordvideo"): records with the UGC recorder; a tap starts, a second tap
 * stops and returns the files as "videoPath" and "coverPath" with RESULT_OK.
 */
public class TCVideoRecordActivity extends KidBaseActivity {

    private TXUGCRecord recorder;
    private String videoPath;
    private String coverPath;
    private boolean recording;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_universal_activity_record_video);
        recorder = TXUGCRecord.getInstance(this);
        File dir = getExternalFilesDir("video");
        // One timestamped name serves both files, so the video and its cover stay paired, as in
        // record_<millis>.mp4 and record_<millis>.jpg.
        String name = "record_" + System.currentTimeMillis();
        videoPath = new File(dir, name + ".mp4").getPath();
        coverPath = new File(dir, name + ".jpg").getPath();
        final TextView record = findViewById(R.id.tv_record);
        record.setOnClickListener(v -> {
            if (!recording) {
                int code = recorder.startRecord(videoPath, coverPath);
                if (code != TXUGCRecord.START_RECORD_OK) {
                    ToastUtils.show(this, "录制失败(" + code + ")");
                    // The recording flag stays false here, so the next tap tries again with the
                    // same paths.
                    return;
                }
                recording = true;
                record.setText("完成");
            } else {
                recorder.stopRecord();
                recording = false;
                Intent result = new Intent();
                result.putExtra("videoPath", videoPath);
                result.putExtra("coverPath", coverPath);
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Leaving without the second tap stops the recorder; no result is set, so the caller gets
        // RESULT_CANCELED.
        if (recording) {
            recorder.stopRecord();
            recording = false;
        }
        super.onDestroy();
    }
}
