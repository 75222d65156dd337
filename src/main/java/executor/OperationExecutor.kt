/*
 * Polls a remote operation until it reaches a final status, then returns its generated images.
 * execute holds a mutex, so calls on one executor run their poll loops one after another. Each
 * call also draws a fresh delay sequence. executeWithRetry fetches the operation on the IO
 * dispatcher. While the operation is waiting or in progress, it sleeps for the next delay and
 * calls itself again. DONE returns the images, FAILED and ABORTED throw with the operation's
 * error, and running out of delays throws a timeout.
 */
package executor

import app.tryon.model.OperationException
import app.tryon.model.TryOnFailure as OperationErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.sku.model.GeneratedImage as Image
import app.sku.model.SKUOperation as FetchSkuOperation
import app.sku.model.SkuOperationStatus as OperationStatus
import service.OperationService

class OperationExecutor(private val service: OperationService) {

    /**
     * A lambda rather than one stored sequence, so every execute gets a new iterator instead of
     * one already used up by an earlier call.
     */
    private val retryDelays: () -> Sequence<Long> = { defaultRetryDelays() }
    private val mutex = Mutex()

    /**
     * Concurrent callers suspend here until the running poll finishes; the Mutex is not reentrant,
     * so calling execute from inside a poll would deadlock.
     */
    suspend fun execute(operationId: String): List<Image> = mutex.withLock {
        executeWithRetry(operationId, retryDelays().iterator())
    }

    // Polls the operation, waiting the next delay before each new attempt until none are left.
    suspend fun executeWithRetry(
        operationId: String,
        delays: Iterator<Long>
    ): List<Image> {
        val operation: FetchSkuOperation = withContext(Dispatchers.IO) {
            service.getOperation(operationId)
        }
        return when (operation.status) {
            OperationStatus.WAITING, OperationStatus.IN_PROGRESS -> {
                // With delays of 1000 and 2000 and an operation still in progress on three
                // fetches, this waits 1000, then 2000, then throws on the third fetch.
                if (!delays.hasNext()) {
                    throw OperationException(OperationErrorType.OPERATION_TIMEOUT_FAILED)
                }
                delay(delays.next())
                // Each unfinished poll adds one nested call, so the depth equals the number of
                // delays used.
                executeWithRetry(operationId, delays)
            }
            OperationStatus.DONE -> operation.generatedImages
            OperationStatus.FAILED -> throw OperationException(OperationErrorType.OPERATION_FAILED, operation.error)
            OperationStatus.ABORTED -> throw OperationException(OperationErrorType.OPERATION_ABORTED_FAILED, operation.error)
        }
    }
}
