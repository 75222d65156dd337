package app.configuration

import app.language.PlatformDefaultZentenixLanguages
import auth.model.PlatformZentenixAuthentication

/** The SDK-wide configuration: who calls the try-on server, where it is, and in which language. */
class ZentenixConfiguration(
    val authentication: PlatformZentenixAuthentication,
    val language: PlatformDefaultZentenixLanguages,
    val baseUrl: String,
)
