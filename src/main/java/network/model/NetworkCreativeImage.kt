package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/** A creative's picture as the server sends it: its light and dark addresses, alternative text and title. */
@Serializable(with = NetworkCreativeImageSerializer::class)
data class NetworkCreativeImage(val light: String, val dark: String, val alt: String, val title: String) {
    /** The serializer's form, with the elements it read marked in [seen]: a missing one fails. */
    internal constructor(seen: Int, light: String?, dark: String?, alt: String?, title: String?) : this(
        light ?: throw MissingFieldException("light", "NetworkCreativeImage"),
        dark ?: throw MissingFieldException("dark", "NetworkCreativeImage"),
        alt ?: throw MissingFieldException("alt", "NetworkCreativeImage"),
        title ?: throw MissingFieldException("title", "NetworkCreativeImage"),
    )
}
