/*
 * Serializable holder that carries one NetworkPlugin under the key plugin.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkPluginContainer(
    val plugin: NetworkPlugin
)
