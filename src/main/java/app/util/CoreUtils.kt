package app.util

import app.tryon.PhotoRepository
import app.tryon.TryOnOutcome
import app.tryon.model.OperationException
import app.tryon.model.TryOnError
import app.tryon.model.TryOnOperation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import tryon.session.StepWithFailure

object CoreUtils {
    /** Runs the flow's body; a failed step ends it with a TryOnError instead of an exception. */
    suspend fun collectCatching(collector: FlowCollector<TryOnOutcome>, body: suspend () -> Unit) {
        try {
            body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: OperationException) {
            collector.emit(TryOnError(e.type, e))
        }
    }

    suspend fun runStep(repository: PhotoRepository, operation: TryOnOperation, step: StepWithFailure): Any? = step.run()
}
