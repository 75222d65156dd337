/*
 * Lazily builds one CIO HttpClient per ClientProvider, with the configured base URL, a JSON
 * content type, snake-case JSON and non-2xx responses thrown as exceptions. An HttpSend
 * interceptor adds the authentication and subscription headers to every request before it is sent.
 */
package app.tryon.api

import app.configuration.ZentenixConfiguration
import auth.model.ApiKeyAuthentication
import auth.model.JwtAuthentication
import com.zentenix.flutter.fashionsdk.ZentenixFashionSdkPlugin
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.plugins.plugin
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

/** Makes the HTTP client for the try-on server, once. */
class ClientProvider(configuration: ZentenixConfiguration) {
    /**
     * Fetched from Dart on the first JWT request and then reused for this provider's lifetime;
     * nothing here clears it.
     */
    private var jwt: String? = null
    /**
     * Serializes the first fetch so that concurrent requests wait for one token instead of each
     * asking Dart.
     */
    private val jwtLock = Mutex()

    @OptIn(ExperimentalSerializationApi::class)
    val httpClient: Lazy<HttpClient> = lazy {
        HttpClient(CIO) {
            expectSuccess = true
            install(ContentNegotiation) {
                // A Kotlin property such as imageUrl matches the JSON key image_url, and keys with
                // no matching property are skipped.
                json(Json { ignoreUnknownKeys = true; namingStrategy = JsonNamingStrategy.SnakeCase })
            }
            defaultRequest {
                url(configuration.baseUrl)
                contentType(ContentType.Application.Json)
            }
        }.apply {
            // The api-key mode sends its key; the JWT mode asks Dart for a token once, also when
            // requests run at the same time.
            plugin(HttpSend).intercept { request ->
                when (val auth = configuration.authentication) {
                    is ApiKeyAuthentication -> request.headers.append("X-Api-Key", auth.apiKey)
                    is JwtAuthentication -> {
                        // A null plugin throws here and fails the request; a failed fetch leaves
                        // jwt null, so the next request asks again.
                        val token = jwtLock.withLock { jwt ?: ZentenixFashionSdkPlugin.current!!.requestJwt().also { jwt = it } }
                        request.headers.append(HttpHeaders.Authorization, "Bearer $token")
                    }
                }
                // Sent in both authentication modes.
                request.headers.append("X-Subscription-Id", configuration.authentication.subscriptionId)
                execute(request)
            }
        }
    }
}

/** The try-on server. */
class TryOnApi(val clientProvider: ClientProvider)
