/*
 * Every get throws an ExecutionException that wraps cause. cancel changes nothing and answers
 * false, so the future never reports itself cancelled.
 */
package ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/** A future that is done from the start and failed with the given cause. */
public final class FailedFuture implements ResultFuture {
    public final Throwable cause;

    public FailedFuture(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(cause);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        // The timeout is ignored; this never blocks, because the result is fixed from
        // construction.
        return get();
    }
}
