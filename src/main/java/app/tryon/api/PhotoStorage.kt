/*
 * Copies the picked photo from its content URI into the photo cache under the given name. It then
 * posts the file's bytes as JPEG and maps the JSON reply to a PhotoRecord.
 */
package app.tryon.api

import android.content.Context
import app.cache.LocalCache
import app.tryon.model.LocalPhoto
import app.tryon.model.PhotoRecord
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.Serializable
import java.io.File

@Serializable
class UploadedImage(val id: String, val url: String)

/** Keeps the chosen photo in the local cache and uploads it to the try-on server. */
class PhotoStorage(private val context: Context, private val cache: LocalCache, private val api: TryOnApi) {
    suspend fun upload(photo: LocalPhoto, imageName: String): PhotoRecord {
        val file = File(cache.photos, imageName)
        // A null stream from the resolver throws here, and a cached file of the same name is
        // overwritten.
        context.contentResolver.openInputStream(photo.uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        val uploaded: UploadedImage = api.clientProvider.httpClient.value.post("/uploaded_images") {
            contentType(ContentType.Image.JPEG)
            setBody(file.readBytes())
        }.body()
        return PhotoRecord(uploaded.id, uploaded.url)
    }
}
