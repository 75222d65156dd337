/*
 * Fetches one SKU image operation by id with a GET request and decodes the reply into
 * SKUOperation. It takes its client from the TryOnApi provider on each invoke, the same way the
 * create action does.
 */
package app.tryon.operation

import app.sku.model.SKUOperation
import app.tryon.api.TryOnApi
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

class FetchSkuOperationAction(
    private val client: TryOnApi,
    private val operationId: String
) {
    suspend operator fun invoke(): SKUOperation {
        val httpClient = client.clientProvider.httpClient.value
        val builder = HttpRequestBuilder()
        // The id follows the collection path as its own segment, so id abc gives
        // /sku_images_operations/abc.
        builder.url("/sku_images_operations/" + operationId)
        builder.method = HttpMethod.Get
        // No body is set for the GET, and the result is decoded as SKUOperation.
        return HttpStatement(builder, httpClient).execute().body()
    }
}
