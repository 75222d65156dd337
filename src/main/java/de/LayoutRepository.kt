package de

import com.raltetia.roktsdk.internal.api.RoktAPI
import experience.ExperienceResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class LayoutRepository(private val api: RoktAPI, private val ioDispatcher: CoroutineDispatcher) {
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
