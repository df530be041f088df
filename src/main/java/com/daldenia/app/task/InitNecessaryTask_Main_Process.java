/*
 * Sets up main-process services in a fixed order inside run: crash reporting, the monitor helper,
 * a global RxJava error hook, the app initializer, the home tab cache, Flutter, the file
 * upload/download factory and the socket manager. Some steps read AppConfigManager once during
 * setup, such as the crash-report user id. Others read it on every callback, such as the socket
 * switch and user info. The RxJava hook forwards to CrashReport, so crash reporting is set up
 * before it.
 */
package com.daldenia.app.task;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.effective.android.anchors.Process;
import com.effective.android.anchors.i_2;
import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.model.AppSettingConfig;
import com.quarinex.component.util.PackageUtils;
import com.quarinex.fileupdownload.FileUpDownloadManager;
import com.quarinex.fileupdownload.file.download.impl.DownloadTaskBuilder;
import com.quarinex.fileupdownload.file.upload.KWUploadVersion;
import com.quarinex.fileupdownload.file.upload.impl.UploadTaskBuilder;
import com.quarinex.kidgroupchat.external.GoSocketManager;
import com.daldenia.app.AppInitializer;
import com.daldenia.app.flutter.FlutterInitializer;
import com.daldenia.app.home.app.HomeTabCache;
import com.tencent.bugly.crashreport.CrashReport;

import config.AppConfig;

import env.EnvConfig;

import fileupload.UploadManager;

import filedownload.Downloader;

import model.BaseModel;

import app.util.MonitorHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class InitNecessaryTask_Main_Process extends i_2 implements BaseModel {

    public InitNecessaryTask_Main_Process() {
        super(false, Process.MAIN);
        setPriority(10);
    }

    private void initAppContextWrapper(Application context) {
        // The cast requires the Application passed to run to be a UVBaseApplication; any other
        // type throws ClassCastException here.
        AppInitializer.getInstance().setApplication((UVBaseApplication) context);
        AppInitializer.getInstance().init();
    }

    private void initBugly(Application context) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // The third argument is Bugly's debug flag, passed as false; the app id comes from
        // AppConfig.ThirdPartyKeys.
        CrashReport.initCrashReport(context, AppConfig.ThirdPartyKeys.getBuglyAppId(), false, strategy);
        CrashReport.setAppChannel(context, PackageUtils.getMetaData(context, "APP_CHANNEL"));
        // The user id joins the platform number and the login mobile with a hyphen and is read
        // only once at startup. Platform 12 with mobile 555 gives "12-555", and string
        // concatenation writes a null part as "null".
        CrashReport.setUserId(context, AppConfigManager.getInstance().getPlatformNum() + "-" + AppConfigManager.getInstance().getLsLoginInfoModel().getMobile());
    }

    private void initFileUpDownload(Application application) {
        FileUpDownloadManager.getInstance()
                .init(application)
                .setTaskFactory(new FileUpDownloadManager.TaskFactory() {
                    @Override
                    public UploadManager createUploadTask(Context context, String sourceType, String businessType, String bucketName, int retryCount, KWUploadVersion kwUploadVersion, boolean debug) {
                        // Null or empty bucketName and sourceType fall back to fixed defaults
                        // before the builder sees them, so every upload task is built with both
                        // set.
                        if (TextUtils.isEmpty(bucketName)) {
                            bucketName = "mt100180";
                        }
                        if (TextUtils.isEmpty(sourceType)) {
                            sourceType = "android-dynamic";
                        }
                        // The builder gets the outer Application rather than the context argument.
                        // The server URL is the BASE_HOST value from EnvConfig followed by /ims,
                        // so a host value H gives H/ims.
                        return new UploadTaskBuilder.Builder()
                                .setContext(application)
                                .setRetryCount(retryCount)
                                .setDebug(debug)
                                .setBucketName(bucketName)
                                .setVersion(kwUploadVersion)
                                .setAppId("YOUR_COS_APP_ID")
                                .setServerUrl(String.format("%s/ims", EnvConfig.getValue("BASE_HOST")))
                                .setCdnDomain("files.example/appdata")
                                .setSpace("example-file")
                                .setSourceType(sourceType)
                                .build();
                    }

                    @Override
                    public Downloader createDownloadTask(Context context, boolean debug) {
                        // Download tasks use the context and debug flag passed in, plus an app id
                        // from AppConfig.ThirdPartyKeys.
                        return new DownloadTaskBuilder.Builder()
                                .setContext(context)
                                .setDebug(debug)
                                .setQqAppId(AppConfig.ThirdPartyKeys.getQqAppId())
                                .build();
                    }
                });
    }

    private void initFlutter(Application context) {
        FlutterInitializer.initializeDeprecated(context);
    }

    private void initHomeCache(Application context) {
        HomeTabCache.getInstance().attach(context.getApplicationContext());
    }

    private void initRxJavaExceptionHandler() {
        // Replaces RxJava's global handler for errors that cannot reach a subscriber. Instead of
        // being rethrown, they are posted to Bugly as caught exceptions.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                CrashReport.postCatchedException(throwable);
            }
        });
    }

    private void initSocket(Application context) {
        GoSocketManager.getInstance()
                .setUserInfoProvider(new GoSocketManager.UserInfoProvider() {
                    @Override
                    public boolean isSocketEnabled() {
                        AppSettingConfig appSettingConfig = AppConfigManager.getInstance().getAppSettingConfig();
                        // Returns the Android socket switch from the stored app setting. It is
                        // false while no setting or socket config has been stored.
                        return appSettingConfig == null ? false : appSettingConfig.getSocketConfig() != null ? appSettingConfig.getSocketConfig().isAndroidSocketEnable() : false;
                    }

                    @Override
                    public String getAppCode() {
                        return AppConfig.getAppCode();
                    }

                    @Override
                    public String getAppName() {
                        return AppConfig.getAppName();
                    }

                    @Override
                    public String getPlatformNum() {
                        // Reads the platform number from the login model, whereas initBugly takes
                        // it from AppConfigManager.getPlatformNum.
                        return AppConfigManager.getInstance().getLsLoginInfoModel().getPlatformNum();
                    }

                    @Override
                    public String getToken() {
                        return AppConfigManager.getInstance().getLsLoginInfoModel().getToken();
                    }

                    @Override
                    public String getUserId() {
                        return AppConfigManager.getInstance().getLsLoginInfoModel().getUserId();
                    }
                })
                .watchMainActivity(context);
    }

    @Override
    public void run(String projectName, Application context) {
        // Bugly starts first because the RxJava handler installed two steps later posts to
        // CrashReport.
        initBugly(context);
        MonitorHelper.init();
        initRxJavaExceptionHandler();
        initAppContextWrapper(context);
        initHomeCache(context);
        initFlutter(context);
        initFileUpDownload(context);
        initSocket(context);
    }
}
