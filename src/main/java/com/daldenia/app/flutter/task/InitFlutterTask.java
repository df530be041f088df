/*
 * Startup task that calls FlutterManager.initFlutter with the application when it runs; its
 * constructor passes false and the main-process constant to the base task, then sets its priority
 * to Integer.MAX_VALUE.
 */
package com.daldenia.app.flutter.task;

import android.app.Application;

import com.daldenia.app.flutter.FlutterManager;

import keep.KeepMarker;

import startup.StartupTask;

@Deprecated
public class InitFlutterTask extends StartupTask implements KeepMarker {

    public InitFlutterTask() {
        super(false, com.effective.android.anchors.Process.MAIN);
        setPriority(Integer.MAX_VALUE);
    }

    @Override
    public void run(String projectName, Application application) {
        FlutterManager.initFlutter(application);
    }
}
