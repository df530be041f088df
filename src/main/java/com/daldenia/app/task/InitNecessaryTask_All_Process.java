/*
 * Calls LogUtils.init with false and null from a task built with false and Process.ALL, at
 * priority 10.
 */
package com.daldenia.app.task;

import android.app.Application;

import com.effective.android.anchors.Process;
import com.effective.android.anchors.i_2;
import com.quarinex.component.util.LogUtils;

import model.BaseModel;

public class InitNecessaryTask_All_Process extends i_2 implements BaseModel {

    public InitNecessaryTask_All_Process() {
        super(false, Process.ALL);
        setPriority(10);
    }

    private void initLog() {
        LogUtils.init(false, null);
    }

    @Override
    public void run(String projectName, Application context) {
        initLog();
    }
}
