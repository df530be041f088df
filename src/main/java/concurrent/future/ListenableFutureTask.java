/*
 * A FutureTask that collects listeners in a Guava ExecutionList and runs them once the task
 * finishes. FutureTask calls done after normal completion, failure or cancellation, and this
 * override turns that call into listener execution.
 */
package concurrent.future;

import annotations.GwtCompatible;
import com.google.common.util.concurrent.ExecutionList;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

@GwtCompatible
public class ListenableFutureTask<V> extends FutureTask<V> implements ListenableFuture<V> {
    private final ExecutionList listeners = new ExecutionList();

    public static <V> ListenableFutureTask<V> create(Callable<V> callable) {
        return new ListenableFutureTask(callable);
    }

    public static <V> ListenableFutureTask<V> create(Runnable runnable, @Nullable V result) {
        return new ListenableFutureTask(runnable, result);
    }

    public ListenableFutureTask(Callable<V> callable) {
        super(callable);
    }

    public ListenableFutureTask(Runnable runnable, @Nullable V result) {
        super(runnable, result);
    }

    @Override
    public void done() {
        // Without this step, added listeners would never run; listeners added after this point run
        // right away on their executor.
        this.listeners.execute();
    }

    @Override
    public void addListener(Runnable listener, Executor exec) {
        this.listeners.add(listener, exec);
    }
}
