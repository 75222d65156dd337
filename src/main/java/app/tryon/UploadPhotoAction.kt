/*
 * Exposes the repository's photo upload as a callable step for one try-on operation.
 */
package app.tryon

import app.tryon.model.TryOnOperation

class UploadPhotoAction(
  private val repository: PhotoRepository,
  private val operation: TryOnOperation,
) {
  suspend operator fun invoke() = repository.uploadPhoto(operation)
}
