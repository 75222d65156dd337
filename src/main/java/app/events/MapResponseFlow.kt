/*
 * Fetches the raw init response through the repository's data source and emits one InitData built
 * from it, copying most fields as they are and converting fonts and endpoints into domain shapes.
 */
package app.events

import app.api.FontStyleDto
import app.model.FontData
import tryon.text.FontStyle
import app.model.InitData
import kotlinx.coroutines.flow.FlowCollector

class MapResponseFlow(
    private val repository: ResponseRepository
) {
    suspend fun collectTo(collector: FlowCollector<InitData>) {
        val raw = repository.datasource.fetchInitResponse()

        // Exactly one value is emitted per call; a null font list stays null rather than empty,
        // and a font with no style defaults to FontStyle.Normal.
        collector.emit(
            InitData(
                appVersion = raw.appVersion,
                campaigns = raw.campaigns,
                settings = raw.settings,
                fonts =
                    raw.fonts?.map { font ->
                        FontData(
                            url = font.url,
                            fallbackUrl = font.fallbackUrl,
                            style =
                                font.style?.let { style ->
                                    when (style) {
                                        FontStyleDto.NORMAL -> FontStyle.Normal
                                        FontStyleDto.BOLD -> FontStyle.Bold
                                        FontStyleDto.ITALIC -> FontStyle.Italic
                                    }
                                } ?: FontStyle.Normal,
                            scaleFactor = font.scaleFactor,
                            etag = font.etag
                        )
                    },
                apiEndpoints =
                    raw.apiEndpoints.mapValues {
                        // Only each endpoint's url is kept, so an entry whose value has url "u"
                        // maps the same key to "u".
                        it.value.url
                    }
            )
        )
    }
}
