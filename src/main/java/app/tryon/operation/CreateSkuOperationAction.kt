/*
 * Creates an SKU image operation by sending a POST to the sku_images_operations path with the
 * request object as the body. The reply is decoded into a CreateSKUOperationResponse. Each invoke
 * builds a fresh request and runs it on the client taken from the TryOnApi provider.
 */
package app.tryon.operation

import app.sku.model.CreateSKUOperationRequest
import app.sku.model.CreateSKUOperationResponse
import app.tryon.api.TryOnApi
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

class CreateSkuOperationAction(
    private val client: TryOnApi,
    private val request: CreateSKUOperationRequest
) {
    suspend operator fun invoke(): CreateSKUOperationResponse {
        // The client is read from the provider on every call, not stored in this class.
        val httpClient = client.clientProvider.httpClient.value
        val builder = HttpRequestBuilder()
        builder.url("/sku_images_operations")
        builder.setBody(request)
        builder.method = HttpMethod.Post
        // body() decodes the response into the declared return type.
        return HttpStatement(builder, httpClient).execute().body()
    }
}
