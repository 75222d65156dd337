/*
 * Shares a list of image urls: each is loaded into a software bitmap with Coil, passed with an
 * optional watermark drawable to ShareImageCoroutine on the default dispatcher, and the resulting
 * Uris go to ShareLauncher. share resolves the watermark, resets one shared state flow, launches
 * the work on an IO scope and returns that flow at once, so callers watch its value change rather
 * than wait for a result.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.graphics.drawable.toBitmapOrNull
import app.events2.PageType
import coil.imageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import sharing.ShareLauncher
import watermark.DrawableWatermark
import watermark.ResourceWatermark
import watermark.Watermark

class ShareManager(@JvmField val context: Context) {
    /**
     * One flow serves every call; each share resets it to STAGE_TWO and returns this same
     * instance.
     */
    private val _sharingState = MutableStateFlow<Any>(ImageLoadState.STAGE_TWO)

    private val dispatcher = Dispatchers.Default
    /**
     * SupervisorJob keeps one failed share from cancelling the scope for later shares.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun share(title: String, referrer: PageType, ruleId: String, images: List<String>, customMark: Watermark?): MutableStateFlow<Any>  {
        val mark = when (customMark) {
            is DrawableWatermark -> customMark.watermarkDrawable
            is ResourceWatermark -> ContextCompat.getDrawable(context, customMark.drawableRes)
            null -> null   // do not mark
        }
        _sharingState.value = ImageLoadState.STAGE_TWO
        scope.launch {
            try {
                    // Images load in parallel; for example, three urls with one failed load yield
                    // two Uris and sharing still goes ahead.
                    val uris = images.map {
                        async {
                            addWatermark(it, mark)
                        } }.awaitAll()
                    val imageUris = mutableListOf<Uri>()
                    imageUris.addAll(uris.filterNotNull())

                    // When every image fails, the state becomes an error and nothing is launched.
                    if (imageUris.isNotEmpty()) {
                        ShareLauncher.launch(context, title, referrer, ruleId, imageUris)
                        _sharingState.value = ImageLoadState.STAGE_THREE
                    } else
                        _sharingState.value = ErrorState("There is no images")

            } catch (e: CancellationException) {
                _sharingState.value = ImageLoadState.STAGE_ONE
            } catch (e: Exception) {
                _sharingState.value = ErrorState("Sharing Error")
            }
        }
        return _sharingState
    }


    /**
     * Any load or watermarking exception yields null, so one bad image cannot fail the whole
     * batch.
     */
    private suspend fun addWatermark(item : String, mark: Drawable?): Uri? {
        loadBitmap(item)?.let { bitmap ->
            try {
                @Suppress("UNCHECKED_CAST")
                return withContext(dispatcher, ShareImageCoroutine(bitmap, mark, this, null) as suspend CoroutineScope.() -> Uri?)
            } catch (_: Exception) { }
        }
        return null

    }
    private suspend fun loadBitmap(url: String): Bitmap? = try{
        val imageLoader = context.imageLoader
        val request = ImageRequest.Builder(context).apply {
            // Cache key is derived from the image url
            memoryCacheKey(MemoryCache.Key(url))
            data(url)
            // Hardware bitmaps cannot be drawn into or have their pixels read, so a software
            // bitmap is requested.
            allowHardware(false)
        }.build()
        imageLoader.execute(request).drawable?.toBitmapOrNull()
    } catch (_: Exception) {null}
}
