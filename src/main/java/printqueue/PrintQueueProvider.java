package printqueue;

import com.quarinex.printer.base.model.OrderListBean;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The app-wide queue of print jobs: H5 pages put jobs in, the print service takes them out in
 * order. Safe to use from several threads.
 */
public final class PrintQueueProvider {

    private static final PrintQueue MT_QUEUE = new PrintQueue();

    private PrintQueueProvider() {
    }

    public static PrintQueue getMTQueue() {
        return MT_QUEUE;
    }

    /** A first-in first-out job queue without a size limit. */
    public static final class PrintQueue {

        private final LinkedBlockingQueue<OrderListBean> jobs = new LinkedBlockingQueue<>();

        /** Adds a job at the end; null is ignored. */
        public void put(OrderListBean job) {
            if (job != null) {
                jobs.offer(job);
            }
        }

        /** The next job, or null when there is none. */
        public OrderListBean poll() {
            return jobs.poll();
        }

        /** The next job, waiting up to timeoutMillis; null when none came or on interrupt. */
        public OrderListBean take(long timeoutMillis) {
            try {
                return jobs.poll(timeoutMillis, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }

        public int size() {
            return jobs.size();
        }

        public boolean isEmpty() {
            return jobs.isEmpty();
        }
    }
}
