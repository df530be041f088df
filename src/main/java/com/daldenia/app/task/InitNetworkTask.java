/*
 * Declares an i_2 task built with false and Process.ALL at priority 10; its run method performs no
 * steps.
 */
package com.daldenia.app.task;

import android.app.Application;

import com.effective.android.anchors.Process;
import com.effective.android.anchors.i_2;

import model.BaseModel;

public class InitNetworkTask extends i_2 implements BaseModel {

    public InitNetworkTask() {
        super(false, Process.ALL);
        setPriority(10);
    }

    @Override
    public void run(String projectName, Application context) {
    }

}
