/*
 * Process-wide holder of image lists and a loading flag as state flows. The setters convert
 * history images to ImageItem by id and url and replace the whole list.
 */
package app.imagestate

import app.dataprovider.PlatformZentenixHistoryImage
import app.images.ImageItem
import kotlinx.coroutines.flow.MutableStateFlow

object ImageStateHolder {
    val uploadedImages = MutableStateFlow<List<ImageItem>>(emptyList())
    val generatedImages = MutableStateFlow<List<ImageItem>>(emptyList())
    val loading = MutableStateFlow(false)

    /**
     * The views are the same mutable flow objects, so callers can also write through them.
     */
    val uploadedImagesView = uploadedImages

    val generatedImagesView = generatedImages

    val loadingView = loading

    fun setUploadedImages(uploadedImages: List<PlatformZentenixHistoryImage>) {
        this.uploadedImages.value = uploadedImages.map { ImageItem(it.id, it.url) }
    }

    fun setGeneratedImages(generatedImages: List<PlatformZentenixHistoryImage>) {
        this.generatedImages.value = generatedImages.map { ImageItem(it.id, it.url) }
    }
}
