/*
 * Asks the repository's operation executor for the result of an already created operation,
 * identified by its operation id.
 */
package app.tryon

import app.sku.model.CreateSKUOperationResponse

class FetchPhotoAction(
  private val repository: PhotoRepository,
  private val request: CreateSKUOperationResponse,
) {
  suspend operator fun invoke(): Any? {
    return repository.remoteApi.execute(request.operationId)
  }
}
