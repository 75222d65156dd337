/*
 * Page identity of three required strings, using the plugin-generated serializer.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkPage(
		val pageId: String,
		val pageType: String,
		val platformType: String,
)
