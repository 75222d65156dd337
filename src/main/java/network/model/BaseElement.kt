package network.model

import kotlinx.serialization.Serializable

/**
 * Sealed, so the serialization plugin can enumerate its subclasses for polymorphic encoding and
 * decoding.
 */
@Serializable
sealed class BaseElement {

    companion object
}
