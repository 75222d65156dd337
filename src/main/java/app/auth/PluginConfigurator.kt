/*
 * Builds HTTP client configuration from an SdkConfig: invoke casts the untyped block to the type
 * its index expects, so index 0 gets an auth provider chosen by settings type, and every other
 * index gets default request values.
 */
package app.auth

import auth.ApiKeyAuthSettings
import auth.ApiKeyFetchAuthSettings
import builders.header
import config.SdkConfig
import app.error.CodedException
import http.ContentTypeValue
import http.UrlProtocol
import io.ktor.client.plugins.auth.h_2
import app.auth2.ApiKeyAuthProvider
import app.auth2.BearerAuthProvider
import app.http.HttpRequestBuilder
import retry.RetryPolicy

/**
 * Client configuration block: index 0 configures the auth plugin,
 * any other index configures the default request.
 */
class PluginConfigurator(
	val config: SdkConfig,
	val index: Int,
) : (Any) -> Unit {

	override operator fun invoke(block: Any) {
		// A block of the wrong type for its index fails the cast with ClassCastException before
		// any configuration is applied.
		when (index) {
			0 -> authPlugin(block as h_2)

			else -> defaultRequest(block as HttpRequestBuilder)
		}
	}

	private fun authPlugin(auth: h_2) {
		// Any settings type other than the two API-key kinds throws CodedException, so no provider
		// is added.
		when (val authSettings = config.authSettings) {
			is ApiKeyAuthSettings -> {
				auth.a.add(
					ApiKeyAuthProvider(
						apiKey = authSettings.apiKey,
						retryPolicy = RetryPolicy(4),
					)
				)
			}
			is ApiKeyFetchAuthSettings -> {
				auth.a.add(
					BearerAuthProvider(
						tokenFetcher = { token ->
							authSettings.lookup(token)
						},
						retryPolicy = RetryPolicy(4),
					)
				)
			}
			else -> throw CodedException(false)
		}
	}

	private fun defaultRequest(block: HttpRequestBuilder) {
		block.header(
			"Content-Type",
			ContentTypeValue.Json,
		)
		val url = block.url
		url.protocol = UrlProtocol.HTTPS
		url.host = config.host
	}
}
