/*
 * Serves config and font downloads from the placement data source; config fetches go through
 * retryIO, while the font check sends a HEAD request first and downloads the body only when the
 * etag differs.
 */
package app.events

import app.datasource.PlacementDataSource
import app.model.FontDownloadResult
import tryon.text.FontStyleHolder
import de.FontRepository
import app.util.retryIO
import gj.K_2
import Ui.P0

class ConfigRepository(
    val datasource: PlacementDataSource
) : FontRepository {
    override suspend fun fetchConfig(path: String): K_2 {
        return retryIO { datasource.fetchResponse(path) }
    }

    override suspend fun fetchFontStyleIfChanged(url: String, etag: String?): FontDownloadResult {
        val head = datasource.fetchHead(url)
        // Throws IllegalArgumentException when the HEAD response carries no etag header.
        val newEtag = requireNotNull(head.a.f.b("etag")).P0()
        return if (newEtag == etag) {
            // A matching etag returns a result with no body and no new etag, so the caller keeps
            // what it has.
            FontDownloadResult(FontStyleHolder.normal, null, null)
        } else {
            val response = datasource.fetchResponse(url)
            FontDownloadResult(FontStyleHolder.italic, response.i().F(), newEtag)
        }
    }
}
