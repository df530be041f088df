/*
 * Runs a background-priority thread that takes items from a shared BlockingQueue one at a time and
 * passes each to an ItemHandler. shutdown sets the stop flag, drops the handler and interrupts a
 * blocked take; setPause makes the loop keep cycling without taking items.
 */
package com.daldenia.app.live.ui.view;

import java.util.concurrent.BlockingQueue;

public class QueueConsumerThread<T> extends Thread {
    private final BlockingQueue<T> queue;
    private volatile boolean stopped;
    private volatile boolean paused;
    private ItemHandler<T> consumer;

    public QueueConsumerThread(BlockingQueue<T> queue, ItemHandler<T> consumer) {
        stopped = false;
        paused = false;
        this.queue = queue;
        this.consumer = consumer;
    }

    public void shutdown() {
        stopped = true;
        consumer = null;
        interrupt();
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        while (!stopped) {
            try {
                if (paused) {
                    continue;
                }
                T object = queue.take();
                // Read once into a local, so a shutdown that nulls the field between the check and
                // the call cannot cause a NullPointerException; an item taken after shutdown is
                // discarded.
                ItemHandler<T> handler = this.consumer;
                if (handler != null) {
                    handler.handle(object);
                }
            } catch (InterruptedException e) {
                // An interrupt without shutdown is swallowed, and the loop goes back to waiting on
                // the queue.
                if (stopped) {
                    break;
                }
            }
        }
    }

    public void setPause(boolean pause) {
        this.paused = pause;
    }

    public interface ItemHandler<T> {
        void handle(T t);
    }
}
