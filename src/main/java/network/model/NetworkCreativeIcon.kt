package network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/** A creative's icon as the server sends it, by name. */
@Serializable(with = NetworkCreativeIconSerializer::class)
data class NetworkCreativeIcon(val name: String) {
    /** The serializer's form, with the element it read marked in [seen]: a missing name fails. */
    internal constructor(seen: Int, name: String?) : this(name ?: throw MissingFieldException("name", "NetworkCreativeIcon"))
}
