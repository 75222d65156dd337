/*
 * Serializable plugin settings: identifiers, an outer layout schema and slot layouts.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkPluginConfig(
    val instanceGuid: String,
    val token: String,
    val outerLayoutSchema: LayoutSchema,
    val slots: List<NetworkSlotLayout>
)
