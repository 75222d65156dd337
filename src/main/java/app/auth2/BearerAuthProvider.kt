/*
 * Supplies bearer tokens to Ktor client requests. It fetches them lazily through a caller-supplied
 * fetcher wrapped in FontCacheStore. Both hooks share the cached token field. addRequestHeaders
 * fills it on first use, deriving an audience from the JSON-encoded request body. refreshToken
 * replaces it using the text body of the failed request. Headers are added only for URLs whose
 * path is in SkuImagePaths.skuImagePaths.
 */
package app.auth2

import app.http2.CommonUtils
import app.settings.json.JsonHolder
import app.settings.json.SkuImagePaths
import app.core3.FontCacheStore
import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.BodyTypeAttributeKey
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.http.content.TextContent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import retry.RetryPolicy

class BearerAuthProvider(
    private val tokenFetcher: suspend (audience: String?) -> String?,
    retryPolicy: RetryPolicy
) : AuthProvider {

    /**
     * Cached token shared by both hooks. It is null until the first load, or after a refresh that
     * returned null, which makes the next request load again.
     */
    private var token: String? = null

    private val tokenClient = FontCacheStore(
        tokenFetcher
    )

    private val HttpResponse.requestText get() = request.content as? TextContent

    override suspend fun refreshToken(providerCallContext: HttpResponse): Boolean {

        // The result is stored even when null, so a failed refresh clears the old token and the
        // next addRequestHeaders call fetches afresh.
        token = tokenClient.updateToken {
            val audience = providerCallContext.requestText?.text
            tokenFetcher(
                /* audience = */ audience
            )
        }
        return token != null
    }

    @OptIn(InternalSerializationApi::class)
    override suspend fun addRequestHeaders(builder: HttpRequestBuilder) {

        // Requests to any other path go out without an Authorization header.
        if (CommonUtils.pathOf(builder.url) !in SkuImagePaths.skuImagePaths) return

        var localToken = token
        if (localToken == null) {

            val audience: String? =
                try {
                    // Serializes the body with its recorded type, preferring a contextual
                    // serializer, to use as the audience. Any failure leaves the audience null
                    // instead of failing the request.
                    builder.attributes.getOrNull(BodyTypeAttributeKey)?.let { typeInfo ->
                        val json = JsonHolder.defaultJson
                        val serializer = json.serializersModule.getContextual(
                            /* kClass = */ typeInfo.type
                        ) ?: typeInfo.type.serializer()
                        @Suppress("UNCHECKED_CAST")
                        json.encodeToString(
                            serializer as KSerializer<Any>,
                            builder.body
                        )
                    }
                } catch (
                    e: Exception
                ) { null }

            val newToken = tokenClient.loadToken(
                audience,
            )
            token = newToken
            if (newToken == null) return
            localToken = newToken
        }
        builder.headers {
            val tokenValue = "Bearer $localToken"
            // Removing first ensures exactly one Authorization value is sent.
            if (contains("Authorization")) {
                remove("Authorization")
            }
            append("Authorization", tokenValue)
        }
    }

    override fun sendWithoutRequest(d: HttpRequestBuilder): Boolean = true

    override fun isApplicable(c_: HttpAuthHeader): Boolean = true
}
