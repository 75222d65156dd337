@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.chat

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The payload of a user's JWT that the kit reads: the external id. [seen] marks the elements that
 * were decoded; without external_id the payload is refused.
 */
@Serializable(with = UnifiedJwtSerializer::class)
class UnifiedJwt(seen: Int, externalId: String?) {
    val externalId: String

    init {
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, UnifiedJwtSerializer.descriptor)
        this.externalId = externalId!!
    }
}
