/*
 * Application class that, on creation, registers five initialization tasks by name and passes
 * them, with a factory that creates each task from its name, to the com.effective.android.anchors
 * classes. It also routes events coming from H5 pages back to native code. onCreate turns both
 * debug flags off before the base class starts and registers this object on the event bus, and
 * onTerminate unregisters it. An incoming H5 event with a non-empty code is either sent back to H5
 * after a delay or passed to a single handler.
 */
package com.daldenia.app;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.effective.android.anchors.h_2;
import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.h5.event.H52NativeEvent;
import com.quarinex.component.h5.event.Native2H5Event;
import com.daldenia.app.task.InitAsyncGroupTask;
import com.daldenia.app.task.InitLaunchConfigTask;
import com.daldenia.app.task.InitNecessaryTask_All_Process;
import com.daldenia.app.task.InitNecessaryTask_Main_Process;
import com.daldenia.app.task.InitNetworkTask;

import startup.AppTaskProvider;

public class AppContext extends UVBaseApplication {

    @Override
    public void _onCreate(boolean isMainProcess) {
        super._onCreate(isMainProcess);
        // The factory maps each of the five key strings to a new task instance and returns null
        // for any other key, so a key below spelled differently from these would yield null.
        AppTaskProvider taskFactory = new AppTaskProvider(key -> {
            if ("InitNetworkTask".equals(key)) {
                return new InitNetworkTask();
            }
            if ("InitNecessaryTask_All_Process".equals(key)) {
                return new InitNecessaryTask_All_Process();
            }
            if ("InitNecessaryTask_Main_Process".equals(key)) {
                return new InitNecessaryTask_Main_Process();
            }
            if ("InitLaunchConfigTask".equals(key)) {
                return new InitLaunchConfigTask();
            }
            if ("InitAsyncGroupTask".equals(key)) {
                return new InitAsyncGroupTask();
            }
            return null;
        });
        // task graph: network -> all-process init -> main-process init -> launch config / async group
        h_2.b_2 taskGraphBuilder = new h_2.b_2("PROJECT", taskFactory);
        taskGraphBuilder.b("InitNetworkTask");
        taskGraphBuilder
                .b("InitNecessaryTask_All_Process")
                .e("InitNetworkTask");
        taskGraphBuilder
                .b("InitNecessaryTask_Main_Process")
                .e("InitNecessaryTask_All_Process");
        taskGraphBuilder.b("InitLaunchConfigTask")
                .e("InitNecessaryTask_Main_Process");
        taskGraphBuilder.b("InitAsyncGroupTask")
                .e("InitNecessaryTask_Main_Process");
        h_2 taskGraph = taskGraphBuilder.c();
        com.effective.android.anchors.a_2.d()
                .i(this)
                .c(false)
                .b("InitNecessaryTask_Main_Process", "InitLaunchConfigTask")
                .k(taskFactory,taskGraph);
    }

    @Override
    public void onCreate() {
        // Both flags are cleared before super.onCreate(), so the base class already sees them as
        // false while it starts.
        UVBaseApplication.Companion.setDEBUG(false);
        UVBaseApplication.Companion.setDEBUG_ABLE(false);
        super.onCreate();
        EventBusHelper.register(this);//注册App级别Java跨H5消息，关闭在terminate
    }

    @Override
    public void onTerminate() {
        EventBusHelper.unregister(this);//注销App级别Java跨H5消息
        super.onTerminate();
    }

    public void onEventMainThread(final H52NativeEvent event) {
        if (event != null) {
            String code = event.parseCode();
            if (TextUtils.isEmpty(code)) {
                return;
            }
            // For a global event, event.parseData() is called only when the delayed runnable runs
            // 500 ms later, not when the event arrives. The code already checked above is captured
            // for that later call.
            if (event.isGlobalEvent()) {
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Native2H5Event h5Event = new Native2H5Event(code, event.parseData(), null);
                        EventBusHelper.post(h5Event);
                    }
                }, 500);
            } else {
                h5bridge.H5EventHandler.INSTANCE.handle(event);
            }
        }
    }
}
