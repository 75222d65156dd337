/*
 * Deletes an uploaded photo when invoked. It logs the deletion, marks the photo in the sync
 * store's entry buffer and removes it from the view model's image source. When that source is
 * Links, it also releases the buffer entry and moves the selection to the next photo if the
 * deleted one was selected.
 */
package app.photos

import analytics.EventLogger
import app.actions.MainState
import app.actions.StateHelpers
import app.data2.Links
import app.events2.AnalyticsEvent2
import app.events2.PageType
import app.sync.SyncStore
import operation.model.GeneratedOperationUIModel

class PhotoDeleteCoroutine(
    private val viewModel: MainState,
    private val photoStore: SyncStore,
    private val uploadedPhoto: GeneratedOperationUIModel,
) {

    suspend operator fun invoke() {
        EventLogger.trackEvent(
            viewModel, AnalyticsEvent2.UPLOADED_PHOTO_DELETED, PageType.IMAGE_PICKER
        )
        val photo = uploadedPhoto

        val buffer = photoStore.entryBuffer
        // The photo is set to 1 only when absent, so an existing count is kept.
        if (!buffer.entries.containsKey(photo)) {
            synchronized(buffer) {
                buffer.entries[photo] = 1
            }
        }

        viewModel.imageSource.remove(photo)

        if (viewModel.imageSource is Links) {
            photoStore.entryBuffer.release(photo)
        }

        val source = viewModel.imageSource

        val isStaticMode = source is Links

        if (viewModel.selectedPhoto.value?.operationId == photo.operationId && isStaticMode) {

            val nextPhoto = (source as Links).nextPhoto()

            StateHelpers.setSelectedImage(viewModel, nextPhoto)
        }
    }
}
