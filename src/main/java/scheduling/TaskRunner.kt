/*
 * Runs suspend tasks on one-at-a-time views of a main and an async dispatcher, and reports each
 * outcome through a FontCacheStore handle. startAsync launches a task and returns its handle at
 * once, and executeSafely stores the Result and fires onError or onSuccess. runWithTimeout uses
 * the same path but cancels the task's job on timeout or when the caller is cancelled.
 */
package scheduling

import app.core3.ComposeDialogs
import app.core3.FontCacheStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class TaskRunner(mainDispatcher: CoroutineDispatcher, asyncDispatcher: CoroutineDispatcher) {
    val asyncDispatcher: CoroutineDispatcher
    val mainDispatcher: CoroutineDispatcher

    init {
        // Each dispatcher runs at most one task at a time
        val limit = 1
        this.mainDispatcher = mainDispatcher.limitedParallelism(limit)
        this.asyncDispatcher = asyncDispatcher.limitedParallelism(limit)
    }

    fun startAsync(block: suspend (TaskScope) -> Unit): FontCacheStore {
        val taskEntry = FontCacheStore(5, false)
        ComposeDialogs.scopeOf(asyncDispatcher).launch {
            executeSafely(block, taskEntry)
        }
        return taskEntry
    }

    fun launchOnMain(action: () -> Unit) {
        ComposeDialogs.scopeOf(mainDispatcher).launch {
            action.invoke()
        }
    }

    private suspend fun executeSafely(block: suspend (TaskScope) -> Unit, deferred: FontCacheStore) {
        // runCatching also catches CancellationException, so a cancelled task reaches onError.
        val result = runCatching {
            block(TaskScope())
        }
        val failureCause = result.exceptionOrNull()

        // Assertion failures are rethrown instead of being passed to the handlers
        if (failureCause is AssertionError) {
            throw failureCause
        }

        // Stored before the handlers run, so a handler can read it.
        deferred.result = result
        val cancelHandler = deferred.onError
        if (cancelHandler != null) {
            // Cleared before the outcome is checked, so each handler fires at most once and is
            // dropped even when unused.
            deferred.onError = null
            if (failureCause != null) {
                cancelHandler.invoke(failureCause)
            }
        }
        val onCompleteHandler = deferred.onSuccess
        if (onCompleteHandler != null) {
            deferred.onSuccess = null
            if (result.isSuccess) {
                // The block returns Unit, so the handler receives Unit here.
                onCompleteHandler.invoke(result.getOrNull())
            }
        }
    }

    // Never resumes on its own; it only ends when the surrounding scope is cancelled
    private suspend fun CoroutineScope.runWithCancellation(
        task: suspend (TaskScope) -> Unit,
        deferred: FontCacheStore
    ) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val job = launch {
                executeSafely(task, deferred)
            }

            // Cancelling this suspension, for example at timeout, also stops the task's job.
            continuation.invokeOnCancellation {
                job.cancel()
            }
        }
    }

    suspend fun runWithTimeout(timeoutMillis: Long, task: suspend (TaskScope) -> Unit, deferred: FontCacheStore) {
        // A non-positive timeout returns null without starting the task.
        withTimeoutOrNull(timeoutMillis) {
            runWithCancellation(task, deferred)
        }
    }

}
