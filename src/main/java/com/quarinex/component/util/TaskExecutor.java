/*
 * Runs background work on one process-wide pool of worker threads and hands work back to the main
 * thread through a Handler on the main looper. The single instance is built when the class loads,
 * so every caller shares the same pool and handler.
 */
package com.quarinex.component.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** A small shared pool for background work, plus posting back to the main thread. */
public final class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService pool;
    private final Handler main = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
        final AtomicInteger count = new AtomicInteger();
        // The thread count is the processor count clamped to 2..4: 1 core gives 2 threads, 3 give
        // 3, 8 give 4.
        pool = Executors.newFixedThreadPool(Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors())),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "TaskExecutor-" + count.incrementAndGet());
                        // Daemon workers do not keep the process alive for queued or running
                        // tasks.
                        t.setDaemon(true);
                        return t;
                    }
                });
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /** Runs the task on a worker thread. */
    public void execute(Runnable task) {
        pool.execute(task);
    }

    /** Runs the task on the main thread. */
    public void runOnMainThread(Runnable task) {
        // On the main thread the task runs at once, before this call returns; elsewhere it is
        // queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            main.post(task);
        }
    }
}
