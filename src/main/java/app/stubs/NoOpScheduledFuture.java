/*
 * ScheduledFuture that never completes and never yields a value. Both get variants throw
 * ExecutionException wrapping UnsupportedOperationException at once, so the timeout is never
 * waited on.
 */
package app.stubs;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class NoOpScheduledFuture implements ScheduledFuture {

    @Override
    public final Object get() throws ExecutionException {
        throw new ExecutionException("Unsupported", new UnsupportedOperationException());
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws ExecutionException {
        throw new ExecutionException("Unsupported", new UnsupportedOperationException());
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling always fails, and isCancelled and isDone stay false, so the state never
        // changes.
        return false;
    }

    @Override
    public final int compareTo(Object other) {
        // Reports equal order against any other value, matching the zero delay below.
        return 0;
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return 0;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return false;
    }
}
