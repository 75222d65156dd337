package app.network.serialization

import either.Either
import either.Left
import either.Right
import jwt.JwtPayload
import kotlinx.serialization.json.Json
import okio.ByteString.Companion.decodeBase64

class JsonConfig(val json: Json) {
    constructor() : this(
        json = Json { ignoreUnknownKeys = true }
    )

    /** Decodes the payload part of [jwt]; a payload that is not valid base64 is read as an empty string. */
    fun parseJwt(jwt: String): Either = try {
        // A token without a dot throws here; "a.b.c" yields "b".
        val payload = jwt.split('.')[1]
        val decoded = payload
            .decodeBase64()
            ?.string(Charsets.UTF_8)
            ?: ""

        // An empty decoded string fails to parse, so every failure ends as Left.
        Right(json.decodeFromString(JwtPayload.serializer(), decoded))
    } catch (e: Exception) {
        Left(e)
    }


}
