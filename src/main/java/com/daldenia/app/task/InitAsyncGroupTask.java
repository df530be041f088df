/*
 * Initializes the media SDK by passing the Application and two licence values from
 * AppConfig.ThirdPartyKeys to MediaHelper, with false as the final flag.
 */
package com.daldenia.app.task;

import android.app.Application;

import com.effective.android.anchors.Process;
import com.effective.android.anchors.i_2;

import app.media.MediaHelper;

import config.AppConfig;

import model.BaseModel;

public class InitAsyncGroupTask extends i_2 implements BaseModel {

    public InitAsyncGroupTask() {
        super(true, Process.MAIN);
        // Priority 5, where the other tasks here set 10.
        setPriority(5);
    }

    private void initUniversalMedia(Application context) {
        MediaHelper.initTencentSdk(context, AppConfig.ThirdPartyKeys.getLiteAVLicence(), AppConfig.ThirdPartyKeys.getLiteAVLicenceKey(), false);
    }

    @Override
    public void run(String projectName, Application context) {
        initUniversalMedia(context);
    }

}
