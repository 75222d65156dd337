/*
 * Attaches a fixed API key to Ktor client requests through the auth plugin's provider hooks,
 * handing it to EventSerializer.addHeader under the name x-api-key before each send.
 */
package app.auth2

import app.model.EventSerializer
import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.auth.HttpAuthHeader
import retry.RetryPolicy

class ApiKeyAuthProvider(
    private val apiKey: String, retryPolicy: RetryPolicy
) : AuthProvider {

    /**
     * Reports success without changing anything, because the key is fixed and there is nothing to
     * renew.
     */
    override suspend fun refreshToken(response: HttpResponse): Boolean {
        return true
    }

    override suspend fun addRequestHeaders(request: HttpRequestBuilder) {
        EventSerializer.addHeader(request, "x-api-key", apiKey)
    }

    override fun sendWithoutRequest(request: HttpRequestBuilder): Boolean {
        return true
    }

    override fun isApplicable(auth: HttpAuthHeader): Boolean {
        return auth.authScheme == "x-api-key"
    }
}
