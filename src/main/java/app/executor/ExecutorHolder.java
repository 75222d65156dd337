/*
 * Builds, at class load, one shared BlockingExecutor whose single-thread executor runs submitted
 * tasks one at a time.
 */
package app.executor;

import java.util.concurrent.Executors;

public abstract class ExecutorHolder {
    public static final BlockingExecutor sharedExecutor;

    static {
        BlockingExecutor blockingExecutor = new BlockingExecutor();
        blockingExecutor.executor = Executors.newSingleThreadExecutor();
        sharedExecutor = blockingExecutor;
    }
}
