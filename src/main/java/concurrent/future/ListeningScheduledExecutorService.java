/*
 * Joins ScheduledExecutorService with Guava's ListeningExecutorService. Each of the four
 * scheduling methods is redeclared to return ListenableScheduledFuture instead of a plain
 * ScheduledFuture.
 */
package concurrent.future;

import annotations.GwtCompatible;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@GwtCompatible
public interface ListeningScheduledExecutorService extends ScheduledExecutorService, ListeningExecutorService {
    ListenableScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit);

    <V> ListenableScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit);

    /**
     * Fixed-rate timing counts from each start and fixed-delay timing from each end, as in
     * ScheduledExecutorService.
     */
    ListenableScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit);

    ListenableScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit);
}
