/*
 * Wraps a task together with a delay that callers read when they schedule it. run executes the
 * task at most once and then drops it, and it catches any Throwable, printing everything except
 * NoClassDefFoundError.
 */
package app.ui;

/**
 * 可延时执行的Runnable
 */
public class DelayedRunnable implements Runnable {


    // 延时多久执行任务，单位是ms
    public long delayMillis;

    // 任务
    private Runnable task = null;



    public DelayedRunnable(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
                task = null;
            }
        } catch (Throwable error) {
            if (!(error instanceof NoClassDefFoundError)) {
                error.printStackTrace();
            }
        }
    }
}
