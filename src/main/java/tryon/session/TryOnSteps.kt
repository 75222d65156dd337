package tryon.session

import app.events2.PageType
import app.events2.TryOnEvent
import app.events2.TryOnEventType
import app.tryon.FetchPhotoAction
import app.tryon.PhotoRepository
import app.tryon.SaveOperationAction
import app.tryon.UploadPhotoAction
import app.tryon.model.OperationException
import app.tryon.model.TryOnFailure
import kotlinx.coroutines.CancellationException

/** A step of a try-on: an action that may be retried or fail. */
interface Step {
    suspend fun run(): Any?
}

/** Any failure of the step becomes [failure]. */
class StepWithFailure(private val failure: TryOnFailure, private val step: Any) : Step {
    override suspend fun run(): Any? = try {
        runAction(step)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        throw OperationException(failure, e.message, e)
    }
}

/** Runs an action and tracks an error event when it fails. */
class TryOnStep(private val failure: TryOnFailure, private val repository: PhotoRepository, private val action: Any) : Step {
    override suspend fun run(): Any? = try {
        runAction(action)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        repository.analytics.trackEvent(TryOnEvent(TryOnEventType.TRY_ON_ERROR, e.message ?: failure.name, PageType.LOADING, null))
        throw e
    }
}

/** Runs the action again when it fails as one of [failures], up to [ATTEMPTS] times in all. */
class RetryOnFailures(private val repository: PhotoRepository, private val failures: Set<TryOnFailure>, private val action: Any) : Step {
    override suspend fun run(): Any? {
        var attempt = 1
        while (true) {
            try {
                return runAction(action)
            } catch (e: OperationException) {
                if (e.type !in failures || attempt == ATTEMPTS) throw e
                repository.analytics.trackEvent(TryOnEvent(TryOnEventType.TRY_ON_ABORTED, e.type.name, PageType.LOADING, null))
                attempt++
            }
        }
    }

    companion object {
        const val ATTEMPTS = 2
    }
}

internal suspend fun runAction(action: Any): Any? = when (action) {
    is Step -> action.run()
    is UploadPhotoAction -> action()
    is SaveOperationAction -> action()
    is FetchPhotoAction -> action()
    else -> throw IllegalArgumentException("not a try-on action: $action")
}
