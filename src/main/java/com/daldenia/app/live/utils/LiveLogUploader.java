/*
 * Turns on the streaming SDK's log files when the remote config lists this device, and later
 * uploads them. A constructor flag picks the RTC SDK or the push-streaming SDK for the whole
 * instance. uploadLogs does nothing unless startLoggingIfConfigured has turned logging on first.
 * It then stops logging and, on an IO thread, zips the .log files and uploads the zip. Failures
 * and the upload result are sent as streaming events tagged with the stream tag.
 */
package com.daldenia.app.live.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ZipUtils;
import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.component.file.AppPathManager;
import com.quarinex.common.utils.KeyboardUtils2;
import com.quarinex.fileupdownload.FileUpDownloadManager;
import com.quarinex.fileupdownload.file.KWFileType;
import com.daldenia.app.live.kibana.StreamingEvent;
import com.daldenia.app.live.ui.module.LiveCmsConfig;
import com.qiniu.droid.rtc.QNRTCEnv;
import com.qiniu.pili.droid.streaming.StreamingEnv;

import app.util3.LiveUtils;
import uploadtask.UploadTaskInfo;
import fileupload.UploadCallback;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 日志上传
 */
public class LiveLogUploader {

    /**
     * This flag is set only in the constructor. It chooses which SDK's logging calls and log
     * location are used.
     */
    private boolean usingQNRtc;
    private String streamTag;
    /**
     * Only startLogging sets this flag to true.
     */
    private boolean logStarted;

    public LiveLogUploader(boolean usingQNRtc, String streamTag) {
        this.usingQNRtc = usingQNRtc;
        this.streamTag = streamTag;
    }

    private void startLogging(){
        logStarted = true;
        if (usingQNRtc){
            QNRTCEnv.setLogFileEnabled(true);
            // Caps the RTC SDK at three log files.
            QNRTCEnv.setLogFileMaxCount(3);
        }else {
            StreamingEnv.startLogFile();
        }
    }

    public void startLoggingIfConfigured(LiveCmsConfig config){
        if (config == null) return;
        List<LiveCmsConfig.LogConfig> logConfigs = config.getLogConfig();
        if (logConfigs == null || logConfigs.isEmpty()) return;
        // Logging turns on only when some entry's device id equals this device's id. Null entries
        // are skipped, and the first match ends the search.
        String diviceId = KeyboardUtils2.getDeviceId(UVBaseApplication.Companion.getInstance());
        boolean enabled = false;
        for (LiveCmsConfig.LogConfig logConfig : logConfigs){
            if (logConfig != null && TextUtils.equals(logConfig.getDeviceId(), diviceId)){
                enabled = true;
                break;
            }
        }

        if (enabled){
            startLogging();
        }

    }

    public void uploadLogs(){
        if (!logStarted) return;

        // Logging is stopped before the files are read, so the zip holds what was written up to
        // this call.
        if (usingQNRtc){
            QNRTCEnv.setLogFileEnabled(false);
        }else {
            StreamingEnv.stopLogFile();
        }

        // The file work runs on an RxJava IO thread; anything thrown there goes to the second
        // consumer, which does nothing with it.
        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        String dir = null;
                        if (usingQNRtc){
                            File qnrtcDir =  AppPathManager.getBusinessFolder(UVBaseApplication.Companion.getInstance(), "QNRTCLog", null);
                            dir = qnrtcDir != null? qnrtcDir.getAbsolutePath() : "";
                        }else {
                            dir = StreamingEnv.getLogFilePath();
                        }

                        File parentFile = new File(dir);

                        // A path that does not exist ends the task with no event reported.
                        if (!parentFile.exists()) return;

                        List<File> logFiles = null;
                        // A directory contributes its .log files, and a path to a plain file is
                        // zipped on its own.
                        if (parentFile.isDirectory()){
                            File[] files = listLogFiles(parentFile);
                            if (files != null && files.length > 0){
                                logFiles = Arrays.asList(files);
                            }else {
                                logFiles = new ArrayList<>();
                            }
                        }else {
                            logFiles = new ArrayList<>(1);
                            logFiles.add(parentFile);
                        }

                        if (!logFiles.isEmpty()){
                            // The zip is written to a file path resolved by AppPathManager under
                            // "log", named with "liveLog" and ".zip".
                            String zipFile = AppPathManager.getFilePath(UVBaseApplication.Companion.getInstance(), "log", "liveLog", ".zip");
                            try {
                                ZipUtils.zipFiles(logFiles, new File(zipFile));
                                uploadZip(zipFile);
                            } catch (Exception e) {
                                // Any exception from zipping or from starting the upload is
                                // reported as a zip failure naming the target path.
                                reportLog("logFileZipFail: "+zipFile);
                            }

                        }else {
                            reportLog("logFileZipFail: logFiles is empty");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    public void uploadZip(final String zipFile) {
        // The zip is uploaded as file type UN_KNOW. Only failure and success produce events: a
        // failure names the local zip, and a success names the url the upload returned.
        FileUpDownloadManager.getInstance().getUploadManager().upload(KWFileType.UN_KNOW, zipFile, new UploadCallback() {
            @Override
            public void onUploadTaskCreated(UploadTaskInfo uploadTask, String taskId) {

            }

            @Override
            public void onUploadProgress(UploadTaskInfo uploadTask, long uploadBytes, long totalBytes, int progress) {

            }

            @Override
            public void onUploadFailed(int code, String tips) {
                reportLog("logFileUploadFail: "+zipFile);
            }

            @Override
            public void onUploadSucceed(UploadTaskInfo uploadTask) {
                reportLog("logFileUploadSuccess: "+uploadTask.url);
            }

            @Override
            public void onUploadCanceled(UploadTaskInfo uploadTask) {

            }
        });
    }

    /**
     * Returns null when dir is null or does not exist; listFiles also gives null when dir is not a
     * directory. Matching is by name suffix, so "a.log" is kept and "a.log.1" is not.
     */
    public static File[] listLogFiles(File dir) {
        if (dir == null || !dir.exists()) return null;
        return dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".log");
            }
        });
    }

    /**
     * Every event is marked as coming from the streamer and carries the RTC flag and the stream
     * tag as its token. The message goes in as the event value, under the log value uploadFileLog.
     */
    public void reportLog(String log){
        LiveUtils.sendEvent(new StreamingEvent.Builder()
                .setQiniu(true)
                .setRtc(usingQNRtc)
                .setToken(streamTag)
                .setLogValue("uploadFileLog")
                .setEventValue(log)
                .setStreamer(true)
                .build());
    }
}
