/*
 * Holds the dependencies shared by the try-on steps and turns a try-on operation into a photo
 * record. A remote photo is passed through as its existing image id and URL. A local photo is
 * uploaded to storage under a name built from the current time, and a photo-uploaded event is then
 * tracked. Any other operation type throws a CodedException.
 */
package app.tryon

import app.cache.LocalCache
import app.error.CodedException
import app.events2.PageType
import app.events2.TryOnEvent
import app.events2.TryOnEventType
import app.tryon.model.LocalPhoto
import app.tryon.model.PhotoRecord
import app.tryon.model.RemotePhoto
import app.tryon.model.TryOnOperation
import app.tryon.api.PhotoStorage
import app.tryon.api.TryOnApi as SkuClient
import executor.OperationExecutor
import tracking.TryOnEventTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoRepository(
  val analytics: TryOnEventTracker,
  val localCache: LocalCache,
  val remoteApi: OperationExecutor,
  val storage: PhotoStorage,
  val session: SkuClient,
) {
  suspend fun uploadPhoto(operation: TryOnOperation): PhotoRecord =
    when (operation) {
      is RemotePhoto -> {
        PhotoRecord(
          operation.imageId,
          operation.imageUrl,
        )
      }

      is LocalPhoto -> {
        // The name carries the time down to milliseconds plus the zone offset, followed by a .jpeg
        // suffix.
        val imageName =
          SimpleDateFormat("yyyy_MM_dd_hh_mm_ss_SSSZ", Locale.getDefault())
            .format(Date()) + ".jpeg"
        val result = storage.upload(operation, imageName)

        // This is tracked only after the upload call returns, so an upload that throws sends no
        // event.
        analytics.trackEvent(
          TryOnEvent(
            TryOnEventType.PHOTO_UPLOADED,
            null,
            PageType.LOADING,
            operation.skuId(),
          ),
        )

        result
      }

      else -> throw CodedException(false)
    }
}
