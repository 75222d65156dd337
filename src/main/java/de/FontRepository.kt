/*
 * Downloads font files through the API; a failed response is closed and raised as an IOException
 * naming its status, such as "HTTP 404".
 */
package de

import com.raltetia.roktsdk.internal.api.RoktAPI
import java.io.IOException
import okhttp3.ResponseBody
import tryon.text.FontDownloadResult
import tryon.text.FontStyleHolder

class FontRepository(private val api: RoktAPI) {
    suspend fun downloadFont(url: String): ResponseBody {
        val response = api.download(url)
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code}")
        }
        // On success the body stays open, and the caller must close it.
        return response.body!!
    }

    /** The file only when its ETag is not [etag]. */
    suspend fun downloadFontWithETag(url: String, etag: String): FontDownloadResult {
        val response = api.download(url, etag)
        // Tested before isSuccessful, which in OkHttp covers only 200 to 299, so a 304 would
        // otherwise be thrown as an error.
        if (response.code == 304) {
            response.close()
            return FontDownloadResult(FontStyleHolder.normal, null, null)
        }
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code}")
        }
        return FontDownloadResult(FontStyleHolder.italic, response.body!!.byteStream(), response.header("ETag"))
    }
}
