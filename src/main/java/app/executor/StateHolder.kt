/*
 * Bundles a state object with the executor that runs work on it and a lock whose owner thread id
 * AbstractSettingsHolder.withState compares.
 */
package app.executor

import concurrency.OwnerLock

import java.util.concurrent.atomic.AtomicBoolean

public class StateHolder(
    public val state: Any,
    public val runner: BlockingExecutor,
) {
    init {
        // Created and discarded; has no effect.
        AtomicBoolean(false)
    }

    public val lock: OwnerLock = OwnerLock(4)
}
