/*
 * ExecutorService that never runs a task. submit returns null instead of a Future, execute drops
 * its Runnable, invokeAny yields null and invokeAll yields a new empty list. It reports itself
 * shut down and terminated from the start, and awaitTermination returns true at once without
 * waiting.
 */
package app.stubs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class NoOpExecutorService implements ExecutorService {

    @Override
    public final List invokeAll(Collection collection) {
        return new ArrayList();
    }

    @Override
    public final Object invokeAny(Collection collection) {
        return null;
    }

    @Override
    public final Future submit(Callable callable) {
        // Null, not a Future, and the callable is never run.
        return null;
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) {
        return new ArrayList();
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) {
        return null;
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return null;
    }

    @Override
    public final Future submit(Runnable runnable) {
        return null;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) {
        return true;
    }

    @Override
    public final void execute(Runnable runnable) {}

    @Override
    public final boolean isShutdown() {
        return true;
    }

    @Override
    public final boolean isTerminated() {
        return true;
    }

    @Override
    public final void shutdown() {}

    @Override
    public final List shutdownNow() {
        // No queued tasks are ever held, so there is never anything to return.
        return new ArrayList();
    }
}
