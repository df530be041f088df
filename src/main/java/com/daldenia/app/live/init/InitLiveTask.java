/*
 * Declares a task that passes true and Process.MAIN to its superclass and sets the highest
 * possible priority, Integer.MAX_VALUE. Its run method has an empty body, so running it does
 * nothing.
 */
package com.daldenia.app.live.init;

import android.app.Application;

import com.effective.android.anchors.i_2;

import model.BaseModel;

public class InitLiveTask extends i_2 implements BaseModel {
    public InitLiveTask() {
        super(true, com.effective.android.anchors.Process.MAIN);
        setPriority(Integer.MAX_VALUE);
    }

    @Override
    public void run(String runOnProcessName, Application application) {
    }


}
