/*
 * Holds one lazily created, process-wide pool of ten worker threads. getInstance reads the
 * volatile instance and enters the synchronized initInstance only while it is still null;
 * initInstance checks again before constructing, so only one instance is made. submit and
 * shutdownNow lock the instance, and a pool that has been shut down is replaced on the next
 * submit.
 */
package app.deeplink.socket;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskExecutor {
    private final int poolSize = 10;
    private ExecutorService executor;
    private boolean forced = false;
    private static volatile TaskExecutor instance;

    private TaskExecutor() {
        createPool();
    }

    public static TaskExecutor getInstance() {
        TaskExecutor current;
        if((current = instance) == null) {
            initInstance();
            current = instance;
        }

        return current;
    }

    private synchronized void createPool() {
        this.executor = Executors.newFixedThreadPool(10);
    }

    private static synchronized void initInstance() {
        if(instance == null) {
            instance = new TaskExecutor();
        }

    }

    /**
     * The pool is rebuilt if it has been shut down, so submitting still works after
     * LinkedMESocketServer.stop.
     */
    public synchronized Future<?> submit(Runnable r) {
        // 线程池已关闭时重新创建
        if(this.executor.isShutdown()) {
            this.createPool();
        }

        return this.executor.submit(r);
    }

    /**
     * Sets forced before submitting; nothing here clears it, so isForced stays true after the
     * first call.
     */
    public Future<?> submitForced(Runnable r) {
        this.forced = true;
        return this.submit(r);
    }

    public boolean isForced() {
        return this.forced;
    }

    public void shutdown() {
        this.executor.shutdown();
    }

    public synchronized List<Runnable> shutdownNow() {
        return this.executor.shutdownNow();
    }
}
