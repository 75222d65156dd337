/*
 * Runs one try-on and reports progress through the collector in a fixed order: UploadStarted,
 * OperationStarted, OperationCreated and finally a TryOnResult. The stages are upload, operation
 * creation and image fetch, and each one needs the output of the one before it, so they cannot be
 * reordered. Each stage is wrapped in a step tagged with its own failure kind. Only the fetch
 * stage is wrapped in RetryOnFailures. Two elapsed-clock marks, one after upload and one after
 * fetch, feed the durations in the result.
 */
package app.tryon

import app.events2.PageType
import app.events2.TryOnEvent
import app.events2.TryOnEventType
import app.runtime.ElapsedClock
import app.runtime.Timestamp
import app.sku.model.CreateSKUOperationResponse
import app.sku.model.GeneratedImage
import app.tryon.model.OperationCreated
import app.tryon.model.OperationStarted
import app.tryon.model.PhotoRecord
import app.tryon.model.ResponseMeta
import app.tryon.model.TryOnFailure
import app.tryon.model.TryOnImage
import app.tryon.model.TryOnOperation
import app.tryon.model.TryOnResult
import app.tryon.model.UploadStarted
import app.tryon.timing.OperationTimings
import app.util.Checks
import app.util.CoreUtils
import kotlinx.coroutines.flow.FlowCollector
import tryon.session.RetryOnFailures
import tryon.session.StepWithFailure
import tryon.session.TryOnStep

class TryOnFlow(
  private val repository: PhotoRepository,
  private val operation: TryOnOperation,
) {
  suspend fun collect(collector: FlowCollector<TryOnOutcome>) {
    // The start event is tracked outside the catching block, so it is sent even when the first
    // step fails.
    repository.analytics.trackEvent(
      TryOnEvent(
        TryOnEventType.TRY_ON_STARTED,
        null,
        PageType.IMAGE_PICKER,
        operation.skuId(),
      ),
    )
    // All stages run inside collectCatching with the same collector that receives the progress
    // states.
    CoreUtils.collectCatching(collector) {
      val timings = OperationTimings(1)

      collector.emit(UploadStarted)

      val photoRecord = CoreUtils.runStep(
        repository, operation, StepWithFailure(
          TryOnFailure.UPLOAD_PHOTO_FAILED,
          TryOnStep(TryOnFailure.UPLOAD_PHOTO_FAILED, repository, UploadPhotoAction(repository, operation)),
        ),
      ) as PhotoRecord

      // The mark is taken after the upload step has returned, so uploadStart actually records when
      // the upload finished.
      val uploadTimestamp = Timestamp(ElapsedClock.elapsedNanos())
      timings.uploadStart = uploadTimestamp
      val uploadedImageId = photoRecord.imageId

      collector.emit(OperationStarted())

      val createOperationResponse = CoreUtils.runStep(
        repository, operation, StepWithFailure(
          TryOnFailure.START_OPERATION_FAILED,
          TryOnStep(TryOnFailure.START_OPERATION_FAILED, repository, SaveOperationAction(repository, operation, photoRecord)),
        ),
      ) as CreateSKUOperationResponse

      collector.emit(OperationCreated())

      // RetryOnFailures is given the abort and timeout failures as its retry set. The outer step
      // reports OPERATION_FAILED.
      val generatedImages = CoreUtils.runStep(
        repository, operation, StepWithFailure(
          TryOnFailure.OPERATION_FAILED,
          RetryOnFailures(
            repository,
            setOf(TryOnFailure.OPERATION_ABORTED_FAILED, TryOnFailure.OPERATION_TIMEOUT_FAILED),
            FetchPhotoAction(repository, createOperationResponse),
          ),
        ),
      ) as List<GeneratedImage>

      val tryOnTimestamp = Timestamp(ElapsedClock.elapsedNanos())
      timings.tryOnEnd = tryOnTimestamp

      // Both checks cover values assigned a few lines above, so they fail only if those
      // assignments move or are removed.
      val uploadStart = checkNotNull(timings.uploadStart) {
        Checks.missingValueMessage("uploadSecondsTimestamp", "setUploadDuration()")
      }
      val tryOnEnd = checkNotNull(timings.tryOnEnd) {
        Checks.missingValueMessage("tryOnDurationSeconds", "setTryOnDuration()")
      }

      // ResponseMeta holds two durations. The first runs from the timing base to the upload mark,
      // and the second from the upload mark to the fetch mark, each computed with
      // Timestamp.difference(later, earlier).
      collector.emit(
        TryOnResult(
          uploadedImageId,
          photoRecord.imageUrl,
          generatedImages.map { TryOnImage(it.id, it.url) },
          ResponseMeta(
            timings.baseNanos,
            Timestamp.difference(uploadStart.nanos, timings.baseNanos),
            Timestamp.difference(tryOnEnd.nanos, uploadStart.nanos),
          ),
        ),
      )
    }
  }
}
