/*
 * Holds the app, base URL, integration and REST retry settings together.
 */
package app.message

data class Config(

	val app: App,

	val baseUrl: String,

	val integration: Integration2,

	val restRetryPolicy: RestRetryPolicy

)
