/*
 * Each collection of getInit sends a GET to "v1/init" on the I/O dispatcher and emits the body
 * decoded into InitResponse, skipping unknown keys; a request or decode error fails the flow.
 */
package de

import com.raltetia.roktsdk.internal.api.RoktAPI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import model.InitResponse

class InitRepository(private val api: RoktAPI, private val ioDispatcher: CoroutineDispatcher) {
    fun getInit(): Flow<InitResponse> = flow {
        emit(Json { ignoreUnknownKeys = true }.decodeFromString(InitResponse.serializer(), api.get("v1/init")))
    }.flowOn(ioDispatcher)
}
