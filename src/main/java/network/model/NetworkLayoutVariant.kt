/*
 * Pairs a layout variant id and module name with its root CreativeNode schema.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkLayoutVariant(
    @Suppress("unused")
    val layoutVariantId: String,

    @Suppress("unused")
    val moduleName: String,

    val layoutVariantSchema: CreativeNode,
)
