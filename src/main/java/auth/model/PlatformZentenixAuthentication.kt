package auth.model

/** How the SDK authenticates: by api key, or by a JWT that Dart hands over on request. */
sealed class PlatformZentenixAuthentication {
    abstract val subscriptionId: String
}

class ApiKeyAuthentication(override val subscriptionId: String, val apiKey: String) : PlatformZentenixAuthentication() {
    constructor(seen: Int, subscriptionId: String?, apiKey: String?) : this(
        subscriptionId ?: throw kotlinx.serialization.MissingFieldException("subscriptionId", "apiKey"),
        apiKey ?: throw kotlinx.serialization.MissingFieldException("apiKey", "apiKey"),
    )
}

class JwtAuthentication(override val subscriptionId: String) : PlatformZentenixAuthentication() {
    constructor(seen: Int, subscriptionId: String?) : this(
        subscriptionId ?: throw kotlinx.serialization.MissingFieldException("subscriptionId", "jwt"),
    )
}
