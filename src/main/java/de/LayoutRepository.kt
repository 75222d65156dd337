package de

import app.layout2.PlacementBinding
import app.layout2.mapElement
import app.layout2.toUiModel
import com.raltetia.roktsdk.internal.api.RoktAPI
import experience.ExperienceResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import plugin.model.PluginModel
import schema.parseLayoutSchema

class LayoutRepository(private val api: RoktAPI, private val ioDispatcher: CoroutineDispatcher) {
    /** The placement that execute last handed to a screen, with its mapped layout and UI model. */
    class SavedLayout(val sessionId: String, val plugin: PluginModel)

    private var savedLayout: SavedLayout? = null

    /** Maps a plug-in's decoded layout into the layout model and the UI model and keeps it for its screen. */
    fun saveLayout(sessionId: String, plugin: PluginModel, layout: Any) {
        savedLayout = mapped(sessionId, plugin, layout)
    }

    fun getSavedLayout(): Flow<SavedLayout> = flowOf(savedLayout!!)

    /** Requests the placement again and maps its plug-in's layout as execute does; no plug-in fails the flow. */
    fun getLayout(viewName: String, attributes: Map<String, String>?, colorMode: String): Flow<SavedLayout> =
        getLayoutForPlacement(viewName, attributes, colorMode).map { experience ->
            val plugin = experience.plugins.first()
            mapped(experience.sessionId, plugin, parseLayoutSchema(plugin.config.layout, true)!!)
        }

    private fun mapped(sessionId: String, plugin: PluginModel, layout: Any): SavedLayout {
        val layoutModel = mapElement(layout, emptyMap(), null, null, PlacementBinding(), 1)
        return SavedLayout(sessionId, plugin.copy(layoutModel = layoutModel, responsiveUIModel = layoutModel.toUiModel()))
    }

    fun getLayoutForPlacement(viewName: String, attributes: Map<String, String>?, colorMode: String): Flow<ExperienceResponse> =
        flow {
            val body = buildJsonObject {
                put("pageIdentifier", viewName)
                put("attributes", kotlinx.serialization.json.JsonObject(attributes.orEmpty().mapValues { JsonPrimitive(it.value) }))
                put("colorMode", colorMode)
            }
            emit(Json { ignoreUnknownKeys = true }.decodeFromString(ExperienceResponse.serializer(), api.post("v1/experiences", body.toString())))
        }.flowOn(ioDispatcher)
}
