/*
 * Creates the server-side try-on operation for a photo that is already uploaded. It builds a
 * create request from the operation's catalog name and SKU id and the photo record's image id,
 * then runs it through the repository session.
 */
package app.tryon

import app.sku.model.CreateSKUOperationRequest
import app.tryon.model.PhotoRecord
import app.tryon.model.TryOnOperation
import app.tryon.operation.CreateSkuOperationAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveOperationAction(
  private val repository: PhotoRepository,
  private val operation: TryOnOperation,
  private val photoRecord: PhotoRecord,
) {
  suspend operator fun invoke(): Any? {
    // The create call runs on the IO dispatcher, and its result is returned untyped to the caller.
    return withContext(Dispatchers.IO) {
      CreateSkuOperationAction(
        repository.session,
        CreateSKUOperationRequest(
          operation.catalogName(),
          operation.skuId(),
          photoRecord.imageId,
        ),
      ).invoke()
    }
  }
}
