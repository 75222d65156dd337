package app.chat

import java.util.Base64
import kotlinx.serialization.json.Json

/** Reads the payload of a user's JWT (header.payload.signature); the signature is the server's to check. */
internal class JwtDecoder {
    private val json = Json { JsonConfig() }

    fun decode(jwt: String): Result<UnifiedJwt> = runCatching {
        val payload = String(Base64.getUrlDecoder().decode(jwt.split('.')[1]))
        json.decodeFromString(UnifiedJwtSerializer, payload)
    }
}
