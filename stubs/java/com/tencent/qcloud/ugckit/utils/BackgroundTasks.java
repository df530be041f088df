/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; a vendor UI kit, not served by any
 * registry): BackgroundTasks runs a task on the main thread. */
package com.tencent.qcloud.ugckit.utils;

import android.os.Handler;
import android.os.Looper;

public class BackgroundTasks {

    private static final BackgroundTasks INSTANCE = new BackgroundTasks();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BackgroundTasks getInstance() {
        return INSTANCE;
    }

    public void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
