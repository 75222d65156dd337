/*
 * Slot layout record. instanceGuid and token are required, while offer and layoutVariant default
 * to null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkSlotLayout(
    val instanceGuid: String,
    val token: String,
    val offer: NetworkOffer2? = null,
    val layoutVariant: NetworkLayoutVariant? = null,
)
