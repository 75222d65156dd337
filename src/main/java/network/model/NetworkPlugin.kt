/*
 * Serializable plugin description: identifiers, a NetworkPluginConfig and the selector string of
 * its target element.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPlugin(
    val id: String,
    val name: String,
    val config: NetworkPluginConfig,
    val targetElementSelector: String
)
